/*
 * Lets the user tick device JPEG images, or add a new camera shot, and returns the chosen file
 * paths. A background thread fills the shared list from MediaStore, newest first, with an empty
 * entry at index 0 for the camera cell, then messages mHandler, which gives the list to the
 * adapter on the main thread. The adapter flips selection in the beans and calls back
 * onClickImage; camera results come back through onActivityResult and SelectImageHelper. The title
 * bar's right button puts the selected paths into the result under "imagePaths" and finishes.
 */
package com.brameria.kaisa.camara;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.util.CommonUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.lidroid.xutils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivitySelectImage extends BaseActivity implements SelectImageAdaper.OnClickImageListener {

	public static final String FROM = "ActivitySelectImage";
	public static final String SELECT_COUNT = "select_count";
	public static final int ONESTEP = 0;
	public static final int TWOSTEP = 1;
	public static final int MOST_SELECTED_NUM = 9;
	/**
	 * Images the caller already holds, read only for TWOSTEP; it lowers the grid limit, e.g. 2
	 * leaves 9 - 2 = 7.
	 */
	public int selectCount = 0;

	private int from = ONESTEP;
	
	private TitleBar mTitleBar;
	private GridView gridView;
	private static SelectImageAdaper mAdapter;
	private ArrayList<String> imgPaths;
	private File mPhotoFile;
	private SelectImageHelper selectImageHelper;
	/**
	 * Filled by the loader thread and then read on the main thread.
	 */
	private List<PhotoBean> list = new ArrayList<PhotoBean>();

	private int imgLength;
	private static final int SCAN_OK = 1;
	
	private GoogleApiClient client;

	View.OnClickListener onClickRightListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			clickRight();
		}
	};
	/**
	 * Built while the activity is constructed on the main thread, so handleMessage runs where the
	 * GridView may be touched; the message's what value is ignored.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (!CommonUtil.isListEmpty(list)) {
				// imgLength includes the camera placeholder.
				imgLength = list.size();
				mAdapter.setItemList(list);
				gridView.setAdapter(mAdapter);
			}
		};
	};

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_select_pic);
		ViewUtils.inject(this);
		bindViews();
	}

	public void bindViews() {
		mTitleBar = (TitleBar) findViewById(R.id.mTitleBar);
		gridView = (GridView) findViewById(R.id.gridView_select_pic);
	}
	
	
	@Override
	public void onClick(View v) {

	}
	
	

	@Override
	public void initView() {
		// With no extras, from stays ONESTEP and selectCount stays 0, giving the full limit of 9.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			from = bundle.getInt(FROM);
			if (from == TWOSTEP) {
				selectCount = bundle.getInt(SELECT_COUNT);
			}
		}
		mTitleBar.setTitle("选择照片");
		mTitleBar.setTitleRight("确定");
		mTitleBar.setBack(true);
		mTitleBar.setOnRightclickListener(onClickRightListener);
		// The adapter must exist before getImagePath starts, because the handler passes the loaded
		// list to mAdapter.
		mAdapter = new SelectImageAdaper(this);
		mAdapter.setSelectCount(selectCount);
		mAdapter.setOnClickImageListener(this);
		selectImageHelper = new SelectImageHelper(this);

		getImagePath();
	}

	private void clickRight() {
		// Rebuilds imgPaths from the selected beans; without it the result would carry stale paths
		// or a null list.
		getSelectImagePaths();
		Intent it = new Intent();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("imagePaths", imgPaths);
		it.putExtras(bundle);
		setResult(Activity.RESULT_OK, it);
		finish();
	}

	/**
	 * 在list中获取到的所有的选中的图片地址
	 * 
	 * @return
	 */
	private int getSelectImagePaths() {
		// imgPaths is reused and rebuilt on each call; the camera placeholder has a null path and
		// is never counted.
		if (imgPaths == null) {
			imgPaths = new ArrayList<String>();
		} else {
			imgPaths.clear();
		}
		if (list != null && list.size() > 0) {
			for (PhotoBean pb : list) {
				if (pb.isSelect && pb.path != null) {
					imgPaths.add(pb.path);
				}
			}
		}
		return imgPaths.size();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		selectImageHelper.doResult(requestCode, resultCode, data, new SelectImageHelper.OnGetPhotoListener() {

			@Override
			public void onGetPhoto(File photoFile) {
				PhotoBean bean = new PhotoBean();
				bean.path = photoFile.getPath();
				bean.isSelect = true;
				bean.isPhoto = true;
				// Index 1 puts the new shot right after the camera cell, ahead of gallery images,
				// already selected.
				list.add(1, bean);
				mAdapter.setItemList(list);
				mAdapter.notifyDataSetChanged();
				reSetImgSize();
			}
		});
	}

	@Override
	public void onClickImage(int poistion) {
		// Position 0 is the camera cell; the shot comes back through onActivityResult.
		if (poistion == 0) {
			selectImageHelper.doTakePhotoWithoutCrop();
		} else {
			PhotoBean pb = list.get(poistion);
			if (pb.isSelect) {

			} else {
				// The adapter calls this after it has already checked the limit and changed the
				// bean's isSelect.
				if (getSelectImagePaths() >= MOST_SELECTED_NUM - selectCount) {
					showToast("最多能选择" + (MOST_SELECTED_NUM - selectCount) + "张");
					return;
				}
			}
			reSetImgSize();
		}
	}

	@Override
	public void onNetChanged(boolean oldStatus, boolean newStatus) {

	}

	/**
	 * 检索所有的图片地址
	 * 
	 */
	private void getImagePath() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				ActivitySelectImage.getImagePath(mHandler, list, ActivitySelectImage.this);
			}
		}).start();
	}

	private void reSetImgSize() {
		int allimgSize = 0;
		if (!CommonUtil.isListEmpty(list)) {
			for (PhotoBean pb : list) {
				if (pb.isSelect) {
					allimgSize++;
				}
			}
		}
		if (mPhotoFile != null) {
			allimgSize++;
		}
	}

	/**
	 * 获取本机的图片路径的核心代码
	 * 
	 */
	public static void getImagePath(Handler mHandler, List<PhotoBean> list, Context context) {
		// Clearing first makes a repeat call rebuild the list instead of appending to it.
		list.clear();
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver mContentResolver = context.getContentResolver();
		// 只查询jpg的图片
		Cursor mCursor = mContentResolver.query(mImageUri, new String[] { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE },
				MediaStore.Images.Media.MIME_TYPE + "=?", new String[] { "image/jpeg" },
				MediaStore.Images.Media.DATE_MODIFIED + " desc");

		// A null cursor means the query failed; the toast is posted to the handler's main thread,
		// and no message is sent, so the grid gets no adapter.
		if (mCursor == null) {

			final Context appContext = context.getApplicationContext();
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(appContext, "相册中没有图片可供选择!", Toast.LENGTH_SHORT).show();
				}
			});
		} else if (mCursor != null) {
			while (mCursor.moveToNext()) {
				PhotoBean pb = new PhotoBean();
				pb.path = mCursor.getString(mCursor.getColumnIndex("_data"));
				list.add(pb);
			}
			// Added last at index 0, this empty bean becomes the camera cell.
			list.add(0, new PhotoBean());
			mCursor.close();
			// Sent only after the list is complete, so the main thread sees the finished list.
			mHandler.sendEmptyMessage(0);
		}
	}
}
