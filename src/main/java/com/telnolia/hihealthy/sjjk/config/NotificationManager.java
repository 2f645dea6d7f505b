/*
 * Keeps an in-memory, process-wide set of timed notices. publishNotification stores each one under
 * a fresh random UUID with its start time and duration, then announces it on the default EventBus
 * as a NotificationEvent. Readers poll getActiveNotifications, which also drops expired entries.
 * The map is a ConcurrentHashMap, so publishing, clearing and pruning from different threads do
 * not corrupt it, and entries leave it only through that pruning or the two clear methods.
 */
package com.telnolia.hihealthy.sjjk.config;

import com.telnolia.hihealthy.sjjk.home.m.MessageNotice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class NotificationManager {
    /**
     * Created eagerly at class load; the private constructor leaves this as the only instance.
     */
    private static final NotificationManager instance = new NotificationManager();
    private final Map<String, ActiveNotification> activeNotifications = new ConcurrentHashMap<>();

    private NotificationManager() {}

    public static NotificationManager getInstance() {
        return instance;
    }

    public String publishNotification(MessageNotice notice, long duration) {
        String id = UUID.randomUUID().toString();
        ActiveNotification active = new ActiveNotification(
                id,
                notice,
                System.currentTimeMillis(),
                duration
        );
        activeNotifications.put(id, active);
        // The entry is stored before the event is posted, so a subscriber that looks the id up
        // finds it.
        EventBus.getDefault().post(new NotificationEvent(id, notice));
        return id;
    }

    public List<ActiveNotification> getActiveNotifications() {
        List<ActiveNotification> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        // ConcurrentHashMap iterators support remove and never throw
        // ConcurrentModificationException, so expired entries are pruned while live ones are
        // collected; the list follows map order, not publish order.
        Iterator<Map.Entry<String, ActiveNotification>> it = activeNotifications.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ActiveNotification> entry = it.next();
            ActiveNotification active = entry.getValue();
            if (active.isExpired(now)) {
                it.remove();
            } else {
                list.add(active);
            }
        }
        return list;
    }

    public void clearNotification(String notificationId) {
        activeNotifications.remove(notificationId);
    }

    public void clearAllNotifications() {
        activeNotifications.clear();
    }

    public static class ActiveNotification {
        private final String id;
        private final MessageNotice notice;
        private final long startTime;
        private final long durationMillis;

        public ActiveNotification(String id, MessageNotice notice,
                                  long startTime, long durationMillis) {
            this.id = id;
            this.notice = notice;
            this.startTime = startTime;
            this.durationMillis = durationMillis;
        }

        public String getId() { return id; }
        public MessageNotice getNotice() { return notice; }

        public long getRemainingTime() {
            long elapsed = System.currentTimeMillis() - startTime;
            return Math.max(0, durationMillis - elapsed);
        }
        public boolean isExpired(long currentTime) {
            // Strictly greater: with start 1000 and duration 5000, the notice is not yet expired
            // at 6000 even though getRemainingTime returns 0, and it expires at 6001.
            return (currentTime - startTime) > durationMillis;
        }
    }
    public static class NotificationEvent {
        private final String notificationId;
        private final MessageNotice notice;

        public NotificationEvent(String notificationId, MessageNotice notice) {
            this.notificationId = notificationId;
            this.notice = notice;
        }

        public String getNotificationId() { return notificationId; }
        public MessageNotice getNotice() { return notice; }
    }
    public ActiveNotification getActiveNotification(String notificationId) {
        // Returns the entry even after it has expired, as long as no prune or clear has removed
        // it; unknown ids give null.
        return activeNotifications.get(notificationId);
    }
}
