package com.brameria.kaisa.ui.mine.fragment;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class HotelVerifyFragmentFactory {
	/**
	 * Each position's fragment is built once, and later calls return it from this static cache.
	 */
	private static HashMap<Integer, Fragment> fragmentCache = new HashMap<Integer, Fragment>();

	public static Fragment create(int position) {
		Fragment fragment = fragmentCache.get(position);
		if(fragment==null){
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
			fragmentCache.put(position, fragment);
		}
	
		return fragment;
	}

}
