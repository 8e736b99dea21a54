/*
 * Builder fills one ShareManager with a context, data, a ShareDialog and listeners. show names the
 * share after the context's class, hands those parameters to each listener and wires the dialog's
 * buttons. Send writes a picture to a cached PNG shared through FileProvider, or passes other data
 * as text, through the system chooser. Cancel, failure and success each reach every listener in
 * the order added.
 */
package com.huoli.module.sharekit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.huoli.module.share.common.ShareListener;
import com.huoli.module.share.model.ShareResult;
import com.selvavik.share.entry.ImageShare;
import com.selvavik.share.view.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares data through the share sheet: a picture (ImageShare) or text goes out through the
 * system's send chooser; the listeners hear success, failure or cancel.
 */
public class ShareManager {
    /**
     * The only result type this class produces.
     */
    public static final String TYPE_SYSTEM = "system";

    private Context context;
    private Object data;
    private ShareDialog shareView;
    private final List<ShareListener> listeners = new ArrayList<>();

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * build returns this same instance, so setters called after build still change it.
         */
        private final ShareManager manager = new ShareManager();

        public Builder setContext(Context context) {
            manager.context = context;
            return this;
        }

        public Builder setData(Object data) {
            manager.data = data;
            return this;
        }

        public Builder setShareView(ShareDialog view) {
            manager.shareView = view;
            return this;
        }

        public Builder addListener(ShareListener listener) {
            manager.listeners.add(listener);
            return this;
        }

        public ShareManager build() {
            return manager;
        }
    }

    /**
     * Needs context and shareView set first; listeners added after show still hear the outcome but
     * miss the share's parameters.
     */
    public void show() {
        // The share is named after the screen it is shared from, for its report and analytics.
        ShareListener.CommonParams params = new ShareListener.CommonParams();
        params.shareId = context.getClass().getSimpleName();
        // fromStr repeats the screen name, and from stays null.
        params.fromStr = params.shareId;
        for (ShareListener l : listeners) {
            l.setCommonParams(params);
        }
        shareView.setOnSendListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView.dismiss();
                send();
            }
        });
        shareView.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView.dismiss();
                for (ShareListener l : listeners) {
                    l.onCancel(context, new ShareResult(TYPE_SYSTEM));
                }
            }
        });
        shareView.show();
    }

    private void send() {
        ShareResult result = new ShareResult(TYPE_SYSTEM);
        try {
            Intent send = new Intent(Intent.ACTION_SEND);
            if (data instanceof ImageShare) {
                // A share subfolder of the internal cache; the FileProvider configuration must
                // cover it for getUriForFile to succeed.
                File dir = new File(context.getCacheDir(), "share");
                dir.mkdirs();
                // Each share writes a new file named by the current milliseconds.
                File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
                // try-with-resources closes the stream on every path, failures included.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    ((ImageShare) data).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // The authority is the package name plus .fileprovider and must match the provider
                // declared for the app; a mismatch raises IllegalArgumentException, which is
                // caught below.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                // The read grant lets the receiving app open the content URI.
                send.setType("image/png").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // String.valueOf turns null data into the text "null".
                send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, String.valueOf(data));
            }
            context.startActivity(Intent.createChooser(send, "分享到"));
        } catch (IOException | ActivityNotFoundException | IllegalArgumentException e) {
            // A write error, a missing chooser activity or a bad provider path all end as failure,
            // and success is then not reported.
            for (ShareListener l : listeners) {
                l.onFail(context, result);
            }
            return;
        }
        // Success means the chooser started, not that the user finished sharing.
        for (ShareListener l : listeners) {
            l.onSuccess(context, result);
        }
    }
}
