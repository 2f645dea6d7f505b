/*
 * Fills the view from the bottom up to a wavy top edge, drawing a second wave half an amplitude
 * higher and a quarter period ahead, then the main wave over it. A Runnable posted every 16 ms
 * while the view is attached advances the phase, moves the drawn level part of the way to the
 * target, and invalidates. onDraw reads that shared level and phase. Attaching starts the loop and
 * detaching stops it, and the setters only change the target or a colour.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water-level view of the old glucose page: two moving sine waves (the secondary one behind) fill
 * the view from the bottom up to the level set by ChangeWaveLevel (0 empty, 1 full). The level
 * eases towards a new value instead of jumping.
 */
public class WaveFunctionView extends View {

    private static final long FRAME_MS = 16;

    private final Paint mainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path serves both waves; drawWave resets it first, so it only ever holds the wave being
     * drawn.
     */
    private final Path path = new Path();

    /**
     * targetLevel is the clamped value from ChangeWaveLevel, and level is the value drawn, which
     * follows it frame by frame.
     */
    private float targetLevel = 0f;
    private float level = 0f;
    private float phase = 0f;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // 波形平移，水位缓动
            phase += 0.06f;
            // Keeps phase within one period so the float never grows large and loses precision;
            // sine repeats, so the picture is the same.
            if (phase > Math.PI * 2) phase -= (float) (Math.PI * 2);
            // Each frame closes 8% of the remaining gap, so the gap shrinks by 0.92 per frame:
            // from 0 to 1 the level reads 0.08, then 0.1536, and it halves the gap in about 8
            // frames.
            level += (targetLevel - level) * 0.08f;
            invalidate();
            if (running) postDelayed(this, FRAME_MS);
        }
    };

    public WaveFunctionView(Context context) {
        super(context);
        init();
    }

    public WaveFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mainPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setStyle(Paint.Style.FILL);
        // 默认为血糖正常时的颜色
        mainPaint.setColor(0xFF00FFCF);
        secondaryPaint.setColor(0xFF29BB9F);
    }

    /**
     * Sets the water level as a fraction of the height; values outside 0..1 are clamped.
     */
    public void ChangeWaveLevel(float level) {
        // A NaN would pass through Math.min and max and then make level NaN for good, so the old
        // target is kept.
        if (Float.isNaN(level)) return;
        targetLevel = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    public void setMainWaveColor(int color) {
        mainPaint.setColor(color);
        invalidate();
    }

    public void setSecondaryWaveColor(int color) {
        secondaryPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // Drops a frame that is already queued, so attaching again never runs two loops.
        removeCallbacks(frame);
        postDelayed(frame, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Skips drawing before layout. It also keeps w nonzero for the division in drawWave.
        if (w <= 0 || h <= 0) return;
        // 振幅为高度的 4%，一个视图宽度内一个完整波长
        float amplitude = h * 0.04f;
        // This is the y of the surface, measured from the top: with h = 400 and level 0.25 it is
        // 300, and level 1 gives 0.
        float waterY = h * (1f - level);
        drawWave(canvas, secondaryPaint, w, h, waterY - amplitude * 0.5f, amplitude, phase + (float) Math.PI / 2);
        drawWave(canvas, mainPaint, w, h, waterY, amplitude, phase);
    }

    private void drawWave(Canvas canvas, Paint paint, int w, int h, float baseY, float amplitude, float wavePhase) {
        path.reset();
        // Starting at the bottom-left lets close() shut the shape along the bottom edge.
        path.moveTo(0, h);
        double k = 2 * Math.PI / w;
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, baseY + amplitude * (float) Math.sin(k * x + wavePhase));
        }
        // When w is not a multiple of 4 the loop stops short: with w = 370 its last x is 368, so
        // this adds the edge point.
        path.lineTo(w, baseY + amplitude * (float) Math.sin(k * w + wavePhase));
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
