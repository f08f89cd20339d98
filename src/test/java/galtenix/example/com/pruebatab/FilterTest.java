/*
 * Checks the artist filter behind imageButton2 and imageButton3, whose name textView4 shows. It
 * starts on Music, which lists the three mp3 files, then moves to Videos, which lists only
 * Delta.mp4. After that it steps through each artist read from the tags, in list order, so Queen
 * comes before Beatles. For each filter the All list shows only its matching rows.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Test
    public void artistButtonsStepThroughMusicVideosAndTaggedArtists() throws Exception {
        MainActivity activity = Medios.start().get();
        View next = activity.findViewById(R.id.imageButton3);
        View previous = activity.findViewById(R.id.imageButton2);

        assertEquals("Music", Medios.text(activity, R.id.textView4));
        assertEquals(Arrays.asList("Alpha|Queen  Opera  1975", "Bravo|Beatles  Abbey Road  1969", "Charlie| "),
                Medios.all(activity));
        // button2's label joins the shown playlist's name with a count that matches the three rows
        // listed under Music.
        assertEquals("Unnamed + (3)", Medios.text(activity, R.id.button2));

        next.performClick();
        assertEquals("Videos", Medios.text(activity, R.id.textView4));
        assertEquals(Collections.singletonList("Delta| "), Medios.all(activity));

        next.performClick();
        // An artist filter keeps only the files whose tag carries that artist.
        assertEquals("Queen", Medios.text(activity, R.id.textView4));
        assertEquals(Collections.singletonList("Alpha|Queen  Opera  1975"), Medios.all(activity));

        next.performClick();
        assertEquals("Beatles", Medios.text(activity, R.id.textView4));
        assertEquals(Collections.singletonList("Bravo|Beatles  Abbey Road  1969"), Medios.all(activity));

        // Untagged files add no artist: past the last one the filter wraps to Music.
        next.performClick();
        assertEquals("Music", Medios.text(activity, R.id.textView4));

        // Before the first it stays there.
        previous.performClick();
        assertEquals("Music", Medios.text(activity, R.id.textView4));
        // A previous click at Music changes nothing, so the following next goes to Videos, not to
        // the last artist.
        previous.performClick();
        next.performClick();
        assertEquals("Videos", Medios.text(activity, R.id.textView4));
    }
}
