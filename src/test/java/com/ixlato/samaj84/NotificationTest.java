/*
 * Feeds data messages to FireMsgService under Robolectric and inspects the notification it posts.
 * deliver builds the message and returns that notification, and notify unwraps the intent saved in
 * its content PendingIntent. The tests check where a tap leads for each click_action, and that two
 * notifications for one screen both keep working intents.
 */
package com.ixlato.samaj84;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlato.samaj84.service.FireMsgService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class NotificationTest extends AppTest {

    @Test
    public void aMessageShowsANotificationThatOpensTheScreenItNames() {
        // updatedata routes through the splash, which gets the click_action along with it.
        assertEquals(SplashActivity.class.getName(), notify("updatedata").getComponent().getClassName());
        assertEquals("updatedata", notify("updatedata").getStringExtra("click_action"));
        assertEquals(NewsActivity.class.getName(), notify(NewsActivity.class.getName()).getComponent().getClassName());
        // A missing click_action, or one naming no existing class, falls back to MainActivity.
        assertEquals(MainActivity.class.getName(), notify(null).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), notify("no.such.Screen").getComponent().getClassName());
    }

    @Test
    public void twoMessagesForTheSameScreenEachOpenItWhenTapped() throws PendingIntent.CanceledException {
        PendingIntent first = deliver(NewsActivity.class.getName()).contentIntent;
        PendingIntent second = deliver(NewsActivity.class.getName()).contentIntent;

        // Both sends start the screen, so the second notification did not cancel or replace the
        // first one's intent; the starts are read back in order.
        first.send();
        second.send();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertEquals(NewsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertEquals(NewsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }

    /** Delivers a message to the app's messaging service and returns the intent its notification opens. */
    private static Intent notify(String clickAction) {
        return shadowOf(deliver(clickAction).contentIntent).getSavedIntent();
    }

    /** Delivers a message to the app's messaging service and returns the notification it shows. */
    private static Notification deliver(String clickAction) {
        // Title and message become the notification's title and text, as checked below.
        RemoteMessage.Builder message = new RemoteMessage.Builder("samaj84@fcm")
                .addData("title", "Samaj news").addData("message", "Meeting on Sunday");
        if (clickAction != null) {
            message.addData("click_action", clickAction);
        }
        // A new service is built and created for each message, so onCreate runs before delivery.
        Robolectric.buildService(FireMsgService.class).create().get().onMessageReceived(message.build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is the notification just posted because cancelAll below clears each one after it
        // is read.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Samaj news", shadowOf(shown).getContentTitle());
        assertEquals("Meeting on Sunday", shadowOf(shown).getContentText());
        manager.cancelAll();
        return shown;
    }
}
