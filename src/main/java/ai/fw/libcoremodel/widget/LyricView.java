package ai.fw.libcoremodel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 歌词视图：逐行居中显示歌词，上下拖动滚动，离视图中线最近的一行高亮。
 * Tapping the middle third of the view (top to bottom) calls the middle-region listener, e.g. to
 * switch back to the album cover.
 */
public class LyricView extends View {

    private final TextPaint linePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint highlightPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> lyrics = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final float lineHeight;
    /**
     * 滚动距离：0 时第一行在中线上，最大时最后一行在中线上。
     */
    private float scrollOffset = 0f;
    private OnMiddleRegionClickListener middleRegionClickListener;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 15 * getResources().getDisplayMetrics().scaledDensity;
        lineHeight = textSize + 18 * density;

        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setTextSize(textSize);
        linePaint.setColor(Color.WHITE);
        linePaint.setAlpha((int) (255 * 0.5f));

        highlightPaint.setTextAlign(Paint.Align.CENTER);
        highlightPaint.setTextSize(textSize * 1.1f);
        highlightPaint.setColor(Color.WHITE);
        highlightPaint.setFakeBoldText(true);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollOffset = clamp(scrollOffset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float third = getHeight() / 3f;
                if (e.getY() >= third && e.getY() <= third * 2 && middleRegionClickListener != null) {
                    middleRegionClickListener.onMiddleRegionClick();
                }
                return true;
            }
        });
    }

    /**
     * 设置歌词，每项一行；回到第一行。
     */
    public void setLyrics(List<String> lines) {
        lyrics.clear();
        lyrics.addAll(lines);
        scrollOffset = 0f;
        invalidate();
    }

    public void setOnMiddleRegionClickListener(OnMiddleRegionClickListener listener) {
        this.middleRegionClickListener = listener;
    }

    private float clamp(float offset) {
        float max = Math.max(0f, (lyrics.size() - 1) * lineHeight);
        return Math.max(0f, Math.min(offset, max));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lyrics.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        int current = Math.round(scrollOffset / lineHeight);
        for (int i = 0; i < lyrics.size(); i++) {
            float lineCenter = centerY + i * lineHeight - scrollOffset;
            // 只画视图内可见的行
            if (lineCenter < -lineHeight || lineCenter > getHeight() + lineHeight) {
                continue;
            }
            TextPaint paint = i == current ? highlightPaint : linePaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = lineCenter - (metrics.ascent + metrics.descent) / 2f;
            // 超出宽度的行以省略号结尾
            CharSequence text = TextUtils.ellipsize(lyrics.get(i), paint,
                    getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, baseline, paint);
        }
    }

    /**
     * 点击视图中间区域的回调
     */
    public interface OnMiddleRegionClickListener {
        void onMiddleRegionClick();
    }
}
