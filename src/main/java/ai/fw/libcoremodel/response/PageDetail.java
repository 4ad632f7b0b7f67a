package ai.fw.libcoremodel.response;

import java.util.List;

/**
 * One page of a paged list (pages count from 1). A page shorter than the asked size is the last.
 */
public class PageDetail<E> {
    private List<E> list;

    public List<E> getList() {
        return list;
    }
}
