/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token goes to the server through
 * Applet.netManager only when it differs from the stored Applet.userData.pushId. A message with a
 * data payload first schedules MyFirebaseJobService, and then every message becomes a system
 * notification. Title and body come from the notification payload or else from the data map, and
 * an optional image is downloaded from the data key img_url. The device is vibrated and woken, and
 * the notification is posted under the fixed id REQUEST_CODE, so a newer push replaces the
 * previous one.
 */
package com.ellator.game.casualgostpack;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.ellator.game.actorgostop.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * FCM 토큰 갱신과 푸시 메시지 수신을 처리하는 서비스
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final static String TAG = "MyFirebaseMessagingService";
    /**
     * Used as both the PendingIntent request code and the notification id in both SDK branches.
     */
    public final static int REQUEST_CODE = 999;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e(TAG, "onNewToten 호출됨");

        // Tokens of three characters or fewer are ignored. If no pushId is stored yet (null),
        // nothing is sent either, so only a change from a known id reaches the server.
        if (token != null && token.length() > 3) {
            if (Applet.userData.pushId != null && !Applet.userData.pushId.equals(token)) {
                //pushId가 달라졌다면 서버로 업데이트 해준다.
                Applet.netManager.GcmRequest_PushUpdate(token);
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // The job is only queued here; the notification below is still built for every
            // message, with or without data.
            scheduleJob();
        }

        sendNotification(remoteMessage);
    }

    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        // The job has a fixed tag and targets MyFirebaseJobService; no trigger or constraint is
        // set on the builder.
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyFirebaseJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    private void handleNow() {
        Log.d(TAG, "short lived task is done.");
    }

    //생성된 푸시를 핸드폰에 표시하기 위해 notification을 실행하는 메서드를 구현
    private void sendNotification(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final String title;
        final String body;
        final String imgUrl;

        // With a notification payload, title and body come from that payload; data-only messages
        // use the data keys title and body. A missing key yields null text.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            // The image URL is always read from the data map, even for notification-payload
            // messages.
            imgUrl = remoteMessage.getData().get("img_url");
        } else { //getNotification()으로 받을 수 없는경우 하기와 같이 getData메소드를 이용해서 데이터 받을 것!
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            imgUrl = remoteMessage.getData().get("img_url");
        }

        final Context context = getApplicationContext();

        Bitmap bmp = null;
        // Strings of five characters or fewer skip the download. Any failure while opening,
        // reading or decoding leaves bmp null, and decodeStream returning null for unreadable data
        // has the same effect, so the text style is used.
        if (imgUrl != null && imgUrl.length() > 5) {
            try {
                URL url = new URL(imgUrl);
                URLConnection conn = url.openConnection();
                InputStream is = conn.getInputStream();
                try {
                    bmp = BitmapFactory.decodeStream(is);
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                bmp = null;
            }
        }
        //wake up!
        try {
            // Vibrates for 1000 ms on every message, separate from the channel's own pattern. Any
            // exception in this block is only printed, and the notification is still posted.
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);

            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP |
                            PowerManager.ON_AFTER_RELEASE, TAG);
            // Each wake lock is acquired with a 10,000 ms timeout, so both release themselves
            // after ten seconds without an explicit release call.
            wakeLock.acquire(10000);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.acquire(10000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager;

        // From Android O a notification must name a channel, so channel "1" is created with high
        // importance before posting. Creating it again with the same id on later messages does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String id = "1";
            String name = "channel name";
            String description = "channel description";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(false);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});

            notificationManager.createNotificationChannel(channel);

            Intent mainIntent = new Intent(context, mainActivity.class);
            // On tap, these flags clear anything above an existing mainActivity and reuse it
            // instead of stacking a new instance.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_CANCEL_CURRENT discards any earlier PendingIntent with the same request code,
            // so only the newest notification's intent stays valid.
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, REQUEST_CODE,
                    mainIntent, PendingIntent.FLAG_CANCEL_CURRENT
            );

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id)
                    .setSmallIcon(R.mipmap.ic_push) //아이콘 설정하지 않으면 오류남. 대형 사이즈 아이콘 따로 설정 가능...
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(id)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body)) //모든 텍스트 보여주려면 BigTextStyle을, 설명창 1줄만 보여주려면 ,두줄이상 보여주려면 InBoxStyle
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pendingNotificationIntent); //클릭 intent전달

            // A downloaded image replaces the BigTextStyle set above with BigPictureStyle, and the
            // body moves into the summary text.
            if (builder != null && bmp != null) {
                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bmp)
                        .setBigContentTitle(title)
                        .setSummaryText(body));
            }
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Posting under REQUEST_CODE replaces any notification this service showed before.
            manager.notify(REQUEST_CODE, builder.build());
        } else {
            // Below Android O no channel is needed; the empty channel id passed to the builder
            // only takes effect on O and later.
            Intent intent = new Intent(context, mainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, REQUEST_CODE,
                    intent, PendingIntent.FLAG_CANCEL_CURRENT
            );

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "")
                    .setSmallIcon(R.mipmap.ic_push) //아이콘 설정하지 않으면 오류남. 대형 사이즈 아이콘 따로 설정 가능...
                    .setContentTitle(title)
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body)) //모든 텍스트 보여주려면 BigTextStyle을, 설명창 1줄만 보여주려면 ,두줄이상 보여주려면 InBoxStyle
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setContentIntent(pendingNotificationIntent); //클릭 intent전달

            if (builder != null && bmp != null) {

                builder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bmp)
                        .setBigContentTitle(title)
                        .setSummaryText(body));
            }

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.notify(REQUEST_CODE, builder.build());
        }
    }
}
