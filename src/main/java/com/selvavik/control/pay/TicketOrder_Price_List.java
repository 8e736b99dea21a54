/*
 * Compound view that, when created from a layout file, inflates the price list layout into itself
 * and then looks up the header, adult and child views once inflation has finished.
 */
package com.selvavik.control.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;

public class TicketOrder_Price_List extends LinearLayout {

	public TicketOrder_Price_List(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 加载布局
		this.inflateLayout();
	}

	/**
	 * 加载所需的布局文件
	 */
	private void inflateLayout() {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true the layout's views become children of this LinearLayout, which is
		// why findViewById in onFinishInflate can reach them.
		inflater.inflate(R.layout.hb_price_info_list, this, true);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// 绑定各控件
		LinearLayout rootLayout = (LinearLayout) findViewById(R.id.lay_root);
		LinearLayout adtRow = (LinearLayout) findViewById(R.id.layADTRow);
		LinearLayout adtContainer = (LinearLayout) findViewById(R.id.layADT);
		TextView adtCount = (TextView) findViewById(R.id.txtADTCount);
		LinearLayout chdRow = (LinearLayout) findViewById(R.id.layCHDRow);
		LinearLayout chdContainer = (LinearLayout) findViewById(R.id.layCHD);
		TextView chdCount = (TextView) findViewById(R.id.txtCHDCount);

	}

}
