package ai.fw.libcoremodel.view.bearther;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * A view that displays a breathing petals animation with hexagon rotation.
 * Implements a two-phase rotation where the hexagon rotates quickly to an
 * objective position, then keeps rotating during the hold phases.
 */
public class BreathingPetalsView extends View {

    // Base scale factor for scaling between base dimensions and actual dimensions
    private final float referenceSize = 400f;

    // Default dimensions
    private final float dotRadius = 75f;
    /**
     * Sizes are in reference units against referenceSize; onDraw multiplies each by width / 400.
     */
    private final float ringRadius = 70f;
    private final float hexagonRadius = 90f;
    private final float cornerRadius = 45f;
    // 添加中心点文本相关属性
    private String[] centerChars = {"\u8010", "\u529b", "\u6a21", "\u5f0f"};
    /**
     * This is in reference units and is scaled by width / 400 like the radii.
     */
    private final float centerTextSize = 38f;
    /**
     * This multiplies the ascent-to-descent height to give the distance between vertical text
     * lines.
     */
    private final float lineSpacing = 1.2f;

    // State variables
    private float overallRotation = 0f;
    private float breathingScale = 1.0f;
    private float hexagonRotation = 0f;
    private float hexagonScaleFactor = 1.0f;

    // Paint objects for drawing
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hexagonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path hexagonPath = new Path();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    // Scale factor constants
    private float minScaleFactor = 0.8f;
    // Animation durations
    private long breathingDuration = 1000;
    /**
     * Phase 2 of the cycle runs for holdDurationAfterShrink and phase 4 for
     * holdDurationAfterExpand. Both are read only when startBreathing builds the cycle.
     */
    private long holdDurationAfterShrink = 5000; // 缩小后的暂停时长 (毫秒)
    private long holdDurationAfterExpand = 10000;

    // 外圈旋转动画持续时间 (毫秒) - 匀速，慢速
    private final long overallRotationDuration = 30000; // 30秒一圈

    /**
     * This is rebuilt on every startBreathing call. Its end listener calls startBreathing to loop.
     */
    private AnimatorSet cycleAnimatorSet;
    /**
     * 外圈旋转动画。
     */
    private ObjectAnimator overallRotationAnimator;
    /**
     * 内部六边形的旋转动画。
     */
    private ObjectAnimator hexagonAnimator;

    // 六边形动画持续时间 (毫秒) - 更慢
    private final long hexagonDuration = 60000; // 60秒一圈，比缩放动画更慢

    // 六边形的基础旋转速度 (角度/秒)
    private float hexagonRotationSpeedDps = 6f;
    // 六边形在处于“保持”状态时的速度倍数
    private float hexagonHoldSpeedMultiplier = 1f;
    /**
     * 中心文字颜色。
     */
    private int centerTextColor = Color.BLACK;

