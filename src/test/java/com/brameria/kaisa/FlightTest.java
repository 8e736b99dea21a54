/*
 * Tests flight search, the flight list with its sorting, filtering and day change, cabin products
 * and rule text, and supplies listIntent, list and rows, which FlightOrderTest also uses. list
 * builds the list screen and waits until its next-day button is enabled, the sign that the
 * server's answer is in. rows copies FlightAdapter's private airTickets list by reflection.
 * clickRow lays out the RecyclerView so a view holder exists to click, and filter drives the
 * screening popup. Sort taps within 500 ms of the previous one are ignored, so the tests sleep 600
 * ms before sorting.
 */
package com.brameria.kaisa;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brameria.kaisa.framework.util.DateUtil;
import com.brameria.kaisa.ui.airticket.activity.AirlineDetailsActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightListActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightProductsActivity;
import com.brameria.kaisa.ui.airticket.activity.FlightQueryActivity;
import com.brameria.kaisa.ui.airticket.adapter.FlightAdapter;
import com.brameria.kaisa.ui.city.model.City;
import com.obreno.entity.AirTicket;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flight search, flight list (sort, filter, days), cabins and rules.
 */
public class FlightTest extends AppTestBase {

    /**
     * Computed once when the class loads and shared by every intent the tests build.
     */
    private static final String TOMORROW = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(DateUtil.getCurrentDate()), 1));

    /**
     * Cities are built with an empty middle field; the return date is two days after TOMORROW.
     * Trip types used here are 1 for one-way, 2 for round trip and 3 for multi-trip.
     */
    static Intent listIntent(String org, String orgName, String det, String detName, int tripType) {
        return new Intent().putExtra("args_travel_type", 0)
                .putExtra("args_orgcity", new City(orgName, "", org))
                .putExtra("args_detcity", new City(detName, "", det))
                .putExtra("args_date", TOMORROW)
                .putExtra("args_return_date", DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(TOMORROW), 2)))
                .putExtra("args_trip_type", tripType);
    }

    static FlightListActivity list(Intent intent) throws Exception {
        final FlightListActivity list = Robolectric.buildActivity(FlightListActivity.class, intent).setup().get();
        // The next-day button is enabled only once loading has finished; nothing is read from the
        // list before then.
        waitFor(() -> list.findViewById(R.id.tv_affterOneDay_air_list).isEnabled());
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<AirTicket> rows(FlightListActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.lv_air_ticket);
        try {
            java.lang.reflect.Field field = FlightAdapter.class.getDeclaredField("airTickets");
            field.setAccessible(true);
            // Copying gives a snapshot, so a later sort or filter cannot change a list the test
            // already holds; any reflection failure fails the test.
            return new ArrayList<>((List<AirTicket>) field.get(rv.getAdapter()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clickRow(FlightListActivity list, int position) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.lv_air_ticket);
        // Without a measure and layout pass the RecyclerView has created no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void oneWaySearchListsTheRoutesFlightsWithTheLowestPrice() throws Exception {
        FlightQueryActivity query = Robolectric.buildActivity(FlightQueryActivity.class).setup().get();
        // Lets the query screen finish posting its defaults before the search is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        query.findViewById(R.id.tv_immediately_query_airbook).performClick();
        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(TOMORROW, intent.getStringExtra("args_date"));
        FlightListActivity list = list(intent);
        List<AirTicket> rows = rows(list);
        // Four flights, all from PEK to SHA and all departing tomorrow.
        assertEquals(4, rows.size());
        for (AirTicket t : rows) {
            assertEquals("PEK", t.getOrgcity());
            assertEquals("SHA", t.getDetcity());
            assertTrue(t.getStartdateStr().startsWith(TOMORROW));
        }
        assertEquals("\u00a5740.0", ((TextView) list.findViewById(R.id.tv_minprice_air_list)).getText().toString());
    }

    @Test
    public void multiTripSearchSendsBothLegs() throws Exception {
        FlightQueryActivity query = Robolectric.buildActivity(FlightQueryActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) query.findViewById(R.id.vp_airticket_booking);
        // Page 2 of the pager holds the multi-trip form; FragmentPagerAdapter tags its fragments
        // "android:switcher:<pager id>:<position>", which is how it is found below.
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.app.Fragment multi = query.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":2");
        multi.getView().findViewById(R.id.tv_immediately_query_airbook).performClick();
        Intent intent = shadowOf(query).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("args_trip_type", 0));
        // The second leg runs SHA→PEK, back over the first leg's route.
        assertEquals("SHA", ((City) intent.getSerializableExtra("args_orgcity2")).getDictcode());
        assertEquals("PEK", ((City) intent.getSerializableExtra("args_detcity2")).getDictcode());
        FlightListActivity leg1 = list(intent);
        assertEquals("第一程: 北京→上海", ((com.brameria.kaisa.framework.widget.TitleBar) leg1.findViewById(R.id.tb_air_ticket)).getTitle());
    }

    @Test
    public void nextDayChangesTheQuery() throws Exception {
        FlightListActivity list = list(listIntent("PEK", "北京", "SHA", "上海", 1));
        list.findViewById(R.id.tv_affterOneDay_air_list).performClick();
        final FlightListActivity l = list;
        final String dayAfter = DateUtil.getCalendar(DateUtil.getAfterDay(DateUtil.setCalendar(TOMORROW), 1));
        // Waits for the reload to finish, checked by the first row now departing the day after
        // tomorrow.
        waitFor(() -> !rows(l).isEmpty() && rows(l).get(0).getStartdateStr().startsWith(dayAfter));
        assertEquals(dayAfter, ((TextView) list.findViewById(R.id.tv_date_air_list)).getText().toString());
    }

    @Test
    public void sortsAndAirlineFilterReorderAndNarrowTheListEachFlightOnce() throws Exception {
        FlightListActivity list = list(listIntent("PEK", "北京", "SHA", "上海", 1));
        Thread.sleep(600); // an earlier test's last sort tap may be under 500 ms ago
        list.findViewById(R.id.img_priceOrderBy_airticket_bottom).performClick();
        List<AirTicket> sorted = rows(list);
        // Sorting only reorders rows: there are still four, in ascending price, and HU7605 comes
        // first.
        assertEquals(4, sorted.size());
        for (int i = 1; i < sorted.size(); i++) {
            assertTrue(sorted.get(i - 1).getPrice() <= sorted.get(i).getPrice());
        }
        assertEquals("HU7605", sorted.get(0).getAirline());
        Thread.sleep(600); // a tap within 500 ms of the last is ignored
        list.findViewById(R.id.img_timeOrderBy_airticket_bottom).performClick();
        List<AirTicket> byTime = rows(list);
        assertEquals(4, byTime.size());
        for (int i = 1; i < byTime.size(); i++) {
            assertTrue(byTime.get(i - 1).getStartTimeStamp() <= byTime.get(i).getStartTimeStamp());
        }

        // Tab 0 is the airline tab; the set and the list size both being two shows that each CA
        // flight is listed once.
        filter(list, 0, "CA-");
        java.util.Set<String> flights = new java.util.TreeSet<>();
        for (AirTicket t : rows(list)) {
            assertEquals("CA", t.getAirCompany());
            flights.add(t.getAirline());
        }
        assertEquals("[CA1501, CA1858]", flights.toString());
        assertEquals(2, rows(list).size());
    }

    /** Opens the filter, taps the tab's rows with these labels (不限 clears the tab), then 完成. */
    private static void filter(FlightListActivity list, int tab, String... labels) {
        // The main looper is run after opening the popup and after choosing a tab, so that the
        // right-hand list is filled before rows are tapped.
        list.findViewById(R.id.img_screen_airticket_bottom).performClick();
        PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ListView) pop.getContentView().findViewById(R.id.lv_left_pop_screen)).performItemClick(null, tab, tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView right = (ListView) pop.getContentView().findViewById(R.id.lv_right_pop_screen);
        for (String label : labels) {
            for (int i = 0; i < right.getAdapter().getCount(); i++) {
                // Every row whose text contains the label is tapped, so a label matching several
                // rows selects all of them.
                if (right.getAdapter().getItem(i).toString().contains(label)) {
                    right.performItemClick(null, i, i);
                }
            }
        }
        pop.getContentView().findViewById(R.id.tv_complete_pop_screen).performClick();
    }

    private static String shown(FlightListActivity list) {
        List<String> shown = new ArrayList<>();
        for (AirTicket t : rows(list)) {
            // Each row is rendered as "flight cabin price", so a cabin filter and its fare can be
            // checked together.
            shown.add(t.getAirline() + " " + t.getCangweiDesc() + " " + t.getPrice());
        }
        return shown.toString();
    }

    @Test
    public void aCabinFilterListsEachFlightSellingItOnceAtItsLowestFareInThatCabin() throws Exception {
        FlightListActivity list = list(listIntent("SHA", "上海", "PEK", "北京", 1));
        filter(list, 2, "头等舱");
        // Tab 2 filters by cabin: two flights sell first class, each shown at its own lowest fare.
        assertEquals("[CA1502 头等舱 4960.0, HU7606 头等舱 4960.0]", shown(list));
        filter(list, 2, "不限", "经济舱");
        // 不限 clears the first-class choice before economy is picked; three flights, each listed
        // once at its lowest economy fare.
        assertEquals("[CA1502 经济舱 870.0, MU5101 经济舱 990.0, HU7606 经济舱 810.0]", shown(list));
        Thread.sleep(600); // an earlier test's last sort tap may be under 500 ms ago
        list.findViewById(R.id.img_timeOrderBy_airticket_bottom).performClick();
        // Sorting by time reorders the filtered rows without adding any; sorting by price then
        // gives 810, 870, 990.
        assertEquals("[HU7606 经济舱 810.0, MU5101 经济舱 990.0, CA1502 经济舱 870.0]", shown(list));
        Thread.sleep(600); // a tap within 500 ms of the last is ignored
        list.findViewById(R.id.img_priceOrderBy_airticket_bottom).performClick();
        assertEquals("[HU7606 经济舱 810.0, CA1502 经济舱 870.0, MU5101 经济舱 990.0]", shown(list));
        filter(list, 0, "东方航空");
        filter(list, 2, "不限", "头等舱");
        // Neither first-class flight above is an MU flight, so the 东方航空 airline filter combined
        // with first class leaves nothing.
        assertEquals("[]", shown(list));
    }

    @Test
    public void roundTripReachesLegTwoWithTheGoFlightKept() throws Exception {
        FlightListActivity leg1 = list(listIntent("PEK", "北京", "SHA", "上海", 2));
        AirTicket go = rows(leg1).get(0);
        // Row 0 opens the product screen, and booking its first cabin leads to the list for the
        // return leg.
        clickRow(leg1, 0);
        FlightProductsActivity products = next(leg1, FlightProductsActivity.class);
        ListView cabins = (ListView) products.findViewById(R.id.lv_product_air_ticket);
        View book = cabins.getAdapter().getView(0, null, cabins).findViewById(R.id.tv_book_product);
        book.performClick();
        Intent intent = shadowOf(products).getNextStartedActivity();
        // The intent for leg two counts two trips and carries the outbound flight; every return
        // flight departs from SHA.
        assertEquals(2, intent.getIntExtra("args_trip_count", 0));
        assertEquals(go.getAirline(), ((AirTicket) intent.getSerializableExtra("args_obj_airticket")).getAirline());
        FlightListActivity leg2 = list(intent);
        List<AirTicket> back = rows(leg2);
        assertTrue(!back.isEmpty());
        for (AirTicket t : back) {
            assertEquals("SHA", t.getOrgcity());
        }
    }

    @Test
    public void aFlightsCabinsAreListed() throws Exception {
        FlightListActivity list = list(listIntent("PEK", "北京", "SHA", "上海", 1));
        clickRow(list, 0);
        FlightProductsActivity products = next(list, FlightProductsActivity.class);
        ListView cabins = (ListView) products.findViewById(R.id.lv_product_air_ticket);
        // The first PEK→SHA flight offers four cabins.
        assertEquals(4, cabins.getAdapter().getCount());
    }

    @Test
    public void theRuleTextShows() throws Exception {
        // The rule screen is opened straight from its own extras; no flight list is needed.
        Intent intent = new Intent().putExtra("CANGWEI", "Y").putExtra("AIRCOMPANY", "CA").putExtra("STARTDATE", TOMORROW);
        final AirlineDetailsActivity details = Robolectric.buildActivity(AirlineDetailsActivity.class, intent).setup().get();
        final TextView rule = (TextView) details.findViewById(R.id.tv_ariline_details1);
        waitFor(() -> rule.getText().length() > 0);
        assertTrue(rule.getText().toString().startsWith("签转条件"));
    }

    @Test
    public void aRouteWithNoFlightsShowsAnEmptyList() throws Exception {
        FlightListActivity list = list(listIntent("SZX", "深圳", "CTU", "成都", 1));
        // A route with no flights gives an empty list and an empty minimum price.
        assertEquals(0, rows(list).size());
        assertEquals("", ((TextView) list.findViewById(R.id.tv_minprice_air_list)).getText().toString());
    }
}
