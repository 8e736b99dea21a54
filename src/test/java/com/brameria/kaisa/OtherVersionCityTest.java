/*
 * Drives the city picker activity end to end under Robolectric. It waits for the update prompt and
 * taps it so city rows load, then sets a last known GPS fix and triggers locating. It then taps a
 * city row and checks the result intent. All helpers reach the list through grid, so each call
 * finds the RecyclerView and its adapter again from the live activity instead of holding on to
 * them. A second launch at the end checks where the picked city sits in the new list.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavik.activity.SelectCityActivity;
import com.selvavik.app.entity.DomesticCityItem;
import com.selvavik.httpdata.SearchCity;
import com.selvavik.widget.adapter.DomesticCitySectionAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's city picker: city data downloaded from the replacement server, the located
 * city first, and the picked city returned with its codes and kept as a recent one.
 */
public class OtherVersionCityTest extends AppTestBase {

    /**
     * The fragment container is either the RecyclerView itself or a group whose first child is
     * one. Any other layout fails the cast with ClassCastException.
     */
    private static RecyclerView grid(Activity picker) {
        ViewGroup content = (ViewGroup) picker.findViewById(R.id.fragment_content);
        return content instanceof RecyclerView ? (RecyclerView) content : (RecyclerView) content.getChildAt(0);
    }

    private static DomesticCitySectionAdapter adapter(Activity picker) {
        return (DomesticCitySectionAdapter) grid(picker).getAdapter();
    }

    /** The position of the first city row with the name. */
    private static int cityRow(Activity picker, String name) {
        // Calls adapter(picker) on every pass, so the count and items come from whatever adapter
        // is attached right now. The waitFor conditions rely on this to see rows that arrive
        // later.
        for (int i = 0; i < adapter(picker).getItemCount(); i++) {
            DomesticCityItem item = adapter(picker).getItem(i);
            // A row matches only if its item type is 11 and its text equals the name exactly.
            // Items of other types with the same text are skipped, and the first match wins.
            if (item.getItemType() == 11 && name.equals(item.getText())) {
                return i;
            }
        }
        // -1 means no match. The waitFor conditions compare against 0 or an exact position, and
        // tapRow would get no view holder for -1.
        return -1;
    }

    private static void tapRow(Activity picker, int position) {
        RecyclerView grid = grid(picker);
        // Nothing lays the list out here, so it is measured at a fixed 480 by 4000 pixels and laid
        // out to create view holders. A row beyond what fits in 4000 pixels has no holder, and
        // findViewHolderForAdapterPosition returns null for it.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void cityDataDownloadedLocatedCityFirstPickReturnedWithCodesAndRemembered() throws Exception {
        final SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        final View update = picker.findViewById(R.id.btn_update);
        // The update button turns visible only after the picker's own check finishes, so its label
        // is read after the wait.
        waitFor(() -> update.getVisibility() == View.VISIBLE);
        assertEquals("有新的机场信息，", ((TextView) picker.findViewById(R.id.btn_update_txt)).getText().toString());
        update.performClick();
        waitFor(() -> cityRow(picker, "杭州") >= 0);

        // A fix at latitude 31.2, longitude 121.5, stamped with the current time, is set as the
        // GPS provider's last known location for the locate action to read.
        Location shanghai = new Location(LocationManager.GPS_PROVIDER);
        shanghai.setLatitude(31.2);
        shanghai.setLongitude(121.5);
        shanghai.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, shanghai);
        clickLocate(picker);
        // The located city must be at adapter position 1, not merely present somewhere in the
        // list.
        waitFor(() -> cityRow(picker, "上海") == 1);

        tapRow(picker, cityRow(picker, "杭州"));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        android.content.Intent result = shadowOf(picker).getResultIntent();
        // The four extras are joined with spaces: the name, sim and citysim (both HGH) and
        // is_airport as the string 0.
        assertEquals("杭州 HGH HGH 0", result.getStringExtra("city") + " " + result.getStringExtra("sim") + " "
                + result.getStringExtra("citysim") + " " + result.getStringExtra("is_airport"));
        assertEquals("HGH", ((SearchCity) result.getParcelableExtra(SelectCityActivity.EXTRA_CITY)).getCode());

        // A fresh picker launched with EXTRA_CITY_TYPE "0". Here the city picked above is expected
        // at position 2, so the pick outlives the first activity.
        android.content.Intent all = new android.content.Intent().putExtra(SelectCityActivity.EXTRA_CITY_TYPE, "0");
        final SelectCityActivity again = Robolectric.buildActivity(SelectCityActivity.class, all).setup().get();
        waitFor(() -> cityRow(again, "杭州") == 2);
    }

    /**
     * Finds the locate action by content description on the title bar. found.get(0) throws
     * IndexOutOfBoundsException if no view carries that description.
     */
    private static void clickLocate(SelectCityActivity picker) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        picker.getTitleBar().findViewsWithText(found, "更多", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }
}
