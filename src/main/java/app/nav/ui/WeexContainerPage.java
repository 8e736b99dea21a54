/*
 * A title bar page with a content container and a loading view that is shown while content loads.
 * The first constructor chooses the layout and then looks views up in the activity. That layout is
 * a bottom sheet or a normal page for top-level activities, and a tab layout when the activity has
 * a parent. The second constructor binds to an existing view tree instead. showLoading and
 * hideLoading always flip the loading view and the content container opposite to each other.
 */
package app.nav.ui;

import android.support.annotation.ColorInt;
import android.view.View;
import android.widget.FrameLayout;

import com.huoli.module.tool.log.LoggerTool;
import com.huoli.widget.LoadingView;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.NativeBaseActivity;
import com.selvavik.httpdata.ShareData;

/**
 * 包含weex的页面
 */
public class WeexContainerPage extends NativeTitleBar {
    /**
     * Filled by findViews or bindViews and not null-checked, so the loading and content methods
     * assume the layout contains wx_container, loading_view and lay_container.
     */
    FrameLayout contentContainer;
    LoadingView loadingView;
    private View containerView;

    public WeexContainerPage(NativeBaseActivity activity, boolean bottomSheet) {
        super(activity);

        // With a parent activity the tab layout is used and the bottomSheet argument is ignored.
        if (activity.getParent() == null) {
            if (bottomSheet) {
                // The flag is set before findViews so the bottom-sheet root id is used, and
                // initSwipeBack runs after setContentView so its views exist.
                setBottomSheet(true);
                activity.setContentView(R.layout.hb_activity_common_bottom_sheet_weex, true);
                initSwipeBack();
            } else {
                activity.setContentView(R.layout.hb_activity_common_hb_weex, true);
            }
        } else {
            activity.setContentView(R.layout.hb_activity_common_hb_weex_tab, false);
        }
        findViews();
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.wx_container);
        loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
        containerView = rootView.findViewById(R.id.lay_container);
    }

    @Override
    public void findViews() {
        super.findViews();
        contentContainer = (FrameLayout) getActivity().findViewById(R.id.wx_container);
        loadingView = (LoadingView) getActivity().findViewById(R.id.loading_view);
        containerView = getActivity().findViewById(R.id.lay_container);
    }

    /**
     * Hides the loading view and the content container together, leaving neither visible.
     */
    public void clearContentView() {
        LoggerTool.d("container", "clearContentView");
        getLoadingView().setVisibility(View.GONE);
        getLoadingView().stopLoading();
        hideContentView();
    }

    public FrameLayout getContentContainer() {
        return contentContainer;
    }

    public LoadingView getLoadingView() {
        return loadingView;
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        containerView.setBackgroundColor(color);
    }

    public void hideLoading() {
        LoggerTool.d("container", "hideLoadingProgress");
        getLoadingView().setVisibility(View.GONE);
        getLoadingView().stopLoading();
        getContentContainer().setVisibility(View.VISIBLE);
    }


    public void showLoading() {
        LoggerTool.d("container", "showLoadingProgress");
        getContentContainer().setVisibility(View.GONE);
        getLoadingView().setVisibility(View.VISIBLE);
        // The content container is hidden first so only the loading view is visible while loading
        // runs.
        getLoadingView().startLoading(false);
    }

    @Override
    public ShareData getShareData() {
        // Supplies no share data.
        return null;
    }

    @Override
    public void hideContentView() {
        LoggerTool.d("container", "hideContentView");
        getContentContainer().setVisibility(View.GONE);
    }


    /**
     * The view's context must be a NativeBaseActivity or the cast fails. bindViews is used instead
     * of findViews, so the bottom-sheet flag stays false and no swipe helper is created.
     */
    public WeexContainerPage(View rootView) {
        super((NativeBaseActivity) rootView.getContext());
        bindViews(rootView);
    }


}
