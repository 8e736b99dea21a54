/*
 * Builds each screen that extends it in one fixed sequence inside onCreate. First comes status bar
 * setup from the optional HLActivityConfig annotation, then a vertical root holding a title bar
 * above the inflated layout. Next come boolean data hooks that can abort the screen, then view
 * hooks in a set order. Subclasses override only the hooks they need; each defaults to zero, true
 * or a no-op. Clicks routed here reach two hooks, and startMultipleRequest runs background work
 * whose result is delivered only while the screen is not finishing.
 */
package com.selvavik.activity.base;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.huoli.module.annotation.HLActivityConfig;
import com.huoli.module.control.HBTitleBar;

/**
 * Base of the other version's screens. Its subclasses override several sets of hooks, so every
 * hook has a default. onCreate builds the page: the first non-zero layout hook under the title
 * bar, then the data hooks (a false one finishes the screen), the view hooks and the ready hooks.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Null when onCreate returned early for lack of a layout, so getTitleBar can return null and
     * showTitleBar checks for it.
     */
    private HBTitleBar titleBar;
    private ImmersionBar immersionBar;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HLActivityConfig config = getClass().getAnnotation(HLActivityConfig.class);
        // Created before the layout check, so the status bar setters work even on screens that set
        // their own content.
        immersionBar = ImmersionBar.a(this);
        if (config != null) {
            setDarkFont(config.isDefaultDarkFont());
        }
        // The hooks are checked in this order; for example, if getLayoutRes returns one layout and
        // getContentLayoutId another, getLayoutRes wins. Zero from all four ends onCreate here,
        // skipping the title bar and every later hook.
        int layout = firstNonZero(getLayoutId(), getLayoutRes(), getLayoutResId(), getContentLayoutId());
        if (layout == 0) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getBackgroundColorRes() != 0) {
            root.setBackgroundResource(getBackgroundColorRes());
        }
        titleBar = new HBTitleBar(this);
        root.addView(titleBar);
        // The bar is visible only if the annotation, when present, allows it and all three hooks
        // return true. It is added to the root either way and only hidden as GONE.
        boolean showTitle = (config == null || config.isDefaultShowTitle()) && hasTitleBar()
                && shouldShowTitleBar() && hasToolbar();
        showTitleBar(showTitle);
        contentView = LayoutInflater.from(this).inflate(layout, root, false);
        // Height 0 with weight 1 makes the content take all the height the title bar leaves.
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // Missing extras become an empty Bundle, so no data hook receives null arguments;
        // savedInstanceState is still null on a first launch.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // Short-circuits: the first hook that returns false skips the rest and finishes the
        // activity, so no view hook runs without its data.
        if (!onPrepare(extras, savedInstanceState) || !readExtras(extras, savedInstanceState)
                || !onInitData(extras, savedInstanceState) || !onPrepareArguments(extras, savedInstanceState)
                || !parseArguments(extras, savedInstanceState)) {
            finish();
            return;
        }
        // The view hooks run in this fixed order, and each gets the inflated content view rather
        // than the root that holds the title bar.
        onInitViews(savedInstanceState, contentView);
        initViews(savedInstanceState, contentView);
        onInitView(savedInstanceState, contentView);
        initView(savedInstanceState, contentView);
        onContentCreated(savedInstanceState, contentView);
        onContentReady(contentView);
        onInitTitle(contentView);
        bindView(contentView);
        onViewReady(contentView);
    }

    /**
     * Returns the first non-zero id; for example (0, 5, 7, 0) gives 5, and all zeros give 0.
     */
    private static int firstNonZero(int... ids) {
        for (int id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected int getLayoutResId() {
        return 0;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected int getBackgroundColorRes() {
        return 0;
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected boolean shouldShowTitleBar() {
        return true;
    }

    protected boolean hasToolbar() {
        return true;
    }

    protected boolean isFeatureEnabled() {
        return true;
    }

    protected boolean onPrepare(Bundle arguments, Bundle savedInstanceState) {
        return true;
    }

    protected boolean readExtras(Bundle arguments, Bundle savedInstanceState) {
        return true;
    }

    protected boolean onInitData(Bundle arguments, Bundle savedInstanceState) {
        return true;
    }

    protected boolean onPrepareArguments(Bundle arguments, Bundle savedInstanceState) {
        return true;
    }

    protected boolean parseArguments(Bundle arguments, Bundle savedInstanceState) {
        return true;
    }

    protected void onInitViews(Bundle savedInstanceState, View contentView) {
    }

    protected void initViews(Bundle savedInstanceState, View contentView) {
    }

    protected void onInitView(Bundle savedInstanceState, View contentView) {
    }

    protected void initView(Bundle savedInstanceState, View contentView) {
    }

    protected void onContentCreated(Bundle savedInstanceState, View contentView) {
    }

    protected void onContentReady(View contentView) {
    }

    protected void onInitTitle(View contentView) {
    }

    protected void bindView(View contentView) {
    }

    protected void onViewReady(View contentView) {
    }

    @Override
    public void onClick(View v) {
        // Both hooks run on each click, onViewClick first.
        onViewClick(v);
        onClickView(v);
    }

    protected void onViewClick(View v) {
    }

    protected void onClickView(View v) {
    }

    public Activity getSelfContext() {
        return this;
    }

    public HBTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Does nothing while titleBar is null, that is, before onCreate or after it returned early for
     * lack of a layout.
     */
    public void showTitleBar(boolean show) {
        if (titleBar != null) {
            titleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call returns a new listener that acts like the back key.
     */
    public View.OnClickListener getBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    public void setSwipeEnabled(boolean enabled) {
    }

    public void setStatusBarDarkFont(boolean dark) {
        immersionBar.d(dark).e();
    }

    public void setStatusBarImmersive(boolean immersive) {
        immersionBar.b(immersive).e();
    }

    public void setStatusBarDarkText(boolean dark) {
        setStatusBarDarkFont(dark);
    }

    public void setDarkFont(boolean dark) {
        setStatusBarDarkFont(dark);
    }

    /**
     * Runs the callback's work off the main thread: onStart first, then doInBackground, then
     * onSuccess with its answer.
     */
    public <T> void startMultipleRequest(final RequestCallback<T> callback, String tag) {
        // onStart runs on the calling thread before the background work is queued.
        callback.onStart();
        // THREAD_POOL_EXECUTOR lets several requests run in parallel instead of waiting behind
        // each other on AsyncTask's serial default executor.
        new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... params) {
                return callback.doInBackground();
            }

            @Override
            protected void onPostExecute(T result) {
                // A result that arrives after finish() is dropped, so onSuccess is not called on a
                // screen that is closing.
                if (!isFinishing()) {
                    callback.onSuccess(result);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
