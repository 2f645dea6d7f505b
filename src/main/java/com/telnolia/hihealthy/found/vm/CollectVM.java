/*
 * Keeps the current user's collected articles and reports each network result through one
 * LiveData. The first getmData call creates the list and starts netGet, whose success handler
 * refills that same list in place, so callers keep the returned reference and re-read it when
 * netTag changes. netDelete sends a POST with increase set to -1 and only reports the outcome; it
 * leaves the list untouched. Both callbacks call netTag.setValue, so getNetTag must have been
 * called before a response arrives.
 */
package com.telnolia.hihealthy.found.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.found.m.CollectModel;
import com.telnolia.hihealthy.tools.NetTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 收藏View Model 文件
 *
 */

public class CollectVM extends ViewModel {
    //MutableLiveData是一个持有数据的容器，数据可以被观察到
    private MutableLiveData<NetModel> netTag;
    /**
     * Created lazily by getmData; the same instance is cleared and refilled on every successful
     * fetch.
     */
    private List<CollectModel> mData;

    public List<CollectModel> getmData() {
        if (mData == null) {
            mData = new ArrayList<>();
            //初始取API数据
            netGet();
        }
        return mData;
    }

    public MutableLiveData<NetModel> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }

    //取API网络数据
    public void netGet() {
        RequestParams params = new RequestParams(NetTool.API_ARTICLE_COLLECT);
        params.addParameter("consumer_id", Config.userId);
        // A size of 999 asks for the whole list in one page; no further pages are requested.
        params.addParameter("size", 999);

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Clearing first makes a refetch replace the old items rather than append to them.
                mData.clear();
                //取response内的data转json对象
                JSONArray array = JSON.parseObject(result).getJSONArray("data");
                for (Object item : array) {
                    JSONObject json = (JSONObject) item;
                    //对于data里的json对象转Java对象
                    CollectModel model = JSON.toJavaObject(json, CollectModel.class);
                    // Items keep the server's order; a data array of 4 entries leaves mData.size()
                    // at 4, which is the count the observer receives.
                    mData.add(model);
                }
                //发送成功返回的消息，同时返回该次取回的数据长度
                netTag.setValue(new NetModel(NetModel.NTYPE.GET, null, mData.size()));
            }

            @Override
            public void onOther(String msg) {
                //发送失败的信息，msg为错误信息
                netTag.setValue(new NetModel(NetModel.NTYPE.GET, msg, 0));
            }
        });
    }

    //取消收藏
    public void netDelete(int id) {
        RequestParams params = new RequestParams(NetTool.API_ARTICLE_COLLECT);
        JSONObject json = new JSONObject();
        json.put("consumer_id", Config.userId);
        json.put("article_id", id);
        // The increase of -1 marks this POST as a removal, on the same URL that netGet lists from.
        json.put("increase", -1);

        params.setBodyContent(json.toString());

        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // The list is not refreshed here; an observer that sees DELETE with no message has
                // to call netGet to reload.
                netTag.setValue(new NetModel(NetModel.NTYPE.DELETE, null, 0));
            }

            @Override
            public void onOther(String msg) {
                netTag.setValue(new NetModel(NetModel.NTYPE.DELETE, msg, 0));
            }
        });
    }
}
