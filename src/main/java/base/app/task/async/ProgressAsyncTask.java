package base.app.task.async;

import android.content.Context;

/**
 * A task with a progress message; common.base.task.async.BaseAsyncTask does the work.
 */
public abstract class ProgressAsyncTask<Params, Progress, Result> extends common.base.task.async.BaseAsyncTask<Params, Progress, Result> {

    public ProgressAsyncTask(Context context, String message) {
        super(context, message);
    }
}
