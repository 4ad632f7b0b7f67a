package ai.fw.libcoremodel.entity;

/**
 * A VIP plan on sale. current_price is the price in yuan as text, member_type the kind of
 * membership the plan gives.
 */
public class Good {
    private int goods_id;
    private String goods_name;
    private String current_price;
    private int member_type;

    public int getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public int getMember_type() {
        return member_type;
    }
}
