/*
 * Stand-in for the Tencent IM SDK's V2TIMConversationManager (com.tencent.imsdk.v2; the served 5.1.62
 * lacks the API the app calls and needs Android-only native code). The chat service cannot be had
 * here: this keeps the unread one-to-one messages of each signed-in IM user, per chat partner, and
 * tells the listeners when the total changes. Messages arrive through receiveC2CMessage (what the
 * service would push); opening a chat (the TUIC2CChatActivity stand-in) reads that conversation.
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    private final List<V2TIMConversationListener> listeners = new ArrayList<>();
    /** IM user -> chat partner -> unread messages. */
    private final Map<String, Map<String, Integer>> unread = new HashMap<>();

    V2TIMConversationManager() {
    }

    public synchronized void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** A one-to-one message from this user arrives for the signed-in IM user (ignored when none is). */
    public void receiveC2CMessage(String fromUserID) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || fromUserID == null) return;
        synchronized (this) {
            unread.computeIfAbsent(me, k -> new HashMap<>()).merge(fromUserID, 1, Integer::sum);
        }
        notifyTotal();
    }

    /** The signed-in IM user has read the chat with this user. */
    public void markC2CConversationRead(String userID) {
        String me = V2TIMManager.getInstance().getLoginUser();
        Integer before;
        synchronized (this) {
            Map<String, Integer> mine = me == null ? null : unread.get(me);
            before = mine == null ? null : mine.remove(userID);
        }
        if (before != null && before > 0) notifyTotal();
    }

    private synchronized long total() {
        Map<String, Integer> mine = unread.get(V2TIMManager.getInstance().getLoginUser());
        long total = 0;
        if (mine != null) for (int n : mine.values()) total += n;
        return total;
    }

    /** Tells the listeners the signed-in user's total (also after a login, as the service syncs it). */
    void notifyTotal() {
        long total = total();
        List<V2TIMConversationListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (V2TIMConversationListener l : copy) l.onTotalUnreadMessageCountChanged(total);
        });
    }
}
