/*
 * Shows a two-page pager, with glucose records on page 0 and health analysis on page 1, switched
 * by a left and a right tab button. A slider view moves to mark the chosen tab. The fragments are
 * created once in init, and the adapter hands out those same instances. Tab clicks restyle both
 * buttons and set the pager page, and the back view finishes the activity.
 */
package com.telnolia.hihealthy.home.c;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.BaseViewpager;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * CancelAdapt opts this activity out of the AutoSize library's screen adaptation.
 */
public class TodayDataActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.viewpager)
    BaseViewpager mViewpager;
    @BindView(R.id.view_slider)
    View mSlider;

    @BindView(R.id.btn_left)
    Button mBtnLeft;
    @BindView(R.id.btn_right)
    Button mBtnRight;

    List<Fragment> mFragmentArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_data);
        // init must follow binding, because it sets the adapter on the bound pager.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void init() {
        mFragmentArr = new ArrayList<Fragment>();
        mFragmentArr.add(new RecordGluFragment());
        mFragmentArr.add(new HealthAnalysisFragment());

        FragmentManager fm = getSupportFragmentManager();
        // getItem returns the stored instances by index, so positions 0 and 1 must match the tab
        // order used in onClick.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentArr.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentArr.size();
            }
        };
        mViewpager.setAdapter(mFragmentPagerAdapter);
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.back})
    public void onClick(View view){
        if (view.getId() == R.id.btn_left) {
            // Disabling the selected tab keeps it from being clicked again while it is active, and
            // the other tab is re-enabled.
            mBtnLeft.setEnabled(false);
            mBtnRight.setEnabled(true);
            mSlider.setTranslationX(0);
            mBtnLeft.setTextColor(getResources().getColor(R.color.textgreen));
            mBtnRight.setTextColor(getResources().getColor(R.color.textgray));

            mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            mViewpager.setCurrentItem(0);
        }else if (view.getId() == R.id.btn_right) {
            mBtnRight.setEnabled(false);
            mBtnLeft.setEnabled(true);
            // Example: tapping right shifts the slider by Tools.dpToPx(mContext, 110), sets right
            // to 24 dip green and left to 20 dip gray, and shows page 1. Tapping left sets the
            // slider back to 0 and reverses the styling for page 0.
            mSlider.setTranslationX(Tools.dpToPx(mContext, 110));
            mBtnRight.setTextColor(getResources().getColor(R.color.textgreen));
            mBtnLeft.setTextColor(getResources().getColor(R.color.textgray));

            mBtnRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            mBtnLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);

            mViewpager.setCurrentItem(1);
        }else if (view.getId() == R.id.back){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
