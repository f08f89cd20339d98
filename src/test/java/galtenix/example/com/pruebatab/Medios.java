package galtenix.example.com.pruebatab;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lays out media files in Robolectric's external storage, as they would lie on a device, tells the
 * host's player their length, and starts the app on them.
 */
final class Medios {

    static final int DURATION = 200000;

    private Medios() {
    }

    /** Alpha.mp3 and Bravo.mp3 tagged, Charlie.mp3 untagged, Delta.mp4, and two images. */
    static ActivityController<MainActivity> start() throws IOException {
        mp3("Alpha.mp3", "Alpha song", "Queen", "Opera", "1975");
        mp3("Bravo.mp3", "Bravo song", "Beatles", "Abbey Road", "1969");
        media("Charlie.mp3", new byte[400]);
        media("Delta.mp4", new byte[400]);
        image("cover1.jpg", Bitmap.CompressFormat.JPEG);
        image("cover2.png", Bitmap.CompressFormat.PNG);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Lets the UI thread run for the given time: seekUpdation ticks every 100 ms. */
    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A press and release, as on the transport buttons. */
    static void touch(View view) {
        touch(view, 1, 1);
    }

    /** A press at one x that moves to another and lifts there, as a seek bar drag. */
    static void touch(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** A tap on a row of the All tab's list. */
    static void tapFile(Activity activity, int row) {
        ((ListView) activity.findViewById(R.id.list2)).performItemClick(null, row, 0);
    }

    /** A tap on the tab's title: 0 Now, 1 All, 2 Lists, 3 Settings. */
    static void tab(Activity activity, int tab) {
        ((TabWidget) activity.findViewById(android.R.id.tabs)).getChildTabViewAt(tab).performClick();
    }

    static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each row's title and second line, as the list's adapter draws them. */
    static List<String> rows(ListView list, int title, int content) {
        List<String> rows = new ArrayList<>();
        for (int row = 0; row < list.getAdapter().getCount(); row++) {
            View view = list.getAdapter().getView(row, null, list);
            rows.add(((TextView) view.findViewById(title)).getText() + "|" + ((TextView) view.findViewById(content)).getText());
        }
        return rows;
    }

    /** The rows of the All tab's list. */
    static List<String> all(Activity activity) {
        return rows(activity.findViewById(R.id.list2), R.id.tv_titulo_single_post_circuito2, R.id.tv_contenido_single_post_circuito2);
    }

    /** The rows of the Lists tab's list. */
    static List<String> playlist(Activity activity) {
        return rows(activity.findViewById(R.id.list3), R.id.tv_titulo_single_post_circuito, R.id.tv_contenido_single_post_circuito);
    }

    /** The name of the laid-out file that the player was last given. */
    static String playing() {
        DataSource source = shadowOf(MainActivity.mediaPlayer).getDataSource();
        for (File file : Environment.getExternalStorageDirectory().listFiles()) {
            if (source.equals(DataSource.toDataSource(file.getPath()))) {
                return file.getName();
            }
        }
        return null;
    }

    static File file(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    static String path(String name) {
        return file(name).getPath();
    }

    /** An mp3 of a few hundred bytes ending in an ID3v1 block. */
    static void mp3(String name, String title, String artist, String album, String year) throws IOException {
        byte[] data = new byte[300 + 128];
        int tag = 300;
        put(data, tag, "TAG", 3);
        put(data, tag + 3, title, 30);
        put(data, tag + 33, artist, 30);
        put(data, tag + 63, album, 30);
        put(data, tag + 93, year, 4);
        media(name, data);
    }

    static void media(String name, byte[] data) throws IOException {
        write(name, data);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path(name)), new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    private static void image(String name, Bitmap.CompressFormat format) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(format, 100, out);
        }
    }

    private static void put(byte[] data, int at, String text, int width) {
        byte[] bytes = Arrays.copyOf(text.getBytes(StandardCharsets.ISO_8859_1), width);
        System.arraycopy(bytes, 0, data, at, width);
    }

    private static void write(String name, byte[] data) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            out.write(data);
        }
    }
}
