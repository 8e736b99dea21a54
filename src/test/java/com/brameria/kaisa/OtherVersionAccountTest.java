/*
 * Drives the account, feedback and debug screens under com.selvavik against the server fixture:
 * Weixin sign-in and phone binding, phone change, mail and name edits, the feedback form and
 * picture editor, and hidden commands. WXAPIFactory.setForTest decides whether Weixin counts as
 * available and which auth code it returns. The @After reset keeps one test's stub from reaching
 * the next. Activities started by a screen are not run: the tests build them from the captured
 * intents and hand results back with receiveResult. Several tests sign in directly through
 * NetworkApi.weixinLogin, then check both UserStore and the server's record.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.hb.module.core.CoreConfig;
import com.hb.module.core.server.ServerConfig;
import com.hb.module.core.store.user.UserStore;
import com.huoli.widget.DrawableView;
import com.selvavik.activity.helpcenter.AppInfoActivity;
import com.selvavik.activity.helpcenter.FeedbackEditorActivity;
import com.selvavik.activity.helpcenter.HelpFeedbackActivity;
import com.selvavik.activity.helpcenter.TestInfoActivity;
import com.selvavik.hb.view.user.AccountVerifyActivity;
import com.selvavik.hb.view.user.BindingWeiXinActivity;
import com.selvavik.hb.view.user.ChangePhoneGetVerifyCodeActivity;
import com.selvavik.hb.view.user.ProfileChangeMailActivity;
import com.selvavik.hb.view.user.ProfileChangeUserNameActivity;
import com.selvavik.hb.view.user.SelectLoginActivity;
import com.selvavik.hltmc.activity.Main;
import com.selvavik.network.NetworkApi;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's account, feedback and debug screens on the replacement server.
 */
public class OtherVersionAccountTest extends AppTestBase {

    @After
    public void weixinAway() {
        // Turns the Weixin stub off after every test, whatever code the test set.
        WXAPIFactory.setForTest(false, null);
    }

