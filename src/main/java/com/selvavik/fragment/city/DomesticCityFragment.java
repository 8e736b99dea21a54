/*
 * Keeps a flat list of DomesticCityItem rows and shows it in an eight-column grid through
 * DomesticCitySectionAdapter. setCityList refills that list: a header and the recent cities the
 * caller gives, then the stored cities with airport text "0", sorted and grouped by the first
 * pinyin letter of their first character. The adapter holds the same list object, so setCityList
 * only refills and notifies. It may run before onCreateView, and the adapter then picks up the
 * filled list when it is built.
 */
package com.selvavik.fragment.city;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.module.core.entity.city.CityInfo;
import com.selvavik.app.dao.SearchCityDatabase;
import com.selvavik.app.entity.DomesticCityItem;
import com.selvavik.httpdata.SearchCity;
import com.selvavik.widget.adapter.DomesticCitySectionAdapter;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The domestic city grid: the current and recent cities first, then every city of the city data
 * under its first pinyin letter. A tap on a city tells the host screen.
 */
public class DomesticCityFragment extends Fragment {
    private RecyclerView listView;
    /**
     * Shared with the adapter, so adapter positions index straight into it.
     */
    private final List<DomesticCityItem> items = new ArrayList<>();
    private DomesticCitySectionAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 8));
        adapter = new DomesticCitySectionAdapter(items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                DomesticCityItem item = items.get(position);
                // Only type-11 city rows act. Headers (10) and letters (12) carry no city, a city
                // marked as a failed location is ignored, and the host must implement
                // OnCitySelectedListener to hear anything.
                if (item.getItemType() == 11 && item.getCity() != null && !item.getCity().isLocateFail()
                        && getActivity() instanceof OnCitySelectedListener) {
                    ((OnCitySelectedListener) getActivity()).onCitySelected(item.getCity());
                }
            }
        });
        listView.setAdapter(adapter);
        return listView;
    }

    public void setCityList(List<SearchCity> recentCities) {
        items.clear();
        // With no recent cities, the header is left out too.
        if (!recentCities.isEmpty()) {
            items.add(new DomesticCityItem(10, "当前/历史", null));
            for (SearchCity city : recentCities) {
                items.add(new DomesticCityItem(11, city.getName(), city));
            }
        }
        // Reads SQLite on the calling thread.
        List<CityInfo> cities = SearchCityDatabase.getInstance().queryCityData("0");
        // The sort is stable, so cities with the same letter keep the code order from
        // queryCityData.
        Collections.sort(cities, new Comparator<CityInfo>() {
            @Override
            public int compare(CityInfo a, CityInfo b) {
                return firstLetter(a.getName()).compareTo(firstLetter(b.getName()));
            }
        });
        String letter = null;
        for (CityInfo info : cities) {
            String first = firstLetter(info.getName());
            // A letter row is added each time the letter changes, and after sorting each letter
            // appears once. Example: 北京, 成都, 大连 give B, 北京, C, 成都, D, 大连.
            if (!first.equals(letter)) {
                letter = first;
                items.add(new DomesticCityItem(12, letter, null));
            }
            items.add(new DomesticCityItem(11, info.getName(), new SearchCity(info)));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static String firstLetter(String name) {
        if (name == null || name.isEmpty()) {
            // Null or empty names group under "#".
            return "#";
        }
        // Only the first character counts. For a character with several readings the first one
        // returned decides, and a character with no pinyin, such as a Latin letter, is used as it
        // is.
        String[] readings = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
        char c = readings != null && readings.length > 0 ? readings[0].charAt(0) : name.charAt(0);
        // Upper-cased so a pinyin "b" and a Latin "b" land in the same group.
        return String.valueOf(Character.toUpperCase(c));
    }
}
