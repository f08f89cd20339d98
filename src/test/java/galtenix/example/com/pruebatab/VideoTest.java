/*
 * Checks that a video file plays on the video view, that clicking the panel hides it only while
 * video plays, and that touching the video brings it back.
 */
package galtenix.example.com.pruebatab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoPlaysOnTheVideoViewAndThePanelHidesAndComesBack() throws Exception {
        MainActivity activity = Medios.start().get();
        View video = activity.findViewById(R.id.videoView);
        View panel = activity.findViewById(R.id.linearPrinc);
        // The video view is invisible before anything plays.
        assertEquals(View.INVISIBLE, video.getVisibility());

        // An audio file keeps the panel when clicked.
        Medios.tapFile(activity, 0);
        panel.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // After imageButton3 is clicked, the first file tapped is Delta.mp4, which must play and
        // make the video view visible.
        activity.findViewById(R.id.imageButton3).performClick();
        Medios.tapFile(activity, 0);
        assertEquals("Delta.mp4", Medios.playing());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, video.getVisibility());

        panel.performClick();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        Medios.touch(video);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
