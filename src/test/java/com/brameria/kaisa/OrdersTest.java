/*
 * Checks which lists an order appears in by booking through the FlightOrderTest and HotelOrderTest
 * helpers, then opening the order, approval and trip screens and reading their pager pages. page()
 * selects a page, finds its fragment by the pager's tag, waits for enough order rows and returns
 * their order numbers. It reads numbers only from TripBean and HotelOrderbean items, and count()
 * applies the same filter, so any other adapter item is ignored. Bookings survive across
 * activities and across a sign-in change, which the approver test relies on.
 */
package com.brameria.kaisa;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.kaisa.ui.airticket.activity.AirTicketOrderInfoActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.main.activity.MainActivity;
import com.brameria.kaisa.ui.main.fragment.TripFragment;
import com.brameria.kaisa.ui.mine.activity.HotelOrderActivity;
import com.brameria.kaisa.ui.mine.activity.MineOrderActivity;
import com.brameria.kaisa.ui.mine.activity.PlaneOrderLookActivity1;
import com.brameria.kaisa.ui.mine.bean.HotelOrderbean;
import com.brameria.kaisa.ui.trip.bean.TripBean;
import com.brameria.kaisa.ui.trip.fragment.AirTripFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order lists, approval lists and trips.
 */
public class OrdersTest extends AppTestBase {

