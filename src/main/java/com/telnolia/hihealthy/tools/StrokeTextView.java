package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a white outline, so the glucose value stays readable over the wave. The outline
 * is drawn by a second TextView kept in step with this one (text, size, typeface, gravity,
 * padding), painted with a stroke before the normal fill text.
 */
public class StrokeTextView extends AppCompatTextView {

    private AppCompatTextView borderText;

    public StrokeTextView(Context context) {
        super(context);
        init(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        borderText = new AppCompatTextView(context);
        // TextView.setText reads its own layout params once it has been laid out
        borderText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextPaint paint = borderText.getPaint();
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        borderText.setTextColor(Color.WHITE);
    }

    private void syncBorder() {
        CharSequence text = getText();
        if (borderText.getText() == null || !borderText.getText().toString().equals(text.toString())) {
            borderText.setText(text);
        }
        borderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
        borderText.setTypeface(getTypeface());
        borderText.setGravity(getGravity());
        borderText.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (borderText == null) return;
        syncBorder();
        borderText.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (borderText != null) borderText.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (borderText != null) {
            // setText does not always re-measure (same width), so the outline text is checked here
            if (!borderText.getText().toString().equals(getText().toString())) {
                syncBorder();
                borderText.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                borderText.layout(getLeft(), getTop(), getRight(), getBottom());
            }
            borderText.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
