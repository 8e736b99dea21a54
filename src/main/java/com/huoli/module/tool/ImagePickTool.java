package com.huoli.module.tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.huoli.common.app.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;

/**
 * Picks a picture from the album. The album answers the screen itself (onActivityResult, request
 * code 1); the screen turns the answer into a file with getImagePath.
 */
public class ImagePickTool {
    public static final int REQUEST_PICK = 1;

    /** Opens the album; the observable ends once it is open. */
    public static Observable<String> pickImage(Activity activity, String title, String path, String extra) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
        return Observable.empty();
    }

    /** The file of the picked picture: a file address as it is, other content copied to the cache. */
    public static String getImagePath(Uri uri, String fallback) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(AppContext.getContext().getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = AppContext.getContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return fallback;
            }
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return fallback;
        }
    }
}
