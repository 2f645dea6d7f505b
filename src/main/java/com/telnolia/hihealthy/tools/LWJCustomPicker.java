/*
 * Shows a single scroll wheel of strings in a bottom sheet and reports the row the user confirms.
 * Every showContentPicker overload ends in showPicck, which creates the view, fills the wheel
 * through setContentList and wires the cancel, confirm and value-change handlers. The value-change
 * handler keeps selectedIndex in step with the wheel, and confirm reads it back through
 * getSelectedContent.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.telnolia.hihealthy.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class LWJCustomPicker extends LinearLayout {
    private NumberPicker contentPicker;
    private Button cancelButton;
    private Button confirmButton;

    private List<String> contentList; // 内容列表
    /**
     * Index into contentList of the row last set or scrolled to, written by setContentList and by
     * the wheel handler set in showPicck.
     */
    private int selectedIndex = 0; // 当前选择的选项索引

    public LWJCustomPicker(Context context) {
        super(context);
        init(context);
    }

    public LWJCustomPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LWJCustomPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 加载布局
        inflate(context, R.layout.lwj_custom_picker, this);

        // 初始化控件
        contentPicker = findViewById(R.id.content_picker);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        // 设置滑轮选择器的基本配置
        contentPicker.setMinValue(0);
        contentPicker.setMaxValue(0);
    }

    // 设置内容列表
    public void setContentList(List<String> contentList, int range) {
        // range is the initially selected index; the wheel brings one outside 0..size-1 (such as
        // -1) to a row it shows, and selectedIndex takes that row. With a null or empty list,
        // selectedIndex keeps its old value but getSelectedContent returns "".
        this.contentList = contentList;
        // 更新滑轮选择器的显示值
        if (contentList != null && !contentList.isEmpty()) {
            // The wheel's values are the list indices 0..size-1, with the strings laid over them
            // as labels, so a wheel value is directly an index into contentList.
            String[] contentArray = contentList.toArray(new String[0]);
            contentPicker.setMinValue(0);
            contentPicker.setMaxValue(contentArray.length - 1);
            contentPicker.setDisplayedValues(contentArray);
            contentPicker.setValue(range);
            selectedIndex=contentPicker.getValue();
        } else {
            // 如果列表为空，重置选择器
            contentPicker.setMinValue(0);
            contentPicker.setMaxValue(0);
            contentPicker.setDisplayedValues(null);
        }
        // Wrapping is turned off after the range is set, so the first and last rows are hard
        // stops.
        contentPicker.setWrapSelectorWheel(false);
        setNumberPickerNonEditable(contentPicker);
    }


    // 设置 NumberPicker 不可编辑的方法
    private void setNumberPickerNonEditable(NumberPicker numberPicker) {
        // Blocks focus from reaching the wheel's inner text field, so its text cannot be focused
        // and typed into. The wheel stays clickable for taps and scrolling.
        numberPicker.setFocusable(false);
        numberPicker.setFocusableInTouchMode(false);
        numberPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setClickable(true);
    }

    // 获取当前选择的内容
    public String getSelectedContent() {
        // A null list, or an index at or past the list's size, gives an empty string rather than
        // an exception.
        if (contentList != null && selectedIndex < contentList.size()) {
            return contentList.get(selectedIndex);
        }
        return ""; // 如果没有选中则返回空字符串
    }

    /**
     * Opens with the first row selected.
     */
    public static void showContentPicker(Context context, List<String> contentList, OnContentSelectedListener listener) {
        showContentPicker(context, contentList, 0, listener);
    }

    /**
     * Same as the overload below with the arguments in another order; range is the initial row.
     */
    public static void showContentPicker(int range,Context context, List<String> contentList, OnContentSelectedListener listener) {
        showContentPicker(context, contentList, range, listener);
    }

    public static void showContentPicker(Context context, List<String> contentList, int range, OnContentSelectedListener listener) {

        showPicck(context, contentList, range, listener);

    }

    /**
     * listener must be non-null, because confirm calls it without a check.
     */
    public static void showPicck(Context context, List<String> contentList, int range, OnContentSelectedListener listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        LWJCustomPicker contentPickerView = new LWJCustomPicker(context);
        bottomSheetDialog.setContentView(contentPickerView);

        // 设置滑轮选择器的内容列表
        contentPickerView.setContentList(contentList, range);

        // 取消按钮的点击事件
        contentPickerView.cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());

        // 确认按钮的点击事件
        contentPickerView.confirmButton.setOnClickListener(v -> {
            String selectedContent = contentPickerView.getSelectedContent();
            // Called only on confirm; cancelling or dismissing the sheet another way reports
            // nothing.
            listener.onContentSelected(selectedContent); // 通过回调返回选择的内容
            bottomSheetDialog.dismiss();
        });

        // 处理滑轮选择器的值改变事件
        contentPickerView.contentPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // Scrolling only takes effect through this handler; without it, confirm would always
            // return the initial row.
            contentPickerView.selectedIndex = newVal; // 更新当前选择的索引
        });

        bottomSheetDialog.show();
    }

    public interface OnContentSelectedListener {
        void onContentSelected(String selectedContent);
    }
}
