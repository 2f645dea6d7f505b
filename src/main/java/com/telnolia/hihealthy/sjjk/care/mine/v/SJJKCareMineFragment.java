package com.telnolia.hihealthy.sjjk.care.mine.v;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.base.BaseHomeActivity;
import com.telnolia.hihealthy.base.BaseFragment;
import com.telnolia.hihealthy.databinding.FragmentSjjkCareMineBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.SJJKFamilyModel;
import com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity;
import com.telnolia.hihealthy.sjjk.home.mine.family.vm.SJJKFamilyViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.user.v.SJJKUserActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKScanActivity;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKHomeViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;
import com.telnolia.hihealthy.tools.ClientManager;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.Tools;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SJJKCareMineFragment extends BaseFragment{
    FragmentSjjkCareMineBinding _binding;
    SJJKHomeViewModel _viewModel;
    SJJKFamilyViewModel _viewFamilyModel;
    private BroadcastReceiver _unreadCountReceiver;
    private boolean isInit = false;
    private static final long MIN_CLICK_INTERVAL = 500; // minimum time between head clicks, in ms
    private long lastClickTime = 0;
    PhotoUtil mPhotoUtil;

    private ActivityResultLauncher<Intent> startActivityForResultLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sjjk_care_mine, container, false);
        _binding.setPresenter(new MinePresenter());
        init();
        return _binding.getRoot();
    }

    @Override
    public void init() {
        _viewModel = ViewModelProviders.of(requireActivity()).get(SJJKHomeViewModel.class);
        _viewFamilyModel = ViewModelProviders.of(this).get(SJJKFamilyViewModel.class);
        _viewModel.getUserResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                if(result>0){
                    isInit = true;
                    setUserData();
                }
            }
        });
        startActivityForResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result ->{
                    if (result.getResultCode() == Activity.RESULT_OK){
                        _viewModel.netGetUser();
                    }
                }
        );
        _unreadCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                SharedPreferences sp = requireActivity().getSharedPreferences("data",Context.MODE_PRIVATE);
                int totalUnreadCount = sp.getInt("totalUnreadCount", 0);

                if (totalUnreadCount > 0){
                    String num = totalUnreadCount > 99 ? "99" : String.valueOf(totalUnreadCount);
                    _binding.textMessageSize.setText(num);
                    _binding.textMessageSize.setVisibility(View.VISIBLE);
                }else {
                    _binding.textMessageSize.setVisibility(View.INVISIBLE);
                }

            }
        };

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                _unreadCountReceiver,
                new IntentFilter("ACTION_UPDATE_UNREAD")
        );
    }
    @Override
    public void onResume() {
        super.onResume();
        if(isInit){
           setUserData();
        }
        _viewFamilyModel.nerGetList();
        _viewFamilyModel.getDataResultList().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                checkRedDot();
            }
        });
    }

    public void checkRedDot(){
        if(!_viewFamilyModel.getDataList().isEmpty()){
            // look for any family member with shareStatus 0
            boolean hasZeroShareStatus = false;
            for (SJJKFamilyModel model : _viewFamilyModel.getDataList()) {
                if (model.getShareStatus()==0) {
                    hasZeroShareStatus = true;
                    break;
                }
            }

            if (hasZeroShareStatus) {
                _binding.redDot.setVisibility(View.VISIBLE);
            } else {
                _binding.redDot.setVisibility(View.GONE);
            }
        } else {
            _binding.redDot.setVisibility(View.GONE);
        }
    }

    private void setUserData(){
        SJJKUserModel userModel = SJJKConfig.getInstance().getUser();
        if (userModel != null){
            _binding.textName.setText(userModel.getUsername());
            if (userModel.getAvatar() != null && !userModel.getAvatar().isEmpty()){
                Picasso.with(mContext).load(userModel.getAvatar()).into(_binding.iconHead);
            }else {
                _binding.iconHead.setImageResource(R.mipmap.head);
            }
            if (userModel.getSex() < 0 || userModel.getSex() > 2){
                userModel.setSex(2);
            }
            int ageInt = Tools.calculateAge(userModel.getBirthday(),null);
            ageInt = Math.max(ageInt, 0);
            int durationtemp = Tools.calculateAge(userModel.getDiagnoseTime(),null);
            if (userModel.getDiabetesType() == 5){
                _binding.textInfo.setText(String.format(Locale.CHINA,mContext.getString(R.string.age_format),
                        Tools.getSex1(userModel.getSex()),ageInt,getDiabetes(userModel.getDiabetesType())));
            }else {
                int durationYears = Math.max(durationtemp, 0);
                String durationDisplay = getResources().getQuantityString(
                        R.plurals.diabetes_years, durationYears, durationYears);
                _binding.textInfo.setText(String.format(Locale.CHINA,mContext.getString(R.string.age_duration_format),
                        Tools.getSex1(userModel.getSex()),ageInt,getDiabetes(userModel.getDiabetesType()),durationDisplay));
            }
        }
    }
    private String getDiabetes(int type){
        List<String> diabetesList = new ArrayList<>(Arrays.asList(
                mContext.getString(R.string.diabetes_type_1),mContext.getString(R.string.diabetes_type_2),
                mContext.getString(R.string.diabetes_other),mContext.getString(R.string.diabetes_other),
                mContext.getString(R.string.diabetes_undiagnosed),mContext.getString(R.string.diabetes_other)
        ));
        if (type > 0 && type < 7){
            return diabetesList.get(type-1);
        }else return diabetesList.get(diabetesList.size()-1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (_unreadCountReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(_unreadCountReceiver);
        }
    }
    public class MinePresenter{
        public void userClick(View view){
            Intent intent = new Intent(getActivity(), SJJKUserActivity.class);
            startActivityForResultLauncher.launch(intent);
        }
        public void assistantClick(View view){
            startActivity(new Intent(requireActivity(), SJJKMyAssistantActivity.class));
        }
        public void familyClick(View view){
            SharedPreferences sp = requireActivity().getSharedPreferences("data",Context.MODE_PRIVATE);
            String viewStatus = sp.getString("viewStatus",null);
            if ("0".equals(viewStatus)){
                MaterialDialog alertDialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.warm_tips))
                        .titleColorRes(R.color.textblack2)
                        .content(mContext.getString(R.string.glucose_chart_instruction1))
                        .contentColorRes(R.color.textblack2)
                        .negativeText(mContext.getString(R.string.acknowledge))
                        .negativeColorRes(R.color.textblack2)
                        .show();
                alertDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                alertDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            }else {
                requireActivity().startActivity(new Intent(requireActivity(), SJJKFamilyActivity.class));
            }

        }
        public void modeClick(View view){
            Intent intent = new Intent(requireActivity(), SJJKModeActivity.class);
            intent.putExtra("isCare",true);
            startActivity(intent);
        }
        public void logoutClick(View view){
            MaterialDialog alertDialog = new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.warm_tips))
                    .titleColorRes(R.color.textblack2)
                    .content(mContext.getString(R.string.confirm_logout))
                    .contentColorRes(R.color.textblack2)
                    .positiveText(mContext.getString(R.string.yes))
                    .positiveColorRes(R.color.textblack2)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            SJJKConfig.clearUser(requireActivity());
                            Intent intent = new Intent(mContext, SJJKLoginActivity.class);

                            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            requireActivity().startActivity(intent);
                            requireActivity().finish();
                        }
                    })
                    .negativeText(mContext.getString(R.string.no))
                    .negativeColorRes(R.color.textblack2)
                    .show();
            alertDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            alertDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        }
        public void scanClick(View view){


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (!ClientManager.getClient().isBluetoothOpened()) {
                    Tools.showOpenBluetooth(requireActivity());
                    return;
                }
                if(!Tools.isLocationEnabled(requireActivity())){
                    Tools.openLocal(requireActivity());
                    return;
                }
                if (Tools.isHasPerms(requireActivity())){
                    Intent intent = new Intent(getActivity(), SJJKScanActivity.class);
                    intent.putExtra("isMine",true);
                    requireActivity().startActivityForResult(intent, BaseHomeActivity.REQUEST_SCAN);
                }
            }

        }
        public void headClick(View view){
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime < MIN_CLICK_INTERVAL) {
                return; // ignore rapid repeated clicks
            }
            lastClickTime = currentTime;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                int permissionCamera = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // up to Android 10: camera and storage permissions are both needed
                    int permissionStorage = ContextCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    );

                    if (permissionCamera == PackageManager.PERMISSION_GRANTED
                            && permissionStorage == PackageManager.PERMISSION_GRANTED) {
                        openCameraOrGallery();
                    } else {
                        ActivityCompat.requestPermissions(
                                (Activity) mContext,
                                new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                },
                                1
                        );
                    }
                } else {
                    // Android 11 and above: only the camera permission is needed
                    if (permissionCamera == PackageManager.PERMISSION_GRANTED) {
                        openCameraOrGallery();
                    } else {
                        ActivityCompat.requestPermissions(
                                (Activity) mContext,
                                new String[]{Manifest.permission.CAMERA},
                                1
                        );
                    }
                }
            }else {
                openCameraOrGallery();
            }

        }
        private void openCameraOrGallery() {
            mPhotoUtil = new PhotoUtil((AppCompatActivity) requireActivity());
            mPhotoUtil.showPhotoDialogWithCrop();
            PhotoUtil.mFilePathCallback = new ValueCallback<Uri[]>() {
                @Override
                public void onReceiveValue(Uri[] value) {

                }
            };
        }
    }

}
