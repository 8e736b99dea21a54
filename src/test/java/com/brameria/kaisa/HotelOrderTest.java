/*
 * Books hotel rooms end to end. form() walks from hotel H101's details through its first rate plan
 * into the reservation form; addGuest and addBreakfast fill that form as a user would, and submit
 * confirms it and opens the resulting order through detail. The order screen is opened with an
 * orderType extra: the tests use "1" after booking, "2" for an approver's pass and refuse buttons,
 * "3" for the pay button and null for a plain status check. The asserted amounts follow from 880 a
 * night over the two nights from HotelTest.TODAY to HotelTest.IN_TWO_DAYS, plus 60 where a
 * breakfast is added.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.kaisa.ui.airticket.activity.AuditorActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelOrderDetailActivity;
import com.brameria.kaisa.ui.hotel.activity.HotelReserveActivity;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.ui.pay.activity.PayAsYouGoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Hotel reservation, order detail, approval and pay.
 */
public class HotelOrderTest extends AppTestBase {

    /** Opens the reservation form for the first rate plan (880 a night, breakfast extra 60) of H101. */
    static HotelReserveActivity form(String travelType) throws Exception {
        // Earlier starts are drained first, so the peek at the end of this method can only see the
        // start caused by the rate plan click.
        drainStartedActivities();
        Intent intent = new Intent().putExtra("city", "北京").putExtra("hotelname", "北京国贸大酒店").putExtra("hotelId", "H101")
                .putExtra("travelType", travelType).putExtra("dateStart", HotelTest.TODAY).putExtra("dateEnd", HotelTest.IN_TWO_DAYS);
        final HotelDetailsActivity details = Robolectric.buildActivity(HotelDetailsActivity.class, intent).setup().get();
        final ExpandableListView rooms = (ExpandableListView) details.findViewById(R.id.elv_rooms_hotelsDetails);
        // Group 0 is the first room type, and its child view holds a nested list of rate plans.
        waitFor(() -> rooms.getExpandableListAdapter() != null && rooms.getExpandableListAdapter().getGroupCount() > 0);
        View child = rooms.getExpandableListAdapter().getChildView(0, 0, true, null, rooms);
        ListView plans = (ListView) child.findViewById(R.id.lv_hoteldetail_childlist);
        // The plan row is built by the adapter outside any window, and clicking its rooms button
        // is enough to start the reservation form.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.tv_hdl_rooms).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        return next(details, HotelReserveActivity.class);
    }

    private static View room(HotelReserveActivity form, int index) {
        // Each room in the form is one child of this layout, in order; index 1 exists only after
        // iv_hotelreserve_add has been clicked.
        return ((LinearLayout) form.findViewById(R.id.ll_hotellist_layout)).getChildAt(index);
    }

    static void addGuest(HotelReserveActivity form, int room, String name) {
        GridView people = (GridView) room(form, room).findViewById(R.id.sgv_hotelroom_people);
        // The last cell of the guest grid is the add cell, so its position is count − 1 however
        // many guests are already there.
        people.getAdapter().getView(people.getAdapter().getCount() - 1, null, people).findViewById(R.id.tv_rzr_name).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        PassengerBean guest = new PassengerBean();
        guest.setName(name);
        guest.setMobilephone("13800138001");
        guest.setEmail("a@b.cn");
        // The guest goes back as an OK result, echoing the request's "nPosition" so the form puts
        // the guest in the room that asked.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("args_com_passenger", guest).putExtra("nPosition", request.intent.getStringExtra("nPosition")));
    }

    /** Adds breakfast to the first room for the first morning. */
    private static void addBreakfast(HotelReserveActivity form) {
        GridView services = (GridView) room(form, 0).findViewById(R.id.sgv_hotelroom_otherservice);
        // Every service entry equal to 加早餐 is clicked; if none matches, the loop does nothing.
        for (int i = 0; i < services.getAdapter().getCount(); i++) {
            if ("加早餐".equals(services.getAdapter().getItem(i))) {
                services.performItemClick(null, i, i);
            }
        }
        GridView mornings = (GridView) room(form, 0).findViewById(R.id.sgv_hotelroom_breakfast);
        // Only the first morning is ticked, so one breakfast of 60 is charged.
        mornings.getAdapter().getView(0, null, mornings).findViewById(R.id.tv_roomdate_date).performClick();
    }

    static HotelOrderDetailActivity submit(final HotelReserveActivity form) throws Exception {
        form.findViewById(R.id.tv_reseverhotel_submit).performClick();
        clickDialogButton("确定");
        waitFor(() -> form.isFinishing());
        // The order number comes from the intent the form started as it finished, and the order is
        // then reopened with orderType "1".
        return detail(shadowOf(form).getNextStartedActivity().getStringExtra("orderNo"), "1");
    }

