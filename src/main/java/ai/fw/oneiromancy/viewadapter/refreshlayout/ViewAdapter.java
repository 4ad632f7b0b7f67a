package ai.fw.oneiromancy.viewadapter.refreshlayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import command.ReplyCommand;

/**
 * Binding adapters for pull-to-refresh, called by the generated bindings under three names: a
 * pull runs onRefreshCommand, and refreshing shows or hides the spinner.
 */
public class ViewAdapter {

    public static void onRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, final ReplyCommand<Void> onRefreshCommand, boolean refreshing) {
        if (onRefreshCommand == null) {
            swipeRefreshLayout.setOnRefreshListener(null);
        } else {
            swipeRefreshLayout.setOnRefreshListener(() -> onRefreshCommand.execute());
        }
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public static void setRefreshCommand(SwipeRefreshLayout swipeRefreshLayout, ReplyCommand<Void> onRefreshCommand, boolean refreshing) {
        onRefreshCommand(swipeRefreshLayout, onRefreshCommand, refreshing);
    }

    public static void bindRefresh(SwipeRefreshLayout swipeRefreshLayout, ReplyCommand<Void> onRefreshCommand, boolean refreshing) {
        onRefreshCommand(swipeRefreshLayout, onRefreshCommand, refreshing);
    }
}
