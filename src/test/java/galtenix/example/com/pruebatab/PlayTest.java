/*
 * Checks that tapping the first All row loads Alpha.mp3, starts it, and fills textView2, textView7
 * and textView8 from its name and tags. After 65.5 s of idle time, the seek bar and textView3
 * follow the player.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void tappingAFilePlaysItAndTheSeekBarFollows() throws Exception {
        MainActivity activity = Medios.start().get();

        Medios.tapFile(activity, 0);
        assertEquals("Alpha.mp3", Medios.playing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals("Alpha", Medios.text(activity, R.id.textView2));
        assertEquals("Queen  Opera  1975", Medios.text(activity, R.id.textView7));
        assertEquals("Alpha", Medios.text(activity, R.id.textView8));

        // At 65500 ms the position is just past 1:05, so the text reads 0:01:05 against the 200000
        // ms duration, shown as 0:03:20.
        Medios.idle(65500);
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        assertEquals(Medios.DURATION, seekBar.getMax());
        // The last 100 ms tick copied the position.
        int behind = MainActivity.mediaPlayer.getCurrentPosition() - seekBar.getProgress();
        assertTrue(behind >= 0 && behind <= 100);
        assertEquals("0:01:05 - 0:03:20    ", Medios.text(activity, R.id.textView3));
    }
}
