// Stands in for Album 1.x's Album (com.yanzhenjie.album), which no registry here serves: the entry
// points of its image picker, AlbumActivity.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Album {
    static final String KEY_LIMIT = "album.limit";
    static final String KEY_TOOLBAR_COLOR = "album.toolbarColor";
    static final String KEY_STATUS_BAR_COLOR = "album.statusBarColor";
    static final String KEY_RESULT_PATHS = "album.resultPaths";

    /**
     * Opens the picker; up to limit ticked image paths come back to onActivityResult under
     * requestCode, with RESULT_OK, to be read with parseResult.
     */
    public static void startAlbum(Activity activity, int requestCode, int limit, int toolbarColor, int statusBarColor) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra(KEY_LIMIT, limit);
        intent.putExtra(KEY_TOOLBAR_COLOR, toolbarColor);
        intent.putExtra(KEY_STATUS_BAR_COLOR, statusBarColor);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked paths, in the order ticked. */
    public static ArrayList<String> parseResult(Intent intent) {
        return intent.getStringArrayListExtra(KEY_RESULT_PATHS);
    }
}
