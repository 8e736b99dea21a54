/*
 * Takes one invoice header through add, edit and delete in the invoice editing activity. After
 * each step it checks the invoices server.hbInvoices() reports and the notifications sent through
 * RefreshManager's shared observable. The helper open launches the editor with a type string and
 * an optional invoice, and type sets a field's text. The observer is added before the first save
 * and removed in finally, because the observable comes from a getInstance instance and would
 * otherwise keep this observer after the test.
 */
package com.brameria.kaisa;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.selvavik.activity.ticket.EditInputInvoiceActivity;
import com.selvavik.httpdata.BunkPrice;
import com.selvavik.network.NetworkApi;
import com.selvavik.utility.method.MultiRefreshObservable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import base.lib.data.observer.RefreshManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invoice headers added, changed and deleted on the replacement server, with company suggestions.
 */
public class OtherVersionInvoiceTest extends AppTestBase {

    /**
     * The type string chooses the mode: invoice_type_add with a null invoice gives an empty form,
     * and invoice_type_edit with a saved invoice prefills it.
     */
    private static Activity open(String type, BunkPrice.Invoice invoice) {
        Intent intent = new Intent().putExtra(EditInputInvoiceActivity.EXTRA_INVOICE_TYPE, type)
                .putExtra(EditInputInvoiceActivity.EXTRA_INVOICE_INFO, invoice);
        return Robolectric.buildActivity(EditInputInvoiceActivity.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void invoiceHeaderAddedWithSuggestionEditedAndDeleted() throws Exception {
        NetworkApi.weixinLogin("wx-sunli");
        final List<String> announced = new ArrayList<>();
        Observer observer = new Observer() {
            @Override
            public void update(Observable o, Object data) {
                // Each notification is recorded as the action type, a colon and the invoice name,
                // for example AddInvoice followed by the saved title.
                announced.add(((MultiRefreshObservable) o).getmActionType() + ":" + ((BunkPrice.Invoice) data).getName());
            }
        };
        RefreshManager.getInstance().getObservable().addObserver(observer);
        try {
            final Activity add = open("invoice_type_add", null);
            assertEquals(View.VISIBLE, add.findViewById(R.id.invoice_tips).getVisibility());
            type(add, R.id.edt_invoice_title, "凯撒");
            // Advances the main looper by 2 seconds so any delayed suggestion lookup for the
            // partial title gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            final PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            final ListView suggestions = (ListView) popup.getContentView().findViewById(R.id.invoice_list);
            // The partial title must produce exactly two suggestions in a visible list.
            waitFor(() -> suggestions.getAdapter().getCount() == 2 && suggestions.getVisibility() == View.VISIBLE);

            type(add, R.id.edt_invoice_title, "凯撒商旅科技有限公司");
            // Saving with a title but no tax id must be refused with a toast, leaving the activity
            // open for the next attempt.
            add.findViewById(R.id.btn_save).performClick();
            assertEquals("请输入纳税人识别号", ShadowToast.getTextOfLatestToast());
            type(add, R.id.invoice_id, "91110105MA01ABCD1X");
            add.findViewById(R.id.btn_save).performClick();
            waitFor(add::isFinishing);
            assertEquals("91110105MA01ABCD1X", server.hbInvoices().get(0).getString("taxcode"));

            // The stored JSON goes through fastjson into an Invoice so the edit screen gets an
            // object of the type it reads from its extra.
            BunkPrice.Invoice saved = JSON.parseObject(server.hbInvoices().get(0).toJSONString(), BunkPrice.Invoice.class);
            final Activity edit = open("invoice_type_edit", saved);
            assertEquals("凯撒商旅科技有限公司", ((EditText) edit.findViewById(R.id.edt_invoice_title)).getText().toString());
            type(edit, R.id.edt_invoice_title, "凯撒商旅科技股份有限公司");
            edit.findViewById(R.id.btn_save).performClick();
            waitFor(edit::isFinishing);
            assertEquals("凯撒商旅科技股份有限公司", server.hbInvoices().get(0).getString("name"));

            // Deleting reuses the saved copy, which still holds the first name. That is why the
            // DeleteInvoice entry below carries the original title, not the updated one.
            final Activity delete = open("invoice_type_edit", saved);
            delete.findViewById(R.id.btn_delete).performClick();
            waitFor(delete::isFinishing);
            assertTrue(server.hbInvoices().isEmpty());
            // The order must be exactly add, update, delete, each notified once.
            assertEquals("[AddInvoice:凯撒商旅科技有限公司, UpdateInvoice:凯撒商旅科技股份有限公司, DeleteInvoice:凯撒商旅科技有限公司]",
                    announced.toString());
        } finally {
            RefreshManager.getInstance().getObservable().deleteObserver(observer);
        }
    }
}
