/*
 * A button that paints its own rounded background and text color from three color pairs: normal,
 * selected and disabled. Every constructor, the overridden setEnabled and setSelected, and each
 * public setter end in updateBackground. That method picks the pair for the current state and
 * installs a fresh GradientDrawable with the shared corner radius and border. A background color
 * of 0 is fully transparent, so by default only the text and any border are visible.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telnolia.hihealthy.R;

public class LWJBaseBtn extends AppCompatButton {

    private int normalBgColor = 0;// 默认状态下背景颜色（透明）
    private int normalTextColor = Color.parseColor("#8E909F");// 默认状态下文本颜色
    private int disabledBgColor = 0;// 禁用状态下背景颜色（透明）
    private int disabledTextColor = Color.parseColor("#FFFFFF");// 禁用状态下文本颜色为白色
    private int selectedBgColor = 0;// 选中状态下背景颜色（透明）
    private int selectedTextColor = Color.parseColor("#000000");// 选中状态下文本颜色为黑色

    private int borderColor = 0;// 边框颜色（透明）
    private float borderWidth = 0;// 边框宽度
    private float cornerRadius = 0; // 圆角半径

    public LWJBaseBtn(Context context) {
        super(context);
        // Without attributes the field initializer values stay, and only the background is built.
        init(null);
    }

    // 通过XML布局导入时调用
    public LWJBaseBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LWJBaseBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    // 初始化函数，读取XML中设置的属性
    private void init(AttributeSet attrs) {
        // Each attribute falls back to the field's current value, so XML overrides only the
        // attributes it names.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LWJBaseBtn);
            normalBgColor = typedArray.getColor(R.styleable.LWJBaseBtn_normalBgColor, normalBgColor);
            normalTextColor = typedArray.getColor(R.styleable.LWJBaseBtn_normalTextColor, normalTextColor);
            disabledBgColor = typedArray.getColor(R.styleable.LWJBaseBtn_disabledBgColor, disabledBgColor);
            disabledTextColor = typedArray.getColor(R.styleable.LWJBaseBtn_disabledTextColor, disabledTextColor);
            selectedBgColor = typedArray.getColor(R.styleable.LWJBaseBtn_selectedBgColor, selectedBgColor);
            selectedTextColor = typedArray.getColor(R.styleable.LWJBaseBtn_selectedTextColor, selectedTextColor);
            cornerRadius = typedArray.getDimension(R.styleable.LWJBaseBtn_cornerRadius, cornerRadius);
            borderColor = typedArray.getColor(R.styleable.LWJBaseBtn_borderColor, borderColor);
            // Dimensions are returned in pixels; the border width is later cut to a whole number,
            // so 2.7 px draws as a 2 px stroke.
            borderWidth = typedArray.getDimension(R.styleable.LWJBaseBtn_borderWidth, borderWidth);
            // 释放TypedArray资源
            typedArray.recycle();
        }
        // Runs after the super constructor has applied the XML attributes, so the drawable and
        // text color set here replace any background or text color given in the layout.
        updateBackground();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super runs first so that updateBackground reads the new enabled state.
        super.setEnabled(enabled);
        updateBackground();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateBackground();
    }

    // 根据按钮的不同状态更新按钮的背景
    private void updateBackground() {
        // Disabled is checked before selected, so a disabled button that is also selected shows
        // the disabled pair.
        if (isEnabled()) {
            if (isSelected()) {
                applyBackground(selectedBgColor, selectedTextColor);
            } else {
                applyBackground(normalBgColor, normalTextColor);
            }
        } else {
            applyBackground(disabledBgColor, disabledTextColor);
        }
    }

    // 应用不同状态下的背景颜色和文本颜色
    private void applyBackground(int bgColor, int textColor) {
        // A new drawable is built on every call instead of changing one, so each update replaces
        // the previous background.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // 设置背景颜色和圆角半径
        backgroundDrawable.setColor(bgColor);
        backgroundDrawable.setCornerRadius(cornerRadius);

        // 设置边框的颜色和宽度
        backgroundDrawable.setStroke((int) borderWidth, borderColor);

        // 设置按钮背景和文本颜色
        setBackground(backgroundDrawable);
        // Text color is reset on every update, so a color set directly through setTextColor lasts
        // only until the next state change or setter call.
        setTextColor(textColor);
    }

    // 提供方法允许运行时动态设置边框
    public void setBorderWidth(float width) {
        // Each setter rebuilds for the current state at once; a color for another state first
        // shows when the button enters that state.
        this.borderWidth = width;
        updateBackground();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        updateBackground();
    }

    // 提供方法允许运行时动态修改各个状态下的背景和文本颜色
    public void setNormalBgColor(int color) {
        this.normalBgColor = color;
        updateBackground();
    }

    public void setDisabledBgColor(int color) {
        this.disabledBgColor = color;
        updateBackground();
    }

    public void setSelectedBgColor(int color) {
        this.selectedBgColor = color;
        updateBackground();
    }

    public void setNormalTextColor(int color) {
        this.normalTextColor = color;
        updateBackground();
    }

    public void setDisabledTextColor(int color) {
        this.disabledTextColor = color;
        updateBackground();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
        updateBackground();
    }
}
