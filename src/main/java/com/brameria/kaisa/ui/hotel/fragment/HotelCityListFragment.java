/*
 * Shows the hotel cities of one kind and returns the tapped one to the host activity. initView
 * loads the list for getCityType() from the server, sorts it with HotelCityInfo's own ordering and
 * keeps it in allCities. filter() then copies the matching entries into the adapter, both after
 * the load and whenever a search broadcast carries this tab's getSearchKey(). Tapping a row puts
 * the city and the city type into the result Intent and finishes the host, which
 * HotelBookingActivity reads as hotel_city and countryType.
 */
package com.brameria.kaisa.ui.hotel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseFragment;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.ui.hotel.bean.HotelCityInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelCityResponse;
import com.brameria.kaisa.ui.hotel.receiver.CommonReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 酒店城市列表（国内、国际共用）：按拼音排序，响应选择页搜索框的广播，选中的城市以 hotel_city 返回
 */
public abstract class HotelCityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Full sorted list from the last load; filter always starts from it, so clearing the keyword
     * brings every city back.
     */
    private final List<HotelCityInfo> allCities = new ArrayList<>();
    private CityAdapter adapter;

    /**
     * 城市类型，"1" 国内，"2" 国际
     */
    protected abstract String getCityType();

    /**
     * 选择页搜索广播里这个标签的键
     */
    protected abstract String getSearchKey();

    @Override
    public int setContentLayout(Bundle savedInstanceState) {
        return R.layout.fragment_hotel_city;
    }

    @Override
    public void initView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.lv_hotel_city);
        adapter = new CityAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        CommonReceiver.getInstance().registerMyReceiver(getActivity());
        CommonReceiver.getInstance().setIReceiverListener(new CommonReceiver.IReceiverListener() {
            @Override
            public void doAfterReceived(Intent intent) {
                Bundle bundle = intent.getBundleExtra(CommonReceiver.BUNDLE);
                // Broadcasts without this tab's key belong to the other tab or to something else,
                // so they leave this list alone.
                if (bundle == null || !bundle.containsKey(getSearchKey())) {
                    return;
                }
                // A key value of "1" means search by the sent keyword; any other value resets to
                // the full list.
                filter("1".equals(bundle.getString(getSearchKey())) ? bundle.getString("keyword") : "");
            }
        }, CommonReceiver.BIDDING);
        Request request = RequestMaker.getInstance().getHotelCityRequest(getCityType());
        getNetWorkDate(request, new SubBaseParser<>(HotelCityResponse.class), new OnCompleteListener<HotelCityResponse>(getActivity()) {
            @Override
            public void onSuccessed(HotelCityResponse result, String resultString) {
                // Cleared first so that a repeated load replaces the list instead of appending
                // duplicates.
                allCities.clear();
                if (result.getCityInfo() != null) {
                    allCities.addAll(result.getCityInfo());
                    Collections.sort(allCities);
                }
                filter("");
            }
        });
    }

    private void filter(String keyword) {
        // Only the pinyin and code tests use the lower-cased key; the name test uses the keyword
        // as typed. With keyword "BJ" the key is "bj", so a city coded "BJS" matches. Pinyin
        // matches only if it is stored in lower case, since it is not lower-cased here.
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        List<HotelCityInfo> list = new ArrayList<>();
        for (HotelCityInfo city : allCities) {
            // An empty key passes every city, and the check short-circuits, so a null keyword
            // never reaches startsWith.
            if (key.isEmpty() || city.getCityname().startsWith(keyword) || city.getPinyin().startsWith(key)
                    || city.getCitycode().toLowerCase(Locale.ROOT).startsWith(key)) {
                list.add(city);
            }
        }
        adapter.setItemList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The item comes from the filtered adapter list, so the position matches the row the user
        // sees.
        intent.putExtra("hotel_city", adapter.getItem(position));
        intent.putExtra("countryType", getCityType());
        getActivity().setResult(android.app.Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onNetChanged(boolean isConnected, boolean isWifi) {
    }

    private class CityAdapter extends MyBaseAdapter<HotelCityInfo> {

        CityAdapter() {
            super(getActivity());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_city_picker, null);
            }
            HotelCityInfo city = getItem(position);
            String letter = city.getPinyin().substring(0, 1).toUpperCase(Locale.ROOT);
            TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter_city_picker);
            tvLetter.setText(letter);
            // Shows the letter header only on the first row or where the previous city's pinyin
            // starts with another letter: for beijing, baoding, chengdu the rows show B, nothing,
            // C.
            tvLetter.setVisibility(position == 0 || !getItem(position - 1).getPinyin().toUpperCase(Locale.ROOT)
                    .startsWith(letter) ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_name_city_picker)).setText(city.getCityname());
            return convertView;
        }
    }
}
