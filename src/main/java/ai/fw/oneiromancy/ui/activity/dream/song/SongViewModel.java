/*
 * Supplies the lyric screen's toolbar and its share flow. After layout, the activity pushes a
 * pre-captured bitmap in through setPreCapturedBitmap. The overridden confirmClick opens a
 * ShareDialog that passes that bitmap to ShareHelper.shareBitmap, with true for friends and false
 * for the moments feed. UiEvents holds the save and share events that the activity observes.
 * captureNestedScrollView is a static helper that sizes its bitmap from the summed child heights.
 */
package ai.fw.oneiromancy.ui.activity.dream.song;

import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.share.ShareDialog;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import share.ShareHelper;

/**
 * 圆梦 - 歌词
 *
 */
public class SongViewModel extends ToolbarViewModel<DataRepository> {
    // 用于缓存预先截取的Bitmap（只截取一次）
    private Bitmap preCapturedBitmap;

    public SongViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public static class UiEvents {
        public SingleLiveEvent<Void> saveEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();
    }

    /**
     * Public so the activity can observe uc.saveEvent and uc.shareEvent directly.
     */
    public UiEvents uc = new UiEvents();

    /**
     * 对NestedScrollView进行截图
     *
     * @param nestedScrollView 要截图的NestedScrollView
     * @return 生成的Bitmap对象，包含完整的滚动内容
     */
    public static Bitmap captureNestedScrollView(NestedScrollView nestedScrollView) {
        if (nestedScrollView == null) {
            return null;
        }

        // 获取NestedScrollView的完整高度（包括滚动区域）
        int totalHeight = 0;
        // Every child's height is added. For example, children of 2000 px and 800 px give a 2800
        // px tall bitmap.
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            totalHeight += nestedScrollView.getChildAt(i).getHeight();
        }

        // 如果无法获取完整高度，使用NestedScrollView自身的高度
        if (totalHeight <= 0) {
            // This fallback covers a scroll view with no children, or children not yet laid out,
            // whose heights sum to zero.
            totalHeight = nestedScrollView.getHeight();
        }

        // 创建足够高度的Bitmap
        Bitmap bitmap = Bitmap.createBitmap(
                nestedScrollView.getWidth(),
                totalHeight,
                Bitmap.Config.ARGB_8888
        );

        // 创建Canvas并绘制整个NestedScrollView
        Canvas canvas = new Canvas(bitmap);
        // Draws the scroll view itself with no extra background drawable, unlike the activity's
        // capture method.
        nestedScrollView.draw(canvas);

        return bitmap;
    }

    @Override
    public void confirmClick() {
        // Until the activity's posted capture has run, tapping this does nothing.
        if (preCapturedBitmap == null) return;
        // 分享
        ShareDialog dialog = new ShareDialog();
        // The dialog is attached to whichever activity is on top at the moment of the tap.
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        dialog.setActionListener(new ShareDialog.ShareListener() {
            @Override
            public void onWeChatFriendShare() {
                //分享给好友
                ShareHelper.shareBitmap(preCapturedBitmap, true);
            }

            @Override
            public void onWeChatShare() {
                //分享给朋友圈
                ShareHelper.shareBitmap(preCapturedBitmap, false);
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        setBackDrawable(R.drawable.icon_white_back);
        setMenuDrawable(Utils.getApp().getDrawable(R.drawable.ic_share));
        setTitleText("歌词");
        // Shows the share icon set just above, which the toolbar hides unless this flag is true.
        isVisibleMenu.set(true);
    }

    // 在Activity中调用此方法设置预先截取的Bitmap
    public void setPreCapturedBitmap(Bitmap bitmap) {
        // Called from the activity's posted runnable once layout is done. Passing null makes
        // confirmClick do nothing.
        this.preCapturedBitmap = bitmap;
    }

}
