/*
 * Sends a contact's relation, phone and notice choice to the contact API, either as a POST that
 * creates it or as a PUT to that contact's id path. Both requests report success by setting the
 * save LiveData to 1. On failure they show the error text through the shared HUD and leave save
 * untouched. getSave must have been called before a success callback runs, because the callbacks
 * write to the save field directly and it starts as null. The model field is only stored for
 * callers to set and read back.
 */
package com.telnolia.hihealthy.mine.contact.vm;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.mine.contact.m.ContactAddModel;
import com.telnolia.hihealthy.mine.contact.m.ContactModel;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class ContactAddVM extends ViewModel {
    private MutableLiveData<Integer> save;

    /**
     * Created on first call, so the observer and both request callbacks share one instance.
     */
    public MutableLiveData<Integer> getSave() {
        if (save == null) {
            save = new MutableLiveData<>();
        }
        return save;
    }

    private ContactModel model;

    public void setModel(ContactModel model) {
        this.model = model;
    }

    public ContactModel getModel(){
        return model;
    }

    public void netSave(Context context, ContactAddModel mode) {
        RequestParams params = new RequestParams(NetTool.API_CONTACT);
        JSONObject jobj = new JSONObject();
        jobj.put("name", mode.relation.get());
        jobj.put("phone", mode.phone.get());
        // The boolean send choice becomes an integer flag: true gives 1 and false gives 0.
        jobj.put("notice", mode.send.get() ? 1 : 0);
        params.setBodyContent(jobj.toString());
        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                // Always 1. setValue still notifies observers when the value equals the previous
                // one, so repeated saves each reach them.
                save.setValue(1);
            }

            @Override
            public void onOther(String error) {
                Config.hud.showErrorWithStatus(error);
            }
        });
    }

    public void netUpdate(Context context, ContactAddModel mode,int id) {
        // The contact id goes in the path, so an id of 7 targets API_CONTACT + "/7".
        RequestParams params = new RequestParams(NetTool.API_CONTACT+"/"+id);
        JSONObject jobj = new JSONObject();
        jobj.put("name", mode.relation.get());
        jobj.put("phone", mode.phone.get());
        jobj.put("notice", mode.send.get() ? 1 : 0);
        params.setBodyContent(jobj.toString());
        new NetTool().http(NetTool.NET_TYPE.PUT, params, new NetTool.XHttp() {
            @Override
            public void onSuccess(String result) {
                save.setValue(1);
            }

            @Override
            public void onOther(String error) {
                Config.hud.showErrorWithStatus(error);
            }
        });
    }
}
