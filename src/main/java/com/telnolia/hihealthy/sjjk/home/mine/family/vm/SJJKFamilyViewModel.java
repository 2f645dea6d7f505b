/*
 * Keeps two contact lists for the current user. data is fetched with FamilyAllNetApi, which takes
 * the user id as userId. dataList is fetched with FamilyListNetApi, which takes the same id as
 * acceptUserId. Each list has a LiveData counter that goes up after every successful load, so
 * observers are notified and then read the list through its getter. The first call to either
 * getter creates its LiveData and starts the first load. A delete reloads data and a status update
 * reloads dataList. Failures of those two calls show an error tip, while failed loads change
 * nothing.
 */
package com.telnolia.hihealthy.sjjk.home.mine.family.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyAddNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyAllNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyListDeleteNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.FamilyListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.family.m.SJJKFamilyModel;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.ArrayList;
import java.util.List;

/*
    亲友联系人
 */
public class SJJKFamilyViewModel extends BaseViewModel {

    /**
     * A counter that goes up by one after each successful netGet.
     */
    MutableLiveData<Integer> dataResult;

    MutableLiveData<Integer> dataResultList;
    List<SJJKFamilyModel> data = new ArrayList<>();
    List<SJJKFamilyModel> dataList = new ArrayList<>();


    /**
     * The first call creates the LiveData and starts netGet. Later calls return the same instance
     * without fetching again. netGet's callback writes to dataResult, so this getter must run
     * first.
     */
    public MutableLiveData<Integer> getDataResult() {
        if (dataResult == null) {
            dataResult = new MutableLiveData<>();
            netGet();
        }
        return dataResult;
    }

    public MutableLiveData<Integer> getDataResultList() {
        if (dataResultList == null) {
            dataResultList = new MutableLiveData<>();
            nerGetList();
        }
        return dataResultList;
    }

    public List<SJJKFamilyModel> getData() {
        return data;
    }
    public List<SJJKFamilyModel> getDataList() {
        return dataList;
    }


    public void netGet() {
        FamilyAllNetApi familyAllNetApi = new FamilyAllNetApi().setUserId(SJJKConfig.getInstance().getUserId());

        EasyHttp.get(this).api(familyAllNetApi).
                request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("亲友联系人------", result.toJSONString());
                        // The list is cleared before parsing, so an empty or missing "rows" array
                        // empties it.
                        data.clear();

                        JSONArray rows = result.getJSONArray("rows");
                        if (rows == null || rows.isEmpty()) {
                            // 数据为空
                        } else {
                            for (int i = 0; i < rows.size(); i++) {
                                String jsonStr = rows.get(i).toString();
                                SJJKFamilyModel sjjkFamilyModel = JSONObject.parseObject(jsonStr, SJJKFamilyModel.class);
                                data.add(sjjkFamilyModel);
                            }
                        }
                        // The counter counts 1, 2, 3…, so each load posts a new value.
                        if (dataResult.getValue() != null) {
                            dataResult.setValue(dataResult.getValue() + 1);
                        } else {
                            dataResult.setValue(1);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }
                });
    }

    /**
     * ids is passed unchanged to FamilyListDeleteNetApi. On success a tip is shown and only data
     * is reloaded through netGet.
     */
    public void netDelete(String ids) {
        FamilyListDeleteNetApi familyListDeleteNetApi = new FamilyListDeleteNetApi().setIds(ids);

        EasyHttp.delete(this).api(familyListDeleteNetApi).
                request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.delete_success), WaitDialog.TYPE.SUCCESS);
                        netGet();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        TipDialogManager.getInstance().showAutoDismissDialog(e.getMessage(), WaitDialog.TYPE.ERROR);
                    }
                });
    }


    /**
     * Works like netGet, but fills dataList and bumps dataResultList. dataResultList must exist
     * first, so getDataResultList has to be called beforehand.
     */
    public void nerGetList() {
        FamilyListNetApi familyListNetApi = new FamilyListNetApi().setAcceptUserId(SJJKConfig.getInstance().getUserId());

        EasyHttp.get(this).api(familyListNetApi).
                request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("管理联系人------", result.toJSONString());
                        dataList.clear();

                        JSONArray rows = result.getJSONArray("rows");
                        if (rows == null || rows.isEmpty()) {
                            // 数据为空
                        } else {
                            for (int i = 0; i < rows.size(); i++) {
                                String jsonStr = rows.get(i).toString();
                                SJJKFamilyModel sjjkFamilyModel = JSONObject.parseObject(jsonStr, SJJKFamilyModel.class);
                                dataList.add(sjjkFamilyModel);
                            }
                        }
                        // Same counting scheme as dataResult.
                        if (dataResultList.getValue() != null) {
                            dataResultList.setValue(dataResultList.getValue() + 1);
                        } else {
                            dataResultList.setValue(1);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable e) {

                    }
                });
    }


    /**
     * Sends a PUT that reuses FamilyAddNetApi with the update fields. On success it reloads
     * dataList through nerGetList.
     */
    public void netUpdateStatus(int sharerUserId, String remark, int acceptUserId, int shareStatus, String acceptUserPhone, String id) {
        FamilyAddNetApi familyAddNetApi = new FamilyAddNetApi().setFamilyUpdateInfo(sharerUserId, remark, acceptUserId, shareStatus, acceptUserPhone, id);

        EasyHttp.put(this).api(familyAddNetApi).
                request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("同意分享联系人------", result.toJSONString());
                        nerGetList();
                    }

                    @Override
                    public void onHttpFail(Throwable e) {
                        TipDialogManager.getInstance().showAutoDismissDialog(e.getMessage(), WaitDialog.TYPE.ERROR);
                    }
                });
    }
}
