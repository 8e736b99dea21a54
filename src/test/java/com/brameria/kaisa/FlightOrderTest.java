/*
 * Drives the flight order flow against the test server: a flight found through FlightTest's
 * helpers goes into FillAirTicketOrderActivity, then auditor picking, submission and the order
 * detail, followed by approval as other users and payment. form waits for the insurance price to
 * appear before handing the screen back. addTraveller and pickAuditor answer the form's
 * startActivityForResult calls through receiveResult. submit confirms the dialog and builds the
 * detail from the intent the finishing form started. The form's static passenger lists and the
 * payment test switches outlive a single test, so the @After method resets them.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brameria.kaisa.ui.airticket.activity.AirTicketOrderInfoActivity;
import com.brameria.kaisa.ui.airticket.activity.AuditorActivity;
import com.brameria.kaisa.ui.airticket.activity.FillAirTicketOrderActivity;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;
import com.brameria.kaisa.ui.pay.activity.PayAsYouGoActivity;
import com.brameria.kaisa.wxapi.WXPayEntryActivity;
import com.obreno.entity.AirTicket;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flight order form, auditor, order detail, approval and pay.
 */
public class FlightOrderTest extends AppTestBase {

    @After
    public void unpaid() {
        // Clears the payment result and the WeChat installed flag, and empties the form's static
        // lists, which would otherwise carry travellers into the next test.
        PayTask.setResultForTest(null);
        WXAPIFactory.setInstalledForTest(false, 0);
        FillAirTicketOrderActivity.mList.clear();
        FillAirTicketOrderActivity.sList.clear();
    }

    /**
     * Only the name, id number and phone vary between travellers; the id type, email, passenger
     * type and department are the same for all of them.
     */
    private static PassengerBean traveller(String name, String id, String tel) {
        PassengerBean p = new PassengerBean();
        p.setName(name);
        p.setIdtype("1");
        p.setIdnumber(id);
        p.setMobilephone(tel);
        p.setEmail("a@b.cn");
        p.setPassengerType("1");
        p.setDeptname("市场部");
        return p;
    }

    private static AirTicket cheapestFlight() throws Exception {
        // The first row the PEK→SHA one-way list holds for tomorrow, in the order the list keeps
        // it.
        return FlightTest.rows(FlightTest.list(FlightTest.listIntent("PEK", "北京", "SHA", "上海", 1))).get(0);
    }

    /**
     * The tests pass travel type 0 for orders that need an auditor and 1 for the order that goes
     * straight to payment; the minimum price extra is the flight's own fare.
     */
    private static FillAirTicketOrderActivity form(AirTicket flight, int travelType) throws Exception {
        return form(new Intent().putExtra("args_obj_airticket", flight).putExtra("args_travel_type", travelType)
                .putExtra("args_trip_type", 1).putExtra("args_min_price", String.valueOf(flight.getPrice())));
    }

    private static FillAirTicketOrderActivity form(Intent intent) throws Exception {
        final FillAirTicketOrderActivity form = Robolectric.buildActivity(FillAirTicketOrderActivity.class, intent).setup().get();
        // A non-empty insurance price shows the form has finished loading, and the clicks that
        // follow depend on that.
        waitFor(() -> ((TextView) form.findViewById(R.id.tv_price_insurance)).getText().length() > 0);
        return form;
    }

