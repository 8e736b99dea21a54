/*
 * A clickable tip banner that shows a title and, when tapped, opens links taken from
 * DynamicShowTipInfo. One route opens directly, several routes show a list dialog to choose from,
 * and no routes opens the tip's own url. The constructor chooses a layout from useNewStyle and
 * style, then initViews binds the title view and the click handler. setData stores the info and
 * builds the ListView that the dialog shows, and the dialog itself is created on the first tap
 * with several routes and reused afterwards.
 */
package com.selvavik.control.ticket;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huoli.module.tool.dialog.DialogHelper;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.DynamicShowTipInfo;
import com.selvavik.httpdata.DynamicShowTipInfo.Route;
import com.selvavik.utility.BrowserUtils;

public class DynamicTipsView extends LinearLayout {
    /**
     * Null until setData runs; while it is null, taps do nothing.
     */
    DynamicShowTipInfo tipInfo;
    private TextView titleView;
    private ListView routeList;

    private Context context;

    private boolean useNewStyle = false;
    private int style = -1;

    /**
     * Created lazily on the first tap with several routes and then shown again on later taps.
     */
    private Dialog routeDialog;

    public DynamicTipsView(Context context, AttributeSet attrs) {
        // The XML constructor always uses the plain hb_dynamic_tips_view layout, because
        // useNewStyle is false there and the style value is then ignored.
        this(context, attrs, false, 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(DynamicShowTipInfo info) {
        this.tipInfo = info;
        if (this.tipInfo != null) {
            // An empty title leaves whatever text the layout already shows.
            if (!TextUtils.isEmpty(info.getTitle())) {
                titleView.setText(info.getTitle());
            }
            // routeList is built only when there are routes, so it stays null for a tip that has
            // none.
            if (tipInfo.getRoutes().size() > 0) {
                buildRouteList();
            }
        }
    }

    private void initViews() {
        ImageView imgView = (ImageView) findViewById(R.id.tips_img);
        titleView = (TextView) findViewById(R.id.tips_txt);
        // The whole view is the click target, not just the title text.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (tipInfo != null) {
                    if (tipInfo.getRoutes().size() > 0) {
                        if (tipInfo.getRoutes().size() == 1) {
                            // 只有一条，直接进入
                            Route route = tipInfo.getRoutes().get(0);
                            BrowserUtils.openUrl(route.getUrl(), context);
                        } else {
                            // 弹出选择框
                            if (routeDialog == null) {
                                // The dialog wraps the routeList built by setData; if the helper
                                // returns null, this tap does nothing and creation is tried again
                                // on the next tap.
                                routeDialog = DialogHelper.createListDialog(context, routeList);
                                if (routeDialog == null) {
                                    return;
                                }
                            }
                            routeDialog.show();
                        }
                    } else {
                        // 无线路数据，直接打开链接
                        if (!TextUtils.isEmpty(tipInfo.getUrl())) {
                            BrowserUtils.openUrl(tipInfo.getUrl(), context);
                        }
                    }
                }
            }
        });
    }

    private void buildRouteList() {
        // A fresh ListView is built on each setData call that has routes.
        routeList = new ListView(context);
        routeList.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View headerView = LayoutInflater.from(context).inflate(
                R.layout.hb_filter_list_header, null);
        TextView tv_filter = (TextView) headerView
                .findViewById(R.id.tv_filterTitle);
        tv_filter.setText("选择需要查看的航班");
        // The header is added as not selectable, and it shifts every item's list position by the
        // header count.
        routeList.addHeaderView(headerView, null, false);
        routeList.setHeaderDividersEnabled(false);
        RouteAdapter adapter = new RouteAdapter();
        routeList.setAdapter(adapter);
        routeList
                .setOnItemClickListener(new ListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        if (routeDialog != null) {
                            // Dismisses the dialog before navigating, so it is closed even when
                            // the position falls outside the route range.
                            routeDialog.dismiss();
                        }
                        // Converts a list position to a route index; with one header, tapping the
                        // first route gives position 1 and index 0.
                        int pos = position - routeList.getHeaderViewsCount();
                        // The range check ignores the header and any position past the last route.
                        if (pos < tipInfo.getRoutes().size() && pos >= 0) {
                            Route route = tipInfo
                                    .getRoutes()
                                    .get(position
                                            - routeList.getHeaderViewsCount());
                            BrowserUtils.openUrl(route.getUrl(), context);
                        }

                    }

                });
    }

    public DynamicTipsView(Context context, AttributeSet attrs,
                           boolean useNewStyle, int style) {
        super(context, attrs);
        this.context = context;

        // With useNewStyle, style 1 and style 2 pick the two new layouts and any other style picks
        // the international layout; without it, style is not consulted.
        if (useNewStyle) {
            if (style == 1) {
                LayoutInflater.from(this.context).inflate(R.layout.hb_international_new_dynamic_tips_view, this);
            } else if (style == 2) {
                LayoutInflater.from(this.context).inflate(R.layout.hb_result_lst_new_dynamic_tips_view, this);
            } else {
                LayoutInflater.from(this.context).inflate(R.layout.hb_international_dynamic_tips_view, this);
            }
        } else {
            LayoutInflater.from(this.context).inflate(R.layout.hb_dynamic_tips_view, this);
        }

        // Runs after inflation because initViews looks up child views by id.
        initViews();
    }

    /**
     * Reads tipInfo on every call, so counts and rows follow whatever info setData last stored.
     */
    private class RouteAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (tipInfo != null) {
                return tipInfo.getRoutes().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a position past the end instead of throwing.
            if (tipInfo != null && tipInfo.getRoutes().size() > position) {
                return tipInfo.getRoutes().get(position);
            }

            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        class RouteViewHolder {
            TextView numberView;
            TextView infoView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final RouteViewHolder viewHolder;
            // Inflates and caches the two text views only for new rows, and reuses the holder
            // stored in the tag for recycled ones.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.hb_dialog_list_item_2, null);
                viewHolder = new RouteViewHolder();
                viewHolder.numberView = (TextView) convertView
                        .findViewById(R.id.txtView);
                viewHolder.infoView = (TextView) convertView
                        .findViewById(R.id.txtViewRight);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (RouteViewHolder) convertView.getTag();
            }

            // The position here is the adapter position, which does not include the header offset
            // that the ListView adds.
            Route route = tipInfo.getRoutes().get(position);
            viewHolder.numberView.setText(route.getNo());
            viewHolder.infoView.setText(route.getInfo());
            return convertView;
        }

    }
}
