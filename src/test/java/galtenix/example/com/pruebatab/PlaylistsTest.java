/*
 * Walks through the playlists on the Lists tab. A long press on an All row adds that file to the
 * shown list, and button5 toggles renaming through textView12. imageButton7 and imageButton10 step
 * through 20 numbered lists, wrapping at both ends. button2 adds every listed file, button4
 * empties the list, and a long press on a playlist row removes that row. Tapping a playlist row
 * plays that file.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {

    private static final String ALPHA = "Alpha|Queen  Opera  1975", BRAVO = "Bravo|Beatles  Abbey Road  1969";

    @Test
    public void addRenameStepEmptyRemoveAndPlayPlaylists() throws Exception {
        MainActivity activity = Medios.start().get();
        ListView files = activity.findViewById(R.id.list2);
        ListView playlist = activity.findViewById(R.id.list3);
        View next = activity.findViewById(R.id.imageButton7);
        View previous = activity.findViewById(R.id.imageButton10);

        Medios.tab(activity, 1);
        Medios.longPress(files, 0);
        // The toast names the list the file went to, here the default name Unnamed.
        assertEquals("Added to Unnamed", ShadowToast.getTextOfLatestToast());
        Medios.tab(activity, 2);
        // Opening the Lists tab shows the AVISO2 toast and labels the list with its number and
        // name.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.AVISO2)));
        assertEquals("1  Unnamed", Medios.text(activity, R.id.textView12));
        assertEquals(Collections.singletonList(ALPHA), Medios.playlist(activity));

        // The first button5 click opens the field for editing, and the second stores the typed
        // name for list 1.
        activity.findViewById(R.id.button5).performClick();
        ((EditText) activity.findViewById(R.id.textView12)).setText("Road trip");
        activity.findViewById(R.id.button5).performClick();
        next.performClick();
        assertEquals("2  Unnamed", Medios.text(activity, R.id.textView12));
        // List 2 was never filled, so it shows no rows.
        assertEquals(Collections.emptyList(), Medios.playlist(activity));
        previous.performClick();
        assertEquals("1  Road trip", Medios.text(activity, R.id.textView12));

        // The lists wrap over 20, and a file goes to the list shown after the wrap.
        previous.performClick();
        assertEquals("20  Unnamed", Medios.text(activity, R.id.textView12));
        Medios.tab(activity, 1);
        // The long press on row 1 puts Bravo into list 20, the list shown after the wrap.
        Medios.longPress(files, 1);
        Medios.tab(activity, 2);
        assertEquals(Collections.singletonList(BRAVO), Medios.playlist(activity));
        next.performClick();
        assertEquals("1  Road trip", Medios.text(activity, R.id.textView12));

        Medios.tab(activity, 1);
        // Afterwards the list holds the three Music rows once each, with Alpha not repeated and
        // the earlier order kept.
        activity.findViewById(R.id.button2).performClick();
        Medios.tab(activity, 2);
        assertEquals(Arrays.asList(ALPHA, BRAVO, "Charlie| "), Medios.playlist(activity));

        playlist.performItemClick(null, 1, 0);
        assertEquals("Bravo.mp3", Medios.playing());
        assertEquals("Beatles  Abbey Road  1969", Medios.text(activity, R.id.textView7));

        // Removing row 2 drops Charlie and leaves the other rows in order.
        Medios.longPress(playlist, 2);
        assertEquals(Arrays.asList(ALPHA, BRAVO), Medios.playlist(activity));
        // button4 empties the list, and stepping away and back shows that it stays empty.
        activity.findViewById(R.id.button4).performClick();
        next.performClick();
        previous.performClick();
        assertEquals(Collections.emptyList(), Medios.playlist(activity));

        // A full list of 500 takes no more until an entry is removed.
        for (int add = 0; add < 500; add++) {
            Medios.longPress(files, 0);
        }
        // Five hundred presses of Alpha fill the list, so this press of Bravo is not kept,
        // although the list still shows Alpha only once.
        Medios.longPress(files, 1);
        Medios.tab(activity, 1);
        Medios.tab(activity, 2);
        assertEquals(Collections.singletonList(ALPHA), Medios.playlist(activity));
        // Removing row 0 frees room, so the next press of Bravo is kept.
        Medios.longPress(playlist, 0);
        Medios.longPress(files, 1);
        Medios.tab(activity, 1);
        Medios.tab(activity, 2);
        assertEquals(Arrays.asList(ALPHA, BRAVO), Medios.playlist(activity));

        // Next reloads the playing list: emptied, it plays the current file again.
        activity.findViewById(R.id.button4).performClick();
        next.performClick();
        Medios.longPress(files, 0);
        Medios.tab(activity, 1);
        Medios.tab(activity, 2);
        // Alpha went into list 2, but Next works on list 1, the list Bravo was played from; it
        // plays Bravo again and shows list 1.
        Medios.touch(activity.findViewById(R.id.bSiguiente));
        assertEquals("Bravo.mp3", Medios.playing());
        assertEquals("1  Road trip", Medios.text(activity, R.id.textView12));
    }
}
