/*
 * Checks the search on the All tab. The first BUSCAR click enables textView4 and changes the
 * button to OK. The second click filters the list, then sets the button back to Search and locks
 * the field. The test expects case-blind prefix matching against the file name with its extension
 * or against the tag line, and an empty query shows all four files, video included.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity activity;

    @Test
    public void searchKeepsFilesWhoseNameOrTagDataStartsWithTheText() throws Exception {
        activity = Medios.start().get();

        Button buscar = activity.findViewById(R.id.BUSCAR);
        EditText text = activity.findViewById(R.id.textView4);
        assertFalse(text.isEnabled());
        buscar.performClick();
        assertEquals("OK", buscar.getText().toString());
        assertTrue(text.isEnabled());
        // Opening the search clears textView4, which showed the filter name Music before.
        assertEquals("", text.getText().toString());

        assertEquals(Collections.singletonList("Alpha|Queen  Opera  1975"), search("aLP"));
        assertEquals("Search", buscar.getText().toString());
        assertFalse(text.isEnabled());
        assertEquals(Collections.singletonList("Bravo|Beatles  Abbey Road  1969"), search("BEAT"));
        assertEquals(Collections.singletonList("Delta| "), search("delta.mp4"));
        // Text longer than a name or its tag data is cut to their length, so they still match.
        assertEquals(Collections.singletonList("Charlie| "), search("charlie.mp3 live"));
        // The 29-character query is cut to the 18 characters of the tag line "queen  opera  1975",
        // which then matches.
        assertEquals(Collections.singletonList("Alpha|Queen  Opera  1975"), search("queen  opera  1975 remastered"));
        // zz matches nothing, so the list is empty.
        assertEquals(Collections.emptyList(), search("zz"));
        assertEquals(Arrays.asList("Alpha|Queen  Opera  1975", "Bravo|Beatles  Abbey Road  1969", "Charlie| ", "Delta| "),
                search(""));
    }

    /**
     * Opens the field only when it is locked, so each call submits exactly once.
     */
    private List<String> search(String query) {
        if (!activity.findViewById(R.id.textView4).isEnabled()) {
            activity.findViewById(R.id.BUSCAR).performClick();
        }
        ((EditText) activity.findViewById(R.id.textView4)).setText(query);
        activity.findViewById(R.id.BUSCAR).performClick();
        return Medios.all(activity);
    }
}
