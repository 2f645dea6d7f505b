/*
 * Builds the profile screen: it inflates a data-bound layout, wires the MineVM view model whose
 * user and info LiveData refresh the avatar, name and sensor label, and fills a menu list whose
 * row position decides which screen a tap opens. The avatar comes from the base64 string in
 * Config.user.icon, decoded, center-cropped and rounded through Glide, and the icon (or an empty
 * string) is mirrored into the "user" SharedPreferences. EventBus handlers run on the main thread:
 * connect messages refresh the sensor label and get-user messages reload the user info. onResume
 * repeats the name and avatar refresh from Config.user, and the last menu row logs out.
 */
package com.telnolia.hihealthy.mine.v;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentMineBinding;
import com.telnolia.hihealthy.login.v.LoginActivity;
import com.telnolia.hihealthy.message.ConnectMessage;
import com.telnolia.hihealthy.mine.account.v.AccountSwitchActivity;
import com.telnolia.hihealthy.mine.alarm.v.AlarmActivity;
import com.telnolia.hihealthy.mine.contact.v.MineContactActivity;
import com.telnolia.hihealthy.mine.device.v.DeviceManageActivity;
import com.telnolia.hihealthy.mine.m.GetUserMessage;
import com.telnolia.hihealthy.mine.m.MineModel;
import com.telnolia.hihealthy.mine.vm.MineVM;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    FragmentMineBinding mBinding;
    MineVM mVM;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine,container,false);
        init();

        return mBinding.getRoot();
    }

    @Override
    public void init() {
        // Scoping the view model to this fragment lets it outlive configuration changes, so loaded
        // user data is not fetched again on rotation.
        mVM = ViewModelProviders.of(this).get(MineVM.class);
        mBinding.setPresenter(new MinePresenter());
        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed, even while the fragment instance lives on.
        mVM.getUser().observe(getViewLifecycleOwner(), new Observer<MineModel>() {
            @Override
            public void onChanged(MineModel user) {
                // The image shown is decoded from the observed head URL, but the value persisted
                // is Config.user.icon, along with the phone.
                if (user.getHeadUrl()!=null){
                    mBinding.iconHead.setImageBitmap(Tools.base64ToBitmap(user.getHeadUrl()));
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.putString("icon", Config.user.icon);
                    editor.putString("phone",Config.user.phone);
                    editor.apply();
                }else {
                    mBinding.iconHead.setImageResource(R.mipmap.head);
                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                    editor.putString("icon", "");
                    editor.putString("phone",Config.user.phone);
                    editor.apply();
                }
                // The model is pushed into the layout's bindings only after the avatar and
                // preferences are handled.
                mBinding.setUser(user);
            }
        });
        mVM.getInfo().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // An empty BLEConfig.sensorID shows the not-connected text in place of an id; any
                // other value is appended after the label prefix.
                mVM.setUsername(Config.user.icon,Config.user.realname,"传感器号："+(BLEConfig.sensorID.equals("")?"未连接":BLEConfig.sensorID));
                RequestOptions requestOptions = new RequestOptions().
                        transform(new CenterCrop());
                // Glide receives an already decoded Bitmap, applies the center crop, and the
                // custom target then swaps the plain result for a rounded drawable.
                Glide.with(mContext).asBitmap()
                        .load(Tools.base64ToBitmap(Config.user.icon)).
                        apply(requestOptions).
                        into(new BitmapImageViewTarget(mBinding.iconHead) {
                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                super.setResource(resource);
                                // The load can finish after the fragment is detached, and
                                // getResources() would then throw, so the rounding step is
                                // skipped.
                                if (getActivity() == null) {
                                    return;
                                }
                                RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                // The radius is in pixels, so the visible rounding depends on the
                                // avatar's size.
                                bitmapDrawable.setCornerRadius(30);
                                mBinding.iconHead.setImageDrawable(bitmapDrawable);
                            }
                        });

            }
        });
        // Results arrive through the two observers registered above.
        mVM.getUserInfoAndAlarmInfo();
        mBinding.layoutContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick() suppresses rapid repeat taps so the screen is not started
                // twice.
                if (!ClickTools.isFastDoubleClick()){
                    startActivity(new Intent(mContext, MineContactActivity.class));
                }
            }
        });

        mBinding.layoutDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickTools.isFastDoubleClick()){
                    startActivity(new Intent(mContext, DeviceManageActivity.class));
                }
            }
        });

        // The row index drives every choice below (separator, arrow, unit text, click target), so
        // reordering the list from mVM.getMineListArr() means updating the position checks and the
        // switch together.
        CommonAdapter adapter = new CommonAdapter<String>(mContext,R.layout.adapter_mine_list,mVM.getMineListArr()) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                // The divider view is made visible only on rows 4, 7, 8 and 9; every other row
                // hides it, which matters because convert views are recycled.
                List<Integer> array = new ArrayList<>( Arrays.asList(4,7,8,9));
                if (array.contains(position)) {
                    holder.setVisible(R.id.line, true);
                } else {
                    holder.setVisible(R.id.line, false);
                }
                // Row 2 hides the next arrow and shows the unit text instead, and its click case
                // does nothing, so it acts as a display-only row.
                if (position == 2) {
                    holder.setVisible(R.id.icon_next, false);
                } else {
                    holder.setVisible(R.id.icon_next, true);
                }

                if (position == 2) {
                    holder.setVisible(R.id.text_unit,true);
                } else {
                    holder.setVisible(R.id.text_unit,false);
                }
                holder.setText(R.id.text_title,mVM.getMineListArr().get(position));

                // A new listener is set on each bind, so a recycled row always captures its
                // current position instead of the one it was first built for.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickTools.isFastDoubleClick()){
                            return;
                        }
                        switch (position){
                            case 0:
                                getActivity().startActivity(new Intent(mContext,AccountManagerActivity.class));
                                break;
                            case 1:
                                getActivity().startActivity(new Intent(mContext,UserInfoActivity.class));
                                break;
                            case 2:
                                break;
                            case 3:
                                getActivity().startActivity(new Intent(mContext, AlarmActivity.class));

                                break;
                            case 4:
                                getActivity().startActivity(new Intent(mContext,FAQActivity.class));

                                break;
                            case 5:
                                getActivity().startActivity(new Intent(mContext,FeedbackActivity.class));

                                break;
                            case 6:
                                getActivity().startActivity(new Intent(mContext,AboutMeActivity.class));

                                break;
                            case 7:
                                // The token is the part of Config.authorization after "Token ";
                                // for "Token abc" the split gives ["", "abc"], so token=abc is
                                // sent with the userId.
                                Uri uri = Uri.parse(NetTool.BASE_B_URL + String.format(Locale.CHINA,"download?userId=%s&token=%s", Config.userId,Config.authorization.split("Token ")[1]));
                                // ACTION_VIEW lets the system choose an app that handles this URI.
                                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                                getActivity().startActivity(intent);
                                break;
                            case 8:
                                getActivity().startActivity(new Intent(mContext,AccountSwitchActivity.class));
                                break;

                            case 9:
                                // Logout runs only from the positive button; the negative button
                                // just closes the dialog.
                                new MaterialDialog.Builder(mContext)
                                        .content("是否确定退出登录")
                                        .positiveText("确定")
                                        .positiveColorRes(R.color.textred)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Only the "data" preferences are cleared; the
                                                // "user" file holding icon and phone is left in
                                                // place.
                                                SharedPreferences.Editor editor = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                                                editor.clear();
                                                editor.apply();
                                                BleManager.getInstance().disconnectAllDevice();
                                                // The Polarity session is ended only when
                                                // Config.isPolarity marks it as in use.
                                                if (Config.isPolarity){
                                                    PolarityTool.getInstance().end();
                                                }
                                                Intent intent = new Intent(mContext, LoginActivity.class);
                                                // NEW_TASK with CLEAR_TASK removes every activity in
                                                // the task, so Back from login cannot return to
                                                // logged-in screens.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                getActivity().startActivity(intent);
                                                getActivity().finish();
                                            }
                                        })
                                        .negativeText("取消")
                                        .negativeColorRes(R.color.textblue)
                                        .show();
                                break;

                            default:break;
                        }
                    }
                });
            }
        };
        mBinding.list.setAdapter(adapter);
    }

    /**
     * Set as the binding's presenter in init(), so controlClick can be bound from the layout.
     */
    public class MinePresenter{
        int clickNum = 0;

        // More than four taps within three seconds open the log screen
        public void controlClick(View view) {
            // Each tap schedules its own reset 3000 ms later, so the count clears three seconds
            // after the first tap even while taps continue; the fifth tap inside that span makes
            // clickNum 5, which passes the check.
            clickNum += 1;
            // The no-argument Handler uses the calling thread's looper, which for a click handler
            // is the main thread.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    clickNum = 0;
                }
            },3000);
            if (clickNum > 4){
                // Resetting before starting the activity means further taps begin a new count.
                clickNum = 0;
                getActivity().startActivity(new Intent(getActivity(), LogActivity.class));
            }
        }

    }

    /**
     * Runs on the main thread whatever thread posted the message, so touching the view is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMessage(ConnectMessage message){
        // Uses the same label rule as the info observer, so a connect message updates only this
        // text without reloading the user.
        this.mBinding.textSensor.setText("传感器号："+(BLEConfig.sensorID.equals("")?"未连接":BLEConfig.sensorID));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageGetUser(GetUserMessage message){
        // The reloaded user reaches the screen through the user observer set in init().
        mVM.getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a logged-in user nothing is refreshed and the values set by the observers stay.
        if (Config.user != null){
            mBinding.textName.setText(Config.user.realname);
            if (Config.user.icon != null){
                RequestOptions requestOptions = new RequestOptions().
                        transform(new CenterCrop());
                Glide.with(mContext)
                        .asBitmap()
                        .load(Tools.base64ToBitmap(Config.user.icon)).
                        apply(requestOptions).into(new BitmapImageViewTarget(mBinding.iconHead) {
                    @Override
                    protected void setResource(@Nullable Bitmap resource) {
                        super.setResource(resource);
                        if (getActivity() == null) {
                            return;
                        }
                        RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                        bitmapDrawable.setCornerRadius(30);
                        mBinding.iconHead.setImageDrawable(bitmapDrawable);
                    }
                });
                // Only the icon is persisted here; the phone is written only by the user observer.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putString("icon", Config.user.icon);
                editor.apply();
            }else {
                mBinding.iconHead.setImageResource(R.mipmap.head);
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).edit();
                editor.putString("icon", "");
                editor.apply();
            }
        }

    }

}
