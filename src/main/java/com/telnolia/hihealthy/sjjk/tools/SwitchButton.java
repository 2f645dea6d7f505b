/*
 * Draws the switch from two fields: `checked` picks the track colour and which end the thumb sits
 * at, and `listener` is notified only through `toggle()`. A click on the view calls `toggle()`.
 * `setChecked` (and its static binding form) only stores the value and redraws, so code that sets
 * the state never triggers the callback.
 */
package com.telnolia.hihealthy.sjjk.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn in code: a rounded track (blue when on, grey when off) with a white
 * thumb. A tap toggles it and tells the listener; setChecked changes it silently.
 */
public class SwitchButton extends View {

    /**
     * Called after the state has flipped and the redraw has been requested, with the new state.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#2280FF");
    private static final int COLOR_OFF = Color.parseColor("#E5E5EA");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Starts as false, so a new switch draws off until `setChecked` or a tap changes it.
     */
    private boolean checked;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // Every click goes through `toggle()`, so taps, unlike `setChecked`, always reach the
        // listener.
        setOnClickListener(v -> toggle());
    }

    /**
     * Binding adapter used by the generated bindings.
     */
    public static void setChecked(SwitchButton view, boolean checked) {
        // A null view is ignored, so a binding evaluated before its view exists does nothing.
        if (view != null) view.setChecked(checked);
    }

    public void setChecked(boolean checked) {
        // An unchanged value returns early and skips the redraw; the listener is never called from
        // here.
        if (this.checked == checked) return;
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Flips the state and tells the listener.
     */
    public void toggle() {
        // No check against the old value: each call flips the state and notifies, even if a caller
        // invokes it directly.
        checked = !checked;
        invalidate();
        if (listener != null) listener.onCheckedChanged(this, checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Zero or negative room inside the padding draws nothing.
        if (w <= 0 || h <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height is the corner radius, which turns the track into a pill with round ends.
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The thumb is inset by 8% of the height. For h = 30: radius 15, inset 2.4, thumb radius
        // 12.6, and the thumb centre is 15 px from the left end when off or from the right end
        // when on.
        float inset = h * 0.08f;
        float thumbRadius = radius - inset;
        float cx = checked ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
