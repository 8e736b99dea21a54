/*
 * Shows one tab of air-ticket orders, chosen by the index that newInstance stores in the
 * arguments, and opens AirTicketOrderInfoActivity for a tapped row. The view is inflated and bound
 * once per instance and then reused. lazyLoad loads data only after the view is prepared, the
 * fragment is visible, and no earlier load has succeeded. The index picks the order status sent by
 * doGetOrderRequest. Results are appended to the shared list, which the adapter shows.
 */
package com.brameria.kaisa.ui.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.ui.airticket.activity.AirTicketOrderInfoActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.adapter.OrdersAdapter;
import com.brameria.kaisa.ui.trip.bean.TripBean;
import com.brameria.kaisa.ui.trip.bean.TripResponse;

import java.util.ArrayList;
import java.util.List;

public class OrdersFragment extends BaseFragment {

	private final String TAG = "XListViewActivity";
	@BindView(R.id.listview_orders)
	ListView listView;
	OrdersAdapter adapter;
	/**
	 * Rows shown by the adapter. Successful responses append to it, and it is never cleared.
	 */
	List<TripBean> list = new ArrayList<>();

	private static final String FRAGMENT_INDEX = "fragment_index";
	/**
	 * Stays -1 until the arguments are read. lazyLoad's switch sends nothing for -1.
	 */
	private int mCurIndex = -1;
	private View rootView;

	/** a lock that prevents data from being reloaded after instantiation. */
	private boolean mHasLoadedOnce;

	/** a lock to initialize the view, then we can load data */
	private boolean isPrepared;

	public OrdersFragment() {
	}

	@Override
	public int setContentLayout(Bundle savedInstanceState) {
		return 0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Only the first call inflates and binds. Later calls reuse the cached view and skip the
		// first load attempt.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_orders, container, false);
			
			ButterKnife.bind(this, rootView);
			Bundle args = getArguments();
			if (args != null) {
				// Bundle.getInt returns 0 when the key is missing. So arguments that lack the
				// index select tab 0, not -1.
				mCurIndex = args.getInt(FRAGMENT_INDEX);
			}
			isPrepared = true;
			// First load attempt, made right after the view is bound. The guard in lazyLoad may
			// still stop it.
			lazyLoad();
		}

		// A View can have only one parent, so the cached view is detached from its old container
		// before being returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		// Runs on every call, so the click listener is set again on the same ListView.
		initView(rootView);

		return rootView;
	}

	@Override
	public void initView(View v) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// The position is used directly as the list index, with no header offset.
				bundle.putString("args_order_id", list.get(position).getOid());
				UIManager.turnToAct(getActivity(), AirTicketOrderInfoActivity.class, bundle);
			}
		});
	}

	@Override
	protected void lazyLoad() {
		// All three conditions must pass. Because mHasLoadedOnce is set only on success, a failed
		// load can run again on a later call.
		if (!isPrepared || !isVisible || mHasLoadedOnce)
			return;
		// A new adapter is installed each time the guard passes, always over the same list.
		adapter = new OrdersAdapter(getActivity());
		adapter.setItemList(list);
		listView.setAdapter(adapter);
		// Index 0, 1, 2 and 3 send status "", "1" (待审核), "2" (待支付) and "6". Any other index,
		// including the default -1 when there are no arguments, installs the adapter but sends no
		// request.
		switch (mCurIndex)
		{
		case 0:
			doGetOrderRequest("");
			break;
		case 1:
			doGetOrderRequest("1");
			break;
		case 2:
			doGetOrderRequest("2");
			break;
		case 3:
			doGetOrderRequest("6");
			break;

		}

	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * Creates a tab fragment. The index is read back the first time onCreateView runs.
	 */
	public static OrdersFragment newInstance(int index) {

		Bundle args = new Bundle();
		args.putInt(FRAGMENT_INDEX, index);
		OrdersFragment fragment = new OrdersFragment();
		fragment.setArguments(args);
		return fragment;
	}

	 /**
     * @Title: doGetOrderRequest
     * @Description: 获取机票订单列表
     * @param orderStatus
     */
    private void doGetOrderRequest(String orderStatus) {
        if (!NetUtil.isNetAvailable(getActivity())) {
            showToast(getString(R.string.network_is_not_available));
        } else {
            showProgressDialog();
            // The first argument of getTripRequest is given the company name from the user info.
            String user_id = softApplication.getUserInfo().getCompanyName();
            // Only the ninth argument ("2" here; PlaneOrderFragment sends "1") and orderStatus are
            // set; the rest are empty strings.
            Request request = RequestMaker.getInstance().getTripRequest(user_id, "", "", "", "", "", "", "", "2",
                orderStatus, "", "", "");
            getNetWorkDate(request, new SubBaseParser<TripResponse>(TripResponse.class),
                new OnCompleteListener<TripResponse>(getActivity()) {

                    @Override
                    public void onSuccessed(TripResponse result, String resultString) {
                        dismissProgressDialog();
                        // Set on any success, even an empty one, so later lazyLoad calls return at
                        // the guard.
                        mHasLoadedOnce = true;
                        if (result != null && result.getPlaneTicket() != null && result.getPlaneTicket().size() > 0) {
                            // Rows are appended, not replaced; the adapter already holds this
                            // list.
                            list.addAll(result.getPlaneTicket());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onPostFail() {
                        dismissProgressDialog();
                    }
                });

        }
    }
}
