/*
 * Fills each list row with an image and a caption from a HotRecommendedBean and sizes the row's
 * frame to the screen width. getView inflates a row only when no recycled view is passed in. It
 * binds that row's views once through ViewHolder and keeps the holder as the view's tag, so later
 * calls with a recycled view skip the lookups.
 */
package com.brameria.kaisa.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.util.DensityUtil;
import com.brameria.kaisa.ui.home.bean.HotRecommendedBean;
import com.squareup.picasso.Picasso;

public class HotRecommendedAdapter extends MyBaseAdapter<HotRecommendedBean> {

    public HotRecommendedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_lv_hot_homefm, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotRecommendedBean itemBean = getItem(position);
        ViewGroup.LayoutParams lp = holder.fl.getLayoutParams();
        lp.width = DensityUtil.getWidth(mContext);
        // The height is five ninths of the width: a width of 1080 gives 1080 * 5 / 9 = 600.
        // Multiplying before dividing means integer truncation happens only once, at the end.
        lp.height = DensityUtil.getWidth(mContext) * 5 / 9;
        holder.fl.setLayoutParams(lp);
        // drawable is an int resource id, so Picasso loads it with its load(int) overload.
        Picasso.with(mContext).load(itemBean.drawable).into(holder.img);
        holder.tv.setText(itemBean.text);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.img_hot_recommended)
        ImageView img;
        @BindView(R.id.tv_hot_recommended)
        TextView tv;
        @BindView(R.id.fl_hot_recommended)
        FrameLayout fl;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
