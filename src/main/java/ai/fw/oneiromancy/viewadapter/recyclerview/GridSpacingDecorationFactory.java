package ai.fw.oneiromancy.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Makes a {@link GridSpacingItemDecoration} from the dp values a layout gives.
 */
public class GridSpacingDecorationFactory {

    /**
     * @param horizontalSpacingDp space between columns, in dp
     * @param verticalSpacingDp   space between rows, in dp
     */
    public static RecyclerView.ItemDecoration create(int spanCount, int horizontalSpacingDp, int verticalSpacingDp) {
        return new GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(horizontalSpacingDp),
                SizeUtils.dp2px(verticalSpacingDp), 0);
    }
}
