/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationListener (com.tencent.imsdk.v2; the served 5.1.62
 * lacks the API the app calls and needs Android-only native code): told when the signed-in user's
 * total of unread chat messages changes, on the main looper.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMConversationListener {

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
