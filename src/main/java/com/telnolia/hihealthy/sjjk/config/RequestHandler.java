/*
 * Post-processes every response and failure for the com.hjq.http client. requestSuccess parses the
 * body as JSON, tags it with the request description, and turns a non-200 business code into an
 * error dialog and a thrown Throwable, except for an authentication message and a set of token
 * messages. requestFail shows a throttled network-error tip for connectivity failures on endpoints
 * outside a whitelist, and it returns the failure unchanged.
 */
package com.telnolia.hihealthy.sjjk.config;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.request.HttpRequest;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

public final class RequestHandler implements IRequestHandler {
    private static final long NETWORK_ERROR_TIP_INTERVAL = TimeUnit.SECONDS.toMillis(2); // 2秒间隔
    /**
     * Starts at class-load time, so a network error within two seconds of loading shows no tip.
     */
    private static long lastNetworkErrorTipTime = System.currentTimeMillis();

    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Throwable {
        // The body can be read only once, so the parsed JSON is what callers receive.
        String res = response.body().string();
        JSONObject jsonObject = JSON.parseObject(res);
        String desc = response.request().toString();
        // Stored under the key "lwj", so the returned object carries the request it came from.
        jsonObject.put("lwj", desc);
        int errorCode = jsonObject.getIntValue("code");
        // A code of 200 returns the JSON as is; a missing code reads as 0 and is handled as an
        // error.
        if (errorCode != 200) {
            String errorMessage = jsonObject.getString("msg");
            if (errorMessage == null) {
                errorMessage = "请求失败，错误码：" + errorCode;
            }
            if (errorMessage.equals("No authenticate header")) {
                Log.e("authenticate---------", errorMessage);
                TipDialogManager.getInstance().showAutoDismissDialog("登录失效，请重新登录"+Config.authorization, WaitDialog.TYPE.ERROR);
            }else {
                Log.e("网络----", httpRequest.getRequestApi().getApi() + "-----" + errorMessage);
                // Messages containing any of the listed token phrases or "No endpoint" show
                // nothing and are returned as if successful, so callers see them only by checking
                // code.
                if (!errorMessage.contains("token 已被顶下线") && !errorMessage.contains("token 无效") && !errorMessage.contains("未能读取到有效 token") && !errorMessage.contains("No endpoint")) {
                    TipDialogManager.getInstance().showAutoDismissDialog(errorMessage, WaitDialog.TYPE.ERROR);
                    throw new Throwable(errorMessage);
                }
            }
        }
        return jsonObject;
    }

    @Override
    public Throwable requestFail(HttpRequest<?> httpRequest, Throwable throwable) {
        boolean isNetworkError = throwable instanceof UnknownHostException ||
                throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException ||
                (throwable.getMessage() != null &&
                        throwable.getMessage().contains("Network is unreachable"));
        // Endpoints listed here never trigger the network-error tip, only the log line below.
        List<String> whiteList = Arrays.asList(
                "api/sensor/sensor/today",
                "api/sensor/sensor",
                "api/device/device/check",
                "system/share/list"
        );
        // 仅在允许提示的网络错误情况下显示弹窗
        if (isNetworkError && !whiteList.contains(httpRequest.getRequestApi().getApi())) {
            long current = System.currentTimeMillis();

            // 控制弹窗显示频率
            if (current - lastNetworkErrorTipTime >= NETWORK_ERROR_TIP_INTERVAL) {
                // Throttle example: with the last tip at 10000 ms, an error at 11500 gives 1500 <
                // 2000 and shows no tip, while an error at 12000 shows one and moves the mark to
                // 12000.
                TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
                lastNetworkErrorTipTime = current;
            }
        }
        if (throwable.getMessage() != null){
            Log.e("网络----", httpRequest.getRequestApi().getApi()+"-----"+throwable.getMessage());

        }
        return throwable;
    }
}
