/*
 * Turns a system pick into an observable file path. pickImage and recordAudio choose the intent
 * and a request code, and pick wraps the launch in Observable.create, so nothing starts until
 * someone subscribes. ActivityLauncher carries the answer back to a callback that writes the
 * picture or the recording to the given path. The stream then emits that path once and completes,
 * or ends in an error when nothing came back or the copy failed.
 */
package com.huoli.module.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.huoli.module.callback.ActivityResultCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Takes a picture or a recording from the system's camera, album or recorder and gives the path
 * of the file it was saved to.
 */
public class MediaPickTool {

    public static Observable<String> pickImage(final Activity activity, final String fromType, final String path, boolean crop) {
        // Any fromType other than "FROM_SYSTEM_CAMERA" opens the album.
        final Intent intent = "FROM_SYSTEM_CAMERA".equals(fromType)
                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 201 for pictures and 202 for recordings keeps the two kinds apart in the
        // launcher's callback map.
        return pick(activity, intent, path, 201);
    }

    public static Observable<String> recordAudio(Activity activity, String path) {
        return pick(activity, new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), path, 202);
    }

    /** The camera answers a small picture in "data"; the album and recorder answer a content Uri. */
    private static Observable<String> pick(final Activity activity, final Intent intent, final String path, final int requestCode) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) {
                // The activity must be a FragmentActivity, because ActivityLauncher casts it to
                // one.
                ActivityLauncher.startForResult(activity, new ActivityResultCallback() {
                    @Override
                    public void onResult(boolean success, Intent data, int code) {
                        try {
                            // Covers the user backing out (result not OK) and a result without an
                            // intent; both reach the subscriber's onError as an IOException.
                            if (!success || data == null) {
                                throw new IOException("nothing picked");
                            }
                            // The target file is opened, and so created or emptied, before the
                            // source is checked. The stream is closed before the path is emitted,
                            // so the subscriber sees the whole file.
                            try (OutputStream out = new FileOutputStream(path)) {
                                Bitmap thumbnail = data.getParcelableExtra("data");
                                if (thumbnail != null) {
                                    // Written as JPEG at quality 90, whatever the extension of
                                    // path.
                                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                                } else {
                                    copy(activity, data.getData(), out);
                                }
                            }
                            // Reached only after the write above succeeded.
                            emitter.onNext(path);
                            emitter.onComplete();
                        } catch (IOException | SecurityException e) {
                            emitter.onError(e);
                        }
                    }
                }, intent, requestCode);
            }
        });
    }

    private static void copy(Activity activity, Uri uri, OutputStream out) throws IOException {
        // The album or recorder answered without a Uri.
        if (uri == null) {
            throw new IOException("no file");
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // openInputStream may give null when the provider cannot open the Uri; that is treated
            // the same as a missing file.
            if (in == null) {
                throw new IOException("no file");
            }
            byte[] b = new byte[8192];
            int n;
            // read gives -1 at the end; the loop also stops on a read of zero bytes.
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
        }
    }
}
