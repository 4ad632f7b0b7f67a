package ai.fw.libcoremodel.response;

import java.util.List;

/**
 * A reply whose payload is a plain list at the top level (music styles, honors).
 */
public class ListResponse<E> extends BaseResponse<Object> {
    private List<E> list;

    public List<E> getList() {
        return list;
    }
}
