/*
 * Drives a map-based location screen in two modes built on one inflated layout. In choose mode a
 * flag sits over the map center and a search result list fills below it. In detail mode the search
 * parts are hidden, and a marker with an info window and a navigation button show one address. The
 * owning activity fetches the map through getMap, setupMap or setMapListeners, then calls
 * showLocationChoose or showPoiDetail, and feeds each search through showLoading and
 * showSearchResults. The cached map, the adapter and the footer view are shared state that later
 * calls rely on.
 */
package app.poi.search;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.huoli.common.base.ImageLoadCallback;
import com.huoli.common.tool.ViewEffectUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.control.HBTitleBar;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.image.ImageLoaderManager;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.selvavik.control.HBSearchView;
import com.selvavik.control.map.CustomMap;
import com.selvavik.httpdata.POIAddress;
import com.selvavik.jrpc.AbstractLocationChooseActivity;
import com.selvavik.widget.adapter.PoiAddressAdapter;

/**
 * 地址来源主界面
 *
 */
public class LocationChooseView {

    /**
     * 根视图
     */
    private ViewGroup rootView;

    /**
     * loadingView is the title bar's option button, shown in choose mode and hidden in detail
     * mode; loadingView2 is the layout that showLoading swaps in for resultView while a search
     * runs.
     */
    private View loadingView, loadingView2, resultView, addressInfoView, cityLayout;

    /**
     * Result container and search list layout; only showPoiDetail touches them, hiding both for
     * detail mode.
     */
    private View resultContainer, searchListView;
    /**
     * 搜索列表底部视图
     */
    private View footerView;
    /**
     * 文本视图
     */
    private TextView noResultText, addressTitleText, addressText, cityText;
    /**
     * 地图
     */
    private CustomMap mapView;
    /**
     * 搜索栏
     */
    private HBSearchView searchView;
    /**
     * 标题栏
     */
    private HBTitleBar titleBar;
    /**
     * 定位按钮
     */
    private ImageView locationButton;

    /**
     * Button in the address detail panel; showPoiDetail gives it a NavigationClickListener holding
     * the shown address.
     */
    private TextView navigationButton;
    /**
     * 搜索结果适配器
     */
    private PoiAddressAdapter adapter;
    /**
     * 结果列表
     */
    private ListView resultList;

    /**
     * Flag overlaid on the map center in choose mode; its up and down images take the head image,
     * and animateCenterFlag bounces it.
     */
    private RelativeLayout centerFlag;

    /**
     * Cached map, null until getMap, setupMap or setMapListeners fetches it; showLocationChoose,
     * showPoiDetail and the camera methods use it directly, so one of those must run first.
     */
    private AMap map;

    /**
     * The marker placed by showCenterMarker, kept so the previous one can be removed before a new
     * one is added.
     */
    private Marker centerMarker;

    AbstractLocationChooseActivity activity;

