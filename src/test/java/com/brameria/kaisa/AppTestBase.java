package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brameria.kaisa.framework.contant.Constants;
import com.brameria.kaisa.server.ReplacementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server in-process on a free port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        server = new ReplacementServer(new File("stubs/server/data"));
        Constants.SERVER_URL = "http://127.0.0.1:" + server.start(0);
    }

    @After
    public void stopServer() {
        // Runs what the last clicks posted: ButterKnife re-enables clicks (a static flag) this way.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** A content provider that only answers queries (a test's stand-in for a system provider). */
    public abstract static class QueryProvider extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Runs the main looper until the condition holds (a background request has answered). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.call());
    }

    /** Logs in through the log-in screen, as a user would, and returns the main screen. */
    protected static com.brameria.kaisa.ui.main.activity.MainActivity loginAs(String account, String pwd) throws Exception {
        final com.brameria.kaisa.ui.login.activity.LoginActivity login =
                Robolectric.buildActivity(com.brameria.kaisa.ui.login.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.et_account_login)).setText(account);
        ((android.widget.EditText) login.findViewById(R.id.et_pwd_login)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing());
        return next(login, com.brameria.kaisa.ui.main.activity.MainActivity.class);
    }

    /** Forgets the screens started so far (Robolectric keeps one queue for the application). */
    protected static void drainStartedActivities() {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Clicks the button with the given text in the latest dialog. */
    protected static void clickDialogButton(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View button = find(dialog.getWindow().getDecorView(), text);
        assertTrue("no button " + text, button != null);
        button.performClick();
    }

    /** The first view under root showing the given text. */
    protected static android.view.View find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts the next activity of the expected class that was started (Robolectric keeps one queue
     * for the whole application; earlier picker intents are skipped).
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertTrue("expected " + expected.getSimpleName() + " but got " + intent,
                intent != null && expected.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }
}
