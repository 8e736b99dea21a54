/*
 * Wraps the views of a search screen that is already set as the activity's content: a search bar
 * with an input and a cancel button, a city label, and a result list with a loading layout and a
 * no-result text. The caller constructs it after the layout is set. It then calls setupResultList
 * to create the adapter and footer before any result method, and setSearchWatcher to hook the
 * input. Each search goes through showLoading, then showSearchResults, which fills the adapter,
 * keeps or drops the load-more footer and ends in showResultState.
 */
package app.poi.search;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.ViewEffectUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.selvavik.control.HBSearchView;
import com.selvavik.httpdata.POIAddress;
import com.selvavik.widget.adapter.PoiAddressAdapter;

public class PoiSearchView {

    private Activity activity;

    private View backButton, cancelButton, searchButton, footerView;
    private TextView cityText, noResultText;
    private HBSearchView searchBar;
    private EditText searchInput;
    private View loadingView, resultView;

    private PoiAddressAdapter adapter;

    private ListView resultList;

    public PoiSearchView(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Views are looked up in the activity, so its content view must be set before the
        // constructor runs; the input and cancel button come from the search bar itself.
        backButton = ViewVisibilityUtil.findView(activity, R.id.btn_back);
        cityText = ViewVisibilityUtil.findView(activity, R.id.tv_city);
        searchBar = (HBSearchView) ViewVisibilityUtil.findView(activity, R.id.btn_search_bar);
        searchInput = searchBar.getEditText();
        searchButton = ViewVisibilityUtil.findView(activity, R.id.btn_search);
        cancelButton = searchBar.getCancelButton();
        View resultContainer = ViewVisibilityUtil.findView(activity, R.id.lv_search_result_container);
        loadingView = ViewVisibilityUtil.findView(activity, R.id.lay_loading);
        resultView = ViewVisibilityUtil.findView(activity, R.id.lay_search_result);
        resultList = (ListView) ViewVisibilityUtil.findView(activity, R.id.lv_search_result_list);
        noResultText = (TextView) ViewVisibilityUtil.findView(activity, R.id.tv_no_result);
        resultContainer = ViewVisibilityUtil.findView(activity, R.id.lv_search_result_container);
        ViewEffectUtil.applyClickEffect(searchButton);
    }

    /**
     * 显示搜索结果区域，提示文字为空时按结果数量切换列表或无结果提示
     */
    public void showResultState(String noResultText) {
        // Hiding the loading layout undoes showLoading. For an empty adapter the recursive call
        // passes the no-result string resource, which is non-empty, so it ends in the first branch
        // after one step. The adapter must exist, so setupResultList has to run first.
        resultView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(noResultText)) {
            this.noResultText.setText(noResultText);
            this.noResultText.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        } else if (adapter.getCount() == 0) {
            // no result
            showResultState(activity.getResources().getString(R.string.native_poi_search_no_result));
        } else {
            this.noResultText.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
    }

    public View getCityView() {
        return cityText;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getSearchButton() {
        return searchButton;
    }

    public View getFooterView() {
        return footerView;
    }

    public PoiAddressAdapter getAdapter() {
        return adapter;
    }

    public View getSearchInput() {
        return searchInput;
    }

    public String getSearchText() {
        // Returns the current input text; an empty box gives an empty string.
        return searchInput.getText().toString();
    }

    public ListView getResultList() {
        return resultList;
    }

    public void removeFooter() {
        // Acts only when the list has a footer and the field is set.
        if (getResultList().getFooterViewsCount() > 0) {
            if (getFooterView() != null)
                getResultList().removeFooterView(getFooterView());

        }
    }

    public void showLoading() {
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void setupResultList(View.OnTouchListener onTouchListener, AbsListView.OnScrollListener scrollListener,
                                AdapterView.OnItemSelectedListener onItemSelectedListener,
                                final AdapterView.OnItemClickListener onItemClickListener) {
        adapter = new PoiAddressAdapter(activity);
        resultList.setSmoothScrollbarEnabled(true);
        // The footer is inflated and added only when the list has none, before setAdapter; if the
        // list already had one, footerView keeps its earlier value.
        if (resultList.getFooterViewsCount() == 0) {
            footerView = LayoutInflater.from(activity).inflate(R.layout.hb_footerlist, null);
            resultList.addFooterView(footerView, null, false);
        }
        // The adapter assigned here is the one set on the list and returned by getAdapter.
        adapter = new PoiAddressAdapter(activity);
        resultList.setOnItemClickListener(onItemClickListener);
        resultList.setAdapter(adapter);
        resultList.setOnScrollListener(scrollListener);
        resultList.setOnItemSelectedListener(onItemSelectedListener);
        // The touch listener is set on the list along with the scroll, selection and click
        // listeners.
        resultList.setOnTouchListener(onTouchListener);
    }

    public View getCancelButton() {
        return cancelButton;
    }

    public void setCityName(String cityName) {
        cityText.setText(cityName);
    }

    /**
     * 设置侦听
     */
    public void setSearchWatcher(TextWatcher textWatcher, View.OnFocusChangeListener onFocusChangeListener) {
        // addTextChangedListener adds to the watchers already there, so each call stacks another
        // one; the focus listener is replaced instead.
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * 清除地址搜索框
     */
    public void clearSearch() {
        // Clears the box and focuses it; with the text empty, the caret goes to position 0, which
        // is its end.
        cancelButton.setVisibility(View.GONE);
        searchInput.setText("");
        searchInput.requestFocus();
        Editable etable = searchInput.getText();
        Selection.setSelection(etable, etable.length());
        // The keyboard is shown 100 ms later through a Handler on the calling thread's looper, so
        // this must be called on a thread with a looper, such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                DisplayUtil.showSoftInput(activity);
            }
        }, 100);
    }

    /**
     * 显示搜索结果
     */
    public void showSearchResults(Group<POIAddress> results, boolean hasMoreResults) {
        LoggerTool.d("putSearchResultsInAdapter");
        // Hands the new results to the adapter created in setupResultList, which must have run
        // first.
        adapter.setData(results);
        if (hasMoreResults) {
            // With more results, the footer is kept, or added again while no adapter is set, so a
            // single load-more row ends the list. Without more results it is removed.
            if (resultList.getFooterViewsCount() == 0) {
                resultList.setAdapter(null);
                resultList.addFooterView(footerView, null, false);
            }
        } else {
            resultList.removeFooterView(footerView);
        }

        // The adapter is set again only when it was cleared to add the footer.
        if (resultList.getAdapter() == null) {
            resultList.setAdapter(adapter);
        }
        showResultState("");
    }

}
