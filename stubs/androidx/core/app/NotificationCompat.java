// Small replacement for androidx.core's NotificationCompat: each call is handed on to
// android.app.Notification.Builder and its styles, so the notification built is a real one.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static final String CATEGORY_MESSAGE = Notification.CATEGORY_MESSAGE;

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            // Notification.Builder(Context, String) exists only from API 26, so this stub fails on
            // older Android, where androidx's Builder still works.
            builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setChannelId(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setStyle(Style style) {
            // A null style throws NullPointerException here, while androidx's setStyle accepts
            // null.
            builder.setStyle(style.style);
            return this;
        }

        public Builder setDefaults(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.setPriority(priority);
            return this;
        }

        public Builder setCategory(String category) {
            builder.setCategory(category);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }

    public abstract static class Style {
        private final Notification.Style style;

        Style(Notification.Style style) {
            this.style = style;
        }
    }

    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle bigTextStyle;

        public BigTextStyle() {
            this(new Notification.BigTextStyle());
        }

        private BigTextStyle(Notification.BigTextStyle bigTextStyle) {
            super(bigTextStyle);
            this.bigTextStyle = bigTextStyle;
        }

        public BigTextStyle setBigContentTitle(CharSequence title) {
            bigTextStyle.setBigContentTitle(title);
            return this;
        }

        public BigTextStyle bigText(CharSequence cs) {
            bigTextStyle.bigText(cs);
            return this;
        }
    }

    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle bigPictureStyle;

        public BigPictureStyle() {
            this(new Notification.BigPictureStyle());
        }

        private BigPictureStyle(Notification.BigPictureStyle bigPictureStyle) {
            super(bigPictureStyle);
            this.bigPictureStyle = bigPictureStyle;
        }

        public BigPictureStyle bigPicture(Bitmap b) {
            bigPictureStyle.bigPicture(b);
            return this;
        }

        public BigPictureStyle setBigContentTitle(CharSequence title) {
            bigPictureStyle.setBigContentTitle(title);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence cs) {
            bigPictureStyle.setSummaryText(cs);
            return this;
        }
    }
}
