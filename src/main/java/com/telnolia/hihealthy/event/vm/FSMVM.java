/*
 * Fetches food, medicine or sport item lists from the server with size 999 and keeps two lists.
 * mAllData is the last full fetch, and mData is what is shown. onSerch rebuilds mData from
 * mAllData locally, without a request. getTag reports the size of mData after each fetch or
 * filter, and netTag reports a delete. Both LiveData fields must be obtained through their getters
 * before responses arrive or onSerch runs, since the callbacks use the fields directly.
 */
package com.telnolia.hihealthy.event.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.event.m.FSMModel;
import com.telnolia.hihealthy.tools.NetTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FSMVM extends ViewModel {

    private List<FSMModel> mData;
    /**
     * Snapshot used only as the source for onSerch; it is replaced after every successful fetch.
     */
    private List<FSMModel> mAllData;

    private MutableLiveData<Integer> getTag;
    private MutableLiveData<Integer> netTag;


    public MutableLiveData<Integer> getGetTag() {
        if (getTag == null) {
            getTag = new MutableLiveData<>();
        }
        return getTag;
    }


    public MutableLiveData<Integer> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }


    public FSMVM() {
        mData = new ArrayList<>();
        mAllData = new ArrayList<>();
    }

    public List<FSMModel> getmData() {
        return mData;
    }

    /**
     * Each successful response replaces mData entirely with the "data" array, in server order.
     */
    public void netGetFood(int category) {
        RequestParams params = new RequestParams(NetTool.API_FOOD);
        params.addParameter("size", 999);
        params.addParameter("category", category);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                mData.clear();

                JSONArray arr = JSON.parseObject(result).getJSONArray("data");
                for (JSONObject tmp : (Iterable<JSONObject>) (Iterable) arr) {

                    FSMModel model = JSON.toJavaObject(tmp, FSMModel.class);

                    mData.add(model);

                }

                // The size is posted before mAllData is refreshed, so code that runs synchronously
                // in the observer still sees the previous snapshot.
                getTag.setValue(mData.size());

                mAllData.clear();
                mAllData.addAll(mData);
            }


            @Override
            public void onOther(String msg) {

            }
        });

    }


    /**
     * Same parsing as the other fetchers, with an extra type filter sent to the medicine endpoint.
     */
    public void netGetMedicine(int category,int type) {
        RequestParams params = new RequestParams(NetTool.API_MEDICINE);
        params.addParameter("size", 999);
        params.addParameter("category", category);
        params.addParameter("type", type);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                mData.clear();

                JSONArray arr = JSON.parseObject(result).getJSONArray("data");
                for (JSONObject tmp : (Iterable<JSONObject>) (Iterable) arr) {

                    FSMModel model = JSON.toJavaObject(tmp, FSMModel.class);

                    mData.add(model);

                }

                getTag.setValue(mData.size());


                mAllData.clear();
                mAllData.addAll(mData);
            }


            @Override
            public void onOther(String msg) {

            }
        });

    }

    /**
     * Same flow as netGetFood against the sport endpoint.
     */
    public void netGetSport(int category) {
        RequestParams params = new RequestParams(NetTool.API_SPORT);
        params.addParameter("size", 999);
        params.addParameter("category", category);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                mData.clear();

                JSONArray arr = JSON.parseObject(result).getJSONArray("data");
                for (JSONObject tmp : (Iterable<JSONObject>) (Iterable) arr) {

                    FSMModel model = JSON.toJavaObject(tmp, FSMModel.class);

                    mData.add(model);

                }

                getTag.setValue(mData.size());
                mAllData.clear();
                mAllData.addAll(mData);
            }


            @Override
            public void onOther(String msg) {

            }
        });

    }

    /**
     * The endpoint is picked by Config.eventSelType, as in FSMAddVM. Success posts 1 but leaves
     * mData and mAllData unchanged.
     */
    public void netDelete(int id) {

        String url;
        if (Config.eventSelType == 1) {
            url = NetTool.API_FOOD;
        } else if (Config.eventSelType == 2) {
            url = NetTool.API_MEDICINE;
        } else {
            url = NetTool.API_SPORT;
        }

        RequestParams params = new RequestParams(url + "/" + id);

        new NetTool().http(NetTool.NET_TYPE.DELETE, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                netTag.setValue(1);
            }


            @Override
            public void onOther(String msg) {
            }
        });

    }


    /**
     * Filters only the snapshot from the last fetch; before any fetch it yields an empty list.
     */
    public void onSerch(String text) {

        mData.clear();

        // An empty query restores the full snapshot.
        if (text.length() == 0) {
            mData.addAll(mAllData);
        } else {
            for (FSMModel tmp : mAllData) {
                // A case-sensitive substring match on either the name or first_letter. For
                // example, "ap" keeps any item whose name or first_letter contains "ap".
                if (tmp.getName().contains(text) || tmp.getFirst_letter().contains(text)) {
                    mData.add(tmp);
                }
            }
        }
        getTag.setValue(mData.size());
    }
}