    private static HotelOrderDetailActivity detail(String orderNo, String orderType) throws Exception {
        Intent intent = new Intent().putExtra("orderNo", orderNo).putExtra("orderType", orderType);
        final HotelOrderDetailActivity detail = Robolectric.buildActivity(HotelOrderDetailActivity.class, intent).setup().get();
        // Empty total text means the order has not loaded yet; any text there is taken as loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_orderdetail_allmenoy)).getText().length() > 0);
        return detail;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aTwoRoomTwoNightReservationWithOneExtraBooks() throws Exception {
        loginAs("zhangwei", "123456");
        HotelReserveActivity form = form("1");
        // A second room is added before any guest, so index 1 exists for the second guest.
        form.findViewById(R.id.iv_hotelreserve_add).performClick();
        addGuest(form, 0, "张伟");
        addGuest(form, 1, "陈静");
        addBreakfast(form);
        // 2 rooms × 880 × 2 nights + breakfast 60 × 1 day
        assertEquals("3580.0", text(form, R.id.tv_resever_hotel_price));
        form.findViewById(R.id.ll_reseverhotel_detail).performClick();
        // The fee breakdown dialog lists its rows per day, and the first row's weekday must be one
        // of 周日 to 周六.
        ListView fees = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.slv_mingxi_dialog);
        TextView weekday = (TextView) fees.getAdapter().getView(0, null, fees).findViewById(R.id.tv_dialoglist_content3);
        assertTrue(weekday.getText().toString(), weekday.getText().toString().matches("周[日一二三四五六]"));
        ShadowDialog.getLatestDialog().dismiss();
        HotelOrderDetailActivity detail = submit(form);
        // The form shows the total as "3580.0", while the order detail shows "3580".
        assertEquals("3580", text(detail, R.id.tv_orderdetail_allmenoy));
        assertEquals("待支付", text(detail, R.id.tv_orderdetail_vertify));
        assertEquals("2", text(detail, R.id.tv_orderdetail_numroom));
    }

    @Test
    public void aMissingGuestOrAnIncompleteNotifierIsRefused() throws Exception {
        loginAs("zhangwei", "123456");
        HotelReserveActivity form = form("1");
        // A submit with no guest is refused with a toast before any notifier check is made.
        form.findViewById(R.id.tv_reseverhotel_submit).performClick();
        clickDialogButton("确定");
        assertEquals("请添加入住人", ShadowToast.getTextOfLatestToast());
        addGuest(form, 0, "张伟");
        // An empty notifier row is added, so the second submit fails on the missing name; that
        // message is looked for inside the toast's view, and the form stays open.
        form.findViewById(R.id.tv_reseverhotel_addnotify).performClick();
        form.findViewById(R.id.tv_reseverhotel_submit).performClick();
        clickDialogButton("确定");
        assertTrue(find(ShadowToast.getLatestToast().getView(), "请输入通知人姓名") != null);
        assertTrue(!form.isFinishing());
    }

    private static String bookWithAuditor() throws Exception {
        loginAs("zhangwei", "123456");
        // Travel type "0" is the code the booking form sends by default; picking an auditor makes
        // the order land as 待审核.
        HotelReserveActivity form = form("0");
        addGuest(form, 0, "张伟");
        form.findViewById(R.id.tv_reseverhotel_vertifypople).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        final AuditorActivity auditors = Robolectric.buildActivity(AuditorActivity.class, request.intent).setup().get();
        final ListView list = (ListView) auditors.findViewById(R.id.lv_auditor);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        // The auditor list's own result intent is handed back to the form unchanged.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(auditors).getResultIntent());
        HotelOrderDetailActivity detail = submit(form);
        assertEquals("待审核", text(detail, R.id.tv_orderdetail_vertify));
        return text(detail, R.id.tv_orderdetail_ordernum);
    }

    @Test
    public void anApproverPassesAndAnotherRefusesWithAReason() throws Exception {
        // Two orders are booked, so that one approver passes the first and another refuses the
        // second, each checked on its own.
        String first = bookWithAuditor();
        String second = bookWithAuditor();

        loginAs("lina", "654321");
        // orderType "2" shows the approver's pass and refuse buttons; the status is then read
        // again on a fresh detail opened with no orderType.
        final HotelOrderDetailActivity pass = detail(first, "2");
        pass.findViewById(R.id.tv_orderdetail_pass).performClick();
        waitFor(() -> pass.isFinishing());
        assertEquals("已审核", text(detail(first, null), R.id.tv_orderdetail_vertify));

        loginAs("wangqiang", "888888");
        final HotelOrderDetailActivity refuse = detail(second, "2");
        refuse.findViewById(R.id.tv_orderdetail_refuse).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_cause_reject)).setText("超出差旅标准");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pop).performClick();
        waitFor(() -> refuse.isFinishing());
        assertEquals("审核未通过", text(detail(second, null), R.id.tv_orderdetail_vertify));
    }

    @Test
    public void thePayButtonOpensPayWithTheOrdersAmount() throws Exception {
        loginAs("zhangwei", "123456");
        HotelReserveActivity form = form("1");
        addGuest(form, 0, "张伟");
        String orderNo = text(submit(form), R.id.tv_orderdetail_ordernum);
        // The order is reopened with orderType "3" to reach the pay button.
        HotelOrderDetailActivity toPay = detail(orderNo, "3");
        toPay.findViewById(R.id.tv_orderdetail_paymoney).performClick();
        PayAsYouGoActivity pay = next(toPay, PayAsYouGoActivity.class);
        // One room, one guest, no breakfast: 880 × 2 nights = 1760, shown as "¥1760".
        assertEquals("¥1760", text(pay, R.id.tv_totalPrice_pay));
    }
}
