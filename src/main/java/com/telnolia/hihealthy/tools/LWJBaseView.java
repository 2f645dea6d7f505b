/*
 * Draws a rectangle with its own rounded corners, an optional drop shadow, an optional stroked
 * border and a solid fill, all styled from XML attributes read once in the constructor. init works
 * out the four corner radii, then onDraw rebuilds one shared Path from them on every frame through
 * createRoundedPath and paints it up to three times with one shared Paint. The public setters
 * change radii and call invalidate so the next onDraw picks them up. Because the Paint is reused,
 * the final fill clears the shadow layer that the first step leaves on it.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telnolia.hihealthy.R;

public class LWJBaseView extends View {
    private Paint paint;
    private Path path;
    private float cornerRadius;         // 统一圆角大小
    private float topLeftRadius;        // 左上角圆角
    private float topRightRadius;       // 右上角圆角
    private float bottomLeftRadius;     // 左下角圆角
    private float bottomRightRadius;    // 右下角圆角
    private int borderColor;            // 边框颜色
    private float borderWidth;          // 边框宽度
    private int shadowColor;            // 阴影颜色
    private float shadowRadius;         // 阴影大小
    private float shadowOffsetX;        // X轴阴影位置
    private float shadowOffsetY;        // Y轴阴影位置
    private int backgroundColor;               // 背景颜色
    private boolean useUniformRadius =true;

    public LWJBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LWJBaseView);
        // getDimension returns pixels, already converted from dp or sp. Missing attributes take
        // the defaults given here, so an unstyled view has no radii, border or shadow and a white
        // fill.
        cornerRadius = typedArray.getDimension(R.styleable.LWJBaseView_cornerRadius, 0);
        topLeftRadius = typedArray.getDimension(R.styleable.LWJBaseView_topLeftRadius, 0);
        topRightRadius = typedArray.getDimension(R.styleable.LWJBaseView_topRightRadius, 0);
        bottomLeftRadius = typedArray.getDimension(R.styleable.LWJBaseView_bottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimension(R.styleable.LWJBaseView_bottomRightRadius, 0);
        borderColor = typedArray.getColor(R.styleable.LWJBaseView_borderColor, Color.WHITE);
        borderWidth = typedArray.getDimension(R.styleable.LWJBaseView_borderWidth, 0);
        shadowColor = typedArray.getColor(R.styleable.LWJBaseView_shadowColor, Color.TRANSPARENT);
        shadowRadius = typedArray.getDimension(R.styleable.LWJBaseView_shadowRadius, 0);
        shadowOffsetX = typedArray.getDimension(R.styleable.LWJBaseView_shadowOffsetX, 0);
        shadowOffsetY = typedArray.getDimension(R.styleable.LWJBaseView_shadowOffsetY, 0);
        backgroundColor = typedArray.getColor(R.styleable.LWJBaseView_backgroundColor, Color.WHITE);

        // 检查是否使用统一圆角还是独立圆角
        useUniformRadius = topLeftRadius == 0 && topRightRadius == 0 && bottomLeftRadius == 0 && bottomRightRadius == 0;

        // 如果使用统一半径
        if (useUniformRadius) {
            // cornerRadius applies only when all four per-corner attributes are 0. For example,
            // cornerRadius 8dp with topLeftRadius 4dp leaves the other three corners at 0, and
            // cornerRadius has no effect.
            topLeftRadius = cornerRadius;
            topRightRadius = cornerRadius;
            bottomLeftRadius = cornerRadius;
            bottomRightRadius = cornerRadius;
        }

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterwards.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 创建圆角路径
        createRoundedPath();

        // 绘制阴影（如果有设置）
        if (shadowRadius > 0) {
            // The shadow comes from filling the path in the background colour with a shadow layer
            // attached. Only shadowRadius > 0 turns it on, and the offsets move it, so
            // shadowOffsetY 4 drops it 4 pixels below the shape.
            paint.setColor(backgroundColor); // 阴影背景颜色
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            canvas.drawPath(path, paint);
        }

        // 绘制边框（如果有设置）
        if (borderWidth > 0) {
            // The stroke is centred on the path, half outside and half inside, and the fill that
            // follows is drawn over the inside half.
            paint.setColor(borderColor); // 边框颜色
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, paint);
        }

        // 绘制背景颜色（填充路径）
        paint.setColor(backgroundColor); // 填充背景颜色
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(0, 0, 0, 0); // 清除阴影，避免影响背景填充
        // Drawn last and always, even with no border or shadow, so the view's body is this fill in
        // backgroundColor.
        canvas.drawPath(path, paint);
    }

    /**
     * Traces the outline clockwise, starting where the top-left curve ends. Each straight edge
     * stops short of the next corner by that corner's radius, and arcTo joins to the current point
     * with a line, then sweeps 90 degrees inside a square whose side is twice the radius. For a
     * 100x60 view with no border and topRightRadius 10, the top edge ends at x=90 and the arc in
     * (80,0,100,20) runs from -90 to 0 degrees, ending at (100,10). Corners join cleanly only
     * while the two radii along a side fit within that side's length.
     */
    private void createRoundedPath() {
        path.reset();

        // Edges are inset by half the border so the stroke, which is centred on the path, fits on
        // every side. For example, getWidth() 100 and borderWidth 4 give a left edge at x=2
        // and a right edge at x=98.
        float halfBorderWidth = borderWidth / 2;
        float width = getWidth();
        float height = getHeight();

        // 创建路径
        path.moveTo(halfBorderWidth + topLeftRadius, halfBorderWidth); // 起点在左上角
        path.lineTo(width - halfBorderWidth - topRightRadius, halfBorderWidth);

        // 右上角圆角
        if (topRightRadius > 0) {
            path.arcTo(new RectF(width - halfBorderWidth - topRightRadius * 2, halfBorderWidth, width - halfBorderWidth, halfBorderWidth + topRightRadius * 2), -90, 90);
        }

        // A zero radius skips its arc, so the next lineTo starts from the sharp corner itself,
        // such as (width - halfBorderWidth, halfBorderWidth) at the top right.
        path.lineTo(width - halfBorderWidth, height - halfBorderWidth - bottomRightRadius);

        // 右下角圆角
        if (bottomRightRadius > 0) {
            path.arcTo(new RectF(width - halfBorderWidth - bottomRightRadius * 2, height - halfBorderWidth - bottomRightRadius * 2, width - halfBorderWidth, height - halfBorderWidth), 0, 90);
        }

        path.lineTo(halfBorderWidth + bottomLeftRadius, height - halfBorderWidth);

        // 左下角圆角
        if (bottomLeftRadius > 0) {
            path.arcTo(new RectF(halfBorderWidth, height - halfBorderWidth - bottomLeftRadius * 2, halfBorderWidth + bottomLeftRadius * 2, height - halfBorderWidth), 90, 90);
        }

        path.lineTo(halfBorderWidth, halfBorderWidth + topLeftRadius);

        // 左上角圆角
        if (topLeftRadius > 0) {
            path.arcTo(new RectF(halfBorderWidth, halfBorderWidth, halfBorderWidth + topLeftRadius * 2, halfBorderWidth + topLeftRadius * 2), 180, 90);
        }

        // The top-left arc ends exactly at the moveTo point, so close only seals the contour for
        // filling and stroking.
        path.close(); // 关闭路径，避免断裂
    }

    // Setter方法，通过Java代码动态设置圆角
    public void setCornerRadius(float cornerRadius) {
        // Overwrites all four corners, discarding per-corner values from XML or the other setters.
        // A later per-corner setter then changes just its own corner.
        this.cornerRadius = cornerRadius;
        this.topLeftRadius = cornerRadius;
        this.topRightRadius = cornerRadius;
        this.bottomLeftRadius = cornerRadius;
        this.bottomRightRadius = cornerRadius;
        this.useUniformRadius = true; // 切换为统一圆角模式
        invalidate(); // 强制重绘
    }

    public void setTopLeftRadius(float radius) {
        // Changes only this corner, and cornerRadius and the other corners keep their values.
        // invalidate schedules onDraw, which rebuilds the path.
        this.topLeftRadius = radius;
        this.useUniformRadius = false; // 切换为独立圆角模式
        invalidate();
    }

    public void setTopRightRadius(float radius) {
        this.topRightRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        this.bottomLeftRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    public void setBottomRightRadius(float radius) {
        this.bottomRightRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    // 顶部两个角的圆角
    public void setTopRadii(float radius) {
        // The paired setters each work like two single-corner setters followed by one redraw.
        this.topLeftRadius = radius;
        this.topRightRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    // 底部两个角的圆角
    public void setBottomRadii(float radius) {
        this.bottomLeftRadius = radius;
        this.bottomRightRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    // 左侧两个角的圆角
    public void setLeftRadii(float radius) {
        this.topLeftRadius = radius;
        this.bottomLeftRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }

    // 右侧两个角的圆角
    public void setRightRadii(float radius) {
        this.topRightRadius = radius;
        this.bottomRightRadius = radius;
        this.useUniformRadius = false;
        invalidate();
    }
}
