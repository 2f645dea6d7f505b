/*
 * Home-screen view model that loads the signed-in user's profile, notice settings and device from
 * the server, stores each result in the SJJKConfig singleton and then signals a MutableLiveData so
 * screens can read SJJKConfig. When a user or notice request fails, the copy saved earlier in the
 * app database is loaded instead. A failed device request reloads the device JSON cached in the
 * "data" SharedPreferences. Avatar changes go through uploadImage, which publishes the uploaded
 * file's url and ossId, and updateHead, which sends an avatar id and reloads the user on success.
 * A one-hour polarization countdown runs on CompatibleViewModelTimer and resumes from the device's
 * polarization start time; the screen forwards pause, resume and clear events to it.
 */
package com.telnolia.hihealthy.sjjk.home.vm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.MyApplication;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.vm.LocalNoticeTipDao;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipMessage;
import com.telnolia.hihealthy.sjjk.home.m.LocalNoticeTipModel;
import com.telnolia.hihealthy.sjjk.home.m.UserUploadNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.DeviceListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKHeadNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKHeadTenNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.NoticeListNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.home.mine.user.m.UserNetApi;
import com.telnolia.hihealthy.sjjk.tools.CompatibleViewModelTimer;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most LiveData fields below are created lazily by their getters, so a screen should call the
 * getter before any request that writes to that field.
 */
public class SJJKHomeViewModel extends BaseViewModel {

    /**
     * Receives the ossId from a successful uploadImage and is created on the first call to
     * getDataResult.
     */
    MutableLiveData<Long> dataResult;

    /**
     * Receives the uploaded image url. It is set before dataResult, so an observer of dataResult
     * can already read the url here.
     */
    MutableLiveData<String> urlResult = new MutableLiveData<>();

    /**
     * The value 1 means SJJKConfig now holds a user, whether it came from the server or from the
     * database.
     */
    MutableLiveData<Integer> userResult = new MutableLiveData<>();
    /**
     * Holds the accepted device's JSON string, or an empty string when the server has no valid
     * device.
     */
    MutableLiveData<String> deviceResult = new MutableLiveData<>();
    /**
     * The value 1 means SJJKConfig notices were set from the server or from the database.
     */
    MutableLiveData<Integer> noticeResult;
    /**
     * Holds the seconds left in the polarization countdown, and -1 once it finishes.
     */
    MutableLiveData<Integer> polarityTimeRemainingResult;

    /**
     * Stays null until polarityStart runs. netGetDevice starts a countdown only while this is
     * null.
     */
    CompatibleViewModelTimer timer;
    CountDownTimer countDownTimer;

    public SJJKHomeViewModel() {
    }

    /**
     * Returns null if no countdown has been started yet.
     */
    public CompatibleViewModelTimer getTime() {
        return timer;
    }

    public MutableLiveData<Long> getDataResult() {
        if (dataResult == null) {
            dataResult = new MutableLiveData<>();
        }
        return dataResult;
    }

    public MutableLiveData<String> getUrlResult() {
        if (urlResult == null) {
            urlResult = new MutableLiveData<>();
        }
        return urlResult;
    }

    public MutableLiveData<Integer> getUserResult() {
        if (userResult == null) {
            userResult = new MutableLiveData<>();
        }
        return userResult;
    }

    public MutableLiveData<String> getDeviceResult() {
        if (deviceResult == null) {
            deviceResult = new MutableLiveData<>();
        }
        return deviceResult;
    }

    public MutableLiveData<Integer> getNoticeResult() {
        if (noticeResult == null) {
            noticeResult = new MutableLiveData<>();
        }
        return noticeResult;
    }

    public MutableLiveData<Integer> getPolarityTimeRemainingResult() {
        if (polarityTimeRemainingResult == null) {
            polarityTimeRemainingResult = new MutableLiveData<>();
        }
        return polarityTimeRemainingResult;
    }


