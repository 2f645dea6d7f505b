package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.base.BaseHomeActivity;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentSJJKMineBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.SJJKFamilyModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKMineModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKPromptActivity;
import com.telnolia.hihealthy.sjjk.home.mine.user.v.SJJKUserActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKScanActivity;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.Tools;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Profile tab with the user header, mode list, unread-message badge and family red dot, plus entry
 * points to the account, device, family and other screens.
 */
public class SJJKMineFragment extends BaseFragment {

    FragmentSJJKMineBinding _binding;
    SJJKHomeViewModel _viewModel;
    CommonAdapter<SJJKMineModel> _adapter;
    SJJKBleViewModel _bleViewModel;
    SJJKFamilyViewModel _viewFamilyModel;

    List<SJJKMineModel> _list = new ArrayList<>();

    PhotoUtil mPhotoUtil;
    private ActivityResultLauncher<Intent> startActivityForResultLauncher;
    private BroadcastReceiver _unreadCountReceiver;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_s_j_j_k_mine, container, false);
        _binding.setPresenter(new MinePresenter());
        init();
        return _binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches the family list, and checkRedDot runs when the result arrives.
        _viewFamilyModel.nerGetList();
        _viewFamilyModel.getDataResultList().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                checkRedDot();
            }
        });

    }

    @Override
    public void init() {
        _viewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        _viewFamilyModel = ViewModelProviders.of(this).get(SJJKFamilyViewModel.class);

        _viewModel.getUserResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                SJJKUserModel user = SJJKConfig.getInstance().getUser();
                // Only a positive result with a cached user updates the header.
                if (i > 0 && user != null) {
                    _binding.textName.setText(user.getUsername());
                    if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
                        Picasso.with(mContext).load(user.getAvatar()).into(_binding.iconHead);
                    } else {
                        // With no avatar URL, sex 1 gets head_w and every other value gets the
                        // default head.
                        if (user.getSex() == 1)
                            _binding.iconHead.setImageResource(R.mipmap.head_w);
                        else _binding.iconHead.setImageResource(R.mipmap.head);
                    }

                    int age = Tools.calculateAge(user.getBirthday(), null);
                    // Ages below zero are shown as 0.
                    age = Math.max(age, 0);

                    // A sex outside 0..2 is reset to 2 on the cached user object before
                    // formatting.
                    if (user.getSex() < 0 || user.getSex() > 2) user.setSex(2);
                    int duration = Tools.calculateAge(user.getDiagnoseTime(), null);
                    // Type 5 uses the format without a duration. All other types append the
                    // diabetes_years plural for the duration, with negative durations shown as 0.
                    if (user.getDiabetesType() == 5) {
                        _binding.textInfo.setText(String.format(Locale.CHINA, mContext.getString(R.string.age_format), Tools.getSex1(user.getSex()), age, getDiabetes(user.getDiabetesType())));
                    } else {
                        int durationInt = Math.max(duration, 0);
                        String durationString = getResources().getQuantityString(R.plurals.diabetes_years, durationInt, durationInt);
                        _binding.textInfo.setText(String.format(Locale.CHINA, mContext.getString(R.string.age_duration_format), Tools.getSex1(user.getSex()), age, getDiabetes(user.getDiabetesType()), durationString));
                    }
                }
            }
        });

        _bleViewModel = ViewModelProviders.of(requireActivity()).get(SJJKBleViewModel.class);
        _bleViewModel.getConnectResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {

            }
        });
        _viewModel.getPolarityTimeRemainingResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

            }
        });

        _list.clear();
        _list.add(new SJJKMineModel(R.mipmap.icon_mode_sjjk, mContext.getString(R.string.switch_mode), mContext.getString(R.string.professional_mode)));
        // The list holds one row. The divider is hidden on row 0, and only row 0 opens the mode
        // screen.
        _adapter = new CommonAdapter<SJJKMineModel>(mContext, R.layout.adapter_sjjk_mine_list, _list) {
            @Override
            protected void convert(ViewHolder holder, SJJKMineModel mineModel, int position) {
                holder.setVisible(R.id.line, position != 0);
                holder.setImageResource(R.id.icon, mineModel.getIconRes());
                holder.setText(R.id.text_title, mineModel.getTitle());
                holder.setText(R.id.text_desc, mineModel.getDesc());
                holder.getConvertView().setOnClickListener(view -> {
                    if (position == 0)
                        startActivity(new Intent(mContext, SJJKModeActivity.class));
                });
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

        // Registered in init, which runs from onCreateView, so it happens before the fragment is
        // started. A RESULT_OK from the user screen refetches the user to refresh the header.
        startActivityForResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        _viewModel.netGetUser();
                    }
                });

        _unreadCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sp = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
                int totalUnreadCount = sp.getInt("totalUnreadCount", 0);
                // Counts above 99 show as "99". A zero or missing count hides the badge with
                // INVISIBLE, so the layout keeps its space.
                if (totalUnreadCount > 0) {
                    _binding.textMessageSize.setText(totalUnreadCount > 99 ? "99" : String.valueOf(totalUnreadCount));
                    _binding.textMessageSize.setVisibility(View.VISIBLE);
                } else {
                    _binding.textMessageSize.setVisibility(View.INVISIBLE);
                }
            }
        };

        _binding.layoutModeSwitch.setVisibility(View.VISIBLE);
        _binding.btnUpdateLanguage.setVisibility(View.VISIBLE);
        _binding.viewBg.setVisibility(View.GONE);
        _binding.viewBgInfo.setVisibility(View.GONE);
        _binding.imageNextSjjk.setVisibility(View.VISIBLE);
        _binding.bgEditData.setVisibility(View.GONE);
        _binding.textEditData.setVisibility(View.GONE);
        // 注册广播接收器
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(_unreadCountReceiver,
                        new IntentFilter("ACTION_UPDATE_UNREAD"));
    }

    /**
     * Converts dp to px with the display density, e.g. 16 dp at density 2.0 gives a 32 px left
     * margin. The target's layout params must be MarginLayoutParams or the cast throws.
     */
    private void setMarginStart(View target, int marginDp) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        layoutParams.leftMargin = (int) (marginDp * density);
        target.setLayoutParams(layoutParams);
    }

    /**
     * Same dp-to-px conversion, applied to the top margin.
     */
    private void setMarginTop(View target, int marginDp) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        layoutParams.topMargin = (int) (marginDp * density);
        target.setLayoutParams(layoutParams);
    }

    public void checkRedDot() {
        // Any member with shareStatus 0 shows the dot; otherwise, an empty list too, it is hidden.
        for (SJJKFamilyModel model : _viewFamilyModel.getDataList()) {
            if (model.getShareStatus() == 0) {
                _binding.redDot.setVisibility(View.VISIBLE);
                return;
            }
        }
        _binding.redDot.setVisibility(View.GONE);
    }

    /**
     * Maps diabetes type 1..6 to a label: 1 and 2 are their own types, 5 is undiagnosed, and 3, 4
     * and 6 are "other". Any value outside 1..6 falls back to the last entry.
     */
    private String getDiabetes(int index) {
        List<String> list = new ArrayList<>(Arrays.asList(
                mContext.getString(R.string.diabetes_type_1),
                mContext.getString(R.string.diabetes_type_2),
                mContext.getString(R.string.diabetes_other),
                mContext.getString(R.string.diabetes_other),
                mContext.getString(R.string.diabetes_undiagnosed),
                mContext.getString(R.string.diabetes_other)));
        if (index <= 0 || index >= 7) return list.get(list.size() - 1);
        return list.get(index - 1);
    }

    private long lastClickTime = 0;
    /**
     * Clicks on the head within 500 ms of the last accepted one are ignored.
     */
    private static final long MIN_CLICK_INTERVAL = 500; // 500ms

    public class MinePresenter {
        public void deviceClick(View view) {
            requireActivity().startActivity(new Intent(requireActivity(), SJJKDeviceActivity.class));
        }

        public void accountClick(View view) {

            requireActivity().startActivity(new Intent(requireActivity(), SJJKAccountActivity.class));
        }

        public void encyclopediaClick(View view) {
        }

        public void familyClick(View view) {
            SharedPreferences pref = requireActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
            String status = pref.getString("viewStatus",
                    null);
            // A stored viewStatus of "0" shows an instruction dialog instead of opening the family
            // screen; null or any other value opens it.
            if ("0".equals(status)) {
                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.warm_tips))
                        .titleColorRes(R.color.textblack2)
                        .content(mContext.getString(R.string.glucose_chart_instruction1))
                        .contentColorRes(R.color.textblack2)
                        .negativeText(mContext.getString(R.string.acknowledge))
                        .negativeColorRes(R.color.textblack2)
                        .show();
                // setAllCaps(false) keeps the button text as written.
                dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            } else
                requireActivity().startActivity(new Intent(requireActivity(), SJJKFamilyActivity.class));
        }

        public void userClick(View view) {
            Intent intent = new Intent(getActivity(), SJJKUserActivity.class);
            startActivityForResultLauncher.launch(intent);


        }

        public void headClick(View view) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
                // 如果两次点击的时间间隔小于预定义的时间间隔，则不处理此次点击事件
                return;
            }
            lastClickTime = currentTime;
            // 检查相机和存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int cameraPermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA);
                // Up to API 29 both camera and read-storage grants are required; newer levels need
                // only camera. Requests use code 1 and go through the host activity, so its
                // callback receives the result.
                if (Build.VERSION.SDK_INT <= 29) {
                    int storagePermission = ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.READ_EXTERNAL_STORAGE);

                    if (cameraPermission == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED) {
                        openCameraOrGallery();
                    } else {
                        // 请求相机和存储权限
                        ActivityCompat.requestPermissions(((Activity) mContext),
                                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }

                } else {
                    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(((Activity) mContext), new String[]{android.Manifest.permission.CAMERA}, 1);
                    } else {
                        openCameraOrGallery();
                    }
                }


            } else {
                openCameraOrGallery();
            }
        }

        private void openCameraOrGallery() {
            mPhotoUtil = new PhotoUtil((AppCompatActivity) requireActivity());
            mPhotoUtil.showPhotoDialogWithCrop();
            // The static callback is replaced each time the picker opens, with one that ignores
            // the value.
            PhotoUtil.mFilePathCallback = new ValueCallback() {
                @Override
                public void onReceiveValue(Object value) {

                }
            };
        }

        public void logoutClick(View view) {
            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.warm_tips))
                    .titleColorRes(R.color.textblack2)
                    .content(mContext.getString(R.string.confirm_logout))
                    .contentColorRes(R.color.textblack2)
                    .positiveText(mContext.getString(R.string.yes))
                    .positiveColorRes(R.color.textblack2)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            //清空数据
                            SJJKConfig.clearUser(requireActivity());
                            Intent intent = new Intent(mContext, SJJKLoginActivity.class);
                            // CLEAR_TASK with NEW_TASK leaves the login screen as the only
                            // activity in the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            requireActivity().startActivity(intent);
                            requireActivity().finish();
                        }
                    })
                    .negativeText(mContext.getString(R.string.no))
                    .negativeColorRes(R.color.textblack2)
                    .show();
            dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        }

        public void scanClick(View view) {
            // The scan flow runs only on API 23 and above. Bluetooth, then location, then
            // permissions are checked in that order, and each failed check ends this tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    Tools.showOpenBluetooth(requireActivity());
                    return;
                }
                if (!Tools.isLocationEnabled(requireActivity())) {
                    Tools.openLocal(requireActivity());
                    return;
                }
                if (Tools.isHasPerms(requireActivity())) {
                    Intent intent = new Intent(getActivity(), SJJKScanActivity.class);
                    intent.putExtra("isMine", true);
                    // Started from the activity, so request code 101 is delivered to the
                    // activity's onActivityResult, not to this fragment.
                    requireActivity().startActivityForResult(intent, BaseHomeActivity.REQUEST_SCAN);

                }
            }
        }

        public void notificationClick(View view) {
            requireActivity().startActivity(new Intent(requireActivity(), SJJKPromptActivity.class));
        }

        public void myReportClick(View view) {
        }

        public void myDoctorClick(View view) {
            startActivity(new Intent(requireActivity(), SJJKMyAssistantActivity.class));
        }


        public void aboutUsClick(View view) {
            requireActivity().startActivity(new Intent(requireActivity(), SJJKAboutUsActivity.class));
        }

        public void updateLanguage(View view) {
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration at the end of init; both run once per view.
        super.onDestroyView();
        // 解除注册广播接收器
        if (_unreadCountReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(_unreadCountReceiver);
        }
    }
    /**
     * Restarts the home screen in a fresh task with a fade transition.
     */
    private void restartActivity() {
        Intent intent = new Intent(requireActivity(), SJJKHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        requireActivity().finish();
    }

}
