/*
 * Stand-in for the Baidu map SDK (a map renderer, not rebuilt): shows each marker's label with
 * its coordinates on the map view.
 */
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * Unlike the Baidu SDK, whose addOverlay returns the drawn Overlay, this stub returns nothing
     * and ignores every option that is not a marker.
     */
    public void addOverlay(OverlayOptions options) {
        if (!(options instanceof MarkerOptions)) {
            return;
        }
        MarkerOptions marker = (MarkerOptions) options;
        LinearLayout box = new LinearLayout(mapView.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        if (marker.icon != null && marker.icon.view != null) {
            if (marker.icon.view.getParent() != null) {
                ((ViewGroup) marker.icon.view.getParent()).removeView(marker.icon.view);
            }
            box.addView(marker.icon.view);
        }
        if (marker.position != null) {
            TextView coordinates = new TextView(mapView.getContext());
            coordinates.setText(marker.position.latitude + "," + marker.position.longitude);
            box.addView(coordinates);
        }
        mapView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
