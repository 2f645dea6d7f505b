/*
 * Draws a rounded-rectangle decoration behind the children of a LinearLayout: an optional blurred
 * shadow, an optional border stroke and a filled background, all following one path whose four
 * corner radii can differ. Attribute values are read once in init. The public setters change the
 * same fields and call invalidate, so onDraw rebuilds the path from the current size and settings
 * on each frame. The attributes come from the DecoratedRelativeLayout styleable, so both decorated
 * layouts accept the same XML attributes.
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
import android.widget.LinearLayout;

import com.telnolia.hihealthy.R;

public class DecoratedLinearLayout extends LinearLayout {

    /**
     * Reused by every pass of onDraw; it keeps its color, style and shadow layer between passes
     * and between frames, so each pass sets what it needs before drawing.
     */
    private Paint paint;
    /**
     * Reset and refilled by createRoundedPath at the start of each draw, then shared by all three
     * drawing passes.
     */
    private Path path;
    private float cornerRadius; // All corners same radius (if not using individual radius)

    /**
     * Per-corner radii in pixels, used directly by createRoundedPath; zero gives a square corner.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    private int borderColor; // Border color
    private float borderWidth; // Border width
    private int shadowColor; // Shadow color
    private float shadowRadius; // Shadow radius (blur radius)
    private float shadowOffsetX; // Horizontal offset of the shadow
    private float shadowOffsetY; // Vertical offset of the shadow
    private int backgroundColor; // Background color

    // Flag indicating whether all corners use the uniform corner radius
    private boolean useUniformRadius = true;

    public DecoratedLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DecoratedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DecoratedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Called by every constructor after the super constructor. It reads dimensions as pixels and
     * colors as ints, and uses the defaults given here when nothing supplies a value: no radius,
     * no border, no shadow, a white background and a white border color.
     */
    private void init(Context context, AttributeSet attrs) {
        // Anti-aliasing smooths the arcs of the rounded corners.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Get attributes from XML
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecoratedRelativeLayout);

        // Default radius (uniform)
        cornerRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_cornerRadius, 0f);

        // Independent corner radii
        topLeftRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_topLeftRadius, 0f);
        topRightRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_topRightRadius, 0f);
        bottomLeftRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_bottomLeftRadius, 0f);
        bottomRightRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_bottomRightRadius, 0f);

        borderColor = a.getColor(R.styleable.DecoratedRelativeLayout_borderColor, Color.WHITE);
        borderWidth = a.getDimension(R.styleable.DecoratedRelativeLayout_borderWidth, 0f);
        shadowColor = a.getColor(R.styleable.DecoratedRelativeLayout_shadowColor, Color.TRANSPARENT);
        shadowRadius = a.getDimension(R.styleable.DecoratedRelativeLayout_shadowRadius, 0f);
        shadowOffsetX = a.getDimension(R.styleable.DecoratedRelativeLayout_shadowOffsetX, 0f);
        shadowOffsetY = a.getDimension(R.styleable.DecoratedRelativeLayout_shadowOffsetY, 0f);
        backgroundColor = a.getColor(R.styleable.DecoratedRelativeLayout_backgroundColor, Color.WHITE);

        // Check if individual radii were set; otherwise use uniform radius
        useUniformRadius = (topLeftRadius == 0f && topRightRadius == 0f && bottomLeftRadius == 0f && bottomRightRadius == 0f);
        // The uniform cornerRadius is used only when all four corner values resolved to zero.
        // Example: cornerRadius 8 with topLeftRadius 12 leaves top-left at 12 and the other three
        // at 0, so cornerRadius is ignored.
        if (useUniformRadius) {
            topLeftRadius = cornerRadius;
            topRightRadius = cornerRadius;
            bottomLeftRadius = cornerRadius;
            bottomRightRadius = cornerRadius;
        }

        // A TypedArray must be recycled once read so the framework can reuse it; no attribute is
        // read after this.
        a.recycle();

        // ViewGroups skip onDraw by default, so without this call none of the decoration would be
        // painted.
        setWillNotDraw(false);
    }

    /**
     * Runs before the children are drawn, so everything painted here sits behind them. The shadow,
     * border and background passes all draw the same path, in that order.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Create path for the rounded rectangle
        createRoundedPath();

        // Draw shadow
        if (shadowRadius > 0) {
            // Shadow pass, only when shadowRadius is positive: the path is filled with the
            // background color, and the paint's shadow layer adds a blurred copy in shadowColor,
            // moved by the two offsets.
            paint.setColor(backgroundColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetY, shadowColor);
            canvas.drawPath(path, paint);
        }

        // Draw border
        if (borderWidth > 0) {
            // The stroke is centered on the path, which is inset by half the border width, so the
            // stroke spans from the view edge to borderWidth pixels inward.
            paint.setColor(borderColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, paint);
        }

        // Draw background with rounded corners
        paint.setColor(backgroundColor);
        // The fill is drawn last, over the border. With borderWidth 4, the stroke covers 0 to 4 px
        // from the edge, but the fill covers everything from 2 px inward, so 2 px of border color
        // stays visible.
        paint.setStyle(Paint.Style.FILL);
        // Clearing the layer here also means each frame starts with no shadow on the shared paint.
        paint.setShadowLayer(0, 0, 0, 0); // Remove shadow for the background rendering
        canvas.drawPath(path, paint);
    }

    /**
     * Traces the outline clockwise, starting just after the top-left corner: top edge, top-right
     * arc, right edge, and so on around. Every coordinate is inset by half the border width so the
     * stroke stays inside the view. Width and height are read at draw time, so the path follows
     * resizes; before layout both are 0.
     */
    private void createRoundedPath() {
        path.reset();
        float halfBorder = borderWidth / 2f;

        // Rectangle bounds (taking the stroke into account)
        float right = getWidth();
        float bottom = getHeight();

        // Start at the top-left corner after the radius
        path.moveTo(halfBorder + topLeftRadius, halfBorder);
        // Arc angles are in degrees, with 0 at three o'clock and positive sweeps clockwise on the
        // y-down canvas. Example: width 200, border 4, radius 10 gives halfBorder 2, a line to
        // (188, 2), and an arc in the box (178, 2, 198, 22) from -90 to 0 that ends at (198, 12).
        path.lineTo(right - halfBorder - topRightRadius, halfBorder);
        // A zero radius skips the arc; the lineTo above then already ends at the square corner.
        if (topRightRadius > 0) {
            path.arcTo(new RectF(right - halfBorder - topRightRadius * 2, halfBorder, right - halfBorder, halfBorder + topRightRadius * 2), -90, 90);
        }

        // Right side
        path.lineTo(right - halfBorder, bottom - halfBorder - bottomRightRadius);
        if (bottomRightRadius > 0) {
            // Sweeps from 0 to 90 degrees, from the right edge to the bottom edge, in a box twice
            // the radius wide set in the inset bottom-right corner.
            path.arcTo(new RectF(right - halfBorder - bottomRightRadius * 2, bottom - halfBorder - bottomRightRadius * 2, right - halfBorder, bottom - halfBorder), 0, 90);
        }

        // Bottom side
        path.lineTo(halfBorder + bottomLeftRadius, bottom - halfBorder);
        if (bottomLeftRadius > 0) {
            // Sweeps from 90 to 180 degrees, turning from the bottom edge up to the left edge.
            path.arcTo(new RectF(halfBorder, bottom - halfBorder - bottomLeftRadius * 2, halfBorder + bottomLeftRadius * 2, bottom - halfBorder), 90, 90);
        }

        // Left side
        path.lineTo(halfBorder, halfBorder + topLeftRadius);
        if (topLeftRadius > 0) {
            // Sweeps from 180 to 270 degrees and ends at (halfBorder + topLeftRadius, halfBorder),
            // the point moveTo started from.
            path.arcTo(new RectF(halfBorder, halfBorder, halfBorder + topLeftRadius * 2, halfBorder + topLeftRadius * 2), 180, 90);
        }

        // Joins the last point to the start so both the fill and the stroke see one closed
        // outline.
        path.close();
    }

    // Method to set uniform corner radius
    public void setCornerRadius(float radius) {
        // Overwrites all four corners, discarding any individual radii set earlier.
        this.cornerRadius = radius;
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = radius;
        useUniformRadius = true;
        // invalidate schedules onDraw, which rebuilds the path; every setter here relies on this
        // instead of updating the path itself.
        invalidate();
    }

    // Methods to set individual corner radii
    public void setTopLeftRadius(float radius) {
        // Changes only this corner and keeps the others; for example, after setCornerRadius(8) the
        // other three stay at 8.
        topLeftRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setTopRightRadius(float radius) {
        topRightRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        bottomLeftRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setBottomRightRadius(float radius) {
        bottomRightRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    // Methods to set multiple corners at once
    public void setTopRadii(float radius) {
        // Sets both corners on the top edge and leaves the bottom pair as they are.
        topLeftRadius = radius;
        topRightRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setBottomRadii(float radius) {
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setLeftRadii(float radius) {
        topLeftRadius = radius;
        bottomLeftRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    public void setRightRadii(float radius) {
        topRightRadius = radius;
        bottomRightRadius = radius;
        useUniformRadius = false;
        invalidate();
    }

    // Setter for border color
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    // Setter for border width
    public void setBorderWidth(float borderWidth) {
        // The width also sets the inset of the path, so on the next draw the edges and corners
        // move inward by half the new width.
        this.borderWidth = borderWidth;
        invalidate();
    }

    // Setter for shadow color
    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    // Setter for shadow radius
    public void setShadowRadius(float shadowRadius) {
        // A value of 0 or less turns off the shadow pass, so shadowColor and the offsets then have
        // no visible effect.
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    // Setter for shadow offsets
    public void setShadowOffset(float offsetX, float offsetY) {
        // Offsets are in pixels and shift the shadow relative to the shape; they show only while
        // shadowRadius is positive.
        this.shadowOffsetX = offsetX;
        this.shadowOffsetY = offsetY;
        invalidate();
    }

    // Setter for background color
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Replaces View's version without calling super. The color goes only into the painted path
        // and the shadow fill, and the view's own background drawable is not touched.
        this.backgroundColor = backgroundColor;
        invalidate();
    }
}
