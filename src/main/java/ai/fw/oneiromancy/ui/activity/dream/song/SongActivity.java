/*
 * Shows a song's lyrics passed in the launch intent and turns the scrolled lyric view into an
 * image for sharing. initData strips bracketed time tags, turns slashes and whitespace into line
 * breaks, and shows the text. It then posts a capture of the NestedScrollView content over the
 * ic_dream_bg drawable and hands that capture to the view model once layout has run. The share and
 * save events from SongViewModel each take a fresh capture and pass it to ShareHelper.shareBitmap,
 * with false for share and true for save. The capture draws the background first and then the
 * scroll view's first child, so the image covers the full content height, not just the visible
 * part.
 */
package ai.fw.oneiromancy.ui.activity.dream.song;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivitySongBinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import share.ShareHelper;

/**
 * 圆梦 - 歌词
 *
 */
public class SongActivity extends BaseActivity<ActivitySongBinding, SongViewModel> {
    /**
     * Holds the capture taken after the first layout pass; the view model keeps its own reference
     * to the same bitmap.
     */
    private Bitmap cachedShareBitmap;

    @Override
    public SongViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(SongViewModel.class);
    }

    /**
     * 专门针对自定义NestedScrollView的截图方法
     *
     * @param nestedScrollView 要截图的NestedScrollView
     * @param context          上下文
     * @return 完整内容的长截图 Bitmap
     */
    public static Bitmap captureNestedScrollViewWithBackground(NestedScrollView nestedScrollView, Context context,
                                                               @DrawableRes int backgroundDrawableRes) {
        // Null is returned for a missing view or one with no child, and also for zero sizes below;
        // callers get that null unchanged.
        if (nestedScrollView == null || nestedScrollView.getChildCount() == 0) {
            return null;
        }

        // 1. 获取 NestedScrollView 内部承载内容的直接子视图
        //    通常，内容是放在 NestedScrollView 的第一个子 ViewGroup (如一个 LinearLayout 或 RelativeLayout) 中
        View contentView = nestedScrollView.getChildAt(0);

        // 2. 获取内容视图的完整尺寸
        int contentWidth = nestedScrollView.getWidth(); // 宽度通常与 ScrollView 一致
        // Width comes from the scroll view but height from its child. For example, a 1080 px wide
        // view whose child is 4200 px tall gives a 1080×4200 bitmap, even if only 1920 px are on
        // screen.
        int contentHeight = contentView.getHeight();    // 这是我们需要的完整内容高度

        // 3. 确保内容有有效的尺寸
        if (contentWidth <= 0 || contentHeight <= 0) {
            return null; // 简单起见，如果尺寸无效直接返回
        }

        // 4. 创建一个与内容尺寸完全匹配的 Bitmap
        Bitmap resultBitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // 5. 绘制背景到 Canvas 的最底层
        Drawable background = ContextCompat.getDrawable(context, backgroundDrawableRes);
        // The background goes down before the content so the content appears on top. If the
        // drawable is missing, the ARGB_8888 pixels behind the content stay transparent.
        if (background != null) {
            // 将背景绘制到整个 Bitmap 区域
            background.setBounds(0, 0, contentWidth, contentHeight);
            background.draw(canvas);
        }

        // 6. 在绘制完背景的 Canvas 上绘制完整的内容
        //    直接对 contentView 调用 draw() 是最可靠的方式，它会绘制其内部所有子View
        contentView.draw(canvas);

        // 7. 返回包含背景和完整内容的Bitmap
        return resultBitmap;
    }

    /**
     * 获取当前页面的截图
     */
    private Bitmap captureScreenshot() {
        View view = binding.getRoot();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so this
        // needs the root view to be laid out already.
        Bitmap bitmap = Bitmap.createBitmap(
                view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_song;
    }

    @Override
    public void initData() {
        super.initData();
        // Extras are null when the activity starts without any, and then the lyric view keeps
        // whatever its layout shows.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String lyric = bundle.getString(BaseViewModel.ParameterField.BUNDLE);
            if (lyric != null) {
                // For example, "[00-30]晚风/吹过 山岗" becomes "晚风\n吹过\n山岗". The tag is removed, then
                // each run of slashes and whitespace, including existing newlines, collapses into
                // one newline.
                String cleanedLyric = lyric
                        // 去除所有类似 [00-30] 这样的时间标记
                        .replaceAll("\\[[^\\]]+\\]", "")
                        // 将连续的 "/" 和空白替换为换行符
                        .replaceAll("[/\\s]+", "\n");

                // 去除首尾多余的换行或空格
                cleanedLyric = cleanedLyric.trim();

                //显示歌词
                binding.tvMusicLyrics.setText(cleanedLyric);
            }
        }
        // post defers the capture until the view has been laid out with the new text, so the
        // heights read during capture are non-zero. The capture is taken once and is not refreshed
        // if the content changes later.
        binding.nestedScrollView.post(() -> {
            Bitmap fullContentBitmap = captureNestedScrollViewWithBackground(binding.nestedScrollView, this, R.drawable.ic_dream_bg);
            cachedShareBitmap = fullContentBitmap;
            viewModel.setPreCapturedBitmap(fullContentBitmap);
        });
    }

    @Override
    public int initVariableId() {
        // 布局中 viewModel 变量的绑定 id
        return 5;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 分享事件
        viewModel.uc.shareEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                //NestedScrollView控件的截图
                Bitmap bitmap = captureNestedScrollViewWithBackground(binding.nestedScrollView, SongActivity.this, R.drawable.ic_dream_bg);
                // The second argument is false here and true in the save observer below.
                ShareHelper.shareBitmap(bitmap, false);
            }
        });
        // 保存事件
        viewModel.uc.saveEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                //NestedScrollView控件的截图
                Bitmap bitmap = captureNestedScrollViewWithBackground(binding.nestedScrollView, SongActivity.this, R.drawable.ic_dream_bg);
                ShareHelper.shareBitmap(bitmap, true);
            }
        });
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public boolean isDarkBarEnabled() {
        // Returns false so the base activity does not turn on its dark bar mode for this screen.
        return false;
    }
}
