/*
 * Changes playlists, switches, the preset and a Personal band, destroys the activity and builds a
 * new one, then checks that each survived. The new activity brings back the list names and
 * entries, the four switches, the current preset and the Personal levels. The bars show the
 * current preset's own values until Personal is chosen again.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    private static final String BRAVO = "Bravo|Beatles  Abbey Road  1969";
    private static final int[] SWITCHES = {R.id.tgb1, R.id.tgb2, R.id.switch1, R.id.switch2};

    @Test
    public void playlistsSwitchesPresetAndPersonalBandsSurviveRecreation() throws Exception {
        ActivityController<MainActivity> controller = Medios.start();
        MainActivity activity = controller.get();
        Medios.tab(activity, 1);
        // Bravo goes into list 1, which is then renamed Mix.
        Medios.longPress(activity.findViewById(R.id.list2), 1);
        Medios.tab(activity, 2);
        activity.findViewById(R.id.button5).performClick();
        ((EditText) activity.findViewById(R.id.textView12)).setText("Mix");
        activity.findViewById(R.id.button5).performClick();
        activity.findViewById(R.id.imageButton7).performClick();
        // List 2 slot 11 and list 12 slot 1 are saved under keys of their own.
        ListView files = activity.findViewById(R.id.list2);
        // Ten presses put Alpha in slots 1 to 10 of list 2, so Bravo takes slot 11.
        for (int slot = 0; slot < 10; slot++) {
            Medios.longPress(files, 0);
        }
        Medios.longPress(files, 1);
        // Ten steps forward reach list 12, where Alpha takes slot 1, and ten steps back leave list
        // 2 shown at destroy.
        step(activity, R.id.imageButton7);
        Medios.longPress(files, 0);
        step(activity, R.id.imageButton10);

        Medios.tab(activity, 3);
        Medios.idle(100);
        for (int id : SWITCHES) {
            activity.findViewById(id).performClick();
        }
        SeekBar band = activity.findViewById(R.id.skb1);
        // Dragging band 1 to x 0 sets level 0 and selects Personal; the two forward clicks then
        // pass Bass and land on Rock.
        Medios.touch(band, band.getWidth() / 2f, 0);
        activity.findViewById(R.id.cambiaPreset).performClick();
        activity.findViewById(R.id.cambiaPreset).performClick();
        controller.pause().stop().destroy();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : SWITCHES) {
            assertTrue(((Switch) activity.findViewById(id)).isChecked());
        }
        assertEquals("Rock", Medios.text(activity, R.id.textView6));
        // Rock's first band is level 7, which is 2100 on the bar.
        assertEquals(2100, ((SeekBar) activity.findViewById(R.id.skb1)).getProgress());
        // Two back clicks from Rock reach Personal, whose first band still holds the dragged 0.
        activity.findViewById(R.id.cambiaPresetatras).performClick();
        activity.findViewById(R.id.cambiaPresetatras).performClick();
        assertEquals("Personal", Medios.text(activity, R.id.textView6));
        assertEquals(0, ((SeekBar) activity.findViewById(R.id.skb1)).getProgress());

        assertEquals("2  Unnamed", Medios.text(activity, R.id.textView12));
        activity.findViewById(R.id.imageButton10).performClick();
        assertEquals("1  Mix", Medios.text(activity, R.id.textView12));
        assertEquals(Collections.singletonList(BRAVO), Medios.playlist(activity));
        activity.findViewById(R.id.imageButton7).performClick();
        // List 2 shows Alpha and Bravo, including the slot saved under its own key.
        assertEquals(Arrays.asList("Alpha|Queen  Opera  1975", BRAVO), Medios.playlist(activity));
    }

    /**
     * Ten clicks of the given arrow move ten lists along.
     */
    private static void step(MainActivity activity, int button) {
        for (int list = 0; list < 10; list++) {
            activity.findViewById(button).performClick();
        }
    }
}
