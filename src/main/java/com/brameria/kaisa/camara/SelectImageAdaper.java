/*
 * Binds the PhotoBean list to grid cells and handles taps on them. Position 0 always shows the
 * camera icon with no checkmark; other cells load their file path through BitmapUtils and show a
 * check state from isSelect. A tap checks the selection limit, flips isSelect and the checkmark in
 * place, then reports the position to OnClickImageListener, which in the activity opens the camera
 * for position 0.
 */
package com.brameria.kaisa.camara;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.util.ToastUtils;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;

/**
 * 图片选择的Adaper
 */
public class SelectImageAdaper extends MyBaseAdapter<PhotoBean> {
    private Activity context;
    private LayoutInflater inflater;
    private String mPhotoPath;
    private BitmapUtils bitmapUtils;
    /**
     * Images the caller already holds; the limit is MOST_SELECTED_NUM minus this.
     */
    private int selectCount = 0;
    private OnClickImageListener onClickImageListener;

    public SelectImageAdaper(Context context) {
        super(context);
        // The cast means this adapter can only be built with an Activity context.
        this.context = (Activity) context;
        inflater = LayoutInflater.from(context);
        bitmapUtils = new BitmapUtils(context);
    }

    public void setPhotoPath(String mPhotoPath) {
        this.mPhotoPath = mPhotoPath;
    }

    class ViewHolder {
        ImageView img;
        ImageView iv_is_select;
        RelativeLayout rl_container;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.i_select_image_item, null);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            // Square cells one third of the screen width, e.g. a 1080 px screen gives 360 by 360;
            // the padding is in pixels.
            holder.img.setLayoutParams(new RelativeLayout.LayoutParams(
                    SoftApplication.softApplication.getScreenWidth() / 3,
                    SoftApplication.softApplication.getScreenWidth() / 3));
            holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.img.setPadding(8, 8, 8, 8);
            holder.iv_is_select = (ImageView) convertView
                    .findViewById(R.id.iv_is_select);
            holder.rl_container = (RelativeLayout) convertView
                    .findViewById(R.id.rl_container);
            // The holder is kept in the tag so a recycled view skips the inflate and lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PhotoBean bean = getItemList().get(position);
        if (position == 0) {
            holder.img.setImageResource(R.mipmap.camara);
            holder.iv_is_select.setVisibility(View.GONE);
        } else {
            // Visibility is set again because a recycled view may have been the camera cell, where
            // the checkmark was hidden.
            holder.iv_is_select.setVisibility(View.VISIBLE);
            bitmapUtils.display(holder.img, bean.path);
            if (bean.isSelect) {
                holder.iv_is_select.setImageResource(R.mipmap.check_true);
            } else {
                holder.iv_is_select.setImageResource(R.mipmap.check_false);
            }
        }
        // A final copy lets the listener update this cell's checkmark; a new listener is set on
        // every bind, so it always refers to the current bean and position.
        final ViewHolder holder1 = holder;
        holder.rl_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                {

                    // Only a new selection is limited; deselecting is always allowed. The camera
                    // cell (0) adds a picture, so it is always limited. The limit is
                    // MOST_SELECTED_NUM - selectCount, e.g. 9 - 2 = 7.
                    if (bean.isSelect && position != 0) {
                    } else {
                        // 目前还没有选中
                        if (getSelectImagePaths() >= ActivitySelectImage.MOST_SELECTED_NUM
                                - selectCount) {
                            ToastUtils.showToast(
                                    mContext,
                                    "最多能选择"
                                            + (ActivitySelectImage.MOST_SELECTED_NUM - selectCount)
                                            + "张");
                            return;
                        }
                    }
                    // The model and the checkmark are updated directly, without
                    // notifyDataSetChanged. The camera cell keeps no selection of its own.
                    if (position == 0) {
                    } else if (bean.isSelect) {
                        bean.isSelect = false;
                        holder1.iv_is_select.setImageResource(R.mipmap.check_false);
                    } else {
                        bean.isSelect = true;
                        holder1.iv_is_select
                                .setImageResource(R.mipmap.check_true);
                    }
                    // Fires after the change, so the listener sees the new isSelect; at the limit
                    // the early return skips it, so the camera does not open either.
                    if (onClickImageListener != null) {
                        onClickImageListener.onClickImage(position);
                    }

                }
            }
        });
        return convertView;
    }


    /**
     * 已选择的图片路径列表
     *
     * @return
     */
    private int getSelectImagePaths() {
        // The list only serves counting selected beans that have a path; the camera placeholder's
        // null path keeps it out, e.g. three ticked images give 3.
        ArrayList<String> imgPaths = new ArrayList<String>();

        if (getItemList() != null && getItemList().size() > 0) {
            for (PhotoBean pb : getItemList()) {
                if (pb.isSelect && pb.path != null) {
                    imgPaths.add(pb.path);
                }
            }
        }
        return imgPaths.size();
    }

    public void setOnClickImageListener(OnClickImageListener onClickImageListener) {
        this.onClickImageListener = onClickImageListener;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    /**
     * Implemented by the activity, which gets the tapped grid position.
     */
    public static interface OnClickImageListener{
        void onClickImage(int poistion);
    }

}
