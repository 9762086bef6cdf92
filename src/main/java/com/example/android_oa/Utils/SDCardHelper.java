/*
 * Reads and writes whole text files at the root of external storage. write2SDCard and
 * readFromSDCard both check first that storage is mounted. Both then go through createSDFile,
 * which makes an empty file when none exists, before opening streams with the platform default
 * charset.
 */
package com.example.android_oa.Utils;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * ================================================
 * SDCardHelper SD卡操作
 * ================================================
 */
public class SDCardHelper {
    private static String TAG_SDCARD = "SDCardHelper";

    /**
     * 判断SD卡是否存在
     */
    public static boolean hasSDCard() {
        String status = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount reports a different state and is treated
        // as no card.
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 写数据到SD卡中
     *
     * @param fileName 文件名
     * @param data     数据
     * @throws IOException
     */
    public static void write2SDCard(String fileName, String data) throws IOException {
        // When storage is not mounted, the data is dropped with only a log line and no exception.
        if (!hasSDCard()) {
            Log.d(TAG_SDCARD, "sdcard doesn't exist.");
            return;
        }

        //获取SD卡根目录下的文件，不存在则创建
        File filePath = createSDFile(fileName);
        Writer writer = null;
        filePath.setWritable(true);

        try {
            // FileOutputStream opened without append truncates the file, so it ends up holding
            // only data.
            writer = new OutputStreamWriter(new FileOutputStream(filePath));
            writer.write(data);
        } catch (FileNotFoundException e) {
            Log.d(TAG_SDCARD, "write2SDCard() file doesn't exist.");
            e.printStackTrace();
        } finally {
            if (writer != null)
                writer.close();
        }
    }

    /**
     * 从SD卡中读取数据
     *
     * @param fileName 文件名
     * @throws IOException
     */
    public static String readFromSDCard(String fileName) throws IOException {
        if (!hasSDCard()) {
            Log.d(TAG_SDCARD, "sdcard doesn't exist.");
            // Returns null when storage is not mounted, but an empty string for an empty or newly
            // created file, so callers can tell the two cases apart.
            return null;
        }

        // Reading a file that does not exist creates it empty, and the method then returns "".
        File filePath = createSDFile(fileName);
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath)));
            String line = null;
            while ( (line = reader.readLine()) != null ) {
                // readLine strips line breaks, so a file holding "a\nb" comes back as "ab".
                sb.append(line);
            }
        } catch (FileNotFoundException e) {
            Log.d(TAG_SDCARD, "readFromSDCard() file doesn't exist.");
            e.printStackTrace();
        } finally {
            if (reader != null)
                reader.close();
        }

        return sb.toString();
    }

    /**
     * 获取 SD 卡的根目录
     */
    public static File SDCardRoot() {
        return Environment.getExternalStorageDirectory();
    }

    // 创建 SD 卡上的文件
    private static File createSDFile(String fileName) throws IOException {
        // fileName is resolved against the storage root; any parent directories it names must
        // already exist, or createNewFile throws IOException.
        File file = new File(SDCardRoot(), fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
}
