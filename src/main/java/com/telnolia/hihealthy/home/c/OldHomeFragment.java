/*
 * Shows the latest glucose reading on the home screen and sends taps on its tiles to other
 * screens. The root view is inflated and initialised once and reused, and the fragment registers
 * on the default EventBus. Connection, glucose, alarm and polarization events then arrive on the
 * main thread and redraw the same few views. The display rests on shared global state:
 * Config.isPolarity, Config.currentGlu and Config.alarmModel, plus BLEConfig.sensorID. setBgColor
 * is the one place that turns the current reading and the alarm thresholds into hint text,
 * background color and circle drawable.
 */
package com.telnolia.hihealthy.home.c;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.GluUpdateMessage;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.event.v.EventActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.message.PolarityMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmMessage;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.ClientManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldHomeFragment extends BaseFragment {

    /**
     * Hidden while a sensor is linked and during polarization, and shown again when the connect
     * state or polarization end reports no sensor.
     */
    @BindView(R.id.btn_connect)
    Button mBtnConnect;

    @BindView(R.id.text_glu)
    TextView mTextGlu;

    @BindView(R.id.bg_top)
    View mBgTop;

    /**
     * Tap target that opens the polarity or today-data screen; its background drawable changes
     * with the glucose range.
     */
    @BindView(R.id.tap_toTodayData)
    View mTapTop;

    @BindView(R.id.text_hint)
    TextView mTextHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootLayout survives view recreation, so inflation, the first bind and init() run only
        // on the first call and later calls reuse the same hierarchy.
        if (mRootLayout == null) {
            mRootLayout = inflater.inflate(R.layout.fragment_home_old, container, false);
            unbinder = ButterKnife.bind(this, mRootLayout);
            init();
        }

        // If the root already exists but unbinder is null, binding again points the @BindView
        // fields back at the cached views.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, mRootLayout);
        }
        // Registration puts the @Subscribe methods below on the default bus, each delivered on the
        // main thread.
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        return mRootLayout;
    }

    @Override
    public void init() {
        // Builds the first state from the stored sensor id instead of waiting for an event: an
        // empty sensorID gives status 0 (button shown, "- -" placeholder), any non-empty id gives
        // status 1. sensorID must be non-null here.
        connectMessage(new ConnectMessage(BLEConfig.sensorID.length() > 0 ? 1 : 0));

    }

    @OnClick({R.id.btn_datamanage, R.id.layout_guide, R.id.btn_connect, R.id.tap_toTodayData})
    public void onClick(View btn) {
        if (btn.getId() == R.id.btn_connect) {
            // Scanning starts only with Bluetooth on; it is launched through the host activity, so
            // the REQUEST_SCAN result goes to MainActivity, not to this fragment.
            if (ClientManager.getClient().isBluetoothOpened()) {
                Intent i = new Intent(this.getActivity(), ScanActivity.class);
                // ClickTools.isFastDoubleClick drops rapid repeat taps so the scan screen is not
                // started twice.
                if (!ClickTools.isFastDoubleClick()) {

                    this.getActivity().startActivityForResult(i, MainActivity.REQUEST_SCAN);
                }
            } else {
                Config.hud.showErrorWithStatus("您未打开蓝牙");
                Config.hud.showErrorWithStatus("您未打开蓝牙");
            }
        } else if (btn.getId() == R.id.tap_toTodayData) {
            if (!ClickTools.isFastDoubleClick()) {

                // Config.isPolarity picks the polarization progress screen over today's data;
                // FLAG_ACTIVITY_SINGLE_TOP stops a second copy when that screen is already on top.
                if (Config.isPolarity) {
                    Intent i = new Intent(getActivity(), PolarityActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.getActivity().startActivity(i);
                } else {
                    Intent i = new Intent(this.getActivity(), TodayDataActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    this.getActivity().startActivity(i);
                }
            }
        } else if (btn.getId() == R.id.btn_datamanage) {
            Intent i = new Intent(this.getActivity(), DataManageActivity.class);
            if (!ClickTools.isFastDoubleClick()) {

                this.getActivity().startActivity(i);
            }
        } else if (btn.getId() == R.id.btn_datamanage) {
            Intent i = new Intent(this.getActivity(), DataManageActivity.class);
            if (!ClickTools.isFastDoubleClick()) {

                this.getActivity().startActivity(i);
            }
        } else if (btn.getId() == R.id.layout_guide) {

            Intent i = new Intent(getActivity(), GuideActivity.class);
            if (!ClickTools.isFastDoubleClick()) {

                this.getActivity().startActivity(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage connectMessage) {
        // During polarization only the hint changes and the method returns before the status is
        // read, so button and colors keep their current state.
        if (Config.isPolarity) {
            mTextHint.setText("极化中...");
            return;
        }
        // Status 1 means a sensor is linked: hide the connect button and draw the current reading;
        // any other status resets the text to the placeholder and the colors to the normal-range
        // ones.
        if (connectMessage.status == 1) {
            this.mBtnConnect.setVisibility(View.GONE);
            setBgColor();
        } else {
            this.mBtnConnect.setVisibility(View.VISIBLE);
            mTextGlu.setText("- -");
            mTextHint.setText("接收数据中");
            mBgTop.setBackgroundColor(0xFF01E6B9);
            mTapTop.setBackgroundResource(R.drawable.top_circle_style);
        }
    }

    /**
     * A new reading only needs a redraw from Config.currentGlu, which setBgColor reads itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gluUpdate(GluUpdateMessage gluUpdateMessage) {
        setBgColor();
    }

    /**
     * Changed alarm thresholds can move the same reading into another range, so the colors are
     * worked out again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageAlarm(AlarmMessage alarmMessage) {
        setBgColor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageToPolarity(PolarityMessage greenDaoConfig) {
        if (greenDaoConfig.status == 1) {//极化开始
            mBtnConnect.setVisibility(View.GONE);
            mTextHint.setText("极化中...");
        } else {//极化结束
            if (BLEConfig.sensorID.length() > 0) {//是否链接传感器
                mBtnConnect.setVisibility(View.GONE);
                mTextHint.setText("接收数据中");
                // setBgColor may return early (no alarm model yet, or reading still "- -"), and
                // then the receiving-data hint set above stays.
                setBgColor();
            } else {
                this.mBtnConnect.setVisibility(View.VISIBLE);
                mTextGlu.setText("- -");
                mTextHint.setText("接收数据中");
                mBgTop.setBackgroundColor(0xFF01E6B9);
                mTapTop.setBackgroundResource(R.drawable.top_circle_style);
            }
        }
    }

    /**
     * Returns without change when there is no alarm model or the reading is the "- -" placeholder;
     * otherwise parses the reading and thresholds as floats. With low 3.9 and high 10.0: 3.5 is
     * low, 12.0 is high, and 3.9 or 10.0 are normal because both comparisons are strict. A
     * non-numeric reading makes Float.valueOf throw NumberFormatException.
     */
    public void setBgColor() {
        if (Config.alarmModel == null) return;
        if (Config.currentGlu.equals("- -")) return;
        mTextGlu.setText(Config.currentGlu);
        // The >= 0 test keeps negative values out of the low branch; they then fail the high test
        // and show as normal.
        if (Float.valueOf(Config.currentGlu) < Float.valueOf(Config.alarmModel.getLow_glu().getValue()) && Float.valueOf(Config.currentGlu) >= 0) {
            mTextHint.setText("血糖低");
            this.mBgTop.setBackgroundColor(0xFFEF0C0C);
            mTapTop.setBackgroundResource(R.drawable.top_circle_style2);
        } else if (Float.valueOf(Config.currentGlu) > Float.valueOf(Config.alarmModel.getHigh_glu().getValue())) {
            mTextHint.setText("血糖高");
            this.mBgTop.setBackgroundColor(0xFFFF8C37);
            mTapTop.setBackgroundResource(R.drawable.top_circle_style3);
        } else {
            mTextHint.setText("血糖正常");
            this.mBgTop.setBackgroundColor(0xFF01E6B9);
            mTapTop.setBackgroundResource(R.drawable.top_circle_style);
        }
    }

    @OnClick({R.id.layout_food, R.id.layout_medicine, R.id.layout_sport})
    public void eventClick(View view) {
        // The debounce check comes first, so a rapid second tap on any of the three tiles opens
        // nothing.
        if (ClickTools.isFastDoubleClick()) return;
        // Config.eventSelType tells EventActivity which kind of entry to open: 1 for food, 2 for
        // medicine, and 3 for any other id bound here, which is sport.
        if (view.getId() == R.id.layout_food) {
            Config.eventSelType = 1;
            getActivity().startActivity(new Intent(mContext, EventActivity.class));
        } else if (view.getId() == R.id.layout_medicine) {
            Config.eventSelType = 2;
            getActivity().startActivity(new Intent(mContext, EventActivity.class));
        } else {
            Config.eventSelType = 3;
            getActivity().startActivity(new Intent(mContext, EventActivity.class));
        }
    }
}
