/*
 * Shows the guest names of one room while an order is filled in, followed by an extra "+入住人" row.
 * Tapping that row starts PassengerActivity for a result. Tapping a name starts
 * EditPassengerActivity for that guest, and a long press toggles a delete button that removes the
 * guest. The names come from namelist at index prentposition and the guests' RzrBean data from
 * rooninfolist at the same index, with the two lists kept aligned by position. Both launches cast
 * context to HotelReserveActivity, which receives the results.
 */
package com.brameria.kaisa.ui.hotel.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.hotel.bean.OtherServicesBean;
import com.brameria.kaisa.ui.hotel.bean.RoomInfoBean;
import com.brameria.kaisa.ui.hotel.bean.RzrBean;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.activity.EditPassengerActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;

import java.util.List;

/**
 * 填写订单入住人
 */

public class HotelRZRAdapter extends BaseAdapter {
    private Context context;
    /**
     * The inner list of namelist for the current room, held by reference, so removals here change
     * namelist too.
     */
    private List<String> list;
    private RzrCallBack rzrCallBack;
    private List<List<String>> namelist;
    private int prentposition;
    /**
     * The rzrList of the entry at prentposition must match list index by index: deletion removes
     * the same position from both, and editing reads the RzrBean at the row's position.
     */
    private List<RoomInfoBean> rooninfolist;
    private List<RzrBean> rzrListed;

    public HotelRZRAdapter(Context context, List<List<String>> namelist, int prentposition, List<RoomInfoBean> rooninfolist) {
        this.context = context;
        this.namelist = namelist;
        this.prentposition = prentposition;
        this.rooninfolist = rooninfolist;
        // namelist must have an entry at prentposition, otherwise get throws
        // IndexOutOfBoundsException.
        list = namelist.get(prentposition);
    }

    /**
     * Switches to another room's names; the "+入住人" label is shown by the extra row only.
     */
    public void setDate(List<List<String>> namelist, int prentposition) {
        // Only the room changes; rooninfolist stays as given to the constructor, so the new index
        // must be valid there too. notifyDataSetChanged must be called afterwards for the list to
        // redraw.
        this.namelist = namelist;
        this.prentposition = prentposition;
        list = namelist.get(prentposition);
    }

    @Override
    public int getCount() {
        // One row more than there are names. For example, two names give three rows: 0 and 1 are
        // names and 2 is the add row.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hotelreserve_rzr, null);
            holder.iv_rzr_delete = (TextView) convertView.findViewById(R.id.iv_rzr_delete);
            holder.tv_rzr_name = (TextView) convertView.findViewById(R.id.tv_rzr_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind because a recycled row may still show the delete button from an
        // earlier long press.
        holder.iv_rzr_delete.setVisibility(View.GONE);
        LogUtil.log("--***********--list----" + list);
        // The last row is the add button. It opens passenger selection with request code
        // ADD_CHECKIN_PEOPLE and the room index.
        if (position == list.size()) {
            holder.tv_rzr_name.setText("+入住人");
            // Clears any long-click listener a recycled name row left behind, so a long press on
            // the add row never shows delete.
            holder.tv_rzr_name.setOnLongClickListener(null);
            holder.tv_rzr_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle rzrbundle = new Bundle();
                    rzrbundle.putBoolean("rzr", true);
                    rzrbundle.putString("nPosition", "" + prentposition);
                    // 选择入住人的请求码
                    UIManager.turnToActForresult((HotelReserveActivity) context,
                            PassengerActivity.class, HotelReserveActivity.ADD_CHECKIN_PEOPLE, rzrbundle);
                }
            });
        } else {
            holder.tv_rzr_name.setText(list.get(position));
            final ViewHolder rzrHolder = holder;
            holder.tv_rzr_name.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    LogUtil.log("--rzr-222---position--" + position);
                    // A long press shows and arms a hidden delete button, or hides a visible one.
                    // Returning true consumes the press so no click follows it.
                    int visibility = rzrHolder.iv_rzr_delete.getVisibility();
                    if (visibility == View.GONE) {
                        rzrHolder.iv_rzr_delete.setVisibility(View.VISIBLE);
                        rzrHolder.iv_rzr_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtil.log("--rzr----position--" + position);
                                // The index captured at bind time is removed from both lists
                                // before the refresh rebinds every row. For example, deleting row
                                // 0 of three names moves the second name to row 0.
                                list.remove(position);
                                rooninfolist.get(prentposition).rzrList.remove(position);
                                rzrHolder.iv_rzr_delete.setVisibility(View.GONE);
                                notifyDataSetChanged();

                            }
                        });
                    } else {
                        rzrHolder.iv_rzr_delete.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            //点击进行编辑入住人
            holder.tv_rzr_name.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    //获取入住人信息
                    RzrBean rzrBean = rooninfolist.get(prentposition).rzrList.get(position);

                    args.putSerializable("editrzr", rzrBean);
                    args.putString("rzrType", "1");
                    args.putString("nPosition", "" + prentposition);
                    // Room and guest indices go as strings under nPosition and cPosition; request
                    // code ADD_EDIT_RZR marks an edit.
                    args.putString("cPosition", "" + position);
                    // 编辑入住人的请求码
                    UIManager.turnToActForresult((HotelReserveActivity) context, EditPassengerActivity.class, HotelReserveActivity.ADD_EDIT_RZR, args);
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        TextView iv_rzr_delete;
        TextView tv_rzr_name;
    }

    public void setOtherServiceCallback(RzrCallBack rzrCallBack) {
        this.rzrCallBack = rzrCallBack;
    }


    public interface RzrCallBack {
        void onCommit(List<OtherServicesBean> checkbox, int rPosition);
    }

}
