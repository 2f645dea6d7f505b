/*
 * Lists the share requests addressed to the current user and lets the user accept or refuse each
 * pending one. The adapter draws from the list returned by the view model's getDataList. The
 * result LiveData observed in init triggers each redraw and the empty-state check. Both answers
 * pass through updateStatus into netUpdateStatus, and the reload that follows arrives through that
 * same LiveData. An add button opens the add screen for a result and shows a tip when it succeeds.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfamilyApplyBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.SJJKFamilyModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Share requests addressed to this user (shareStatus 0 pending, 1 accepted, 2 refused). "Agree"
 * accepts a pending request; a long press on a pending row refuses it. Both go through
 * SJJKFamilyViewModel.netUpdateStatus, which reloads the list.
 */
public class SJJKFamilyApplyActivity extends BaseActivity {

    ActivitySjjkfamilyApplyBinding _binding;

    SJJKFamilyViewModel _viewModel;

    CommonAdapter<SJJKFamilyModel> _adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfamily_apply);
        _binding.setPresenter(new SJJKFamilyApplyActivity.FamilyPresenter());
        init();
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener(v -> {finish();});
        _viewModel = ViewModelProviders.of(this).get(SJJKFamilyViewModel.class);
        // The adapter is given the view model's list once, in init; rows change on screen only
        // because the observer below calls notifyDataSetChanged after each result.
        _adapter = new CommonAdapter<SJJKFamilyModel>(mContext, R.layout.adapter_sjjk_fmily_event_list, _viewModel.getDataList()) {
            @Override
            protected void convert(ViewHolder holder, final SJJKFamilyModel model, int position) {
                holder.setText(R.id.family_name, model.getNickName());
                // E-mail shares have no phone, so the same text view shows the e-mail instead.
                if (model.getSharerUserPhone() != null) {
                    holder.setText(R.id.family_phone, model.getSharerUserPhone());
                } else {
                    holder.setText(R.id.family_phone, model.getShareUserEmail());
                }
                // A null or empty avatar URL falls back to the bundled head image; both branches
                // set an image, so a recycled row never keeps a previous row's avatar.
                if (model.getAvatar() != null && !model.getAvatar().isEmpty()) {
                    ImageView imageView = holder.itemView.findViewById(R.id.head);
                    Picasso.with(mContext).load(model.getAvatar()).into(imageView);
                } else {
                    holder.setImageResource(R.id.head, R.mipmap.icon_sjjk_family_head);
                }
                // Pending rows offer "agree", accepted rows say "added", refused rows show neither.
                holder.setVisible(R.id.btn_save, model.getShareStatus() == 0);
                holder.setVisible(R.id.added_tip, model.getShareStatus() == 1);
                // The listener is set on every row, but the button is visible only when
                // shareStatus is 0, so only pending requests can be accepted from here.
                holder.getView(R.id.btn_save).setOnClickListener(v -> updateStatus(model, 1));
                holder.getView(R.id.phone_con).setOnLongClickListener(v -> {
                    // Returning false leaves the long press unconsumed, so accepted and refused
                    // rows open no dialog.
                    if (model.getShareStatus() != 0) {
                        return false;
                    }
                    // The dialog's text is the requester's nickname; the positive button refuses
                    // with status 2, and the negative button only closes the dialog.
                    MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                            .content(model.getNickName())
                            .positiveText("拒绝")
                            .positiveColorRes(R.color.textred)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    updateStatus(model, 2);
                                }
                            })
                            .negativeText(mContext.getString(R.string.cancel))
                            .negativeColorRes(R.color.textgreen)
                            .show();
                    // Turns off the buttons' default all-caps so the labels show as written.
                    dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                    dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                    return true;
                });
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
        // The first observation starts nerGetList; every reload after an answer lands here too.
        _viewModel.getDataResultList().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                _adapter.notifyDataSetChanged();
                checkEmptyImage();
            }
        });
    }

    /**
     * The accepting user is the current one; the phone is sent as the record carries no
     * acceptUserPhone of its own.
     */
    private void updateStatus(SJJKFamilyModel model, int shareStatus) {
        // With no logged-in user, null is passed as the phone instead of failing here; the
        // record's own ids, including model.getId(), are sent back so that the same request is
        // updated.
        String phone = SJJKConfig.getInstance().getUser() == null ? null : SJJKConfig.getInstance().getUser().getPhonenumber();
        _viewModel.netUpdateStatus(model.getSharerUserId(), model.getRemark(), model.getAcceptUserId(), shareStatus, phone, model.getId());
    }

    /**
     * Runs after every result, so the empty image and title show exactly when the reloaded list
     * has no entries.
     */
    public void checkEmptyImage() {
        if (_viewModel.getDataList().isEmpty()) {
            _binding.emptyImage.setVisibility(View.VISIBLE);
            _binding.emptyTitle.setVisibility(View.VISIBLE);
        } else {
            _binding.emptyImage.setVisibility(View.GONE);
            _binding.emptyTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same request code and tip as the family list's own add button.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // onActivityResult runs before the screen resumes, so the tip is posted to the main
            // looper 500 ms later rather than shown at once.
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.apply_success_pending), WaitDialog.TYPE.SUCCESS), 500);
        }
    }

    /**
     * Bound to the layout through data binding.
     */
    public class FamilyPresenter {
        /**
         * Request code 1001 is the value onActivityResult checks before it shows the tip.
         */
        public void addClick(View v) {
            Intent intent = new Intent(SJJKFamilyApplyActivity.this, SJJKFamilyAddActivity.class);
            startActivityForResult(intent, 1001);
        }
    }
}
