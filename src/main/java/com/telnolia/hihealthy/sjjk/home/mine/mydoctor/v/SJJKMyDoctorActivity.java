/*
 * Opens a chat with the user's bound doctor, or offers to apply for one. init requests the user
 * profile. onResume then checks SJJKConfig's user for a doctor id that is non-empty and not "0",
 * either at once or when getUserResult emits. verifyLoginStatus checks the IM login state and, if
 * needed, logs in through SJJKLoginViewModel. On success, startTen opens the C2C chat page and
 * finishes this activity; on failure, a dialog is shown and dismissing it finishes the activity.
 * applyClick opens SJJKApplyDoctorActivity.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmydoctorBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.vm.SJJKLoginViewModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

public class SJJKMyDoctorActivity extends BaseActivity {
    ActivitySjjkmydoctorBinding _binding;
    protected SJJKHomeViewModel _viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmydoctor);
        _binding.setPresenter(new Presenter());

        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener((view) -> finish());
        _viewModel = ViewModelProviders.of(this).get(SJJKHomeViewModel.class);
        // The result arrives through getUserResult, which onResume observes when no doctor id is
        // known yet.
        _viewModel.netGetUser();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 已绑定医生时校验聊天登录状态
        if (SJJKConfig.getInstance().getUser() != null
                && SJJKConfig.getInstance().getUser().getDoctorId() != null
                && !SJJKConfig.getInstance().getUser().getDoctorId().isEmpty()
                && !SJJKConfig.getInstance().getUser().getDoctorId().equals("0")) {
            // The cached user already has a doctor bound, so the chat can open without waiting for
            // the profile request.
            verifyLoginStatus();
        } else {
            // 观察用户信息结果
            _viewModel.getUserResult().removeObservers(this);
            // Observers left from an earlier onResume are removed just before this, so that only
            // one observer calls verifyLoginStatus per emission.
            _viewModel.getUserResult().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    // The emitted Integer is not used; the check reads the user that SJJKConfig
                    // holds after the request.
                    if (SJJKConfig.getInstance().getUser() != null
                            && SJJKConfig.getInstance().getUser().getDoctorId() != null
                            && !SJJKConfig.getInstance().getUser().getDoctorId().isEmpty()
                            && !SJJKConfig.getInstance().getUser().getDoctorId().equals("0")) {
                        verifyLoginStatus();
                    }
                }
            });
        }
    }

    private void verifyLoginStatus() {
        // 同步获取登录状态
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();

        // Login state is read synchronously, so an existing IM session opens the chat with no
        // login round trip.
        if (loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            startTen();
        } else {
            // The login view model is scoped to this activity, so repeated calls reuse the same
            // instance and its getTenLogin data.
            SJJKLoginViewModel viewModel = ViewModelProviders.of(this).get(SJJKLoginViewModel.class);
            viewModel.loginQq(SJJKMyDoctorActivity.this);
            // Same reason as for getUserResult: a new login attempt must not leave an older
            // observer that would open the chat or the dialog a second time.
            viewModel.getTenLogin().removeObservers(this);
            viewModel.getTenLogin().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer code) {
                    // Only 1 counts as a successful login; any other code shows the failure
                    // dialog.
                    if (code == 1) {
                        // 登录成功
                        startTen();
                    } else {

                        MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                                .positiveText(mContext.getString(R.string.acknowledge))
                                .content(mContext.getString(R.string.chat_service_login_failed))
                                .contentColorRes(R.color.textblack2)
                                .positiveColorRes(R.color.textred3)
                                .dismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Closing the dialog in any way ends this screen, because
                                        // without a chat login there is nothing to show here.
                                        finish();

                                    }
                                })
                                .show();
                        // Keeps the button text as written, not forced to upper case.
                        dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                        dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                    }
                }
            });
        }
    }

    /**
     * The doctor id from the cached user is the chat peer id, and the doctor name is the title;
     * finishing means Back from the chat skips this screen.
     */
    private void startTen() {
        // 跳转到聊天页面
        String chatUserId = SJJKConfig.getInstance().getUser().getDoctorId();
        String chatName = SJJKConfig.getInstance().getUser().getDoctorName();

        Intent intent = new Intent(this, TUIC2CChatActivity.class);
        intent.putExtra("chatId", chatUserId);
        intent.putExtra("chatType", V2TIMConversation.V2TIM_C2C);
        intent.putExtra("chatName", chatName);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public class Presenter {

        /**
         * Bound from the layout through the Presenter passed to setPresenter.
         */
        public void applyClick(View view) {
            // 跳转申请医生页面
            startActivity(new Intent(SJJKMyDoctorActivity.this, SJJKApplyDoctorActivity.class));
        }
    }
}
