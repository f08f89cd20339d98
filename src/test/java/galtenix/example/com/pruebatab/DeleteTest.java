/*
 * Exercises delete mode on the All list. A long press normally adds the row's file to the shown
 * playlist. After button3 turns delete mode on, the same gesture removes the file from storage,
 * from the All list and from the playlist. A second click turns the mode off, and each switch
 * shows its own toast.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeleteTest {

    @Test
    public void deleteModeDeletesFromStorageAndListsThenLongPressAddsAgain() throws Exception {
        MainActivity activity = Medios.start().get();
        ListView files = activity.findViewById(R.id.list2);
        // Adding on the All tab, then opening Lists and coming back, makes the Lists tab's list
        // show the file just added.
        Medios.tab(activity, 1);
        Medios.longPress(files, 2);
        Medios.tab(activity, 2);
        Medios.tab(activity, 1);
        assertEquals(Collections.singletonList("Charlie| "), Medios.playlist(activity));

        activity.findViewById(R.id.button3).performClick();
        assertEquals(activity.getString(R.string.ACTDELETE), ShadowToast.getTextOfLatestToast());
        // Row 2 is Charlie.mp3, the untagged file that sat in the playlist, so the delete has to
        // reach both lists.
        Medios.longPress(files, 2);
        assertFalse(Medios.file("Charlie.mp3").exists());
        assertEquals(Arrays.asList("Alpha|Queen  Opera  1975", "Bravo|Beatles  Abbey Road  1969"), Medios.all(activity));
        assertEquals(Collections.emptyList(), Medios.playlist(activity));

        activity.findViewById(R.id.button3).performClick();
        assertEquals(activity.getString(R.string.DESACTDELETE), ShadowToast.getTextOfLatestToast());
        // With the mode off, the same gesture on row 0 adds Alpha again and leaves its file on
        // disk, and the playlist shows it once the Lists tab is opened.
        Medios.longPress(files, 0);
        assertTrue(Medios.file("Alpha.mp3").exists());
        Medios.tab(activity, 2);
        assertEquals(Collections.singletonList("Alpha|Queen  Opera  1975"), Medios.playlist(activity));
    }
}
