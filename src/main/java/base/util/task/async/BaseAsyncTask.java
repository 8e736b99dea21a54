package base.util.task.async;

import android.content.Context;

/**
 * A task without a progress message; common.base.task.async.BaseAsyncTask does the work.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends common.base.task.async.BaseAsyncTask<Params, Progress, Result> {

    public BaseAsyncTask(Context context, boolean cancelable) {
        super(context, "", cancelable);
    }
}
