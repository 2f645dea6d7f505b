package com.telnolia.hihealthy.sjjk.home.encyclopedia.v;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkaboutappBinding;

/**
 * About the app: the wearing and waterproof questions, each of which the presenter expands and
 * collapses.
 */
public class SJJKAboutAppActivity extends BaseActivity {

    ActivitySjjkaboutappBinding _binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkaboutapp);
        _binding.setPresenter(new Presenter());
        _binding.btnBack.setOnClickListener(v -> finish());
        init();
    }

    /**
     * Bound to the layout through setPresenter. As on the FAQ screen, the visibility of each
     * block's divider line is its expanded state, and the answers, arrow and question colour
     * follow it.
     */
    public class Presenter {
        public void wearClick(View view) {
            boolean expand = _binding.wearLine.getVisibility() == View.GONE;
            int visibility = expand ? View.VISIBLE : View.GONE;
            _binding.wearLine.setVisibility(visibility);
            _binding.wearAnswer1.setVisibility(visibility);
            _binding.wearAnswer2.setVisibility(visibility);
            _binding.wearAnswer3.setVisibility(visibility);
            _binding.wearImageUp.setImageResource(expand ? R.mipmap.icon_faq_up : R.mipmap.icon_faq_down);
            _binding.wearProblem.setTextColor(getResources().getColor(expand ? R.color.textblue2 : R.color.textblack2));
        }

        public void waterproofClick(View view) {
            boolean expand = _binding.waterProofLine.getVisibility() == View.GONE;
            int visibility = expand ? View.VISIBLE : View.GONE;
            _binding.waterProofLine.setVisibility(visibility);
            _binding.waterProofAnswer.setVisibility(visibility);
            _binding.waterProofImageUp.setImageResource(expand ? R.mipmap.icon_faq_up : R.mipmap.icon_faq_down);
            _binding.waterProofProblem.setTextColor(getResources().getColor(expand ? R.color.textblue2 : R.color.textblack2));
        }
    }
}
