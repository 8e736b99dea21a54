/*
 * Exercises the profile-area screens under Robolectric, with every test starting signed in: the
 * frequent-passenger list and editor, the employee picker, the department drill-down and the
 * profile pages. The helpers build a passenger list and wait for its rows, read the row names in
 * order, fill the editor's four fields, and press save by its toolbar label. The tests depend on
 * state that outlives an activity: a passenger saved in one editor appears in a newly built list,
 * and an edited email survives reopening the profile. The department test registers this instance
 * on the default EventBus so that onPicked captures the chosen leaf.
 */
package com.brameria.kaisa;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.kaisa.ui.mine.activity.BaseInfoActivity;
import com.brameria.kaisa.ui.mine.activity.DepartmentActivity;
import com.brameria.kaisa.ui.mine.activity.EditPassengerActivity;
import com.brameria.kaisa.ui.mine.activity.EmployeesActivity;
import com.brameria.kaisa.ui.mine.activity.PassengerActivity;
import com.brameria.kaisa.ui.mine.activity.PersonInfoActivity;
import com.brameria.kaisa.ui.mine.bean.DempBean;
import com.brameria.kaisa.ui.mine.bean.PassengerBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Frequent travellers, employees, departments and the profile.
 */
public class MineTest extends AppTestBase {

    /**
     * Runs before every test, so each screen is built while the same account is signed in.
     */
    @Before
    public void login() throws Exception {
        loginAs("zhangwei", "123456");
    }