    /** The order numbers a pager page lists, once it has loaded at least min rows. */
    private static List<String> page(FragmentManager fm, ViewPager pager, int index, int listId, int min) throws Exception {
        // Changing the page and idling the main looper commits that page's fragment, so the lookup
        // by tag can find it.
        pager.setCurrentItem(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // "android:switcher:<pagerId>:<index>" is the tag FragmentPagerAdapter gives each page
        // fragment.
        final Fragment fragment = fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + index);
        final ListView list = (ListView) fragment.getView().findViewById(listId);
        // When min is 0 the wait below passes as soon as an adapter exists, so this fixed pause is
        // the only thing that gives an empty page time to load before its absence of an order is
        // asserted.
        Thread.sleep(300);
        // Counting only order items means another row at the end of the list cannot satisfy min.
        waitFor(() -> list.getAdapter() != null && count(list.getAdapter()) >= min);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof TripBean) {
                numbers.add(((TripBean) item).getOrderno());
            } else if (item instanceof HotelOrderbean) {
                numbers.add(((HotelOrderbean) item).orderno);
            }
        }
        return numbers;
    }

    private static int count(ListAdapter adapter) {
        int n = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // An item counts as one if it is a flight or hotel order bean; for example, five
            // orders plus one other row give 5.
            n += adapter.getItem(i) instanceof TripBean || adapter.getItem(i) instanceof HotelOrderbean ? 1 : 0;
        }
        return n;
    }

    /**
     * Opens the flight order detail from the booking intent and waits for the order number text to
     * arrive.
     */
    private static String flightOrderNo(Intent detailIntent) throws Exception {
        final AirTicketOrderInfoActivity detail = Robolectric.buildActivity(AirTicketOrderInfoActivity.class, detailIntent).setup().get();
        final TextView no = (TextView) detail.findViewById(R.id.tv_orderNum_tivket_orderInfo);
        waitFor(() -> no.getText().length() > 0);
        return no.getText().toString();
    }

    /**
     * Books a one-guest hotel order through the HotelOrderTest helpers and returns the order
     * number shown on the result page.
     */
    private static String bookHotelToPay() throws Exception {
        HotelReserveActivity form = HotelOrderTest.form("1");
        HotelOrderTest.addGuest(form, 0, "张伟");
        return HotelOrderTest.text(HotelOrderTest.submit(form), R.id.tv_orderdetail_ordernum);
    }

    @Test
    public void eachOrderAppearsInTheRightTabsOnly() throws Exception {
        // A flight order must appear on pages 0 and 1 and not on page 2; the hotel order on pages
        // 0 and 2 and not on page 1.
        String flight = flightOrderNo(FlightOrderTest.bookForTwo(null));
        String hotel = bookHotelToPay();

        MineOrderActivity flights = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        ViewPager fp = (ViewPager) flights.findViewById(R.id.vp_tripfragment);
        assertTrue(page(flights.getSupportFragmentManager(), fp, 0, R.id.listview_orders, 1).contains(flight));
        assertTrue(page(flights.getSupportFragmentManager(), fp, 1, R.id.listview_orders, 1).contains(flight));
        assertTrue(!page(flights.getSupportFragmentManager(), fp, 2, R.id.listview_orders, 0).contains(flight));

        HotelOrderActivity hotels = Robolectric.buildActivity(HotelOrderActivity.class).setup().get();
        ViewPager hp = (ViewPager) hotels.findViewById(R.id.viewPager_hotelorder);
        assertTrue(page(hotels.getSupportFragmentManager(), hp, 0, R.id.xv_hotelorder_all, 1).contains(hotel));
        assertTrue(!page(hotels.getSupportFragmentManager(), hp, 1, R.id.xv_hotelorder_stay, 0).contains(hotel));
        assertTrue(page(hotels.getSupportFragmentManager(), hp, 2, R.id.xv_hotelorder_reject, 1).contains(hotel));
    }

    @Test
    public void anApproverSeesThePendingOrderAndAfterPassingItUnderPassed() throws Exception {
        Intent detail = FlightOrderTest.bookForTwo(null);
        // The order is booked under the account that was signed in first; the approver then signs
        // in as a second account.
        String order = flightOrderNo(detail);
        loginAs("lina", "654321");
        PlaneOrderLookActivity1 look = Robolectric.buildActivity(PlaneOrderLookActivity1.class).setup().get();
        ViewPager vp = (ViewPager) look.findViewById(R.id.vp_tripfragment);
        assertTrue(page(look.getSupportFragmentManager(), vp, 0, R.id.listview_orders, 1).contains(order));

        // Reusing the booking's detail intent under the approver shows the pending status and the
        // pass control; confirming the dialog moves the status to the approved label.
        final AirTicketOrderInfoActivity pass = Robolectric.buildActivity(AirTicketOrderInfoActivity.class, detail).setup().get();
        final TextView status = (TextView) pass.findViewById(R.id.tv_orderStatus_tivket_orderInfo);
        waitFor(() -> "待审核".equals(status.getText().toString()));
        pass.findViewById(R.id.tv_pass_tivket_orderInfo).performClick();
        clickDialogButton("确定");
        waitFor(() -> "已审核".equals(status.getText().toString()));

        // A new activity is built so its pages load again; the order has moved from page 0 to page
        // 1.
        look = Robolectric.buildActivity(PlaneOrderLookActivity1.class).setup().get();
        vp = (ViewPager) look.findViewById(R.id.vp_tripfragment);
        assertTrue(!page(look.getSupportFragmentManager(), vp, 0, R.id.listview_orders, 0).contains(order));
        assertTrue(page(look.getSupportFragmentManager(), vp, 1, R.id.listview_orders, 1).contains(order));
    }

    @Test
    public void upcomingTripsHoldTheFutureOrderAndPastTripsDoNot() throws Exception {
        String order = flightOrderNo(FlightOrderTest.bookForTwo(null));
        // The controller is kept so that recreate() can later rebuild the same activity.
        org.robolectric.android.controller.ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        main.findViewById(R.id.rb_trip_main).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AirTripFragment air = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TripFragment) {
                // AirTripFragment is looked up in TripFragment's child manager under its class
                // name; air stays null if no TripFragment is present.
                air = (AirTripFragment) f.getChildFragmentManager().findFragmentByTag(AirTripFragment.class.getName());
            }
        }
        ViewPager vp = (ViewPager) air.getView().findViewById(R.id.vp_tripfragment);
        assertTrue(page(air.getChildFragmentManager(), vp, 0, R.id.lv_tripfragment, 1).contains(order));
        assertTrue(!page(air.getChildFragmentManager(), vp, 1, R.id.lv_tripfragment, 0).contains(order));
        // A turn of the screen rebuilds the page with one flight list in it.
        main = started.recreate().get();
        // Idling lets the restored fragment transactions commit before the container's children
        // are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TripFragment) {
                assertEquals(1, ((android.view.ViewGroup) f.getView().findViewById(R.id.trip_chid_fragments)).getChildCount());
            }
        }
    }

    @Test
    public void pagingLoadsTheSecondPage() throws Exception {
        loginAs("zhangwei", "123456");
        // Six bookings are made so that one order falls beyond the first page.
        for (int i = 0; i < 6; i++) {
            bookHotelToPay();
        }
        HotelOrderActivity hotels = Robolectric.buildActivity(HotelOrderActivity.class).setup().get();
        ViewPager hp = (ViewPager) hotels.findViewById(R.id.viewPager_hotelorder);
        // With min 5 the first page returns exactly 5 numbers, which shows the page holds five
        // orders even though six exist.
        assertEquals(5, page(hotels.getSupportFragmentManager(), hp, 0, R.id.xv_hotelorder_all, 5).size());
        Fragment all = hotels.getSupportFragmentManager().findFragmentByTag("android:switcher:" + hp.getId() + ":0");
        final ListView list = (ListView) all.getView().findViewById(R.id.xv_hotelorder_all);
        // Clicking the last adapter row loads the next page; the wait for six order items shows
        // the sixth order arrived.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> count(list.getAdapter()) == 6);
    }
}
