package com.huoli.module.tool;

import android.content.Context;

import com.huoli.common.app.AppContext;

import java.io.File;

public class FileUtil {
    /** The app's own folder on the external storage, or its files folder when there is none. */
    public static String getStoragePath() {
        Context context = AppContext.getContext();
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
