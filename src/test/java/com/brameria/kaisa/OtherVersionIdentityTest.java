/*
 * Exercises contact picking, bank-card deletion, ID-card photo checking, passport recognition from
 * an album picture and the liveness result screen, each under Robolectric. Contacts answers
 * provider queries with three fixed rows, and phones unwraps the picker's serialized result list.
 * The helpers tap, photograph and identity build the touch gestures, camera results and launch
 * extras the tests feed in. Tests that need a session call NetworkApi.weixinLogin first. Several
 * tests use waitFor for asynchronous replies before reading a dialog or result intent.
 */
package com.brameria.kaisa;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.selvavik.activity.SelectContactActivity;
import com.selvavik.activity.credential.BindingCardListActivity;
import com.selvavik.activity.face.CertificateCardVerifyActivity;
import com.selvavik.activity.ticket.ScanPassportActivity;
import com.selvavik.activity.face.LivenessResultActivity;
import com.selvavik.activity.face.PersonalInfoVerifyIntroduceActivity;
import com.selvavik.httpdata.JsonContactInfo;
import com.selvavik.httpdata.PassportRecognizeInfo;
import com.selvavik.httpdata.pay.CardInfo;
import com.selvavik.network.CardNetworkApi;
import com.selvavik.network.NetworkApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The other version's contact picker and identity checks.
 */
public class OtherVersionIdentityTest extends AppTestBase {

    /** The phone's address book, as the Contacts provider answers. */
    public static class Contacts extends QueryProvider {
        /**
         * Ignores uri, selection, args and sort, and returns the same three rows for every query,
         * with column names taken from the caller's projection. MatrixCursor.addRow throws
         * IllegalArgumentException unless the projection has exactly two columns, because each row
         * holds two values.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // This number is stored with hyphens, while the test later expects it back as plain
            // digits in the picker's result.
            cursor.addRow(new Object[]{"陈静", "138-0000-0001"});
            cursor.addRow(new Object[]{"刘洋", "13500135005"});
            cursor.addRow(new Object[]{"王强", "13900000003"});
            return cursor;
        }
    }

    private static List<String> phones(Activity picker) {
        List<String> phones = new ArrayList<>();
        // The result extra must be an ArrayList whose elements are all JsonContactInfo. Otherwise
        // the cast throws ClassCastException, and with no result intent at all the call throws
        // NullPointerException.
        for (Object o : (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra(SelectContactActivity.EXTRA_RESULT)) {
            phones.add(((JsonContactInfo) o).getPhone());
        }
        return phones;
    }

    @Test
    public void contactPickerReturnsChosenNumbersWithinItsCount() {
        // Registers Contacts under the com.android.contacts authority so the picker's queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        // Allows at most 2 contacts, with one number already counted as chosen.
        Intent intent = new Intent().putExtra(SelectContactActivity.EXTRA_NUMBER, 2)
                .putExtra(SelectContactActivity.EXTRA_SELECTED_PHONES, new String[]{"13800000001"});
        Activity picker = Robolectric.buildActivity(SelectContactActivity.class, intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.com_managePassenger);
        // With one slot already used, the tap on position 1 fills the second slot. The tap on
        // position 2 goes over the limit and raises the limit toast, so the result is the preset
        // number plus the position-1 number.
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertEquals("最多选择2位联系人", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Arrays.asList("13800000001", "13500135005"), phones(picker));

        // Without extras, one tap on position 2 picks that contact and finishes the picker at
        // once.
        Activity single = Robolectric.buildActivity(SelectContactActivity.class).setup().get();
        ((ListView) single.findViewById(R.id.com_managePassenger)).performItemClick(null, 2, 2);
        assertTrue(single.isFinishing());
        assertEquals(Arrays.asList("13900000003"), phones(single));
    }

    /** A tap on the view, as the gallery's touch listener sees it (screen coordinates). */
    private static void tap(View gallery, View view) {
        // Touches one pixel inside the view's top-left screen corner. A down then an up event,
        // both with downTime and eventTime 0, make a tap that goes through the gallery's touch
        // dispatch.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
    }

    @Test
    public void cardListDeleteConfirmedRemovesTheCard() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        Intent intent = new Intent().putExtra(BindingCardListActivity.EXTRA_CARD_INFO, CardNetworkApi.queryBankCards(null));
        final Activity list = Robolectric.buildActivity(BindingCardListActivity.class, intent).setup().get();
        final Gallery gallery = (Gallery) list.findViewById(R.id.gallery_card);
        // Two cards before deletion. After the confirm button, the adapter must shrink to one card
        // with id C2, and a fresh queryBankCards call must also return one card.
        assertEquals(2, gallery.getAdapter().getCount());
        // The delete control sits inside the selected gallery item, so it is hit through the
        // gallery's touch handling rather than performClick.
        tap(gallery, gallery.getSelectedView().findViewById(R.id.tv_delete_card));
        clickDialogButton("确认删除");
        waitFor(() -> gallery.getAdapter().getCount() == 1);
        assertEquals("C2", ((CardInfo) gallery.getAdapter().getItem(0)).getId());
        assertEquals(1, CardNetworkApi.queryBankCards(null).getCards().size());
    }

