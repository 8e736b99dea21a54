package com.brameria.kaisa.ui.mine.fragment;

import android.support.v4.app.Fragment;


public class HotelOrderFragmentFactory {
	public static Fragment create(int position) {
		// A new fragment each time: the pager adapter asks only once per page, and a cache would
		// hand an earlier screen's fragment to the next one.
		Fragment fragment = null;
		// Position 0 is all orders, 1 is the stay tab and 2 is the paid tab.
		switch (position) {
		case 0:
			fragment=new HotelOrderAllFragment();
			break;
		case 1:
			fragment=new HotelOrderStayFragment();
			break;
		case 2:
			fragment=new HotelOrderPayFragment();
			break;
	
		}
	
		return fragment;
	}

}
