package base.network.task.progress;

import android.content.Context;

/**
 * A network task whose progress message shows only when showProgress is set; the core task does
 * the work.
 */
public abstract class ProgressAsyncTask<Params, Progress, Result> extends common.base.task.async.BaseAsyncTask<Params, Progress, Result> {

    public ProgressAsyncTask(Context context, String message, boolean cancelable, boolean showProgress) {
        super(context, showProgress ? message : "", cancelable);
    }
}
