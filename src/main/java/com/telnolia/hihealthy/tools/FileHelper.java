package com.telnolia.hihealthy.tools;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Plain file helpers for the test screen.
 */
public class FileHelper {

    /**
     * Joins a folder and a file name with exactly one separator between them.
     */
    public static String combinePath(String folder, String name) {
        return new File(folder, name).getPath();
    }

    /**
     * Writes text to a file in UTF-8, appending when append is true; missing parent folders are made.
     * Returns false if the file can't be written.
     */
    public static boolean writeFile(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(content);
            return true;
        } catch (IOException e) {
            Log.e("FileHelper", "写文件失败 " + path, e);
            return false;
        }
    }
}
