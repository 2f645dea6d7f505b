/*
 * Lets a registering user pick a hospital from a server-fetched list and, optionally, one of its
 * doctors, then continues to the registration success screen. The view model's tenant list feeds
 * the hospital autocomplete. Picking a hospital requests that tenant's doctors and rebuilds the
 * doctor picker from the doctor list. The chosen doctor is held in _tenantId and _userId, which
 * verifyHospital resets whenever the hospital text stops matching the picked hospital. The next
 * button either goes straight to the success screen or posts a doctor application; the result of
 * that application, observed in init, opens the same screen.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityHospitalBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorApplyNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.HospitalModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.vm.SJJKMyHospitalViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SJJKHospitalActivity extends BaseActivity {
    ActivityHospitalBinding _binding;
    SJJKMyHospitalViewModel _viewModel;
    SJJKRegisterModel model;
    List<String> hospitalNames;  // 存储所有医院名称

    /**
     * A value of 0 here, together with an empty _tenantId, means no doctor is chosen, and
     * nextClick then skips the application.
     */
    private int _userId;
    private String _tenantId;
    /**
     * Records the last hospital picked from the list, so verifyHospital and the doctor listeners
     * can tell whether later input still refers to it.
     */
    private String _shownTenantId;
    private String _shownHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_hospital);
        _viewModel = ViewModelProviders.of(this).get(SJJKMyHospitalViewModel.class);
        _binding.setPresenter(new NamePresenter());

        _binding.btnBack.setOnClickListener(v -> finish());

        // Fires when the doctor application posted by nextClick yields a result; whatever the
        // value, the user moves on with the registration model.
        _viewModel.getDoctorResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                Intent intent = new Intent(mContext, SJJKLoginSucActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });

        // Makes the doctor field read-only: no keyboard on focus and no key input, so a doctor can
        // only come from the dropdown.
        _binding.eidtDoctor.setShowSoftInputOnFocus(false);
        _binding.eidtDoctor.setKeyListener(null);

        // Registration data from the previous screen, passed on unchanged to SJJKLoginSucActivity.
        model = (SJJKRegisterModel) getIntent().getSerializableExtra("model");
        _viewModel.netGet();

        _viewModel.getTenantList().observe(this, new Observer<List<HospitalModel>>() {
            @Override
            public void onChanged(List<HospitalModel> hospitalModels) {
                // A null list leaves hospitalNames unset, so verifyHospital does nothing until a
                // real list arrives.
                if (hospitalModels == null) return;
                // 提取医院名称
                hospitalNames = new ArrayList<>();
                for (HospitalModel doctorModel : hospitalModels) {
                    hospitalNames.add(doctorModel.getCompanyName());
                }

                // 创建适配器
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                        R.layout.item_company,R.id.textview_first, new ArrayList<>(hospitalNames)) {
                    // The adapter gets a copy of hospitalNames because publishResults calls
                    // clear() on the adapter's own list. Filtering always scans the hospitalNames
                    // field, so every query searches the full list.
                    @Override
                    public Filter getFilter() {
                        return new Filter() {
                            @Override
                            protected FilterResults performFiltering(CharSequence constraint) {
                                FilterResults results = new FilterResults();
                                // Case-insensitive substring match: typing "ci" keeps "City
                                // Hospital" and "Medicine Centre". An empty or null constraint
                                // returns the whole list.
                                if (constraint != null && constraint.length() != 0) {
                                    String filterPattern = constraint.toString().toLowerCase();
                                    List<String> filteredList = new ArrayList<>();
                                    for (String companyName : hospitalNames) {
                                        if (companyName.toLowerCase().contains(filterPattern)) {
                                            filteredList.add(companyName);
                                        }
                                    }
                                    results.values = filteredList;
                                    results.count = filteredList.size();
                                } else {
                                    results.values = new ArrayList<>(hospitalNames);
                                    results.count = hospitalNames.size();
                                }
                                return results;
                            }

                            @Override
                            protected void publishResults(CharSequence constraint, FilterResults results) {
                                // When nothing matches, the adapter stays empty and is marked
                                // invalidated, so the dropdown shows nothing.
                                clear();
                                if (results != null && results.count > 0) {
                                    List<String> filteredList = (List<String>) results.values;
                                    addAll(filteredList);
                                    notifyDataSetChanged();
                                } else {
                                    notifyDataSetInvalidated();
                                    notifyDataSetChanged();
                                }
                            }
                            @Override
                            public CharSequence convertResultToString(Object resultValue) {
                                // Entries are plain strings, so the picked value is written into
                                // the field as it is.
                                return (CharSequence) resultValue;
                            }
                        };
                    }
                };

                _binding.editHospital.setAdapter(adapter);
                // Filtering starts after one typed character.
                _binding.editHospital.setThreshold(1);

                // Opens the list on tap. Returning false lets the field still take focus and place
                // the cursor.
                _binding.editHospital.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (!_binding.editHospital.isPopupShowing()) {
                            _binding.editHospital.showDropDown();
                        }
                    }
                    return false;
                });

                //设置焦点监听，失去焦点时校验医院
                _binding.editHospital.setOnFocusChangeListener((view,isFocus)->{
                    if(!isFocus){
                        verifyHospital();
                    }
                });

                // 设置选择监听
                _binding.editHospital.setOnItemClickListener((parent, view, position, id) -> {
                    // The position refers to the adapter's filtered list, so the name is read from
                    // there. The first hospital with that name supplies tenantId.
                    String selectedCompany = adapter.getItem(position);
                    // 遍历 hospitalModels，找到匹配的 companyName 并获取 tenantId
                    for (HospitalModel model : hospitalModels) {
                        if (model.getCompanyName().equals(selectedCompany)) {
                            String tenantId = model.getTenantId();
                            _shownHospital = selectedCompany;
                            _shownTenantId = tenantId;
                            // A doctor picked at an earlier hospital does not carry over.
                            _binding.eidtDoctor.setText("");
                            _tenantId = "";
                            _userId = 0;
                            // Drops the listener built for the previous hospital, so observers do
                            // not pile up over repeated picks. The list held now is kept so its
                            // replay can be recognised.
                            _viewModel.getDoctorList().removeObservers(SJJKHospitalActivity.this);
                            List<DoctorModel> staleDoctors = _viewModel.getDoctorList().getValue();
                            _viewModel.netGetDoctor(tenantId);
                            _viewModel.getDoctorList().observe(SJJKHospitalActivity.this, new Observer<List<DoctorModel>>() {
                                @Override
                                public void onChanged(List<DoctorModel> doctorModels) {
                                    // Observing at once redelivers the value already held, which
                                    // belongs to the previous hospital; that same object is
                                    // ignored until netGetDoctor replaces it. A null list still
                                    // passes through and yields an empty picker.
                                    if (doctorModels != null && doctorModels == staleDoctors) return;
                                    // 提取 user_name
                                    List<String> userNames = new ArrayList<>();
                                    if (doctorModels != null) {
                                        for (DoctorModel model : doctorModels) {
                                            userNames.add(model.getUser_name());
                                        }
                                    }

                                    ArrayAdapter<String> adapterDoc = new ArrayAdapter<>(mContext,
                                            R.layout.item_company,R.id.textview_first, userNames);
                                    _binding.eidtDoctor.setAdapter(adapterDoc);
                                    // 设置触摸监听器
                                    _binding.eidtDoctor.setOnTouchListener((v, event) -> {
                                        // Each touch first re-checks the hospital text, which may
                                        // clear a doctor chosen for another hospital.
                                        verifyHospital();
                                        // 有医生数据且医院编辑框有文本时才弹出列表
                                        if (doctorModels != null && !doctorModels.isEmpty()
                                                && _binding.editHospital.getText() != null
                                                && !_binding.editHospital.getText().toString().isEmpty()) {
                                            // 隐藏键盘
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                            if (imm != null) {
                                                imm.hideSoftInputFromWindow(_binding.eidtDoctor.getWindowToken(), 0);
                                            }
                                            // Opens the list after a 100 ms delay, following the
                                            // request to hide the keyboard.
                                            _binding.eidtDoctor.postDelayed(() -> {
                                                _binding.eidtDoctor.showDropDown();
                                            }, 100);
                                        }
                                        // Consuming every touch keeps the field from normal touch
                                        // handling, so the list opens only through showDropDown
                                        // above.
                                        return true;
                                    });
                                    // 设置选择监听
                                    _binding.eidtDoctor.setOnItemClickListener((parent, v, position1, id) -> {
                                        if (doctorModels == null || doctorModels.isEmpty()) return;
                                        // tenantId is the hospital this listener was built for. If
                                        // another hospital has been picked since and its doctors
                                        // have not arrived yet, this older list must not set a
                                        // doctor.
                                        if (!Objects.equals(tenantId, _shownTenantId)) {
                                            _binding.eidtDoctor.setText("");
                                            return;
                                        }
                                        // Matching by name means that doctors with the same name
                                        // resolve to the first one in the list.
                                        String selectedCompany = userNames.get(position1);
                                        // 遍历 doctorModels，找到匹配的 user_name 并记录医生和医院
                                        for (DoctorModel model : doctorModels) {
                                            if (model.getUser_name().equals(selectedCompany)) {
                                                // _tenantId is set only together with _userId, so
                                                // both always describe the same hospital's doctor.
                                                _tenantId = tenantId;
                                                _userId = model.getUser_id();
                                                break;
                                            }
                                        }
                                    });
                                }
                            });
                            break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void applyNavigationBarWorkaround() {
    }

    //校验输入的医院是否在列表中，不在则清空选择
    private void verifyHospital(){
        // 获取选中的医院
        String selectedHospital = _binding.editHospital.getText().toString().trim();
        // Until a hospital list has arrived, nothing is checked or cleared.
        if (hospitalNames == null) return;
        // 检查选中的医院是否在列表中
        if (!selectedHospital.isEmpty() && !hospitalNames.contains(selectedHospital)) {
            // Text that is not a listed name clears both the hospital field and any chosen doctor.
            _binding.editHospital.setText("");
            _binding.eidtDoctor.setText("");
            _tenantId = "";
            _userId = 0;
        } else if (!selectedHospital.equals(_shownHospital)) {
            // A listed name other than the last one picked, or an empty field, means the chosen
            // doctor no longer belongs to the shown hospital.
            _binding.eidtDoctor.setText("");
            _tenantId = "";
            _userId = 0;
        }
    }

    public class NamePresenter {


        /**
         * 下一步点击事件
         */
        public void nextClick(View view) {
            // Validates first, so a doctor left over from an edited hospital is not submitted.
            verifyHospital();

            // With no doctor chosen, the application is skipped and the user goes straight to the
            // success screen.
            if(_userId == 0 || _tenantId == null || _tenantId.isEmpty()){
                Intent intent = new Intent(mContext, SJJKLoginSucActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }else{
                // Posts the application for the logged-in user and the chosen doctor under that
                // doctor's tenant. Navigation then happens in the getDoctorResult observer set up
                // in init.
                _viewModel.postGetDoctor(
                        new DoctorApplyNetApi().doctorApplyNetApi(SJJKConfig.getInstance().getUserId(),_userId)
                        ,_tenantId);
            }
        }

        /**
         * 用户协议点击事件
         */
        public void agreementClick(View v) {
            Intent intent = new Intent(SJJKHospitalActivity.this, SJJKAgreementActivity.class);
            // The clicked view's tag picks which agreement to show, so every view bound to this
            // handler needs a tag.
            intent.putExtra("type", v.getTag().toString());
            startActivity(intent);
        }
    }
}
