/*
 * Holds a span count and turns it into a vertical GridLayoutManager only when create(RecyclerView)
 * runs. This lets a layout bind the factory before the RecyclerView's context is at hand.
 */
package ai.fw.oneiromancy.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a vertical GridLayoutManager for a RecyclerView; the layouts bind it through
 * {@link ViewAdapter#setLayoutManager}.
 */
public class GridLayoutManagerFactory {
    /**
     * Not checked here; GridLayoutManager throws for a count below 1 when create(RecyclerView)
     * runs.
     */
    private final int spanCount;

    private GridLayoutManagerFactory(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * 三列网格
     */
    public static GridLayoutManagerFactory create() {
        return new GridLayoutManagerFactory(3);
    }

    public static GridLayoutManagerFactory create(int spanCount) {
        return new GridLayoutManagerFactory(spanCount);
    }

    /**
     * Behaves exactly like create(int).
     */
    public static GridLayoutManagerFactory grid(int spanCount) {
        return new GridLayoutManagerFactory(spanCount);
    }

    public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
        return new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