    /**
     * Builds the list through its whole lifecycle and waits until the adapter holds a row, so
     * callers never read a list whose load has not arrived yet.
     */
    private static PassengerActivity passengers(Intent intent) throws Exception {
        final PassengerActivity activity = Robolectric.buildActivity(PassengerActivity.class, intent).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_passenger);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return activity;
    }

    /**
     * Collects the name of every adapter row in adapter order; the tests compare its toString, so
     * two rows read as "[first, second]".
     */
    private static List<String> names(PassengerActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.lv_passenger);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((PassengerBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * Builds a blank editor, or a prefilled one when the intent carries a passenger, and
     * overwrites the name, ID, phone and email fields; it does not save.
     */
    private static EditPassengerActivity fill(Intent intent, String name, String id, String tel, String email) {
        EditPassengerActivity edit = Robolectric.buildActivity(EditPassengerActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_ch_name_edit_passenger)).setText(name);
        ((EditText) edit.findViewById(R.id.et_identity_edit_passenger)).setText(id);
        ((EditText) edit.findViewById(R.id.et_tel_edit_passenger)).setText(tel);
        ((EditText) edit.findViewById(R.id.et_email_edit_passenger)).setText(email);
        return edit;
    }

    private static void save(EditPassengerActivity edit) {
        // Save has no id in this lookup: it is found as the toolbar child carrying the save label,
        // so the toolbar has to keep that text.
        find(edit.findViewById(R.id.tb_edit_passenger), "保存").performClick();
    }

    @Test
    public void listAddRefusedDuplicateEditDeleteAndSearch() throws Exception {
        PassengerActivity list = passengers(new Intent());
        // The seeded list starts with exactly two passengers, in this order.
        assertEquals("[张伟, 陈静]", names(list).toString());

        final EditPassengerActivity add = fill(new Intent(), "刘洋", "110105198506151236", "13500135005", "liuyang@kaisa-travel.cn");
        save(add);
        // A first save of a new ID number is accepted and closes the editor.
        waitFor(() -> add.isFinishing());
        final EditPassengerActivity again = fill(new Intent(), "刘洋", "110105198506151236", "13500135005", "liuyang@kaisa-travel.cn");
        save(again);
        // A second editor given the same ID number is refused with a toast and stays open, so
        // duplicates are detected by ID number.
        waitFor(() -> ShadowToast.showedToast("此证件号已存在常用旅客中"));
        assertFalse(again.isFinishing());

        list = passengers(new Intent());
        // A freshly built list shows the new passenger appended as the third row.
        assertEquals("[张伟, 陈静, 刘洋]", names(list).toString());
        PassengerBean chen = (PassengerBean) ((ListView) list.findViewById(R.id.lv_passenger)).getAdapter().getItem(1);
        // Passing row 1 under "args_com_passenger" opens the editor on that passenger; only the
        // phone is changed before saving.
        final EditPassengerActivity edit = Robolectric.buildActivity(EditPassengerActivity.class,
                new Intent().putExtra("args_com_passenger", chen)).setup().get();
        ((EditText) edit.findViewById(R.id.et_tel_edit_passenger)).setText("13600136999");
        save(edit);
        waitFor(() -> edit.isFinishing());

        final PassengerActivity after = passengers(new Intent());
        final ListView lv = (ListView) after.findViewById(R.id.lv_passenger);
        assertEquals("13600136999", ((PassengerBean) lv.getAdapter().getItem(1)).getMobilephone());
        // getView inflates row 2 straight from the adapter, so its delete control can be clicked
        // without the row ever being laid out on screen.
        View row = lv.getAdapter().getView(2, null, lv);
        find(row, "删除").performClick();
        // The delete completes asynchronously, so the test waits for the count to drop from 3 to 2
        // before checking names.
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertEquals("[张伟, 陈静]", names(after).toString());

        ((EditText) after.findViewById(R.id.et_passenger)).setText("陈");
        // Idling the main looper lets the filter triggered by the search text run; afterwards only
        // names containing the typed character remain.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[陈静]", names(after).toString());
    }

    @Test
    public void aBadEmailOrIdNumberIsRefused() {
        // The email is checked before the ID: a bad email with a valid ID yields the email toast.
        // No wait is needed because both refusals happen synchronously on the click.
        EditPassengerActivity edit = fill(new Intent(), "刘洋", "110105198506151236", "13500135005", "liuyang.at.kaisa");
        save(edit);
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_email_edit_passenger)).setText("liuyang@kaisa-travel.cn");
        ((EditText) edit.findViewById(R.id.et_identity_edit_passenger)).setText("110105198506151237");
        save(edit);
        // The second ID differs from the accepted one only in its last digit, so this refusal
        // shows the check digit is validated.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void anEmployeePickReturnsItsData() throws Exception {
        final EmployeesActivity employees = Robolectric.buildActivity(EmployeesActivity.class).setup().get();
        final ListView list = (ListView) employees.findViewById(R.id.lv_passenger);
        // The employee list reuses the passenger list id; the wait requires exactly three rows, so
        // a partial load is not read.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // Clicking position 1 puts the employee, as a PassengerBean, into the result intent under
        // the same key the passenger editor reads.
        list.performItemClick(null, 1, 1);
        PassengerBean picked = (PassengerBean) shadowOf(employees).getResultIntent().getSerializableExtra("args_com_passenger");
        assertEquals("李娜", picked.getName());
        assertEquals("110101198505120029", picked.getIdnumber());
        assertEquals("13900139002", picked.getMobilephone());
    }

    /**
     * The last department bean posted on the default EventBus; it is written only while this
     * instance is registered.
     */
    private DempBean picked;

    @Subscribe
    public void onPicked(DempBean bean) {
        picked = bean;
    }

    @Test
    public void departmentDrillDownReturnsALeaf() throws Exception {
        // Registration comes before the screen is built, so a post from the leaf click cannot be
        // missed.
        EventBus.getDefault().register(this);
        final DepartmentActivity top = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        final ListView list = (ListView) top.findViewById(R.id.lv_dept);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // A top-level row opens a child DepartmentActivity, which next() fetches from the started
        // intents.
        list.performItemClick(null, 0, 0);
        DepartmentActivity market = next(top, DepartmentActivity.class);
        ListView sub = (ListView) market.findViewById(R.id.lv_dept);
        assertEquals(2, sub.getAdapter().getCount());
        // Row 1 of the second level is a leaf: clicking it posts the bean and finishes both
        // department screens.
        sub.performItemClick(null, 1, 1);
        EventBus.getDefault().unregister(this);
        assertEquals("华东市场组", picked.getOrgname());
        assertTrue(top.isFinishing() && market.isFinishing());
    }

    @Test
    public void pickerModeReturnsTheTraveller() throws Exception {
        // With "args_isback_passenger" set to true, a row click finishes the list and returns that
        // passenger as the result.
        PassengerActivity picker = passengers(new Intent().putExtra("args_isback_passenger", true));
        ((ListView) picker.findViewById(R.id.lv_passenger)).performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        PassengerBean bean = (PassengerBean) shadowOf(picker).getResultIntent().getSerializableExtra("args_com_passenger");
        assertEquals("陈静", bean.getName());
    }

    @Test
    public void profileShowsTheMaskedMobileKeepsAnEditedEmailAndPersonInfoShowsTheName() {
        BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class).setup().get();
        // The mobile is shown masked, with only the first three and last four digits visible.
        assertTrue(find(info.findViewById(R.id.m_mobile), "138****8001") != null);
        assertEquals("zhangwei@kaisa-travel.cn", ((TextView) info.findViewById(R.id.email_tv)).getText().toString());
        info.findViewById(R.id.email_ll).performClick();
        // Robolectric does not run the activity that was started for a result, so the editor is
        // built from the captured intent and its result is handed back through receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        com.brameria.kaisa.ui.mine.activity.EditTextActivity editor =
                Robolectric.buildActivity(com.brameria.kaisa.ui.mine.activity.EditTextActivity.class, request.intent).setup().get();
        ((EditText) editor.findViewById(R.id.et_edit_text)).setText("li.na@kaisa-travel.cn");
        find(editor.findViewById(R.id.tb_edit_text), "保存").performClick();
        shadowOf(info).receiveResult(request.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("li.na@kaisa-travel.cn", ((TextView) info.findViewById(R.id.email_tv)).getText().toString());
        // A newly built profile shows the edited email, proving it was stored and not just set on
        // the earlier view.
        BaseInfoActivity reopened = Robolectric.buildActivity(BaseInfoActivity.class).setup().get();
        assertEquals("li.na@kaisa-travel.cn", ((TextView) reopened.findViewById(R.id.email_tv)).getText().toString());
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("张伟", ((EditText) person.findViewById(R.id.et_name)).getText().toString());
    }
}
