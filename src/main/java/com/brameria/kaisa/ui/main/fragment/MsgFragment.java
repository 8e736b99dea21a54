/*
 * Shows the message list: a titled SwipeMenuListView whose rows reveal a red delete item when
 * swiped, backed by an adapter set to show ten rows. Tapping the delete item returns true from the
 * menu listener without touching the adapter. Tapping any row opens MsgDetailsActivity without
 * passing which row was tapped.
 */
package com.brameria.kaisa.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.msg.activity.MsgDetailsActivity;
import com.brameria.kaisa.ui.msg.adapter.MsgAdapter;

/**
 * 消息
 */
public class MsgFragment extends BaseFragment implements AdapterView.OnItemClickListener{

	private SwipeMenuListView listView;
	private MsgAdapter msgAdapter;
	private TitleBar m_titleBar;
	private boolean isMenuOpen;

	@Override
	public int setContentLayout(Bundle savedInstanceState) {
		return R.layout.f_msg;
	}

	@Override
	public void initView(View v) {
		m_titleBar=(TitleBar) v.findViewById(R.id.m_titleBar);
		m_titleBar.setTitle("消息");
		listView = (SwipeMenuListView) v.findViewById(R.id.lv_msg);
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				// set item background
				deleteItem.setBackground(R.color.red_light);
				// set item width
				deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 50));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(16);
				// 0xffffffff is opaque white in ARGB form; the item width above is 50 dp converted
				// to pixels for the device density.
				deleteItem.setTitleColor(0xffffffff);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		listView.setMenuCreator(creator);
		// step 2. listener item click event
		listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				// The position and index are ignored, so no row is removed.
				return true;
			}
		});

		msgAdapter = new MsgAdapter(getActivity());
		// Fixes the row count at ten; no data source is set here.
		msgAdapter.setCount(10);
		listView.setAdapter(msgAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onNetChanged(boolean netstatus, boolean oldstatus) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The same details screen opens for every row; neither position nor id is passed.
		Intent intent=new Intent(getActivity(),MsgDetailsActivity.class);
		getActivity().startActivity(intent);
	}
}
