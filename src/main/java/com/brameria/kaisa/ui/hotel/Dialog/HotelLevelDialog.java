/*
 * Lets the user pick a price range and a hotel level from two grids, and reports both through a
 * two-string callback when submit is pressed. The constructor stores the incoming selections
 * before init, because init hands them to each HotelLevelAdapter as its starting choice. Each
 * adapter then writes later picks back into needprice or needlevel through a one-string callback.
 * Submit passes the current pair on and dismisses, so closing with back or an outside touch
 * reports nothing.
 */
package com.brameria.kaisa.ui.hotel.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_1;
import com.brameria.kaisa.ui.hotel.Callback.ContentCallBack_2;
import com.brameria.kaisa.ui.hotel.adapter.HotelLevelAdapter;
import com.brameria.kaisa.widget.ShowGridView;

/**
 * 价格弹出窗口
 */
public class HotelLevelDialog extends Dialog implements View.OnClickListener {
    private String[] price = new String[]{"不限", "¥150以下", "¥150-300", "¥301-450", "¥451-600", "¥601-1000", "¥1000以上"};
    private String[] level = new String[]{"不限", "快捷连锁", "二星级以下/经济", "三星/舒适", "四星/高档", "五星/豪华"};

    private ContentCallBack_2 callBack;
    private View view;
    private ShowGridView gv_price;
    private ShowGridView gv_level;
    private Button submit;
    private HotelLevelAdapter adapter_price;
    private HotelLevelAdapter adapter_level;

    /**
     * These hold the current selections. They start as the constructor's values, which may be
     * null, and the adapters' callbacks overwrite them.
     */
    private String needprice;
    private String needlevel;

    // 渲染布局
    public HotelLevelDialog(Context context, ContentCallBack_2 cBack, String needprice,
                            String needlevel) {
        super(context, R.style.dialog_style);
        this.needprice = needprice;
        this.needlevel = needlevel;
        this.callBack = cBack;
        view = View.inflate(context, R.layout.dialog_hotellevel, null);
        init(view);
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void init(View view) {
        gv_price = (ShowGridView) view.findViewById(R.id.sgv_price);
        gv_level = (ShowGridView) view.findViewById(R.id.sgv_level);
        submit = (Button) view.findViewById(R.id.btn_hotellevel_submit);
        LogUtil.log("--------------needprice------------------" + needprice);
        LogUtil.log("--------------needlevel------------------" + needlevel);
        // The anonymous callbacks write to the dialog's own fields. The submitted value is
        // therefore the last one an adapter reported, or the constructor's value if the user
        // picked nothing.
        adapter_price = new HotelLevelAdapter(getContext(), price, needprice, new ContentCallBack_1() {
            @Override
            public void onCommit(String object) {
                needprice = object;
            }
        });
        gv_price.setAdapter(adapter_price);
        adapter_level = new HotelLevelAdapter(getContext(), level, needlevel, new ContentCallBack_1() {
            @Override
            public void onCommit(String object) {
                needlevel = object;
            }
        });
        gv_level.setAdapter(adapter_level);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hotellevel_submit:
                // Values go out in price-then-level order, filling the object and type parameters
                // of onCommit.
                callBack.onCommit(needprice, needlevel);
                this.dismiss();
                break;
            default:
                break;
        }

    }


    class itemLisener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            needprice = String.valueOf(position);
            needlevel = String.valueOf(position);
        }
    }
}
