/*
 * Shows an ad as either a rotating image banner or a single web page, with a close control whose
 * behaviour depends on the ad's close code. updateAd stores the ad and picks the path. With banner
 * items it may rebuild the children, adds the close button for codes "1" or "4" and reports each
 * item's expose URL. Otherwise it loads the ad's url or html into a web view. Both close paths
 * (direct for "1", through a feedback dialog for "4") record the ad id in ClosedAdRegistry, set
 * closedByUser and notify closeListener, and handleClose checks that registry to keep a closed ad
 * hidden.
 */
package com.selvavik.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hb.module.core.ad.control.BannerAdView;
import com.hb.module.core.ad.entity.Advertising;
import com.hb.module.core.ad.entity.AdvertisingBannerItem;
import com.hb.module.core.ad.entity.bean.CloseReason;
import com.hb.module.core.adsupport.callback.OnWheelBannerClickListener;
import com.hb.module.core.adsupport.close.ClosedAdRegistry;
import com.hb.module.core.adsupport.close.OnAdCloseListener;
import com.huoli.common.base.AppContext;
import com.huoli.common.base.ImageLoadCallback;
import com.huoli.common.tool.ColorUtil;
import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.ToastUtil;
import com.huoli.common.tool.ViewEffectUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.ModuleManager;
import com.huoli.module.task.BackgroundTask;
import com.huoli.module.task.TaskExecutor;
import com.huoli.module.tool.dialog.DialogUtil;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.IndicatorView;
import com.huoli.widget.adapter.CommonAdapter;
import com.huoli.widget.adapter.holder.ViewHolder;
import com.huoli.widget.banner.listener.OnBannerClickListener;
import com.huoli.widget.layout.NoScrollGridView;
import com.huoli.widget.listener.OnSingleClickListener;
import com.brameria.kaisa.R;
import com.selvavik.network.AdNetworkApi;
import com.selvavik.utility.BrowserUtils;
import com.selvavik.utility.ad.AdTracker;

import io.reactivex.k;
import io.reactivex.l;
import io.reactivex.m;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有关闭按钮的banner视图
 */
public class AdWheelExtend extends AdWebView {

    /**
     * Current ad, set by updateAd; the handlers that check it return early while it is null.
     */
    private Advertising advertising = null;

    /**
     * Handed to BannerAdView each time addBannerView builds a banner, so it must be set before
     * updateAd for that build to use it.
     */
    private ImageLoadCallback<String, Drawable> imageLoadListener;
    /**
     * Keyed by close-reason id; FeedbackAdapter inserts "-1" for each id it binds that is not
     * already present.
     */
    private Map<String, String> feedbackSelections = new HashMap<>();
    private OnAdCloseListener closeListener = null;
    /**
     * Set by either close path once the user closes the ad; shouldShowControl returns its negation
     * and nothing in this class sets it back to false.
     */
    private boolean closedByUser = false;
    /**
     * Notified only when a tapped banner item has a non-empty jump URL.
     */
    private OnWheelBannerClickListener bannerClickListener = null;