    private static void addTraveller(FillAirTicketOrderActivity form, PassengerBean p) {
        // Answers the form's request with the passenger as if a picker had returned it; no picker
        // activity is built.
        form.findViewById(R.id.tv_addCommon_fillOrder_airTicket).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("args_com_passenger", p));
    }

    private static void pickAuditor(FillAirTicketOrderActivity form, String name) throws Exception {
        form.findViewById(R.id.rl_auditor_fillOrder_airTicket).performClick();
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // Unlike the traveller picker, AuditorActivity is really built from the form's request, so
        // the list comes from the server.
        final AuditorActivity auditors = Robolectric.buildActivity(AuditorActivity.class, request.intent).setup().get();
        final ListView list = (ListView) auditors.findViewById(R.id.lv_auditor);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row matches when its text contains the name or its username equals it; only the
            // first match is clicked, and its result intent is relayed back to the form.
            if (list.getAdapter().getItem(i).toString().contains(name)
                    || ((com.brameria.kaisa.ui.airticket.bean.AuditorBean) list.getAdapter().getItem(i)).getUsername().equals(name)) {
                list.performItemClick(null, i, i);
                break;
            }
        }
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(auditors).getResultIntent());
    }

    /** Submits the form and opens the order detail it leads to. */
    private static AirTicketOrderInfoActivity submit(final FillAirTicketOrderActivity form) throws Exception {
        // Next opens a confirmation dialog; only after it is confirmed and the form finishes is
        // the detail's intent available.
        form.findViewById(R.id.tv_next_fillOrder_airTicket).performClick();
        clickDialogButton("确定");
        waitFor(() -> form.isFinishing());
        return detail(shadowOf(form).getNextStartedActivity());
    }

    private static AirTicketOrderInfoActivity detail(Intent intent) throws Exception {
        final AirTicketOrderInfoActivity detail = Robolectric.buildActivity(AirTicketOrderInfoActivity.class, intent).setup().get();
        // A non-empty status text shows the order detail has loaded from the server.
        waitFor(() -> status(detail).length() > 0);
        return detail;
    }

    private static String status(AirTicketOrderInfoActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_orderStatus_tivket_orderInfo)).getText().toString();
    }

    /** zhangwei books a one-way flight for two with lina as auditor (company monthly settlement). */
    static Intent bookForTwo(AirTicket[] flightOut) throws Exception {
        loginAs("zhangwei", "123456");
        AirTicket flight = cheapestFlight();
        FillAirTicketOrderActivity form = form(flight, 0);
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        addTraveller(form, traveller("陈静", "310101199203150048", "13600136004"));
        pickAuditor(form, "李娜");
        AirTicketOrderInfoActivity detail = submit(form);
        if (flightOut != null) {
            flightOut[0] = flight;
        }
        return detail.getIntent();
    }

    @Test
    public void aOneWayOrderForTwoBooksAndTheDetailShowsTheServersTotal() throws Exception {
        AirTicket[] flight = new AirTicket[1];
        AirTicketOrderInfoActivity detail = detail(bookForTwo(flight));
        // (fare + airport tax 50 + fuel 30) × 2 travellers + insurance 30 × 2
        BigDecimal total = BigDecimal.valueOf(flight[0].getPrice()).add(BigDecimal.valueOf(80)).multiply(BigDecimal.valueOf(2))
                .add(BigDecimal.valueOf(60));
        assertEquals("¥" + total.stripTrailingZeros().toPlainString(),
                ((TextView) detail.findViewById(R.id.tv_price_airTicket_orderInfo)).getText().toString());
        assertEquals("待审核", status(detail));
        assertEquals(2, ((ListView) detail.findViewById(R.id.lv_passenger_orderinfo)).getAdapter().getCount());
    }

    @Test
    public void noTravellerOrNoRequiredAuditorIsRefused() throws Exception {
        // The empty form is refused for missing travellers first; once one traveller is added, it
        // is refused for the missing auditor, and the form stays open throughout.
        loginAs("zhangwei", "123456");
        FillAirTicketOrderActivity form = form(cheapestFlight(), 0);
        form.findViewById(R.id.tv_next_fillOrder_airTicket).performClick();
        assertEquals("请添加乘机人", ShadowToast.getTextOfLatestToast());
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        form.findViewById(R.id.tv_next_fillOrder_airTicket).performClick();
        assertEquals("请添加审核人", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anApproverPassesAndAnotherRejectsWithAReason() throws Exception {
        // Two separate orders, so that one can be passed and the other rejected.
        Intent first = bookForTwo(null);
        Intent second = bookForTwo(null);

        // The first order is approved as lina, and its status changes once the dialog is
        // confirmed.
        loginAs("lina", "654321");
        final AirTicketOrderInfoActivity pass = detail(first);
        pass.findViewById(R.id.tv_pass_tivket_orderInfo).performClick();
        clickDialogButton("确定");
        waitFor(() -> "已审核".equals(status(pass)));

        loginAs("wangqiang", "888888");
        final AirTicketOrderInfoActivity reject = detail(second);
        reject.findViewById(R.id.tv_reject_tivket_orderInfo).performClick();
        // Rejecting opens a popup where a reason must be typed before confirming; the order then
        // shows as cancelled.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_cause_reject)).setText("行程已取消");
        pop.getContentView().findViewById(R.id.tv_confirm_pop).performClick();
        waitFor(() -> "已取消".equals(status(reject)));
    }

    private static PayAsYouGoActivity payScreen() throws Exception {
        loginAs("zhangwei", "123456");
        // Travel type 1 with a single traveller and no auditor leads to an order waiting for
        // payment rather than review.
        FillAirTicketOrderActivity form = form(cheapestFlight(), 1);
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        AirTicketOrderInfoActivity detail = submit(form);
        assertEquals("待支付", status(detail));
        detail.findViewById(R.id.tv_pay_tivket_orderInfo).performClick();
        return next(detail, PayAsYouGoActivity.class);
    }

    @Test
    public void payWithTheStandInsUnpaidFailsAndWithATestSetSuccessSucceeds() throws Exception {
        PayAsYouGoActivity pay = payScreen();
        // With no result set for PayTask, the first confirm ends with the cancel toast.
        pay.findViewById(R.id.tv_comfirm_pay).performClick();
        waitFor(() -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));

        // Setting a result string makes the next Alipay confirm end with the success toast.
        PayTask.setResultForTest("resultStatus={9000};result={};memo={}");
        pay.findViewById(R.id.tv_comfirm_pay).performClick();
        waitFor(() -> "订单支付成功".equals(ShadowToast.getTextOfLatestToast()));

        // Switches to WeChat payment; while it counts as not installed, confirming only shows a
        // toast.
        pay.findViewById(R.id.rl_wxpay).performClick();
        // ButterKnife's click debouncing lets the next click through once the looper has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pay.findViewById(R.id.tv_comfirm_pay).performClick();
        waitFor(() -> "没有安装微信，无法完成支付".equals(ShadowToast.getTextOfLatestToast()));

        // drainStartedActivities clears earlier intents, so the peek below can only see the one
        // this confirm starts.
        WXAPIFactory.setInstalledForTest(true, 0);
        drainStartedActivities();
        pay.findViewById(R.id.tv_comfirm_pay).performClick();
        // the WeChat stand-in answers by starting the app's callback activity
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        next(pay, WXPayEntryActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("订单支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    private static String toast() {
        // Reads the text field of the app's custom toast view, which getTextOfLatestToast does not
        // return.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_custom_toast)).getText().toString();
    }

    @Test
    public void aTravellerWithoutIdKeepsTheFormAndATypedNotifierIsSent() throws Exception {
        loginAs("zhangwei", "123456");
        FillAirTicketOrderActivity form = form(cheapestFlight(), 0);
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        addTraveller(form, traveller("陈静", "310101199203150048", "13600136004"));
        pickAuditor(form, "李娜");
        // Adds a notifier row and fills in its name and phone before the first traveller's id is
        // cleared.
        form.findViewById(R.id.add_noticePeople_fillOrder_airTicket).performClick();
        android.view.View notifier = ((android.view.ViewGroup) form.findViewById(R.id.ll_noticePeople_fillOrder_airTicket)).getChildAt(0);
        ((EditText) notifier.findViewById(R.id.et_name_notice_people)).setText("王芳");
        ((EditText) notifier.findViewById(R.id.et_tel_notice_people)).setText("13700137009");
        EditText firstId = (EditText) ((android.view.ViewGroup) form.findViewById(R.id.ll_passenger_fillOrder_airTicket))
                .getChildAt(0).findViewById(R.id.et_com_passenger_idnum);
        firstId.setText("");
        form.findViewById(R.id.tv_next_fillOrder_airTicket).performClick();
        clickDialogButton("确定");
        // The cleared id is refused with the custom toast after the dialog, the form stays open,
        // and nothing reaches the server.
        assertEquals("请输入旅客证件号", toast());
        assertTrue(!form.isFinishing() && server.bookedFlights().isEmpty());

        firstId.setText("110101198003070017");
        // Once the id is restored, the booking sent to the server carries the notifier's name and
        // phone in notifiers[0].
        submit(form);
        assertEquals("王芳 13700137009", server.bookedFlights().get(0).getJSONArray("notifiers").getJSONObject(0).getString("notifyName")
                + " " + server.bookedFlights().get(0).getJSONArray("notifiers").getJSONObject(0).getString("passengerTel"));
    }

    @Test
    public void deletingATravellerOrANotifierRemovesThatRowAndTheFormGoesOn() throws Exception {
        loginAs("zhangwei", "123456");
        FillAirTicketOrderActivity form = form(cheapestFlight(), 0);
        android.view.ViewGroup travellers = (android.view.ViewGroup) form.findViewById(R.id.ll_passenger_fillOrder_airTicket);
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        // One traveller comes from the picker and one blank row is added; deleting row 0 leaves
        // one traveller, so the insurance label ends in x1.
        form.findViewById(R.id.add_passenger_fillOrder_airTicket).performClick();
        travellers.getChildAt(0).findViewById(R.id.img_del_passenger).performClick();
        assertTrue(((TextView) form.findViewById(R.id.tv_price_insurance)).getText().toString().endsWith("x1"));
        // After the deletion the auditor row still opens AuditorActivity.
        form.findViewById(R.id.rl_auditor_fillOrder_airTicket).performClick();
        assertEquals(AuditorActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());

        android.view.ViewGroup notifiers = (android.view.ViewGroup) form.findViewById(R.id.ll_noticePeople_fillOrder_airTicket);
        // Rows go [王芳], then [王芳, 刘洋] and deleting row 0 leaves [刘洋], then [刘洋, 赵敏]; deleting row
        // 1 leaves 刘洋 alone at row 0.
        for (String name : new String[]{"王芳", "刘洋", "赵敏"}) {
            form.findViewById(R.id.add_noticePeople_fillOrder_airTicket).performClick();
            // Each new notifier row is appended as the last child.
            android.view.View row = notifiers.getChildAt(notifiers.getChildCount() - 1);
            ((EditText) row.findViewById(R.id.et_name_notice_people)).setText(name);
            ((EditText) row.findViewById(R.id.et_tel_notice_people)).setText("13700137009");
            if (name.equals("刘洋")) {
                notifiers.getChildAt(0).findViewById(R.id.img_del_notice_people).performClick();
            }
        }
        notifiers.getChildAt(1).findViewById(R.id.img_del_notice_people).performClick();
        assertEquals("刘洋", ((EditText) notifiers.getChildAt(0).findViewById(R.id.et_name_notice_people)).getText().toString());
    }

    @Test
    public void aMultiTripOrderCarriesItsInsuranceAndItsDetailShowsBothFlights() throws Exception {
        loginAs("zhangwei", "123456");
        AirTicket first = FlightTest.rows(FlightTest.list(FlightTest.listIntent("CAN", "广州", "PEK", "北京", 1))).get(0);
        AirTicket second = FlightTest.rows(FlightTest.list(FlightTest.listIntent("PEK", "北京", "CTU", "成都", 1))).get(0);
        // Trip type 3 with a second flight; the two legs are CAN→PEK and PEK→CTU, each taken as
        // the first row of its own list.
        FillAirTicketOrderActivity form = form(new Intent().putExtra("args_obj_airticket", first).putExtra("args_airticket_re", second)
                .putExtra("args_travel_type", 1).putExtra("args_trip_type", 3));
        addTraveller(form, traveller("张伟", "110101198003070017", "13800138001"));
        AirTicketOrderInfoActivity detail = submit(form);
        // both fares with their taxes (50 + 30 each) and insurance 30 for each leg
        BigDecimal total = BigDecimal.valueOf(first.getPrice()).add(BigDecimal.valueOf(second.getPrice())).add(BigDecimal.valueOf(220));
        assertEquals("¥" + total.stripTrailingZeros().toPlainString(),
                ((TextView) detail.findViewById(R.id.tv_price_airTicket_orderInfo)).getText().toString());
        // The trip line names only the first leg's cities, while the two flight lines each contain
        // their own leg's flight number.
        assertEquals("多程  广州-北京", ((TextView) detail.findViewById(R.id.tv_trip_tivket_orderInfo)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_flightOne_tivket_orderInfo)).getText().toString().contains(first.getAirline()));
        assertTrue(((TextView) detail.findViewById(R.id.tv_flightTwo_tivket_orderInfo)).getText().toString().contains(second.getAirline()));
    }
}
