/*
 * Holds an editable copy of the current user for the profile edit screen, turns it into title and
 * content rows for display, and sends edits to the server with PUT. getEditUser clones Config.user
 * once, and updateListData rebuilds the rows from that copy. updateUserInfo replaces Config.user
 * from the copy only after the server accepts it, reporting 1 or 0 through update.
 */
package com.telnolia.hihealthy.mine.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.mine.m.TitleContentModel;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class UserInfoVM extends ViewModel {
    private MutableLiveData<List<TitleContentModel>> listData;
    private MutableLiveData<RegisterModel> editUser;
    private MutableLiveData<Integer> update;
    private List<TitleContentModel> list = new ArrayList<>();


    public MutableLiveData<List<TitleContentModel>> getListData() {
        if (listData == null) {
            listData = new MutableLiveData<>();
            // The LiveData holds this list object itself. updateListData refills it in place
            // without calling setValue, so observers see new rows only when they re-read the list.
            listData.setValue(list);
            updateListData();
        }
        return listData;
    }

    public MutableLiveData<RegisterModel> getEditUser() {
        if (editUser == null) {
            editUser = new MutableLiveData<>();
            // Works on Config.user.clone() rather than Config.user itself. Config.user is replaced
            // from this copy only in updateUserInfo's success callback.
            editUser.setValue(Config.user.clone());
        }
        return editUser;
    }

    public MutableLiveData<Integer> getUpdate() {
        if (update == null) {
            update = new MutableLiveData<>();
        }
        return update;
    }

    public void updateListData() {
        RegisterModel tmpUser = getEditUser().getValue();
        list.clear();
        list.add(new TitleContentModel("头像", ""));
        list.add(new TitleContentModel("昵称", tmpUser.realname));
        // gender 1 gives one label and any other value gives the other. A height of 170 shows
        // "170cm", and null shows empty text.
        list.add(new TitleContentModel("性别", tmpUser.gender == 1 ? "男" : "女"));
        list.add(new TitleContentModel("生日", tmpUser.birthday));
        list.add(new TitleContentModel("身高", tmpUser.height == null ? "" : tmpUser.height + "cm"));
        list.add(new TitleContentModel("体重", tmpUser.weight == null ? "" : tmpUser.weight + "KG"));
        list.add(new TitleContentModel("所在城市", tmpUser.addr));
        // diabetes_type is 1-based into Config.diabeteTypeArr: type 2 reads index 1, and 0 shows
        // empty text.
        list.add(new TitleContentModel("糖尿病类型", tmpUser.diabetes_type != 0 ? Config.diabeteTypeArr.get(tmpUser.diabetes_type - 1) : ""));
        // Type 5 shows fixed text instead of a duration. Otherwise diagnose_time, or "0" when it
        // is null, is followed by the year suffix, so a null time gives "0年".
        list.add(new TitleContentModel("病程", tmpUser.diabetes_type != 5 ? (tmpUser.diagnose_time != null ? tmpUser.diagnose_time : "0") + "年" : "无"));
    }

    public void updateUserInfo() {
        RequestParams requestParams = new RequestParams(NetTool.API_USER + "/" + Config.userId);
        com.alibaba.fastjson.JSONObject obj = (com.alibaba.fastjson.JSONObject) JSONObject.toJSON(editUser.getValue());
        // When default_icon is 1, icon is left out of the body before it goes through
        // Tools.jsonObjectRemoveNull. editUser must already exist through getEditUser.
        if (Config.user.default_icon == 1) {
            obj.remove("icon");
        }

        Tools.jsonObjectRemoveNull(obj);
        requestParams.setBodyContent(obj.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Config.user takes a fresh clone of the edited copy, and update becomes 1. On
                // failure Config.user is untouched and update becomes 0.
                Config.user = editUser.getValue().clone();
                update.setValue(1);
                Config.user = editUser.getValue().clone();
            }

            @Override
            public void onOther(String msg) {
                update.setValue(0);
            }
        });
    }

}
