/*
 * Keeps one process-wide SharedPrefHelper, created lazily under a lock with a fixed password and
 * salt for the encrypted entries.
 */
package tr.com.cyriro.seatlive.datamanager;

import android.content.Context;

public class SharedPref extends SharedPrefHelper {

    private static SharedPref instance;

    private static final Object lock = new Object();

    private SharedPref(Context context) {
        super(context, "YOUR_PASSWORD",
                "YOUR_SALT");
    }

    public static SharedPref getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context keeps the long-lived instance from holding on to an
                // Activity.
                instance = new SharedPref(context.getApplicationContext());
            }
        }
        return instance;
    }

}
