/*
 * Draws a single-choice list of strings, highlighting the chosen row with title_color and painting
 * the rest white. The choice starts from pricelevelposition and moves to flag when a row is
 * clicked. Each click reports the index to the callback through onCommit and refreshes the list.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_1;

public class HotelLevelAdapter extends BaseAdapter {
	private Context context;
	private ContentCallBack_1 callback;
	private String[] inf;
	/**
	 * The chosen index as a string. "0" means two things: row 0 is chosen at first, and after any
	 * click the chosen row is in flag. It must not be null, since equals is called on it.
	 */
	private String pricelevelposition;
	/**
	 * Starts at 0, so with pricelevelposition "0" row 0 is highlighted before any click.
	 */
	private int flag = 0;

	public HotelLevelAdapter(Context context, String[] inf,
			String pricelevelposition, ContentCallBack_1 callback) {
		this.callback = callback;
		this.context = context;
		this.inf = inf;
		this.pricelevelposition = pricelevelposition;
	}

	@Override
	public int getCount() {
		return inf.length;
	}

	@Override
	public Object getItem(int position) {
		return inf[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hotellevels, null);
			holder.textView = (TextView) convertView.findViewById(R.id.tv_hotellevel_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.textView.setText(inf[position]);
		if (pricelevelposition.equals("0")) {
			holder.textView.setBackgroundColor(context.getResources().getColor(R.color.title_color));
		}
		// For example, with "2", row 2 gets title_color and rows 0, 1 and 3 get white.
		if (!pricelevelposition.equals("0")) {
			if (String.valueOf(position).equals(pricelevelposition)) {
				holder.textView.setBackgroundColor(context.getResources().getColor(R.color.title_color));
			} else {
				holder.textView.setBackgroundColor(context.getResources().getColor(R.color.write));
			}
		}
		holder.textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				pricelevelposition="0";
				flag =position;

				view.setBackgroundColor(context.getResources().getColor(R.color.title_color));
				callback.onCommit(String.valueOf(position));
				notifyDataSetChanged();
			}
		});
		if (pricelevelposition.equals("0")) {
			// After a click on row 4, flag is 4, so row 4 keeps title_color from the branch above
			// and every other row turns white.
			if (flag!=position) {
				holder.textView.setBackgroundColor(context.getResources().getColor(R.color.write));
			}
		}

		return convertView;
	}

	class ViewHolder {
		TextView textView;
	}

}
