/*
 * Checks that, with switch2 on, a new headset plug broadcast pauses playback and sets
 * MainActivity.pause. With the switch off again, a broadcast leaves playback running. The sticky
 * intent is sent before the activity starts, so it is delivered when the receiver registers,
 * before any file is tapped.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeadsetTest {

    @Test
    public void plugOrUnplugAfterTheStickyOnePausesWhenSwitchedOn() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        MainActivity activity = Medios.start().get();
        Medios.tapFile(activity, 0);

        activity.findViewById(R.id.switch2).performClick();
        plug(activity);
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertTrue(MainActivity.pause);

        // bActual resumes playback before the switch is turned back off.
        Medios.touch(activity.findViewById(R.id.bActual));
        activity.findViewById(R.id.switch2).performClick();
        plug(activity);
        assertTrue(MainActivity.mediaPlayer.isPlaying());
    }

    private static void plug(MainActivity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG));
        Medios.idle(0);
    }
}