    // Constructor used for XML inflation
    public BreathingPetalsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initPaints also starts the outer and hexagon animators, so rotation runs from
        // construction even if startBreathing is never called.
        initPaints();
    }

    // Minimal constructor for programmatic creation
    public BreathingPetalsView(Context context) {
        super(context);
        initPaints();
    }

    // Standard constructors
    public BreathingPetalsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void onSpinUpdate(ValueAnimator animator) {
        // The hold animator drives no property, so this listener is what turns its ticks into
        // redraws.
        invalidate();
    }

    private void onHoldUpdate(ValueAnimator animator) {
        invalidate();
    }

    /**
     * 构建六边形的 Path 路径。
     * <p>
     * 根据给定的中心点坐标和半径，生成一个正六边形的路径。
     *
     * @param radius  六边形的外接圆半径（中心到顶点的距离）
     * @param centerX 六边形中心点的 x 坐标
     * @param centerY 六边形中心点的 y 坐标
     */
    private void buildHexagonPath(float radius, float centerX, float centerY) {
        hexagonPath.reset();
        // Starting at 90° and subtracting y (screen y grows downward) puts the first vertex
        // straight above the center. The six vertices sit at 90°, 150°, … 390°.
        float angle = 90f;
        for (int i = 0; i < 6; i++) {
            float x = (float) (centerX + radius * Math.cos(Math.toRadians(angle)));
            float y = (float) (centerY - radius * Math.sin(Math.toRadians(angle)));
            if (i == 0) {
                hexagonPath.moveTo(x, y);
            } else {
                hexagonPath.lineTo(x, y);
            }
            angle += 60f;
        }
        hexagonPath.close();
    }

    /**
     * Initializes all Paint objects with their initial properties
     */
    private void initPaints() {
        // Configure dot paint
        dotPaint.setColor(Color.parseColor("#FFC0CB"));
        // 255 * 0.6 = 153.
        dotPaint.setAlpha((int) (255 * 0.6f)); // 60% alpha
        dotPaint.setStyle(Paint.Style.FILL);

        // Configure hexagon paint
        hexagonPaint.setColor(Color.parseColor("#faecc5")); // 米黄色
        hexagonPaint.setStyle(Paint.Style.FILL);
        // The 45 px corner radius is not multiplied by scaleFactor, so the rounding stays the same
        // pixel size at any view width.
        hexagonPaint.setPathEffect(new android.graphics.CornerPathEffect(cornerRadius)); // Apply corner rounding effect

        // Configure text paint
        textPaint.setColor(centerTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));

        // Start animations
        // 外圈保持匀速
        startOverallRotation();
        // 启动六边形动画
        startHexagonAnimation();
    }

    /**
     * Gets the current minimum scale factor
     */
    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    /**
     * Starts the breathing animation cycle.
     * Animation sequence per cycle (approx. 2 * breathingDuration + 2 * hold):
     * 1. Shrink + Fast Spin (duration breathingDuration)
     * 2. Hold + Slow Spin (duration holdDurationAfterShrink)
     * 3. Expand + Fast Spin (duration breathingDuration)
     * 4. Hold + Spin (duration holdDurationAfterExpand)
     */
    public void startBreathing() {
        // Stop existing animations
        if (cycleAnimatorSet != null && cycleAnimatorSet.isRunning()) {
            // Cancelling sets the old listener's cancelled flag, so the old set's onAnimationEnd
            // does not restart it.
            cycleAnimatorSet.cancel();
        }
        // Cancel hexagon animator
        if (hexagonAnimator != null) {
            // Both this animator and the cycle write hexagonRotation. The infinite keyframe
            // animator has to stop here or it would keep overwriting the cycle's angles.
            hexagonAnimator.cancel();
        }

        // --- 动画准备 ---
        float currentHexagonRotation = hexagonRotation % 360;
        // Example with defaults: 6 deg/s is 0.006 deg/ms. That gives 6° for the 1000 ms fast
        // phase, 30° for the 5000 ms first hold and 60° for the 10000 ms second hold, so one cycle
        // turns 102°.
        float fastSpeedPerMillisecond = (hexagonRotationSpeedDps / 1000f); // 度/毫秒
        // The hold multiplier applies only to phase 2; phase 4 uses the base speed.
        float slowSpeedPerMillisecond = fastSpeedPerMillisecond * hexagonHoldSpeedMultiplier; // 度/毫秒

        // 动画1: 缩小到最小比例, 提速
        ObjectAnimator scaleDown = ObjectAnimator.ofFloat(this, "breathingScale", RESTORE_SCALE, minScaleFactor);
        scaleDown.setDuration(breathingDuration);
        scaleDown.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 阶段开始时不分发回调
            }
        });

        // --- 优化六边形旋转逻辑 ---
        // 计算缩放阶段需要旋转的角度
        float fastRotationDegrees = fastSpeedPerMillisecond * breathingDuration;

        // 动画1对应的旋转动画: 从当前值加速转到一个目标位置
        ObjectAnimator hexagonRotateFast = ObjectAnimator.ofFloat(this, "hexagonRotation", currentHexagonRotation, currentHexagonRotation + fastRotationDegrees);
        // Each rotation phase starts at the angle where the previous one ended, so the chain has
        // no jump between phases.
        hexagonRotateFast.setDuration(breathingDuration);
        hexagonRotateFast.setInterpolator(new LinearInterpolator());

        // 动画2: 保持 (静止), 匀速
        ValueAnimator holdAfterShrink = ValueAnimator.ofFloat(0, 1);
        // Phase 2 lasts holdDurationAfterShrink while the scale stays at minScaleFactor.
        holdAfterShrink.setDuration(holdDurationAfterShrink);
        holdAfterShrink.addUpdateListener(this::onSpinUpdate);

        // 计算保持阶段需要旋转的角度
        float slowRotationDegrees = slowSpeedPerMillisecond * holdDurationAfterShrink;
        // 动画2对应的旋转动画: 从上一个动画的终点开始，以慢速继续旋转
        ObjectAnimator hexagonRotateSlow = ObjectAnimator.ofFloat(this, "hexagonRotation", currentHexagonRotation + fastRotationDegrees, currentHexagonRotation + fastRotationDegrees + slowRotationDegrees);
        hexagonRotateSlow.setDuration(holdDurationAfterShrink);
        hexagonRotateSlow.setInterpolator(new LinearInterpolator());


        // 动画3: 放大 (回到1.0), 提速
        ObjectAnimator scaleUp = ObjectAnimator.ofFloat(this, "breathingScale", minScaleFactor, RESTORE_SCALE);
        scaleUp.setDuration(breathingDuration);
        scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 阶段开始时不分发回调
            }
        });

        // --- 优化第二次提速旋转 ---
        // 动画3对应的旋转动画: 从上一个慢速动画的终点开始，再次加速旋转
        ObjectAnimator hexagonRotateFastAgain = ObjectAnimator.ofFloat(this, "hexagonRotation", currentHexagonRotation + fastRotationDegrees + slowRotationDegrees, currentHexagonRotation + fastRotationDegrees + slowRotationDegrees + fastRotationDegrees);
        hexagonRotateFastAgain.setDuration(breathingDuration);
        hexagonRotateFastAgain.setInterpolator(new LinearInterpolator());

        // 动画4: 保持 (静止), 匀速
        ValueAnimator holdAfterExpand = ValueAnimator.ofFloat(0, 1);
        holdAfterExpand.setDuration(holdDurationAfterExpand);
        holdAfterExpand.addUpdateListener(this::onHoldUpdate);

        // 动画4对应的旋转动画: 从加速阶段的终点开始，以基础速度继续旋转
        ObjectAnimator hexagonRotateSlowAgain = ObjectAnimator.ofFloat(this, "hexagonRotation", currentHexagonRotation + fastRotationDegrees + slowRotationDegrees + fastRotationDegrees, currentHexagonRotation + fastRotationDegrees + slowRotationDegrees + fastRotationDegrees + (fastSpeedPerMillisecond * holdDurationAfterExpand));
        // Phase 4 uses fastSpeedPerMillisecond, not the hold multiplier: 0.006 deg/ms * 10000 ms =
        // 60° with defaults.
        hexagonRotateSlowAgain.setDuration(holdDurationAfterExpand);
        hexagonRotateSlowAgain.setInterpolator(new LinearInterpolator());


        // --- 重新组织 AnimatorSets ---
        // 动画1 (缩小+快速旋转)
        AnimatorSet shrinkSet = new AnimatorSet();
        shrinkSet.playTogether(scaleDown, hexagonRotateFast);

        // 动画2 (保持+慢速旋转)
        AnimatorSet holdAfterShrinkSet = new AnimatorSet();
        holdAfterShrinkSet.playTogether(holdAfterShrink, hexagonRotateSlow);

        // 动画3 (放大+快速旋转)
        AnimatorSet expandSet = new AnimatorSet();
        expandSet.playTogether(scaleUp, hexagonRotateFastAgain);

        // 动画4 (保持+旋转)
        AnimatorSet holdAfterExpandSet = new AnimatorSet();
        holdAfterExpandSet.playTogether(holdAfterExpand, hexagonRotateSlowAgain);

        // 创建最终的 AnimatorSet，按顺序执行上述四个阶段
        cycleAnimatorSet = new AnimatorSet();
        // The four phases run one after another. Each inner set plays its scale or hold animator
        // together with the matching rotation.
        cycleAnimatorSet.playSequentially(shrinkSet, holdAfterShrinkSet, expandSet, holdAfterExpandSet);

        // 修改循环监听器
        cycleAnimatorSet.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled = false;

            @Override
            public void onAnimationCancel(Animator animation) {
                // onAnimationEnd also fires after a cancel. This flag keeps that end from
                // restarting the loop; once set, this set never loops again.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 只有在视图仍然附着且动画集不为空且未被取消时才继续循环
                if (isAttachedToWindow() && !cancelled && cycleAnimatorSet != null) {
                    // Rebuilt rather than restarted, so the next loop turns on from the angle
                    // this one ended at.
                    startBreathing();
                }
            }
        });

        // 重置然后开始第一个动画集
        breathingScale = RESTORE_SCALE;
        // 注意：我们不重置 hexagonRotation，让六边形从当前位置继续旋转
        invalidate();

        // breathingScale was reset above without its setter; the explicit invalidate covers that
        // redraw before phase 1 starts.
        cycleAnimatorSet.start();
    }

    /**
     * 启动六边形的动画
     */
    private void startHexagonAnimation() {
        // 如果已经在运行就直接返回
        if (hexagonAnimator != null && hexagonAnimator.isRunning()) {
            return;
        }

        // 创建关键帧动画
        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofKeyframe("hexagonRotation", Keyframe.ofFloat(0f, 0f),    // 开始角度
                                                                              Keyframe.ofFloat(0.13333334f, 0f),// 保持期结束
                                                                              Keyframe.ofFloat(0.16666667f, 60f), // 第二个点
                                                                              Keyframe.ofFloat(0.3f, 60f),  // 保持期结束
                                                                              Keyframe.ofFloat(0.33333334f, 120f),// 第三个点
                                                                              Keyframe.ofFloat(0.46666667f, 120f),// 保持期结束
                                                                              Keyframe.ofFloat(0.5f, 180f),// 第四个点
                                                                              Keyframe.ofFloat(0.6333333f, 180f),// 保持期结束
                                                                              Keyframe.ofFloat(0.6666667f, 240f),// 第五个点
                                                                              Keyframe.ofFloat(0.8f, 240f),// 保持期结束
                                                                              Keyframe.ofFloat(0.8333333f, 300f),// 第六个点
                                                                              Keyframe.ofFloat(0.96666664f, 300f),// 保持期结束
                                                                              Keyframe.ofFloat(1.0f, 360f)  // 结束点
        );

        // 应用关键帧到动画器
        hexagonAnimator = ObjectAnimator.ofPropertyValuesHolder(this, rotationHolder);
        // The 60 s loop has six 10 s steps. Each step holds for 8 s (0.13333 * 60000 = 8000 ms),
        // then turns 60° in 2 s. The final 360° becomes 0 in setHexagonRotation, which matches the
        // first keyframe, so repeats line up.
        hexagonAnimator.setDuration(hexagonDuration);
        hexagonAnimator.setInterpolator(new LinearInterpolator());
        hexagonAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hexagonAnimator.start();
    }

    /**
     * 启动外圈的旋转动画
     */
    private void startOverallRotation() {
        if (overallRotationAnimator != null && overallRotationAnimator.isRunning()) {
            return;
        }
        // 使用 ObjectAnimator 更新 overallRotation 属性
        overallRotationAnimator = ObjectAnimator.ofFloat(this, "overallRotation", 0f, 360f);
        // 30000 ms per 360° is 12°/s.
        overallRotationAnimator.setDuration(overallRotationDuration);
        overallRotationAnimator.setInterpolator(new LinearInterpolator()); // 匀速
        overallRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);     // 无限重复
        overallRotationAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (cycleAnimatorSet != null) {
            cycleAnimatorSet.cancel();
            cycleAnimatorSet = null;
        }
        if (overallRotationAnimator != null) {
            overallRotationAnimator.cancel();
            overallRotationAnimator = null;
        }
        if (hexagonAnimator != null) {
            hexagonAnimator.cancel();
            hexagonAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Get view dimensions
        float width = getWidth();
        // centerX is also used as the y center throughout onDraw, because onMeasure always sets
        // height equal to width.
        float centerX = width / 2f;

        // Calculate scale factor based on view size
        float scaleFactor = width / referenceSize;

        // Scale dimensions based on view size
        float dotR = dotRadius * scaleFactor;
        // Example: at 800 px wide scaleFactor is 2, so ringR = 140 px and dotR = 150 px.
        float ringR = ringRadius * scaleFactor;
        float hexR = hexagonRadius * scaleFactor;
        float textSize = centerTextSize * scaleFactor;

        // Final scale for hexagon drawing (breathing * internal hexagon scale)
        float finalHexagonScale = breathingScale * hexagonScaleFactor;


        // ---- Draw 1: Outer Ring Dots (with overall and breathing transformations) ----
        canvas.save();
        // Apply rotation around the center
        canvas.rotate(overallRotation, centerX, centerX);
        // Apply breathing scale around the center
        canvas.scale(breathingScale, breathingScale, centerX, centerX);

        // Draw the 8 dots
        int numDots = 8;
        float angleStep = 360f / numDots;
        for (int i = 0; i < numDots; i++) {
            float angleDeg = i * angleStep;
            double angleRad = Math.toRadians(angleDeg);
            // Angle 0 is straight up. Using sin for x and -cos for y steps clockwise in screen
            // coordinates, 45° apart.
            float dotX = (float) (ringR * Math.sin(angleRad));
            float dotY = (float) (ringR * -Math.cos(angleRad));
            canvas.drawCircle(centerX + dotX, centerX + dotY, dotR, dotPaint);
        }
        canvas.restore();

        // ---- Draw 2: Hexagon with Rotational and Scale Effect ----
        canvas.save();
        // Apply hexagon-specific rotation around the center
        canvas.rotate(hexagonRotation, centerX, centerX);
        // Apply final scale (breathing * hexagon scale) around the center
        canvas.scale(finalHexagonScale, finalHexagonScale, centerX, centerX);

        // Draw the hexagon path centered at the view center, scaled/rotated by canvas transforms
        buildHexagonPath(hexR, centerX, centerX);
        // The path is rebuilt every frame in unrotated view coordinates; the canvas rotate and
        // scale above place it.
        canvas.drawPath(hexagonPath, hexagonPaint);

        // ---- Draw 3: Text (with the hexagon's scale) ----
        // Reset rotation for text (only apply scale)
        canvas.rotate(-hexagonRotation, centerX, centerX);

        // Configure and draw the vertical text
        textPaint.setTextSize(textSize);

        // 如果没有文本内容，直接返回
        if (centerChars == null || centerChars.length == 0) {
            // The save before the hexagon must be matched on this early exit as well.
            canvas.restore();
            return;
        }

        // 计算文本的总高度
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textHeight = (fontMetrics.descent - fontMetrics.ascent) * lineSpacing;
        float totalTextHeight = centerChars.length * textHeight;

        // 计算垂直居中的起始Y坐标
        float startY = centerX - (totalTextHeight / 2) - fontMetrics.top;

        // 逐字符垂直绘制
        for (int i = 0; i < centerChars.length; i++) {
            // startY subtracts fontMetrics.top, which is negative, so the top of the first line
            // rather than its baseline sits at the top of the centered block.
            float y = i * textHeight + startY;
            canvas.drawText(centerChars[i], centerX, y, textPaint);
        }

        canvas.restore(); // Restore after text drawing
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int desiredSize = 0; // Initialize desired size

        // When both sides are exact, the smaller one wins so the view stays square.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // Both dimensions are specified exactly (e.g., match_parent, specific dp)
            // Use the smaller of the two to keep the view square
            desiredSize = Math.min(widthSize, heightSize);
        } else if (heightMode == MeasureSpec.EXACTLY) {
            // Height is specified exactly
            desiredSize = heightSize;
        } else if (widthMode == MeasureSpec.EXACTLY) {
            // Width is specified exactly
            desiredSize = widthSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Height is limited: use the smaller of the available constraints
            desiredSize = Math.min(widthSize, heightSize);
        } else {
            // Height is UNSPECIFIED: use the smaller of the available constraints
            desiredSize = Math.min(widthSize, heightSize);
            // Fall back to a default size when nothing is available
            if (desiredSize == 0) {
                // Only the UNSPECIFIED case with zero size falls back to referenceSize, i.e. 400
                // px.
                desiredSize = (int) referenceSize;
            }
        }

        // Set the final measured dimensions
        setMeasuredDimension(desiredSize, desiredSize);
    }

    // ----- Property Setters for Animation -----

    /**
     * Setter for overallRotation (used for animation by overallRotationAnimator)
     */
    public void setOverallRotation(float rotation) {
        this.overallRotation = rotation;
        invalidate(); // Schedule redraw
    }

    /**
     * Setter for breathingScale (used for animation and programmatic control)
     */
    public void setBreathingScale(float scale) {
        this.breathingScale = scale;
        invalidate();
    }

    /**
     * Setter for hexagonRotation (used for animation and programmatic control)
     */
    public void setHexagonRotation(float rotation) {
        // Java % keeps the sign: 370 becomes 10 and -30 stays -30. Animated values past 360
        // therefore wrap on screen.
        this.hexagonRotation = rotation % 360f;
        invalidate();
    }

    /**
     * Setter for hexagonScaleFactor (used for animation and programmatic control)
     */
    public void setHexagonScaleFactor(float scaleFactor) {
        this.hexagonScaleFactor = scaleFactor;
        invalidate();
    }

    // ---- Programmatic Animation Control & Listener ----

    /**
     * 呼吸动画监听器类型，不包含回调方法。
     */
    public interface BreathingListener {
    }

    private static final float RESTORE_SCALE = 1.0f;

    /**
     * Sets the minimum scale factor for the breathing animation.
     */
    public void setMinScaleFactor(float minScale) {
        // Only values at or above 1.0 are rejected; zero and negative values pass. The new value
        // is used from the next startBreathing.
        if (minScale >= RESTORE_SCALE) {
            throw new IllegalArgumentException("Min scale factor must be less than RESTORE_SCALE (" + RESTORE_SCALE + ")");
        }
        this.minScaleFactor = minScale;
    }

    /**
     * 设置中心文字的颜色。
     *
     * @param color 颜色值 (例如 Color.RED)
     */
    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
        // The paint must be updated here because initPaints copied centerTextColor only once.
        textPaint.setColor(color);
        invalidate(); // 重绘视图
    }

    /**
     * 设置中心文字。
     * <p>
     * 每个字符会被单独垂直排列在一行。
     * 例如，"助力" 会显示为：
     * 助
     * 力
     *
     * @param text 要显示的文字字符串。如果为 null 或空，则中心不显示文字。
     */
    public void setCenterText(String text) {
        if (text == null || text.isEmpty()) {
            // A null array is what onDraw checks to skip the text.
            this.centerChars = null;
        } else {
            // This splits by UTF-16 char, so a character outside the BMP becomes two lines.
            this.centerChars = new String[text.length()];
            for (int i = 0; i < text.length(); i++) {
                this.centerChars[i] = String.valueOf(text.charAt(i));
            }
        }
        invalidate(); // 重绘视图
    }

    /**
     * Sets the duration for the hold phase after expanding. (Pause time)
     */
    public void setHoldDurationAfterExpand(long durationMs) {
        // A running cycle keeps its old duration; the new one applies from the next
        // startBreathing.
        this.holdDurationAfterExpand = durationMs;
    }

    /**
     * Sets the duration for the hold phase after shrinking. (Pause time)
     */
    public void setHoldDurationAfterShrink(long durationMs) {
        // This is used for phase 2 and takes effect on the next startBreathing.
        this.holdDurationAfterShrink = durationMs;
    }

    /**
     * Sets the base rotation speed of the hexagon in degrees per second (DPS).
     */
    public void setHexagonNormalRotationSpeedDps(float speedDps) {
        if (speedDps < 0) {
            throw new IllegalArgumentException("Rotation speed must be non-negative.");
        }
        // Zero is allowed and leaves the hexagon still during the breathing cycle.
        this.hexagonRotationSpeedDps = speedDps;
    }

    /**
     * Sets the speed multiplier for the hexagon's hold phase.
     * This multiplies the normal rotation speed.
     */
    public void setHexagonHoldSpeedMultiplier(float multiplier) {
        if (multiplier <= 0) {
            throw new IllegalArgumentException("Multiplier must be greater than 0");
        }
        // This scales only the phase 2 speed and takes effect on the next startBreathing.
        this.hexagonHoldSpeedMultiplier = multiplier;
    }

    // ---- Public methods for managing animations ----

    /**
     * Accepts a listener; it is not stored and receives no callbacks.
     *
     * @param listener The BreathingListener instance.
     */
    public void setBreathingListener(BreathingListener listener) {
    }
}
