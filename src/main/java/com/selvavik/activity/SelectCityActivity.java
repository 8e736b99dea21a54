/*
 * Runs the city picker: it fills a fragment with one list made of the located current city, the
 * user's recent cities and recommended cities, and returns the tapped city to the caller as intent
 * extras. List building runs on an IO thread from a snapshot of the previous list, and the result
 * is pushed to the fragment on the main thread. Location results from CityUtil.locate trigger
 * rebuilds. A shared update observable reports city-data update progress through a Handler to the
 * update banner. onPrepare must register the observer before onInitViews reads its state, and
 * onDestroy removes it.
 */
package com.selvavik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.db.CityDatabase;
import com.hb.module.core.entity.city.Airport;
import com.hb.module.core.entity.city.CityInfo;
import com.hb.module.core.location.cache.LocationCache;
import com.hb.module.core.util.Constants;
import com.huoli.common.app.AppContext;
import com.huoli.common.tool.BroadcastUtil;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.control.FlatButton;
import com.huoli.module.entity.Group;
import com.huoli.module.tool.log.LoggerTool;
import com.huoli.module.tool.rx.BaseObserver;
import com.huoli.widget.SnackBarUtil;
import com.huoli.widget.animation.CollapseAnimation;
import com.huoli.widget.layout.WaitAniLayout;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.app.dao.SearchCityDatabase;
import com.selvavik.fragment.city.DomesticCityFragment;
import com.selvavik.fragment.city.OnCitySelectedListener;
import com.selvavik.httpdata.SearchCity;
import com.selvavik.utility.CityUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class SelectCityActivity extends BaseActivity implements OnCitySelectedListener {

	/**
	 * 标题
	 */
	public static final String EXTRA_TITLE = Constants.PACKAGE_NAME + ".SelectCityActivity.TITLE";

	/**
	 * 返回时携带的城市数据
	 */
	public static final String EXTRA_CITY = Constants.PACKAGE_NAME + ".SelectCityActivity.INTENT_EXTRA_CITY";

	/**
	 * 城市类型
	 */
	public static final String EXTRA_CITY_TYPE = Constants.PACKAGE_NAME + ".SelectCityActivity.INTENT_EXTRA_CITY_TYPE";

	/**
	 * Set by the last locate attempt; buildCityList uses it to decide whether to add the
	 * location-failed placeholder entry.
	 */
	private boolean locateFailed = false;

	/**
	 * Guards both the placeholder entry in buildCityList and the list reload after a failed locate
	 * in startLocating.
	 */
	private boolean locateEnabled = false;
	/**
	 * Taken from EXTRA_CITY_TYPE; "0" queries all recommended cities, "1" queries by type "0", and
	 * any other value queries by type "1".
	 */
	private String cityType = "";

	private View updateButton;
	private TextView updateClickView;
	private ImageView updateIcon;
	private TextView updateText;
	private Dialog loadingDialog;
	/**
	 * Holds the running locate subscription so cancelLocating can stop it before a new attempt, on
	 * dialog cancel and on destroy.
	 */
	private Disposable locateDisposable;

	private CityUpdateObserver updateObserver = null;
	private CityUtil.UpdateCityObservable updateObservable = null;

	DomesticCityFragment cityFragment;

	/**
	 * Last emitted list; loadCityList copies it as the recent-city input, so each rebuild starts
	 * from the previous result.
	 */
	private Group<SearchCity> recentCities = new Group<>();

	// 消息：0，重新加载城市；1，开始更新；2，更新成功；3，更新失败
	@SuppressLint("HandlerLeak")
	private Handler uiHandler = new Handler() {
		// Posting through this Handler moves observer callbacks, which may arrive on any thread,
		// onto the thread that created the activity before views are touched.
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case 0:
						loadCityList(false);
						break;
					case 1:
						updateButton.setClickable(false);
						updateIcon.setImageResource(R.drawable.hb_update_ing_icon);
						updateIcon.setVisibility(View.VISIBLE);
						updateClickView.setVisibility(View.GONE);
						updateText.setText("正在更新...");
						// Spins the icon about its own centre once per second, forever, until case
						// 2 or 3 clears it.
						RotateAnimation re = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
						re.setRepeatCount(Animation.INFINITE);
						re.setDuration(1000);
						re.setInterpolator(new LinearInterpolator());
						updateIcon.startAnimation(re);
						break;
					case 3:
						// Both outcomes first queue a list reload, so the list is rebuilt from the
						// database as it stands after the update attempt.
						sendEmptyMessage(0);
						updateButton.setClickable(true);
						updateIcon.clearAnimation();
						updateIcon.setImageResource(R.drawable.hb_update_fail_icon);
						updateText.setText("更新失败，点击重试");
						break;
					case 2:
						sendEmptyMessage(0);
						// After success the banner stops taking clicks; it stays visible 1.5 s,
						// then collapses over 500 ms.
						updateButton.setClickable(false);
						updateIcon.clearAnimation();
						updateIcon.setImageResource(R.drawable.hb_update_success_icon);
						updateText.setText("更新完成");
						postDelayed(new Runnable() {
							@Override
							public void run() {
								CollapseAnimation.prepare(getSelfContext(), updateButton);
								CollapseAnimation anim = new CollapseAnimation(updateButton, 500);
								updateButton.startAnimation(anim);
							}
						}, 1500);
						break;
					default:
						break;
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	};

	/**
	 * 订阅城市数据更新
	 */
	private class CityUpdateObserver implements Observer {

		/**
		 * Only maps the observable's state to a Handler message; no view is touched on the
		 * notifying thread.
		 */
		@Override
		public void update(Observable observable, Object data) {
			try {
				CityUtil.UpdateCityObservable observable2 = (CityUtil.UpdateCityObservable) observable;
				switch (observable2.getState()) {
					case UPDATE_START:
						uiHandler.sendEmptyMessage(1);
						break;
					case UPDATE_FAIL:
						uiHandler.sendEmptyMessage(3);
						break;
					// A success is shown, and the list reloaded, only while the banner is visible;
					// a hidden banner stays hidden.
					case UPDATE_SUCCESS:
						// 数据更新成功，刷新进度条
						if (updateButton != null && updateButton.getVisibility() == View.VISIBLE) {
							uiHandler.sendEmptyMessage(2);
						}
						break;
					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelLocating();
		// Removing the observer from the shared observable stops it from holding this activity and
		// posting to a dead UI.
		if (updateObserver != null) {
			updateObservable.deleteObserver(updateObserver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back finishes directly and does not call beforeFinish, unlike the title-bar and
		// back-button click handlers.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 标准返回事件
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 重新绑定左侧返回按钮事件
		LinearLayout backButton = (FlatButton) findViewById(R.id.btn_back);
		// Rebound on every resume so the back button always runs beforeFinish before closing.
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					beforeFinish();
					finish();
				}
			});
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.hb_activity_select_domestic_city;
	}

	private void findViews() {
		// The fragment must already exist in the layout; refreshCityList calls it without a null
		// check.
		cityFragment = (DomesticCityFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_content);

		updateButton = findViewById(R.id.btn_update);
		updateClickView = (TextView) findViewById(R.id.btn_update_click);
		updateIcon = (ImageView) findViewById(R.id.btn_update_icon);
		updateText = (TextView) findViewById(R.id.btn_update_txt);
	}

	private void initLoadingDialog() {
		loadingDialog = new Dialog(this);
		// Back-key cancel and the close icon both end the locate request, so a dismissed dialog
		// leaves no request running.
		loadingDialog.setCancelable(true);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelLocating();
			}
		});

		LayoutInflater inflater = LayoutInflater.from(this);
		View layout_dialog = inflater.inflate(R.layout.hb_dialog_normal_loading, null);
		layout_dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				cancelLocating();
			}
		});
		TextView titleText = (TextView) layout_dialog.findViewById(R.id.message1);

		final WaitAniLayout aniWait = (WaitAniLayout) ViewVisibilityUtil.findView(layout_dialog,
				R.id.aniWait);
		List<Drawable> drawableList = new ArrayList<Drawable>();
		drawableList.add(getResources().getDrawable(R.drawable.hb_plane_blue));
		drawableList.add(getResources().getDrawable(R.drawable.hb_train_blue));
		drawableList.add(getResources().getDrawable(R.drawable.hb_car_blue));
		drawableList.add(getResources().getDrawable(R.drawable.hb_shop_blue));
		drawableList.add(getResources().getDrawable(R.drawable.hb_hotel_blue));
		aniWait.setDrawables(drawableList);

		titleText.setVisibility(View.VISIBLE);
		titleText.setText("正在定位...");
		loadingDialog.setContentView(layout_dialog);
		// A colour value of 0 gives a fully transparent window, so only the inflated layout is
		// seen.
		loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (aniWait != null) {
					aniWait.stopAnimation();
				}
			}
		});
	}

	/**
	 * 初始化标题栏
	 */
	private void initTitleBar() {
		getTitleBar().setTitle("选择城市");
		// 设置标题栏返回按钮
		getTitleBar().setLeftImage(R.drawable.hb_back_btn_black);
		getTitleBar().setTitleColor(R.color.hb_black);
		getTitleBar().setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				beforeFinish();
				finish();
			}
		});
		getTitleBar().setRightImage(R.drawable.hb_black_location);
		getTitleBar().setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLocating(true);
			}
		});
		getTitleBar().setRightTextVisibility(View.GONE);
		getTitleBar().setRightImageVisibility(View.VISIBLE);
		getTitleBar().setRightText(0, "");
		showTitleBar(true);
	}

	private void initUpdateView() {
		// checkUpdate decides if the banner shows at all; when it does, the text and icon match
		// the observable's current state, so reopening the page during an update shows it in
		// progress. Relies on initCityData having assigned updateObservable.
		CityUtil.checkUpdate().observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Boolean>() {
			@Override
			public void onNext(Boolean bool) {
				if (bool) {
					switch (updateObservable.getState()) {
						case UPDATE_READY:
							updateText.setText("有新的机场信息，");
							break;
						case UPDATE_START:
							updateIcon.setImageResource(R.drawable.hb_update_ing_icon);
							updateIcon.setVisibility(View.VISIBLE);
							updateText.setText("正在更新...");
							ViewVisibilityUtil.setGone(updateClickView);
							RotateAnimation re = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
							re.setRepeatCount(Animation.INFINITE);
							re.setDuration(1000);
							re.setInterpolator(new LinearInterpolator());
							updateIcon.startAnimation(re);
							updateButton.setClickable(false);
							break;
						case UPDATE_FAIL:
							updateIcon.setImageResource(R.drawable.hb_update_fail_icon);
							updateText.setText("更新失败，点击重试");
							break;
						default:
							break;
					}
					ViewVisibilityUtil.setVisible(updateButton);
				} else {
					ViewVisibilityUtil.setGone(updateButton);
				}
			}
		});

		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Progress comes back through CityUpdateObserver, not through this click.
				CityUtil.startUpdate();
			}
		});
	}

	@Override
	protected void onInitViews(Bundle savedInstanceState, View contentView) {
		super.onInitViews(savedInstanceState, contentView);

		// Views and the dialog are prepared first, because the initial load may start locating,
		// and its callbacks touch them.
		findViews();
		initLoadingDialog();
		initTitleBar();
		initUpdateView();

		// true asks for one silent locate after the first list is shown.
		loadCityList(true);
	}

	/**
	 * 装载城市数据：当前城市、最近选择城市、初始化默认城市
	 *
	 * @param needLocating 是否需要定位
	 */
	@SuppressLint("CheckResult")
	private void loadCityList(final boolean needLocating) {
		// Any exception while building is only logged and the list built so far is still emitted,
		// so the UI always refreshes with it.
		final List<SearchCity> snapshot = new ArrayList<SearchCity>(recentCities);
		// The copy above is taken on the calling thread, so the IO thread never reads recentCities
		// while the main thread replaces it.
		io.reactivex.Observable.create((ObservableOnSubscribe<Group<SearchCity>>) emitter -> {
			Group<SearchCity> cities = new Group<>();
			try {
				List<CityInfo> currentCityList = buildCityList();
				List<SearchCity> defaultCityList;
				// Example: cityType "1" runs queryCitiesByType("2", "0"); an empty or unknown type
				// runs queryCitiesByType("2", "1").
				if (TextUtils.equals(cityType, "0")) {
					defaultCityList = SearchCityDatabase.getInstance().searchCityDao().queryCities("2");
				} else {
					defaultCityList = SearchCityDatabase.getInstance().searchCityDao().queryCitiesByType("2", TextUtils.equals(cityType, "1") ? "0" : "1");
				}
				List<SearchCity> tempListCity = new ArrayList<SearchCity>();
				if (snapshot.size() > 0) {
					tempListCity.addAll(snapshot);
				}
				// The current city goes first, but is skipped when a recent entry has the same
				// code; e.g. recents [PEK, SHA] and a located PEK give no extra PEK row.
				for (CityInfo cityInfo : currentCityList) {
					if (!isCityInList(tempListCity, cityInfo)) {
						cityInfo.setIsAirport("0");
						cities.add(new SearchCity(cityInfo));
					}
				}

				// Recents follow the current city, minus the first location-failed placeholder
				// only, so a stale failure row is not carried over.
				if (tempListCity.size() > 0) {
					int i = 0;
					int countern = tempListCity.size();
					int clearIndex = -1;
					for (i = 0; i < countern; ++i) {
						SearchCity tempcity = tempListCity.get(i);
						if (tempcity != null) {
							if (tempcity.isLocateFail()) {
								clearIndex = i;
								break;// 定位失败不出现在最近选择列表中
							}
						}
					}
					if (clearIndex > -1) {
						tempListCity.remove(clearIndex);
					}
					cities.addAll(tempListCity);
				}
				// Recommended cities fill in last, skipping codes already present.
				for (SearchCity city : defaultCityList) {
					// 推荐城市过滤掉最近城市中已包含的城市
					if (!containsCity(cities, city)) {
						cities.add(city);
						// Each add that reaches seven entries drops the newest, e.g. six entries
						// plus one recommendation gives seven, and the seventh is removed.
						int count = cities.size();
						if (count == 7) {
							// 最多保留6条
							cities.remove(--count);
						}
					}
				}
			} catch (Exception e) {
				LoggerTool.e(e.getMessage());
			}
			emitter.onNext(cities);
		})
				.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<Group<SearchCity>>() {
					@Override
					public void onNext(Group<SearchCity> cities) {
						// The new list becomes the snapshot for the next rebuild.
						recentCities = cities;
						if (needLocating) {
							// needLocating is true here, so this passes false: the first locate
							// shows no dialog and no failure message.
							startLocating(!needLocating);
						}
						refreshCityList();
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						if (needLocating) {
							startLocating(!needLocating);
						}
						refreshCityList();
					}
				});
	}

	private void refreshCityList() {
		cityFragment.setCityList(recentCities);
	}

	private void startLocating(boolean showLoading) {
		//取消上次定位
		cancelLocating();
		// showLoading picks both the dialog and its text; user-started locates pass true,
		// automatic ones false.
		CityUtil.locate(getSelfContext(), showLoading, showLoading ? "正在定位..." : null)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<String>() {
					@Override
					public void onNext(String s) {
						BroadcastUtil.sendBroadcast((Context) getSelfContext(), "com.selvavik.action.locating.success", (Map) null, (Bundle) null);
						locateFailed = false;
						loadCityList(false);
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						locateFailed = true;
						// A failure rebuilds the list only when the placeholder may be shown; the
						// broadcast goes out either way.
						if (locateEnabled) {
							loadCityList(false);
						}
						BroadcastUtil.sendBroadcast((Context) getSelfContext(), "com.selvavik.action.locating.fail", (Map) null, (Bundle) null);
						// Only a user-started locate reports failure in a snackbar.
						if (showLoading) {
							SnackBarUtil.showMessage(getSelfContext(), "定位失败");
						}
					}

					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						// Stored as soon as the locate subscribes, so it can be cancelled before
						// it emits.
						locateDisposable = d;
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// The dialog is closed here on both success and error.
						if (showLoading && loadingDialog != null) {
							loadingDialog.dismiss();
						}
					}
				});
	}

	private void cancelLocating() {
		if (locateDisposable != null && !locateDisposable.isDisposed()) {
			locateDisposable.dispose();
		}
	}

	private List<CityInfo> buildCityList() {
		List<CityInfo> list = new ArrayList<CityInfo>();

		// 获取用户当前位置所在城市
		Airport airport = LocationCache.getCurrentAirport(AppContext.getContext());
		// First tries an exact lookup by the cached airport code.
		CityInfo cityAddr = airport == null ? null : CityDatabase.getInstance().getCityByCode(airport.getAirportCode());
		if (cityAddr != null) {
			cityAddr.setCurrentCity(true);// 当前所在城市
			list.add(cityAddr);
		} else if (airport != null) {
			// Otherwise scans getCities("1", "1") for the first city whose sanzima equals the
			// airport code; with no cached airport, nothing is added.
			for (CityInfo city : CityDatabase.getInstance().getCities("1", "1")) {
				if (city != null && !TextUtils.isEmpty(city.getSanzima())) {
					if (city.getSanzima().equals(airport.getAirportCode())) {
						city.setCurrentCity(true);// 当前所在城市
						list.add(city);
						break;
					}
				}
			}
		}

		// 定位失败显示
		if (locateEnabled && locateFailed && list.size() == 0) {
			CityInfo dingweishibai = new CityInfo();
			dingweishibai.setName("定位失败");
			dingweishibai.setLocateFail(true);
			list.add(dingweishibai);
		}
		return list;
	}

	private void saveSearchCity(SearchCity city) {
		SearchCityDatabase.getInstance().addCity(city);
	}

	/**
	 * 生成选中城市的返回值Intent
	 */
	public Intent buildResultIntent(SearchCity city) {
		// null yields null, which onCitySelected treats as "stay on the page".
		if (city == null) {
			return null;
		}

		beforeFinish();

		// The launching intent and its extras are reused, so every extra the caller passed comes
		// back with the result.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();

		// Airports use their referred name when it is present; e.g. an airport with referred name
		// "X" gives city "X", aliasname "X" and is_airport "1", while a plain city gives its own
		// name and an empty aliasname.
		bundle.putString("city", city.isAirport() && !TextUtils.isEmpty(city.getAirportReferred())
				? city.getAirportReferred() : city.getName());
		bundle.putString("aliasname", city.isAirport() ? city.getAirportReferred() : "");
		bundle.putString("sim", city.getCode());
		bundle.putString("citysim", city.isCity() ? city.getCode() : "");
		bundle.putString("country_code", city.isCountry() ? city.getCode() : "");
		bundle.putString("region_code", "");
		bundle.putString("is_airport", city.isAirport() ? "1" : "0");

		bundle.putParcelable(EXTRA_CITY, city);
		// The same city also travels whole as a Parcelable under EXTRA_CITY.
		bundle.putInt("changeCity", 0);

		intent.putExtras(bundle);
		return intent;

	}

	/**
	 * 子类可在此方法重写此方法，重写关闭此页面前的逻辑
	 */
	public void beforeFinish() {
	}

	@Override
	protected boolean onPrepare(Bundle pageParam, Bundle savedInstanceState) {
		// Runs before onInitViews, so cityType and the update observer are ready before the first
		// load and the banner state check.
		initCityData();
		return true;
	}

	/**
	 * 初始化加载城市数据
	 */
	private void initCityData() {
		if (getIntent().hasExtra(EXTRA_TITLE)) {
			getIntent().getStringExtra(EXTRA_TITLE);
		}

		if (getIntent().hasExtra(EXTRA_CITY_TYPE)) {
			cityType = getIntent().getStringExtra(EXTRA_CITY_TYPE);
		}

		updateObservable = CityUtil.getUpdateObservable();
		updateObserver = new CityUpdateObserver();
		// Registered once per activity and removed in onDestroy.
		updateObservable.addObserver(updateObserver);
	}

	@Override
	protected boolean hasTitleBar() {
		return false;
	}

	@Override
	protected void onContentReady(View contentView) {
	}

	// 判断城市是否在列表中
	private boolean isCityInList(List<SearchCity> cityList, CityInfo citySource) {
		// Matches a recent entry's code against the city's sanzima; a location-failed source never
		// counts as present.
		boolean result = false;
		try {
			for (SearchCity city : cityList) {
				if (city.getCode().equals(citySource.getSanzima())) {
					try {
						if (!citySource.isLocateFail()) {
							result = true;
						}
					} catch (Exception ee) {
						// If the fail flag cannot be read, the match still counts as present.
						result = true;
					}
					break;
				}
			}
		} catch (Exception e) {
			// Any error in the scan, such as an entry with a null code, counts as not present.
			result = false;
		}

		return result;
	}

	// 判断城市是否在列表中
	private boolean containsCity(List<SearchCity> cityList, SearchCity city) {
		boolean result = false;
		try {
			for (SearchCity item : cityList) {
				// Compared by code only; names and types are ignored.
				if (item.getCode().equals(city.getCode())) {
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}

	@Override
	public void onCitySelected(SearchCity searchCity) {
		// The pick is saved as a recent city before the result intent is built.
		saveSearchCity(searchCity);

		Intent result = buildResultIntent(searchCity);
		if (result == null) {
			return;
		}
		setResult(Activity.RESULT_OK, result);
		finish();
	}
}
