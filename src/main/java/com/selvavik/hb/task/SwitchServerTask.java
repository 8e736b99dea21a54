package com.selvavik.hb.task;

import android.content.Context;

import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.task.BaseAsyncTask;
import com.selvavik.network.HttpApi;

/**
 * Tells the server that the signed-in user leaves for another server; code 1 lets the switch go on.
 */
public class SwitchServerTask extends BaseAsyncTask<Void, Void, Entity<BaseData>> {

    private final Context context;

    public SwitchServerTask(Context context, boolean showProgress) {
        super(context, showProgress ? "正在切换服务器..." : "", false);
        this.context = context;
    }

    @Override
    protected Entity<BaseData> doInBackground(Void... params) {
        return HttpApi.switchServer(context);
    }
}