    /**
     * Launch extras shared by the identity tests: a name, an 18-character ID number and the given
     * business number.
     */
    private static Intent identity(String businessNumber) {
        return new Intent().putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NAME, "王强")
                .putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_ID_NUMBER, "110101199001011234")
                .putExtra(PersonalInfoVerifyIntroduceActivity.EXTRA_BUSINESS_NUMBER, businessNumber);
    }

    /**
     * Clicks the view for one side, takes the intent it started for result and answers with a
     * 64x40 bitmap under the data extra. If the click started nothing,
     * getNextStartedActivityForResult returns null and .intent throws NullPointerException.
     */
    private static void photograph(Activity screen, int side) {
        screen.findViewById(side).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    @Test
    public void idCardPhotosUploadedRecognisedNameConfirmedAndReturned() throws Exception {
        // The camera permission is granted before launch so the activity finds it already held
        // when the photo views are clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        final Activity card = Robolectric.buildActivity(CertificateCardVerifyActivity.class, identity("B1")).setup().get();
        photograph(card, R.id.iv_front);
        photograph(card, R.id.iv_back);
        card.findViewById(R.id.btn_submit).performClick();
        // Waits until the latest dialog is one that holds tv_userName, not merely any dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_userName) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("王强", ((TextView) dialog.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals("110101199001011234", ((TextView) dialog.findViewById(R.id.tv_cardNo)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(card::isFinishing);
        String result = shadowOf(card).getResultIntent().getStringExtra(LivenessResultActivity.EXTRA_VERIFY_RESULT);
        // The verify result is a JSON string, and only its idname field is checked, by substring.
        assertTrue(result, result.contains("\"idname\":\"王强\""));
    }

    @Test
    public void passportPictureFromAlbumRecognisedAndReturned() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        // Writes a 640x440 JPEG at quality 90 into the cache directory. It is handed back below as
        // the album pick, by its file Uri.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "passport.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 440, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        final Activity scan = Robolectric.buildActivity(ScanPassportActivity.class).setup().get();
        // Runs pending main-looper work so the dialog shown on start exists before it is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk) != null);
        scan.findViewById(R.id.btnPic).performClick();
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Answers the ACTION_PICK request with the picture's Uri. The activity is then expected to
        // finish on its own with PASSPORT_INFO_EXTRA set.
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(scan::isFinishing);
        PassportRecognizeInfo info = shadowOf(scan).getResultIntent().getParcelableExtra(ScanPassportActivity.PASSPORT_INFO_EXTRA);
        assertEquals("E12345678 SUN", info.getPassportNo() + " " + info.getSurname());
    }

    @Test
    public void livenessPassSendsFaceAndReturnsResultTimeoutOffersRetry() throws Exception {
        // Writes a short fixed byte sequence so the path passed in EXTRA_IMAGE names an existing,
        // non-empty file.
        File face = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'});
        }
        // A success result code, the image path list and a delta string together must make the
        // screen finish by itself with a result containing result pass.
        Intent pass = identity("B1").putExtra(LivenessResultActivity.EXTRA_RESULT_CODE, R.string.verify_success)
                .putExtra(LivenessResultActivity.EXTRA_IMAGE, new ArrayList<>(Arrays.asList(face.getPath())))
                .putExtra(LivenessResultActivity.EXTRA_RESULT_DELTA, "delta-1");
        final Activity liveness = Robolectric.buildActivity(LivenessResultActivity.class, pass).setup().get();
        waitFor(liveness::isFinishing);
        String result = shadowOf(liveness).getResultIntent().getStringExtra(LivenessResultActivity.EXTRA_VERIFY_RESULT);
        assertTrue(result, result.contains("\"result\":\"pass\""));

        // The timeout result code keeps the screen open instead, shows the timeout text and labels
        // the button as a retry. Clicking that button finishes the screen.
        Intent timeout = identity("B1").putExtra(LivenessResultActivity.EXTRA_RESULT_CODE, R.string.liveness_detection_failed_timeout);
        Activity failed = Robolectric.buildActivity(LivenessResultActivity.class, timeout).setup().get();
        assertEquals("检测超时，请重新刷脸", ((TextView) failed.findViewById(R.id.tv_result)).getText().toString());
        TextView button = (TextView) failed.findViewById(R.id.btn_submit);
        assertEquals("重新刷脸", button.getText().toString());
        button.performClick();
        assertTrue(failed.isFinishing());
    }
}
