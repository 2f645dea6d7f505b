/*
 * Backs the profile page: a fixed menu label list, the displayed user header, and loading of the
 * user's profile and alarm settings. Each load asks the server first, stores the result in the
 * shared Config fields and caches it in the local database; on failure it reads that cache
 * instead. info turns to 1 once Config.user is filled, and alarm changes are broadcast as
 * AlarmUpdateMessage on EventBus. A profile load may also trigger the sensor parameter fetch and
 * either polarity start or a reconnect.
 */
package com.telnolia.hihealthy.mine.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.RegisterModel;
import com.telnolia.hihealthy.DB.DBAlarmModel;
import com.telnolia.hihealthy.DB.DBAlarmModel_Table;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.DB.DBUserModel_Table;
import com.telnolia.hihealthy.message.AlarmUpdateMessage;
import com.telnolia.hihealthy.message.ReconnectMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmModel;
import com.telnolia.hihealthy.mine.m.MineModel;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.NetApi;
import com.telnolia.hihealthy.tools.NetTool;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class MineVM extends ViewModel {
    private List<String> mineListArr;

    private MutableLiveData<MineModel> user;
    private MutableLiveData<Integer> info;

    public List<String> getMineListArr() {
        if (mineListArr == null) {
            // The list is created once, and later calls return the same mutable list.
            mineListArr = new ArrayList<>(Arrays.asList("账号管理", "个人资料", "血糖单位", "提示模式", "常见问题", "反馈问题", "关于我们", "输出报告", "切换账号", "退出登录"));
        }
        return mineListArr;
    }

    /**
     * Only setUsername writes to user, so getUser must have run before setUsername, or user is
     * still null.
     */
    public LiveData<MineModel> getUser() {
        if (user == null) {
            user = new MutableLiveData<>();
        }
        return user;
    }

    /**
     * The loading callbacks write to info directly, so this getter must have created it before a
     * profile load finishes.
     */
    public MutableLiveData<Integer> getInfo() {
        if (info == null) {
            info = new MutableLiveData<>();
        }
        return info;
    }


    public void setUsername(String headUrl, String name, String num) {
        user.setValue(new MineModel(headUrl, name, num));
    }

    /**
     * 获取个人信息和提醒设置
     **/
    public void getUserInfoAndAlarmInfo() {
        //获取用户信息
        getUserInfo();

        //获取提醒设置
        getAlarmInfo();
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo() {
        RequestParams requestParams = new RequestParams(NetTool.API_USER + "/" + Config.userId);
        new NetTool().http(NetTool.NET_TYPE.GET, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(final String result) {
                // The profile sits under the data key. It replaces Config.user before info fires,
                // so observers read the new values.
                JSONObject jsonObject = JSON.parseObject(result);
                Config.user = JSON.toJavaObject(jsonObject.getJSONObject("data"), RegisterModel.class);
                info.setValue(1);

                // Caches the same data object keyed by user id. An existing row is overwritten
                // with an object built from the response; otherwise a new row is saved. Both carry
                // the current token and the save time in milliseconds.
                SQLite.select()
                        .from(DBUserModel.class)
                        .where(DBUserModel_Table.id.eq(Config.user.id))
                        .async()
                        .queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBUserModel>() {
                            @Override
                            public void onListQueryResult(QueryTransaction transaction, @NonNull List<DBUserModel> tResult) {
                                if (tResult.size() != 0) {
                                    DBUserModel result = tResult.get(0);
                                    result = JSON.toJavaObject(jsonObject.getJSONObject("data"), DBUserModel.class);
                                    result.token = Config.authorization;
                                    result.timeMillis = System.currentTimeMillis();
                                    result.async().update();
                                } else {
                                    DBUserModel result = new DBUserModel();
                                    result = JSON.toJavaObject(jsonObject.getJSONObject("data"), DBUserModel.class);
                                    result.token = Config.authorization;
                                    result.timeMillis = System.currentTimeMillis();
                                    result.async().save();
                                }
                            }
                        })
                        .execute();

                // A non-empty BLEConfig.sensorID ends the callback here. The cache write has
                // already started, but the sensor parameter fetch and the polarity or reconnect
                // step are skipped.
                if (BLEConfig.sensorID.length() > 0) {
                    return;
                }
                //是否有传感器序列号
                if (Config.user.sensor_num != null && Config.user.sensor_num.length() > 0) {
                    NetApi.getParameter(Config.user.sensor_num);
                }

                //获取是否需要极化
                if ((Config.user.polarization_time != null) && (Integer.parseInt(Tools.getDateDifference(Config.user.polarization_time, Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")[1]) < 1 && Integer.parseInt(Tools.getDateDifference(Config.user.polarization_time, Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")[0]) < 1)) {
                    PolarityTool.getInstance().start();
                } else {
                    EventBus.getDefault().post(new ReconnectMessage());
                }
            }

            @Override
            public void onOther(String msg) {
                // Offline fallback: a synchronous read of the cached row for Config.userId. With
                // no cached row, nothing is emitted and info keeps its old value.
                List<DBUserModel> result = SQLite.select()
                        .from(DBUserModel.class)
                        .where(DBUserModel_Table.id.eq(String.valueOf(Config.userId)))
                        .queryList();
                if (result.size() != 0) {
                    DBUserModel userModel = result.get(0);
                    // The cached entity becomes a RegisterModel through a JSON round trip, so
                    // fields are matched by name.
                    Config.user = JSON.toJavaObject(JSON.parseObject(JSON.toJSONString(userModel)), RegisterModel.class);
                    info.setValue(1);

                    //是否有传感器序列号
                    if (Config.user.sensor_num != null && Config.user.sensor_num.length() > 0) {
                        NetApi.getParameter(Config.user.sensor_num);
                    }

                    //获取是否需要极化
                    Tools.getDateDifference(Config.user.polarization_time, Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

                    if ((Config.user.polarization_time != null) && (Integer.parseInt(Tools.getDateDifference(Config.user.polarization_time, Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")[1]) < 1 && Integer.parseInt(Tools.getDateDifference(Config.user.polarization_time, Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")[0]) < 1)) {
                        PolarityTool.getInstance().start();
                    } else {
                        EventBus.getDefault().post(new ReconnectMessage());
                    }
                }

            }
        });
    }

    /**
     * 获取提醒信息
     */
    private void getAlarmInfo() {
        RequestParams requestParams = new RequestParams(NetTool.API_ALARM_SETTING);
        new NetTool().http(NetTool.NET_TYPE.GET, requestParams, new NetTool.XHttp() {
            @Override
            public void onSuccess(final String result) {
                // The variable is final so the database callback below can read it.
                final JSONObject jsonObject = JSON.parseObject(result);
                // Config.alarmModel is replaced and AlarmUpdateMessage(0) is posted before the
                // asynchronous cache write starts.
                Config.alarmModel = JSON.toJavaObject(jsonObject.getJSONObject("data"), AlarmModel.class);
                EventBus.getDefault().post(new AlarmUpdateMessage(0));
                SQLite.select()
                        .from(DBAlarmModel.class)
                        .where(DBAlarmModel_Table.userId.eq(String.valueOf(Config.userId)))
                        .async()
                        .queryListResultCallback(new QueryTransaction.QueryResultListCallback<DBAlarmModel>() {
                            @Override
                            public void onListQueryResult(QueryTransaction transaction, @NonNull List<DBAlarmModel> tResult) {
                                // The cache keeps the raw data JSON text in one row per user id,
                                // updated in place or created on first load. The failure path
                                // parses that text back into an AlarmModel.
                                if (tResult.size() != 0) {
                                    DBAlarmModel alarmModel = tResult.get(0);
                                    alarmModel.setValue(jsonObject.getString("data"));
                                    alarmModel.async().update();
                                } else {
                                    DBAlarmModel alarmModel = new DBAlarmModel();
                                    alarmModel.setUserId(String.valueOf(Config.userId));
                                    alarmModel.setValue(jsonObject.getString("data"));
                                    alarmModel.async().save();

                                }
                            }
                        })
                        .execute();
            }

            @Override
            public void onOther(String msg) {
                // Synchronous cache read. When no row exists for this user, Config.alarmModel is
                // left as it was and no message is posted.
                List<DBAlarmModel> result = SQLite.select()
                        .from(DBAlarmModel.class)
                        .where(DBAlarmModel_Table.userId.eq(String.valueOf(Config.userId)))
                        .queryList();
                if (result.size() != 0) {
                    DBAlarmModel model = result.get(0);
                    Config.alarmModel = JSON.toJavaObject(JSON.parseObject(model.getValue()), AlarmModel.class);
                    EventBus.getDefault().post(new AlarmUpdateMessage(0));

                }
            }
        });
    }
}
