// Stands in for JPush's JPushInterface (cn.jpush.android.api), a push cloud service that can't be
// had here: a plain stand-in that lets the app run. It registers nowhere and sends nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "no push service here: " + context.getPackageName() + " is not registered");
        }
    }
}
