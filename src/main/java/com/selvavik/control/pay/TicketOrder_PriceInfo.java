/*
 * Shows the fare breakdown of a ticket order: a header row of price titles, an adult row and a
 * child row of per-passenger prices with passenger counts, the total fee, and three optional lists
 * of other fees, add-on prices and grab prices. Both constructors inflate the same layout into
 * this view and cache its children in initViews, so those fields are usable before setPriceData is
 * called. setPriceData drives everything: it builds the header from the price groups, fills each
 * passenger row, then clears and refills each list and shows a list's parent only when it got at
 * least one entry. Because every section is cleared first, calling setPriceData again replaces the
 * old content.
 */
package com.selvavik.control.pay;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huoli.common.tool.DisplayUtil;
import com.huoli.common.tool.NumberUtil;
import com.brameria.kaisa.R;
import com.selvavik.httpdata.PriceGrp;
import com.selvavik.httpdata.ticket.TicketOrderDetail;

import java.text.DecimalFormat;
import java.util.List;

public class TicketOrder_PriceInfo extends LinearLayout {

	private LinearLayout rootLayout, adtRow, adtContainer, chdRow, chdContainer,priceContainer;
	private TextView adtCount, chdCount;
	private TextView total_fee;

	private LinearLayout other_price_container;
	private LinearLayout append_price_container;
	private LinearLayout append_price_parent;
	private LinearLayout grap_price_parent;
	private LinearLayout grap_price_container;
	/**
	 * Kept for inflating rows and for creating the cell TextViews.
	 */
	private Context context;

