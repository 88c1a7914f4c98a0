// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging, not served
// whole): a received message, its data payload and its optional notification part.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data == null ? Collections.emptyMap() : data));
        this.notification = notification;
    }

    /** The data payload, key to value; empty when the message has none. */
    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    /** What the notification shows, and on which channel. */
    public static class Notification {
        private final String channelId;
        private final String title;
        private final String body;

        public Notification(String channelId, String title, String body) {
            this.channelId = channelId;
            this.title = title;
            this.body = body;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
