/*
 * Starts the app from its launcher screen and walks at most five screens. Each step builds
 * whichever activity the current screen tried to start and stops when a screen starts none. When
 * kaisa.account is set and a screen starts nothing but shows the log-in button, the form is filled
 * and submitted once, and that attempt uses up one of the five steps.
 */
package com.brameria.kaisa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): the replacement server, then the
 * launcher activity as Android would start it; follows the screens the app opens and prints the
 * one it reaches with its visible texts. -Dkaisa.account and -Dkaisa.password log in on the way.
 */
public class ProgramStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        Activity screen = Robolectric.buildActivity(
                Class.forName("com.brameria.kaisa.ui.main.activity.WelcomeActivity").asSubclass(Activity.class)).setup().get();
        String account = System.getProperty("kaisa.account");
        for (int step = 0; step < 5; step++) {
            waitFor(() -> true);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            // Log-in is tried only when the screen started nothing, an account was given and the
            // screen has btn_login. Afterwards the loop waits until the form finishes or has
            // started another screen.
            if (intent == null && account != null && screen.findViewById(R.id.btn_login) != null) {
                ((EditText) screen.findViewById(R.id.et_account_login)).setText(account);
                ((EditText) screen.findViewById(R.id.et_pwd_login)).setText(System.getProperty("kaisa.password", ""));
                screen.findViewById(R.id.btn_login).performClick();
                final Activity login = screen;
                waitFor(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
                // Clearing account makes log-in happen at most once. continue then reads the
                // screen the form started in the next step.
                account = null;
                continue;
            }
            if (intent == null) {
                break;
            }
            // The next screen is the class the intent names, built with that intent so that it
            // gets its extras.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        }
        Thread.sleep(500);
        waitFor(() -> true);
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Walks the view tree depth-first, and an invisible view hides its whole subtree. An
        // EditText is also a TextView, so one with text prints that text, while only an empty
        // EditText falls through to print its hint in brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
            System.out.println("  [" + ((EditText) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