    @Override
    protected void initLayoutParams() {
        // Full width, height from content, so the banner or web view decides the height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    /**
     * For close codes "1" and "4" the registry decides: an id already recorded hides the ad, and
     * an unrecorded non-empty id gets the close button and is shown. An empty id does nothing. Any
     * other code uses the parent's handling.
     */
    @Override
    protected void handleClose() {
        if (advertising == null) {
            return;
        }
        if (TextUtils.equals(advertising.getClose(), "1")
                || TextUtils.equals(advertising.getClose(), "4")) {
            // Ids are added here by both close paths below, so an ad the user closed is hidden on
            // every later handleClose.
            if (ClosedAdRegistry.getInstance().closedAdIds.contains(advertising.getId())) {
                showAd(false);
            } else {
                if (!TextUtils.isEmpty(advertising.getId())) {
                    handleDismiss();
                    showAd(true);
                }
            }
        } else {
            super.handleClose();
        }

    }

    /**
     * Codes "1" and "4" replace the parent's dismiss handling with this class's own close button.
     */
    @Override
    protected void handleDismiss() {
        if (advertising == null) {
            return;
        }
        if (TextUtils.equals(advertising.getClose(), "1")
                || TextUtils.equals(advertising.getClose(), "4")) {
            addCloseButton();
        } else {
            super.handleDismiss();
        }
    }

    /**
     * Empty override: nothing in this view is cleared on reset.
     */
    @Override
    protected void onReset() {

    }

    /**
     * Once the user has closed the ad, the parent is told not to show its control.
     */
    @Override
    protected boolean shouldShowControl() {
        return !closedByUser;
    }


    public void updateAd(Advertising data) {
        // Stored before the null check, so passing null also clears the current ad.
        advertising = data;

        if (advertising == null) {
            return;
        }

        if (advertising.getAdBannerList() != null && advertising.getAdBannerList().size() > 0) {
            // When needRefresh returns false, the existing banner and close button are kept
            // unchanged.
            if (needRefresh(advertising)) {
                // Clears the previous banner and close button so that a refresh does not stack a
                // second copy.
                removeAllViews();
                LoggerTool.v("pw5", "refresh wheel ad");
                addBannerView(advertising);

                if (TextUtils.equals(advertising.getClose(), "1")
                        || TextUtils.equals(advertising.getClose(), "4")) {
                    addCloseButton();
                }

                //上报banner曝光
                k.a(new m<Void>() {
                    @Override
                    public void a(l<Void> emitter) {
                        // Each item's expose URL is reported once per rebuild; the other three
                        // arguments are passed as null.
                        for (AdvertisingBannerItem advertisingBannerItem : advertising.getAdBannerList()) {
                            AdTracker.reportExpose(null, null, null, advertisingBannerItem.getExposeTrackingUrl());
                        }
                    }
                }).b(io.reactivex.y.a_2.b()).b();

            } else {
                LoggerTool.v("pw5", "dont refresh wheel ad");
            }
        } else {
            // The web path needs a url or html; with neither, the view is left unchanged.
            if (advertising == null
                    || (TextUtils.isEmpty(advertising.getUrl())
                    && TextUtils.isEmpty(advertising.getHtml()))) {
                return;
            }

            // The web view is created only while the view has no children, with its height from
            // calcBannerHeight; later updates load into the existing children.
            if (getChildCount() == 0) {
                int height = calcBannerHeight(advertising.getWidthInt(), advertising.getHeightInt());

                initWebView(height);
            }

            // url takes precedence when both url and html are set.
            if (!TextUtils.isEmpty(advertising.getUrl())) {
                setVisibility(View.VISIBLE);
                setUrl(advertising);
            } else if (!TextUtils.isEmpty(advertising.getHtml())) {
                setVisibility(VISIBLE);
                setHtml(advertising);
            }
        }
    }

    /**
     * Adds a tagged LinearLayout holding a TextView close mark to this RelativeLayout. The tag
     * lets a later call find a visible button and return, so repeated calls don't add duplicates.
     * An existing but hidden button does not stop a new one from being added.
     */
    private void addCloseButton() {
        if (advertising == null) {
            return;
        }

        View button = findViewWithTag("feedback_close_button_layout");

        if (button != null && button.getVisibility() == View.VISIBLE) {
            return;
        }

        Resources resources = getContext().getResources();
        // Base padding unit: the layout pads 2x left and bottom and 3x top and right, and a text
        // button pads 2x horizontally and 1x vertically.
        final int dimen = resources.getDimensionPixelSize(R.dimen.hb_ad_cbtn_pad);

        closeButtonLayout = new LinearLayout(getContext());
        closeButtonLayout.setTag("feedback_close_button_layout");
        closeButtonLayout.setOrientation(LinearLayout.VERTICAL);
        closeButtonLayout.setPadding(dimen * 2, dimen * 3, dimen * 3, dimen * 2);
        // Code "4" asks for a reason first. Any other code closes at once: it records the id,
        // hides the control, sets closedByUser and notifies the listener.
        closeButtonLayout.setOnClickListener(new OnSingleClickListener(){
            @Override
            public void onSingleClick(View view) {
                if (TextUtils.equals(advertising.getClose(), "4")) {
                    showFeedbackDialog(getContext());
                } else {
                    ClosedAdRegistry.getInstance().closedAdIds.add(advertising.getId());
                    setControlIsShow(false);
                    closedByUser = true;
                    fireCloseCallback();
                }
            }
        });
        ViewEffectUtil.addPressEffect(closeButtonLayout);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // "righttop" aligns to the right, "rightbottom" to the bottom and right, and any other
        // value adds no rules, so the button sits at the top left.
        if (advertising.getCloseBtnPosition().equals("righttop")) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (advertising.getCloseBtnPosition().equals("rightbottom")) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }

        addView(closeButtonLayout, lp);

        final TextView closeButton = new TextView(getContext());
        // Not clickable, so taps fall through to closeButtonLayout, which holds the listener.
        closeButton.setClickable(false);

        // Non-empty close text gives a 10dip text label, coloured and outlined from the close
        // style when those are set. Otherwise a square drawable of hb_ad_cbtn_width is used.
        if(!TextUtils.isEmpty(advertising.getCloseBtnText())){
            closeButton.setText(advertising.getCloseBtnText());
            closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            closeButton.setLayoutParams(lp2);
            closeButton.setPadding(dimen * 2, dimen, dimen *2, dimen);

            if(!TextUtils.isEmpty(advertising.getCloseBtnStyle().getFontColor())){
                closeButton.setTextColor(ColorUtil.parseColor(advertising.getCloseBtnStyle().getFontColor()));
            }

            if(!TextUtils.isEmpty(advertising.getCloseBtnStyle().getBorderColor())){

                GradientDrawable gradientDrawable = new GradientDrawable();
                // Corner radius and stroke width are raw pixels, not dp.
                gradientDrawable.setCornerRadius(5);
                gradientDrawable.setColor(Color.TRANSPARENT);
                gradientDrawable.setStroke(1,ColorUtil.parseColor(advertising.getCloseBtnStyle().getBorderColor()));
                closeButton.setBackgroundDrawable(gradientDrawable);
            }

        }
        else{
            closeButton.setBackgroundResource(R.drawable.hb_ad_close_btn);
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.hb_ad_cbtn_width);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
            closeButton.setLayoutParams(lp2);
        }

