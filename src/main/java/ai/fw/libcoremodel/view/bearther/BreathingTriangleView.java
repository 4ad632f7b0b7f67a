package ai.fw.libcoremodel.view.bearther;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws twelve petals on an orbit that rotates and breathes, a separately rotating triangle, and
 * centered vertical text. Animators start in the constructors, are cancelled on detach and restart
 * on attach.
 */
public class BreathingTriangleView extends View {

    // Base scale factor for scaling between base dimensions and actual dimensions
    private final float referenceSize = 400f;
    private float overallRotation = 0f;
    private float breathingScale = 1.0f;

    /**
     * This is the petal diameter in reference units, scaled by width / 400.
     */
    private final float petalDiameter = 140f; // 这个大小用于绘制外环的花瓣
    private final float dotOrbitRadius = 80f; // 花瓣所在轨道的半径
    /**
     * buildTrianglePath uses this value as the triangle's side length.
     */
    private final float triangleSideLength = 180f; // 中心三角形的边长
    private final float textSize = 38f;

    // ---- New fields for Triangle ----
    private final Paint evenDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 用于偶数索引花瓣的画笔
    private final Paint oddDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);  // 用于奇数索引花瓣的画笔
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path trianglePath = new Path();

    private float triangleRotation = 0f; // 三角形的旋转角度
    private final Path petalPath = new Path(); // 用于绘制单个花瓣的路径
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 用于绘制中心文字的画笔
    /**
     * One line per character, separated by \n, in the same form setCenterText produces.
     */
    private String centerText = "\u9636\n\u68af\n\u6a21\n\u5f0f";
    private final float lineSpacing = 1.2f;
    ObjectAnimator overallAnimator;
    private final long breathingDuration = 30000; // 30 seconds
    private final long triangleDuration = 40000; // 40 seconds
    private ObjectAnimator triangleAnimator;

    // Standard constructors

    public BreathingTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BreathingTriangleView(Context context) {
        super(context);
        initPaints();
    }

    public BreathingTriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    // 构建以 (0, 0) 为中心的单个花瓣路径
    private void drawPetal(Path path, float size) {
        float radius = size / 2f;
        // Example: size 140 gives radius 70 and a control offset of 38.5. The six quad curves
        // trace a rounded closed outline whose width and height both equal size.
        float controlPointOffset = radius * 0.55f; // 调整控制点偏移量以获得更自然的花瓣形状
        path.reset();

        // 从花瓣的最左端开始
        path.moveTo(-radius, 0);

        // 左端 -> 左上
        path.quadTo(-radius, -controlPointOffset, -controlPointOffset, -radius);

        // 左上 -> 右上 (顶部)
        path.quadTo(0, -radius, controlPointOffset, -radius);

        // 右上 -> 右端
        path.quadTo(radius, -controlPointOffset, radius, 0);

        // 右端 -> 右下
        path.quadTo(radius, controlPointOffset, controlPointOffset, radius);

        // 右下 -> 左下 (底部)
        path.quadTo(0, radius, -controlPointOffset, radius);

        // 左下 -> 左端，回到起点
        path.quadTo(-radius, controlPointOffset, -radius, 0);

        path.close();
    }

    /**
     * 构建中心等边三角形的路径。
     * <p>
     * 三角形以 (centerX, centerY) 为中心，顶点朝上。
     *
     * @param sideLength 三角形的边长。
     * @param centerX    三角形中心的X坐标。
     * @param centerY    三角形中心的Y坐标。
     */

    private void buildTrianglePath(float sideLength, float centerX, float centerY) {
        // Height = side * √3 / 2, so side 180 gives about 155.9. Vertices sit ±height/2 from
        // centerY, which makes the center the midpoint of the height.
        float triHeight = (float) (sideLength * Math.sqrt(3) / 2);
        float x1 = centerX;
        float y1 = centerY - triHeight / 2;
        float x2 = centerX - sideLength / 2;
        float y2 = centerY + triHeight / 2;
        float x3 = centerX + sideLength / 2;
        float y3 = centerY + triHeight / 2;
        trianglePath.reset();
        trianglePath.moveTo(x1, y1);
        trianglePath.lineTo(x2, y2);
        trianglePath.lineTo(x3, y3);
        trianglePath.close();
    }

    private void initPaints() {
        // Configure even dot paint
        evenDotPaint.setColor(Color.parseColor("#D1C4E9")); // 淡紫色
        evenDotPaint.setAlpha((int) (255 * 0.6f)); // 设置花瓣透明度
        evenDotPaint.setStyle(Paint.Style.FILL); // 设置填充样式

        // Configure odd dot paint
        oddDotPaint.setColor(Color.parseColor("#B2DFDB")); // 淡绿色
        oddDotPaint.setAlpha((int) (255 * 0.6f)); // 设置花瓣透明度
        oddDotPaint.setStyle(Paint.Style.FILL); // 设置填充样式

        // Configure triangle paint
        trianglePaint.setColor(Color.parseColor("#E1BEE7")); // 紫色
        trianglePaint.setAlpha((int) (255 * 0.9f)); // 设置三角形透明度
        trianglePaint.setStyle(Paint.Style.FILL); // 设置填充样式

        // Configure text paint
        textPaint.setColor(Color.parseColor("#333333")); // 设置文本颜色
        textPaint.setTextAlign(Paint.Align.CENTER); // 设置文本居中对齐
        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL)); // 设置字体样式

        startOverallAnimation();
        startTriangleRotation();
    }

    private void startOverallAnimation() {
        if (overallAnimator != null && overallAnimator.isRunning()) return;
        // Rotation and breathing scale animation values
        PropertyValuesHolder rotationValues = PropertyValuesHolder.ofFloat(
                "overallRotation", 0f, 360f);
        PropertyValuesHolder scaleValues = PropertyValuesHolder.ofKeyframe(
                "breathingScale",
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, 1.15f),
                Keyframe.ofFloat(0.5f, 1.0f),
                Keyframe.ofFloat(0.75f, 1.15f),
                Keyframe.ofFloat(1.0f, 1.0f)
        );

        overallAnimator = ObjectAnimator.ofPropertyValuesHolder(this, rotationValues, scaleValues);
        // The scale keyframes give two breaths per 30 s loop: 1.0 to 1.15 in 7.5 s, then back.
        // Rotation runs at 12°/s.
        overallAnimator.setDuration(breathingDuration); // 30s breathing cycle
        overallAnimator.setInterpolator(new LinearInterpolator());
        overallAnimator.setRepeatCount(ValueAnimator.INFINITE);
        overallAnimator.start();
    }

    private void startTriangleRotation() {
        if (triangleAnimator != null && triangleAnimator.isRunning()) return;

        triangleAnimator = ObjectAnimator.ofFloat(this, "triangleRotation", 0f, 360f);
        // 40 s per turn is 9°/s.
        triangleAnimator.setDuration(triangleDuration);
        triangleAnimator.setInterpolator(new LinearInterpolator());
        triangleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        triangleAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animators are first started from the constructors; this restarts them after a detach has
        // cancelled them.
        if (overallAnimator != null && !overallAnimator.isRunning()) {
            overallAnimator.start();
        }
        if (triangleAnimator != null && !triangleAnimator.isRunning()) {
            triangleAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (overallAnimator != null) {
            // Cancelling on detach stops the infinite animators from redrawing a view that is no
            // longer attached.
            overallAnimator.cancel();
        }
        if (triangleAnimator != null) {
            triangleAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get dimensions
        float width = getWidth();
        float centerX = width / 2f;
        // This equals x because onMeasure forces height to equal width.
        float centerY = centerX;

        // Calculate scale factor
        float scaleFactor = width / referenceSize;

        // Scale dimensions based on view size
        float petalSize = petalDiameter * scaleFactor; // 花瓣大小
        float ringR = dotOrbitRadius * scaleFactor; // 外环半径，用于定位花瓣
        float sideLength = triangleSideLength * scaleFactor; // 三角形大小
        float textS = textSize * scaleFactor;


        // Draw outer ring petals with breathing and overall rotation
        int numPetals = 12; // 设置花瓣数量
        float petalAngleStep = 360f / numPetals; // 每个花瓣之间的角度

        canvas.save();
        // Apply overall rotation and breathing scale around the center
        canvas.rotate(overallRotation, centerX, centerX);
        canvas.scale(breathingScale, breathingScale, centerX, centerX);

        // Iterate through the number of petals
        for (int i = 0; i < numPetals; i++) {
            // Calculate the base angle for the current petal
            float angle = i * petalAngleStep;
            double rad = Math.toRadians(angle); // 转换为弧度

            // Calculate the position of the petal on the orbit; angle 0 is at the top (0, -Radius)
            float x = (float) (ringR * Math.sin(rad));
            float y = (float) (ringR * -Math.cos(rad));

            // Translate the canvas to the petal center, draw the petal, then restore.
            canvas.save();
            // drawPetal builds around (0, 0), so this translate places each petal on the orbit.
            canvas.translate(centerX + x, centerY + y);

            drawPetal(petalPath, petalSize); // 构建花瓣路径

            // Draw the petal path using the paint chosen by the petal index
            canvas.drawPath(petalPath, (i % 2 == 0) ? evenDotPaint : oddDotPaint);

            canvas.restore(); // Restore canvas state for the next petal
        }
        canvas.restore(); // Restore canvas state after drawing outer ring petals

        // ---- Draw 2: Triangle with Rotation ----
        canvas.save();
        canvas.rotate(triangleRotation, centerX, centerX);
        buildTrianglePath(sideLength, centerX, centerY);
        canvas.drawPath(trianglePath, trianglePaint);
        // Undoing the triangle rotation keeps the text upright. The save above is restored after
        // the text.
        canvas.rotate(-triangleRotation, centerX, centerX);

        // ---- Draw 3: Text ----
        textPaint.setTextSize(textS);
        String[] lines = centerText.split("\n");
        // split returns at least one element, so empty text draws one empty line.
        int lineCount = lines.length;

        // 计算总高度以居中
        if (lineCount > 0) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The line pitch is the top-to-bottom height times lineSpacing.
            float lineHeight = (fontMetrics.bottom - fontMetrics.top) * lineSpacing;
            float startYOffset = centerY - (lineCount * lineHeight / 2f);

            // 绘制每一行
            for (int i = 0; i < lineCount; i++) {
                // Subtracting fontMetrics.top, which is negative, moves the baseline down so each
                // line's top sits at its slot.
                float yPos = (i * lineHeight) + startYOffset - fontMetrics.top;
                canvas.drawText(lines[i], centerX, yPos, textPaint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // heightMeasureSpec is ignored; the view is always square on its width.
        int height = width; // Force square

        setMeasuredDimension(width, height);
    }

    // ----- Property Setters -----

    public void setOverallRotation(float rotation) {
        overallRotation = rotation;
        invalidate();
    }

    public void setBreathingScale(float scale) {
        breathingScale = scale;
        invalidate();
    }

    public void setTriangleRotation(float rotation) {
        triangleRotation = rotation;
        invalidate();
    }

    public void setCenterText(String text) {
        if (text == null) {
            // null keeps the current text.
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (char c : text.toCharArray()) {
            stringBuilder.append(c);
            stringBuilder.append("\n");
        }
        // Example: "AB" builds "A\nB\n", and trim drops the final newline to give "A\nB". trim
        // also drops whitespace characters at either end of the input.
        String newText = stringBuilder.toString().trim();
        // The view redraws only when the text actually changes.
        if (!centerText.equals(newText)) {
            this.centerText = newText;
            invalidate();
        }
    }
}
