/*
 * Centres the item nearest the middle when a scroll stops and reports that item's adapter
 * position. LinearSnapHelper does the centring scroll. An extra scroll listener waits for the idle
 * state, then asks the same helper which view it snaps to and passes that view's position on.
 * attachToRecyclerView must run before any scroll, because notifySnapped reads the RecyclerView it
 * stores.
 */
package ai.fw.libcoremodel.manage;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让滚动停止时最靠近中心的 item 居中，并回调它的位置。
 */
public class CenterSnapHelper extends LinearSnapHelper {

    private OnSnapListener snapListener;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            // IDLE comes after the snap scroll has settled, so the snap view is centred now.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifySnapped();
            }
        }
    };

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Added after the super call, so the snap helper's own fling handling is in place first;
        // the super call throws IllegalStateException if another OnFlingListener is already set.
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setSnapListener(OnSnapListener listener) {
        this.snapListener = listener;
    }

    private void notifySnapped() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // findSnapView picks the child closest to the list's centre, the same view the snap scroll
        // aimed at; it gives null when there are no children.
        View snapView = findSnapView(layoutManager);
        if (snapView != null) {
            int position = layoutManager.getPosition(snapView);
            // NO_POSITION comes back for a view that is being removed or is not yet bound, so
            // nothing is reported then.
            if (position != RecyclerView.NO_POSITION) {
                snapListener.onSnapped(position);
            }
        }
    }

    /**
     * 居中吸附完成的回调
     */
    public interface OnSnapListener {
        /**
         * @param position 居中 item 的适配器位置
         */
        void onSnapped(int position);
    }
}
