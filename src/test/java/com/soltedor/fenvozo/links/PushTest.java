/*
 * Feeds a push message straight into the app's Firebase messaging service and checks the single
 * notification it posts. It then fires that notification's content intent, as a tap would, and
 * follows the app to the rewards screen. Last, it checks that the open was reported to
 * push/pushStatistics with the message's statistics_id.
 */
package com.soltedor.fenvozo.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.soltedor.fenvozo.AppTestBase;
import com.soltedor.fenvozo.fcmmessage.service.FenvoZoFirebaseMessagingService;
import com.soltedor.fenvozo.ui.rewards.activity.RewardsActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.TestState;

/** A push with a rewards (check-in) target shows a notification; tapping it opens the rewards screen. */
public class PushTest extends AppTestBase {

    @Test
    public void tappingARewardsPushOpensTheRewardsScreen() throws Exception {
        startApp();
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Check in today");
        data.putString("gcm.n.body", "Your daily coins are waiting");
        // The test expects action sign to lead to RewardsActivity and statistics_id 4711 to come
        // back in the open report.
        data.putString("action", "sign");
        data.putString("statistics_id", "4711");
        // setupService creates the service through its lifecycle; the RemoteMessage is built from
        // the bundle, as an incoming message would be.
        Robolectric.setupService(FenvoZoFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Lets the work queued by the service finish before the notification manager is read.
        settle();

        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Exactly one, so a message shown twice would fail here.
        assertEquals(1, shown.size());
        assertEquals("Check in today", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // Sending the PendingIntent plays the user's tap on the notification.
        shown.get(0).contentIntent.send();
        // the splash may wait out its 7 s countdown before handing on to the main screen
        assertEquals(RewardsActivity.class, host.settle(Duration.ofSeconds(8), Duration.ofSeconds(40)).getClass());
        List<Map<String, String>> opened = TestState.reports(server, "push/pushStatistics");
        // The newest report must belong to this tap.
        assertEquals("4711", opened.get(opened.size() - 1).get("statistics_id"));
    }
}
