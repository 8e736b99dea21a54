/*
 * Push handler for the Xiaomi push SDK: initPush only logs, and registerPush registers with the
 * app id and key read from string resources through the application context.
 */
package app.push.xiaomi;

import com.huoli.common.base.AppContext;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送处理
 */
public class XiaomiPushHandler extends PushHandler {

    @Override
    public void initPush() {
        LoggerTool.d("HBPush", "开始初始化小米推送");
    }

    @Override
    public void registerPush() {
        LoggerTool.d("HBPush", "开始注册小米推送");
        MiPushClient.registerPush(AppContext.getContext(), AppContext.getContext().getString(R.string.XIAOMI_PUSH_APP_ID), AppContext.getContext().getString(R.string.XIAOMI_PUSH_APP_KEY));
    }

}
