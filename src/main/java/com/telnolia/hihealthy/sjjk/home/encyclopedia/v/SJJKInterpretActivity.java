/*
 * Displays an explanatory screen made of one collapsible question-and-answer block. onCreate binds
 * the layout, wires the back button and Presenter, fills the question heading, and then calls
 * init, which must run after the binding exists. init picks a reference image by unit setting and
 * language, then builds three bulleted paragraphs from the thresholds and unit read from the
 * SJJKConfig singleton. Presenter opens or closes the answer views together, using wearLine's
 * visibility as the only record of the current state.
 */
package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkinterpretBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.tools.Tools;

public class SJJKInterpretActivity extends BaseActivity {

    /**
     * Assigned in onCreate and read by init, the three text builders and Presenter, so none of
     * them may run before setContentView returns.
     */
    ActivitySjjkinterpretBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkinterpret);
        _binding.setPresenter(new Presenter());
        _binding.btnBack.setOnClickListener(v -> {
            finish();
        });
        // The argument is placed into the string resource's format placeholder, so the heading
        // shows the numbering prefix "1. " in whichever language is loaded.
        _binding.wearProblem.setText(getString(R.string.glucose_risk_assessment_meaning, "1. "));
        init();
    }

    @Override
    public void init() {
        super.init();
        // Two flags give four image choices; for example, an mg unit setting with English selected
        // gives icon_assessment_mg_en, and neither flag set gives icon_assessment.
        if(SJJKConfig.getInstance().isMg()){
            _binding.indexRe.setImageResource(Tools.isEn()?R.mipmap.icon_assessment_mg_en:R.mipmap.icon_assessment_mg);
        }else {
            _binding.indexRe.setImageResource(Tools.isEn()?R.mipmap.icon_assessment_en:R.mipmap.icon_assessment);
        }
        initTirText();
        initTarText();
        initTbrText();
    }

    private void initTirText(){
        // Arguments fill the resource's placeholders in order (Tbr, then Tar, then unit), so a
        // translated string must keep that placeholder order.
        String text2 = mContext.getString(R.string.tir_definition,SJJKConfig.getInstance().getTbr(),SJJKConfig.getInstance().getTar(),SJJKConfig.getInstance().getUnit());
        // The bullet character at index 0 is only a slot that the image span below covers, and the
        // space after it keeps a gap before the text.
        SpannableStringBuilder style2 = new SpannableStringBuilder("\u2022 " + text2);
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.OVAL);
        // Converts 10dp to pixels and truncates; at density 2.0 the dot is 20px across, and at 1.5
        // it is 15px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer2.getResources().getDisplayMetrics());
        drawable2.setSize(size, size);
        drawable2.setColor(Color.parseColor("#00B050"));
        // At density 1.5, 1.5dp gives 2.25 and truncates to a 2px white ring around the fill.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer2.getResources().getDisplayMetrics());
        drawable2.setStroke(strokeWidth, 0xFFFFFFFF);
        // ImageSpan sizes and places the drawable by its bounds, so without this call the dot
        // would have zero size and not appear.
        drawable2.setBounds(0, 0, size, size);
        ImageSpan imageSpan2 = new ImageSpan(drawable2, DynamicDrawableSpan.ALIGN_CENTER);
        // Span 0..1 covers only the bullet character, and the exclusive flags stop the span
        // spreading over text inserted at either edge.
        style2.setSpan(imageSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _binding.wearAnswer2.setText(style2);
    }

    private void initTarText(){
        // The unit is passed twice because the resource has two threshold values, Tar and Tar2,
        // each followed by its own unit placeholder.
        String text3 = mContext.getString(R.string.tar_definition,SJJKConfig.getInstance().getTar(),SJJKConfig.getInstance().getUnit(),SJJKConfig.getInstance().getTar2(),SJJKConfig.getInstance().getUnit());
        SpannableStringBuilder style3 = new SpannableStringBuilder("\u2022 " + text3);
        GradientDrawable drawable3 = new GradientDrawable();
        drawable3.setShape(GradientDrawable.OVAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer3.getResources().getDisplayMetrics());
        drawable3.setSize(size, size);
        // Builds the same dot as the first paragraph and differs only in fill colour, so each
        // threshold band gets its own marker.
        drawable3.setColor(Color.parseColor("#FFE015"));
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer3.getResources().getDisplayMetrics());
        drawable3.setStroke(strokeWidth, 0xFFFFFFFF);
        drawable3.setBounds(0, 0, size, size);
        ImageSpan imageSpan3 = new ImageSpan(drawable3, DynamicDrawableSpan.ALIGN_CENTER);
        style3.setSpan(imageSpan3, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _binding.wearAnswer3.setText(style3);
    }

    private void initTbrText(){
        // Same pattern as the Tar text, with Tbr and Tbr2 each followed by the unit.
        String text4 = mContext.getString(R.string.tbr_definition,SJJKConfig.getInstance().getTbr(),SJJKConfig.getInstance().getUnit(),SJJKConfig.getInstance().getTbr2(),SJJKConfig.getInstance().getUnit());
        SpannableStringBuilder style4 = new SpannableStringBuilder("\u2022 " + text4);
        GradientDrawable drawable4 = new GradientDrawable();
        drawable4.setShape(GradientDrawable.OVAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer4.getResources().getDisplayMetrics());
        drawable4.setSize(size, size);
        drawable4.setColor(Color.parseColor("#F6292E"));
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer4.getResources().getDisplayMetrics());
        drawable4.setStroke(strokeWidth, 0xFFFFFFFF);
        drawable4.setBounds(0, 0, size, size);
        ImageSpan imageSpan4 = new ImageSpan(drawable4, DynamicDrawableSpan.ALIGN_CENTER);
        style4.setSpan(imageSpan4, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _binding.wearAnswer4.setText(style4);
    }

    public class Presenter{
        /**
         * Collapsed is read as wearLine being GONE, so every view in the block must change in
         * step, or the next click will read the state wrongly.
         */
        public void wearDetailsClick(View view){
            if(_binding.wearLine.getVisibility() == View.GONE){
                _binding.wearLine.setVisibility(View.VISIBLE);
                _binding.wearAnswer1.setVisibility(View.VISIBLE);
                _binding.wearAnswer2.setVisibility(View.VISIBLE);
                _binding.wearAnswer3.setVisibility(View.VISIBLE);
                _binding.wearAnswer4.setVisibility(View.VISIBLE);
                _binding.wearAnswer5.setVisibility(View.VISIBLE);
                _binding.indexRe.setVisibility(View.VISIBLE);
                // The arrow icon and the heading colour also mark the expanded state.
                _binding.wearImageUp.setImageResource(R.mipmap.icon_faq_up);
                _binding.wearProblem.setTextColor(getResources().getColor(R.color.textblue2));
            }else {
                // Collapses the block by reversing each change of the expand branch.
                _binding.wearLine.setVisibility(View.GONE);
                _binding.wearAnswer1.setVisibility(View.GONE);
                _binding.wearAnswer2.setVisibility(View.GONE);
                _binding.wearAnswer3.setVisibility(View.GONE);
                _binding.wearAnswer4.setVisibility(View.GONE);
                _binding.wearAnswer5.setVisibility(View.GONE);
                _binding.indexRe.setVisibility(View.GONE);
                _binding.wearImageUp.setImageResource(R.mipmap.icon_faq_down);
                _binding.wearProblem.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
    }
}
