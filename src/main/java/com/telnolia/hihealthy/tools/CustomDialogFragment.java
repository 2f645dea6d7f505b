/*
 * Builds a rounded white dialog in code: a title, a scrolling body that holds either the risk
 * chart image or a message text, and a button that dismisses it. The fields title, message and
 * titleHidden are the only content state. applyContent copies them into the views; it runs from
 * both setters and at the end of onCreateView, and returns early while the views don't exist, so
 * before show() the setters only store values. The state goes into the instance-state bundle and
 * is read back in onCreate, so a recreated dialog shows the same content, and onStart sizes the
 * window.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;

/**
 * Help dialog of the single-day and many-day pages, built in code. Without setMessageText it
 * explains the risk assessment (title and the assessment chart, as on the interpret page).
 * setMessageText replaces that with a title and a message; setVis hides the title. Both may be
 * called before or after show(), since the views are only made once the dialog is shown.
 */
public class CustomDialogFragment extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE_HIDDEN = "titleHidden";

    private String title;
    private String message;
    private boolean titleHidden;

    private TextView titleText;
    private ImageView riskImage;
    private TextView messageText;

    public CustomDialogFragment() {
    }

    /**
     * Shows title and message in place of the default risk chart. A null message counts as empty.
     */
    public void setMessageText(String title, String msg) {
        this.title = title == null ? "" : title;
        // Null becomes "" on purpose: applyContent shows the chart only while message is null, so
        // after this call the message branch is taken even when msg was null.
        this.message = msg == null ? "" : msg;
        applyContent();
    }

    /**
     * Hides the title line.
     */
    public void setVis() {
        // Nothing in this class sets it back to false, and it is saved with the instance state, so
        // the title stays hidden after recreation too.
        titleHidden = true;
        applyContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; on recreation a null message read back keeps the
        // default chart mode.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            message = savedInstanceState.getString(KEY_MESSAGE);
            titleHidden = savedInstanceState.getBoolean(KEY_TITLE_HIDDEN);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null title or message is stored as null, so the chart-versus-message choice survives
        // recreation unchanged.
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_MESSAGE, message);
        outState.putBoolean(KEY_TITLE_HIDDEN, titleHidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = requireContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Values are in dp and converted to pixels, e.g. at density 2.0 dp(20) is 40 px; the
        // bottom padding is smaller because the button has its own vertical padding.
        root.setPadding(dp(20), dp(20), dp(20), dp(8));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        // The rounded corners only show because onStart makes the window background transparent.
        root.setBackground(bg);

        // 标题
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#151515"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        root.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 内容：风险评估图或说明文字
        ScrollView scroll = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so the image and the text both go inside this
        // vertical layout.
        scroll.addView(body);

        riskImage = new ImageView(context);
        riskImage.setAdjustViewBounds(true);
        riskImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.topMargin = dp(12);
        body.addView(riskImage, imageParams);

        messageText = new TextView(context);
        messageText.setTextColor(Color.parseColor("#666666"));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Adds 4 dp between lines with a multiplier of 1, so line height grows by a fixed amount.
        messageText.setLineSpacing(dp(4), 1f);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = dp(12);
        body.addView(messageText, messageParams);

        // Height 0 with weight 1 gives the scroll view only the height left after the title and
        // the button.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        scrollParams.weight = 1;
        // Weighted, so a long text scrolls and the button stays on screen.
        root.addView(scroll, scrollParams);

        // 我知道了
        TextView button = new TextView(context);
        button.setText(R.string.acknowledge);
        button.setTextColor(Color.parseColor("#2780FF"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = dp(8);
        root.addView(button, buttonParams);

        // Values set before show() had no views to fill; this applies them now that the views
        // exist.
        applyContent();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment isn't shown as a dialog, leaving no window to size.
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window != null) {
            // 去掉默认边框，宽度为屏幕的 85%
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Truncated to int, e.g. a 1080 px wide screen gives 918 px; the height still wraps
            // the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the views makes applyContent's null check skip them until a new view is made,
        // and lets the old views be freed.
        titleText = null;
        riskImage = null;
        messageText = null;
    }

    private void applyContent() {
        // isAdded is checked because getString and the resources need an attached fragment.
        if (titleText == null || !isAdded()) return;
        if (message == null) {
            // 默认：血糖风险评估说明
            titleText.setText(getString(R.string.glucose_risk_assessment_meaning, ""));
            // SJJKConfig.isMg chooses between the two chart variants; Tools.isEn then chooses the
            // English or the default image of that variant.
            if (SJJKConfig.getInstance().isMg()) {
                riskImage.setImageResource(Tools.isEn() ? R.mipmap.icon_assessment_mg_en : R.mipmap.icon_assessment_mg);
            } else {
                riskImage.setImageResource(Tools.isEn() ? R.mipmap.icon_assessment_en : R.mipmap.icon_assessment);
            }
            riskImage.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);
        } else {
            titleText.setText(title);
            messageText.setText(message);
            riskImage.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
        }
        // Runs after either branch, so setVis hides the title in chart mode and in message mode
        // alike.
        titleText.setVisibility(titleHidden ? View.GONE : View.VISIBLE);
    }

    private int dp(float value) {
        // The result is truncated, e.g. dp(4) at density 2.625 is 10.5 and becomes 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
