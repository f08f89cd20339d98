/*
 * Drives the equalizer on the Settings tab. The tgb1 switch enables MainActivity.mEqualizer and
 * shows textView11. The preset arrows step both ways through a ring of seven named presets, and
 * dragging a band bar switches to Personal. assertPreset checks each of the five bars against both
 * its seek position and the band level the equalizer holds.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {

    private MainActivity activity;

    @Test
    public void switchPresetsAndBandDrag() throws Exception {
        activity = Medios.start().get();
        ((TabHost) activity.findViewById(R.id.tabhost)).setCurrentTab(3);
        // Idling runs the pending UI work before the controls are used, and the drag further down
        // needs the bar to have a nonzero width.
        Medios.idle(100);

        activity.findViewById(R.id.tgb1).performClick();
        assertTrue(MainActivity.mEqualizer.getEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView11).getVisibility());
        activity.findViewById(R.id.tgb1).performClick();
        assertFalse(MainActivity.mEqualizer.getEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView11).getVisibility());

        // Levels run 0-10 over the bar's 3000 millibels, 300 a step.
        View forward = activity.findViewById(R.id.cambiaPreset);
        View back = activity.findViewById(R.id.cambiaPresetatras);
        // The starting preset is Bass: six forward clicks reach Personal and the seventh comes
        // back to Bass.
        forward.performClick();
        assertPreset("Rock", 7, 5, 4, 4, 6);
        forward.performClick();
        assertPreset("Classical", 5, 5, 4, 4, 5);
        forward.performClick();
        assertPreset("Bass plus", 10, 5, 3, 4, 4);
        forward.performClick();
        assertPreset("Vocal", 3, 6, 6, 5, 4);
        forward.performClick();
        assertPreset("Party", 6, 4, 4, 4, 6);
        forward.performClick();
        assertPreset("Personal", 5, 5, 5, 5, 5);
        forward.performClick();
        assertPreset("Bass", 9, 4, 5, 4, 5);
        // Back walks the same ring in reverse, from Bass to Personal and then Party.
        back.performClick();
        assertPreset("Personal", 5, 5, 5, 5, 5);
        back.performClick();
        assertPreset("Party", 6, 4, 4, 4, 6);

        // Dragging band 3 to its far end selects Personal with that level, and Personal keeps it.
        SeekBar band = activity.findViewById(R.id.skb3);
        assertTrue(band.getWidth() > 0);
        // The drag starts mid-bar and lifts at the last pixel, so band 3 ends at the bar's max of
        // 3000, which is level 10.
        Medios.touch(band, band.getWidth() / 2f, band.getWidth() - 1);
        assertPreset("Personal", 5, 5, 10, 5, 5);
        // Stepping away and back shows that Personal restores the dragged level instead of flat
        // 5s.
        forward.performClick();
        back.performClick();
        assertPreset("Personal", 5, 5, 10, 5, 5);

        // Each rebuild releases the equalizer it replaces and keeps the switch's state.
        Equalizer replaced = MainActivity.mEqualizer;
        activity.findViewById(R.id.tgb1).performClick();
        forward.performClick();
        // The new equalizer is enabled because the switch was turned on before the rebuild.
        assertTrue(MainActivity.mEqualizer.getEnabled());
        // Calling the old equalizer throws IllegalStateException, which is how a released one
        // behaves.
        assertThrows(IllegalStateException.class, replaced::getEnabled);
    }

    /**
     * Level n sits at progress 300n, and the band level is that progress minus 1500. For example,
     * level 5 gives 1500 and 0, and level 10 gives 3000 and +1500.
     */
    private void assertPreset(String name, int... levels) {
        assertEquals(name, Medios.text(activity, R.id.textView6));
        int[] bars = {R.id.skb1, R.id.skb2, R.id.skb3, R.id.skb4, R.id.skb5};
        for (int b = 0; b < 5; b++) {
            SeekBar bar = activity.findViewById(bars[b]);
            assertEquals(3000, bar.getMax());
            assertEquals(300 * levels[b], bar.getProgress());
            assertEquals(300 * levels[b] - 1500, MainActivity.mEqualizer.getBandLevel((short) b));
        }
    }
}
