/*
 * Routes in-app broadcasts to listeners grouped by an integer code, through one shared receiver
 * instance. Callers get the instance from getInstance, register it with a Context, add listeners
 * per code, and send broadcasts that carry the code and a per-process token. onReceive checks the
 * token, looks up the list for the code and calls each listener in the order it was added.
 * Unregistering also empties the listener map, so listeners must be added again after registering
 * anew.
 */
package com.brameria.kaisa.ui.hotel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class CommonReceiver extends BroadcastReceiver {
	public static final String ACTION = "com.brameria.tuode.receiver";
	public static final int AFRESH_LOGIN = 10001;
	public static final int BIDDING = 10002;
	public static final int WXPAY = 10003;

	public static final String WHICH = "which";
	public static final String BUNDLE = "bundle";
	private static final String TOKEN = "token";
	/**
	 * Random per process; onReceive drops any intent whose token differs, so only broadcasts built
	 * by the send methods of this process reach the listeners.
	 */
	private static final String sessionToken = UUID.randomUUID().toString();
	IReceiverListener listener;
	private static CommonReceiver mReceiver;
	/**
	 * Keeps each code's listeners in the order added; the same listener may appear twice and is
	 * then called once per entry.
	 */
	private HashMap<Integer, ArrayList<IReceiverListener>> r_map = new HashMap<Integer, ArrayList<IReceiverListener>>();

	private CommonReceiver() {
	}

	public static CommonReceiver getInstance() {
		if (mReceiver == null) {
			mReceiver = new CommonReceiver();
		}
		return mReceiver;
	}

	public interface IReceiverListener {
		public void doAfterReceived(Intent intent);
	}

	/**
	 * 注册自定义receiver
	 *
	 * @param ct
	 */
	public void registerMyReceiver(Context ct) {
		if (mReceiver == null) {
			mReceiver = new CommonReceiver();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION);
		// Registers the shared instance, the same object whose map setIReceiverListener fills.
		ct.registerReceiver(mReceiver, filter);
	}

	/**
	 * 注销
	 *
	 * @param ct
	 */
	public void unRegisterMyReceiver(Context ct) {
		if (mReceiver != null) {
			ct.unregisterReceiver(mReceiver);
			r_map.clear();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!sessionToken.equals(intent.getStringExtra(TOKEN)))
			return;
		int which = intent.getExtras().getInt(WHICH);
		// For example, a broadcast sent with which = 10002 reaches only the listeners added under
		// 10002; a code with no entry stops here.
		if (!r_map.containsKey(which))
			return;

		ArrayList<IReceiverListener> alReceiver = r_map.get(which);
		if (alReceiver == null)
			return;

		if (alReceiver.size() <= 0)
			return;

		for (IReceiverListener l : alReceiver) {
			if (l != null)
				l.doAfterReceived(intent);
		}
	}

	/**
	 * 发送自定义广播
	 *
	 * @param ct
	 */
	public void sendBroadCast(Context ct, int which) {
		Intent it = new Intent(ACTION);
		// Limits delivery to receivers in this app's package.
		it.setPackage(ct.getPackageName());
		it.putExtra(WHICH, which);
		it.putExtra(TOKEN, sessionToken);
		ct.sendBroadcast(it);
	}

	/**
	 * 发送自定义广播
	 *
	 * @param ct
	 */
	public void sendBroadCastReceiver(Context ct, int which, Bundle bundle) {
		Intent intent = new Intent(ACTION);
		intent.setPackage(ct.getPackageName());
		intent.putExtra(WHICH, which);
		// Listeners read this Bundle back from the intent under the BUNDLE key.
		intent.putExtra(BUNDLE, bundle);
		intent.putExtra(TOKEN, sessionToken);
		ct.sendBroadcast(intent);
	}
	/**
	 * 移除接收者
	 *
	 * @param which
	 */
	public void removeListener(int which){
		ArrayList<IReceiverListener> arrayList=r_map.get(which);
		if(null!=arrayList&&arrayList.size()>0){
			// Drops only the most recently added listener for the code: with A then B added under
			// 10001, one call removes B and a second removes A.
			arrayList.remove(arrayList.size()-1);
		}

	}
	/**
	 * 设置接受者
	 *
	 * @param listener
	 * @param which
	 */
	public void setIReceiverListener(final IReceiverListener listener,
									 int which) {
		// Holds only the last listener passed in; dispatch uses the map.
		this.listener = listener;
		if (r_map.containsKey(which)) {
			r_map.get(which).add(listener);
		} else {
			ArrayList<IReceiverListener> al = new ArrayList<IReceiverListener>();
			al.add(listener);
			r_map.put(which, al);
		}
	}
}
