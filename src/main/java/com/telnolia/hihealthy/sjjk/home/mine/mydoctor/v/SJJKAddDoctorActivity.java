/*
 * Shows the doctors of one hospital, named by the hospitalName and tenantId intent extras, and
 * lets the user apply to a doctor, cancel a pending application, or unbind. init asks
 * SJJKMyHospitalViewModel to load the tenant's doctors, then observes its doctor list to fill the
 * RecyclerView. Each row's buttons build a DoctorApplyNetApi from the stored userId and the
 * doctor's user id and hand it back to the view model with the tenantId, so every network call
 * goes through the view model.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkadddoctorBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorApplyNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.vm.SJJKMyHospitalViewModel;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SJJKAddDoctorActivity extends BaseActivity
{
    ActivitySjjkadddoctorBinding _binding;
    CommonAdapter _adapter;
    SJJKMyHospitalViewModel _viewModel;
    boolean isSHowHospital;
    boolean isShowProvince;
    boolean isShowCity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because init reads its views at once.
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkadddoctor);

        init();
    }

    @Override
    public void init()
    {
        super.init();

        _binding.btnBack.setOnClickListener(v -> finish());
        _binding.textHospitalName.setText(getIntent().getStringExtra("hospitalName"));

        _viewModel = ViewModelProviders.of(this).get(SJJKMyHospitalViewModel.class);
        // The load starts before the observer below is attached; the observer still receives the
        // value once the activity is started.
        _viewModel.netGetDoctor(getIntent().getStringExtra("tenantId"));

        // Runs on every emission of the doctor list, building the adapter the first time and
        // refreshing it after that.
        _viewModel.getDoctorList().observe(this, dp ->
        {
            // A null adapter marks the first emission; later lists reuse the same adapter instead
            // of replacing it.
            if (_adapter == null)
            {
                _adapter = new CommonAdapter<DoctorModel>(mContext, R.layout.adapter_sjjk_doctor_list, dp)
                {
                    @Override
                    protected void convert(ViewHolder holder, DoctorModel doctorModel, int position)
                    {
                        holder.setText(R.id.text_doctor_name, doctorModel.getUser_name());
                        holder.setText(R.id.text_doctor_job, doctorModel.getRole_name());

                        // Only an 11-digit string is masked. For example, 12345678901 becomes
                        // 123****8901, while a null, empty or differently formed number shows as
                        // an empty string.
                        String phoneNumber = doctorModel.getPhonenumber();
                        // 使用正则表达式判断手机号是否有效
                        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.matches("\\d{11}"))
                        {
                            // 替换中间四位数字为****
                            String maskedPhoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                            holder.setText(R.id.doctor_phone, maskedPhoneNumber);
                        } else
                        {
                            // 如果手机号为空或不是有效的手机号，则显示空字符串
                            holder.setText(R.id.doctor_phone, "");
                        }

                        //0-申请，1-未处理，2-通过，3-拒绝 4：取消
                        //status 0 ，4,3 都显示申请按钮
                        //status 1 显示取消按钮
                        //其他显示提示，2 显示解绑

                        if (doctorModel.getStatus() == 0 || doctorModel.getStatus() == 4 || doctorModel.getStatus() == 3)
                        {
                            // Statuses 0, 3 and 4 show only the apply button, 1 shows only the
                            // cancel button, and any other value shows only the tip.
                            holder.getView(R.id.btn_apply).setVisibility(View.VISIBLE);
                            holder.getView(R.id.added_tip).setVisibility(View.GONE);
                            holder.getView(R.id.btn_cancel).setVisibility(View.GONE);
                        } else if (doctorModel.getStatus() == 1)
                        {
                            holder.getView(R.id.btn_apply).setVisibility(View.GONE);
                            holder.getView(R.id.btn_cancel).setVisibility(View.VISIBLE);
                            holder.getView(R.id.added_tip).setVisibility(View.GONE);
                        } else
                        {
                            holder.getView(R.id.btn_apply).setVisibility(View.GONE);
                            holder.getView(R.id.added_tip).setVisibility(View.VISIBLE);
                            holder.getView(R.id.btn_cancel).setVisibility(View.GONE);

                            // Only status 2 replaces the tip text; for other statuses the tip
                            // keeps the text it already holds.
                            if (doctorModel.getStatus() == 2)
                            {
                                holder.setText(R.id.added_tip, mContext.getString(R.string.unbind));
                            }
                        }

                        // The listeners below are set again on every bind, so a recycled row
                        // always acts on its current doctorModel. The stored userId falls back to
                        // "" when it is missing.
                        SharedPreferences sharedPreferences = SJJKAddDoctorActivity.this.getApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);
                        holder.getView(R.id.btn_apply).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // A new application keeps the default status "1" and requestType
                                // "1" and has no requestId.
                                _viewModel.postGetDoctor(new DoctorApplyNetApi().doctorApplyNetApi(sharedPreferences.getString("userId", ""), doctorModel.getUser_id()), getIntent().getStringExtra("tenantId"));
                            }
                        });
                        holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Cancelling sends status "4" with the row's requestId, which
                                // separates it from a new application.
                                _viewModel.putGetDoctor(new DoctorApplyNetApi().doctorApplyNetApi(sharedPreferences.getString("userId", ""), doctorModel.getUser_id()).setStatus("4").setRequestId(doctorModel.getRequestId()), getIntent().getStringExtra("tenantId"));
                            }
                        });
                        holder.getView(R.id.added_tip).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                MaterialDialog materialDialog = new MaterialDialog.Builder(mContext).title(mContext.getString(R.string.warm_tips))
                                        .titleColorRes(R.color.textblack2)
                                        .content(mContext.getString(R.string.confirm_unbind))
                                        .contentColorRes(R.color.textblack2)
                                        .positiveText(mContext.getString(R.string.yes))
                                        .positiveColorRes(R.color.textred3)
                                        .onPositive(new MaterialDialog.SingleButtonCallback()
                                        {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                                            {
                                                // The stored doctor id is cleared both in memory and
                                                // in the "data" preferences before the unbind
                                                // request is sent.
                                                SJJKConfig.getInstance().getUser().setDoctorId(null);
                                                sharedPreferences.edit().remove("doctorId").apply();

                                                // Unbinding sends the same status "4" request as
                                                // cancelling.
                                                _viewModel.putGetDoctor(new DoctorApplyNetApi().doctorApplyNetApi(sharedPreferences.getString("userId", ""), doctorModel.getUser_id()).setStatus("4").setRequestId(doctorModel.getRequestId()), getIntent().getStringExtra("tenantId"));
                                            }
                                        })
                                        .negativeText(mContext.getString(R.string.no))
                                        .negativeColorRes(R.color.textblack2)
                                        .show();

                                // The action buttons are reachable only after show() has built the
                                // dialog, so their all-caps styling is turned off here.
                                materialDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                                materialDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                            }
                        });

                    }
                };

                // The layout manager and adapter are attached only once, when the first list
                // arrives.
                _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
                _binding.tb.setAdapter(_adapter);
            } else
            {
                // Later lists replace the adapter's contents in place and redraw every row.
                _adapter.getDatas().clear();
                _adapter.getDatas().addAll(dp);
                _adapter.notifyDataSetChanged();
            }

        });
    }

}