    /**
     * 请求用户信息
     */
    public void netGetUser() {
        // GETs the current userId's profile. On success the "data" object becomes SJJKUserModel,
        // is stored in SJJKConfig and prefs, and userResult fires before the database write. On
        // failure the user is read from the database.
        EasyHttp.get(this)
                .api(new UserNetApi().setUserId(SJJKConfig.getInstance().getUserId()))
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("请求用户信息","请求用户信息成功"+result);
                        JSONObject user = result.getJSONObject("data");
                        Log.i("==========","登录"+user);
                        // A response without "data" returns here, so neither userResult nor the
                        // database fallback runs.
                        if (user == null) {
                            return;
                        }
                        SJJKUserModel userModel = JSONObject.parseObject(user.toJSONString(), SJJKUserModel.class);
                        SJJKConfig.getInstance().setUser(userModel);
                        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();//获得编辑对象
                        editor.putString("doctorId", userModel.getDoctorId());
                        editor.putString("viewStatus", userModel.getViewStatus());
                        // commit writes synchronously, so doctorId and viewStatus are already
                        // saved when userResult observers run on the next line.
                        editor.commit();
                        // setValue must run on the main thread. This relies on the listener
                        // running there, unlike dbUser, which posts through a Handler.
                        userResult.setValue(1);
                        //新线程保存到数据库
                        new Thread(() -> {
                            // Database writes run off the main thread. An account snapshot is
                            // stored next to the user, holding the current token, userId, name,
                            // phone, avatar and the save time in milliseconds.
                            SJJKConfig.getInstance().getDb().userDao().insertUser(userModel);
                            SJJKAccountModel accountModel = new SJJKAccountModel();
                            accountModel.setDate(System.currentTimeMillis());
                            accountModel.setUserId(SJJKConfig.getInstance().getUserId());
                            accountModel.setToken(SJJKConfig.getInstance().getToken());
                            accountModel.setName(userModel.getUsername());
                            accountModel.setPhone(userModel.getPhonenumber());
                            accountModel.setHead(userModel.getAvatar());
                            SJJKConfig.getInstance().getDb().accountDao().insertAccount(accountModel);
                        }).start();
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        dbUser();
                    }
                });
    }

    /**
     * 从数据库取用户信息
     */
    private void dbUser() {
        // The lookup runs on a worker thread, and only the LiveData update returns to the main
        // thread.
        new Thread(() -> {
            if (SJJKConfig.getInstance().getDb() == null) {
                // Without a database nothing is posted, so userResult does not fire on this path.
                return;
            }
            SJJKUserModel user = SJJKConfig.getInstance().getDb().userDao().getUser(SJJKConfig.getInstance().getUserId());
            // The DAO result is stored as returned and userResult still signals 1, so observers
            // should read SJJKConfig instead of assuming a user was found.
            SJJKConfig.getInstance().setUser(user);
            new Handler(Looper.getMainLooper()).post(() -> {
                userResult.setValue(1);
            });
        }).start();
    }

    // 上传文件
    public void uploadImage(File imageFile, String token) {
        // Uploads the file through Retrofit with the given token. The server's "data.ossId" and
        // "data.url" are published, and every failure shows an auto-dismissing tip instead.
        RetrofitServiceManager.getInstance().uploadFile(imageFile, token, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // The body is read before the status is checked. Any error while reading or
                    // parsing, or a missing "data" or field, ends in the catch below, which shows
                    // the same retry tip as a non-successful response.
                    String result = response.body().string();
                    Log.d("上传图片",result);
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        JSONObject data = jsonObject.getJSONObject("data");
                        Long value = data.getLong("ossId");
                        String url = data.getString("url");
                        // urlResult is set before dataResult, so the url is available when the id
                        // arrives.
                        urlResult.setValue(url);
                        dataResult.setValue(value);
                    } else {
                        String message = StringsUtil.getString(R.string.submit_failed_retry);
                        TipDialogManager.getInstance().showAutoDismissDialog(message,WaitDialog.TYPE.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = StringsUtil.getString(R.string.submit_failed_retry);
                    TipDialogManager.getInstance().showAutoDismissDialog(message,WaitDialog.TYPE.ERROR);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // 判断是否是网络问题导致的连接异常
                boolean isNetworkError = t instanceof UnknownHostException ||
                        t instanceof ConnectException ||
                        t instanceof SocketTimeoutException ||
                        (t.getMessage() != null && t.getMessage().contains("Network is unreachable"));

                Log.d("上传图片",String.valueOf(t.getMessage()));
                if (isNetworkError) {
                    String message = StringsUtil.getString(R.string.network_error);
                    TipDialogManager.getInstance().showAutoDismissDialog(message,WaitDialog.TYPE.WARNING);
                } else {
                    TipDialogManager.getInstance().showAutoDismissDialog(t.getMessage(),WaitDialog.TYPE.ERROR);
                }
            }
        });
    }

    /**
     * 更改用户OSSID
     *
     * @param userId
     * @param avatar
     */
    public void updateHead(String userId, Long avatar) {
        // Sends a PUT with userId and the new avatar id. Success re-runs netGetUser so SJJKConfig,
        // prefs and the database pick up the new avatar. Failure is ignored.
        PutRequest putRequest = EasyHttp.put(this);
        putRequest.api(new SJJKHeadNetApi().sjjkHeadNetApi(userId, avatar)).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                netGetUser();
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * 更改用户Url
     *
     */
    public void updateTencentHead(String userId, List<Map<String, String>> avatar) {
        // Sends a POST with the userId and a list of string maps describing the avatar. The result
        // is only logged, and no LiveData changes.
        PostRequest postRequest = EasyHttp.post(this);
        postRequest.api(new SJJKHeadTenNetApi().sjjkHeadNetApi(userId, avatar)).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                Log.d("头像上传腾讯",result.toJSONString());
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * GETs the notice settings for the current user. Success maps "data" to SJJKNoticeModel, saves
     * it to the database in the background, stores it in SJJKConfig and signals noticeResult.
     * Failure falls back to dbNotice.
     */
    public void netGetNotice() {
        EasyHttp.get(this)
                .api(new NoticeListNetApi().setUserId(SJJKConfig.getInstance().getUserId()))
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        SJJKNoticeModel data = result.getObject("data", SJJKNoticeModel.class);
                        if (data == null) {
                            return;
                        }
                        // The insert runs on its own thread, so setNotices and the signal below do
                        // not wait for the write to finish.
                        new Thread(() -> {
                            Log.d("插入结果", "" + SJJKConfig.getInstance().getDb().noticeDao().insertNotice(data));
                        }).start();
                        SJJKConfig.getInstance().setNotices(data);
                        noticeResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        dbNotice();
                    }
                });
    }

    /**
     * Same pattern as dbUser: read on a worker thread, post the signal to the main thread, and
     * stay silent when there is no database.
     */
    private void dbNotice() {
        new Thread(() -> {
            if (SJJKConfig.getInstance().getDb() == null) {
                return;
            }
            SJJKNoticeModel notice = SJJKConfig.getInstance().getDb().noticeDao().getNotices(SJJKConfig.getInstance().getUserId());
            SJJKConfig.getInstance().setNotices(notice);
            new Handler(Looper.getMainLooper()).post(() -> {
                noticeResult.setValue(1);
            });
        }).start();
    }

    /**
     * 请求设备信息
     */
    public void netGetDevice() {
        // GETs the user's device list from "rows". Only the first row is considered, and it is
        // accepted only if its status is below 2.
        EasyHttp.get(this)
                .api(new DeviceListNetApi().setUserId(SJJKConfig.getInstance().getUserId()))
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("设备------",result.toJSONString());
                        JSONArray devices = result.getJSONArray("rows");
                        SJJKDeviceModel deviceModel = null;
                        JSONObject deviceObj = null;
                        if (devices != null && !devices.isEmpty()) {
                            //拿出第一个设备
                            deviceObj = devices.getJSONObject(0);
                            //如果状态小于2，说明有效
                            boolean isEffective = deviceObj.getInteger("status") < 2;
                            if (isEffective) {
                                deviceModel = JSONObject.parseObject(devices.get(0).toString(), SJJKDeviceModel.class);
                            }
                            SJJKConfig.getInstance().setDevice(deviceModel);
                            SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();//获得编辑对象
                            // The first row is cached only when its status is under 2, otherwise
                            // the cache is cleared. The offline path in onHttpFail replays this
                            // string without checking status again.
                            if (deviceModel != null) {
                                editor.putString("device", deviceObj.toJSONString());
                            } else {
                                editor.remove("device");
                            }
                            editor.apply();
                            if (deviceModel != null) {
                                //极化开始未满1小时，继续极化倒计时
                                if (deviceModel.getPolarizationStatus() == 1) {
                                    // polarizationTime is in milliseconds, so this gives the
                                    // seconds elapsed. For example, a start 20 minutes ago gives
                                    // 1200, which is under 3600, so polarityStart(1200) counts
                                    // down the remaining 2400 seconds.
                                    long protectTime = (System.currentTimeMillis() - deviceModel.getPolarizationTime()) / 1000;
                                    if (protectTime < 60 * 60) {
                                        // Stops a repeated device fetch from creating a second
                                        // countdown while one already exists.
                                        if (timer == null) {
                                            polarityStart(protectTime);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A missing or empty list clears both SJJKConfig and the cached JSON,
                            // the same as an invalid first row.
                            SJJKConfig.getInstance().setDevice(null);
                            MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE).edit().remove("device").apply();
                        }
                        // deviceObj is always set when deviceModel is non-null, so observers get
                        // the accepted row's JSON or "".
                        deviceResult.setValue(deviceModel == null ? "" : deviceObj.toJSONString());
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        dbDevice();
                        SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("data", Context.MODE_PRIVATE);
                        // The cached string was written by fastjson and is read back with Gson. An
                        // empty default means nothing was cached, so deviceResult is not updated
                        // on this path.
                        String json = sharedPreferences.getString("device", "");
                        if (!json.isEmpty()) {
                            SJJKDeviceModel deviceModel = new Gson().fromJson(json, SJJKDeviceModel.class);
                            SJJKConfig.getInstance().setDevice(deviceModel);
                            //极化开始未满1小时，继续极化倒计时
                            if (deviceModel.getPolarizationStatus() == 1) {
                                long protectTime = (System.currentTimeMillis() - deviceModel.getPolarizationTime()) / 1000;
                                if (protectTime < 60 * 60) {
                                    if (timer == null) {
                                        polarityStart(protectTime);
                                    }
                                }
                            }
                            if (deviceResult == null) {
                                deviceResult = new MutableLiveData<>();
                            }
                            deviceResult.setValue(json);
                        }

                    }
                });
    }

    private void dbDevice() {
    }

    public void netGetUploadUser(String id) {
        // A loading dialog opens before the request. Both outcomes then show an auto-dismissing
        // tip through TipDialogManager.
        WaitDialog.show(StringsUtil.getString(R.string.loading));
        EasyHttp.get(this)
                .api(new UserUploadNetApi().setId(id).setUserId(SJJKConfig.getInstance().getUserId()))
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.upload_success), WaitDialog.TYPE.SUCCESS);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.submit_failed_retry), WaitDialog.TYPE.ERROR);
                    }
                });
    }

    /**
     * 从数据库取本地提醒消息
     */
    public void getLocalNoticeTip() {
        // Sticky events of one class replace each other, so the last one posted is what current
        // and later subscribers receive. It stays "no unread" unless homeNum is positive.
        new Thread(() -> {//在子线程中查询数据库，结果以粘性事件发送
            try {
                //查询之前先发送一个无未读的粘性事件
                EventBus.getDefault().postSticky(new LocalNoticeTipMessage(false));

                SJJKConfig config = SJJKConfig.getInstance();
                // Without a database, the "no unread" event posted above stays in place.
                if (config.getDb() == null) {
                    return;
                }
                LocalNoticeTipDao localNoticeTipDao = config.getDb().localNoticeTipDao();
                LocalNoticeTipModel tipModel = localNoticeTipDao.getTipModel(config.getUserId());
                if (tipModel == null) {//没有记录时新建并保存
                    tipModel = new LocalNoticeTipModel();
                    tipModel.setUserId(config.getUserId());
                    localNoticeTipDao.insertTipModel(tipModel);
                }
                // The record is stored in SJJKConfig even when it was just created and is empty.
                config.setNoticeTip(tipModel);
                if (tipModel.getHomeNum() > 0) {
                    //有未读提醒时，发送未读状态的粘性事件替换原来的粘性事件
                    EventBus.getDefault().postSticky(new LocalNoticeTipMessage(true));
                }
            } catch (Exception e) {
                // Exceptions are only printed, which leaves whichever sticky event was posted
                // last.
                e.printStackTrace();
            }
        }).start();
    }

    /*----------------------------------------------极化------------------------------------------------------*/

    //开始极化倒计时
    public void polarityStart(long protectTime) {
        // Builds the countdown on the application context and runs it for 3600 minus the elapsed
        // seconds. Each tick publishes the remaining seconds and sets SJJKConfig polarity to true.
        // Finishing calls polarityEnd first and then publishes -1.
        timer = new CompatibleViewModelTimer(MyApplication.getInstance(), new CompatibleViewModelTimer.Callback() {
            @Override
            public void onTick(int remainingSeconds) {
                //剩余极化时间秒
                polarityTimeRemainingResult.setValue(remainingSeconds);
                SJJKConfig.getInstance().setPolarity(true);
            }

            @Override
            public void onFinish() {
                polarityEnd();
                polarityTimeRemainingResult.setValue(-1);
            }
        });
        timer.start(60 * 60 - protectTime);
    }

    /**
     * Forwards the screen's pause to the timer; there is nothing to do before a countdown exists.
     */
    public void onActivityPause() {
        if (timer != null) {
            timer.onPause();
        }
    }

    public void onActivityResume() {
        if (timer != null) {
            timer.onResume();
        }
    }

    //结束极化
    public void polarityEnd() {
        // The polarity flag is cleared before the timer stops. The field keeps its reference, so
        // the timer != null checks elsewhere still see it afterwards.
        SJJKConfig.getInstance().setPolarity(false);
        if (timer != null) {
            timer.stop();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (timer != null) {
            timer.destroy();
        }
    }
}
