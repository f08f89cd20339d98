/*
 * Starts the main activity through Medios and checks what a fresh launch shows: the tab bar, the
 * notification posted under id 1 with its transport actions, and the adView banner.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsWithFourTabsTheNotificationAndTheBanner() throws Exception {
        MainActivity activity = Medios.start().get();

        TabWidget tabs = activity.findViewById(android.R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        // Titles are expected in tab order, so index 0 must read the NOW string and index 3 the
        // CONFIG string, each compared with the tab's android.R.id.title text.
        int[] titles = {R.string.NOW, R.string.ALL, R.string.LISTS, R.string.CONFIG};
        for (int tab = 0; tab < 4; tab++) {
            TextView title = tabs.getChildTabViewAt(tab).findViewById(android.R.id.title);
            assertEquals(activity.getString(titles[tab]), title.getText().toString());
        }

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read by id 1 from Robolectric's shadow of the manager; the next
        // lines expect Prev, Play/pause and Next in that order.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(3, notification.actions.length);
        assertEquals("Prev", notification.actions[0].title);
        assertEquals("Play/pause", notification.actions[1].title);
        assertEquals("Next", notification.actions[2].title);

        assertNotNull((AdView) activity.findViewById(R.id.adView));
    }
}
