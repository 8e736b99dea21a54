/*
 * Renders a string label as a tappable chip that toggles between an unselected look (gray round
 * background, #666666 text) and a selected look (blue round background, white text). A click
 * restyles from the current state, flips the flag and only then calls the optional item listener,
 * so the listener reads the new state through isSelected. setSelected(String) can only switch the
 * chip on, and resetState is the way to switch it off without a click.
 */
package com.selvavik.control.pay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huoli.common.tool.DisplayUtil;
import com.brameria.kaisa.R;

public class SelectableTagView extends TextView {
    /**
     * Label text; it is shown, returned by getTag and compared against in setSelected.
     */
    private String value;

    private boolean selected = false;
    private OnClickListener itemClickListener;

    public SelectableTagView(Context context, String tag) {
        super(context);
        this.value = tag;
        LinearLayout.LayoutParams tagViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setGravity(Gravity.CENTER);
        this.setText(this.value);
        this.setTextColor(Color.parseColor("#666666"));
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        this.setLayoutParams(tagViewParams);
        this.setPadding(DisplayUtil.dipToPx(getContext(), 20), DisplayUtil.dipToPx(getContext(), 8),
                DisplayUtil.dipToPx(getContext(), 20), DisplayUtil.dipToPx(getContext(), 8));
        // The style is chosen from the state before the flip: with selected false the chip turns
        // blue with white text, then selected becomes true.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected){
                    SelectableTagView.this.setTextColor(Color.parseColor("#666666"));
                    SelectableTagView.this.setBackgroundResource(R.drawable.hb_gray_round_bg);
                } else {
                    SelectableTagView.this.setBackgroundResource(R.drawable.hb_blue_round_bg);
                    SelectableTagView.this.setTextColor(Color.WHITE);
                }
                selected = !selected;
                if (SelectableTagView.this.itemClickListener != null){
                    itemClickListener.onClick(SelectableTagView.this);
                }
            }
        });
        setBackgroundResource(R.drawable.hb_gray_round_bg);
    }

    /**
     * Answers from this class's own flag, not from the View selected state.
     */
    @Override
    public boolean isSelected(){
        return selected;
    }

    public void setOnItemClickListener(OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Comparison uses TextUtils.equals, so a null tag matches only a null label; a non-matching
     * tag leaves the chip unchanged, so other chips must be cleared with resetState.
     */
    public void setSelected(String tag){
        if (TextUtils.equals(tag, value)){
            setBackgroundResource(R.drawable.hb_blue_round_bg);
            setTextColor(Color.WHITE);
            selected = true;
        }
    }

    /**
     * Returns the label rather than any object stored through View.setTag.
     */
    @Override
    public String getTag(){
        return this.value;
    }

    /**
     * Does not call the item listener.
     */
    public void resetState(){
        this.selected = false;
        this.setTextColor(Color.parseColor("#666666"));
        this.setBackgroundResource(R.drawable.hb_gray_round_bg);
    }
}
