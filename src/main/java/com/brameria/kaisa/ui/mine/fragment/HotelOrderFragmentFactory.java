package com.brameria.kaisa.ui.mine.fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class HotelOrderFragmentFactory {
	/**
	 * Each position's fragment is built once, and later calls return it from this static cache.
	 */
	private static HashMap<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();

	public static Fragment create(int position) {
		Fragment fragment = fragmentCache.get(position);
		if(fragment==null){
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
			fragmentCache.put(position, fragment);
		}
	
		return fragment;
	}

}
