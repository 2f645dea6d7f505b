/*
 * Stand-in for the Tencent IM SDK's V2TIMManager (com.tencent.imsdk.v2; the served 5.1.62 has only a
 * 4-argument initSDK and needs Android-only native code). The chat service cannot be had here: login
 * records the user and answers success on the main looper; the login status is then 1 (logged in).
 * Unread messages are kept by the conversation manager (getConversationManager).
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();

    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        return true;
    }

    public int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    /** The user logged in, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        boolean ok = userID != null && !userID.isEmpty();
        if (ok) {
            loginUser = userID;
            CONVERSATIONS.notifyTotal();
        }
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) callback.onSuccess();
            else callback.onError(6017, "invalid userID");
        });
    }
}
