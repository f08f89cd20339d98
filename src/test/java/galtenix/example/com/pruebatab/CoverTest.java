/*
 * Checks the cover image on the Now screen: it stays hidden until a file is tapped, then it shows
 * the first image found in that file's folder. Each click on it moves MainActivity.Guardadimg on
 * to the next image, and a click past the last image leaves the value in place before the
 * following click wraps to the first.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoverTest {

    @Test
    public void coverIsTheFoldersFirstImageAndClicksStepAndWrap() throws Exception {
        MainActivity activity = Medios.start().get();
        ImageView cover = activity.findViewById(R.id.imageView3);
        // INVISIBLE, not GONE, so the hidden cover still takes its room in the layout.
        assertEquals(View.INVISIBLE, cover.getVisibility());

        Medios.tapFile(activity, 0);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertNotNull(cover.getDrawable());
        assertEquals(Medios.path("cover1.jpg"), MainActivity.Guardadimg);

        cover.performClick();
        assertEquals(Medios.path("cover2.png"), MainActivity.Guardadimg);
        // Past the last image one click finds none, and the next starts over.
        cover.performClick();
        assertEquals(Medios.path("cover2.png"), MainActivity.Guardadimg);
        cover.performClick();
        assertEquals(Medios.path("cover1.jpg"), MainActivity.Guardadimg);
    }
}