	public TicketOrder_PriceInfo(Context context) {
		super(context);
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.hb_ticket_order_price_info, this, true);
		initViews();
	}

	private void initViews() {
		rootLayout = (LinearLayout) findViewById(R.id.lay_root);
		adtRow = (LinearLayout) findViewById(R.id.layADTRow);
		adtContainer = (LinearLayout) findViewById(R.id.layADT);
		adtCount = (TextView) findViewById(R.id.txtADTCount);
		chdRow = (LinearLayout) findViewById(R.id.layCHDRow);
		chdContainer = (LinearLayout) findViewById(R.id.layCHD);
		chdCount = (TextView) findViewById(R.id.txtCHDCount);
		total_fee = (TextView) findViewById(R.id.total_fee);
		priceContainer = (LinearLayout) findViewById(R.id.layContainer);
		RelativeLayout total_price_container = (RelativeLayout) findViewById(R.id.total_price_container);
		other_price_container = (LinearLayout)findViewById(R.id.other_price_container);
		append_price_container = (LinearLayout)findViewById(R.id.append_price_container);
		append_price_parent = (LinearLayout)findViewById(R.id.append_price_parent);
		grap_price_parent = (LinearLayout)findViewById(R.id.grap_price_parent);
		grap_price_container = (LinearLayout)findViewById(R.id.grap_price_container);
		DecimalFormat df = new DecimalFormat("0");
		LinearLayout foreign_card_container = (LinearLayout)findViewById(R.id.foreign_card_container);
	}

	/**
	 * Titles come only from the first group with a non-empty price list; the break stops after it
	 * so header cells are not repeated once per group. With no such group the header row stays
	 * empty.
	 */
	private void setHead(List<PriceGrp> priceGrpList) {

		rootLayout.removeAllViews();

		for (PriceGrp priceGrp0 : priceGrpList) {
			if (priceGrp0.getListPrice().size() > 0) {
				// 添加cell，头
				for (PriceGrp.price p : priceGrp0.getListPrice()) {

					addHeadCell(p.getTitle());

				}
				break;
			}
		}
	}

	public TicketOrder_PriceInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(
				R.layout.hb_ticket_order_price_info, this, true);
		initViews();
	}

	public void setPriceData(String fee, List<PriceGrp> priceGrpList,
			List<TicketOrderDetail.Price> priceList, List<TicketOrderDetail.Append> appendPriceList,
			List<TicketOrderDetail.GrabPrice> grapPriceList) {
		setHead(priceGrpList);
		// 设置各类乘客价格
		for (PriceGrp priceGrp0 : priceGrpList) {
			addPassengerRows(priceGrpList,
					NumberUtil.toInt(priceGrp0.getSum()),
					priceGrp0.getPasstype());
		}
		// The fee string is shown as given after the currency symbol, without the money formatting
		// the per-passenger cells get.
		total_fee.setText(getResources().getString(R.string.hb_RMB_symbol) + fee);

		// 设置其他费用
		priceContainer.removeAllViews();
		for (TicketOrderDetail.Price price : priceList) {
			priceContainer.addView(createOtherPriceView(price));
		}
		// The bottom divider follows the other-fees block, so both appear or vanish together.
		if(priceContainer.getChildCount()>0){
			other_price_container.setVisibility(View.VISIBLE);
			findViewById(R.id.divider_bottom).setVisibility(View.VISIBLE);
		}else{
			other_price_container.setVisibility(View.GONE);
			findViewById(R.id.divider_bottom).setVisibility(View.GONE);
		}

		append_price_container.removeAllViews();
		for(TicketOrderDetail.Append append : appendPriceList){
			append_price_container.addView(createAppendPriceView(append));
		}
		if(append_price_container.getChildCount()>0){
			append_price_parent.setVisibility(View.VISIBLE);
		}else{
			append_price_parent.setVisibility(View.GONE);
		}

		grap_price_container.removeAllViews();
		for(TicketOrderDetail.GrabPrice grabPrice : grapPriceList){
			grap_price_container.addView(createGrabPriceView(grabPrice));
		}
		if(grap_price_container.getChildCount()>0){
			grap_price_parent.setVisibility(View.VISIBLE);
		}else{
			grap_price_parent.setVisibility(View.GONE);
		}
	}

	private View createOtherPriceView(TicketOrderDetail.Price price){

		View otherPriceView = LayoutInflater.from(context).inflate(R.layout.hb_ticket_order_detail_other_pay, null);
		TextView priceTitle = (TextView)otherPriceView.findViewById(R.id.txtOtherPay);
		priceTitle.setText(price.getT());
		TextView priceValue = ((TextView)otherPriceView.findViewById(R.id.other_pay));
		priceValue.setText(getResources().getString(R.string.hb_RMB_symbol)+ price.getP());

		return otherPriceView;
	}

	private View createAppendPriceView(TicketOrderDetail.Append append){

		View otherPriceView = LayoutInflater.from(context).inflate(R.layout.hb_ticket_order_detail_append_price, null);
		TextView priceTitle = (TextView)otherPriceView.findViewById(R.id.txt_append_title);
		priceTitle.setText(append.getTitle());
		TextView priceValue = ((TextView)otherPriceView.findViewById(R.id.txt_append_value));
		priceValue.setText(getResources().getString(R.string.hb_RMB_symbol)+ append.getValue());

		return otherPriceView;
	}

	/**
	 * Reuses the add-on price row layout. A non-empty G adds a multiplier: P "50" with G "2" shows
	 * the currency symbol followed by "50 x 2".
	 */
	private View createGrabPriceView(TicketOrderDetail.GrabPrice item){

		View otherPriceView = LayoutInflater.from(context).inflate(R.layout.hb_ticket_order_detail_append_price, null);
		TextView priceTitle = (TextView)otherPriceView.findViewById(R.id.txt_append_title);
		priceTitle.setText(item.getN());
		TextView priceValue = ((TextView)otherPriceView.findViewById(R.id.txt_append_value));
		String price = getResources().getString(R.string.hb_RMB_symbol)+ item.getP();
		if(!TextUtils.isEmpty(item.getG())){
			price += " x " + item.getG();
		}
		priceValue.setText(price);

		return otherPriceView;
	}

	public void setTotalPriceContainerVisibility(int visibility) {
	}

	/**
	 * The passenger type picks the row case-insensitively, but groups are matched by exact "ADT"
	 * or "CHD". The result is the sum of every matching group's price values times count: values
	 * 800 and 50 with count 2 give 850 x 2 = 1700. A count of zero or less hides the row and
	 * returns 0; any other type changes nothing and returns 0; a null passenger throws a
	 * NullPointerException.
	 */
	public double addPassengerRows(List<PriceGrp> priceGrpList, int count,
			String passenger) {
		double totalPrice = 0.0;
		if (passenger.toUpperCase().equals("ADT")) {

			if (count > 0) {
				adtRow.setVisibility(View.VISIBLE);
				adtContainer.removeAllViews();

				for (PriceGrp priceGrp : priceGrpList) {
					if (priceGrp.getPasstype().equals("ADT")) {
						// 添加cell，头
						for (PriceGrp.price p : priceGrp.getListPrice()) {

							totalPrice += NumberUtil.toDouble(p.getValue());
							addPassengerPriceCell(p.getValue(), p.getTitle(),
									"ADT");

						}
					}
				}

				// The count text is only written when the row is shown.
				adtCount.setText(String.valueOf(count));
			} else {
				adtRow.setVisibility(View.GONE);
			}
		} else if (passenger.toUpperCase().equals("CHD")) {

			if (count > 0) {
				chdRow.setVisibility(View.VISIBLE);
				chdContainer.removeAllViews();
				for (PriceGrp priceGrp : priceGrpList) {
					if (priceGrp.getPasstype().equals("CHD")) {
						// 添加cell，头
						for (PriceGrp.price p : priceGrp.getListPrice()) {

							totalPrice += NumberUtil.toDouble(p.getValue());
							addPassengerPriceCell(p.getValue(), p.getTitle(),
									"CHD");

						}
					}
				}

				chdCount.setText(String.valueOf(count));
			} else {
				chdRow.setVisibility(View.GONE);
			}
		}

		return totalPrice * (double) count;
	}

	private void addPassengerPriceCell(String price, String title,
			String passenger) {

		// Zero width with weight 1 makes the cells share the row width equally, as the header
		// cells do, so each price sits under its title when header and row hold the same number of
		// cells.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;

		TextView priceTextView = new TextView(context);
		priceTextView.setLayoutParams(params);
		priceTextView.setText(getResources().getString(R.string.hb_RMB_symbol) + NumberUtil.formatMoney(price));
		// Size is in scaled pixels, the default unit of setTextSize(float).
		priceTextView.setTextSize(15);
		priceTextView.setCompoundDrawablePadding(DisplayUtil.dipToPx(context, 2));
		priceTextView.setTextColor(getResources().getColor(R.color.hb_gray_tip_color));

		// Cells for any other passenger type are created but never attached.
		if (passenger.equals("ADT")) {
			adtContainer.addView(priceTextView);
		} else if (passenger.equals("CHD")) {
			chdContainer.addView(priceTextView);
		}

	}

	private void addHeadCell(String title) {

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT);
		params.weight = 1.0f;

		TextView cell = new TextView(context);
		cell.setLayoutParams(params);
		cell.setText(title);
		cell.setTextSize(15);
		cell.setTextColor(getResources().getColor(R.color.hb_black));

		rootLayout.addView(cell);
	}

}
