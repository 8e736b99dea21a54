package app.push.ad;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * What a push message does when it is opened. The dispatcher sets config (the page address the
 * message carries), pushType and callback, then calls dispatch with the message id; callback hears
 * whether it was handled.
 */
public abstract class PushAction {

    public interface Callback {
        void onResult(boolean handled, String pushType, String msgid);
    }

    public String config;
    public String pushType;
    public Callback callback;
    protected Context preparedContext;

    /** Readies the action for the config it is about to handle. */
    protected void prepare(Context context, String config) {
        this.preparedContext = context;
        this.config = config;
    }

    public abstract List<Map<String, String>> dispatch(String msgid);
}
