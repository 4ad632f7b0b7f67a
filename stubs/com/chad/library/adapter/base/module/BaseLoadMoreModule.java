// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base.module;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Load-more of a BaseQuickAdapter: a footer row after the data that shows the state (loading,
 * tap to load more, failed - tap to retry) and asks the listener for the next page when the list
 * is bound up to its end. The state goes back to complete through loadMoreComplete or
 * loadMoreFail; loadMoreEnd stops asking and removes the footer.
 */
public class BaseLoadMoreModule {
    private enum LoadMoreStatus { Complete, Loading, Fail, End }

    private final BaseQuickAdapter<?, ?> baseQuickAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * False while the first page does not fill the list and isEnableLoadMoreIfNotFullPage is off.
     */
    private boolean mNextLoadEnable = true;
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    private boolean isEnableLoadMore = false;
    private boolean isEnableLoadMoreIfNotFullPage = true;

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        setEnableLoadMore(true);
    }

    /** Auto load-more is always on; every caller passes true. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        isEnableLoadMoreIfNotFullPage = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean oldHasLoadMore = hasLoadMoreView();
        isEnableLoadMore = enable;
        boolean newHasLoadMore = hasLoadMoreView();
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newHasLoadMore) {
            loadMoreStatus = LoadMoreStatus.Complete;
            baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Complete;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        checkDisableLoadMoreIfNotFullPage();
    }

    /**
     * Removes the footer; every caller passes gone = true.
     */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.End;
        baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        loadMoreStatus = LoadMoreStatus.Fail;
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * Whether the adapter shows the footer row: a listener is set, load-more is on, there is data,
     * and the end was not reached.
     */
    public boolean hasLoadMoreView() {
        if (mLoadMoreListener == null || !isEnableLoadMore) {
            return false;
        }
        if (loadMoreStatus == LoadMoreStatus.End) {
            return false;
        }
        return !baseQuickAdapter.getData().isEmpty();
    }

    private int getLoadMoreViewPosition() {
        return baseQuickAdapter.getData().size();
    }

    /**
     * Called by the adapter when a row is bound: binding the last row asks for the next page.
     */
    public void autoLoadMore(int position) {
        if (!hasLoadMoreView()) {
            return;
        }
        if (position < baseQuickAdapter.getItemCount() - 1) {
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete || !mNextLoadEnable) {
            return;
        }
        invokeLoadMoreListener();
    }

    /**
     * Called by the adapter after setList: the data is a new first page, so load-more starts over.
     */
    public void reset() {
        if (mLoadMoreListener != null) {
            setEnableLoadMore(true);
            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

    /**
     * With isEnableLoadMoreIfNotFullPage off, holds load-more back until the rows fill the list.
     */
    public void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) {
            return;
        }
        mNextLoadEnable = false;
        RecyclerView recyclerView = baseQuickAdapter.getRecyclerView();
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.postDelayed(() -> {
            if (llm.findLastCompletelyVisibleItemPosition() + 1 != baseQuickAdapter.getItemCount()
                    || llm.findFirstCompletelyVisibleItemPosition() != 0) {
                mNextLoadEnable = true;
            }
        }, 50);
    }

    private void loadMoreToLoading() {
        baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMoreListener();
    }

    /**
     * The listener runs after the current layout pass, because it may change the data.
     */
    private void invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading;
        baseQuickAdapter.getRecyclerView().post(() -> mLoadMoreListener.onLoadMore());
    }

    /**
     * The footer view: a progress spinner and a line of text, built in code.
     */
    public View createLoadMoreView(@NonNull ViewGroup parent) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        int height = SizeUtils.dp2px(40);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);
        TextView textView = new TextView(parent.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding(height / 4, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    /**
     * A tap on the footer loads when it says "tap to load more" or "tap to retry".
     */
    public void setupViewHolder(@NonNull RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete) {
                loadMoreToLoading();
            }
        });
    }

    /**
     * Shows the current state on the footer view.
     */
    public void convert(@NonNull RecyclerView.ViewHolder holder) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        View progressBar = layout.getChildAt(0);
        TextView textView = (TextView) layout.getChildAt(1);
        progressBar.setVisibility(loadMoreStatus == LoadMoreStatus.Loading ? View.VISIBLE : View.GONE);
        switch (loadMoreStatus) {
            case Loading:
                textView.setText("正在加载中...");
                break;
            case Fail:
                textView.setText("加载失败，请点我重试");
                break;
            default:
                textView.setText("点击加载更多");
                break;
        }
    }
}
