// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base.module;

/**
 * An adapter that implements this gets a BaseLoadMoreModule (BaseQuickAdapter.getLoadMoreModule).
 */
public interface LoadMoreModule {
}