    /** Clicks after the click listeners' half-second guard. */
    private static void click(Activity activity, int id) {
        // idleFor advances the paused main looper by one second before the click and runs any work
        // that was posted in the meantime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent nextForResult(Activity from, Class<?> expected) {
        // getNextStartedActivityForResult takes the intent off the queue, so each one can be read
        // only once; asserting the target class makes a wrong screen fail here.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void weixinSignInNeedsAgreementAndCodeThenOpensMainForKnownUser() throws Exception {
        final SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        // The stub has a code, but the agreement has not been accepted yet, so the Weixin click
        // starts nothing.
        WXAPIFactory.setForTest(true, "wx-zhaolei");
        click(login, R.id.btnWeiXinLogin);
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.btn_agree_agreement);
        // After the agreement is accepted, a stub that returns no code leaves the login screen
        // open.
        WXAPIFactory.setForTest(true, null);
        click(login, R.id.btnWeiXinLogin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(login.isFinishing());

        WXAPIFactory.setForTest(true, "wx-zhaolei");
        // With a code the server knows, the login screen finishes, opens Main and stores that
        // server user.
        click(login, R.id.btnWeiXinLogin);
        waitFor(login::isFinishing);
        assertEquals(Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("hb1001", UserStore.getUser(login).getId());
    }

    @Test
    public void newWeixinUserBindsPhoneBySmsCodeThenOpensMain() throws Exception {
        final SelectLoginActivity login = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        click(login, R.id.btn_agree_agreement);
        // For a code with no server user, login starts phone binding for a result and stores no
        // user.
        WXAPIFactory.setForTest(true, "wx-new");
        click(login, R.id.btnWeiXinLogin);
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        assertNull(UserStore.getUser(login));
        Intent bindIntent = nextForResult(login, ChangePhoneGetVerifyCodeActivity.class);

        final ChangePhoneGetVerifyCodeActivity phone = Robolectric.buildActivity(ChangePhoneGetVerifyCodeActivity.class, bindIntent).setup().get();
        // A ten-digit number is refused with a toast; the eleven-digit one leads on to the code
        // screen, which receives the Weixin code as an extra.
        type(phone, R.id.et_phone, "1360000111");
        click(phone, R.id.btn_confirm);
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.et_phone, "13600001111");
        click(phone, R.id.btn_confirm);
        waitFor(() -> shadowOf(phone).peekNextStartedActivityForResult() != null);
        Intent verifyIntent = nextForResult(phone, AccountVerifyActivity.class);
        assertEquals("wx-new", verifyIntent.getStringExtra(ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_WEIXIN_CODE));

        final AccountVerifyActivity verify = Robolectric.buildActivity(AccountVerifyActivity.class, verifyIntent).setup().get();
        // The code screen's form has no ids: the first child of the content view is a LinearLayout
        // whose child 1 is the code field and child 2 the submit control, so these indexes follow
        // the form's child order.
        android.widget.LinearLayout form = (android.widget.LinearLayout) ((android.view.ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(server.hbSmsCode("13600001111"));
        form.getChildAt(2).performClick();
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());

        // Results are passed back up by hand: an OK result finishes the binding screen, and an OK
        // result to login opens Main with the bound phone stored.
        shadowOf(phone).receiveResult(verifyIntent, Activity.RESULT_OK, null);
        assertTrue(phone.isFinishing());
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        assertEquals(Main.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13600001111", UserStore.getUser(login).getPhone());
    }

    /** Asks a code for the number on the change-phone page (type 2) and enters it; returns the code page. */
    private AccountVerifyActivity changePhoneTo(String number) throws Exception {
        // The type extra 2 selects the change-phone mode of the same screen that is used for
        // binding.
        Intent intent = new Intent().putExtra(ChangePhoneGetVerifyCodeActivity.INTENT_EXTRA_TYPE, 2);
        final ChangePhoneGetVerifyCodeActivity phone = Robolectric.buildActivity(ChangePhoneGetVerifyCodeActivity.class, intent).setup().get();
        type(phone, R.id.et_phone, number);
        click(phone, R.id.btn_confirm);
        waitFor(() -> shadowOf(phone).peekNextStartedActivityForResult() != null);
        // The code screen is built from the captured intent, and the helper returns without
        // waiting, so each caller decides whether to expect the screen to finish or a toast.
        final AccountVerifyActivity verify = Robolectric.buildActivity(AccountVerifyActivity.class,
                nextForResult(phone, AccountVerifyActivity.class)).setup().get();
        android.widget.LinearLayout form = (android.widget.LinearLayout) ((android.view.ViewGroup) verify.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(server.hbSmsCode(number));
        form.getChildAt(2).performClick();
        return verify;
    }

    @Test
    public void aSignedInUserChangesItsOwnPhoneButNotToAnotherUsersNumber() throws Exception {
        // Signing in straight through NetworkApi skips the login screens.
        NetworkApi.weixinLogin("wx-zhaolei");
        AccountVerifyActivity verify = changePhoneTo("13912340000");
        waitFor(verify::isFinishing);
        // A successful change updates both the local user and the server's record for the same id.
        assertEquals("hb1001 13912340000", UserStore.getUser(verify).getId() + " " + UserStore.getUser(verify).getPhone());
        assertEquals("13912340000", server.hbUser("hb1001").getString("phone"));

        // This number already belongs to another server user: a toast is shown, the code screen
        // stays open and neither record changes.
        final AccountVerifyActivity taken = changePhoneTo("13787654321");
        waitFor(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());
        assertEquals("13912340000", server.hbUser("hb1001").getString("phone"));
        assertEquals("13787654321", server.hbUser("hb1002").getString("phone"));
    }

    @Test
    public void profileMailAndNameReachServerAndStore() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        final ProfileChangeMailActivity mail = Robolectric.buildActivity(ProfileChangeMailActivity.class).setup().get();
        type(mail, R.id.et_mail, "sunli@kaisa");
        // The refusal is synchronous, so the toast can be asserted at once; the accepted address
        // goes through the server, hence the wait.
        click(mail, R.id.btn_next);
        assertEquals("请输入有效邮箱!", ShadowToast.getTextOfLatestToast());
        type(mail, R.id.et_mail, "sunli@kaisa-travel.cn");
        click(mail, R.id.btn_next);
        waitFor(mail::isFinishing);
        assertEquals("sunli@kaisa-travel.cn", server.hbUser("hb1002").getString("email"));
        assertEquals("sunli@kaisa-travel.cn", UserStore.getUser(mail).getEmail());

        final ProfileChangeUserNameActivity name = Robolectric.buildActivity(ProfileChangeUserNameActivity.class).setup().get();
        type(name, R.id.et_UserName, "孙丽华");
        // The name screen finishes with RESULT_OK once the server and the store hold the new name.
        click(name, R.id.btnSaveName);
        waitFor(name::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        assertEquals("孙丽华", server.hbUser("hb1002").getString("name"));
        assertEquals("孙丽华", UserStore.getUser(name).getName());
    }

    @Test
    public void feedbackOver250RefusedShortPhoneRefusedGoodOneSent() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        final HelpFeedbackActivity feedback = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // The phone field is prefilled from the signed-in user.
        assertEquals("13787654321", ((EditText) feedback.findViewById(R.id.tel_edt)).getText().toString());
        // A char array of 251 elements is all '\0', so the replace yields 251 copies of one
        // character, one over the 250 limit.
        type(feedback, R.id.suggest_edt, new String(new char[251]).replace('\0', '慢'));
        click(feedback, R.id.btn_commit);
        assertEquals("建议内容已超过最大长度,请输入少于250个字", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.suggest_edt, "改签页面加载太慢");
        type(feedback, R.id.tel_edt, "1378765432");
        click(feedback, R.id.btn_commit);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // Neither refusal reaches the server; its feedback list is still empty.
        assertTrue(server.hbFeedback().isEmpty());

        type(feedback, R.id.tel_edt, "13787654321");
        click(feedback, R.id.btn_commit);
        waitFor(feedback::isFinishing);
        assertEquals("提交成功,感谢您的反馈!", ShadowToast.getTextOfLatestToast());
        // A valid submission closes the form, and the message is the first feedback entry on the
        // server.
        assertEquals("改签页面加载太慢", server.hbFeedback().get(0).getString("message"));

        final HelpFeedbackActivity hidden = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        // A suggestion that is exactly "feedback" opens AppInfoActivity instead of sending
        // anything.
        type(hidden, R.id.suggest_edt, "feedback");
        click(hidden, R.id.btn_commit);
        assertEquals(AppInfoActivity.class.getName(), shadowOf(hidden).getNextStartedActivity().getComponent().getClassName());
    }

    private static FeedbackEditorActivity editor(String nextStep) throws Exception {
        // Writes a 300x500 PNG to the cache directory and passes its path and the next step as
        // string extras, then waits until the painter view holds the decoded bitmap.
        java.io.File picture = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(300, 500, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("GTFeedbackEditorActivity.INTENT_EXTRA_FILE_PATH", picture.getPath())
                .putExtra("GTFeedbackEditorActivity.INTENT_EXTRA_NEXT_STEP", nextStep);
        final FeedbackEditorActivity editor = Robolectric.buildActivity(FeedbackEditorActivity.class, intent).setup().get();
        final DrawableView painter = (DrawableView) editor.findViewById(R.id.dv_painter);
        waitFor(() -> painter.getBitmap() != null);
        return editor;
    }

    @Test
    public void feedbackEditorSavesMarkedPictureForFeedbackOrSharesIt() throws Exception {
        // With an empty next step, the mosaic tool followed by next saves the edited picture under
        // flight_bitmapcache with an hb_sse_ prefix and opens the feedback form with that path.
        FeedbackEditorActivity editor = editor("");
        click(editor, R.id.ll_mosaic);
        click(editor, R.id.tv_next);
        Intent feedback = shadowOf(editor).getNextStartedActivity();
        assertEquals(HelpFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        String saved = feedback.getStringExtra(HelpFeedbackActivity.EXTRA_IMAGE_DATA_KEY);
        assertTrue(saved, saved.contains("/flight_bitmapcache/hb_sse_") && new java.io.File(saved).length() > 0);

        FeedbackEditorActivity share = editor("SHARE");
        // With "SHARE", next shows a dialog; the send option starts a chooser wrapping an
        // ACTION_SEND intent that carries a stream.
        click(share, R.id.tv_next);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发送给朋友").performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        // the share is reported and the server's follow-up shows
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看我的订单") != null);
        // The same follow-up dialog also shows the share-succeeded label.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享成功") != null);
    }

    @Test
    public void appInfoCommandsOpenLinkDeviceInfoAndTestPage() {
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class).setup().get();
        // Text beginning with "xtesturl:" opens the remainder as an ACTION_VIEW intent.
        type(info, R.id.suggest_edt, "xtesturl:http://127.0.0.1/page");
        click(info, R.id.btn_commit);
        Intent browser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/page", browser.getDataString());

        // Clicking a command label and then commit runs that command; showuid puts uid and uuid
        // lines into a prompt dialog.
        click(info, R.id.tv_showuid);
        click(info, R.id.btn_commit);
        String shown = ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString();
        assertTrue(shown, shown.startsWith("uid=") && shown.contains("\nuuid="));

        // The login command opens TestInfoActivity.
        click(info, R.id.tv_login);
        click(info, R.id.btn_commit);
        assertEquals(TestInfoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testPageSwitchesServerThroughTaskAndKeepsDebugHostAsText() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        final TestInfoActivity test = Robolectric.buildActivity(TestInfoActivity.class).setup().get();
        // The submit button turns on CoreConfig.weexDebugEnabled and confirms with a toast.
        click(test, R.id.btn_submit);
        assertTrue(CoreConfig.weexDebugEnabled);
        assertEquals("已开启调试", ShadowToast.getTextOfLatestToast());

        click(test, R.id.btn_test);
        ((android.view.View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "测试服务器").getParent()).performClick();
        waitFor(() -> ServerConfig.getInstance().getServerType() == 2);

        click(test, R.id.btn_testUrl);
        // The test-URL button starts no activity.
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void bindWeixinSavesNameOrReportsCodeOfAnotherAccount() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        // With no Weixin stub set, binding shows a dialog that offers a download.
        final BindingWeiXinActivity missing = Robolectric.buildActivity(BindingWeiXinActivity.class).setup().get();
        click(missing, R.id.btnBinding);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即下载") != null);

        WXAPIFactory.setForTest(true, "wx-zhaolei");
        final BindingWeiXinActivity taken = Robolectric.buildActivity(BindingWeiXinActivity.class).setup().get();
        // A code already bound to another account finishes the screen with the failure message
        // under "binding_weixin_fail_info".
        click(taken, R.id.btnBinding);
        waitFor(taken::isFinishing);
        assertEquals("该微信已绑定其他账号", shadowOf(taken).getResultIntent().getStringExtra("binding_weixin_fail_info"));

        WXAPIFactory.setForTest(true, "wx-sunli-2");
        final BindingWeiXinActivity bind = Robolectric.buildActivity(BindingWeiXinActivity.class).setup().get();
        click(bind, R.id.btnBinding);
        // A new code finishes with the Weixin name under "binding_weixin_no" and also stores that
        // name on the signed-in user.
        waitFor(bind::isFinishing);
        assertEquals("微信用户", shadowOf(bind).getResultIntent().getStringExtra("binding_weixin_no"));
        assertEquals("微信用户", UserStore.getUser(bind).getWeixinName());
    }
}
