/*
 * readExtras fills the fields, and initViews uses resultCode to choose between checking with the
 * server at once and showing the failure. startVerifying and showError switch the screen between
 * its waiting and failed states around requestVerify. A server code of 1 ends the screen, while
 * any other answer leaves it open for another attempt.
 */
package com.selvavik.activity.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hb.module.core.entity.Entity;
import com.hb.module.core.util.Constants;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.BaseActivity;
import com.selvavik.activity.base.RequestCallback;
import com.selvavik.httpdata.FaceVerify;
import com.selvavik.network.ApiClient;

import java.util.ArrayList;

/**
 * Shows the outcome of liveness detection. On a passing detection it submits the face data to the
 * server and returns its result (JSON text, as the card screen returns its own) to the caller.
 */
public class LivenessResultActivity extends BaseActivity {


    public static final String EXTRA_RESULT_CODE = Constants.PREFIX + ".LivenessResultActivity.INTENT_EXTRA_RESULT_CODE";
    public static final String EXTRA_IMAGE = Constants.PREFIX + ".LivenessResultActivity.INTENT_EXTRA_IMAGE";
    public static final String EXTRA_RESULT_DELTA = Constants.PREFIX + ".LivenessResultActivity.INTENT_EXTRA_RESULT_DELTA";
    public static final String EXTRA_VERIFY_RESULT = Constants.PREFIX + ".LivenessResultActivity.INTENT_EXTRA_VERIFY_RESULT";
    String idName;
    String idNumber;
    String businessNumber;
    String faceDelta;
    private TextView resultTextView;
    private ImageView resultImageView;
    private TextView submitButton;
    private ProgressBar progressBar;
    /**
     * String resource ID of the detection outcome. It is compared with R.string.verify_success and
     * the timeout ID, and getString shows it as the message.
     */
    int resultCode = -1;
    /**
     * Paths from EXTRA_IMAGE. They stay null when the extra is absent and are passed straight to
     * the verify call.
     */
    private ArrayList<String> imagePaths = null;
    /**
     * True only when detection passed. It decides whether the bottom button repeats the server
     * check or closes the screen.
     */
    private boolean verifySuccess = false;

    private void requestVerify() {
        startMultipleRequest(new RequestCallback<Entity<FaceVerify>>() {
            @Override
            public void onStart() {
            }

            @Override
            public Entity<FaceVerify> doInBackground() {
                return ApiClient.verifyFace(faceDelta, businessNumber, imagePaths);
            }

            @Override
            public void onSuccess(Entity<FaceVerify> entity) {
                if (entity == null) {
                    showError("校验失败");
                    return;
                }
                if (entity.getCode() == 1) {
                    Intent intent = new Intent();
                    // Returns the data's JSON info under EXTRA_VERIFY_RESULT, or a null extra when
                    // the response carries no data.
                    intent.putExtra(EXTRA_VERIFY_RESULT, entity.getData() == null ? null : entity.getData().getJsonInfo());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // A null entity and any code other than 1 both end in showError, which offers
                    // a resubmit.
                    showError(entity.getDesc());
                }
            }
        }, null);
    }

    /**
     * Hides the button and icon and shows the progress bar before the request starts. showError
     * reverses each of these changes.
     */
    private void startVerifying() {
        resultTextView.setText("正在核验...");
        submitButton.setVisibility(View.GONE);
        resultImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requestVerify();

    }

    private void showError(String message) {
        resultTextView.setText(message);
        submitButton.setVisibility(View.VISIBLE);
        resultImageView.setImageResource(R.drawable.hb_face_error);
        resultImageView.setVisibility(View.VISIBLE);
        submitButton.setText("重新提交");
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.hb_face_result_activity;
    }

    @Override
    protected boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // After a passing detection the button is shown by showError as a resubmit and
                // repeats the check. After a failed detection it only finishes without setResult,
                // so the caller receives RESULT_CANCELED.
                if (verifySuccess) {
                    startVerifying();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean readExtras(Bundle extras, Bundle savedValues) {

        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME)) {
            idName = extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME);
            LoggerTool.d("idname : " + idName);
        } else {
            return false;
        }
        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER)) {
            idNumber = extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER);
            LoggerTool.d("idnumber : " + idNumber);
        } else {
            return false;
        }
        if (extras.containsKey(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER)) {
            businessNumber = extras.getString(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER);
            LoggerTool.d("businessnumber : " + businessNumber);

        } else {
            return false;
        }

        if (extras.containsKey(LivenessResultActivity.EXTRA_RESULT_CODE)) {
            resultCode = extras.getInt(LivenessResultActivity.EXTRA_RESULT_CODE);
        } else {
            return false;
        }

        if (extras.containsKey(LivenessResultActivity.EXTRA_IMAGE)) {
            imagePaths = (ArrayList<String>) extras.getSerializable(LivenessResultActivity.EXTRA_IMAGE);
        }
        if (extras.containsKey(LivenessResultActivity.EXTRA_RESULT_DELTA)) {
            faceDelta = extras.getString(LivenessResultActivity.EXTRA_RESULT_DELTA);
            LoggerTool.d("mFaceDelta : " + faceDelta);
        }
        return true;
    }

    @Override
    protected void initViews(Bundle savedValues, View contentView) {
        super.initViews(savedValues, contentView);
        getTitleBar().setTitle("身份信息核验");
        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        resultTextView = (TextView) findViewById(R.id.tv_result);
        resultImageView = (ImageView) findViewById(R.id.iv_result);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_result);
        // A success code starts the server check with no tap. Otherwise the timeout code gets its
        // own icon, every other code gets the generic error icon, and the code's string becomes
        // the message.
        if (resultCode == R.string.verify_success) {
            verifySuccess = true;
            startVerifying();
        } else {
            verifySuccess = false;
            if (resultCode == R.string.liveness_detection_failed_timeout) {
                resultImageView.setImageResource(R.drawable.hb_face_timeout);
            } else {
                resultImageView.setImageResource(R.drawable.hb_face_error);
            }
            resultTextView.setText(getString(resultCode));
            submitButton.setText("重新刷脸");
        }

    }
}
