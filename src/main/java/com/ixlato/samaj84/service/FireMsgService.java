/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications. It reads title,
 * message and click_action from the data payload and uses click_action to choose the activity a
 * tap should open, falling back to MainActivity. On Android O and later it creates a
 * high-importance notification channel if one does not exist yet. It then posts the notification
 * under a random id so that separate messages usually stack instead of replacing one another.
 */
package com.ixlato.samaj84.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlato.samaj84.MainActivity;
import com.ixlato.samaj84.R;
import com.ixlato.samaj84.SplashActivity;

import java.util.Map;
import java.util.Random;

public class FireMsgService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();
        if (data == null) {
            return;
        }

        String message = data.get("message");
        String title = data.get("title");
        Intent intent = null;
        // The value "updatedata" routes to SplashActivity with a matching extra, and any other
        // value is loaded as a class name.
        String name = data.get("click_action");

        try {
            if(name.equals("updatedata")){

                intent = new Intent(this, SplashActivity.class);
                intent.putExtra("click_action","updatedata");
            } else {

                // click_action holds the fully qualified class name of the activity to open
                Class<?> c = Class.forName(name);
                intent = new Intent(this, c);
            }
        } catch (Exception e) {
            e.printStackTrace();
            intent = new Intent(this, MainActivity.class);
        }

        // If the target activity is already in the task, the activities above it are closed
        // instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Each message gets its own request code, so its FLAG_ONE_SHOT PendingIntent, which fires
        // only once, is not shared with another message's matching intent.
        int requestCode = new Random().nextInt();
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(title);
        bigText.bigText(message);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = getString(R.string.default_notification_channel_id);
            String channelTitle = getString(R.string.default_notification_channel_title);

            // The channel is created only once, so its importance and vibration are fixed at first
            // creation and later runs skip this block.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel =
                        new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.enableVibration(true);
                // The pattern alternates off and on durations in milliseconds, starting with a 100
                // ms pause before the first 200 ms vibration.
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.newsnoti)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(pendingIntent).setStyle(bigText);
        } else {
            // Before Android O there are no channels, so the builder is created without a channel
            // id.
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.drawable.newsnoti)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(pendingIntent).setStyle(bigText);
        }

        int notificationId = 111;
        try {

            Random random = new Random();
            // nextInt(100) gives 0 to 99, so ids run from 1 to 100. Two messages that draw the
            // same id replace each other, and 111 is used only if this block throws.
            notificationId = random.nextInt(100) + 1;

        } catch (Exception e) {
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }
}
