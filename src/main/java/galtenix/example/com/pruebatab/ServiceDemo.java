package galtenix.example.com.pruebatab;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Play/pause action of the notification: asks the running player to pause while it plays and to
 * play while it is paused.
 * MainActivity.seekUpdation runs the request on its next tick.
 */
public class ServiceDemo extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainActivity.CONTROL = MainActivity.pause ? "PLAY" : "PAUSE";
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
