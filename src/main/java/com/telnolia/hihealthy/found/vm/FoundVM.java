/*
 * Holds the article list for the discover screen, along with top articles, banner items and a full
 * copy used for searching. The first getmData call creates the list and runs netGet(1), which
 * clears all four lists and refills them from one response. When at least three top items arrive,
 * their first three images become banner items and a head placeholder is put at index 0 of mData.
 * onSerch filters mData in place from mAllData without a network call. Results go out through
 * mNetModel, so getmNetModel must be called before a response arrives, and getmData before netGet
 * or onSerch.
 */
package com.telnolia.hihealthy.found.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.found.m.FoundModel;
import com.telnolia.hihealthy.tools.NetTool;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 发现View Model 文件
 *
 */

public class FoundVM extends ViewModel {
    private MutableLiveData<NetModel> mNetModel;
    /**
     * Filled only when the top array has at least three items, and then with exactly the first
     * three images; otherwise it stays empty after each fetch.
     */
    private List<BannerItem> mBannerList = new ArrayList<>();

    public MutableLiveData<NetModel> getmNetModel() {
        if (mNetModel == null) {
            mNetModel = new MutableLiveData<>();
        }
        return mNetModel;
    }

    public List<BannerItem> getmBannerList() {
        if (mBannerList == null) {
            mBannerList = new ArrayList<>();
        }
        return mBannerList;
    }

    private List<FoundModel> mData;
    /**
     * Copy of mData as of the last fetch, including the head placeholder when present; onSerch
     * always filters from this copy, so earlier searches never shrink later ones.
     */
    private List<FoundModel> mAllData = new ArrayList<>();
    private List<FoundModel> mTopData = new ArrayList<>();

    public List<FoundModel> getmTopData() {
        return mTopData;
    }

    //初始取网络数据
    public List<FoundModel> getmData() {
        if (mData == null) {
            mData = new ArrayList<>();
            // Type 1 also requests the top articles, so the first load fills the banner as well.
            netGet(1);
        }

        return mData;
    }

    //取API网络数据，type为1时同时取置顶数据
    public void netGet(final int type) {
        RequestParams params = new RequestParams(NetTool.API_ARTICLE);
        params.addParameter("size", 999);
        params.addParameter("channel", 2);
        params.addParameter("type", type);
        if (type == 1) {
            // is_top is sent only for type 1, which matches the extra top array read in onSuccess.
            params.addParameter("is_top", 1);
        }

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                mData.clear();
                mTopData.clear();
                mAllData.clear();
                // All four lists are cleared together so the banner, top and full lists always
                // come from the same response.
                mBannerList.clear();
                //取response内的data转json对象
                JSONArray array = JSON.parseObject(result).getJSONArray("data");
                for (Object item : array) {
                    JSONObject json = (JSONObject) item;
                    FoundModel model = JSON.toJavaObject(json, FoundModel.class);
                    mData.add(model);
                }
                if (type == 1) {
                    // The top array is read only for type 1 requests; for other types mTopData and
                    // mBannerList stay empty.
                    array = JSON.parseObject(result).getJSONArray("top");
                    for (Object item : array) {
                        JSONObject json = (JSONObject) item;
                        //对于top里的json对象转Java对象
                        FoundModel model = JSON.toJavaObject(json, FoundModel.class);
                        mTopData.add(model);
                    }
                    // With fewer than three top items no banner and no head row are added; two top
                    // items, for example, leave mData exactly as the data array.
                    if (mTopData.size() >= 3) {
                        for (int i = 0; i < 3; i++) {
                            BannerItem item = new BannerItem();
                            item.setImgUrl(mTopData.get(i).getImage());
                            mBannerList.add(item);
                        }
                        FoundModel head = new FoundModel();
                        head.isHead = true;
                        // The head is an empty model flagged isHead at position 0, giving the list
                        // a first row for the banner; it counts in the size sent to observers, so
                        // 10 articles plus the head report 11.
                        mData.add(0, head);
                    }

                }
                // Copied after the head is inserted, so a search with an empty key restores the
                // head row too.
                mAllData.addAll(mData);
                //发送成功返回的消息，同时返回该次取回的数据长度
                mNetModel.setValue(new NetModel(NetModel.NTYPE.GET, null, mData.size()));
            }

            @Override
            public void onOther(String msg) {
                //发送失败的信息，msg为错误信息
                mNetModel.setValue(new NetModel(NetModel.NTYPE.GET, msg, 0));
            }
        });
    }

    //搜索结果
    public void onSerch(String key) {
        mData.clear();
        if (key.length() == 0) {
            mData.addAll(mAllData);
        } else {
            for (FoundModel model : mAllData) {
                // Matching is a case-sensitive substring test on the title; a model whose title is
                // null never matches a non-empty key.
                if (model.getTitle() != null && model.getTitle().contains(key)) {
                    mData.add(model);
                }
            }
        }

        // Results reuse the GET type, so observers refresh the same way as after a fetch.
        mNetModel.setValue(new NetModel(NetModel.NTYPE.GET, null, mData.size()));
    }

}
