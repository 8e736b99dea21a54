/*
 * Shows a web page in a layout with its own title view and close button, with a transparent web
 * view background and a fade transition when it closes.
 */
package com.selvavik.activity.ticket;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.selvavik.jrpc.AbstractNativeWebViewActivity;

public class NoteLinkAcyivity extends AbstractNativeWebViewActivity {

    @Override
    public TextView getTitleView() {
        return (TextView) findViewById(R.id.tv_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colour 0 is fully transparent, which lets the layout behind the web view show through.
        getWebView().setBackgroundColor(0);

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called after finish() so the fade animations replace the default exit
                // transition.
                overridePendingTransition(R.anim.hb_fade_visible, R.anim.hb_fade_attention);
            }
        });
    }

    @Override
    public int getContentViewResource() {
        return R.layout.hb_notelink_layout;
    }
}
