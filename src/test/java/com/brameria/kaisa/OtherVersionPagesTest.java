/*
 * Launches several single-purpose activities with hand-built extras and checks what each one
 * shows, returns or broadcasts. The helper listen registers a receiver on the application context
 * and returns the live list it appends to. Broadcasts show up there only after the main looper is
 * idled. The pages covered are the ID-check intro, pinyin correction for an uncommon character,
 * privacy confirmation, refund submission with payment, two credential-bound pages, the paper
 * passenger form and the web note pages.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hb.module.core.entity.KeyValuePair;
import com.selvavik.activity.credential.BindingCredentialWXSuccessActivity;
import com.selvavik.activity.face.PersonalInfoVerifyIntroduceActivity;
import com.selvavik.activity.pay.PayOrderBaseActivity;
import com.selvavik.activity.ticket.ModifyPinyinActivity;
import com.selvavik.activity.ticket.NoteLinkAcyivity;
import com.selvavik.activity.ticket.PapersAddorEditPassenge;
import com.selvavik.activity.ticket.PrivacyDescActivity;
import com.selvavik.activity.ticket.RefundTicketSubmitSuccessActivity;
import com.selvavik.httpdata.BunkPrice;
import com.selvavik.httpdata.Privacy;
import com.selvavik.httpdata.ProcessMember;
import com.selvavik.httpdata.RefundApplySubmit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's booking and identity pages, started with the extras they read.
 */
public class OtherVersionPagesTest extends AppTestBase {

