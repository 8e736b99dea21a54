/*
 * Builds the settings screen. setContentLayout inflates the layout and binds the views, and
 * initView then fills in the stored default city, the title bar, the row labels, the cache size
 * and the version text. Each clickable row routes through the single onClick switch to a
 * navigation, the cache-clearing dialog or the logout dialog. Picking a default city starts the
 * picker for a result; onActivityResult then writes the chosen city to the label and to
 * SharedPrefHelper and posts a "defCity" event on EventBus. bindViews must have run before
 * initView or any handler, because all of them use the view fields it assigns.
 */
package com.brameria.kaisa.ui.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.eventbus.MessageEvent;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.DataClearUtils;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.login.activity.LoginActivity;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.CommentProblemActivity;
import com.brameria.kaisa.widget.CustomDialog;
import com.brameria.kaisa.widget.MySettingView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseActivity {


	private MySettingView s_myAccount;
	private MySettingView s_about;
	private RelativeLayout s_clear;
	private RelativeLayout s_update;
	private TextView clear_tv;
	private Button s_quit;
	private TextView version_tv;
	private TitleBar mTitleBar;
	private MySettingView comment_problem;
	private RelativeLayout default_city;
	private TextView city_tv;
	/**
	 * Request code passed to the city picker; onActivityResult matches it to know the returned
	 * Intent carries a picked city.
	 */
	public static final int CODE_SELETE_DEFAULT_CITY=123;
	/**
	 * 绑定相关id
	 */
	private void bindViews() {
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);

		s_myAccount = (MySettingView) findViewById(R.id.s_myAccount);
		s_about = (MySettingView) findViewById(R.id.s_about);
		s_clear = (RelativeLayout) findViewById(R.id.s_clear);
		s_update = (RelativeLayout) findViewById(R.id.s_update);
		clear_tv = (TextView) findViewById(R.id.clear_tv);
		comment_problem = (MySettingView) findViewById(R.id.comment_problem);
		default_city = (RelativeLayout) findViewById(R.id.default_city);
		s_quit = (Button) findViewById(R.id.s_quit);
		version_tv = (TextView) findViewById(R.id.version_tv);
		city_tv = (TextView) findViewById(R.id.city_tv);


		// The activity is the one listener for all seven views, and onClick tells them apart by
		// view id, so a new row needs both a listener here and a case in that switch.
		s_myAccount.setOnClickListener(this);
		s_about.setOnClickListener(this);
		s_clear.setOnClickListener(this);
		s_update.setOnClickListener(this);
		s_quit.setOnClickListener(this);
		comment_problem.setOnClickListener(this);//意见与反馈
		default_city.setOnClickListener(this);//默认城市
	}

	/**
	 * 绑定内容视图
	 */
	@Override
	public void setContentLayout() {
		setContentView(R.layout.s_setting);
		bindViews();
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		// Reads the city saved by an earlier pick, so the label shows its name before the user
		// opens the picker.
		City defCity = SharedPrefHelper.getInstance().getDefCity();
		city_tv.setText(defCity.getDictname());
		mTitleBar.setTitle(R.string.setting);
		mTitleBar.setBack(true);
		// The same right arrow and black text colour are applied to all three setting rows.
		comment_problem.setResInit(R.string.problem,-1, -1,R.mipmap.arrow_right,R.color.tv_black);
		s_myAccount.setResInit(R.string.myAccount,-1,-1, R.mipmap.arrow_right,R.color.tv_black);
		s_about.setResInit(R.string.about,-1,-1, R.mipmap.arrow_right,R.color.tv_black);


		// This needs clear_tv, so it depends on bindViews having run; clearCache calls it again
		// later to refresh the figure.
		setCacheSize();

		version_tv.setText("当前版本" + softApplication.getAppVersionName());
	}

	/**
	 * 初始化缓存大小
	 */
	private void setCacheSize() {
		String cacheSize;
		// Any exception while measuring the cache is printed and swallowed, which leaves clear_tv
		// with whatever text it had before.
		try {
			cacheSize = DataClearUtils.getAllCacheSize(this);
			clear_tv.setText(cacheSize);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 查看帮助
	 */
	public void turnToMyAccountActivity() {
		UIManager.turnToAct(this, HelpActivity.class);
	}

	/**
	 * 关于我们
	 */
	public void turnToAboutUsActivity() {
		UIManager.turnToAct(this, AboutusActivity.class);
	}

	/**
	 * 选择默认城市
	 */
	public void turnToFeedBackActivity(){
		// Started for a result with CODE_SELETE_DEFAULT_CITY, so the picked city comes back
		// through onActivityResult rather than being read here.
		UIManager.turnToActForresult(this,CityPickerActivity.class,CODE_SELETE_DEFAULT_CITY);
	}

	/**
	 * 清理缓存
	 */
	public void clearCache() {
		final CustomDialog.Builder builder = new CustomDialog.Builder(SettingActivity.this);
		builder.setTitle("是否清理缓存数据");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

				// The progress dialog stays up for the one-second delay posted below.
				showProgressDialog("正在清理,请稍后");

				DataClearUtils.cleanApplicationData(SettingActivity.this, "");

				// The Handler is created on the UI thread, so one second after
				// cleanApplicationData returns, the runnable runs there, hides the progress dialog
				// and re-reads the size into clear_tv.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						dismissProgressDialog();
						setCacheSize();
					}
				}, 1000);

				// The confirmation dialog closes at once while the delayed refresh is still
				// pending.
				builder.dismiss();

			}
		}).setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

				builder.dismiss();

			}
		});
		CustomDialog dialog = builder.create();
		dialog.show();

	}

	/**
	 * 版本更新
	 */
	public void turnToVersionUpdate() {
		UIManager.turnToAct(this, VersionUpdateActivity.class);
	}

	/**
	 * 退出登录后跳转到登录页面
	 */

	public void doQuit() {
		// The application-level quit runs before the login screen is opened. The stored account
		// is cleared, so the next start asks to log in again.
		SharedPrefHelper.getInstance().clearLogin();
		softApplication.quit();

		UIManager.turnToAct(this, LoginActivity.class);

	}

	@Override
	public void onNetChanged(boolean isOldNetAvailable, boolean isCurrentNetAvailable) {

	}

	@Override
	public void onClick(View v) {
		// Any id not listed here falls through with no action.
		switch (v.getId()) {
			case R.id.default_city:
				//默认城市
				turnToFeedBackActivity();
				break;
			case R.id.s_clear:
				clearCache();
				break;
			case R.id.comment_problem:
				//意见与反馈
				UIManager.turnToAct(this, CommentProblemActivity.class);
				break;
			case R.id.s_myAccount:
				//帮助与反馈
				turnToMyAccountActivity();
				break;
			case R.id.s_about:
				turnToAboutUsActivity();
				break;
			case R.id.s_update:
				turnToVersionUpdate();
				break;
			case R.id.s_quit:

				showQuitDialog();

				break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker, or one that returns no Intent, leaves the label, the stored city and
		// the subscribers untouched.
		if (resultCode == RESULT_OK) {
			if (null != data) {
				switch (requestCode) {
					case CODE_SELETE_DEFAULT_CITY:
						// The picker must put the City as a Serializable under the key
						// "picked_city" for this read to find it.
						City city = (City) data.getSerializableExtra(
								"picked_city");
						// The order is label, then storage, then event, so subscribers that read
						// SharedPrefHelper when "defCity" arrives already see the new city.
						city_tv.setText(city.getDictname());
						//把默认城市放到sp中
						SharedPrefHelper.getInstance().setDefCity(city);
						//同时应该告诉主界面更换city发送消息
						EventBus.getDefault().post(new MessageEvent("defCity"));
						break;
				}
			}

		}
	}

	/**
	 * Asks for confirmation before logging out. Only the positive button reaches doQuit, after
	 * closing the dialog; the negative button just closes it.
	 */
	private void showQuitDialog() {
		// 创建退出对话框
		final CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("确定要退出当前用户?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				builder.dismiss();
				doQuit();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				builder.dismiss();
			}
		});
		builder.create().show();
	}

}
