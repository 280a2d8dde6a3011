/*
 * Drives the ledger report screen under Robolectric against the StandInServer held in the
 * inherited server field. Each test logs in, opens the ledger from the dashboard tile, changes the
 * range with the real date picker and reads rows straight from the adapters. openLedger returns
 * only after the first, empty answer. pickDate starts a new request, and waitForLedger blocks
 * until its answer has been shown, so a row is never read from a stale answer. The balance rows
 * use Bangla digits, so expected texts are written in them.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.activity.Act_Ledger_Report;
import com.belleto.dealersalesapp.activity.Act_Main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LedgerReportTest extends AppTestSupport {

    @Test
    public void feedShowsTheDealersLedgerOfTheRange() {
        Act_Ledger_Report ledger = openLedger();
        pickDate(ledger, R.id.txtFromDate, 2024, 1, 1);
        waitForLedger(ledger);
        click(ledger, R.id.cardFeed);
        waitForLedger(ledger);
        // The last amount equals the first plus the second minus the third: 0.00 + 111,250.50 −
        // 95,000.00 = 16,250.50.
        assertEquals("AFPL ০.০০ ১১১,২৫০.৫০ ৯৫,০০০.০০ ১৬,২৫০.৫০", row(ledger, R.id.reCompany, 0));
        assertEquals(6, ((RecyclerView) ledger.findViewById(R.id.recTransaction)).getAdapter().getItemCount());
        assertEquals("1 2024-01-10 INV-24-0101 ৫০,০০০.০০ ০.০০ ৫০,০০০.০০", row(ledger, R.id.recTransaction, 0));
        // The first column is a 1-based serial, so position 4 shows 5. The last amount is this
        // row's own debit minus credit (0 − 25,000 = −25,000), not a running total; row 0 gives
        // 50,000 − 0 = 50,000.
        assertEquals("5 2024-03-10 1 ০.০০ ২৫,০০০.০০ -২৫,০০০.০০", row(ledger, R.id.recTransaction, 4));

        // These asserts do not wait, so the switch to the DOC side must show the no-data layout
        // and hide the company list before performClick returns.
        click(ledger, R.id.cardDOC);
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.noDataLayout).getVisibility());
        assertEquals(View.GONE, ledger.findViewById(R.id.reCompany).getVisibility());
    }

    @Test
    public void emptyRangeShowsNoData() {
        Act_Ledger_Report ledger = openLedger();
        // openLedger's first answer covers only today, which has no entries, so the company list
        // must stay hidden.
        assertEquals(View.GONE, ledger.findViewById(R.id.reCompany).getVisibility());
    }

    @Test
    public void errorAnswerShowsTheServerErrorText() {
        Act_Ledger_Report ledger = openLedger();
        // The test passes only once the server-error toast appears. waitFor polls because that
        // toast comes only when the answer arrives.
        pickDate(ledger, R.id.txtToDate, 2024, 2, 1);
        waitFor(() -> "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন".equals(lastToast()));
    }

    @Test
    public void openingBalanceSumsTheEntriesBeforeTheRange() {
        Act_Ledger_Report ledger = openLedger();
        pickDate(ledger, R.id.txtFromDate, 2024, 2, 1);
        waitForLedger(ledger);
        pickDate(ledger, R.id.txtToDate, 2024, 2, 29);
        waitForLedger(ledger);
        // 20,000.00 is the sum of entries before 1 February. The closing value follows as 20,000 +
        // 42,500 − 40,000 = 22,500.
        assertEquals("AFPL ২০,০০০.০০ ৪২,৫০০.০০ ৪০,০০০.০০ ২২,৫০০.০০", row(ledger, R.id.reCompany, 0));
        assertEquals(2, ((RecyclerView) ledger.findViewById(R.id.recTransaction)).getAdapter().getItemCount());
    }

    @Test
    public void anAmountWithTenPaisaKeepsItsTenPaisa() throws Exception {
        // The private data field of StandInServer is reached by reflection to add one ledger
        // entry. The append sits inside synchronized (server), so it is ordered against any code
        // that locks the same object.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        synchronized (server) {
            ((JsonObject) data.get(server)).getAsJsonArray("ledgerEntries").add(JsonParser.parseString(
                    "{GlCode: 'GL-D1001', com: 'afpl', tran_date: '2024-03-20', trans_no: 'INV-24-0240', memo: 'Feed sales', debit: 4500.10, credit: 0}"));
        }
        Act_Ledger_Report ledger = openLedger();
        pickDate(ledger, R.id.txtFromDate, 2024, 3, 15);
        waitForLedger(ledger);
        // The new entry is the first one on or after 15 March, so it is row 0 with serial 1.
        // 4500.10 must keep both decimals and show as ৪,৫০০.১০ in debit and balance.
        assertEquals("1 2024-03-20 INV-24-0240 ৪,৫০০.১০ ০.০০ ৪,৫০০.১০", row(ledger, R.id.recTransaction, 0));
    }

    @Test
    public void leavingWhileLoadingClosesTheLoadingDialog() {
        click(login("D1001", "dealer123", Act_Main.class), R.id.transactionLayout);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below can still take it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        synchronized (server) {
            // The activity is built from the recorded intent and driven through setup, pause, stop
            // and destroy while the server's monitor is held. The loading dialog shown at setup
            // must be closed by the teardown, without waiting for an answer.
            Robolectric.buildActivity(Act_Ledger_Report.class, shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity()).setup().pause().stop().destroy();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logs in, opens the transaction tile and waits for the first answer (today's range: none). */
    private static Act_Ledger_Report openLedger() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.transactionLayout);
        Act_Ledger_Report ledger = startNext(Act_Ledger_Report.class);
        // No-data turning visible marks the first answer as handled, so the caller starts from a
        // settled screen.
        waitFor(() -> ledger.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        return ledger;
    }

    private static void pickDate(Act_Ledger_Report ledger, int id, int year, int month, int day) {
        click(ledger, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so callers pass calendar months and 1 (January)
        // becomes 0.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the date-set callback, so the new request
        // is issued before the caller starts waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the answer to the request just made (its start hides the header, a ledger shows it). */
    private static void waitForLedger(Act_Ledger_Report ledger) {
        waitFor(() -> ledger.findViewById(R.id.layoutHeader).getVisibility() == View.VISIBLE);
    }

    /** The texts of one row of a list, joined by spaces. */
    private static String row(Act_Ledger_Report ledger, int list, int position) {
        RecyclerView recycler = ledger.findViewById(list);
        // A fresh holder of view type 0 is bound directly, so any position can be read without
        // scrolling it into view.
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        ViewGroup item = (ViewGroup) holder.itemView;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < item.getChildCount(); i++) {
            // Every direct child of the item root is taken to be a TextView. Any other child would
            // throw ClassCastException.
            text.append(i == 0 ? "" : " ").append(((TextView) item.getChildAt(i)).getText());
        }
        return text.toString();
    }
}
