package ralverio.util;

import android.content.res.Resources;

/**
 * Screen size in pixels, from the system display metrics, so no Context is needed.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
