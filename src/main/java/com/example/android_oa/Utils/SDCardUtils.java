package com.example.android_oa.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File operations on the storage card.
 */
public class SDCardUtils {

    /**
     * Copies the file at srcPath to dstPath, replacing a file already there and making missing
     * parent folders. A failure is only logged.
     */
    public static void copyFileToFile(String srcPath, String dstPath) {
        File dstFile = new File(dstPath);
        if (dstFile.getParentFile() != null) {
            dstFile.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dstFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
