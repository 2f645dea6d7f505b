/*
 * Loads a hospital list and, for a given tenant id, a doctor list through EasyHttp, and hands each
 * parsed list to observers through LiveData. Apply and cancel requests share one callback shape:
 * on success they re-request the doctor list for the same tenant and then post 1 to doctorResult.
 * Every failure callback is empty, so a failed request leaves every LiveData as it was.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.vm;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorApplyNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.DoctorModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.HospitalListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.HospitalModel;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class SJJKMyHospitalViewModel extends BaseViewModel {
    /**
     * Exposed only as read-only LiveData through getTenantList, unlike the doctor list, whose
     * getter hands out the mutable holder.
     */
    private final MutableLiveData<List<HospitalModel>> tenantList = new MutableLiveData<>();
    private final MutableLiveData<List<DoctorModel>> doctorList = new MutableLiveData<>();
    /**
     * Receives the value 1 after each successful apply or cancel; setValue dispatches to active
     * observers even when the value equals the previous one, so repeated successes each notify.
     */
    MutableLiveData<Integer> doctorResult = new MutableLiveData<>();

    public MutableLiveData<Integer> getDoctorResult() {
        return doctorResult;
    }

    public MutableLiveData<List<DoctorModel>> getDoctorList() {
        return doctorList;
    }

    public LiveData<List<HospitalModel>> getTenantList() {
        return tenantList;
    }

    public void netGet(){
        EasyHttp.get(this)
                .api(new HospitalListNetApi())
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("获取医院列表------",result.toJSONString());
                        // A response without "rows" yields an empty list rather than null, so
                        // observers of this request get a list they can iterate.
                        List<HospitalModel> list = Optional.ofNullable(result.getJSONArray("rows"))
                                .map(it -> it.toJavaList(HospitalModel.class))
                                .orElse(Collections.emptyList());
                        tenantList.setValue(list);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                    }
                });
    }


    public void netGetDoctor(String tenantId){
        EasyHttp.get(this)
                .api(new DoctorListNetApi().setTenantId(tenantId))
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("获取医生列表------",result.toJSONString());
                        // The doctor response keeps its list under "data", not the "rows" key used
                        // for hospitals.
                        List<DoctorModel> list = result.getJSONArray("data").toJavaList(DoctorModel.class);
                        doctorList.setValue(list);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                    }
                });
    }

    /**
     * Differs from putGetDoctor only in the HTTP verb; tenantId is used here only to choose which
     * doctor list to reload after success.
     */
    public void postGetDoctor(DoctorApplyNetApi api,String tenantId){
        EasyHttp.post(this)
                .api(api)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("获取申请结果------",result.toJSONString());
                        // netGetDoctor only enqueues the reload, so doctorResult fires before the
                        // refreshed doctor list arrives; observers of doctorResult can't rely on
                        // doctorList being current yet.
                        netGetDoctor(tenantId);
                        doctorResult.setValue(1);

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }

    public void putGetDoctor(DoctorApplyNetApi api,String tenantId){
        EasyHttp.put(this)
                .api(api)
                .request(new OnHttpListener<JSONObject>() {


                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("取消申请医生结果------",result.toJSONString());
                        netGetDoctor(tenantId);
                        doctorResult.setValue(1);

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }
}
