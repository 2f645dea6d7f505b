/*
 * Lets the user view and edit a profile kept in the view model's editable user model. init binds
 * the layout, fills two long-text boxes and builds a list. Rows 1 to 8 open pickers, dialogs or a
 * name popup; each clones the current model, changes one field and sets the copy back. Setting it
 * fires the observer that rebuilds the row data and redraws the list. The avatar row checks
 * permission and opens the camera or gallery; onActivityResult then downsamples the image, rotates
 * it by EXIF and stores it as base64 in the edit model and Config.user. The static PhotoUtil
 * callback fields carry state from the row tap and the permission result to the activity results.
 */
package com.telnolia.hihealthy.mine.v;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityUserInfoBinding;
import com.telnolia.hihealthy.mine.m.TitleContentModel;
import com.telnolia.hihealthy.mine.vm.UserInfoVM;
import com.telnolia.hihealthy.tools.AndroidBug5497Workaround;
import com.telnolia.hihealthy.tools.GetJsonDataUtil;
import com.telnolia.hihealthy.tools.GetPathFromUri4kitkat;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.telnolia.hihealthy.tools.PhotoUtil;
import com.telnolia.hihealthy.tools.ShengBean;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends BaseActivity, whose mContext is used throughout as the Context for dialogs, pickers,
 * toasts and Glide.
 */
public class UserInfoActivity extends BaseActivity {

    /**
     * Binding for activity_user_info: holds the two text boxes, their counters, the nav title bar
     * include and the list.
     */
    ActivityUserInfoBinding mBinding;
    /**
     * Holds the editable user model and the row data, and is scoped to this activity through
     * ViewModelProviders.
     */
    UserInfoVM mVM;

    /**
     * Assigned only at the end of init by initTb, yet used by the edit-model observer registered
     * earlier. LiveData delivers only once the activity is started, so the adapter exists before
     * any change reaches it.
     */
    CommonAdapter mAdapter;
    /**
     * Created fresh on each avatar-row tap when write permission is already granted;
     * onActivityResult uses it for REQUEST_CANCEL.
     */
    private PhotoUtil mPhotoUtil;// 上传图像工具类
    /**
     * Set only on the permission-granted path, where the camera opens directly; the same path is
     * copied into PhotoUtil.photoPath for takePhotoResult to read.
     */
    File mCameraSavePath;// 拍照照片路径

