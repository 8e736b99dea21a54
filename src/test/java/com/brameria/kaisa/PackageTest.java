/*
 * Drives the flight-and-hotel package screens under Robolectric against the inherited test server.
 * search opens the list from the query form's defaults and keeps the list's controller in
 * listController, so a later step can deliver an intent to that same list. orderForm opens the
 * order form from a list, adds 张伟 through pickZhangWei, optionally feeds back an auditor, then
 * presses submit. Started screens are never launched, so each helper builds the next activity from
 * the intent the previous one tried to start and hands results back by hand. Bookings are checked
 * with server.bookedPackages and refusals with the latest toast.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.brameria.kaisa.ui.airlineandhotel.activity.AirlineAndHotelActivity;
import com.brameria.kaisa.ui.airlineandhotel.activity.AirlineAndHotelListActivity;
import com.brameria.kaisa.ui.airlineandhotel.activity.ChangeFlightActivity;
import com.brameria.kaisa.ui.airlineandhotel.activity.FillAirlineAndHotelOrderActivity;
import com.brameria.kaisa.ui.airticket.activity.AuditorActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flight + hotel package: search, flight change, order form.
 */
public class PackageTest extends AppTestBase {

    /**
     * Set by every search call, so it points at the list of the current test; changingTheGoFlight
     * uses it to deliver the change screen's intent to the list that is already shown.
     */
    private ActivityController<AirlineAndHotelListActivity> listController;

    @Before
    public void login() throws Exception {
        loginAs("zhangwei", "123456");
    }

    /**
     * Without this, the 张伟 picked in one test would still be in the static list, and the next
     * test's first pick would be refused as a repeat.
     */
    @org.junit.After
    public void leaveTheForm() {
        // the form shares the flight form's picked list; a test never destroys the form
        com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity.mList.clear();
    }

