package com.brameria.kaisa.ui.mine.fragment;

import android.support.v4.app.Fragment;


public class HotelVerifyFragmentFactory {
	public static Fragment create(int position) {
		// A new fragment each time: the pager adapter asks only once per page, and a cache would
		// hand an earlier screen's fragment to the next one.
		Fragment fragment = null;
		// Position 0 is the pending tab, 1 the passed tab and 2 the rejected tab.
		switch (position) {
		case 0:
			fragment=new HotelVerifyStayFragment();
			break;
		case 1:
			fragment=new HotelVerifyPassFragment();
			break;
		case 2:
			fragment=new HotelVerifyRejectFragment();
			break;
	
		}
	
		return fragment;
	}

}
