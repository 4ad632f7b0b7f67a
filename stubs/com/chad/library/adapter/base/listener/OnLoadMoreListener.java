// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base.listener;

/**
 * Asked for the next page when the list reaches its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
