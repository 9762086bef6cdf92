package com.example.android_oa.Utils;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files and folders into one zip file at the path given to the constructor.
 */
public class ZipCompressor {

    /**
     * 压缩完成
     */
    private static final int COMPRESS_DONE = 2;
    /**
     * 压缩失败
     */
    private static final int COMPRESS_FAILED = 3;

    private final File zipFile;

    public ZipCompressor(String pathName) {
        zipFile = new File(pathName);
    }

    /**
     * Zips the paths on a worker thread and then sends COMPRESS_DONE (2) to the handler, or
     * COMPRESS_FAILED (3) when a path is missing or cannot be read or the zip cannot be
     * written. A file goes in under its own name, a folder as a folder of that name with all it
     * holds.
     */
    public void compress(final List<String> pathNames, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
                    for (String pathName : pathNames) {
                        File file = new File(pathName);
                        if (!file.exists()) {
                            throw new IOException(pathName + " does not exist");
                        }
                        compress(file, out, "");
                    }
                    done = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    done = false;
                }
                handler.sendEmptyMessage(done ? COMPRESS_DONE : COMPRESS_FAILED);
            }
        }).start();
    }

    private void compress(File file, ZipOutputStream out, String basedir) throws IOException {
        if (file.isDirectory()) {
            String dirName = basedir + file.getName() + "/";
            out.putNextEntry(new ZipEntry(dirName));
            out.closeEntry();
            File[] files = file.listFiles();
            if (files == null) {
                throw new IOException(file.getPath() + " cannot be read");
            }
            for (File child : files) {
                compress(child, out, dirName);
            }
        } else {
            out.putNextEntry(new ZipEntry(basedir + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            }
            out.closeEntry();
        }
    }
}
