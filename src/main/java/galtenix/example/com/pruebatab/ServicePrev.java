package galtenix.example.com.pruebatab;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Prev action of the notification: asks the running player to go back to the previous file.
 * MainActivity.seekUpdation runs the request on its next tick.
 */
public class ServicePrev extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainActivity.CONTROL = "PREV";
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
