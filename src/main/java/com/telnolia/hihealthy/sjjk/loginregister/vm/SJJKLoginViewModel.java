/*
 * Drives a screen's login, registration and app-update flows. Each public request method sends one
 * call through EasyHttp and reports the outcome by writing a LiveData field, which the screen
 * observes through the lazy getters. A successful login stores the user id and a "Bearer" token in
 * SJJKConfig and adds that token as the global Authorization header, so later requests carry it.
 * updateBuild asks the server for a newer version and shows a dialog that cannot be dismissed. It
 * then downloads the APK with OkHttp behind a progress dialog, checks that the archive has this
 * app's package name and signatures, and launches the system installer; every download or
 * signature-check failure runs updateBuild again. The callbacks write the fields directly, and
 * most fields are created only by their getters, so a getter must be called before its matching
 * request finishes.
 */
package com.telnolia.hihealthy.sjjk.loginregister.vm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKHeadTenNetApi;
import com.telnolia.hihealthy.sjjk.home.mine.user.m.UserNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.EmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginEmailNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginEmailSmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.LoginPassNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.RegisterNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SJJKRegisterModel;
import com.telnolia.hihealthy.sjjk.loginregister.m.SetPassWordNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.SmsNetApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.TencentSigApi;
import com.telnolia.hihealthy.sjjk.loginregister.m.UpdateNetApi;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.body.JsonRequestBody;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SJJKLoginViewModel extends BaseViewModel {

    /**
     * Shared by netSms and netEmail: it gets 1 when the code request succeeds and 2 when it fails,
     * so an observer cannot tell which of the two methods produced a value.
     */
    MutableLiveData<Integer> netSmsResult;
    /**
     * Written by all four login methods with the response data. It can hold null in two cases: a
     * code login whose data has update_flag true, or a status 1 "sms" reply, whose data is
     * forwarded unchecked.
     */
    MutableLiveData<JSONObject> netResult;
    MutableLiveData<Integer> netSaveResult;
    MutableLiveData<Integer> netPassword;
    /**
     * Created eagerly, unlike the other fields. It gets 1 after the chat SDK login succeeds and 0
     * when it fails.
     */
    MutableLiveData<Integer> tenLogin = new MutableLiveData<>();

    public MutableLiveData<Integer> getTenLogin() {
        if (tenLogin == null) {
            tenLogin = new MutableLiveData<>();
        }
        return tenLogin;
    }

    public MutableLiveData<Integer> getNetPassword() {
        if (netPassword == null) {
            netPassword = new MutableLiveData<>();
        }
        return netPassword;
    }

    public MutableLiveData<Integer> getNetSaveResult() {
        if (netSaveResult == null) {
            netSaveResult = new MutableLiveData<>();
        }
        return netSaveResult;
    }

    public MutableLiveData<JSONObject> getNetResult() {
        if (netResult == null) {
            netResult = new MutableLiveData<>();
        }
        return netResult;
    }

    public MutableLiveData<Integer> getNetSmsResult() {
        if (netSmsResult == null) {
            netSmsResult = new MutableLiveData<>();
        }
        return netSmsResult;
    }

    MutableLiveData<JSONObject> registerResult;

    public MutableLiveData<JSONObject> getRegisterResult() {
        if (registerResult == null) {
            registerResult = new MutableLiveData<>();
        }
        return registerResult;
    }

    /**
     * Sends the code request as a GET described by netApi. The response body is ignored; only
     * success or failure reaches netSmsResult.
     */
    public void netSms(SmsNetApi netApi) {
        EasyHttp.get(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        netSmsResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        netSmsResult.setValue(2);
                    }
                });
    }

    /**
     * Works like netSms but for an email code. It reports through the same netSmsResult field, so
     * a screen that uses both sees one stream of 1s and 2s.
     */
    public void netEmail(EmailNetApi netApi) {
        EasyHttp.get(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        netSmsResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        netSmsResult.setValue(2);
                    }
                });
    }

    /**
     * Handles a password login, or the first step of switching to code login when the API's grant
     * type is "sms". The wait dialog is closed before the body's status field decides the outcome.
     * Status 0 with data stores the credentials and publishes data. Status 1 publishes data only
     * for the "sms" grant type. Any other status shows the server's msg as an error tip.
     */
    public void netRegister(LoginPassNetApi netApi) {
        WaitDialog.show(StringsUtil.getString(R.string.logging_in));
        EasyHttp.post(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        WaitDialog.dismiss();
                        Log.d("登录成功", "status = " + result.getIntValue("status"));
                        JSONObject data = result.getJSONObject("data");
                        int status = result.getIntValue("status");
                        if (status == 0 && data != null) {
                            String access_token = data.getString("access_token");
                            // The user id comes from parsing the result of Tools.decoded on the
                            // token, not from data. The code-login methods below read data's
                            // user_id instead.
                            JSONObject res = JSON.parseObject(Tools.decoded(access_token, 1));
                            SJJKConfig.getInstance().setUserId(res.getString("userId"));
                            // The token is stored with its prefix before the header is added,
                            // because the header value is read back from SJJKConfig. Because it is
                            // added through EasyConfig, every later EasyHttp request, from any
                            // view model, sends it.
                            SJJKConfig.getInstance().setToken("Bearer " + access_token);
                            EasyConfig.getInstance().addHeader("Authorization", SJJKConfig.getInstance().getToken());
                            netResult.setValue(data);
                        } else if (status == 1) {
                            //切换验证码登录时调用接口，status = 1 是需要做的
                            if ("sms".equals(netApi.getGrantType())) {
                                netResult.setValue(data);
                            } else {
                                TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                            }
                        } else {
                            TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        // Nothing is published on failure, so observers of netResult receive no
                        // value. Whether the wait dialog is dismissed depends on
                        // TipDialogManager's state.
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                    }
                });
    }



    /**
     * Email counterpart of the password login. It uses the same status handling, the same
     * credential storage and the same netResult, so one observer serves both.
     */
    public void netRegisterEmail(LoginEmailNetApi netApi) {
        WaitDialog.show(StringsUtil.getString(R.string.logging_in));
        EasyHttp.post(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        WaitDialog.dismiss();
                        Log.d("登录成功", "status = " + result.getIntValue("status"));
                        JSONObject data = result.getJSONObject("data");
                        int status = result.getIntValue("status");
                        if (status == 0 && data != null) {
                            String access_token = data.getString("access_token");
                            JSONObject res = JSON.parseObject(Tools.decoded(access_token, 1));
                            SJJKConfig.getInstance().setUserId(res.getString("userId"));
                            SJJKConfig.getInstance().setToken("Bearer " + access_token);
                            EasyConfig.getInstance().addHeader("Authorization", SJJKConfig.getInstance().getToken());
                            netResult.setValue(data);
                        } else if (status == 1) {
                            //切换验证码登录时调用接口，status = 1 是需要做的
                            if ("sms".equals(netApi.getGrantType())) {
                                netResult.setValue(data);
                            } else {
                                TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                            }
                        } else {
                            TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Handles a code login. Unlike the password flow, it ignores the status field and needs only
     * non-null data. The token and user_id are stored before netResult is written, so a null value
     * on netResult does not mean failure. Example: data {update_flag: true, access_token: "t",
     * user_id: "7"} stores user 7 with "Bearer t" and then publishes null.
     */
    public void netRegister(RegisterNetApi netApi) {
        WaitDialog.show(StringsUtil.getString(R.string.logging_in));
        EasyHttp.post(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        WaitDialog.dismiss();
                        Log.d("验证码登录", "status = " + result.getIntValue("status"));
                        JSONObject data = result.getJSONObject("data");
                        if (data == null) {
                            TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                            return;
                        }
                        // getBooleanValue yields false when the key is missing, so a reply without
                        // update_flag publishes data.
                        boolean update_flag = data.getBooleanValue("update_flag");
                        String token = data.getString("access_token");
                        String user_id = data.getString("user_id");
                        SJJKConfig.getInstance().setUserId(user_id);
                        SJJKConfig.getInstance().setToken("Bearer " + token);
                        EasyConfig.getInstance().addHeader("Authorization", SJJKConfig.getInstance().getToken());
                        if (!update_flag) {
                            netResult.setValue(data);
                        } else {
                            //登录首次，去设置个人信息
                            netResult.setValue(null);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                    }
                });
    }


    /**
     * Email counterpart of the code login. It has the same null-data tip, credential storage and
     * update_flag branching, and it writes the same netResult.
     */
    public void netRegisterEmail(LoginEmailSmsNetApi netApi) {
        WaitDialog.show(StringsUtil.getString(R.string.logging_in));
        EasyHttp.post(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        WaitDialog.dismiss();
                        Log.d("验证码登录", "status = " + result.getIntValue("status"));
                        JSONObject data = result.getJSONObject("data");
                        if (data == null) {
                            TipDialogManager.getInstance().showAutoDismissDialog(result.getString("msg"), WaitDialog.TYPE.ERROR);
                            return;
                        }
                        boolean update_flag = data.getBooleanValue("update_flag");
                        String token = data.getString("access_token");
                        String user_id = data.getString("user_id");
                        SJJKConfig.getInstance().setUserId(user_id);
                        SJJKConfig.getInstance().setToken("Bearer " + token);
                        EasyConfig.getInstance().addHeader("Authorization", SJJKConfig.getInstance().getToken());
                        if (!update_flag) {
                            netResult.setValue(data);
                        } else {
                            //登录首次，去设置个人信息
                            netResult.setValue(null);
                        }
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        if (!TipDialogManager.getInstance().isDialogShowing()) WaitDialog.dismiss();
                    }
                });
    }

    /**
     * Sends this app's version code to the update endpoint, which decides whether an update
     * exists. API 28 and later use the long form; earlier versions use the int field. Missing or
     * empty data clears the version-update flag in SJJKConfig. Otherwise the flag is set and the
     * update dialog opens. Every download failure path calls this method again, so a failure leads
     * back to a fresh check and a new dialog.
     */
    public void updateBuild(Activity activity) {
        // If reading the app's own package info throws, the exception is only printed and no
        // request is sent.
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            Long versionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = (long) packageInfo.versionCode;
            }
            UpdateNetApi netApi = new UpdateNetApi();
            netApi.setVersionCode(versionCode);
            EasyHttp.get(this)
                    .api(netApi)
                    .request(new OnHttpListener<JSONObject>() {
                        @Override
                        public void onHttpSuccess(JSONObject result) {
                            Log.d("版本更新", result.toJSONString());
                            JSONObject data = result.getJSONObject("data");
                            if (data == null || data.isEmpty()) {
                                //没有可用的更新数据
                                SJJKConfig.getInstance().setVersionUpdate(false);
                                Log.d("版本更新", "没有可用的更新数据");
                                return;
                            }
                            SJJKConfig.getInstance().setVersionUpdate(true);
                            String downloadUrl = data.getString("downloadUrl");
                            String description = data.getString("description");
                            String versionName = data.getString("versionName");

                            showUpdateDialog(true, downloadUrl, description, versionName, activity);
                        }

                        @Override
                        public void onHttpFail(Throwable throwable) {
                            // A network failure clears the update flag and shows no dialog.
                            throwable.printStackTrace();
                            SJJKConfig.getInstance().setVersionUpdate(false);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * updateBuild always passes isForce as true, so this dialog ignores back presses and outside
     * taps. Its only exit is the update button, which closes the dialog and starts the download.
     */
    private void showUpdateDialog(boolean isForce, String downloadUrl, String description, String versionName, Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(!isForce);

        TextView textDescription = dialog.findViewById(R.id.text_description);
        TextView textVersionName = dialog.findViewById(R.id.text_versionName);
        textVersionName.setText(versionName);
        Button btnOK = dialog.findViewById(R.id.btn_update);
        textDescription.setText(description);
        btnOK.setOnClickListener(v -> {
            dialog.dismiss();
            downloadApk(downloadUrl, activity);
        });

        dialog.show();
        // The window background is replaced only after show(), through a null-checked window, so
        // the default dialog frame is not drawn behind the custom layout.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Shows a non-cancelable dialog with a horizontal ProgressBar and a percent message. It then
     * downloads downloadUrl with a new OkHttpClient. OkHttp calls back on a worker thread, so
     * every UI change is posted with runOnUiThread.
     */
    private void downloadApk(String downloadUrl, Activity activity) {
        // Show loading dialog and activate it
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringsUtil.getString(R.string.download_dialog_title));
        builder.setCancelable(false);

        // Create Progress Bar
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#2196F3"))); // Progress bar color
        progressBar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#B0BEC5"))); // Progress bar background
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density); // 16dp converted to pixels
        progressBar.setPadding(padding, padding, padding, padding);

        // Set the Progress Bar as the custom view
        builder.setView(progressBar);
        builder.setMessage("0%");

        // Show the Progress Bar Dialog
        AlertDialog dialog = builder.create();
        dialog.show();

        // Start downloading the file
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> {
                    dialog.dismiss();
                    Toast.makeText(activity, StringsUtil.getString(R.string.download_failed_retry), Toast.LENGTH_SHORT).show();
                    updateBuild(activity);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A non-successful response is closed here because the try-with-resources below,
                // which would close it, is never reached.
                if (!response.isSuccessful()) {
                    response.close();
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        Toast.makeText(activity, StringsUtil.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                        updateBuild(activity);
                    });
                    return;
                }

                // The file has a fixed name in the app's external Downloads folder.
                // FileOutputStream truncates it, so each download overwrites the previous one.
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hiHealthy.apk");
                // Declaring the response as a resource closes it, and its body, on every exit from
                // the block, including an IOException partway through the copy.
                try (Response ignored = response; OutputStream outputStream = new FileOutputStream(file)) {
                    InputStream inputStream = response.body().byteStream();
                    byte[] buffer = new byte[4096];
                    int bytesRead;
                    long totalBytes = 0;
                    // contentLength is -1 when the server sends no length, which the progress
                    // formula below treats as 0%.
                    long fileSize = response.body().contentLength();

                    // Progress is computed in long before dividing. For example, 1,048,576 of
                    // 4,194,304 bytes gives 104,857,600 / 4,194,304 = 25. The multiplication
                    // cannot overflow for any realistic file size.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        totalBytes += bytesRead;
                        outputStream.write(buffer, 0, bytesRead);
                        // Content length is unknown (-1) or zero for some responses
                        int progress = fileSize > 0 ? (int) ((totalBytes * 100) / fileSize) : 0;
                        // One UI runnable is posted for each chunk of up to 4096 bytes. progress
                        // is a fresh effectively final local on each pass, so each runnable shows
                        // its own value.
                        activity.runOnUiThread(() -> {
                            progressBar.setProgress(progress);
                            dialog.setMessage(progress + "%");  // Update progress percentage
                        });
                    }

                    outputStream.close();
                    inputStream.close();
                } catch (IOException e) {
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        Toast.makeText(activity, StringsUtil.getString(R.string.download_failed_retry), Toast.LENGTH_SHORT).show();
                        updateBuild(activity);
                    });
                    return;
                }

                activity.runOnUiThread(() -> {
                    // The APK is installed only when it is signed like this app. Otherwise the
                    // file is deleted and, as after a failed download, the progress dialog closes,
                    // the failure toast shows and updateBuild asks again so the forced update
                    // dialog returns.
                    if (!isSignedLikeInstalledApp(file, activity)) {
                        dialog.dismiss();
                        file.delete();
                        Toast.makeText(activity, StringsUtil.getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
                        updateBuild(activity);
                        return;
                    }
                    installApk(file, activity);
                });
            }
        });
    }

    /**
     * Reads the signatures of the downloaded archive and of the installed app. It returns false
     * when either set is missing or empty, when the archive's package name differs, or when the
     * installed package cannot be found. Signatures are compared as sets, so order is ignored and
     * duplicates count once: an archive with {A, B} matches installed {B, A}, while {A} does not
     * match {A, B}.
     */
    private boolean isSignedLikeInstalledApp(File file, Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            // getPackageArchiveInfo returns null for a file that is not a readable APK; the first
            // check covers that case.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!activity.getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the downloaded file with ACTION_VIEW and the APK MIME type so that the system package
     * installer handles it. FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
     */
    private void installApk(File file, Activity activity) {
        // Create an intent to launch the installer
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Convert file to URI using FileProvider
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(activity, "com.telnolia.hihealthy.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // Grant temporary read permission
        } else {
            fileUri = Uri.fromFile(file);
        }

        // Set the MIME type for APK installation
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

        // Each activity that can handle the intent is also granted read access explicitly, on top
        // of the intent flag, so whichever installer is chosen can open the content URI.
        List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Start the installation
        try {
            // If starting the installer fails, for example because no activity is found, a long
            // toast shows the install_failed text with the exception message appended.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, StringsUtil.getString(R.string.install_failed) + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches chat credentials from the server and logs in to the IM SDK with them. It returns at
     * once when Tools.isEn() is true and does nothing when the reply has no data. The id is saved
     * under tenUserId in the private "data" preferences before the SDK login, so it is stored even
     * when that login fails.
     */
    public void loginQq(Activity activity) {
        if (Tools.isEn()) {
            return;
        }
        TencentSigApi netApi = new TencentSigApi();
        EasyHttp.get(this).api(netApi).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                Log.d("腾讯聊天登录", "status = " + result.getIntValue("status"));
                JSONObject jsonObject = result.getJSONObject("data");
                if (jsonObject == null) {
                    return;
                }
                SharedPreferences preferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
                preferences.edit().putString("tenUserId", jsonObject.getString("userId")).apply();
                // The callbacks write tenLogin with setValue, which LiveData allows only on the
                // main thread, so this relies on V2TIMManager calling back there.
                V2TIMManager.getInstance().login(jsonObject.getString("userId"), jsonObject.getString("token"), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d("腾讯聊天登录", "登录成功");
                        tenLogin.setValue(1);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("腾讯聊天登录", "登录失败: " + code + ", " + desc);
                        tenLogin.setValue(0);
                    }
                });
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * Posts the request that SJJKHeadTenNetApi builds from userId and headMap. The reply is only
     * logged and failures are ignored, so callers get no signal either way.
     */
    public void updateTencentHead(String userId, List<Map<String, String>> headMap) {
        SJJKHeadTenNetApi netApi = new SJJKHeadTenNetApi();
        EasyHttp.post(this).api(netApi.sjjkHeadNetApi(userId, headMap)).request(new OnHttpListener<JSONObject>() {
            @Override
            public void onHttpSuccess(JSONObject result) {
                Log.d("昵称上传腾讯", result.toJSONString());
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }
        });
    }

    /**
     * Serializes the whole model with fastjson into a JSON PUT body for UserNetApi. netSaveResult
     * receives 1 on success and nothing on failure.
     */
    public void netSave(SJJKRegisterModel model) {
        UserNetApi netApi = new UserNetApi();
        EasyHttp.put(this)
                .api(netApi)
                .body(new JsonRequestBody(JSON.toJSONString(model)))
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        Log.d("设置个人信息成功", "result = " + result.toJSONString());
                        netSaveResult.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }

    /**
     * Sends a PUT with the parameters carried by netApi. netPassword is set to 1 only on success,
     * so an observer waiting on it receives no value when the request fails.
     */
    public void setPassword(SetPassWordNetApi netApi) {
        EasyHttp.put(this)
                .api(netApi)
                .request(new OnHttpListener<JSONObject>() {
                    @Override
                    public void onHttpSuccess(JSONObject result) {
                        netPassword.setValue(1);
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });
    }
}
