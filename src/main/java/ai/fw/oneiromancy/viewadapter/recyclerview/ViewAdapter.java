package ai.fw.oneiromancy.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Binding adapters for a RecyclerView, called by the generated bindings. A null value leaves the
 * RecyclerView as the screen's code set it up.
 */
public class ViewAdapter {

    public static void setLayoutManager(RecyclerView recyclerView, GridLayoutManagerFactory factory) {
        if (factory != null) {
            recyclerView.setLayoutManager(factory.create(recyclerView));
        }
    }

    /**
     * Adds this item decoration.
     */
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration == null) {
            return;
        }
        recyclerView.addItemDecoration(decoration);
    }

    public static void addItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    public static void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Hands the items to the RecyclerView's BaseQuickAdapter.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindItems(RecyclerView recyclerView, List<?> items) {
        if (items != null && recyclerView.getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) recyclerView.getAdapter()).setList(items);
        }
    }
}
