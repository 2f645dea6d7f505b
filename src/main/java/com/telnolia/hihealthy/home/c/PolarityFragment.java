/*
 * Shows the same polarization countdown as the activity inside a fragment, but refreshes by
 * polling instead of through a listener. init() starts the rotation and posts a runnable with no
 * delay. The runnable redraws the finish time and time left, then posts itself again every 10
 * seconds until hours and minutes both read zero. The run then stops the spin and raises the back
 * button to full opacity. onDestroyView removes any pending run so it cannot touch the binding
 * after the view is gone.
 */
package com.telnolia.hihealthy.home.c;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentPolarityBinding;
import com.telnolia.hihealthy.tools.MyHandler;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Date;

public class PolarityFragment extends BaseFragment {

    RotateAnimation mRotate;

    FragmentPolarityBinding mBinding;

    MyHandler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_polarity, container, false);
        View v = mBinding.getRoot();
        init();
        return v;
    }

    @Override
    public void init() {
        mBinding.setPresenter(new PolarityPresenter());
        //旋转动画
        mRotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lir = new LinearInterpolator();
        mRotate.setInterpolator(lir);
        mRotate.setDuration(3000);//设置动画持续周期
        mRotate.setRepeatCount(-1);//设置重复次数
        mRotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        mRotate.setStartOffset(10);//执行前的等待时间
        mBinding.iconProcess.setAnimation(mRotate);

        // A new handler is made on each init(); the runnable posted on it is the only thing it
        // schedules in this class.
        mHandler = new MyHandler(getActivity());
        // Delay 0 puts the first redraw on the handler's next pass instead of running it inline
        // during onCreateView.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String f = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time, "yyyy-MM-dd HH:mm:ss"), Config.polarityTime, "yyyy-MM-dd HH:mm:ss");
                String[] d = Tools.getDateDifference(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), f, "yyyy-MM-dd HH:mm:ss");
                mBinding.textTime.setText("预计" + Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time, "yyyy-MM-dd HH:mm:ss"), Config.polarityTime, "HH:mm") + "完成");
                mBinding.textRemainTime.setText("剩余\n" + d[1] + "小时" + d[2] + "分");
                if (Integer.valueOf(d[1]) == 0) {
                    mBinding.textRemainTime.setText("剩余\n" + d[2] + "分");
                }
                // Stops when both parts parse to zero, for example d[1] = "0" and d[2] = "0"; no
                // further run is posted, so the icon stays still.
                if (Integer.valueOf(d[1]) == 0 && Integer.valueOf(d[2]) == 0) {
                    mBinding.btnBack.setAlpha(1.0f);
                    mBinding.iconProcess.clearAnimation();
                } else {
                    // Posting this same runnable again keeps a single chain going; the shown
                    // minutes can lag the real time by up to 10 seconds.
                    mHandler.postDelayed(this, 10000L);
                }
            }
        }, 0);
    }

    @Override
    public void onDestroyView() {
        if (mHandler != null) {
            // A null token removes every pending callback and message on this handler, which ends
            // the 10-second chain.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public class PolarityPresenter {
        public void backClick(View view) {

        }
    }

}
