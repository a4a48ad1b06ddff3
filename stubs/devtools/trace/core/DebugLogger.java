// Stand-in for the app's debug trace logger (not served by any registry; the build held it under
// several package names): writes one value to the Android log.
package devtools.trace.core;

import android.util.Log;

public class DebugLogger {
    private static final String TAG = "DebugLogger";

    public static void log(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** 跟踪开始，同样写一行 */
    public static void init(Object msg) {
        log(msg);
    }
}
