/*
 * Drives the home tab, city picker, calendar, message list and settings screens under Robolectric,
 * logging in through AppTestBase's loginAs where a screen needs a session and then clicking views
 * directly. A screen opened by a click is checked through the shadow's queue of started intents. A
 * screen opened for a result is built from the captured request intent, and its result is handed
 * back with receiveResult. Server-backed lists are awaited with waitFor before any count is read,
 * and the main looper is idled wherever a result or dialog action is handled by queued work.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.ui.airticket.activity.FlightQueryActivity;
import com.brameria.kaisa.ui.calendar.activity.CalendarActivity;
import com.brameria.kaisa.ui.calendar.controller.DatePickerController;
import com.brameria.kaisa.ui.city.activity.CityPickerActivity;
import com.brameria.kaisa.ui.city.model.City;
import com.brameria.kaisa.ui.hotel.activity.HotelBookingActivity;
import com.brameria.kaisa.ui.login.activity.LoginActivity;
import com.brameria.kaisa.ui.main.activity.MainActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.msg.activity.MsgDetailsActivity;
import com.brameria.kaisa.ui.setting.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab, city picker, calendar, messages and settings.
 */
public class HomeTest extends AppTestBase {

    @Test
    public void bannerIsFilledFromTheServer() throws Exception {
        MainActivity main = loginAs("zhangwei", "123456");
        final ConvenientBanner banner = (ConvenientBanner) main.findViewById(R.id.convenientBanner_homefragment);
        // The adapter is null until the banner data arrives, so the count is read only after it is
        // set; three pages are expected.
        waitFor(() -> banner.getViewPager().getAdapter() != null);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
    }

    @Test
    public void eachMenuItemOpensItsScreenAndAHeadlineOpensNothing() throws Exception {
        MainActivity main = loginAs("zhangwei", "123456");
        AdapterView<?> grid = (AdapterView<?>) main.findViewById(R.id.gv_menu_homefragment);
        Class<?>[] screens = {FlightQueryActivity.class, HotelBookingActivity.class, PassengerActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Grid positions 0, 1 and 2 are matched, in array order, to the flight, hotel and
            // passenger screens.
            grid.performItemClick(null, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        ((AdapterView<?>) main.findViewById(R.id.lv_hotels_homefm)).performItemClick(null, 0, 0);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickingACityOnHomeChangesTheLabel() throws Exception {
        MainActivity main = loginAs("zhangwei", "123456");
        TextView label = (TextView) main.findViewById(R.id.tv_locPlace_homefm);
        assertEquals("北京", label.getText().toString());
        label.performClick();
        // The label click starts the picker for a result, and its request intent is reused to
        // build the picker so it gets the same extras.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        final CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, request.intent).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.lv_city_picker);
        waitFor(() -> list.getAdapter().getCount() > 0);
        ((EditText) picker.findViewById(R.id.et_search_city_picker)).setText("sh");
        assertTrue(picker.isFinishing() == false && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 0, 0);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("上海", ((City) result.getSerializableExtra("picked_city")).getDictname());
        // The picker's result goes back to the main activity as an OK result, and the looper is
        // idled so the label update runs before the label is read.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("上海", label.getText().toString());
        // The pick is also stored as the default city, whose code for 上海 is "SHA".
        assertEquals("SHA", SharedPrefHelper.getInstance().getDefCity().getDictcode());
    }

    @Test
    public void calendarReturnsOneWayAndRoundTripDates() {
        // Days 5 and 9 of next month always lie after today, whatever day the test runs.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        int y = next.get(Calendar.YEAR);
        int m = next.get(Calendar.MONTH);
        CalendarActivity oneWay = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        ((DatePickerController) oneWay).onDayOfMonthSelected(y, m, 5);
        // Calendar.MONTH counts from zero, so m + 1 is formatted: month index 2 becomes "03".
        String day5 = String.format("%d-%02d-05", y, m + 1);
        assertEquals(day5, shadowOf(oneWay).getResultIntent().getStringExtra("date_one_way"));

        // With "args_isretrun" set, the first selection keeps the activity open, and the second
        // joins both days as "first,second" under "date_round_trip".
        Intent intent = new Intent().putExtra("args_isretrun", true);
        CalendarActivity round = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        ((DatePickerController) round).onDayOfMonthSelected(y, m, 5);
        assertFalse(round.isFinishing());
        ((DatePickerController) round).onDayOfMonthSelected(y, m, 9);
        // The result is read only after the looper has advanced a second, so the second pick is
        // expected to be handled by queued work.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(day5 + "," + String.format("%d-%02d-09", y, m + 1),
                shadowOf(round).getResultIntent().getStringExtra("date_round_trip"));
        assertTrue(round.isFinishing());
    }

    @Test
    public void messageRowOpensDetails() throws Exception {
        MainActivity main = loginAs("zhangwei", "123456");
        ListView list = (ListView) main.findViewById(R.id.lv_msg);
        list.performItemClick(null, 0, 0);
        assertEquals(MsgDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingCacheEmptiesItAndShowsTheNewSize() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        File junk = new File(setting.getCacheDir(), "junk.bin");
        FileOutputStream out = new FileOutputStream(junk);
        // 300 × 1024 = 307200 bytes, which the label shows as "300.00KB".
        out.write(new byte[300 * 1024]);
        out.close();
        // A second activity is built after the file exists, so the size label read below counts
        // it; the first one only supplied the cache directory.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.clear_tv);
        assertEquals("300.00KB", size.getText().toString());
        setting.findViewById(R.id.s_clear).performClick();
        // The clear runs after the 是 confirmation, and two seconds of looper time let it finish
        // before the file and the label are checked.
        clickDialogButton("是");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(junk.exists());
        // An empty cache is shown as "0K", not as "0.00KB".
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void logoutLeadsToLoginAndTheNextStartAsksAgain() throws Exception {
        loginAs("zhangwei", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.s_quit).performClick();
        // Confirming with 确定 finishes settings and starts the login screen.
        clickDialogButton("确定");
        assertTrue(setting.isFinishing());
        next(setting, LoginActivity.class);
        // After logout the saved account is the empty string.
        assertEquals("", SharedPrefHelper.getInstance().getLoginAccount());
    }
}
