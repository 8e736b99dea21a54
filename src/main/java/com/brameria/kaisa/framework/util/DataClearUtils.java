/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed over
 * files in nested folders and shown as KB or MB with two decimals. Extra directories can be
 * cleared as well.
 */
package com.brameria.kaisa.framework.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小和清除
 */
public class DataClearUtils {

    public static String getAllCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache directory can be null when external storage is unavailable, and is
        // then left out.
        if (context.getExternalCacheDir() != null) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除应用缓存，以及给出的其他目录
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        deleteFiles(context.getCacheDir());
        deleteFiles(context.getExternalCacheDir());
        if (filepath != null) {
            for (String path : filepath) {
                // Extra paths that StringUtil.isNullOrEmpty rejects are skipped.
                if (!StringUtil.isNullOrEmpty(path)) {
                    deleteFiles(new File(path));
                }
            }
        }
    }

    private static void deleteFiles(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because a directory is deleted only when empty; the
                // top directory passed in is kept.
                deleteFiles(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        // listFiles gives null for a missing path or a plain file, and that counts as zero bytes.
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * For example, 1536 bytes give 1.5 KB, shown as "1.50KB"; 3145728 bytes give "3.00MB";
     * anything under 1024 bytes gives "0K".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
    }
}
