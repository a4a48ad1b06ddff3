/*
 * Reads and writes UTF-8 text files in the app's private files directory, and finds the play log
 * to upload. readFile and writeFile go through the caller's Context and any file name.
 * getUploadFilePath uses the app-wide context from AppUtils and only ever checks the fixed
 * play-log name.
 */
package com.veltatec.jxfrider.utils;

import android.content.Context;

import com.lingu.myutils.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 读写应用私有目录(files)下的文本文件
 */
public class FileUtils {

    /**
     * 本地播报日志文件，由 LogManager 写入
     */
    private static final String PLAY_LOG_FILE = "riderPlayLogLg.txt";

    public static String readFile(Context context, String fileName) throws IOException {
        try (FileInputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 only at end of stream, and only len bytes of each chunk are copied,
            // so a short last read adds no stale buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding waits until the whole file is buffered, so a multi-byte UTF-8 character
            // split across two 4096-byte reads still decodes intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void writeFile(Context context, String fileName, String content, boolean append) throws IOException {
        // MODE_PRIVATE truncates, so append false replaces the whole file; MODE_APPEND adds to its
        // end.
        int mode = append ? Context.MODE_APPEND : Context.MODE_PRIVATE;
        try (FileOutputStream out = context.openFileOutput(fileName, mode)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * 要上传的日志文件路径，还没有日志时返回 ""
     */
    public static String getUploadFilePath() {
        File file = new File(AppUtils.getContext().getFilesDir(), PLAY_LOG_FILE);
        return file.exists() ? file.getAbsolutePath() : "";
    }
}
