/*
 * A bottom-sheet ruler picker. The view inflates its layout into itself and keeps references to
 * two buttons and a ruler. showContentPicker builds a fresh view inside a new non-swipeable
 * dialog, sets up the ruler and shows it.
 */
package com.telnolia.hihealthy.sjjk.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.user.v.SJJKUserRulerBottomView;
import com.telnolia.hihealthy.tools.LWJRulerView;

public class SelectRulerBottomView extends LinearLayout {

    private Button cancelButton;
    private Button confirmButton;
    private LWJRulerView rulerView;

    public SelectRulerBottomView(Context context) {
        super(context);
        init(context);
    }

    public SelectRulerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectRulerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the view works from code and from XML. The layout must
     * contain cancel_button, confirm_button and ruler.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_sjjk_user_ruler_bottom_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        rulerView = findViewById(R.id.ruler);
    }

    /**
     * Confirm passes the ruler's current value to listener and then dismisses; cancel only
     * dismisses. listener must be non-null when confirm is tapped. It is typed with
     * SJJKUserRulerBottomView's interface, not the nested one declared below, which is a separate
     * type.
     */
    public static void showContentPicker(Context context, float selectedBeginValue, float tickValueGap, float maxValue, float minValue, SJJKUserRulerBottomView.OnContentSelectedListener listener) {
        NonSwipeableBottomSheetDialog dialog = new NonSwipeableBottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        SelectRulerBottomView contentView = new SelectRulerBottomView(context);
        dialog.setContentView(contentView);

        // 取消按钮点击事件
        contentView.cancelButton.setOnClickListener(v -> dialog.dismiss());

        // 确定按钮点击事件：回传刻度尺当前选中的值
        contentView.confirmButton.setOnClickListener(v -> {
            listener.onContentSelected(contentView.rulerView.getselectedValue());
            dialog.dismiss();
        });

        contentView.rulerView.setRange(minValue,maxValue);
        contentView.rulerView.setTickValueGap(tickValueGap);
        contentView.rulerView.setSelectedValue(selectedBeginValue);

        // 显示弹窗
        dialog.show();
    }

    public interface OnContentSelectedListener {
        void onContentSelected(float selectedContent);
    }
}
