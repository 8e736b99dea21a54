/*
 * Loads the air-ticket city list once, fills in missing pinyin, sorts all cities by pinyin and
 * shows them under letter headers. Each edit of the search box refilters the sorted list, and a
 * tap returns the city as the picked_city extra with RESULT_OK and closes the screen. The full
 * list lives in allCities and the adapter only ever holds a filtered copy in the same order, so
 * positions in tap events refer to that copy.
 */
package com.brameria.kaisa.ui.city.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.adapter.MyBaseAdapter;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.ClearEditText;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.city.model.CityResponse;
import com.brameria.kaisa.ui.city.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 城市选择：按拼音首字母分组，可按名称、拼音或三字码搜索，选中的城市以 picked_city 返回
 */
public class CityPickerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ClearEditText etSearch;
    private CityAdapter cityAdapter;
    /**
     * Master list, sorted by pinyin after each successful load; filter always hands the adapter a
     * new list, never this one.
     */
    private final List<City> allCities = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_city_picker);
    }

    @Override
    public void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_city_picker);
        // 机票查询选的是出发或到达城市，首页和设置里选的是默认城市
        titleBar.setTitle("airTicket".equals(getIntent().getStringExtra("args_type_city"))
                ? getString(R.string.select_city) : "选择默认城市");
        titleBar.setBack(true);
        etSearch = (ClearEditText) findViewById(R.id.et_search_city_picker);
        ListView lvCity = (ListView) findViewById(R.id.lv_city_picker);
        cityAdapter = new CityAdapter();
        lvCity.setAdapter(cityAdapter);
        lvCity.setOnItemClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        // The request starts last, after the search box and adapter exist, because the success
        // path reads both.
        doGetCityRequest();
    }

    private void doGetCityRequest() {
        // With no network only a toast is shown and the list stays empty; nothing here retries.
        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
            return;
        }
        showProgressDialog();
        Request request = RequestMaker.getInstance().getAirTicketCityRequest("", "");
        getNetWorkDate(request, new SubBaseParser<>(CityResponse.class), new OnCompleteListener<CityResponse>(this) {
            @Override
            public void onSuccessed(CityResponse result, String resultString) {
                dismissProgressDialog();
                allCities.clear();
                if (result.getCityList() != null) {
                    for (City city : result.getCityList()) {
                        // Cities sent without pinyin get it computed from the name, since sorting,
                        // searching and letter headers all read pinyin.
                        if (city.getPinyin() == null) {
                            city.setPinyin(PinyinUtils.toPinYin(city.getDictname()));
                        }
                        allCities.add(city);
                    }
                }
                Collections.sort(allCities, new Comparator<City>() {
                    @Override
                    public int compare(City a, City b) {
                        // Needs a pinyin on every city; a null one here throws.
                        return a.getPinyin().compareTo(b.getPinyin());
                    }
                });
                // Reapplies whatever was typed during loading, so the shown list matches the
                // search box.
                filter(etSearch.getText().toString().trim());
            }

            @Override
            public void onPostFail() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 名称、拼音或三字码以关键字开头的城市
     */
    private void filter(String keyword) {
        // Only pinyin and the code are compared in lower case; the name is matched against the
        // keyword as typed. Typing "AB" gives key "ab", which matches a code "ABC", but a name
        // only if it starts with "AB".
        String key = keyword.toLowerCase(Locale.ROOT);
        List<City> list = new ArrayList<>();
        for (City city : allCities) {
            // An empty keyword keeps every city; the code is null-checked, but name and pinyin are
            // not.
            if (key.isEmpty() || city.getDictname().startsWith(keyword) || city.getPinyin().startsWith(key)
                    || (city.getDictcode() != null && city.getDictcode().toLowerCase(Locale.ROOT).startsWith(key))) {
                list.add(city);
            }
        }
        cityAdapter.setItemList(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // City is Serializable, which lets it go into the result Intent as an extra.
        intent.putExtra("picked_city", cityAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onNetChanged(boolean isNetConnect, boolean isNetAvailable) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 每组第一个城市上方显示字母
     */
    private class CityAdapter extends MyBaseAdapter<City> {

        CityAdapter() {
            super(CityPickerActivity.this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_city_picker, null);
            }
            City city = getItem(position);
            String letter = PinyinUtils.getFirstLetter(city.getPinyin());
            TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter_city_picker);
            tvLetter.setText(letter);
            // The letter shows on the first row and wherever it differs from the row above; this
            // works only because the list is sorted by pinyin, so equal letters sit together.
            tvLetter.setVisibility(position == 0
                    || !letter.equals(PinyinUtils.getFirstLetter(getItem(position - 1).getPinyin()))
                    ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_name_city_picker)).setText(city.getDictname());
            return convertView;
        }
    }
}
