package com.selvavik.hb.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The QR scanner, in its plainest form: the camera is the device's, so the screen only says what
 * to scan for the page it was opened for.
 */
public class ScanQRCodeActivity extends Activity {
    private static final String EXTRA_TARGET = "target_page";

    public static void start(Context context, String targetPage) {
        context.startActivity(new Intent(context, ScanQRCodeActivity.class).putExtra(EXTRA_TARGET, targetPage));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("将二维码放入框内即可扫描（" + getIntent().getStringExtra(EXTRA_TARGET) + "）");
        setContentView(text);
    }
}
