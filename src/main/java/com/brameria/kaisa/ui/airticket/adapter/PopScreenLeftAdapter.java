/*
 * Draws the category column of the flight filter popup, one row per string item. Rows 0, 1 and 2
 * show a marker icon when the matching static flag on FlightListActivity (isHangKong, isQiFei,
 * isCangWei) is set. The row whose index equals leftCheckPopScreen is painted white with black
 * text and no divider.
 */
package com.brameria.kaisa.ui.airticket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.ui.airticket.activity.FlightListActivity;

public class PopScreenLeftAdapter extends MyBaseAdapter<String>{

	/**左侧选中项:航空公司,起飞时间,舱位*/
	public int leftCheckPopScreen;

	public PopScreenLeftAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row, so all visual state is set from scratch on each bind.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_left_pop_screen, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_left_pop_screen);
		TextView divider = (TextView) view.findViewById(R.id.tv_divider_pop_screen);
		ImageView iv = (ImageView) view.findViewById(R.id.iv_item_left_pop_screen);
		LinearLayout linear = (LinearLayout) view.findViewById(R.id.layout_left_pop_screen);

		// Rows past index 2 leave the marker icon as the layout defines it.
		if (position == 0) {
			if (FlightListActivity.isHangKong) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.INVISIBLE);
			}
		}
		if (position == 1) {
			if (FlightListActivity.isQiFei) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.INVISIBLE);
			}
		}
		if (position == 2) {
			if (FlightListActivity.isCangWei) {
				iv.setVisibility(View.VISIBLE);
			} else {
				iv.setVisibility(View.INVISIBLE);
			}
		}
		if (position == leftCheckPopScreen) {
			linear.setBackgroundColor(Color.WHITE);
			tv.setBackgroundColor(Color.WHITE);
			tv.setTextColor(mContext.getResources().getColor(R.color.black));
			divider.setVisibility(View.GONE);
		} else {
			// Unselected rows recolour only the text view and keep the container's layout
			// background; their divider is shown.
			tv.setBackgroundColor(mContext.getResources().getColor(R.color.pop_left_nor));
			tv.setTextColor(mContext.getResources().getColor(R.color.text_gray));
			divider.setVisibility(View.VISIBLE);
		}
		tv.setText(getItem(position));
		return view;
	}

}
