/*
 * Drives the transport controls of one running activity through pause and resume, next and
 * previous, seeking, continuous play and shuffle. Each check starts from the state the previous
 * steps left, so their order matters; the player is read through the static
 * MainActivity.mediaPlayer field.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Test
    public void pausePlayNextPreviousSeekContinuousAndShuffle() throws Exception {
        MainActivity activity = Medios.start().get();
        // On a fresh start the play button plays at once.
        Medios.touch(activity.findViewById(R.id.bActual));
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        Medios.tapFile(activity, 0);
        Medios.idle(1000);

        // Keeping this reference lets the resume check show that the same instance continues from
        // the paused position.
        MediaPlayer player = MainActivity.mediaPlayer;
        Medios.touch(activity.findViewById(R.id.bPause));
        assertFalse(player.isPlaying());
        int position = player.getCurrentPosition();
        Medios.touch(activity.findViewById(R.id.bActual));
        assertSame(player, MainActivity.mediaPlayer);
        assertTrue(player.isPlaying());
        assertEquals(position, player.getCurrentPosition());

        View next = activity.findViewById(R.id.bSiguiente);
        View previous = activity.findViewById(R.id.bPrevia);
        // With three files, next goes from Alpha to Bravo, two more wrap past Charlie back to
        // Alpha, and previous from Alpha wraps to Charlie at position 0.
        Medios.touch(next);
        assertEquals("Bravo.mp3", Medios.playing());
        assertEquals("Bravo", Medios.text(activity, R.id.textView2));
        Medios.touch(next);
        Medios.touch(next);
        assertEquals("Alpha.mp3", Medios.playing());
        Medios.touch(previous);
        assertEquals("Charlie.mp3", Medios.playing());
        assertEquals(0, MainActivity.mediaPlayer.getCurrentPosition());

        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // The listener is called by hand around setProgress to imitate a drag; after the stop call
        // and an idle tick the player is expected at 150001.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(150000);
        drag.onStopTrackingTouch(seekBar);
        Medios.idle(0);
        assertEquals(150001, MainActivity.mediaPlayer.getCurrentPosition());

        // Continuous play starts the next file when one ends; without it the player stops.
        activity.findViewById(R.id.tgb2).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView2).getVisibility());
        // From about 150000, idling the rest of the file plus 500 passes its end, so with
        // continuous play on the file after Charlie, Alpha, starts.
        Medios.idle(Medios.DURATION - 150000 + 500);
        assertEquals("Alpha.mp3", Medios.playing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        activity.findViewById(R.id.tgb2).performClick();
        Medios.idle(Medios.DURATION + 500);
        assertEquals("Alpha.mp3", Medios.playing());
        assertFalse(MainActivity.mediaPlayer.isPlaying());

        activity.findViewById(R.id.switch1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView).getVisibility());
        Set<String> played = new HashSet<>();
        // Shuffle picks are random, so the test only requires every pick to be one of the three
        // files and at least two different ones over 30 presses.
        for (int press = 0; press < 30; press++) {
            Medios.touch(next);
            played.add(Medios.playing());
        }
        assertTrue(Arrays.asList("Alpha.mp3", "Bravo.mp3", "Charlie.mp3").containsAll(played));
        assertTrue(played.size() > 1);
    }
}
