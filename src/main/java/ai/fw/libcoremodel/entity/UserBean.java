package ai.fw.libcoremodel.entity;

/**
 * The logged-in user as the server returns it (GET user). sex: 0 unset, 1 man, 2 woman;
 * birthday "yyyy-MM-dd"; vip tells whether the membership runs until vip_end_date.
 */
public class UserBean {
    private String nickname;
    private String phone;
    private int sex;
    private String birthday;
    private boolean is_new_user;
    private boolean vip;
    private int free_count;
    private String vip_end_date;

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public boolean isIs_new_user() {
        return is_new_user;
    }

    public boolean isVip() {
        return vip;
    }

    public int getFree_count() {
        return free_count;
    }

    public String getVip_end_date() {
        return vip_end_date;
    }
}
