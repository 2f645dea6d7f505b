/*
 * Holds the contact list for a screen. getmData creates the list holder on its first call, seeds
 * it with an empty list and starts netGetList, which refills that same list in place from the
 * response's data array and posts the new size to listTag. netUpdate flips one contact's notice
 * flag on the server, and netDelte removes one contact. Both report through netTag, with 1 after
 * an update attempt and 0 after a delete, and a delete also posts the new size to listTag.
 * getListTag, getNetTag and getmData must have run before any response arrives, because the
 * callbacks use those fields directly.
 */
package com.telnolia.hihealthy.mine.contact.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.mine.contact.m.ContactModel;
import com.telnolia.hihealthy.tools.NetTool;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MineContactVM extends ViewModel {

    private MutableLiveData<Integer> listTag;

    /**
     * Created on first call. The list callback writes to the field directly, so it must exist
     * before a response arrives.
     */
    public MutableLiveData<Integer> getListTag() {
        if (listTag == null) {
            listTag = new MutableLiveData<>();
        }
        return listTag;
    }

    private MutableLiveData<Integer> netTag;

    public MutableLiveData<Integer> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }

    //数据列表
    private MutableLiveData<List<ContactModel>> mData;

    /**
     * The network fetch starts only when the holder is first created. Later calls return the same
     * holder without refreshing.
     */
    public MutableLiveData<List<ContactModel>> getmData() {
        if (mData == null) {
            mData = new MutableLiveData<>();
            // Seeded before the request, so the success callback's getValue returns a list it can
            // clear and fill.
            mData.setValue(new ArrayList<>());
            netGetList();
        }
        return mData;
    }

    public void netGetList() {
        RequestParams params = new RequestParams(NetTool.API_CONTACT);
        // Only one page is requested, with size set to 999 in the query.
        params.addParameter("size", 999);
        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                JSONArray jary = JSON.parseObject(result).getJSONArray("data");
                List<ContactModel> arr = mData.getValue();
                // The list is cleared and refilled in place rather than replaced. Anything holding
                // this list reference sees the new contents, but mData itself never signals a
                // change, so listTag is the only notification.
                arr.clear();
                for (Object item : jary) {
                    JSONObject jobj = (JSONObject) item;
                    arr.add(JSON.toJavaObject(jobj, ContactModel.class));
                }
                // Observers receive the count: 3 parsed contacts post 3, and an empty data array
                // posts 0.
                listTag.setValue(arr.size());
            }

            @Override
            public void onOther(String error) {

            }
        });
    }

    /**
     * Sends the flipped notice value: 1 becomes 0, and any other value becomes 1. The local model
     * is flipped only after the server accepts, so a failure leaves it unchanged and shows why.
     */
    public void netUpdate(int index) {
        // The index must lie within the current list. The contact is captured here, so the
        // callback flips this same object even if the list changes before the response.
        ContactModel model = mData.getValue().get(index);
        RequestParams params = new RequestParams(NetTool.API_CONTACT + "/" + model.id);
        JSONObject jobj = new JSONObject();
        jobj.put("name", model.name);
        jobj.put("phone", model.phone);
        jobj.put("notice", model.notice == 1 ? 0 : 1);
        params.setBodyContent(jobj.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                model.notice = model.notice == 1 ? 0 : 1;
                netTag.setValue(1);
            }

            @Override
            public void onOther(String error) {
                // The list is drawn again, so the switch shows the unchanged value.
                Config.hud.showErrorWithStatus(error);
                netTag.setValue(1);
            }
        });
    }

    /**
     * Deletes by the captured contact's id. On failure the list and both tags are left as they
     * were.
     */
    public void netDelte(int index) {
        ContactModel model = mData.getValue().get(index);
        RequestParams params = new RequestParams(NetTool.API_CONTACT + "/" + model.id);
        new NetTool().http(NetTool.NET_TYPE.DELETE, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Removes the contact that was at the index passed when the request was sent.
                mData.getValue().remove(model);
                // 0 tells netTag observers that a delete finished, as opposed to the 1 posted
                // after an update.
                netTag.setValue(0);
                listTag.setValue(mData.getValue().size());
            }

            @Override
            public void onOther(String error) {

            }
        });
    }

}
