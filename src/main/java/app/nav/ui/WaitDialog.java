/*
 * A waiting dialog built on BaseDialog that plays an animation through five blue travel icons. As
 * a ButtonDialogView it can also show messages and dialogs of server-supplied buttons. One button
 * gives a single-button dialog, two give a cancel/confirm pair, and more give a list. Every click
 * is handed to the action handler. Messages and dialogs appear only while the context is a live
 * Activity, and button dialogs are shown only when that activity is a DialogHost.
 */
package app.nav.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hb.module.config.DataCacheManager;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.AppModule;
import com.huoli.module.base.dialog.ButtonActionHandler;
import com.huoli.module.base.dialog.ButtonDialogView;
import com.huoli.module.base.dialog.impl.BaseDialog;
import com.huoli.module.entity.Group;
import com.huoli.module.http.entity.ButtonInfo;
import com.huoli.module.tool.dialog.DialogFactory;
import com.huoli.widget.layout.WaitAniLayout;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.DialogHost;

import java.util.ArrayList;
import java.util.List;

// 等待dialog
public class WaitDialog extends BaseDialog<ButtonActionHandler> implements ButtonDialogView {
    private WaitAniLayout aniWaitLayout;

    public WaitDialog(String message, boolean bCancel, Activity context, boolean bIsModeDialog) {

        super(message, bCancel, context, bIsModeDialog);
    }

    /**
     * False when the context is null, is not an Activity, or is finishing, so messages and dialogs
     * are dropped for a closing page.
     */
    private boolean isActivityAlive() {
        if (getContext() == null) {
            return false;
        }
        if (!(getContext() instanceof Activity)) {
            return false;
        }
        Activity mActivity = (Activity) getContext();
        return !mActivity.isFinishing();
    }

    /**
     * Returns the dialog the hosting DialogHost is currently showing, or null; list buttons use it
     * to close the dialog before running their action.
     */
    private Dialog getCurrentDialog() {
        if (getContext() != null && getContext() instanceof DialogHost) {
            DialogHost activity = (DialogHost) getContext();
            return activity.getDialog();
        }
        return null;
    }

    @Override
    public void showMessage(String message) {
        if (isActivityAlive())
            AppModule.getInstance().showMessage(message, getContext());

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the animation on dismiss; the null check covers a dialog dismissed before
        // bindViews ran.
        if (aniWaitLayout != null)
            aniWaitLayout.stopAnimation();
        super.onDismiss(dialog);
    }

    public static WaitDialog create(String message, boolean bCancel, Activity context, boolean bIsModeDialog) {
        return new WaitDialog(message, bCancel, context, bIsModeDialog);
    }

    @Override
    public void bindViews(View v) {
        // The five drawables are handed to the animation before super.bindViews, which completes
        // the base dialog's binding.
        aniWaitLayout = (WaitAniLayout) ViewVisibilityUtil.findView(v, R.id.aniWait);

        List<Drawable> ref = new ArrayList<>();
        ref.add(v.getResources().getDrawable(R.drawable.hb_plane_blue));
        ref.add(v.getResources().getDrawable(R.drawable.hb_train_blue));
        ref.add(v.getResources().getDrawable(R.drawable.hb_car_blue));
        ref.add(v.getResources().getDrawable(R.drawable.hb_shop_blue));
        ref.add(v.getResources().getDrawable(R.drawable.hb_hotel_blue));
        aniWaitLayout.setDrawables(ref);

        super.bindViews(v);

    }


    /**
     * Finds the first button with a non-empty action and keeps the part before the first "|";
     * "abc|def" gives "abc". An exception from any button ends the search with an empty result.
     */
    private String getFirstButtonAction(Group<ButtonInfo> list) {
        String result = "";
        if (list != null && list.size() != 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                try {
                    String url = list.get(i).getButtonAction();

                    if (!TextUtils.isEmpty(url)) {
                        String[] urls = url.split("\\|");
                        if (urls != null && urls.length != 0) {
                            result = urls[0];
                            break;
                        }
                    }
                } catch (Exception e) {
                    result = "";
                    break;
                }

            }

        }
        return result;
    }

    @Override
    public void showButtonDialog(String title, String message, Group<ButtonInfo> list) {
        if (isActivityAlive()) {
            Dialog dialog = null;

            // The image url comes from the config, keyed by that first action; every dialog
            // variant below receives it.
            final String url = DataCacheManager.getInstance().getConfig().getImageUrl(getFirstButtonAction(list));

            // A list with no buttons matches none of the branches, so no dialog is shown.
            if (list.size() > 2) {
                dialog = buildMultiButtonDialog(title, message, list, url);

            } else {
                try {
                    if (list.size() == 1) {
                        final ButtonInfo button = list.get(0);
                        dialog = DialogFactory.createSingleButtonDialog(getContext(), message, title, button.getButtonName(), null, -1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActionHandler() != null)
                                    getActionHandler().doAction(button, view);
                            }
                        }, url);
                    } else if (list.size() == 2) {// 两个button，见过的都是sure/cancel形式

                        // The first entry becomes the cancel button and the second the confirm
                        // button; each click passes its own ButtonInfo to the handler.
                        final ButtonInfo sure = list.get(1);
                        final ButtonInfo cancel = list.get(0);
                        dialog = DialogFactory.createTwoButtonDialog(getContext(), title, message, cancel.getButtonName(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActionHandler() != null)
                                    getActionHandler().doAction(cancel, view);
                            }
                        }, sure.getButtonName(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getActionHandler() != null)
                                    getActionHandler().doAction(sure, view);
                            }
                        }, null, -1, url);
                    }
                } catch (Exception ex) {

                }
            }

            // Built dialogs close on back but not on an outside touch; an exception while building
            // leaves the dialog null, so nothing is shown.
            if (dialog != null && getContext() instanceof DialogHost) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                DialogHost activity = (DialogHost) getContext();
                activity.showDialog(dialog);
            }
        }
    }

    /**
     * Every button becomes a clickable TextView. A click first dismisses the dialog the host is
     * showing, then passes that button to the action handler. A title view is added only when the
     * title is non-empty.
     */
    private Dialog buildMultiButtonDialog(String title, final String message, Group<ButtonInfo> list, String url) {
        Dialog dialog = null;
        if (list != null && list.size() > 0) {
            TextView msg = new TextView(getContext());
            msg.setText(message);

            List<TextView> data = new ArrayList<>();

            int size = list.size();
            for (int i = 0; i < size; i++) {
                final ButtonInfo button = list.get(i);
                TextView t = new TextView(getContext());
                t.setText(button.getButtonName());
                t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getCurrentDialog() != null) {
                            getCurrentDialog().dismiss();
                        }

                        if (getActionHandler() != null)
                            getActionHandler().doAction(button, view);


                    }
                });
                data.add(t);
            }

            TextView titleView = null;
            if (!TextUtils.isEmpty(title)) {
                titleView = new TextView(getContext());
                titleView.setText(title);
            }
            dialog = DialogFactory.createListDialog(getContext(), data, titleView, 0, message, -1, url);
            if (dialog != null) {
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
            }
        }
        return dialog;
    }

    @Override
    public void showButtonDialog(String title, String message) {

    }
}
