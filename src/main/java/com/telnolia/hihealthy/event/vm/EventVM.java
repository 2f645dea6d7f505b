/*
 * Loads the event list for one day, chosen by a day offset from the current date, and flattens the
 * server's grouped response into one list. Each group becomes a header item followed by its
 * entries. The previous, next and date-pick handlers move the offset, refresh the date label in
 * dataStr and refetch. Results land in the same mData list instance, and getTag then signals its
 * new size. getDataStr, getGetTag and getmData must be called first, because the handlers and
 * callbacks use those fields directly.
 */
package com.telnolia.hihealthy.event.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.http.RequestParams;

public class EventVM extends ViewModel {

    private List<EventModel> mData;


    private MutableLiveData<Integer> getTag;

    private MutableLiveData<String> dataStr;

    //0-今天  <0 过去
    private Integer mDay = 0;

    private String mFormat = "yyyy-MM-dd";



    public MutableLiveData<Integer> getGetTag() {
        if (getTag == null) {
            getTag = new MutableLiveData<>();
        }
        return getTag;
    }

    public MutableLiveData<String> getDataStr() {
        if (dataStr == null) {
            dataStr = new MutableLiveData<>();
            dataStr.setValue("今天");
        }
        return dataStr;
    }

    /**
     * The first call creates the list and starts the first fetch, which fills this same instance
     * later.
     */
    public List<EventModel> getmData() {
        if (mData == null) {
            mData = new ArrayList<>();
            netGet();
        }
        return mData;
    }

    /**
     * Every press steps back one more day with no lower limit, for example from 0 to -1 to -2.
     */
    public void beforeClick(){

        mDay-=1;
        dataStr.setValue(Tools.getDateStr(Tools.getOldDateByDay(new Date(),mDay,mFormat),mFormat));
        netGet();
    }

    public void afterClick(){

        // The offset never goes above 0. From -2 one press gives -1 with a formatted date, a
        // second gives 0 with the fixed label, and further presses do nothing.
        if (mDay==0){
            return;
        }

        mDay+=1;

        if (mDay==0){
            dataStr.setValue("今天");
        }
        else {
            dataStr.setValue(Tools.getDateStr(Tools.getOldDateByDay(new Date(),mDay,mFormat),mFormat));
        }

        netGet();
    }

    /**
     * The offset is taken from Tools.getTimeDistance. When it is 0, the fixed label is used
     * instead of the formatted date.
     */
    public void selClick(Date date){

        mDay = Tools.getTimeDistance(new Date(),date);

        if (mDay==0){
            dataStr.setValue("今天");
        }
        else {
            dataStr.setValue(Tools.getDateStr(date,mFormat));
        }

        netGet();
    }


    public void netGet() {
        RequestParams params = new RequestParams(NetTool.API_EVENT);
        params.addParameter("channel", Config.channel);
        params.addParameter("type", Config.eventSelType);
        params.addParameter("size", 999);
        // For offset 0 no date is sent and the server's default day applies; otherwise the label,
        // which then holds a yyyy-MM-dd date, is the query date.
        if (mDay!=0) {
            params.addParameter("check_date", dataStr.getValue());
        }

        new NetTool().http(NetTool.NET_TYPE.GET, params, new NetTool.XHttp() {

            @Override
            public void onSuccess(String result) {
                mData.clear();

                // Two groups with 3 and 1 entries give 6 items: a header holding only the
                // duration, its 3 entries, a second header, then 1 entry. Each entry also takes
                // its group's duration.
                JSONArray dayarr = JSON.parseObject(result).getJSONArray("data");
                for (Object object : dayarr) {

                    EventModel model_head = new EventModel();
                    model_head.isHead = true;
                    JSONObject jsonObject=(JSONObject)object;
                    model_head.setDuration(jsonObject.getString("duration"));

                    mData.add(model_head);

                    for (JSONObject tmp : (Iterable<JSONObject>) (Iterable) jsonObject.getJSONArray("value")) {

                        EventModel model = JSON.toJavaObject(tmp,EventModel.class);

                        model.setDuration(jsonObject.getString("duration"));

                        mData.add(model);
                    }
                }

                // Only the size is posted; observers read the items through getmData, which
                // returns this same list.
                getTag.setValue(mData.size());
            }


            @Override
            public void onOther(String msg) {
                mData.clear();
                getTag.setValue(mData.size());
            }
        });

    }
}
