/*
 * Drives the player through the actions of notification 1, fired the way Android would fire them.
 * Each pending intent's saved intent names a service, which is built and started and must stop
 * itself. One 100 ms idle then lets MainActivity's tick act on the request. Action 0 goes back, 1
 * toggles pause and 2 skips ahead.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private Notification notification;

    @Test
    public void actionsSkipGoBackPauseAndPlayOnTheNextTick() throws Exception {
        ActivityController<MainActivity> controller = Medios.start();
        MainActivity activity = controller.get();
        // The notification already exists after setup, before any file plays, under id 1.
        notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Medios.tapFile(activity, 0);

        press(2);
        assertEquals("Bravo.mp3", Medios.playing());
        // From Bravo, prev returns to Alpha, the first file.
        press(0);
        assertEquals("Alpha.mp3", Medios.playing());
        press(1);
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        // The second toggle resumes the same file instead of starting the list over.
        press(1);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals("Alpha.mp3", Medios.playing());

        // A destroyed screen takes no more commands.
        controller.pause().stop().destroy();
        press(2);
        // With no screen left, the request stays in MainActivity.CONTROL.
        assertEquals("NEXT", MainActivity.CONTROL);
    }

    /** Starts the action's service as Android would, then lets the player's tick run. */
    private void press(int action) throws Exception {
        Intent intent = shadowOf(notification.actions[action].actionIntent).getSavedIntent();
        Class<? extends Service> service = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Service started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        // Each action's service is expected to stop itself after its one command.
        assertTrue(shadowOf(started).isStoppedBySelf());
        Medios.idle(100);
    }
}
