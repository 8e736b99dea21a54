/*
 * Covers the hotel flow from the search form through the list with its sort and price filters,
 * then details, introduction, map and the hotel city picker, with zhangwei logged in before every
 * test. search builds the booking form, picks a star position and follows the query click into the
 * list. hotels reads the list's adapter back as HotelListInfo rows, so every list assertion is
 * made on what the adapter holds at that moment. TODAY and IN_TWO_DAYS give a two night stay and
 * are shared with HotelOrderTest, whose form helper is also used here to reach the private trip
 * reservation form.
 */
package com.brameria.kaisa;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.ui.hotel.activity.HotelBookingActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelCityPickerActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelIntroduceActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelListActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelLocationActivity;
import com.brameria.kaisa.ui.hotel.bean.HotelCityInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelDetailInfo;
import com.brameria.kaisa.ui.hotel.bean.HotelListInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hotel search form, city picker, list, details, introduction and map.
 */
public class HotelTest extends AppTestBase {

    /**
     * Both dates are computed once, when the class loads, as DateUtil strings; IN_TWO_DAYS is
     * parsed back from TODAY, moved two days on and formatted again.
     */
    static final String TODAY = DateUtil.getCurrentDate();
    static final String IN_TWO_DAYS = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(TODAY), 2));

    @Before
    public void login() throws Exception {
        loginAs("zhangwei", "123456");
    }

    /** The hotel list as the booking form opens it, for the given star position. */
    static HotelListActivity search(int star) throws Exception {
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class).setup().get();
        ((Spinner) form.findViewById(R.id.sp_star_hotel_booking)).setSelection(star);
        form.findViewById(R.id.btn_query_hotel_booking).performClick();
        final HotelListActivity list = next(form, HotelListActivity.class);
        // The list view and its first rows appear only after loading, so both are awaited before
        // the list is returned.
        waitFor(() -> list.findViewById(R.id.xlist_hotellist) != null && hotels(list).size() > 0);
        return list;
    }

    static List<HotelListInfo> hotels(HotelListActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.xlist_hotellist)).getAdapter();
        List<HotelListInfo> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The type check skips non-hotel rows such as the 加载更多 footer, so counts and indexes
            // cover hotels only.
            if (adapter.getItem(i) instanceof HotelListInfo) {
                list.add((HotelListInfo) adapter.getItem(i));
            }
        }
        return list;
    }

    private static List<String> names(HotelListActivity activity) {
        List<String> names = new ArrayList<>();
        for (HotelListInfo h : hotels(activity)) {
            names.add(h.getHotelname());
        }
        return names;
    }

    @Test
    public void searchingACityListsItsHotelsAndLoadMoreAppendsPageTwo() throws Exception {
        final HotelListActivity list = search(0);
        assertEquals("[北京国贸大酒店, 北京金融街商务酒店, 北京望京快捷酒店]", names(list).toString());
        // the list's last row is its "加载更多" footer
        ListView lv = (ListView) list.findViewById(R.id.xlist_hotellist);
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick();
        // Page two adds exactly one hotel, so the count goes from 3 to 4 and the new hotel is
        // last.
        waitFor(() -> hotels(list).size() == 4);
        assertEquals("北京首都机场酒店", hotels(list).get(3).getHotelname());
    }

    @Test
    public void sortingByPriceOrByDistanceOrdersTheHotels() throws Exception {
        HotelListActivity list = search(0);
        list.findViewById(R.id.tv_hotellist_district).performClick();
        // radioButton1 sorts by prepaid lowest price, ascending, without a reload; the prices are
        // compared as numbers, not as strings.
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton1).performClick();
        List<HotelListInfo> sorted = hotels(list);
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(Double.parseDouble(sorted.get(i - 1).getPrepaidlowestPrice()) <= Double.parseDouble(sorted.get(i).getPrepaidlowestPrice()));
        }
        assertEquals("北京望京快捷酒店", sorted.get(0).getHotelname());

        // the form sends no position: distances are measured from the city's centre
        list.findViewById(R.id.tv_hotellist_district).performClick();
        // radioButton3 sorts by distance, ascending, and 金融街 is the hotel nearest the city centre.
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton3).performClick();
        sorted = hotels(list);
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(Double.parseDouble(sorted.get(i - 1).getDistances()) <= Double.parseDouble(sorted.get(i).getDistances()));
        }
        assertEquals("北京金融街商务酒店", sorted.get(0).getHotelname());
    }

    @Test
    public void aPriceBandWithNoHotelLeavesTheListAndItsStateAsTheyWere() throws Exception {
        final HotelListActivity list = search(0);
        final List<String> before = names(list);
        for (int band : new int[]{0, 1}) { // 不限 (every hotel), then ¥150以下 (none)
            list.findViewById(R.id.tv_hotellist_pricestar).performClick();
            android.app.Dialog filter = ShadowDialog.getLatestDialog();
            android.widget.GridView prices = (android.widget.GridView) filter.findViewById(R.id.sgv_price);
            // Each band cell is built through the adapter and clicked, then the filter is
            // submitted.
            prices.getAdapter().getView(band, null, prices).findViewById(R.id.tv_hotellevel_item).performClick();
            filter.findViewById(R.id.btn_hotellevel_submit).performClick();
        }
        // The empty band is refused with a toast instead of clearing the list, so the names still
        // match the unfiltered result.
        assertEquals("没有符合条件的", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(before, names(list));

        ListView lv = (ListView) list.findViewById(R.id.xlist_hotellist);
        // Position 1 holds the first hotel because the list puts one row ahead of its hotels, and
        // the started details intent carries that hotel's name.
        lv.performItemClick(null, 1, 1);
        assertEquals(before.get(0), shadowOf(list).getNextStartedActivity().getStringExtra("hotelname"));
        // A refresh reloads the list, and the same names come back in the same order.
        list.onRefresh();
        waitFor(() -> names(list).equals(before));
    }

    @Test
    public void theBookingFormSendsTheTravelTypeCodesTheOrderReadsAndRefusesASameDayStay() throws Exception {
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class).setup().get();
        TextView checkin = (TextView) form.findViewById(R.id.tv_checkin_hotel_booking);
        String shown = checkin.getText().toString();
        checkin.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult calendar = shadowOf(form).getNextStartedActivityForResult();
        // Check-in and check-out on the same day are rejected with a toast, and the date already
        // shown stays as it was.
        shadowOf(form).receiveResult(calendar.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("date_round_trip", IN_TWO_DAYS + "," + IN_TWO_DAYS));
        assertEquals("入店和离店日期不能是同一天", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(shown, checkin.getText().toString());

        form.findViewById(R.id.btn_query_hotel_booking).performClick();
        // A business trip is the default and sends travelType "0".
        assertEquals("0", shadowOf(form).getNextStartedActivity().getStringExtra("travelType"));
        ((android.widget.RadioButton) form.findViewById(R.id.rb_private_hotel_booking)).setChecked(true);
        form.findViewById(R.id.btn_query_hotel_booking).performClick();
        // The private trip code is taken from what the form sends rather than written here, then
        // passed on so the reservation title reads 填写订单-因私.
        String privateTrip = shadowOf(form).getNextStartedActivity().getStringExtra("travelType");
        com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity reserve = HotelOrderTest.form(privateTrip);
        assertEquals("填写订单-因私", ((com.brameria.kaisa.framework.widget.TitleBar) reserve.findViewById(R.id.tb_hotelreserve)).getTitle());
        reserve.findViewById(R.id.sv_reseverhotel_statement).performClick();
        // The statement click opens a popup window, which is found through the application's
        // shadow.
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aStarFilterNarrowsTheHotels() throws Exception {
        HotelListActivity list = search(4);
        // Only these two hotels carry the four-star rating.
        assertEquals("[北京金融街商务酒店, 北京首都机场酒店]", names(list).toString());
        for (HotelListInfo h : hotels(list)) {
            assertEquals("四星级", h.getStar());
        }
    }

    private static Intent detailsIntent() {
        // Uses the same hotel and dates as HotelOrderTest.form, but with the business travel type.
        return new Intent().putExtra("city", "北京").putExtra("hotelname", "北京国贸大酒店").putExtra("hotelId", "H101")
                .putExtra("travelType", "0").putExtra("dateStart", TODAY).putExtra("dateEnd", IN_TWO_DAYS);
    }

    @Test
    public void detailsShowTheRoomsWithPricesForTheDates() throws Exception {
        final HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, detailsIntent()).setup().get();
        final ExpandableListView rooms = (ExpandableListView) details.findViewById(R.id.elv_rooms_hotelsDetails);
        // The room types arrive after setup, and two groups are expected for these dates.
        waitFor(() -> rooms.getExpandableListAdapter() != null && rooms.getExpandableListAdapter().getGroupCount() == 2);
        HotelDetailInfo first = (HotelDetailInfo) rooms.getExpandableListAdapter().getGroup(0);
        assertEquals("豪华大床房", first.getRoomname());
        // 880 is the lowest price of the first room type, which offers two rate plans.
        assertEquals("880", first.getLowestPrice());
        assertEquals(2, first.getProducts().size());
        assertEquals("五星级", ((TextView) details.findViewById(R.id.tv_hoteldetail_ranking)).getText().toString());
    }

    @Test
    public void theIntroductionAndTheMapShowTheHotelsData() throws Exception {
        Intent intent = new Intent().putExtra("hotelId", "H101").putExtra("hotelname", "北京国贸大酒店")
                .putExtra("address", "朝阳区建国门外大街1号").putExtra("phone", "010-65052277").putExtra("lat", "39.909").putExtra("lon", "116.460");
        final HotelIntroduceActivity intro = Robolectric.buildActivity(HotelIntroduceActivity.class, intent).setup().get();
        final TextView text = (TextView) intro.findViewById(R.id.tv_availpolicy);
        waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString().contains("2010年开业"));

        HotelLocationActivity map = Robolectric.buildActivity(HotelLocationActivity.class, intent).setup().get();
        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        assertTrue(find(mapView, "北京国贸大酒店") != null);
        // The longitude extra "116.460" appears as "116.46", so the map shows the coordinates as
        // numbers rather than as the text that was sent.
        assertTrue(find(mapView, "39.909,116.46") != null);
    }

    @Test
    public void theCityPickerSearchNarrowsTheListAndReturnsThePick() throws Exception {
        HotelCityPickerActivity picker = Robolectric.buildActivity(HotelCityPickerActivity.class).setup().get();
        final ListView domestic = (ListView) picker.findViewById(R.id.vp_hotel_city).findViewById(R.id.lv_hotel_city);
        // Five domestic cities load first; typing "sh" narrows them to two.
        waitFor(() -> domestic.getAdapter().getCount() == 5);
        ((TextView) picker.findViewById(R.id.et_search)).setText("sh");
        waitFor(() -> domestic.getAdapter().getCount() == 2);
        // The second remaining row is 深圳; picking it returns it as a HotelCityInfo under
        // "hotel_city" and closes the picker.
        domestic.performItemClick(null, 1, 1);
        HotelCityInfo city = (HotelCityInfo) shadowOf(picker).getResultIntent().getSerializableExtra("hotel_city");
        assertEquals("深圳", city.getCityname());
        assertTrue(picker.isFinishing());
    }
}
