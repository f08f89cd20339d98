package galtenix.example.com.pruebatab;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Next action of the notification: asks the running player to skip to the next file.
 * MainActivity.seekUpdation runs the request on its next tick.
 */
public class ServiceNext extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainActivity.CONTROL = "NEXT";
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
