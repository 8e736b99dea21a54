/*
 * Covers the app's start under Robolectric. It checks that the welcome screen moves on to log-in
 * or the main screen, that it quits when a permission is denied, and that the log-in form behaves
 * correctly against the inherited test server. Permissions are granted on the shadow application
 * before the welcome screen is built, because without them the welcome screen starts a permission
 * request instead. login builds a fresh form, fills both fields and clicks, and each test then
 * waits for the outcome it expects.
 */
package com.brameria.kaisa;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.ui.login.activity.LoginActivity;
import com.brameria.kaisa.ui.main.activity.MainActivity;
import com.brameria.kaisa.ui.main.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: welcome, permissions, log-in, main screen.
 */
public class StartTest extends AppTestBase {

    /**
     * With both permissions granted, the welcome screen's next started screen is log-in or the
     * main screen rather than a permission request.
     */
    private void grantBoth() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
    }

    private LoginActivity login(String account, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account_login)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd_login)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void firstStartWithBothPermissionsReachesLogin() {
        grantBoth();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        next(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void deniedPermissionQuits() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // No permission is granted here, so the welcome screen has started a permission request.
        // The callback is then called directly with request code 2 and a denial, which must make
        // the welcome screen finish.
        welcome.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(welcome.isFinishing());
        // only the permission request was started, not log-in or the main screen
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(welcome).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void goodLoginReachesMainScreenAndNextStartSkipsLogin() throws Exception {
        final LoginActivity login = login("zhangwei", "123456");
        waitFor(() -> login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_main)).getAdapter().getCount());
        assertEquals("zhangwei", SharedPrefHelper.getInstance().getLoginAccount());
        assertEquals("张伟", SharedPrefHelper.getInstance().getUserInfo().getUserName());

        // Second start: the log-in saved by SharedPrefHelper makes the welcome screen go straight
        // to MainActivity.
        grantBoth();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        next(welcome, MainActivity.class);
    }

    @Test
    public void wrongPasswordStaysOnLoginWithServerMessage() throws Exception {
        final LoginActivity login = login("zhangwei", "wrong");
        // Two toasts are shown: 登录失败 last, and before it the server's 用户名或密码错误. That is why the
        // second one is checked with showedToast and not as the latest toast.
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("用户名或密码错误"));
        assertTrue(!login.isFinishing());
        // A failed log-in saves no account, so getLoginAccount gives an empty string.
        assertEquals("", SharedPrefHelper.getInstance().getLoginAccount());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        // With the server stopped, any request would fail, so the 请输入密码 toast must come from the
        // form's own check.
        server.stop();
        LoginActivity login = login("zhangwei", "");
        // The sleep and the idle give any background request time to come back before the latest
        // toast is read.
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(!login.isFinishing());
    }
}
