/*
 * Shows sensor polarization progress with a spinning icon, the expected finish time and the time
 * left. init() sets the data-binding presenter, starts the rotation and installs a listener on the
 * PolarityTool singleton. The tool calls onTick to redraw the times and onFinish to return to
 * MainActivity. The hardware back key is swallowed, so the screen closes only through backClick or
 * onFinish, and onDestroy removes the listener only if it is still this activity's own.
 */
package com.telnolia.hihealthy.home.c;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityPolarityBinding;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Date;

public class PolarityActivity extends BaseActivity {
    RotateAnimation mRotate;

    ActivityPolarityBinding mBinding;

    int mTimeCount = 5;

    /**
     * Holds the installed listener so onDestroy can check by identity whether the singleton still
     * points at it.
     */
    PolarityTool.PolarityInterface mPolarityInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_polarity);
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

        // Assigning replaces any earlier listener on the singleton. The tool then refers to this
        // activity until it is replaced or this activity is destroyed.
        PolarityTool.getInstance().polarityInterface = mPolarityInterface = new PolarityTool.PolarityInterface() {

            @Override
            public void onTick(int second) {
                // f is polarization_time plus the polarization minutes, and the same time is shown
                // as the expected finish. d[1] and d[2] are read as hours and
                // minutes.
                String f = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time, "yyyy-MM-dd HH:mm:ss"), Config.polarityTime, "yyyy-MM-dd HH:mm:ss");
                // d is the split difference between now and the finish time f; only d[1] and d[2]
                // are used here.
                String[] d = Tools.getDateDifference(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), f, "yyyy-MM-dd HH:mm:ss");
                mBinding.textTime.setText("预计" + Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time, "yyyy-MM-dd HH:mm:ss"), Config.polarityTime, "HH:mm") + "完成");
                mBinding.textRemainTime.setText("剩余\n" + d[1] + "小时" + d[2] + "分");
                // With no whole hours left the hours part is dropped: for d[1] = "0" and d[2] =
                // "25" only the minutes text remains. A non-numeric d[1] makes Integer.valueOf
                // throw.
                if (Integer.valueOf(d[1]) == 0) {
                    mBinding.textRemainTime.setText("剩余\n" + d[2] + "分");
                }
            }

            @Override
            public void onFinish() {
                Intent i = new Intent(PolarityActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity forward instead
                // of creating another, and finish() then removes this screen.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                PolarityActivity.this.startActivity(i);
                PolarityActivity.this.finish();
            }
        };

    }

    /**
     * Set on the binding in init() so the layout can call backClick; it takes the same path back
     * to MainActivity as onFinish.
     */
    public class PolarityPresenter {
        public void backClick(View view) {
            Intent i = new Intent(PolarityActivity.this, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PolarityActivity.this.startActivity(i);
            PolarityActivity.this.finish();
        }
    }

    //失活
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK by returning true keeps the system back key from closing the
        // screen while polarization runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Another instance may have installed its own listener since this one; clearing only on a
        // match leaves that newer listener in place.
        if (PolarityTool.getInstance().polarityInterface == mPolarityInterface) {
            PolarityTool.getInstance().polarityInterface = null;
        }
        super.onDestroy();
    }
}
