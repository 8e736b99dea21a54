/*
 * Starts share flows and reacts to their outcome. share, shareWithCallback and shareWithListener
 * each build a sharekit ShareManager with a ShareDialog around a ShareView. Each one attaches
 * ShareAnalyticsListener first, then optionally a bridge-callback listener or the caller's
 * listener. After a share fails, succeeds or is cancelled, the analytics listener calls shareUrl.
 * shareUrl requests ShareUpload data off the main thread and, when the response succeeds with
 * buttons, shows showUrlDialog listing them; tapping a button runs its action string and closes
 * the dialog.
 */
package com.selvavik.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huoli.module.bridge.BridgeCallback;
import com.huoli.module.bridge.JsonHelper;
import com.huoli.module.entity.Group;
import com.huoli.module.share.common.ShareListener;
import com.huoli.module.share.model.ShareResult;
import com.huoli.module.statistics.AnalyticsAgent;
import com.huoli.module.tool.rx.ObserverLife;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.ShareUpload;
import com.selvavik.share.view.ShareDialog;
import com.selvavik.share.view.ShareView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;

public class HBShare {

    /**
     * The dialog is shown only when context is an Activity that is not finishing; for any other
     * context it is built but never shown. An empty title keeps the layout's own title text.
     */
    private static void showUrlDialog(final Context context, final Group<ShareUpload.Btn> buttons, final String title) {
        View v = LayoutInflater.from(context).inflate(R.layout.hb_share_url_dialog, null);
        ListView mListView = (ListView) v.findViewById(R.id.share_url_lv);
        TextView tvTitle = (TextView) v.findViewById(R.id.share_url_title);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        mListView.setAdapter(new ShareUrlAdapter(context, buttons));
        final Dialog dialog = new Dialog(context, R.style.NoBorderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A button with an empty action just closes the dialog.
                if (!TextUtils.isEmpty(buttons.get(position).getAc())) {
                    com.selvavik.utility.ActionHandler.handle(buttons.get(position).getAc(), context);
                }
                dialog.cancel();
            }
        });
        mListView.setDividerHeight(0);
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * List adapter over the buttons that shows each button's getN text; every item id is 0, so
     * clicks are resolved by position into the same buttons group.
     */
    private static class ShareUrlAdapter extends BaseAdapter {

        private Context context;
        private Group<ShareUpload.Btn> buttons;

        ShareUrlAdapter(Context context, Group<ShareUpload.Btn> buttons) {
            this.context = context;
            this.buttons = buttons;
        }

        @Override
        public int getCount() {
            return buttons.size();
        }

        @Override
        public ShareUpload.Btn getItem(int position) {
            return buttons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag, so inflation and view lookup
            // happen only for new rows.
            ViewHolder vh;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.hb_dialog_share_url_list_item, parent, false);
                vh = new ViewHolder();
                vh.textView = (TextView) convertView.findViewById(R.id.txtView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.textView.setText(getItem(position).getN());
            return convertView;
        }

        class ViewHolder {
            TextView textView;
        }
    }

    /**
     * Shows the share panel with only the analytics listener attached.
     */
    public static void share(Context context, Object object) {
        com.huoli.module.sharekit.ShareManager.Builder builder = com.huoli.module.sharekit.ShareManager.builder();
        builder.setContext(context);
        builder.setData(object);
        builder.setShareView(new ShareDialog(context, new ShareView(context)));
        builder.addListener(new ShareAnalyticsListener());
        builder.build().show();
    }

    /**
     * Same as share, plus a listener that reports failure and success to the bridge callback as
     * JSON; the analytics listener is added before it.
     */
    public static void shareWithCallback(Context context, Object object, BridgeCallback callback) {
        com.huoli.module.sharekit.ShareManager.Builder builder = com.huoli.module.sharekit.ShareManager.builder();
        builder.setContext(context);
        builder.setData(object);
        builder.setShareView(new ShareDialog(context, new ShareView(context)));
        builder.addListener(new ShareAnalyticsListener());
        builder.addListener(new ShareCallbackListener(callback));
        builder.build().show();
    }

    /**
     * Same as share, plus the caller's listener, added after the analytics one.
     */
    public static void shareWithListener(Context context, Object object, ShareListener listener) {
        com.huoli.module.sharekit.ShareManager.Builder builder = com.huoli.module.sharekit.ShareManager.builder();
        builder.setContext(context);
        builder.setData(object);
        builder.setShareView(new ShareDialog(context, new ShareView(context)));
        builder.addListener(new ShareAnalyticsListener());
        builder.addListener(listener);
        builder.build().show();
    }

    /**
     * Does nothing unless fragmentTag and packageName are non-empty. The HTTP call runs on an IO
     * thread and its result is delivered on the main thread. There the filter passes only a
     * successful response with at least one button before the dialog is built.
     */
    public static void shareUrl(final Context context, final String fragmentTag, final String fragmentClass, final String packageName) {
        if (!TextUtils.isEmpty(fragmentTag) && !TextUtils.isEmpty(packageName)) {
            Observable.create(new ObservableOnSubscribe<ShareUpload>() {
                @Override
                public void subscribe(ObservableEmitter<ShareUpload> emitter) {
                    emitter.onNext(com.selvavik.network.HttpApi.uploadShare(context, fragmentTag, fragmentClass, packageName));
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(new Predicate<ShareUpload>() {
                        @Override
                        public boolean test(ShareUpload shareUpload) throws Exception {
                            return com.hb.module.core.util.ResponseUtil.isSuccess(shareUpload)
                                    && !com.huoli.common.tool.CollectionUtil.isEmpty(shareUpload.getBtns());
                        }
                    }).subscribe(new ObserverLife<ShareUpload>(context) {
                        @Override
                        public void onNext(ShareUpload shareUpload) {
                            showUrlDialog(context, shareUpload.getBtns(), shareUpload.getT());
                        }
                    });
        }
    }

    /**
     * The inherited commonParams drive the follow-up request: shareId goes in as fragmentTag and
     * the share type as packageName, so shareUrl acts only if both are non-empty.
     */
    private static class ShareAnalyticsListener extends ShareListener {

        @Override
        public void onFail(Context context, ShareResult result) {
            super.onFail(context, result);

            if (null != commonParams) {
                // The third argument carries "0" here, "1" on success and null on cancel.
                shareUrl(context, commonParams.shareId, "0", result.getType());
            }
        }

        @Override
        public void onSuccess(Context context, ShareResult result) {
            super.onSuccess(context, result);
            // All analytics wait for a non-empty share type and non-null commonParams, and this
            // check also gates the follow-up shareUrl.
            if (!TextUtils.isEmpty(result.getType()) && null != commonParams) {
                // One map is reused and cleared before each event so keys don't carry over.
                // fromStr yields a "fromStr.share" event and from yields the invite event. The
                // generic android.share event fires whenever this block runs, using the calling
                // context's class name.
                Map<String, String> m = new HashMap<>();
                if (!TextUtils.isEmpty(commonParams.fromStr)) {
                    m.clear();
                    m.put("share", result.getType());
                    AnalyticsAgent.onEvent(commonParams.fromStr + ".share", m, "kssl");
                }
                if (!TextUtils.isEmpty(commonParams.from)) {
                    m.clear();
                    m.put("from", commonParams.from);
                    m.put("to", result.getType());
                    AnalyticsAgent.onEvent("android.invite.click", m, "kssl");
                }
                m.clear();
                m.put("from", context.getClass().getSimpleName());
                m.put("to", result.getType());
                AnalyticsAgent.onEvent("android.share", m, "kssl");
                shareUrl(context, commonParams.shareId, "1", result.getType());
            }
        }

        @Override
        public void onCancel(Context context, ShareResult result) {
            super.onCancel(context, result);
            if (null != commonParams) {
                shareUrl(context, commonParams.shareId, null, result.getType());
            }
        }
    }

    /**
     * Reports failure and success to a bridge callback; cancel is not overridden here, so this
     * listener sends nothing for it.
     */
    private static class ShareCallbackListener extends ShareListener {

        private BridgeCallback callback;

        ShareCallbackListener(BridgeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFail(Context context, ShareResult result) {
            super.onFail(context, result);
            if (null != callback) {
                // The payload is JSON with value "0" for failure or "1" for success plus the share
                // type, and null is passed as the second onResult argument; a null callback skips
                // reporting.
                Map m = new HashMap();
                m.put("value", "0");
                m.put("type", result.getType());
                callback.onResult(JsonHelper.toJson((Object) m), null);
            }
        }

        @Override
        public void onSuccess(Context context, ShareResult result) {
            super.onSuccess(context, result);
            if (null != callback) {
                Map m = new HashMap();
                m.put("value", "1");
                m.put("type", result.getType());
                callback.onResult(JsonHelper.toJson((Object) m), null);
            }
        }
    }
}
