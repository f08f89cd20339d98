/*
 * Lays out extra files before start and checks the All list after an empty search. Names are
 * listed in sorted order without their extension, and names past 41 characters are cut and end in
 * "...". LOUD.MP3 and notes.txt do not appear. Rows carry a note icon for audio and a video icon
 * for mp4.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @Test
    public void allListShowsEveryMediaFileWithIconNameAndTagData() throws Exception {
        Medios.media("LOUD.MP3", new byte[400]);
        Medios.media("notes.txt", new byte[400]);
        // At 100 bytes this file cannot hold the 128-byte block that Medios.mp3 writes at the end
        // of a file.
        Medios.media("Aaa.mp3", new byte[100]);
        String longName = "A very long file name that runs well past the limit.ogg";
        Medios.media(longName, new byte[400]);
        MainActivity activity = Medios.start().get();

        // An empty search keeps every file; untagged and unreadable files get blank tag data.
        activity.findViewById(R.id.BUSCAR).performClick();
        activity.findViewById(R.id.BUSCAR).performClick();
        assertEquals(Arrays.asList(longName.substring(0, 41) + "...| ", "Aaa| ", "Alpha|Queen  Opera  1975",
                "Bravo|Beatles  Abbey Road  1969", "Charlie| ", "Delta| "), Medios.all(activity));

        ListView list = activity.findViewById(R.id.list2);
        assertEquals(R.mipmap.nota, icon(list, 2));
        assertEquals(R.mipmap.iconovideo, icon(list, 5));
    }

    /**
     * Reads which resource the row's icon was created from.
     */
    private static int icon(ListView list, int row) {
        ImageView icon = list.getAdapter().getView(row, null, list).findViewById(R.id.imagen_single_post_circuito2);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
