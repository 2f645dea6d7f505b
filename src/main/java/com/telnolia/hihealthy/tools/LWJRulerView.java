/*
 * Draws a horizontal ruler of evenly spaced ticks that scrolls under a fixed centre marker, and
 * reports the value under that marker. offsetX, the scroll position in pixels, is the state every
 * part shares: drags change it directly, Scroller animations (flings and snap-to-tick) move it
 * through computeScroll, and onDraw turns it back into selectedValue by rounding to the nearest
 * tick. Tick index i sits at i * tickSpacing pixels and stands for minValue + i * tickValueGap.
 * offsetX is kept between minus half the content width and the full ruler width less half the
 * content width, so the centre can reach both the first and the last tick.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telnolia.hihealthy.R;

public class LWJRulerView extends View {
    private float minValue = 50f;
    private float maxValue = 250f;
    /**
     * Value under the centre marker. drawSlider recomputes it from offsetX on every draw, so after
     * a draw it always lies on a tick.
     */
    private float selectedValue = 160;
    /**
     * maxValue - minValue; init and setRange recompute it whenever the range changes, and every
     * tick count divides it by tickValueGap.
     */
    private float totalValues;
    /**
     * Horizontal scroll in pixels: tick 0 is drawn at paddingLeft - offsetX, so a larger offset
     * moves the ruler left and shows higher values.
     */
    private float offsetX = 0f;
    /**
     * X of the previous touch event, so each ACTION_MOVE applies only the delta since the last
     * one.
     */
    private float lastX;
    private float tickSpacing;
    private Paint paint;
    private Scroller scroller;
    /**
     * Used by onMeasure as the fallback height in raw pixels.
     */
    private int rulerValue;
    private int verticalLineHeight;  // 高度20dp
    private int verticalLineWidth;   // 宽度1dp
    private int tickWidth;
    private float density;
    private float textSize;   // 文字大小20sp
    private float textOffset; // 文字到圆的距离12dp
    private float rulerTextOffset; // 文字到刻度尺的距离
    private float rulerTextSize; // 刻度上文字的大小
    private int sliderRadius;
    private int sliderStrokeWidth;
    private VelocityTracker velocityTracker;
    private int minimumFlingVelocity;
    private int maximumFlingVelocity;
    /**
     * Set when ACTION_UP starts a fling so computeScroll knows to run one snap-to-tick after the
     * fling ends; ACTION_DOWN clears it when it aborts the animation.
     */
    private boolean isFlinging = false;

    /**
     * Every tick count and offset bound divides by this, so it must be non-zero.
     */
    private float tickValueGap = 0.1f; // 刻度间的数值间隔，默认为0.1

    public LWJRulerView(Context context) {
        super(context);
        init(context, null);
    }

    public LWJRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LWJRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Converts all fixed sizes from dp and sp to pixels with the display density first, then lets
     * XML attributes override the gap, range and start value.
     */
    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        rulerValue = 150;
        density = getResources().getDisplayMetrics().density; // 获取屏幕密度
        sliderRadius = (int) (4 * density); // 设置滑块半径为4dp
        scroller = new Scroller(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        tickWidth = (int) (1 * density);
        sliderStrokeWidth = (int) (2 * density);
        verticalLineHeight = (int) (20 * density);
        tickSpacing = 7.5f * density;
        // scaledDensity, not density, so the value text follows the user's font-size setting.
        textSize = getResources().getDisplayMetrics().scaledDensity * 20;
        textOffset = 12 * density;
        rulerTextSize = getResources().getDisplayMetrics().scaledDensity * 12;
        rulerTextOffset = 10 * density;
        verticalLineWidth = (int) (1 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LWJRulerView);
            tickValueGap = a.getFloat(R.styleable.LWJRulerView_tickValueGap, tickValueGap); // 从attrs属性中获取tickValueGap值
            // 从attrs属性中获取minValue值
            minValue = a.getFloat(R.styleable.LWJRulerView_minValue, minValue);
            // 从attrs属性中获取maxValue值
            maxValue = a.getFloat(R.styleable.LWJRulerView_maxValue, maxValue);
            // 从attrs属性中获取selectedValue值
            selectedValue = a.getFloat(R.styleable.LWJRulerView_selectedValue, selectedValue);
            // The TypedArray must be recycled once all attributes are read.
            a.recycle();
        }
        // Computed after the attributes so it reflects an overridden min or max.
        totalValues = maxValue - minValue;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width needed for every tick. With defaults (range 200, gap 0.1, 7.5dp spacing) that is
        // 2000 ticks, 15000dp. AT_MOST caps this size at the given limit, UNSPECIFIED uses it
        // uncapped, and height falls back to 150 raw pixels.
        int desiredWidth = (int) (totalValues / (tickValueGap) * tickSpacing * 1);
        int desiredHeight = rulerValue;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(desiredWidth, widthSize);
        } else {
            width = desiredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = desiredHeight;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The content width is first known here, so the initial offset is set here.
        super.onSizeChanged(w, h, oldw, oldh);

        int contentWidth = w - getPaddingLeft() - getPaddingRight();
        float selectedFactor = (selectedValue - minValue) / tickValueGap;//当前数值对应的刻度数
        // Puts the tick for selectedValue at the centre. With the defaults, (160 - 50) / 0.1 =
        // 1100 ticks, so offsetX = 1100 * tickSpacing - contentWidth / 2 (integer half).
        offsetX = selectedFactor * tickSpacing - contentWidth / 2;

        // 校正初始偏移量以对齐最近的刻度
        alignToClosestTick(contentWidth, -contentWidth / 2, totalValues / (tickValueGap) * tickSpacing - contentWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int centerY = getHeight() / 2;

        // 绘制刻度尺
        drawRuler(canvas, centerY, contentWidth);

        // 绘制滑块
        drawSlider(canvas, contentWidth, centerY);
    }

    /**
     * Draws the baseline across the whole ruler, then one tick for each index from 0 to
     * totalValues / tickValueGap, every one of them whether visible or not. Every tenth index is a
     * taller line with a label below the baseline; with gap 0.1 the labels fall on 50, 51, 52 and
     * so on.
     */
    private void drawRuler(Canvas canvas, int centerY, int contentWidth) {
        int totalWidth = (int) (totalValues / (tickValueGap) * tickSpacing);
        // Screen x of tick 0; the loop adds i * tickSpacing to it.
        int startX = (int) -offsetX + getPaddingLeft();
        int verticalLength1 = (int) (24 * density);
        int verticalLength2 = (int) (12 * density);

        // 绘制主刻度线
        paint.setColor(Color.parseColor("#D2D2D2"));
        paint.setStrokeWidth(tickWidth);
        canvas.drawLine(startX, centerY, startX + totalWidth, centerY, paint);

        for (int i = 0; i <= totalValues / (tickValueGap); i++) {
            float value = minValue + i * tickValueGap;
            int x = startX + (int) (i * tickSpacing);

            if (i % 10 == 0) {  // 大刻度线
                paint.setColor(Color.parseColor("#B6B9C4"));
                paint.setTextSize(rulerTextSize);
                String text;
                // Whole-number gaps show labels as integers; other gaps show the float as
                // Float.toString prints it.
                if (isInteger(tickValueGap)) {
                    text = String.valueOf((int) value);
                } else {
                    text = String.valueOf(value);
                }
                // The label is centred on the tick, its baseline 30 raw pixels plus
                // rulerTextOffset below the ruler line.
                canvas.drawText(text, x - paint.measureText(text) / 2, centerY + 30 + rulerTextOffset, paint);
                //绘制大长刻度
                paint.setColor(Color.parseColor("#D2D2D2"));
                paint.setStrokeWidth(tickWidth);
                canvas.drawLine(x, centerY - verticalLength1, x, centerY, paint);
            } else {  // 小刻度线
                // Minor ticks keep the #D2D2D2 colour set last by the baseline or the major
                // branch, since index 0 is always major.
                paint.setStrokeWidth(tickWidth);
                canvas.drawLine(x, centerY - verticalLength2, x, centerY, paint);
            }
        }
    }

    /**
     * Draws the fixed marker at the content centre, a stroked circle with a line below it, and the
     * selected value above it. It also writes selectedValue from offsetX, so getselectedValue
     * reports the state of the last draw.
     */
    private void drawSlider(Canvas canvas, int contentWidth, int centerY) {
        int sliderCenterX = getPaddingLeft() + contentWidth / 2;
        int sliderY = centerY - (int) (24 * density);

        // 绘制滑块上方带框的空心圆形
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#2280FF"));
        paint.setStrokeWidth(sliderStrokeWidth);
        canvas.drawCircle(sliderCenterX, sliderY, sliderRadius, paint);

        int lineStartY = sliderY + sliderRadius;
        int lineEndY = lineStartY + verticalLineHeight;
        paint.setStrokeWidth(verticalLineWidth);
        canvas.drawLine(sliderCenterX, lineStartY, sliderCenterX, lineEndY, paint);

        // The centre lies offsetX + contentWidth / 2 pixels from tick 0. Example: offsetX 100,
        // contentWidth 300, spacing 15 px gives 250 / 15 = 16.67, rounded to 17, so selectedValue
        // = 50 + 17 * 0.1 = 51.7.
        int index = Math.round((offsetX + contentWidth / 2f) / tickSpacing);
        selectedValue = minValue + (index * tickValueGap);

        // 绘制当前选中的数值
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#151515"));
        paint.setTextSize(textSize);
        // Fake bold is turned off again at the end because drawRuler shares this Paint for its
        // labels.
        paint.setFakeBoldText(true);
        String selectedText;
        if (isInteger(tickValueGap)) {
            selectedText = String.valueOf((int) selectedValue);
        } else {
            // The number of decimals comes from the gap's text form: 0.1 gives one decimal and
            // 0.25 gives two.
            selectedText = String.format("%." + getDecimalPlaces(tickValueGap) + "f", selectedValue);
        }
        canvas.drawText(selectedText, sliderCenterX - paint.measureText(selectedText) / 2,
                sliderY - sliderRadius - textOffset, paint);
        paint.setFakeBoldText(false);
    }

    /**
     * Snaps by animating, not by setting offsetX: it rounds the centre position to the nearest
     * multiple of tickSpacing, turns that back into an offset, clamps it to the given bounds and
     * starts a 200 ms Scroller run that computeScroll then plays. The start and the distance are
     * truncated to whole pixels.
     */
    private void alignToClosestTick(int contentWidth, float minOffset, float maxOffset) {
        float tickSpacing = this.tickSpacing;
        // 计算最接近的刻度位置
        float closestTick = Math.round((offsetX + contentWidth / 2f) / tickSpacing) * tickSpacing - contentWidth / 2f;
        float finalOffsetX = Math.max(minOffset, Math.min(closestTick, maxOffset));

        // 使用Scroller来平滑滚动到最终位置
        scroller.startScroll((int) offsetX, 0, (int) (finalOffsetX - offsetX), 0, 200);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, its position is copied into offsetX and another frame is
        // requested.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            invalidate();
        } else if (isFlinging) {
            final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            alignToClosestTick(contentWidth, -contentWidth / 2, totalValues / (tickValueGap) * tickSpacing - contentWidth / 2);
            isFlinging = false;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Every event is recorded, so the velocity at ACTION_UP covers the whole gesture.
        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    isFlinging = false;
                }
                lastX = event.getX();
                // Returning true on DOWN keeps the following MOVE and UP events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                // Subtracted because dragging right moves the ruler right, which lowers the offset
                // and shows lower values.
                offsetX -= dx;

                int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                // 限制滚动范围
                offsetX = Math.max(-contentWidth / 2, Math.min(offsetX, totalValues / (tickValueGap) * tickSpacing - contentWidth / 2));
                lastX = event.getX();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second, capped at the system's maximum fling
                // speed.
                velocityTracker.computeCurrentVelocity(1000, maximumFlingVelocity);
                float vX = velocityTracker.getXVelocity();
                contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();

                // 发生fling事件
                if (Math.abs(vX) > minimumFlingVelocity) {
                    // Velocity is negated for the same reason as the drag delta; the fling bounds
                    // match the drag clamp.
                    scroller.fling((int) offsetX, 0, (int) -vX, 0, -contentWidth / 2, (int) (totalValues / (tickValueGap) * tickSpacing - contentWidth / 2), 0, 0);
                    isFlinging = true;
                } else {
                    // 没发生fling事件，对齐刻度
                    alignToClosestTick(contentWidth, -contentWidth / 2, totalValues / (tickValueGap) * tickSpacing - contentWidth / 2);
                }

                // The tracker is released at the end of each gesture, and a new one is obtained on
                // the next event.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isInteger(float value) {
        // True only when there is no fractional part, e.g. 1.0 but not 0.1.
        return value == (int) value;
    }

    /**
     * Counts the digits after the point in the float's string form: 0.1 gives 1 and 0.05 gives 2.
     */
    private int getDecimalPlaces(float value) {
        String text = String.valueOf(value);
        int decimalIndex = text.indexOf('.');
        if (decimalIndex == -1) {
            return 0;
        } else {
            return text.length() - decimalIndex - 1;
        }
    }

    /**
     * Clamps the value, centres its tick, then snaps with an animation. Before the first layout
     * the width is 0, and onSizeChanged later recomputes offsetX from the stored value.
     */
    public void setSelectedValue(float selectedValue) {
        if (selectedValue < minValue) {
            selectedValue = minValue;
        } else if (selectedValue > maxValue) {
            selectedValue = maxValue;
        }
        this.selectedValue = selectedValue;

        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float selectedFactor = (this.selectedValue - minValue) / (tickValueGap);
        offsetX = selectedFactor * tickSpacing - contentWidth / 2;

        // 校正更新后的偏移量以对齐最近的刻度
        alignToClosestTick(contentWidth, -contentWidth / 2, totalValues / (tickValueGap) * tickSpacing - contentWidth / 2);
        invalidate();
    }

    public float getselectedValue() {
        return selectedValue;
    }

    /**
     * Re-measures and recomputes offsetX so the current value stays under the slider.
     */
    public void setTickValueGap(float tickValueGap) {
        this.tickValueGap = tickValueGap;
        // The value stays the same while its tick index, and so its pixel position, changes with
        // the new gap.
        setSelectedValue(selectedValue);
        // The desired width depends on the gap, so the view must be measured again.
        requestLayout(); // 重新计算控件尺寸
    }

    /**
     * Throws when min >= max. The current value is clamped into the new range, and offsetX is
     * recomputed from it.
     */
    public void setRange(float min, float max) {
        if (min >= max) {
            throw new IllegalArgumentException("minValue must be less than maxValue");
        }

        float currentValue = selectedValue;
        this.minValue = min;
        this.maxValue = max;
        // Updated before setSelectedValue runs, because its offset bounds are built from
        // totalValues.
        this.totalValues = max - min;

        if (currentValue < min) {
            this.selectedValue = min;
        } else if (currentValue > max) {
            this.selectedValue = max;
        } else {
            this.selectedValue = currentValue;
        }

        // Recomputes offsetX for the new range and snaps it to a tick.
        setSelectedValue(this.selectedValue);
        requestLayout(); // 重新计算控件尺寸
        invalidate(); // 重绘
    }
}