        closeButtonLayout.addView(closeButton);
    }

    /**
     * Notifies closeListener first, then hides the control. Unlike the button paths, it neither
     * records the id nor sets closedByUser.
     */
    @Override
    protected void hideControl() {
        fireCloseCallback();
        setControlIsShow(false);
    }

    private void fireCloseCallback() {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Needs an Activity to host the dialog. A non-Activity context is swapped for ModuleManager's
     * top activity, and nothing is shown if none is found or it is finishing.
     */
    private void showFeedbackDialog(Context ctx) {
        Context context = ctx;
        if (context == null || !(context instanceof Activity)) {
            context = ModuleManager.getInstance().getTopActivity();
        }
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;

        if (activity.isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.hb_dialog_ad_feedback, null);
        final Dialog dialog = DialogUtil.createDialog(activity, view);
        // Back and outside taps are ignored, so the dialog closes only through cancel or a valid
        // confirm, and both clear the selection.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Title, cancel and confirm labels each use the close panel style's text when non-empty,
        // else a built-in default.
        TextView tv_title = (TextView) ViewVisibilityUtil.findView(view, R.id.tv_title);
        if(!TextUtils.isEmpty(advertising.getClosePanelStyle().getTitle())){
            tv_title.setText(advertising.getClosePanelStyle().getTitle());
        }
        else{
            tv_title.setText("不喜欢这个广告?");
        }

        NoScrollGridView gridView = (NoScrollGridView) ViewVisibilityUtil.findView(view, R.id.gridViewFeedback);
        // The adapter binds the ad's own CloseReason list, so selection flags stay on the ad until
        // clearReasonSelection runs.
        FeedbackAdapter feedbackAdapter = new FeedbackAdapter(getContext(), advertising.getCloseReason(), R.layout.hb_ad_feedback_item);
        gridView.setAdapter(feedbackAdapter);

        TextView tv_cancel = (TextView) ViewVisibilityUtil.findView(view, R.id.tv_cancel);
        if(!TextUtils.isEmpty(advertising.getClosePanelStyle().getCancelbtn())){
            tv_cancel.setText(advertising.getClosePanelStyle().getCancelbtn());
        }
        else{
            tv_cancel.setText(getResources().getString(R.string.hb_ad_feedback_cancel_txt));
        }


        TextView tv_confirm = (TextView) ViewVisibilityUtil.findView(view, R.id.tv_confirm);
        if(!TextUtils.isEmpty(advertising.getClosePanelStyle().getOkbtn())){
            tv_confirm.setText(advertising.getClosePanelStyle().getOkbtn());
        }
        else{
            tv_confirm.setText(getResources().getString(R.string.hb_ad_feedback_ok_txt));
        }

        tv_cancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (dialog != null) {
                    clearReasonSelection();
                    dialog.dismiss();
                }
            }
        });
        tv_confirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (dialog != null) {

                    // With nothing selected this is a new CloseReason with nothing copied in,
                    // which triggers the toast below and leaves the dialog open.
                    CloseReason res = findSelectedReason(advertising.getCloseReason());

                    LoggerTool.v("pw7", "choose item:" + res.getId() + "," + res.getCt());

                    // The choice is rejected only when both id and text are empty. The upload
                    // below needs both to be non-empty, so a reason with just one still closes the
                    // ad but is not reported.
                    if (TextUtils.isEmpty(res.getId()) &&
                            TextUtils.isEmpty(res.getCt())){
                        ToastUtil.show(getResources().getString(R.string.hb_ad_feedback_not_select), getContext());
                        return;
                    }

                    final CloseReason selected = res;
                    // The report runs in doInBackground; onFinish and onFailure are empty, so
                    // neither its result nor a failure affects the close steps below.
                    TaskExecutor.getInstance().execute(new BackgroundTask<Void>() {
                        @Override
                        public Void doInBackground() {
                            if (!TextUtils.isEmpty(selected.getId()) &&
                                    !TextUtils.isEmpty(selected.getCt())){

                                // Uses the application context rather than the dialog's Activity.
                                Context context = AppContext.getContext();
                                AdNetworkApi.reportCloseReason(context, advertising.getId(), selected.getId(),
                                        selected.getCt());
                            }

                            return null;
                        }

                        @Override
                        public void onFinish(Void result) {

                        }

                        @Override
                        public void onFailure(Exception error) {

                        }
                    });

                    // Same close steps as the direct path, plus clearing the selection and
                    // dismissing the dialog before the listener fires.
                    clearReasonSelection();
                    ClosedAdRegistry.getInstance().closedAdIds.add(advertising.getId());
                    setControlIsShow(false);
                    closedByUser = true;
                    dialog.dismiss();
                    fireCloseCallback();
                }
            }
        });

        dialog.show();
    }

    /**
     * Copies id, text and flag of the first selected reason into a new object, so later clearing
     * of flags on the list leaves the result's flag alone. A null list, or one with nothing
     * selected, gives the new object with nothing copied in.
     */
    private CloseReason findSelectedReason(List<CloseReason> reasons) {
        CloseReason selected = new CloseReason();


        if(reasons!=null){

            for(CloseReason r: reasons){
                if(r.isSelect()){
                    selected.setId(r.getId());
                    selected.setCt(r.getCt());
                    selected.setSelect(r.isSelect());
                    break;
                }
            }
        }

        return selected;
    }


    /**
     * Unticks every reason so that a reopened dialog starts with nothing selected.
     */
    private void clearReasonSelection() {
        if (advertising == null) {
            return;
        }
        List<CloseReason> reasons = advertising.getCloseReason();
        if (reasons == null) {
            return;
        }
        for(CloseReason r: reasons){
            r.setSelect(false);
        }
    }

    /**
     * Single choice: the reason matching the tapped id is marked and all others unmarked. Matching
     * is by id string, so reasons sharing an id would all be marked.
     */
    private void selectCloseReason(CloseReason reason)
    {
        if (advertising == null) {
            return;
        }

        List<CloseReason> reasons = advertising.getCloseReason();
        for(CloseReason r: reasons){
            if(r.getId().equals(reason.getId())){
                r.setSelect(true);
            }
            else{
                r.setSelect(false);
            }
        }
    }

    /**
     * Grid adapter over the ad's close reasons; each row shows the reason text and a chosen or
     * unchosen icon from its isSelect flag.
     */
    private class FeedbackAdapter extends CommonAdapter<CloseReason> {

        public FeedbackAdapter(Context context, List<CloseReason> list, int itemLayoutResId) {
            super(context, list, itemLayoutResId);
        }

        @Override
        public void convert(int position, ViewHolder helper, final CloseReason item) {
            View layout = helper.getView(R.id.layFeedbackItem);
            final TextView textView = (TextView) helper.getView(R.id.txtFeedback);

            final ImageView selectImage = (ImageView) helper.getView(R.id.imgSelect);

            textView.setText(item.getCt());
            textView.setTag("-1");

            if(item.isSelect()){
                selectImage.setImageResource(R.drawable.hb_adinfo_choosed);
            }
            else{
                selectImage.setImageResource(R.drawable.hb_adinfo_unchoosed);
            }

            if (!feedbackSelections.containsKey(item.getId())) {
                feedbackSelections.put(item.getId(), "-1");
            }
            layout.setTag(R.string.hb_ad_feedback, textView);
            ViewEffectUtil.addPressEffect(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon changes at once. selectCloseReason then updates the flags and
                    // notifyDataSetChanged rebinds every row, so the previously chosen row shows
                    // unchosen.
                    selectImage.setImageResource(R.drawable.hb_adinfo_choosed);
                    selectCloseReason(item);

                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Inflates the banner layout, sizes it to the available width, gives it image URLs from
     * bannerItems (read after parseBannerItems(data) runs), then wires clicks, looping and the
     * indicator.
     */
    private void addBannerView(Advertising data) {

        parseBannerItems(data);

        LoggerTool.v("pw7", "control num:" + getChildCount());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.hb_banner_extend_ad, null);
        BannerAdView bavAd = (BannerAdView) view.findViewById(R.id.banner);
        // Available width is the screen width minus the left and right edges, converted from dp.
        int screenWidth = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), getLeftEdge() + getRightEdge());
        int adWidth = data.getWidthInt();
        int adHeight = data.getHeightInt();
        // 150 px applies only when the ad width is not positive. Otherwise the ad's aspect ratio
        // is kept: 1000 px available with a 640x200 ad gives round(1000*200/640) = round(312.5) =
        // 313.
        int adWheelHeight = 150;
        if (adWidth > 0) {
            adWheelHeight = Math.round((float) screenWidth * ((float) adHeight / (float) adWidth));
            LoggerTool.v("pw7", "adWheelHeight:" + adWheelHeight);
        }
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, adWheelHeight));

        bavAd.setImageLoadListener(imageLoadListener);

        bavAd.setData(extractImageUrls(bannerItems));


        bavAd.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int index) {
                LoggerTool.v("点击了：" + index);

                // The jump URL opens and bannerClickListener fires only for a non-empty URL, but
                // the click tracking URL is reported on every click.
                if (bannerItems != null && bannerItems.size() > 0) {
                    String jumpUrl = bannerItems.get(index).getJumpUrl();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        //点击广告跳转页面
                        BrowserUtils.openUrl(jumpUrl, AdWheelExtend.this.getContext());
                        if (bannerClickListener != null) {
                            bannerClickListener.onWheelBannerClick();
                        }
                    }

                    //上报banner点击
                    AdTracker.reportClick(null, null, null, bannerItems.get(index).getClickTrackingUrl());

                }
            }
        });
        addView(view);
        // The style's loop interval is scaled by 1000 before startLoop, so an interval of 3 is
        // passed as 3000.
        bavAd.startLoop(advertising.getStyle().getLoopInterval() * 1000);

        IndicatorView indicatorView = (IndicatorView) bavAd.findViewById(R.id.indicator_view);
        indicatorView.setStyle(getIndicatorStyle());

        // Casts the indicator's layout params to MarginLayoutParams to set the bottom margin from
        // getIndicatorMarginBottom.
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) indicatorView.getLayoutParams();
        marginLayoutParams.bottomMargin = getIndicatorMarginBottom();

        // Shown only when the style asks for it and there are at least two banner items.
        ViewVisibilityUtil.setVisible(indicatorView, data.getStyle().isShowPageControl()
                && data.getAdBannerList() != null
                && data.getAdBannerList().size() > 1);
    }

    /**
     * Keeps list order, so banner page i matches bannerItems.get(i) in the click handler.
     */
    private List<String> extractImageUrls(List<AdvertisingBannerItem> items) {

        List<String> res = new ArrayList<>();
        for (AdvertisingBannerItem item : items) {
            res.add(item.getImageUrl());
        }

        return res;
    }

    /**
     * Returns -2 when either ad dimension is not positive, and 0 when the available width is not
     * positive. Otherwise it scales by aspect ratio: 720 px available with a 360x100 ad gives
     * round(720*100/360) = 200.
     */
    private int calcBannerHeight(int adWidth, int adHeight) {
        int result = -2;

        if(adWidth>0 && adHeight>0){
            int screenWidth = DisplayUtil.getScreenWidth(getContext()) - DisplayUtil.dp2px(getContext(), getLeftEdge() + getRightEdge());

            if (screenWidth > 0) {
                result = Math.round((float) screenWidth * ((float) adHeight / (float) adWidth));
                LoggerTool.v("pw7", "screenWidth:"+screenWidth+",calHeight:"+result+",adWidth:"+adWidth+ ",adHeight:"+adHeight);
            }
            else{
                result = 0;
            }
        }

        return result;
    }

    public void setImageLoadListener(ImageLoadCallback<String, Drawable> imageLoadListener) {
        this.imageLoadListener = imageLoadListener;
    }


    /**
     * Fired on both close-button paths and by hideControl.
     */
    public void setOnCloseBtnClick(OnAdCloseListener listener){

        closeListener = listener;
    }


    public void setOnWheelBannerClickListener(OnWheelBannerClickListener listener){
        bannerClickListener = listener;
    }


    public AdWheelExtend(Context context) {
        // Delegates with null attributes to the two-argument constructor.
        this(context, null);
    }

    public AdWheelExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
