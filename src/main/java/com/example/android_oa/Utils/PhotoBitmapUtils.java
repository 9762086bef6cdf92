package com.example.android_oa.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for photos taken with the camera.
 */
public class PhotoBitmapUtils {

    /**
     * A new file, named by the time, in the app's external Pictures folder, which the
     * FileProvider (res/xml/file_paths, external-files-path) can hand to the camera. The file
     * itself is not created; the camera writes it.
     */
    public static File getPhotoFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        return new File(dir, name);
    }
}
