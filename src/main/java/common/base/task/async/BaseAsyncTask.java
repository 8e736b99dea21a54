package common.base.task.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * The other version's task core: safeExecute runs the work on the pool unless the screen is
 * closing, with a progress dialog while a message is given. verify and voice are the hooks a
 * captcha or voice check calls back; subclasses run the work again there.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private final Context context;
    private final String message;
    private final boolean cancelable;
    private ProgressDialog dialog;

    public BaseAsyncTask(Context context) {
        this(context, "", false);
    }

    public BaseAsyncTask(Context context, String message) {
        this(context, message, false);
    }

    public BaseAsyncTask(Context context, String message, boolean cancelable) {
        this.context = context;
        this.message = message;
        this.cancelable = cancelable;
    }

    public void safeExecute(Params... params) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        if (!TextUtils.isEmpty(message) && context instanceof Activity) {
            dialog = ProgressDialog.show(context, null, message, true, cancelable);
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        dismiss();
    }

    @Override
    protected void onCancelled() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void verify(String token) {
    }

    public void voice(String token) {
    }
}
