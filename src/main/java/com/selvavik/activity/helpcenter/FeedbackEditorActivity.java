/*
 * Screenshot annotation screen. A background thread decodes the image whose path arrives in the
 * intent and hands it to a DrawableView, where the user draws lines or mosaic, undoes strokes or
 * clears everything. The tool buttons and the view's own mode-change callback both go through
 * selectLineMode and selectMosaicMode, which keeps the two tool icons in sync. Pressing next
 * scales the drawing to 750 pixels wide. It then either saves the result as a PNG and opens
 * HelpFeedbackActivity with the file path, or, in share mode, passes the bitmap to HBShare.
 */
package com.selvavik.activity.helpcenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huoli.common.tool.image.BitmapUtil;
import com.huoli.module.tool.FileUtil;
import com.huoli.widget.DrawableView;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.share.HBShare;
import com.selvavik.share.entry.ImageShare;

import java.io.File;
import java.io.FileOutputStream;

public class FeedbackEditorActivity extends PageIdActivity {
	
	private DrawableView drawView;
	private TextView cancelView;
	private TextView nextView;
	private LinearLayout cleanAllLayout;
	private LinearLayout drawBackLayout;
	private LinearLayout drawLineLayout;
	private LinearLayout mosaicLayout;
	private ImageView drawLineIcon;
	private ImageView mosaicIcon;
    /**
     * Set by readIntentExtras before any view is wired. It decides both where the next step goes
     * and whether the scaled bitmap is recycled.
     */
    private boolean shareMode = false;
	
	
	private void readIntentExtras() {
		// Share mode applies only when the next-step extra equals SHARE exactly. A missing extra
		// or any other value keeps the save-and-feedback path.
		if (getIntent() != null && getIntent().hasExtra("GTFeedbackEditorActivity.INTENT_EXTRA_NEXT_STEP") && TextUtils.equals("SHARE", getIntent().getStringExtra("GTFeedbackEditorActivity.INTENT_EXTRA_NEXT_STEP"))) {
			shareMode = true;
		}
		if (getIntent() != null && getIntent().hasExtra("class_name")) {
			getIntent().getStringExtra("class_name");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hb_feedback_editor_activity, false);
		// Runs before the click listeners are set, so shareMode is fixed before next can be
		// pressed.
		readIntentExtras();
		drawView = (DrawableView)findViewById(R.id.dv_painter);
		cancelView = (TextView)findViewById(R.id.tv_cancel);
		nextView = (TextView)findViewById(R.id.tv_next);
		cleanAllLayout = (LinearLayout)findViewById(R.id.ll_clean_all);
		drawBackLayout = (LinearLayout)findViewById(R.id.ll_draw_back);
		drawLineLayout = (LinearLayout)findViewById(R.id.ll_draw_line);
		mosaicLayout = (LinearLayout)findViewById(R.id.ll_mosaic);
		
		ImageView cleanAllIcon = (ImageView)findViewById(R.id.iv_clean_all);
		ImageView drawBackIcon = (ImageView)findViewById(R.id.iv_draw_back);
		drawLineIcon = (ImageView)findViewById(R.id.iv_draw_line);
		mosaicIcon = (ImageView)findViewById(R.id.iv_mosaic);
		
		cleanAllLayout.setOnClickListener(toolClickListener);
		drawBackLayout.setOnClickListener(toolClickListener);
		drawLineLayout.setOnClickListener(toolClickListener);
		mosaicLayout.setOnClickListener(toolClickListener);
		
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		nextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                Bitmap scaleBitmap = null;
                FileOutputStream fos = null;
                try {
					// getBitmap() is read at click time, so the output includes every stroke drawn
					// so far.
					scaleBitmap = scaleBitmap(drawView.getBitmap());
                    if(!shareMode){
                        // Files go into flight_bitmapcache under the storage path, which is
                        // created on demand. Each name carries the current milliseconds, so
                        // repeated saves do not overwrite each other.
                        String dir = FileUtil.getStoragePath() + "/flight_bitmapcache/";
                        File dirFile = new File(dir);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        String fileName = dir + "hb_sse_" + System.currentTimeMillis()
                                + ".png";

                        fos = new FileOutputStream(fileName);

                        // Quality 100 is passed, but PNG is lossless and ignores that setting.
                        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                        Intent it = new Intent(getSelfContext(), HelpFeedbackActivity.class);
                        // The extra carries the file path, not the bitmap itself.
                        it.putExtra(HelpFeedbackActivity.EXTRA_IMAGE_DATA_KEY, fileName);
                        startActivity(it);
                    }else{
                        HBShare.share(getSelfContext(), new ImageShare(scaleBitmap));
                    }

				} catch (Exception e) {
                    Log.e("FeedbackEditorActivity", "next step failed", e);
                    // In share mode the bitmap has been handed to ImageShare, so it is never
                    // recycled here. In save mode it is recycled on failure and again checked in
                    // finally, where isRecycled prevents a second recycle.
                    if(!shareMode) {
                        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                            scaleBitmap.recycle();
                            scaleBitmap = null;
                        }
                    }
				} finally {
                    if(!shareMode) {
                        if (scaleBitmap != null && !scaleBitmap.isRecycled()) {
                            scaleBitmap.recycle();
                            scaleBitmap = null;
                        }
                    }
                    // The stream is closed last, after any recycle; a failure to close is ignored.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception ex) {
                        }
                    }
				}
            }
		});
		
		// Decoding runs off the main thread. The result goes to drawView only when it is non-null
		// with positive width and height. An IllegalViewStateException from setImage leaves the
		// view without an image.
		final Thread loadThread = new Thread() {
			public void run() {
				final Bitmap bitmap = BitmapUtil.decodeFile(getIntent().getStringExtra("GTFeedbackEditorActivity.INTENT_EXTRA_FILE_PATH"), 1280);
				if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
					try {
						drawView.setImage(bitmap);
					} catch (DrawableView.IllegalViewStateException e) {

					}
				}
				super.run();
			}
		};
		loadThread.start();
		
		// Keeps the icons in step when the DrawableView switches mode on its own; modes other than
		// LINE and MOSAIC change no icon.
		drawView.setmListener(new DrawableView.OnModeChangeListener() {
			@Override
			public void onModeChanged(DrawableView.DrawableView_MODE mode) {
				switch (mode) {
				case LINE:
					selectLineMode();
					break;
				case MOSAIC:
					selectMosaicMode();
					break;
				}
			}
		});
		// Line mode is shown as selected at start.
		selectLineMode();
	}
	
	private void selectLineMode() {
		drawLineIcon.setImageResource(R.drawable.hb_line_black_choose);
		mosaicIcon.setImageResource(R.drawable.hb_mosaic_black_unchoose);
	}
	
	private void selectMosaicMode() {
		drawLineIcon.setImageResource(R.drawable.hb_line_black_unchoose);
		mosaicIcon.setImageResource(R.drawable.hb_mosaic_black_choose);
	}
	
	@Override
	protected void onDestroy() {
		// Releases the view's resources before the activity itself is torn down.
		drawView.release();
		super.onDestroy();
	}
	
	private View.OnClickListener toolClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final DrawableView pv = drawView;
			int id = v.getId();
			if (id == R.id.ll_draw_line) {
				drawView.setMode(DrawableView.DrawableView_MODE.LINE);
				selectLineMode();
			} else if (id == R.id.ll_mosaic) {
				drawView.setMode(DrawableView.DrawableView_MODE.MOSAIC);
				selectMosaicMode();
			} else if (id == R.id.ll_clean_all) {
				// After clearing, the icons return to line mode.
				drawView.clearAll();
				selectLineMode();
			} else if (id == R.id.ll_draw_back) {
				// Undo leaves the icons as they are.
				drawView.drawBack();
			}
		}
	};
	
	/**
	 * Scales proportionally to 750 pixels wide. A null or recycled input comes back unchanged.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) {
			return bitmap;
		}
		
		int srcWidth, srcHeight;
		
		srcWidth = bitmap.getWidth();
		srcHeight = bitmap.getHeight();
		
		// For a 1080x1920 source, scale = 750/1080 ≈ 0.694 and newHeight = (int)(1920 × 0.694) =
		// 1333, so the result is 750x1333.
		float scale = 750.0f / srcWidth;
		
		int newHeight = (int) (srcHeight * scale);
		Bitmap result = null;
		try {
			// RGB_565 has no alpha channel, so transparency is not kept. If allocation throws, for
			// example when newHeight truncates to 0, result stays null and the source bitmap is
			// returned unscaled.
			result = Bitmap.createBitmap(750, newHeight, Bitmap.Config.RGB_565);
		} catch (Throwable t) {
		
		}
		
		if (result == null) {
			return bitmap;
		} else {
			Canvas cas = new Canvas(result);
			Matrix matrix = new Matrix();
			// Using the same factor on both axes keeps the aspect ratio, so the scaled source
			// exactly fills the 750-wide canvas.
			matrix.postScale(scale, scale);
			
			cas.drawBitmap(bitmap, matrix, new Paint());
			return result;
		}
	}
}
