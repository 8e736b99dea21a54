/*
 * Handles an ad push by routing its config through the component router. When the route succeeds
 * to the hotel detail or hotel list target, it logs a goto analytics event tagged with the message
 * id and destination. The result callback is then told whether handling completed.
 */
package app.push.ad;

import android.content.Context;
import android.text.TextUtils;

import com.huoli.componentmanager.router.component.ComponentRouter;
import com.huoli.componentmanager.router.component.RouteResult;
import com.huoli.module.router.RouteRequest;
import com.huoli.module.statistics.AnalyticsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告消息的处理handler
 *
 */
public class AdPushHandler extends PushAction {

    private Context context;

    public AdPushHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public List<Map<String, String>> dispatch(String msgid) {
        try {
            // prepare runs on the shared config before the config is routed.
            prepare(context, config);
            RouteResult result = ComponentRouter.getInstance().route(new RouteRequest(context, config));
            if (result != null) {
                if (result.isSuccess()) {
                    if (TextUtils.equals(result.target, "hotel")) {
                        // hotel detail
                        Map<String, String> tehine_params = new HashMap<String, String>();
                        tehine_params.put("msgid", msgid);
                        tehine_params.put("to", "android.hotel.detail");
                        AnalyticsAgent.begin();
                        AnalyticsAgent.onEvent("android.push.ad.goto", tehine_params, "kssl");
                        AnalyticsAgent.commit();
                    } else if (TextUtils.equals(result.target, "hotellist")) {
                        // hotel list
                        Map<String, String> tehine_params = new HashMap<String, String>();
                        tehine_params.put("msgid", msgid);
                        tehine_params.put("to", "android.hotel.list");
                        AnalyticsAgent.begin();
                        AnalyticsAgent.onEvent("android.push.ad.goto", tehine_params, "kssl");
                        AnalyticsAgent.commit();
                    }
                }
            }
            // Success is reported whenever no exception is thrown, even if the route failed or
            // returned null; only an exception reports false. The method always returns null.
            if (callback != null) {
                callback.onResult(true, pushType, msgid);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, pushType, msgid);
            }
        }
        return null;
    }
}
