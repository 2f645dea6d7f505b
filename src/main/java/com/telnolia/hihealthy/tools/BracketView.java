package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indicator beside a risk bar (TAR2/TAR/TIR/TBR/TBR2 on the single and many pages). The pages set
 * its height to the bar height (1dp for an empty bar) and centre the risk label on it. It draws a
 * "]" spanning its whole height; at a height too small for a bracket it draws a single horizontal
 * line.
 */
public class BracketView extends View {

    private Paint linePaint;
    private final Path path = new Path();

    public BracketView(Context context) {
        super(context);
        init();
    }

    public BracketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BracketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#999999"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) return;
        float half = linePaint.getStrokeWidth() / 2;

        if (h <= linePaint.getStrokeWidth() * 3) {
            // 高度为 0 的风险条：只画一条横线
            canvas.drawLine(0, h / 2f, w, h / 2f, linePaint);
            return;
        }

        // 上横线、右竖线、下横线
        path.reset();
        path.moveTo(0, half);
        path.lineTo(w - half, half);
        path.lineTo(w - half, h - half);
        path.lineTo(0, h - half);
        canvas.drawPath(path, linePaint);
    }
}