    /**
     * Requested together under code 1. onRequestPermissionsResult proceeds only when it gets a
     * result for each of these and every one is granted.
     */
    String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    // 省
    private List<ShengBean> options1Items = new ArrayList<>();
    // 市
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    // 区
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup runs in init after the base class has done its own.
        init();
    }

    @Override
    public void init() {

        // The text boxes are filled before their watchers and filters are attached, so the loaded
        // values neither fire the watchers nor pass through the filters. getEditUser().getValue()
        // must already be non-null here.
        mBinding = (ActivityUserInfoBinding) DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        mVM = ViewModelProviders.of(this).get(UserInfoVM.class);

        AndroidBug5497Workaround.assistActivity(this);

        // Only a warning: the screen still builds, and row taps later return silently while
        // offline.
        if (!Tools.isNetworkConnected(mContext)) {
            Toast.makeText(Config.applicationContext, "网络异常", Toast.LENGTH_SHORT).show();
        }

        // Runs on every setValue of the edit model. The pickers rely on it: updateListData
        // rebuilds the row data from the new model, and the adapter then redraws.
        mVM.getEditUser().observe(this, new Observer<RegisterModel>() {
            @Override
            public void onChanged(RegisterModel registerModel) {
                mVM.updateListData();
                mAdapter.notifyDataSetChanged();
            }
        });

        // The screen closes when the view model publishes an update value. The title bar arrow
        // only calls updateUserInfo, so it depends on this observer to leave.
        mVM.getUpdate().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                finish();
            }
        });

        mBinding.editInput1.setText(mVM.getEditUser().getValue().complication);
        mBinding.editInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the live length over a fixed 300, e.g. 12 characters reads
                // "12/300". The text goes straight into the current model object without setValue,
                // so no observer runs on each keystroke.
                mBinding.textInput1.setText(s.length() + "/300");
               mVM.getEditUser().getValue().complication = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.editInput2.setText(mVM.getEditUser().getValue().disease);
        mBinding.editInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.textInput2.setText(s.length() + "/300");
                // Same as the first box: written in place into the model, with no observer
                // notification and no list rebuild.
                mVM.getEditUser().getValue().disease = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ImageView back = mBinding.nav.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not finish by itself; see the update observer.
                mVM.updateUserInfo();
            }
        });

        // Needed because the watchers were attached after the initial setText and never reported
        // the loaded length. A null field leaves the layout's default counter text.
        if (mVM.getEditUser().getValue().complication != null) {
            mBinding.textInput1.setText(mVM.getEditUser().getValue().complication.length() + "/300");
        }

        if (mVM.getEditUser().getValue().disease != null) {
            mBinding.textInput2.setText(mVM.getEditUser().getValue().disease.length() + "/300");
        }

        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText("个人资料");

        // Installed after the initial text, so they govern only later edits.
        mBinding.editInput1.setFilters(new InputFilter[]{new MyInputFilter(300)});
        mBinding.editInput2.setFilters(new InputFilter[]{new MyInputFilter(300)});

        initTb();
    }

    private void initTb() {
        // The adapter keeps the list object returned at this moment, so each refresh shows
        // whatever that list holds when notifyDataSetChanged runs.
        mAdapter = new CommonAdapter<TitleContentModel>(mContext, R.layout.adapter_mine_list, mVM.getListData().getValue()) {

            @Override
            protected void convert(ViewHolder holder, TitleContentModel trendModel, int position) {
                holder.setText(R.id.text_title, trendModel.getTitle());
                holder.setText(R.id.text_unit, trendModel.getContent());
                // Reset on every bind because row views are recycled, and row 8 may have hidden
                // its arrow in an earlier bind.
                holder.setVisible(R.id.icon_next, true);

                // Only the first row draws the avatar, and only when the model has a non-empty
                // base64 icon; otherwise the layout's own image stays.
                if (position == 0 && mVM.getEditUser().getValue().icon != null && mVM.getEditUser().getValue().icon.length() > 0) {
                    CircleImageView iconHead = holder.getConvertView().findViewById(R.id.icon_head);
                    RequestOptions options=new RequestOptions().transform(new CenterCrop());
                    // Tools decodes the base64 string into a Bitmap that Glide center-crops.
                    // setResource then wraps it in a RoundedBitmapDrawable with a 30 pixel corner
                    // radius before showing it.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(Tools.base64ToBitmap(mVM.getEditUser().getValue().icon))
                            .apply(options)
                            .into(new BitmapImageViewTarget(iconHead) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(30);
                                    iconHead.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }

                // When diabetes_type is 5, the diagnosis-time row shows no arrow, and the click
                // handler below returns early, so the field cannot be edited.
                if (position == 8 && mVM.getEditUser().getValue().diabetes_type == 5) {
                    holder.setVisible(R.id.icon_next, false);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Offline taps do nothing and show no message.
                        if (!Tools.isNetworkConnected(mContext)) {
                            return;
                        }

                        // Row position picks the action: 0 avatar, 1 name, 2 gender, 3 birthday, 4
                        // height, 5 weight, 6 address, 7 type, 8 diagnosis time. The row data
                        // built by the view model must follow this order.
                        switch (position) {
                            case 0:
                                try {
                                    // Only the write permission is checked, but all entries of
                                    // PERMISSIONS_STORAGE are requested. After a grant,
                                    // onRequestPermissionsResult goes straight to the camera
                                    // rather than showing this prompt.
                                    if (ActivityCompat.checkSelfPermission(mContext,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(UserInfoActivity.this,
                                                PERMISSIONS_STORAGE, 1);
                                    } else {
                                        mPhotoUtil = new PhotoUtil(UserInfoActivity.this);
                                        mPhotoUtil.promptDialog();

                                        // A non-null no-op callback makes takePhotoResult and
                                        // pickPhotoResult take their first branch, the one that
                                        // decodes the image and stores it as the avatar.
                                        PhotoUtil.mFilePathCallback = new ValueCallback<Uri[]>() {
                                            @Override
                                            public void onReceiveValue(Uri[] value) {

                                            }
                                        };

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 1:
                                updateName();
                                break;
                            case 2:
                                genderClick();
                                break;
                            case 3:
                                birthClick();
                                break;
                            case 4:
                                heightClick();
                                break;
                            case 5:
                                weightClick();
                                break;
                            case 6:
                                cityClick();
                                break;
                            case 7:
                                typeClick();
                                break;
                            case 8:
                                if (mVM.getEditUser().getValue().diabetes_type == 5) {
                                    return;
                                }
                                timeClick();
                                break;
                        }

                    }
                });
            }
        };

        mBinding.list.setAdapter(mAdapter);
    }

    private void genderClick() {
        // The selection index plus one is stored, so the first item gives gender 1 and the second
        // gives 2.
        List<String> genderList = new ArrayList<>(Arrays.asList("男", "女"));
        new MaterialDialog.Builder(mContext)
                .items(genderList)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.textblack)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Cloning and setting a new object, rather than editing in place, triggers
                        // the observer and so refreshes the row text.
                        RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                        registerModel.gender=position+1;
                        mVM.getEditUser().setValue(registerModel);
                    }
                })
                .show();

    }

    private void birthClick() {
        TimePickerView pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date and today are turned into strings with Tools' default format and
                // compared. A result of 1 shows the hud error and leaves the model untouched;
                // accepted dates are stored as yyyy-MM-dd.
                if(Tools.timeCompare(Tools.getDateStr(date, null), Tools.getDateStr(new Date(System.currentTimeMillis()), null), null) == 1) {
                    Config.hud.showErrorWithStatus("请选择有效的时间");
                    return;
                }
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                registerModel.birthday=Tools.getDateStr(date, "yyyy-MM-dd");
                mVM.getEditUser().setValue(registerModel);
            }
        }).build();
        pvCustomTime.show();
    }

    private void heightClick() {
        List<String> listArr = new ArrayList<>();
        // Heights 20 to 249 cm, 230 entries; index i holds i+20, so the default index 140
        // preselects 160cm.
        for (int i = 20; i < 250; i++) {
            listArr.add(i + "cm");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                // Strips the unit: "160cm" splits on "cm" to "160", stored as a string.
                registerModel.height=listArr.get(options1).split("cm")[0];
                mVM.getEditUser().setValue(registerModel);
            }
        })
                .setSelectOptions(140)//默认选中项
                .build();
        pvOptions.setPicker(listArr);
        pvOptions.show();
    }

    private void weightClick() {

        // Whole kilograms 1 to 120; index i holds i+1.
        List<String> list1 = new ArrayList<>();
        for (int i = 1; i <= 120; i++) {
            list1.add(String.valueOf(i));
        }

        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list2.add("." + String.valueOf(i));
        }

        List<String> list3 = new ArrayList<>(Arrays.asList("KG"));

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                // The three columns are joined and the unit cut off: default indexes 40, 0, 0 give
                // "41" + ".0" + "KG", stored as "41.0".
                registerModel.weight=(list1.get(options1) + list2.get(option2) + list3.get(options3)).split("KG")[0];
                mVM.getEditUser().setValue(registerModel);
            }
        })
                .setSelectOptions(40, 0, 0)//默认选中项
                .build();

        pvOptions.setNPicker(list1, list2, list3);
        pvOptions.show();
    }

    private void cityClick() {
        // Reads province.json from assets and parses it with Gson into provinces, each holding its
        // cities and their area names.
        String jsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        List<ShengBean> provinceList = (List<ShengBean>) new Gson().fromJson(jsonData, new TypeToken<List<ShengBean>>() {
        }.getType());
        options1Items = provinceList;

        // Builds the second and third picker columns parallel to the provinces:
        // options2Items[p][c] is a city name and options3Items[p][c] its areas. The picker's
        // indexes therefore address all three lists the same way.
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<String> o2Item = new ArrayList<>();
            ArrayList<ArrayList<String>> o3Item = new ArrayList<>();

            for (int k = 0; k < options1Items.get(i).city.size(); k++) {
                o2Item.add(options1Items.get(i).city.get(k).name);
                ArrayList<String> o3Item2 = new ArrayList<>();
                // A city with null or empty areas gets one empty string, so the third column
                // always has an entry. The saved address then ends with a space after the city
                // name.
                if (options1Items.get(i).city.get(k).area == null || options1Items.get(i).city.get(k).area.size() == 0) {
                    o3Item2.add("");
                } else {
                    o3Item2.addAll(options1Items.get(i).city.get(k).area);
                }
                o3Item.add(o3Item2);
            }
            options2Items.add(o2Item);
            options3Items.add(o3Item);
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                // The address is province, city and area joined with single spaces, read back
                // through the three indexes the picker returned.
                registerModel.addr=options1Items.get(options1).name + " " +
                        options2Items.get(options1).get(options2) +
                        " " + options3Items.get(options1).get(options2).get(options3);
                mVM.getEditUser().setValue(registerModel);
            }
        }).build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void typeClick() {

        // Items come from Config.diabeteTypeArr. The stored diabetes_type is the index plus one,
        // so the fifth item gives 5, the value that locks row 8.
        new MaterialDialog.Builder(mContext)
                .items(Config.diabeteTypeArr)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.textblack)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                        registerModel.diabetes_type=position + 1;
                        mVM.getEditUser().setValue(registerModel);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void timeClick() {
        List<String> listArr = new ArrayList<>();
        // 51 entries for 0 to 50 years; index i holds i, and the default preselects 0.
        for (int i = 0; i <= 50; i++) {
            listArr.add(i + "年");
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                // "0年" split on the year suffix leaves "0".
                registerModel.diagnose_time=listArr.get(options1).split("年")[0];
                mVM.getEditUser().setValue(registerModel);
            }
        })
                .setSelectOptions(0)//默认选中项
                .build();
        pvOptions.setPicker(listArr);
        pvOptions.show();
    }

    private void updateName() {
        // Builds a full-window popup with its own text box; setting it focusable below lets that
        // box take the soft keyboard.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_input, null); // 设置布局
        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT); // 创建PopupWindow实例

        // This freshly inflated layout is never attached; it only serves as the parent view handed
        // to showAtLocation.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_account_manager, null);
        // 通过反射设置 mLayoutInScreen，使弹窗可覆盖整个屏幕
        if (Build.VERSION.SDK_INT >= 21) {
            Field mLayoutInScreen = null;
            // If the field lookup or write fails, the error is printed and the popup still shows
            // with its default placement.
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        popupWindow.setFocusable(true);

        TextView desc = popupView.findViewById(R.id.text_desc);
        desc.setText("请输入昵称");

        // 只允许字母、数字、中文和下划线
        InputFilter filter2 = new InputFilter() {
            // Matches any single character outside ASCII letters, digits, underscore and the given
            // CJK range.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // If any character in the inserted text is disallowed, the whole insertion is
                // dropped, not just that character. Pasting "ab c" inserts nothing because of the
                // space; returning null accepts the text unchanged.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // The character filter runs first, then the 12-character length cap applies to what it
        // lets through.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = filter2;
        filters[1] = new InputFilter.LengthFilter(12);

        EditText input = popupView.findViewById(R.id.edit_input);
        input.setFilters(filters);

        Button cancel = popupView.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        Button sureBtn = popupView.findViewById(R.id.btn_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty name is ignored and the popup stays open.
                if (input.getText().length() == 0) {
                    return;
                }

                // Besides the observer-driven refresh, the name is copied into Config.user and the
                // adapter is redrawn directly.
                RegisterModel registerModel = mVM.getEditUser().getValue().clone();
                registerModel.realname=input.getText().toString();
                mVM.getEditUser().setValue(registerModel);
                Config.user.realname = registerModel.realname;
                mAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The colour only signals state; the empty check in the confirm handler is what
                // blocks submission.
                if (s.length() == 0) {
                    sureBtn.setTextColor(getColor(R.color.textgray));
                } else {
                    sureBtn.setTextColor(getColor(R.color.textgreen));
                }
            }
        });

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // Opens the keyboard on the text box straight away.
        Tools.showSoftInputFromWindow(input);
    }

    @Override
    public void onBackPressed() {
        // Unlike the title bar arrow, system back calls updateUserInfo and then also closes
        // through the default handling.
        mVM.updateUserInfo();
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Needs one result per requested permission. A shorter array, such as from an
                // interrupted request, does nothing and shows no message.
                if (grantResults.length == PERMISSIONS_STORAGE.length) {
                    for (int i : grantResults) {
                        if (i != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(Config.applicationContext, "请求权限被拒绝", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Installs the same no-op callback as the row click, so takePhotoResult takes
                    // its avatar branch.
                    PhotoUtil.mFilePathCallback = new ValueCallback<Uri[]>() {
                        @Override
                        public void onReceiveValue(Uri[] value) {

                        }
                    };
                    // Goes straight to the camera; the returned file path is stored where
                    // takePhotoResult reads it.
                    mCameraSavePath = openCamera((Activity) mContext);
                    PhotoUtil.photoPath = mCameraSavePath.getPath();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * 打开相机
     *
     * @param activity   activity
     * @return 保存拍照图像的文件对象
     */
    public static File openCamera(Activity activity) {
        // 创建需要保存的File对象（图片文件）
        File cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_DCIM + "/Camera/" + System.currentTimeMillis() + ".jpg");
        // 打开手机相机的Intent
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", cameraSavePath); // 传入FileProvider的第二个参数为：清单文件中provider节点的authorities属性的值
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 添加Uri读取权限标识
        } else {
            uri = Uri.fromFile(cameraSavePath); // 直接使用拍照图片的原始路径转换为Uri
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri); // 添加Uri路径的“数据”
        // The result arrives in onActivityResult under PhotoUtil.REQUEST_CAMERA. The returned File
        // is the only record of where the photo is written, so callers must keep its path.
        activity.startActivityForResult(openCameraIntent, PhotoUtil.REQUEST_CAMERA);
        return cameraSavePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Camera results go to takePhotoResult, gallery and document picks both go to
        // pickPhotoResult, and REQUEST_CANCEL passes the last photoPath to mPhotoUtil.
        switch (requestCode) {
            case PhotoUtil.REQUEST_CAMERA: // 拍照
                takePhotoResult(resultCode);
                break;
            case PhotoUtil.REQUEST_PICK: // 相册选择
                pickPhotoResult(resultCode, intent);
                break;
            case PhotoUtil.REQUEST_PICK_DOCUMENT:
                pickPhotoResult(resultCode, intent);
                break;
            case PhotoUtil.REQUEST_CANCEL:
                mPhotoUtil.cancelFilePathCallback(PhotoUtil.photoPath);
                break;
        }
    }

    private void takePhotoResult(int resultCode) {
        // default_icon is cleared before the result is checked, so even a cancelled capture
        // changes it.
        Config.user.default_icon=0;
        // mFilePathCallback takes precedence. mFilePathCallback4 is used only when it is null, and
        // that branch only hands back the Uri without updating the avatar.
        if (PhotoUtil.mFilePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                // 使用图片路径
                String path = PhotoUtil.photoPath;
                Uri resultUri = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{resultUri});

                try {
                    // The image is downsampled, rotated by EXIF and base64-encoded into the
                    // current model in place, then redrawn through the adapter. Any failure, such
                    // as an undecodable file, is swallowed and leaves the old avatar.
                    Bitmap bitmap = bitmapFactory(path);
                    Bitmap rotateBitmap = rotateBitmap(readPictureDegree(path), bitmap);
                    mVM.getEditUser().getValue().icon=Tools.bitmapToBase64(rotateBitmap);
                    Config.user.icon=Tools.bitmapToBase64(rotateBitmap);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                // On cancel the callback gets null and is cleared, so later results skip both
                // branches until a row tap or permission grant sets it again.
                PhotoUtil.mFilePathCallback.onReceiveValue(null);
                PhotoUtil.mFilePathCallback = null;
            }
        } else if (PhotoUtil.mFilePathCallback4 != null) {
            if (resultCode == Activity.RESULT_OK) {
                // 使用图片路径
                String path = PhotoUtil.photoPath;
                Uri resultUri = Uri.fromFile(new File(path));

                PhotoUtil.mFilePathCallback4.onReceiveValue(resultUri);
            } else {
                PhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PhotoUtil.mFilePathCallback4 = null;
            }
        }

    }

    private void pickPhotoResult(int resultCode, Intent data) {
        Config.user.default_icon=0;
        // Same flow as takePhotoResult, except the path comes from converting the returned Uri and
        // is then saved into PhotoUtil.photoPath.
        if (PhotoUtil.mFilePathCallback != null) {
            Uri results = null;
            if (null != data && resultCode == Activity.RESULT_OK) {
                results = data.getData();
            }
            if (results != null) {
                // The picked Uri is converted to a file path because BitmapFactory and
                // ExifInterface below both read from a path.
                String path = GetPathFromUri4kitkat.getPath(this, results);// 转换为本地路径
                Uri uriPath = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback.onReceiveValue(new Uri[]{uriPath});
                PhotoUtil.photoPath = path;// 保存返回的图片路径

                try {
                    Bitmap bitmap = bitmapFactory(path);
                    Bitmap rotateBitmap = rotateBitmap(readPictureDegree(path), bitmap);
                    mVM.getEditUser().getValue().icon=Tools.bitmapToBase64(rotateBitmap);
                    Config.user.icon=Tools.bitmapToBase64(rotateBitmap);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                PhotoUtil.mFilePathCallback.onReceiveValue(null);
                PhotoUtil.mFilePathCallback = null;
            }
        } else if (PhotoUtil.mFilePathCallback4 != null) {

            // Only hands the converted file Uri to the second callback; the avatar is not changed
            // on this branch.
            Uri results = null;
            if (null != data && resultCode == Activity.RESULT_OK) {
                results = data.getData();
            }
            if (results != null) {
                String path = GetPathFromUri4kitkat.getPath(this, results);// 转换为本地路径
                Uri uriPath = Uri.fromFile(new File(path));
                PhotoUtil.mFilePathCallback4.onReceiveValue(uriPath);

            } else {
                PhotoUtil.mFilePathCallback4.onReceiveValue(null);
                PhotoUtil.mFilePathCallback4 = null;
            }
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the matching rotate
     * values. Normal, other values such as mirrored ones, a missing tag or an IOException all give
     * 0.
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 获取旋转图片
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap){
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);// 顺时针旋转所需要的角度
        // Draws the source through the matrix into a new bitmap with filtering on. For 90 or 270
        // degrees the width and height swap, e.g. 2000x1500 becomes 1500x2000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 压缩图片
     */
    public Bitmap bitmapFactory(String imagePath) {

        // Two passes: the first fills only outWidth and outHeight, and the second decodes with a
        // sample size chosen from them.
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;// 只去取图片的宽高
        BitmapFactory.decodeFile(imagePath, bitmapOptions);
        bitmapOptions.inJustDecodeBounds = false;
        // Targets roughly 1000x1000 pixels; see caculateSampleSize.
        bitmapOptions.inSampleSize = caculateSampleSize(bitmapOptions, 1000, 1000);

        return BitmapFactory.decodeFile(imagePath, bitmapOptions);
    }

    /**
     * Returns a power of two, doubling while half the image divided by it still exceeds the
     * target. For 4000x3000 against 1000x1000 the halves are 2000 and 1500; 2000/1 > 1000 gives 2,
     * then 2000/2 = 1000 and 1500/2 = 750 stop it, so the decode is about 2000x1500. An image
     * within 1000 on both sides keeps 1.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            while ((halfWidth / inSampleSize) > reqWidth || (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    @Override
    protected void onDestroy() {
        // Clears the static callback set by this screen so it does not outlive the activity and
        // steer a later photo result into the avatar branch.
        PhotoUtil.mFilePathCallback = null;
        super.onDestroy();
    }
}
