// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Rows of one layout, filled by convert. The data list is the adapter's own; setList copies the
 * given rows into it and addData appends. A subclass that implements LoadMoreModule gets a footer
 * row that asks for the next page.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int LOAD_MORE_VIEW = 0x10000222;

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private BaseLoadMoreModule mLoadMoreModule;
    private RecyclerView recyclerView;
    private Context context;

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        if (this instanceof LoadMoreModule) {
            mLoadMoreModule = new BaseLoadMoreModule(this);
        }
    }

    protected abstract void convert(VH holder, T item);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            VH holder = createBaseViewHolder(mLoadMoreModule.createLoadMoreView(parent));
            mLoadMoreModule.setupViewHolder(holder);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        VH holder = createBaseViewHolder(view);
        bindViewClickListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
        if (holder.getItemViewType() == LOAD_MORE_VIEW) {
            mLoadMoreModule.convert(holder);
        } else {
            convert(holder, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int loadMoreCount = mLoadMoreModule != null && mLoadMoreModule.hasLoadMoreView() ? 1 : 0;
        return data.size() + loadMoreCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? 0 : LOAD_MORE_VIEW;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Click listeners are attached when the holder is created, so they must be set before the
     * list is laid out.
     */
    private void bindViewClickListener(VH viewHolder) {
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(this, v, position);
            });
        }
        if (mOnItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                // An id that is not in the row layout throws here, while the library skips child
                // views it does not find.
                viewHolder.itemView.findViewById(id).setOnClickListener(v -> {
                    int position = viewHolder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mOnItemChildClickListener.onItemChildClick(this, v, position);
                });
            }
        }
    }

    /**
     * Builds the holder type the subclass names as its second type argument, through its
     * (View) constructor. Every adapter extends this class directly and names a parameterized
     * holder (a BaseDataBindingHolder of its binding).
     */
    @SuppressWarnings("unchecked")
    private VH createBaseViewHolder(View view) {
        // Only the direct superclass's second type argument is read, and a holder that cannot be
        // built throws. BaseRecyclerViewAdapterHelper instead searches the class hierarchy for the
        // holder type and falls back to a plain BaseViewHolder.
        Type holderType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        Class<?> holderClass = (Class<?>) ((ParameterizedType) holderType).getRawType();
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + holderClass.getName(), e);
        }
    }

    public void addChildClickViewIds(@IdRes int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
        }
    }

    public Context getContext() {
        // Gives null before the adapter is attached, where the library throws an
        // IllegalStateException.
        return context;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        // Gives null once detached, where the library throws an IllegalStateException.
        return recyclerView;
    }

    /**
     * Index of item in the data, -1 if absent.
     */
    public int getItemPosition(T item) {
        return data.indexOf(item);
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the rows with a copy of list, re-arms load-more and redraws.
     */
    public void setList(@Nullable Collection<? extends T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (mLoadMoreModule != null) {
            mLoadMoreModule.reset();
        }
        notifyDataSetChanged();
        if (mLoadMoreModule != null) {
            mLoadMoreModule.checkDisableLoadMoreIfNotFullPage();
        }
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        data.addAll(newData);
        notifyItemRangeInserted(data.size() - newData.size(), newData.size());
        if (data.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @NonNull
    public BaseLoadMoreModule getLoadMoreModule() {
        // Gives null for an adapter that does not implement LoadMoreModule, where the library
        // throws.
        return mLoadMoreModule;
    }
}
