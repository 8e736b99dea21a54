/*
 * Exercises, under Robolectric, the push handlers, the picture picker and several custom controls,
 * each built directly in a bare host rather than through the app's screens. The push tests drive a
 * handler the way its SDK would and then read what it recorded: the Xiaomi registration values, or
 * the activities started and the results its callback collected. addViewPage gives the shadow
 * package manager VIEW filters, so the ad handler's addresses resolve to real or foreign
 * activities. The picker test registers the Pictures provider before the activity is built, then
 * taps grid cells through tapCell. Helpers such as waitFor, find and drainStartedActivities are
 * inherited.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brameria.kaisa.camara.ActivitySelectImage;
import com.brameria.kaisa.ui.hotel.activity.HotelDetailsActivity;
import com.selvavik.control.pay.TicketOrder_Prompt;
import com.selvavik.control.ticket.DynamicTipsView;
import com.selvavik.httpdata.DynamicShowTipInfo;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.push.ad.AdPushHandler;
import app.push.ad.PushAction;
import app.push.xiaomi.XiaomiPushHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push handlers run as the push SDK would run them, the picture picker, and the controls the
 * other version's screens show.
 */
public class ControlsAndHandlersTest extends AppTestBase {

    @Test
    public void xiaomiHandlerRegistersWithTheAppsIdAndKey() {
        XiaomiPushHandler handler = new XiaomiPushHandler();
        // Runs the two calls in the order the SDK would, then reads back what registration handed
        // to MiPushClient: index 0 must be the app id string resource and index 1 the app key.
        handler.initPush();
        handler.registerPush();
        String[] registration = MiPushClient.getRegistrationForTest();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.XIAOMI_PUSH_APP_ID), registration[0]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.XIAOMI_PUSH_APP_KEY), registration[1]);
    }

    @Test
    public void adPushRoutesItsConfigToThePageItNamesAndReportsHandled() {
        addViewPage(new ComponentName(RuntimeEnvironment.getApplication(), HotelDetailsActivity.class), "kaisa", "hotel");

        final List<String> results = new ArrayList<>();
        AdPushHandler handler = new AdPushHandler(RuntimeEnvironment.getApplication());
        // The config is an address whose query parameters are expected to reach the target as
        // string extras of the same name, as hotelId does at the check below.
        handler.config = "kaisa://hotel?hotelId=H1001";
        handler.pushType = "ad";
        // Records "handled pushType msgid" for each dispatch, so the order and the values of all
        // three results can be checked together at the end.
        handler.callback = new PushAction.Callback() {
            @Override
            public void onResult(boolean handled, String pushType, String msgid) {
                results.add(handled + " " + pushType + " " + msgid);
            }
        };
        assertNull(handler.dispatch("m1"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("H1001", started.getStringExtra("hotelId"));

        // An activity in another package with an https filter shows that dispatch resolves
        // addresses outside the app too.
        ComponentName map = new ComponentName("org.example.maps", "org.example.maps.MapActivity");
        addViewPage(map, "https", "maps.example.org");
        handler.config = "https://maps.example.org/place?id=7";
        handler.dispatch("m0");
        assertEquals(map, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());

        // No filter matches host nowhere, so no activity starts, yet the callback still reports
        // handled as true.
        handler.config = "kaisa://nowhere?x=1";
        handler.dispatch("m2");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // One entry per dispatch in call order; the unmatched m2 is reported as handled like the
        // others.
        assertEquals(Arrays.asList("true ad m1", "true ad m0", "true ad m2"), results);
    }

    /** Lets page take VIEW addresses of scheme://host, as its manifest filter would. */
    private static void addViewPage(ComponentName page, String scheme, String host) {
        // CATEGORY_DEFAULT is needed because startActivity treats every implicit intent as
        // carrying that category, so a filter without it would never match.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // A null port matches an address with any port.
        filter.addDataAuthority(host, null);
        // The activity must be known to the package manager before a filter can be attached to it;
        // the IfNotPresent form lets the same component be added more than once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(page);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(page, filter);
    }

    /** The device's pictures, as MediaStore answers a query for JPEGs. */
    public static class Pictures extends QueryProvider {
        /**
         * Ignores the uri, projection, selection and sort order and returns the same two rows
         * every time; the _data paths are what the picker hands back as its result.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "_size"});
            cursor.addRow(new Object[]{1, "a.jpg", "/sdcard/DCIM/a.jpg", 10});
            cursor.addRow(new Object[]{2, "b.jpg", "/sdcard/DCIM/b.jpg", 10});
            return cursor;
        }
    }

    private static void tapCell(GridView grid, int position) {
        // Builds the cell straight from the adapter, so the grid never has to be measured or laid
        // out, and clicks rl_container, the view that holds the click listener.
        View cell = grid.getAdapter().getView(position, null, grid);
        cell.findViewById(R.id.rl_container).performClick();
    }

    @Test
    public void picturePickerReturnsChosenPathsWithinTheLimitCameraCellNotCounted() throws Exception {
        // The provider must be registered under the media authority before the activity is built,
        // because the picker's query runs during setup.
        Robolectric.setupContentProvider(Pictures.class, "media");
        Intent intent = new Intent().putExtra(ActivitySelectImage.FROM, ActivitySelectImage.TWOSTEP)
                .putExtra(ActivitySelectImage.SELECT_COUNT, 8);
        final ActivitySelectImage picker = Robolectric.buildActivity(ActivitySelectImage.class, intent).setup().get();
        final GridView grid = (GridView) picker.findViewById(R.id.gridView_select_pic);
        // Three cells: the camera cell at position 0, then the two pictures from Pictures.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);

        // The camera cell starts an activity; draining it keeps that intent from being mistaken
        // for one started later.
        tapCell(grid, 0);
        drainStartedActivities();
        // Cell 1 (a.jpg) is chosen; cell 2 (b.jpg) is refused with the limit toast.
        tapCell(grid, 1);
        tapCell(grid, 2);
        assertEquals("最多能选择1张", ShadowToast.getTextOfLatestToast());
        // at the limit the camera cell refuses too, however often it was tapped before
        ShadowToast.reset();
        tapCell(grid, 0);
        assertEquals("最多能选择1张", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());
        // Confirming returns RESULT_OK, and imagePaths holds only the path that was accepted.
        find(picker.findViewById(R.id.mTitleBar), "确定").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("imagePaths"));
    }

    @Test
    public void promptShowsTipsWithWorkingLinksAndTipBarOpensItsOneRoute() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The prompt stays GONE until it is given something to display.
        TicketOrder_Prompt prompt = new TicketOrder_Prompt(host);
        assertEquals(View.GONE, prompt.getVisibility());
        // Only the second array entry carries text: a line break followed by an HTML anchor, which
        // should render as its label plus a clickable span.
        prompt.setDisplayInfo(new String[]{"", "退票请在起飞前办理\n详见<a href=\"http://127.0.0.1/rule\">退改规则</a>"});
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(1, prompt.getChildCount());
        TextView text = (TextView) prompt.getChildAt(0).findViewById(R.id.txtPrompt);
        assertTrue(text.getText().toString(), text.getText().toString().startsWith("退票请在起飞前办理\n详见退改规则"));
        android.text.style.ClickableSpan[] links = ((android.text.Spanned) text.getText())
                .getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        // Clicking the first span should start a VIEW intent for the anchor's href.
        links[0].onClick(text);
        assertEquals("http://127.0.0.1/rule", shadowOf(host).getNextStartedActivity().getDataString());

        // The tip bar gets a single route, so a click on the whole view has exactly one address to
        // open.
        DynamicTipsView tips = new DynamicTipsView(host, null);
        DynamicShowTipInfo info = new DynamicShowTipInfo();
        info.setTitle("航班延误");
        DynamicShowTipInfo.Route route = new DynamicShowTipInfo.Route();
        route.setUrl("http://127.0.0.1/delay");
        info.setRoutes(Arrays.asList(route));
        tips.setData(info);
        assertEquals(1, tips.getChildCount());
        tips.performClick();
        // The activity start only shows up after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/delay", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void tabControlSwitchesTabsAndFareRowsShowOnlyTheirOwnTexts() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.selvavik.control.AniSwitchMenu menu = new com.selvavik.control.AniSwitchMenu(host, null);
        // Called by hand, because a control constructed in code never receives the callback that
        // inflation from XML would trigger.
        menu.onFinishInflate();
        final List<Integer> picked = new ArrayList<>();
        // picked gets every index the menu reports as selected.
        menu.setOnSelectClickListener(picked::add);
        List<com.hb.module.core.entity.KeyValuePair> tabs = new ArrayList<>();
        for (String name : new String[]{"全部", "待审核", "已审核"}) {
            com.hb.module.core.entity.KeyValuePair tab = new com.hb.module.core.entity.KeyValuePair();
            tab.setKey(name);
            tabs.add(tab);
        }
        menu.setDisplayInfo(tabs);
        // A tap lands on the tab's own container (the title holds no listener); a second tap changes nothing.
        View third = (View) find(menu, "已审核").getParent().getParent();
        third.performClick();
        third.performClick();
        // The 0 comes from setDisplayInfo selecting the first tab; the second tap on the already
        // selected tab reports nothing.
        assertEquals(Arrays.asList(0, 2), picked);
        // Only the selected tab takes the selected text colour.
        int selected = host.getResources().getColor(R.color.hb_slider_selected_text_color);
        assertEquals(selected, ((TextView) find(menu, "已审核")).getCurrentTextColor());
        assertTrue(selected != ((TextView) find(menu, "全部")).getCurrentTextColor());

        com.selvavik.control.pay.TicketOrder_PriceInfo fares = new com.selvavik.control.pay.TicketOrder_PriceInfo(host);
        com.selvavik.httpdata.ticket.TicketOrderDetail.Price fuel = new com.selvavik.httpdata.ticket.TicketOrderDetail.Price();
        fuel.setT("燃油费");
        fuel.setP("50");
        com.selvavik.httpdata.ticket.TicketOrderDetail.Append seat = new com.selvavik.httpdata.ticket.TicketOrderDetail.Append();
        seat.setTitle("选座");
        seat.setValue("30");
        // One price row and one extra row, with empty group and grab lists; both titles must
        // appear and no view may show the text 支付.
        fares.setPriceData("1080", new ArrayList<com.selvavik.httpdata.PriceGrp>(), Arrays.asList(fuel), Arrays.asList(seat),
                new ArrayList<com.selvavik.httpdata.ticket.TicketOrderDetail.GrabPrice>());
        assertTrue(find(fares, "燃油费") != null && find(fares, "选座") != null);
        assertNull(find(fares, "支付"));
    }
}
