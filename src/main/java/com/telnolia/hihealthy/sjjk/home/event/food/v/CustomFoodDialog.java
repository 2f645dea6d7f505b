/*
 * Dialog fragment that collects a food name and an intake weight and hands both to a save
 * listener. onCreateView inflates the layout, filters the name field, wires the buttons and
 * attaches a watcher to the weight field. That watcher allows at most four digits before an
 * optional point and one after it, and rolls back to the last valid text when the integer part
 * grows too long. onStart fixes the window at 306 by 220 dp with a transparent background and
 * turns off cancelling, so only the two buttons close it. clearInputs and setDefaultValues touch
 * the fields only once the view exists.
 */
package com.telnolia.hihealthy.sjjk.home.event.food.v;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.telnolia.hihealthy.R;

public class CustomFoodDialog extends DialogFragment {
    private EditText etFoodName;
    private EditText etFoodWeight;
    private OnSaveClickListener onSaveClickListener;
    /**
     * Last weight text that passed the limits; restored when an edit makes the integer part longer
     * than four digits.
     */
    private String mPreviousText = "";

    /**
     * Receives trimmed, non-empty name and weight strings when Save is pressed.
     */
    public interface OnSaveClickListener {
        void onSave(String foodName, String foodWeight);
    }

    public void setOnSaveClickListener(OnSaveClickListener listener) {
        this.onSaveClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_food, container, false);

        // 初始化视图
        etFoodName = view.findViewById(R.id.edit_food_name);
        etFoodName.setFilters(new InputFilter[]{new EmojiFilter()});

        etFoodWeight = view.findViewById(R.id.edit_food_weight);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnSave = view.findViewById(R.id.btn_save);

        // 取消按钮点击事件
        btnCancel.setOnClickListener(v -> dismiss());

        // 保存按钮点击事件
        btnSave.setOnClickListener(v -> {
            // Both values are trimmed, so input of only spaces counts as empty; the name is
            // checked first, and the first empty field gets focus.
            String foodName = etFoodName.getText().toString().trim();
            String foodWeight = etFoodWeight.getText().toString().trim();

            if (TextUtils.isEmpty(foodName)) {
                Toast.makeText(getContext(), getString(R.string.enter_food_name_hint), Toast.LENGTH_SHORT).show();
                etFoodName.requestFocus();
            } else if (TextUtils.isEmpty(foodWeight)) {
                Toast.makeText(getContext(), getString(R.string.enter_intake_hint), Toast.LENGTH_SHORT).show();
                etFoodWeight.requestFocus();
            } else {
                // With no listener set, Save still closes the dialog after validation.
                if (onSaveClickListener != null) {
                    onSaveClickListener.onSave(foodName, foodWeight);
                }
                dismiss();
            }
        });

        etFoodWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 在文本变化之前保存原文本（用于回滚）
                if (mDepth == 0) {
                    // Edits made by applyLimits itself re-enter this watcher with mDepth above
                    // zero, so they do not overwrite the text saved before the user's edit.
                    mPreviousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 文本变化时不需要处理
            }

            // Nesting level of afterTextChanged; each change applyLimits makes to the Editable
            // fires the watcher again synchronously, so this is 1 in the outer call and 2 inside a
            // correction.
            private int mDepth = 0;

            @Override
            public void afterTextChanged(Editable s) {
                mDepth++;
                // The finally keeps the count balanced even if applyLimits throws.
                try {
                    applyLimits(s);
                } finally {
                    mDepth--;
                }
            }

            private void applyLimits(Editable s) {
                String text = s.toString();

                // 空文本无需处理
                if (text.isEmpty()) {
                    return;
                }

                // 第一步：不能以小数点开头，删除第一个小数点
                if (text.startsWith(".")) {
                    // ".5" becomes "5", and the nested callback then checks the shortened text.
                    s.replace(0, 1, "");
                    // 删除后需重新检测，等下一轮 afterTextChanged 触发
                    return;
                }

                // 第二步：只能有一个小数点，删除多余的小数点
                int firstDotIndex = text.indexOf(".");
                if (firstDotIndex != -1) {
                    int lastDotIndex = text.lastIndexOf(".");
                    if (lastDotIndex != firstDotIndex) {
                        // Only the last point is removed, so "1.2.3" becomes "1.23", and the
                        // nested pass then trims the decimals to "1.2".
                        s.delete(lastDotIndex, lastDotIndex + 1);
                        // 删除后需重新检测，等下一轮 afterTextChanged 触发
                        return;
                    } else {
                        // 小数点后只能 1 位
                        String decimalPart = text.substring(firstDotIndex + 1);
                        if (decimalPart.length() > 1) {
                            // Keeps one digit after the point: for "1.25" the point is at index 1,
                            // so everything from index 3 is cut, leaving "1.2".
                            s.delete(firstDotIndex + 2, s.length());
                            return;
                        }
                        // 第三步：小数点前最多 4 位
                        String integerPart = text.substring(0, firstDotIndex);
                        if (integerPart.length() > 4) {
                            // Here the whole text reverts instead of being trimmed: with "1234.5"
                            // shown, inserting a digit to make "12354.5" restores "1234.5".
                            s.replace(0, s.length(), mPreviousText);
                            return;
                        }
                    }
                } else {
                    // 无小数点，整数部分最多 4 位
                    if (text.length() > 4) {
                        // Typing a fifth digit into "1234" restores "1234", the text saved in
                        // beforeTextChanged before the edit.
                        s.replace(0, s.length(), mPreviousText);
                        return;
                    }
                }

                // 第四步：总长度不超过 6 位（最终兜底）
                if (text.length() > 6) {
                    s.delete(6, s.length());
                }

                // 更新 mPreviousText 为当前合法文本
                mPreviousText = s.toString();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 设置弹窗宽度和高度
            float density = getResources().getDisplayMetrics().density;
            // Converts dp to pixels with the screen density; at density 3.0 the window is 918 by
            // 660 pixels.
            int width = (int) (306 * density);  // 306dp
            int height = (int) (220 * density); // 220dp

            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
                // 设置背景透明
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // 禁止点击外部和按返回键关闭弹窗
            dialog.setCancelable(false);
            // With neither back nor an outside touch closing the dialog, it is left only by Cancel
            // or a valid Save.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature is requested here, before the fragment sets the dialog's content,
        // because window features must be requested before content is added.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // 移除默认的标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * 清空输入框
     */
    public void clearInputs() {
        // The fields are assigned in onCreateView, so before the view exists this does nothing.
        if (etFoodName != null) {
            etFoodName.setText("");
        }
        if (etFoodWeight != null) {
            etFoodWeight.setText("");
        }
    }

    /**
     * 设置默认值
     *
     * @param foodName 默认食材名
     * @param foodWeight 默认摄入量
     */
    public void setDefaultValues(String foodName, String foodWeight) {
        if (etFoodName != null && foodName != null) {
            etFoodName.setText(foodName);
        }
        if (etFoodWeight != null && foodWeight != null) {
            // A default weight passes through the weight watcher too, so a value such as "12.34"
            // is shown as "12.3".
            etFoodWeight.setText(foodWeight);
        }
    }
}
