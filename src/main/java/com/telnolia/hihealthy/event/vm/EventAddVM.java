/*
 * Holds one EventModel and sends it to the event endpoint as a create (POST), an update (PUT to
 * the model's id) or a delete (DELETE to the model's id). Create and update build the same JSON
 * body from the model plus the global Config.eventSelType. Each outcome is reported as a NetModel
 * on the shared netTag LiveData. setmModel and getNetTag must both be called before any net
 * method: the request reads mModel directly, and the callbacks write to the netTag field without
 * creating it.
 */
package com.telnolia.hihealthy.event.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.tools.NetTool;

import org.xutils.http.RequestParams;

public class EventAddVM extends ViewModel {
    /**
     * Single result channel for all three requests; the NetModel's NTYPE tells observers which
     * request finished.
     */
    private MutableLiveData<NetModel> netTag;
    private EventModel mModel;

    public MutableLiveData<NetModel> getNetTag() {
        if (netTag == null) {
            netTag = new MutableLiveData<>();
        }
        return netTag;
    }

    public EventModel getmModel() {
        return mModel;
    }

    public void setmModel(EventModel mModel) {
        this.mModel = mModel;
    }


    /**
     * The request body is built synchronously from the current mModel, so changes made to the
     * model after this call are not sent.
     */
    public void netAdd() {

        RequestParams params = new RequestParams(NetTool.API_EVENT);

        JSONObject rows = new JSONObject();
        rows.put("type", Config.eventSelType);
        rows.put("fsm_id",mModel.getFsm_id());
        rows.put("fsm_name", mModel.getFsm_name());
        rows.put("mood", mModel.getMood());
        rows.put("duration", mModel.getDuration());
        rows.put("exec_time", mModel.getExec_time());
        rows.put("fsm_unit", mModel.fsm_unit);
        rows.put("exec_amount", mModel.getExec_amount());
        rows.put("desc", mModel.desc);
        rows.put("fsm_type", mModel.getFsm_type());
        // Derived only from consumer_id: a consumer_id of 0 sends fsm_source 0, and any other
        // value (for example 7) sends -1.
        rows.put("fsm_source", mModel.getConsumer_id()==0?0:-1);

        params.setBodyContent(rows.toString());


        new NetTool().http(NetTool.NET_TYPE.POST, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                // A null message marks success; the other callback below sends the same ADD type
                // carrying the message.
                netTag.setValue(new NetModel(NetModel.NTYPE.ADD,null,0));
            }


            @Override
            public void onOther(String msg) {
                netTag.setValue(new NetModel(NetModel.NTYPE.ADD,msg,0));
            }
        });

    }


    /**
     * Addresses the existing record by id in the path and sends the same fields as netAdd except
     * fsm_source.
     */
    public void netUpdate() {

        RequestParams params = new RequestParams(NetTool.API_EVENT+"/"+mModel.getId());

        JSONObject rows = new JSONObject();
        rows.put("type", Config.eventSelType);
        rows.put("fsm_id",mModel.getFsm_id());
        rows.put("fsm_name", mModel.getFsm_name());
        rows.put("mood", mModel.getMood());
        rows.put("duration", mModel.getDuration());
        rows.put("exec_time", mModel.getExec_time());
        rows.put("fsm_unit", mModel.fsm_unit);
        rows.put("exec_amount", mModel.getExec_amount());
        rows.put("desc", mModel.desc);
        rows.put("fsm_type", mModel.getFsm_type());


        params.setBodyContent(rows.toString());


        new NetTool().http(NetTool.NET_TYPE.PUT, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                netTag.setValue(new NetModel(NetModel.NTYPE.ALTER,null,0));
            }


            // No value is posted here, so observers receive nothing when the update does not
            // succeed.
            @Override
            public void onOther(String msg) {

            }
        });

    }

    /**
     * Sends no body; only mModel's id is used.
     */
    public void netDelete() {

        RequestParams params = new RequestParams(NetTool.API_EVENT+"/"+mModel.getId());

        new NetTool().http(NetTool.NET_TYPE.DELETE, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                netTag.setValue(new NetModel(NetModel.NTYPE.DELETE,null,0));
            }


            @Override
            public void onOther(String msg) {

            }
        });

    }

}