    public LocationChooseView(final AbstractLocationChooseActivity activity) {
        super();
        this.activity = activity;
        // The layout is inflated with no parent, so the caller must attach getRootView to the
        // screen; the cast requires the layout's root to be a LinearLayout.
        rootView = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.hb_location_navigation_activity, null);
        initViews();
    }

    /**
     * 创建标志区域
     */
    private MarkerOptions createMarkerOptions(LatLng position) {
        // Renders the flag layout, with only the iv_mine image visible, into a bitmap icon;
        // z-index 15 draws it above markers with a lower z-index.
        MarkerOptions markerOption = new MarkerOptions().zIndex(15);
        markerOption.position(position);
        markerOption.visible(true);
        View view = LayoutInflater.from(activity).inflate(R.layout.hb_location_flag_view, null);
        View iv_up = view.findViewById(R.id.iv_up);
        View iv_down = view.findViewById(R.id.iv_down);
        View iv_mine = view.findViewById(R.id.iv_mine);
        iv_up.setVisibility(View.INVISIBLE);
        iv_down.setVisibility(View.INVISIBLE);
        iv_mine.setVisibility(View.VISIBLE);
        markerOption.icon(BitmapDescriptorFactory.fromView(view));
        return markerOption;
    }

    /**
     * Loads the head image URL into both the up and down images of the center flag, passing the
     * ball drawable in both image arguments; with an empty URL the images keep whatever they
     * already show.
     */
    private void loadCenterImages(String headImage) {
        ImageView iv_up = (ImageView) ViewVisibilityUtil.findView(centerFlag, R.id.iv_up);
        ImageView iv_down = (ImageView) ViewVisibilityUtil.findView(centerFlag, R.id.iv_down);
        if (!TextUtils.isEmpty(headImage)) {
            ImageLoaderManager.getInstance(2).displayImage(headImage, iv_up, R.drawable.hb_mapmarker_ball_xh, R.drawable.hb_mapmarker_ball_xh, null);
            ImageLoaderManager.getInstance(2).displayImage(headImage, iv_down, R.drawable.hb_mapmarker_ball_xh, R.drawable.hb_mapmarker_ball_xh, null);
        }

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        titleBar = (HBTitleBar) ViewVisibilityUtil.findView(rootView, R.id.native_bar);
        // The title bar's option button serves as the choose-mode indicator that
        // showLocationChoose shows and that hideLoading and showPoiDetail hide.
        loadingView = titleBar.findViewById(R.id.btn_option);
        searchView = (HBSearchView) ViewVisibilityUtil.findView(rootView, R.id.btn_search);
        mapView = (CustomMap) ViewVisibilityUtil.findView(rootView, R.id.amap_map);
        locationButton = (ImageView) ViewVisibilityUtil.findView(rootView, R.id.iv_location);
        loadingView2 = ViewVisibilityUtil.findView(rootView, R.id.lay_loading);
        resultView = ViewVisibilityUtil.findView(rootView, R.id.lay_search_result);
        resultList = (ListView) ViewVisibilityUtil.findView(rootView, R.id.lv_search_result_list);
        noResultText = (TextView) ViewVisibilityUtil.findView(rootView, R.id.tv_no_result);
        centerFlag = (RelativeLayout) ViewVisibilityUtil.findView(rootView, R.id.iv_center_flag);
        resultContainer = ViewVisibilityUtil.findView(rootView, R.id.lv_search_result_container);
        searchListView = ViewVisibilityUtil.findView(rootView, R.id.lay_search_list);
        // 地址搜索详情视图
        addressInfoView = ViewVisibilityUtil.findView(rootView, R.id.lay_address_info);
        addressTitleText = (TextView) ViewVisibilityUtil.findView(rootView, R.id.tv_address_title);
        cityLayout = ViewVisibilityUtil.findView(rootView, R.id.lay_city);
        cityText = (TextView) ViewVisibilityUtil.findView(rootView, R.id.tv_city);
        navigationButton = (TextView) ViewVisibilityUtil.findView(rootView, R.id.btn_navigation);
        addressText = (TextView) ViewVisibilityUtil.findView(rootView, R.id.tv_address);
        // Only the location button gets the click effect here; the navigation button gets it in
        // showPoiDetail.
        ViewEffectUtil.applyClickEffect(locationButton);

    }

    public HBSearchView getSearchView() {
        return searchView;
    }

    public View getRootView() {
        return rootView;
    }

    public View getFooterView() {
        return footerView;
    }

    public PoiAddressAdapter getAdapter() {
        return adapter;
    }

    /**
     * Fetches the map from the map view on the first call and caches it, so later calls and the
     * other methods share one instance.
     */
    public AMap getMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        return map;
    }

    public MapView getMapView() {
        return mapView;
    }

    public ListView getResultList() {
        return resultList;
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void removeFooter() {
        // Acts only when the list has a footer and the field is set; with no footer it does
        // nothing.
        if (getResultList().getFooterViewsCount() > 0) {
            if (getFooterView() != null)
                getResultList().removeFooterView(getFooterView());

        }
    }

    /**
     * 初始化地图设置及信息窗口
     */
    public void setupMap() {
        if (map == null) {
            map = mapView.getMap();
        }
        // Zoom controls are hidden here and again in setMapListeners, so either call order leaves
        // them off.
        UiSettings mapSettings = map.getUiSettings();
        mapSettings.setZoomControlsEnabled(false);
        // Both callbacks build the same view from the marker's POIAddress, so every info window
        // uses the name and address layout of createInfoWindowView.
        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoContents(Marker marker) {
                return createInfoWindowView(marker);
            }

            @Override
            public View getInfoWindow(Marker marker) {
                return createInfoWindowView(marker);
            }
        });

    }

    public void showLoading() {
        // Hides the results and shows the loading layout; showResultState reverses this.
        resultView.setVisibility(View.GONE);
        loadingView2.setVisibility(View.VISIBLE);
    }

    public void animateCenterFlag() {
        centerFlag.clearAnimation();
        // Starts the flag 100 pixels above its place and drops it back over 1000 ms with a bounce;
        // fill-after holds the end position, and clearAnimation first stops any drop still running
        // so a repeated call starts again from the top.
        TranslateAnimation animTop = new TranslateAnimation(0, 0, -100, 0);
        animTop.setFillAfter(true);
        animTop.setInterpolator(new BounceInterpolator());
        animTop.setDuration(1000);
        centerFlag.startAnimation(animTop);
    }

    /**
     * 显示位置选择视图
     *
     * @param showLocation 是否显示定位按钮
     */
    public void showLocationChoose(String headImage,
                                   AbsListView.OnScrollListener onScrollListener,
                                   AdapterView.OnItemSelectedListener onItemSelectedListener, boolean showLocation, LatLng position, float zoom,
                                   AdapterView.OnItemClickListener onItemClickListener, String actionBarTitle) {
        // Switches to choose mode: shows the option button, search bar, city row and center flag,
        // and resets the search bar.
        loadingView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.VISIBLE);
        searchView.reset();
        centerFlag.setVisibility(View.VISIBLE);
        loadCenterImages(headImage);
        // An empty or null title falls back to the default choose title.
        titleBar.setTitle(TextUtils.isEmpty(actionBarTitle) ? "选择位置" : actionBarTitle);
        // Builds a new adapter and footer, so results from an earlier search are dropped;
        // showLoading then hides the list until showResultState runs.
        setupResultList(onScrollListener, onItemSelectedListener, onItemClickListener);
        showLoading();
        locationButton.setVisibility(showLocation ? View.VISIBLE : View.GONE);
        // Animates the camera to the given position and zoom; the map must already be fetched.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom), null);
    }

    public View getLocationButton() {
        return locationButton;
    }

    /**
     * With non-empty text the message replaces the list. With empty text and an empty adapter it
     * calls itself once with the default no-result message, which takes the first branch. Example:
     * showResultState("") with 0 items shows the no-result text, and with 3 items shows the list.
     * The adapter must exist, so setupResultList has to run first.
     */
    public void showResultState(String noResultText) {
        resultView.setVisibility(View.VISIBLE);
        loadingView2.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(noResultText)) {
            this.noResultText.setText(noResultText);
            this.noResultText.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        } else if (adapter.getCount() == 0) {
            // no result
            showResultState("没有搜索到结果");
        } else {
            this.noResultText.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
    }

    public void setCityName(String cityName) {
        cityText.setText(cityName);
        cityText.setVisibility(View.VISIBLE);
    }

    private void setupResultList(AbsListView.OnScrollListener onScrollListener,
                                 AdapterView.OnItemSelectedListener onItemSelectedListener,
                                 final AdapterView.OnItemClickListener onItemClickListener) {
        resultList.setSmoothScrollbarEnabled(true);
        removeFooter();
        // A new footer is inflated on each call after the old one is removed, and it is added
        // before setAdapter; the false flag makes the footer row not selectable.
        footerView = LayoutInflater.from(activity).inflate(R.layout.hb_footerlist, null);
        if (resultList.getFooterViewsCount() == 0) {
            resultList.addFooterView(footerView, null, false);
        }
        // A new adapter on each call replaces the earlier one, and getAdapter returns this
        // instance from then on.
        adapter = new PoiAddressAdapter(activity);
        resultList.setOnItemClickListener(onItemClickListener);
        resultList.setAdapter(adapter);
        resultList.setOnScrollListener(onScrollListener);
        resultList.setOnItemSelectedListener(onItemSelectedListener);

    }

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * 显示地址的详情
     */
    public void showPoiDetail(String headImage, final POIAddress address,
                              boolean showlocation, float zoom) {
        // Switches to detail mode: hides the option button, center flag and every search part,
        // shows the address panel, and sets the detail title on the bar.
        loadingView.setVisibility(View.GONE);
        titleBar.setTitle("查看位置");
        locationButton.setVisibility(showlocation ? View.VISIBLE : View.GONE);
        centerFlag.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        resultContainer.setVisibility(View.GONE);
        searchListView.setVisibility(View.GONE);
        addressInfoView.setVisibility(View.VISIBLE);
        addressTitleText.setText(address.getName());
        final String name = address.getName();
        // Coordinates reach the navigation listener as decimal strings made by String.valueOf.
        final String lat = String.valueOf(address.getLat());
        final String lon = String.valueOf(address.getLon());
        navigationButton.setOnClickListener(new NavigationClickListener(lat, lon, name));
        addressText.setText(address.getAddress());
        ViewEffectUtil.applyClickEffect(navigationButton);
        // With a head image, the marker is added only when the load finishes, using the loaded
        // bitmap, or the default ball icon if the load fails. Without a head image it is added at
        // once with that icon. In both cases the camera move below starts without waiting for the
        // marker.
        if (!TextUtils.isEmpty(headImage)) {
            ImageLoaderManager.getInstance(2).loadImage(headImage, new ImageLoadCallback<String, Bitmap>() {

                @Override
                public void onLoadSuccess(Bitmap result, ImageView imageView, String loadedUrl) {
                    addPoiMarker(address, BitmapDescriptorFactory.fromBitmap(result), new LatLng(address.getLat(), address.getLon()));
                }

                @Override
                public void onLoadFailed(Exception e, String imageUrl) {
                    // 加载失败时显示默认图标
                    addPoiMarker(address, BitmapDescriptorFactory.fromResource(R.drawable.hb_mapmarker_ball_xh), new LatLng(address.getLat(), address.getLon()));

                }
            });
        } else {
            addPoiMarker(address, BitmapDescriptorFactory.fromResource(R.drawable.hb_mapmarker_ball_xh), new LatLng(address.getLat(), address.getLon()));
        }
        // Centers the camera on the address at the given zoom, using the map fetched earlier.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLat(), address.getLon()), zoom), null);
    }

    public void moveToLocation(LatLng position, float zoom) {
        // Always animated; it follows the same -1 zoom rule as moveToLocationWithAnimation.
        moveToLocationWithAnimation(position, zoom, true);
    }

    /**
     * @param zoom     为 -1 时保持当前缩放级别
     * @param animate  是否动画
     */
    public void moveToLocationWithAnimation(LatLng position, float zoom, boolean animate) {
        // A zoom of -1 keeps the current level: with the camera at 15, a move with -1 keeps 15 and
        // only the target changes.
        if (zoom == -1) {
            zoom = map.getCameraPosition().zoom;
        }
        if (animate) {
            // The animated move lasts 1000 ms; moveCamera jumps at once.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom), 1000, null);
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        }

    }

    private void addPoiMarker(POIAddress address, BitmapDescriptor descriptor, LatLng position) {
        // Adds a draggable marker titled with the address name. The POIAddress is stored as its
        // object before showInfoWindow, because createInfoWindowView reads it from the marker, and
        // the info window opens straight away.
        Marker marker = map.addMarker(new MarkerOptions().position(position).title(address.getName()).icon(descriptor).draggable(true));
        marker.setObject(address);
        marker.showInfoWindow();
    }

    public void showCenterMarkerAt(LatLng position) {
        showCenterMarker(position, true);
    }

    /**
     * 显示中心点
     */

    public void showCenterMarker(LatLng position, boolean animate) {
        // The previous center marker is removed first, so at most one exists; the 0.5, 0.5 anchor
        // centers the icon on the point. The camera then moves there and keeps the current zoom.
        if (map != null) {
            if (centerMarker != null) {
                centerMarker.remove();
            }
            centerMarker = map.addMarker(createMarkerOptions(position));
            centerMarker.setAnchor(0.5f, 0.5f);
        }
        moveToLocationWithAnimation(position, -1, animate);
    }

    public void setMapListeners(AMap.OnCameraChangeListener onCameraChangeListener, CustomMap.ActionListener customMapActionListener) {
        if (map == null) {
            map = mapView.getMap();
        }
        // A null listener leaves any listener already set in place.
        if (onCameraChangeListener != null) {
            map.setOnCameraChangeListener(onCameraChangeListener);
        }
        if (customMapActionListener != null) {
            mapView.setActionListener(customMapActionListener);
        }
        map.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 按状态切换定位按钮图标
     */
    public void setLocationButtonActive(boolean active) {
        int resId;
        if (active) {
            resId = R.drawable.hb_location_blue_xh;
        } else {
            resId = R.drawable.hb_location_black_xh;
        }
        // The icon changes only while the button is visible; a hidden button keeps its old icon,
        // and showing it later does not apply the last state.
        if (locationButton.getVisibility() == View.VISIBLE) {
            locationButton.setImageResource(resId);
        }
    }

    public View createInfoWindowView(Marker marker) {
        // The marker's object must be a POIAddress, as addPoiMarker sets it.
        POIAddress groupEntity = (POIAddress) (marker.getObject());
        View view = LayoutInflater.from(activity).inflate(R.layout.hb_location_navigation_show_addres_view, null);
        TextView nameTextview = (TextView) view.findViewById(R.id.tv_name);
        TextView addressTextView = (TextView) view.findViewById(R.id.tv_address);
        String addressText = groupEntity.getName();
        String address = groupEntity.getAddress();
        // An empty name or address leaves its text view INVISIBLE rather than GONE, so it still
        // takes space and the window keeps its height.
        if (!TextUtils.isEmpty(addressText)) {
            nameTextview.setText(addressText);
            nameTextview.setVisibility(View.VISIBLE);
        } else {
            nameTextview.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(address)) {
            addressTextView.setText(address);
            addressTextView.setVisibility(View.VISIBLE);
        } else {
            addressTextView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * 显示搜索结果
     */
    public void showSearchResults(Group<POIAddress> results, boolean hasMoreResults) {
        LoggerTool.d("putSearchResultsInAdapter");
        // Hands the results to the adapter; setupResultList must have created the adapter first.
        adapter.setData(results);
        // With more results, the footer is kept, or added again while no adapter is set, so a
        // single load-more row ends the list. Without more results it is removed.
        if (hasMoreResults) {
            if (resultList.getFooterViewsCount() == 0) {
                resultList.setAdapter(null);
                resultList.addFooterView(footerView, null, false);
            }
        } else {
            resultList.removeFooterView(footerView);
        }
        // The adapter is set again only when it was cleared to add the footer. The empty text
        // then lets showResultState choose by item count.
        if (resultList.getAdapter() == null) {
            resultList.setAdapter(adapter);
        }
        showResultState("");
    }

    public View getCityText() {
        return cityText;
    }

    /**
     * Click handler for the detail panel's navigation button, holding the address coordinates and
     * name as strings.
     */
    class NavigationClickListener implements View.OnClickListener {

        String lat;
        String lon;
        String name;

        public NavigationClickListener(String lat, String lon, String name) {
            this.lat = lat;
            this.lon = lon;
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            ToolKits.onNativePoiShowPreviewToDriverMode();
            // Passes the stored latitude and longitude, with two empty strings, to the navigation
            // call.
            NativePoiUtil.goBasicHotelToTwToDriver(lat, lon, "", "");
        }
    }
}