    /**
     * Presses query with the form's default fields, then builds the list from the intent the form
     * tried to start. It returns only once the hotel name text is non-empty, so the list's answer
     * has been shown before callers read it.
     */
    private AirlineAndHotelListActivity search() throws Exception {
        AirlineAndHotelActivity form = Robolectric.buildActivity(AirlineAndHotelActivity.class).setup().get();
        form.findViewById(R.id.tv_query_air_and_hotel).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        listController = Robolectric.buildActivity(AirlineAndHotelListActivity.class, intent).setup();
        final AirlineAndHotelListActivity list = listController.get();
        waitFor(() -> text(list, R.id.tv_hotelNmae_airline_and_hotel_list).length() > 0);
        return list;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the form from the list's commit button, adds 张伟, optionally adds the first auditor,
     * presses submit and returns at once without waiting for the answer, so callers wait on the
     * toast themselves. The main looper is idled before each click so that tasks posted so far
     * have run.
     */
    private static FillAirlineAndHotelOrderActivity orderForm(AirlineAndHotelListActivity list, boolean withAuditor) throws Exception {
        list.findViewById(R.id.tv_commit_airline_and_hotel_list).performClick();
        FillAirlineAndHotelOrderActivity form = next(list, FillAirlineAndHotelOrderActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickZhangWei(form);
        if (withAuditor) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            form.findViewById(R.id.rl_auditor_fillOrder_air_and_hotel).performClick();
            // The auditor screen is started for a result. Its result intent is copied back to the
            // form with receiveResult, because the screen is built separately and nothing returns
            // it on its own.
            ShadowActivity.IntentForResult auditorRequest = shadowOf(form).getNextStartedActivityForResult();
            final AuditorActivity auditors = Robolectric.buildActivity(AuditorActivity.class, auditorRequest.intent).setup().get();
            final ListView lv = (ListView) auditors.findViewById(R.id.lv_auditor);
            waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
            lv.performItemClick(null, 0, 0);
            shadowOf(form).receiveResult(auditorRequest.intent, Activity.RESULT_OK, shadowOf(auditors).getResultIntent());
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_commit_airline_and_hotel_order).performClick();
        return form;
    }

    /** Picks 张伟 from the frequent travellers, as the form opens them; returns the picker. */
    private static PassengerActivity pickZhangWei(FillAirlineAndHotelOrderActivity form) throws Exception {
        // The form opens the traveller picker for a result. The picker is built from that request,
        // and its first row is clicked once the list has loaded.
        form.findViewById(R.id.tv_addCommon_fillOrder_air_and_hotel).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        final PassengerActivity picker = Robolectric.buildActivity(PassengerActivity.class, request.intent).setup().get();
        final ListView travellers = (ListView) picker.findViewById(R.id.lv_passenger);
        waitFor(() -> travellers.getAdapter().getCount() > 0);
        // Row 0 must be 张伟, because the click below and the passengerId checked later rely on it.
        assertEquals("张伟", ((PassengerBean) travellers.getAdapter().getItem(0)).getName());
        travellers.performItemClick(null, 0, 0);
        // The result goes back only when the picker finished. When it refuses a repeat it stays
        // open, and the form gets nothing; aTravellerPickedTwiceIsRefused relies on this.
        if (picker.isFinishing()) {
            shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        }
        return picker;
    }

    @Test
    public void aPackageSearchShowsFlightsAndAHotelOfTheAskedCitiesAndDates() throws Exception {
        AirlineAndHotelListActivity list = search();
        assertEquals("上海外滩江景酒店   黄浦区中山东一路20号", text(list, R.id.tv_hotelNmae_airline_and_hotel_list));
        assertEquals("HU7605", text(list, R.id.tv_goairlineMode_airline_and_hotel_list));
        assertTrue(text(list, R.id.tv_goOrgterm_air_and_hotel_list).startsWith("北京"));
        assertTrue(text(list, R.id.tv_detterm_air_and_hotel_list_r).startsWith("北京"));
        assertTrue(text(list, R.id.tv_totalprice_airline_and_hotel_list).startsWith("套餐价:￥"));
    }

    @Test
    public void changingTheGoFlightShowsTheNewOneAndSubmitsIt() throws Exception {
        AirlineAndHotelListActivity list = search();
        list.findViewById(R.id.tv_goChange_ticket_air_and_hotel_list).performClick();
        final ChangeFlightActivity change = next(list, ChangeFlightActivity.class);
        final RecyclerView rv = (RecyclerView) change.findViewById(R.id.lv_change_flight);
        // The change screen must list 4 flights. The RecyclerView is then measured and laid out at
        // 1000×5000 by hand, since findViewHolderForAdapterPosition finds no holder before layout.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a flight does not return a result; it starts the list again with
        // FLAG_ACTIVITY_NEW_TASK. newIntent hands that intent to the list built by search, which
        // must then show CA1501 as the go flight.
        Intent back = shadowOf(change).getNextStartedActivity();
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        listController.newIntent(back);
        assertEquals("CA1501", text(list, R.id.tv_goairlineMode_airline_and_hotel_list));

        orderForm(list, true);
        waitFor(() -> "预订成功".equals(ShadowToast.getTextOfLatestToast()));
        // goFlight joins flight number and airline with '$', for example "CA1501$中国国航".
        // passengerId is the ID number of the traveller picked in the form.
        JSONObject booked = server.bookedPackages().get(0);
        assertEquals("CA1501$中国国航", booked.getString("goFlight"));
        assertEquals("110101198003070017", booked.getJSONArray("passengers").getJSONObject(0).getString("passengerId"));
    }

    @Test
    public void submittingWithoutTheRequiredAuditorIsRefused() throws Exception {
        // With false, orderForm skips the auditor step, so submit is pressed with only a traveller
        // added.
        FillAirlineAndHotelOrderActivity form = orderForm(search(), false);
        assertEquals("请添加审核人", ShadowToast.getTextOfLatestToast());
        assertTrue(server.bookedPackages().isEmpty());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void aTravellerPickedTwiceIsRefused() throws Exception {
        // Opens the form by hand rather than with orderForm, because orderForm would also press
        // submit.
        search().findViewById(R.id.tv_commit_airline_and_hotel_list).performClick();
        FillAirlineAndHotelOrderActivity form = next(listController.get(), FillAirlineAndHotelOrderActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pickZhangWei(form);
        // The second pick of the same first row is refused inside the picker. The picker stays
        // open, so pickZhangWei passes no result back to the form.
        PassengerActivity again = pickZhangWei(form);
        assertEquals("请不要重复添加乘机人", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
    }

    @Test
    public void aSearchWithNoPackageOpensNoOrderForm() throws Exception {
        AirlineAndHotelActivity form = Robolectric.buildActivity(AirlineAndHotelActivity.class).setup().get();
        form.findViewById(R.id.tv_query_air_and_hotel).performClick();
        // Reuses the form's intent but overrides the cities with 上海 and 深圳. For these the list
        // must show a 没有符合条件的 toast, and its commit button must start nothing.
        Intent intent = shadowOf(form).getNextStartedActivity().putExtra("orgCity", "上海").putExtra("detCity", "深圳");
        final AirlineAndHotelListActivity list = Robolectric.buildActivity(AirlineAndHotelListActivity.class, intent).setup().get();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("没有符合条件的"));
        list.findViewById(R.id.tv_commit_airline_and_hotel_list).performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
