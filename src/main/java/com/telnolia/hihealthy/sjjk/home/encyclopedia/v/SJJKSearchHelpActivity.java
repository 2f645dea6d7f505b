/*
 * Builds a help screen of six expandable FAQ questions with a search box that filters them. The
 * layout's click handlers go to the inner Presenter, which opens or closes one question's answer
 * views each time. When the search text changes, the watcher calls filterFaq, which matches each
 * registered FaqItem's title resource, sorts the matches, and either rebuilds the list in
 * layoutSearch or shows the empty state. Several answer texts are built as spans at startup: one
 * gets a link to customer service, and three get a colored dot and threshold values read from
 * SJJKConfig.
 */
package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjksearchhelpappBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.m.FaqItem;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKCustomerServiceActivity;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SJJKSearchHelpActivity extends BaseActivity {
    /**
     * Data binding for the layout. It is set in onCreate before init runs, and every other method
     * reads views through it.
     */
    ActivitySjjksearchhelpappBinding _binding;

    /**
     * The container that filterFaq and the reset methods rebuild. It is assigned in initFaqItems,
     * so it is null until init has reached that call.
     */
    private LinearLayout faqParent;
    /**
     * One entry per question, in registration order. That order numbers the full list and breaks
     * ties in the search sort.
     */
    private final List<FaqItem> faqItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjksearchhelpapp);
        // The layout binds its question click handlers to this Presenter, so the toggles in the
        // inner class only work once it is set.
        _binding.setPresenter(new Presenter());

        _binding.btnBack.setOnClickListener(v -> finish());

        init();
    }

    @Override
    public void init() {
        // The base init runs first. The rest depends only on the binding, which onCreate has
        // already inflated.
        super.init();


        // Each title resource takes its list number as a format argument. These numbers fit the
        // full list, and applyFaqResult replaces them with the position in a filtered result.
        _binding.forCrowdProblem.setText(getString(R.string.faq_cgm_target_users, "1. "));
        _binding.wearProblem.setText(getString(R.string.faq_wearing_tutorial, "2. "));
        _binding.waterProofProblem.setText(getString(R.string.faq_waterproof, "3. "));
        _binding.wearProblem1.setText(getString(R.string.faq_bluetooth_disconnect, "4. "));
        _binding.waterProofProblem1.setText(getString(R.string.faq_sensor_abnormal, "5. "));
        _binding.wearProblem5.setText(getString(R.string.glucose_risk_assessment_meaning, "6. "));

        // These span builders only restyle answer text that the layout has already loaded, so they
        // run before searching can begin.
        initText();
        initTirText();
        initTarText();
        initTbrText();

        // This must come before the watcher is added, because filterFaq and showEmptyPage use
        // faqParent, which is assigned here.
        initFaqItems();
        _binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The query is trimmed, so text made only of spaces counts as empty and shows the
                // empty page instead of matching every title.
                String query = s.toString().trim();
                if (TextUtils.isEmpty(query)) {
                    // Clearing the box empties the list and shows the empty state. It does not
                    // restore the full list.
                    showEmptyPage();
                } else {
                    filterFaq(query);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void filterFaq(String query) {
        // Matching ignores case: the query and each title are lowercased with the default locale
        // before the substring test.
        String q = query.toLowerCase();
        List<FaqItem> result = new ArrayList<>();
        for (FaqItem item : faqItems) {
            // The unformatted resource text is searched, not the numbered text shown in the
            // TextView.
            String title = getString(item.titleRes).toLowerCase();
            if (title.contains(q)) {
                result.add(item);
            }
        }
        // Titles where the keyword appears earlier come first
        Collections.sort(
                result, (a, b) -> {
                    // Each compared title is fetched and lowercased again. Every item here
                    // contains q, so indexOf is never -1 and the difference cannot overflow.
                    String at = getString(a.titleRes).toLowerCase();
                    String bt = getString(b.titleRes).toLowerCase();
                    // Example: if q sits at index 0 in one title and at index 7 in another, the
                    // result is -7, so the first title sorts ahead. Collections.sort is stable, so
                    // titles with equal indexes keep their faqItems order.
                    return at.indexOf(q) - bt.indexOf(q);
                }
        );
        if (result.isEmpty()) {
            showEmptyPage();
        } else {
            // The list is rebuilt before the empty image and title are hidden, so the result and
            // the empty state never show together.
            applyFaqResult(result);
            _binding.emptyImage.setVisibility(View.GONE);
            _binding.emptyTitle.setVisibility(View.GONE);
        }
    }

    private void showEmptyPage() {
        // Detaches every question container. The FaqItem entries still hold them, so they can be
        // added back later.
        faqParent.removeAllViews();
        _binding.emptyImage.setVisibility(View.VISIBLE);
        _binding.emptyTitle.setVisibility(View.VISIBLE);
    }

    private void applyFaqResult(List<FaqItem> result) {
        // Containers must be detached before being added again, since addView rejects a view that
        // already has a parent.
        faqParent.removeAllViews();
        for (int i = 0; i < result.size(); i++) {
            FaqItem item = result.get(i);
            // Numbers questions by their place in the result. Two matches become "1. " and "2. "
            // whatever their numbers in the full list.
            item.questionTv.setText(
                    getString(item.titleRes, (i + 1) + ". ")
            );
            item.container.setVisibility(View.VISIBLE);
            faqParent.addView(item.container);
        }
    }

    private void resetFaq() {
        faqParent.removeAllViews();
        // Rebuilds the full list in registration order and renumbers each title from 1 to the size
        // of faqItems.
        for (int i = 0; i < faqItems.size(); i++) {
            FaqItem item = faqItems.get(i);
            item.questionTv.setText(
                    getString(item.titleRes, (i + 1) + ". ")
            );
            item.container.setVisibility(View.VISIBLE);
            faqParent.addView(item.container);
        }
    }

    /**
     * Ties one question's container, its question TextView and its title resource into an entry
     * for search.
     */
    private void addFaq(View container, TextView questionTv, int titleRes) {
        FaqItem item = new FaqItem();
        item.container = container;
        item.questionTv = questionTv;
        item.titleRes = titleRes;
        faqItems.add(item);
    }

    private void initFaqItems() {
        faqParent = _binding.layoutSearch;
        // The order here sets each question's place in the full list and its tie-break order when
        // results are sorted.
        addFaq(_binding.forCrowdCon, _binding.forCrowdProblem, R.string.faq_cgm_target_users);
        addFaq(_binding.wearCon, _binding.wearProblem, R.string.faq_wearing_tutorial);
        addFaq(_binding.waterProofCon, _binding.waterProofProblem, R.string.faq_waterproof);
        addFaq(_binding.wearCon1, _binding.wearProblem1, R.string.faq_bluetooth_disconnect);
        addFaq(_binding.waterProofCon1, _binding.waterProofProblem1, R.string.faq_sensor_abnormal);
        addFaq(_binding.wearCon5, _binding.wearProblem5, R.string.glucose_risk_assessment_meaning);
    }


    /**
     * Each handler toggles one question. Its open state is not stored: it is read from whether
     * that question's divider is GONE.
     */
    public class Presenter {

        public void forCrowdClick(View view) {
            // When the divider is hidden, the question opens: the answer shows, the arrow points
            // up, and the question text turns blue. Otherwise each of these is reversed.
            if (_binding.line.getVisibility() == View.GONE) {
                _binding.line.setVisibility(View.VISIBLE);
                _binding.forCrowdAnswer.setVisibility(View.VISIBLE);
                _binding.imageUp.setImageResource(R.mipmap.icon_faq_up);
                _binding.forCrowdProblem.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.line.setVisibility(View.GONE);
                _binding.forCrowdAnswer.setVisibility(View.GONE);
                _binding.imageUp.setImageResource(R.mipmap.icon_faq_down);
                _binding.forCrowdProblem.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
        public void wearClick(View view) {
            if (_binding.wearLine.getVisibility() == View.GONE) {
                _binding.wearLine.setVisibility(View.VISIBLE);
                _binding.wearAnswer2.setVisibility(View.VISIBLE);
                _binding.wearImageUp.setImageResource(R.mipmap.icon_faq_up);
                _binding.wearProblem.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.wearLine.setVisibility(View.GONE);
                _binding.wearAnswer2.setVisibility(View.GONE);
                _binding.wearImageUp.setImageResource(R.mipmap.icon_faq_down);
                _binding.wearProblem.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
        public void waterproofClick(View view) {
            if (_binding.waterProofLine.getVisibility() == View.GONE) {
                _binding.waterProofLine.setVisibility(View.VISIBLE);
                _binding.waterProofAnswer.setVisibility(View.VISIBLE);
                _binding.waterProofImageUp.setImageResource(R.mipmap.icon_faq_up);
                _binding.waterProofProblem.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.waterProofLine.setVisibility(View.GONE);
                _binding.waterProofAnswer.setVisibility(View.GONE);
                _binding.waterProofImageUp.setImageResource(R.mipmap.icon_faq_down);
                _binding.waterProofProblem.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }

        /**
         * Question 6 shows or hides five answer views and indexRe together, so all of them always
         * share one state.
         */
        public void wearDetailsClick(View view) {
            // The expanded state is read from wearLine5, this question's own divider.
            if (_binding.wearLine5.getVisibility() == View.GONE) {
                _binding.wearLine5.setVisibility(View.VISIBLE);
                _binding.wearAnswer5.setVisibility(View.VISIBLE);
                _binding.wearAnswer6.setVisibility(View.VISIBLE);
                _binding.wearAnswer7.setVisibility(View.VISIBLE);
                _binding.wearAnswer8.setVisibility(View.VISIBLE);
                _binding.wearAnswer9.setVisibility(View.VISIBLE);
                _binding.indexRe.setVisibility(View.VISIBLE);
                _binding.wearImageUp5.setImageResource(R.mipmap.icon_faq_up);
                _binding.wearProblem5.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.wearLine5.setVisibility(View.GONE);
                _binding.wearAnswer5.setVisibility(View.GONE);
                _binding.wearAnswer6.setVisibility(View.GONE);
                _binding.wearAnswer7.setVisibility(View.GONE);
                _binding.wearAnswer8.setVisibility(View.GONE);
                _binding.wearAnswer9.setVisibility(View.GONE);
                _binding.indexRe.setVisibility(View.GONE);
                _binding.wearImageUp5.setImageResource(R.mipmap.icon_faq_down);
                _binding.wearProblem5.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
        /**
         * Question 4 has three answer views, and they change visibility together with divider
         * wearLine1.
         */
        public void wearClick1(View view) {
            if (_binding.wearLine1.getVisibility() == View.GONE) {
                _binding.wearLine1.setVisibility(View.VISIBLE);
                _binding.wearAnswer1.setVisibility(View.VISIBLE);
                _binding.wearAnswer3.setVisibility(View.VISIBLE);
                _binding.wearAnswer4.setVisibility(View.VISIBLE);
                _binding.wearImageUp1.setImageResource(R.mipmap.icon_faq_up);
                _binding.wearProblem1.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.wearLine1.setVisibility(View.GONE);
                _binding.wearAnswer1.setVisibility(View.GONE);
                _binding.wearAnswer3.setVisibility(View.GONE);
                _binding.wearAnswer4.setVisibility(View.GONE);
                _binding.wearImageUp1.setImageResource(R.mipmap.icon_faq_down);
                _binding.wearProblem1.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
        public void waterproofClick1(View view) {
            if (_binding.waterProofLine1.getVisibility() == View.GONE) {
                _binding.waterProofLine1.setVisibility(View.VISIBLE);
                _binding.waterProofAnswer1.setVisibility(View.VISIBLE);
                _binding.waterProofImageUp1.setImageResource(R.mipmap.icon_faq_up);
                _binding.waterProofProblem1.setTextColor(getResources().getColor(R.color.textblue2));
            } else {
                _binding.waterProofLine1.setVisibility(View.GONE);
                _binding.waterProofAnswer1.setVisibility(View.GONE);
                _binding.waterProofImageUp1.setImageResource(R.mipmap.icon_faq_down);
                _binding.waterProofProblem1.setTextColor(getResources().getColor(R.color.textblack2));
            }
        }
    }

    /**
     * Makes the customer service phrase in the answer text a clickable link
     */
    private void initText() {
        try {
            // The span is built over the answer text already in the layout, so only the text from
            // the resources is styled.
            SpannableString ss = new SpannableString(_binding.waterProofAnswer1.getText().toString());

            // Only the first occurrence of the customer-service phrase is styled. If the phrase is
            // missing, start is -1, setSpan throws, and the catch leaves the text plain.
            int start = _binding.waterProofAnswer1.getText().toString().indexOf(mContext.getString(R.string.transfer_to_customer_service));
            // end is one past the phrase. For example, a 4-character phrase found at index 10
            // gives the range 10 to 14.
            int end = start + mContext.getString(R.string.transfer_to_customer_service).length();

            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textblue2)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Which branch runs depends only on Tools.isEn. When it returns false, the
                    // customer service screen opens. When it returns true, a notice dialog opens
                    // instead.
                    if(!Tools.isEn()){
                        startActivity(new Intent(SJJKSearchHelpActivity.this, SJJKCustomerServiceActivity.class));
                    } else {
                            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                                    .title(mContext.getString(R.string.warm_tips))
                                    .titleColorRes(R.color.textblack2)
                                    .content(mContext.getString(R.string.not_connect_backend))
                                    .contentColorRes(R.color.textblack2)
                                    .negativeText(mContext.getString(R.string.confirm))
                                    .negativeColorRes(R.color.textblack2)
                                    .show();
                            // Both action buttons are set to show their labels in the case given,
                            // not in all capitals.
                            dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                            dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                    }

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The default link styling is applied first. Its underline and link color are
                    // then replaced, and bgColor 0 removes any background behind the phrase.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.textblue2));
                    ds.bgColor = 0;
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            _binding.waterProofAnswer1.setText(ss);
            // A ClickableSpan only gets taps when the TextView uses a link movement method, so
            // without this line the phrase would be colored but not clickable.
            _binding.waterProofAnswer1.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTirText() {
        // The definition is formatted with the TBR and TAR limits and the unit from SJJKConfig, in
        // the order the string resource expects.
        String text = mContext.getString(R.string.tir_definition,
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getTar(),
                SJJKConfig.getInstance().getUnit());
        // The leading bullet character and its space reserve index 0, which the ImageSpan then
        // covers with a dot.
        SpannableStringBuilder ssb = new SpannableStringBuilder("• " + text);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // 10dp is converted to pixels for this display. At density 3.0 that is 30px, and the 1.5dp
        // stroke becomes 4.5, which is truncated to 4px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer6.getResources().getDisplayMetrics());

        drawable.setSize(size, size);
        drawable.setColor(Color.parseColor("#00B050"));
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer6.getResources().getDisplayMetrics()), Color.WHITE);
        // ImageSpan lays out the drawable by its bounds, so the bounds are set to match the size
        // set above.
        drawable.setBounds(0, 0, size, size);

        // Replace the leading bullet with a colored dot
        ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        _binding.wearAnswer6.setText(ssb);
    }

    private void initTarText() {
        // The arguments are the TAR limit, the unit, the second TAR limit, and the unit again, so
        // the unit appears after each value.
        String text = mContext.getString(R.string.tar_definition,
                SJJKConfig.getInstance().getTar(),
                SJJKConfig.getInstance().getUnit(),
                SJJKConfig.getInstance().getTar2(),
                SJJKConfig.getInstance().getUnit());
        SpannableStringBuilder ssb = new SpannableStringBuilder("• " + text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer7.getResources().getDisplayMetrics());
        drawable.setSize(size, size);
        drawable.setColor(Color.parseColor("#FFE015"));
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer7.getResources().getDisplayMetrics()), Color.WHITE);

        drawable.setBounds(0, 0, size, size);
        // Only the bullet at index 0 is covered, so the definition text keeps its normal styling.
        ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _binding.wearAnswer7.setText(ssb);
    }

    private void initTbrText() {
        // This mirrors initTarText with the TBR limits from SJJKConfig and a different dot color,
        // written into wearAnswer8.
        String text = mContext.getString(R.string.tbr_definition,
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getUnit(),
                SJJKConfig.getInstance().getTbr2(),
                SJJKConfig.getInstance().getUnit());
        SpannableStringBuilder ssb = new SpannableStringBuilder("• " + text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, _binding.wearAnswer8.getResources().getDisplayMetrics());
        drawable.setSize(size, size);
        drawable.setColor(Color.parseColor("#F6292E"));
        drawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, _binding.wearAnswer8.getResources().getDisplayMetrics()), Color.WHITE);

        drawable.setBounds(0, 0, size, size);
        // The dot replaces the bullet over the range 0 to 1, as in the other two methods.
        ssb.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        _binding.wearAnswer8.setText(ssb);
    }
}