    /**
     * Each heard intent is recorded as its action, plus a colon and the bindname extra when that
     * extra is present. For example, an identity event with bindname N becomes action:N.
     */
    private static List<String> listen(String... actions) {
        final List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        // Registered on the application context, so the receiver still hears broadcasts sent while
        // or after the page under test finishes.
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction() + (intent.hasExtra("bindname") ? ":" + intent.getStringExtra("bindname") : ""));
            }
        }, filter);
        return heard;
    }

    @Test
    public void verifyIntroduceClosesWithoutRequiredExtrasAndHighlightsTheName() {
        // Given only the name extra, the intro must close at once.
        Activity missing = Robolectric.buildActivity(PersonalInfoVerifyIntroduceActivity.class,
                new Intent().putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME, "王强")).setup().get();
        assertTrue(missing.isFinishing());

        Intent intent = new Intent().putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME, "王强")
                .putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER, "110101199001011234")
                .putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER, "B1");
        Activity intro = Robolectric.buildActivity(PersonalInfoVerifyIntroduceActivity.class, intent).setup().get();
        assertFalse(intro.isFinishing());
        Spanned tip = (Spanned) ((TextView) intro.findViewById(R.id.tv_introduce_tip)).getText();
        // The first foreground-colour span in the tip must cover exactly the name text, no more
        // and no less.
        ForegroundColorSpan span = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals("王强", tip.subSequence(tip.getSpanStart(span), tip.getSpanEnd(span)).toString());
    }

    @Test
    public void modifyPinyinReturnsUpperCaseReadingsAndHintsThemUpperCaseAndApart() {
        // One passenger with one uncommon character whose reading is preset to shan.
        // SINGLE_NAME_PINYIN_EXTRA 0 points at this passenger.
        BunkPrice.ps passenger = new BunkPrice.ps();
        KeyValuePair rare = new KeyValuePair();
        rare.setKey("单");
        rare.setValue("shan");
        passenger.getUncommons().add(rare);
        ProcessMember member = new ProcessMember();
        member.setPassengers(new ArrayList<>(Arrays.asList(passenger)));
        Intent intent = new Intent().putExtra(ModifyPinyinActivity.NAME_PINYIN_EXTRA, member)
                .putExtra(ModifyPinyinActivity.SINGLE_NAME_PINYIN_EXTRA, 0);
        Activity edit = Robolectric.buildActivity(ModifyPinyinActivity.class, intent).setup().get();
        String hint = ((TextView) edit.findViewById(R.id.prompt_text)).getText().toString();
        // The hint must list the readings in upper case, separated by the enumeration comma, with
        // the preset reading last.
        assertTrue(hint, hint.endsWith("：DAN、CHAN、SHAN"));
        ((EditText) edit.findViewById(R.id.modify_pinyin)).setText("dan");
        edit.findViewById(R.id.btn_save).performClick();
        ProcessMember result = shadowOf(edit).getResultIntent().getParcelableExtra("psg_member");
        assertEquals("DAN", result.getPassengers().get(0).getUncommons().get(0).getValue());
        // The result carries the member under psg_member with the typed reading dan upper-cased to
        // DAN, and psg_index echoes 0. The default -1 would mean the extra was absent.
        assertEquals(0, shadowOf(edit).getResultIntent().getIntExtra("psg_index", -1));
    }

    @Test
    public void privacyConfirmedOnceReturnsTheNote() throws Exception {
        Privacy privacy = new Privacy();
        Privacy.Ac ac = new Privacy.Ac();
        ac.setTxt("乘机人信息将提供给航空公司");
        ac.setBtn("同意");
        ac.setConfirm("确认同意吗？");
        privacy.setAc(ac);
        Intent intent = new Intent().putExtra(PrivacyDescActivity.PRIVACY_EXTRA, privacy)
                .putExtra(PrivacyDescActivity.ORDER_ID_EXTRA, "T2001")
                .putExtra("url", "http://127.0.0.1/privacy");
        final PrivacyDescActivity page = Robolectric.buildActivity(PrivacyDescActivity.class, intent).setup().get();
        // The page loads the url extra into its WebView on start.
        assertEquals("http://127.0.0.1/privacy", shadowOf(page.getWebView()).getLastLoadedUrl());
        page.findViewById(R.id.txt_btn_confirm).performClick();
        clickDialogButton("确定");
        waitFor(page::isFinishing);
        Privacy answer = shadowOf(page).getResultIntent().getParcelableExtra("privacy_info");
        // Confirming returns the note with its disabled field set to 1, along with RESULT_OK.
        assertEquals("1", answer.getAc().getDisabled());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // A second launch with the same intent and the same order id must show the
        // already-confirmed toast and leave the page open.
        final PrivacyDescActivity again = Robolectric.buildActivity(PrivacyDescActivity.class, intent).setup().get();
        again.findViewById(R.id.txt_btn_confirm).performClick();
        clickDialogButton("确定");
        waitFor(() -> "该订单的隐私说明已确认".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void refundSubmittedOffersPaymentUntilPaidAndBackRefreshesOrders() {
        RefundApplySubmit submit = new RefundApplySubmit();
        submit.setTitle("退票申请已提交");
        submit.setContent("预计3个工作日内退款");
        submit.setPayurl("http://127.0.0.1/pay/R1");
        Intent intent = new Intent().putExtra("refund_apply_submit", submit).putExtra("priceTxt", "¥50");
        Activity done = Robolectric.buildActivity(RefundTicketSubmitSuccessActivity.class, intent).setup().get();
        // The priceTxt extra is placed inside the payment prompt.
        assertEquals("退票还需支付¥50，请尽快完成支付", ((TextView) done.findViewById(R.id.txt_pay_invjson)).getText().toString());
        done.findViewById(R.id.btn_pay_invjson).performClick();
        // The pay button opens the payurl as the data of the next started activity.
        assertEquals("http://127.0.0.1/pay/R1", shadowOf(done).getNextStartedActivity().getDataString());

        // A payment-success broadcast, delivered once the looper is idled, must hide the pay
        // button.
        done.sendBroadcast(new Intent(PayOrderBaseActivity.ACTION_PAY_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, done.findViewById(R.id.btn_pay_invjson).getVisibility());

        // Listens for both refresh actions before going back. Two broadcasts in total must arrive,
        // and the page must finish.
        List<String> heard = listen("com.selvavik.action.refund.refresh", "MODULE_TICKET_EVENT_ACTION_TICKET_ORDER_LIST_REFRESH");
        done.findViewById(R.id.btn_back_order_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
        assertEquals(2, heard.size());
    }

    @Test
    public void credentialBoundPageSendsIdentityEventOnDoneOrBack() {
        List<String> heard = listen("MODULE_USER_EVENT_NATIVEAPI_IDCARDIDENTITY");
        Intent intent = new Intent().putExtra(BindingCredentialWXSuccessActivity.EXTRA_NAME, "王强")
                .putExtra(BindingCredentialWXSuccessActivity.EXTRA_IDCARD, "110101199001011234");
        Activity page = Robolectric.buildActivity(BindingCredentialWXSuccessActivity.class, intent).setup().get();
        assertEquals("王强的身份已认证成功", ((TextView) page.findViewById(R.id.bind_success_tip)).getText().toString());
        // The back key goes straight to onKeyDown. The identity event it sends carries bindname,
        // so it is recorded as action:name.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Arrays.asList("MODULE_USER_EVENT_NATIVEAPI_IDCARDIDENTITY:王强"), heard);

        List<String> refreshed = listen("MODULE_TICKET_EVENT_ACTION_REFRESH_CREDENTIAL_LIST");
        // This page shows the tip from its extra, and the done button sends one credential-list
        // refresh broadcast before it finishes.
        Activity bound = Robolectric.buildActivity(com.selvavik.activity.credential.BindingCredentialSuccessActivity.class,
                new Intent().putExtra(com.selvavik.activity.credential.BindingCredentialSuccessActivity.EXTRA_SUCCESS_TIP, "护照已绑定")).setup().get();
        assertEquals("护照已绑定", ((TextView) bound.findViewById(R.id.bind_success_tip)).getText().toString());
        bound.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, refreshed.size());
        assertTrue(bound.isFinishing());
    }

    @Test
    public void paperPassengerFormReturnsTheEditedPassenger() {
        BunkPrice.ps passenger = new BunkPrice.ps();
        passenger.setName("陈静");
        passenger.setCardType("护照");
        // operation_type 1 with a passenger that has a name and card type but no card number.
        Intent intent = new Intent().putExtra("passenger", passenger).putExtra("operation_type", 1);
        Activity form = Robolectric.buildActivity(PapersAddorEditPassenge.class, intent).setup().get();
        LinearLayout fields = (LinearLayout) form.findViewById(R.id.manager_view);
        // Clicking child 3 while child 2 is empty keeps the form open. After child 2 gets a
        // number, the same click returns the passenger with that number added.
        fields.getChildAt(3).performClick();
        assertFalse(form.isFinishing());
        ((EditText) fields.getChildAt(2)).setText("E12345678");
        fields.getChildAt(3).performClick();
        BunkPrice.ps saved = shadowOf(form).getResultIntent().getParcelableExtra("passenger");
        assertEquals("陈静 护照 E12345678", saved.getName() + " " + saved.getCardType() + " " + saved.getCardNo());
    }

    @Test
    public void noteLinkShowsItsPageAndClosesExplanationShowsUnderItsBar() {
        Activity explain = Robolectric.buildActivity(com.selvavik.activity.ticket.OrderAuthShareExplainActivity.class).setup().get();
        // The explanation page needs no extras, and its title bar's title view must be visible.
        assertEquals(View.VISIBLE, ((com.selvavik.activity.base.BaseActivity) explain).getTitleBar().getTitleView().getVisibility());

        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/note").putExtra("title", "购票须知");
        // The title and url extras set the note page's title and the URL its WebView loads. The
        // close button finishes the page.
        NoteLinkAcyivity note = Robolectric.buildActivity(NoteLinkAcyivity.class, intent).setup().get();
        assertEquals("购票须知", note.getTitleView().getText().toString());
        assertEquals("http://127.0.0.1/note", shadowOf(note.getWebView()).getLastLoadedUrl());
        note.findViewById(R.id.close_btn).performClick();
        assertTrue(note.isFinishing());
    }
}
