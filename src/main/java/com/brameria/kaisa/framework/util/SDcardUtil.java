/*
 * True only when external storage is mounted read-write; a read-only mount gives false.
 */
package com.brameria.kaisa.framework.util;

import android.os.Environment;

public class SDcardUtil {

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
