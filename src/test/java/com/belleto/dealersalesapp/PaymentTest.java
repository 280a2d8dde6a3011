/*
 * Robolectric tests drive the dealer payment flow end to end. Unpaid orders go into the local Room
 * database, the payment screens are opened from the dashboard after login, and saved collections
 * are read back from the server through the app's own Retrofit service. Each test builds its data
 * with Order or Collect, then walks the screens with the click, type, Select and PickDate helpers.
 * It idles the main looper, or waits, so listeners and network callbacks finish before it asserts.
 * Several tests stop the shared server, or put another one on its port, to reach the failure
 * paths.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.LocalDB.DAO.OrderStatusDAO;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.Model.SalesCollectionDetails;
import com.belleto.dealersalesapp.Model.SalesCollectionMaster;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.belleto.dealersalesapp.activity.Act_PaymentStatus;
import com.belleto.dealersalesapp.activity.Act_Payment_Confirm;
import com.belleto.dealersalesapp.activity.Act_Payment_New;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestSupport {
    /**
     * ISO yyyy-MM-dd text of the run day. It is taken once per class load, so a run that crosses
     * midnight would mix two days between stored orders and server queries.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void selectedOrdersArePaidAndLeaveTheList() throws Exception {
        // Three unpaid orders, two of them feed for the same depot, so one can stay in the list
        // after the other two are paid.
        Order("75 কেজি ফিড", "ফিড", 52000, "BOG01");
        Order("150 পিস ডিওসি", "ডিওসি", 7500, "");
        Order("50 কেজি ফিড", "ফিড", 26000, "BOG01");
        Act_Payment_New payment = openPayment();
        assertEquals(3, Rows(payment).size());
        // The total asserted below is 26000 + 7500 = 33500. That only holds if rows 0 and 1 are
        // the last two orders stored, so the list puts the most recently added order first.
        Rows(payment).get(0).performClick();
        Rows(payment).get(1).performClick();
        assertEquals(View.VISIBLE, payment.findViewById(R.id.confirmLayout).getVisibility());
        assertEquals("২টি পেমেন্ট সিলেক্ট হয়েছে", Text(payment, R.id.txtTotalQuantity));
        assertEquals("সর্বমোটঃ ৩৩৫০০.০/-", Text(payment, R.id.txtTotalPaid));

        // The confirm screen gets the selected total. The 33500 shown there must match what is
        // later stored as the payment amount.
        Act_Payment_Confirm confirm = Next(payment);
        assertEquals("33500.0", Text(confirm, R.id.txtAmount));
        Fill(confirm, "Sonali Bank", "Bogura", "");
        Pay(confirm);
        // Payment runs in the background, so the test polls until the success toast appears
        // instead of asserting at once.
        waitFor(() -> "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়েছে".equals(lastToast()));
        Act_Payment_New back = startNext(Act_Payment_New.class);
        List<View> left = Rows(back);
        // Only the first order, the 52000 feed one, should be left unpaid, both on screen and in
        // the database.
        assertEquals(1, left.size());
        assertEquals("পণ্যের ধরনঃ ফিড", ((TextView) left.get(0).findViewById(R.id.txtProductName)).getText().toString());
        assertEquals(1, Dao().GetAllOrderByPaymentStatus(false).size());

        // Company 4 is the company code under which this flow is expected to store the collection
        // for today.
        SalesCollectionMaster saved = Collections(TODAY, 4).get(0);
        assertEquals("D1001", saved.getCustomerCode());
        assertEquals("Pending", saved.getReceiveStatus());
        assertEquals(33500, saved.getSalesCollectionDetails().get(0).getPaymentAmount(), 0.001);
        assertEquals("Sonali Bank", saved.getSalesCollectionDetails().get(0).getBankName());
    }

    @Test
    public void paymentFormShowsEachValidationMessage() {
        Order("150 পিস ডিওসি", "ডিওসি", 7500, "");
        Act_Payment_Confirm confirm = Next(SelectAll(openPayment()));
        // The bank form is opened but left empty, so each save stops at the first field still
        // missing. Filling one field at a time checks every message in its order.
        click(confirm, R.id.cardFeed);
        click(confirm, R.id.btnSave);
        assertEquals("কোন ব্যাংক নির্বাচন করা হয়নি", lastToast());
        Fill(confirm, "Nagad", "", "");
        click(confirm, R.id.btnSave);
        assertEquals("ব্রাঞ্চের নাম/ পেমেন্টকৃত নগদের মোবাইল নম্বর লিখুন", lastToast());
        type(confirm, R.id.txtBranch, "01711000001");
        // A zero amount counts as no amount, not as a payment below the bill.
        type(confirm, R.id.txtAmount, "0");
        click(confirm, R.id.btnSave);
        assertEquals("টাকার পরিমার লিখুন", lastToast());
        type(confirm, R.id.txtAmount, "7500");
        click(confirm, R.id.btnSave);
        assertEquals("রেফারেন্সে নগদ ট্রানজেকশন নম্বর লিখুন", lastToast());
        type(confirm, R.id.txt_reference_number, "TX77");
        click(confirm, R.id.btnSave);
        // Once every field is valid, save opens the confirmation dialog instead of a toast.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void amountBelowTheBillIsRefused() {
        Order("75 কেজি ফিড", "ফিড", 52000, "BOG01");
        Act_Payment_Confirm confirm = Next(SelectAll(openPayment()));
        Fill(confirm, "Sonali Bank", "Bogura", "");
        // One taka below the 52000 bill. The amount must be equal to or greater than the bill.
        type(confirm, R.id.txtAmount, "51999");
        Dialog before = ShadowDialog.getLatestDialog();
        click(confirm, R.id.btnSave);
        assertEquals("পরিশোধিত টাকার পরিমাণ বিলের সমপরিমান বা অধিক হতে হবে", lastToast());
        // The latest dialog is the same object as before the click, which proves no confirmation
        // dialog was opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void saveWithoutAnswerShowsItsMessageAndKeepsTheOrders() throws Exception {
        Order("75 কেজি ফিড", "ফিড", 52000, "BOG01");
        Act_Payment_Confirm confirm = Next(SelectAll(openPayment()));
        Fill(confirm, "Sonali Bank", "Bogura", "");
        // The port is read before stopping the shared server, so a bare server can take the same
        // address the app's client is aimed at.
        int port = URI.create(server.url("/")).getPort();
        server.stop();
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        bare.createContext("/", exchange -> {
            // A length of -1 sends a 502 with no body, so the save call gets an answer that is not
            // a success.
            exchange.sendResponseHeaders(502, -1);
            exchange.close();
        });
        bare.start();
        try {
            Pay(confirm);
            waitFor(() -> "আপনার পেমেন্ট সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন".equals(lastToast()));
            // On failure the app goes back to the dashboard, and the order stays unpaid so it can
            // be paid again.
            assertStarted("Act_Main");
            assertEquals(1, Dao().GetAllOrderByPaymentStatus(false).size());
        } finally {
            bare.stop(0);
        }
    }

    @Test
    public void aSaveLostOnTheNetworkSaysSoAndTheRetryPostsOneLine() throws Exception {
        Order("75 কেজি ফিড", "ফিড", 52000, "BOG01");
        Act_Payment_Confirm confirm = Next(SelectAll(openPayment()));
        Fill(confirm, "Sonali Bank", "Bogura", "");
        int port = URI.create(server.url("/")).getPort();
        // With the server stopped the first save cannot connect at all. Restarting on the same
        // port lets the second attempt reach it.
        server.stop();
        Pay(confirm);
        waitFor(() -> "আপনার পেমেন্ট সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন".equals(lastToast()));
        server.start(port);
        Pay(confirm);
        waitFor(() -> "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়েছে".equals(lastToast()));
        // Exactly one detail line is stored, so the failed attempt left nothing behind and the
        // retry did not post the line twice.
        assertEquals(1, Collections(TODAY, 4).get(0).getSalesCollectionDetails().size());
    }

    @Test
    public void withoutTheBankListNoPaymentIsSent() {
        Order("75 কেজি ফিড", "ফিড", 52000, "BOG01");
        Act_Payment_New payment = SelectAll(openPayment());
        // Stopping the server before Next leaves the confirm screen's bank spinner without rows,
        // so no bank can be chosen.
        server.stop();
        click(payment, R.id.btnNext);
        Act_Payment_Confirm confirm = startNext(Act_Payment_Confirm.class);
        click(confirm, R.id.cardFeed);
        type(confirm, R.id.txtBranch, "Bogura");
        click(confirm, R.id.btnSave);
        assertEquals("কোন ব্যাংক নির্বাচন করা হয়নি", lastToast());
    }

    @Test
    public void duePaymentIsSavedForTheChosenCompanyAndDate() throws Exception {
        Act_Payment_New payment = openPayment();
        // The due-payment form has its own spBank inside duePaymentLayout. The lookup is scoped
        // there so it does not find another spinner with the same id.
        Spinner bank = payment.findViewById(R.id.duePaymentLayout).findViewById(R.id.spBank);
        waitFor(() -> bank.getAdapter() != null);
        Select(payment.findViewById(R.id.spCompany), "এ.জি.পি.এফ.এল. (AGPFL)");
        Select(bank, "Nagad");
        type(payment, R.id.txtBranch, "01711000001");
        type(payment, R.id.txtAmount, "15000");
        type(payment, R.id.txt_reference_number, "TX91");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The payment is dated yesterday, and the status screen only lists it after its from-date
        // is moved back to yesterday.
        PickDate(payment, R.id.txtDate, yesterday);
        // Save opens a confirmation dialog, and its Yes button sends the due payment.
        click(payment, R.id.btnSave);
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnYes).performClick();
        waitFor(() -> "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়েছে".equals(lastToast()));
        click(startNext(Act_Main.class), R.id.layoutPaymentStatus);
        Act_PaymentStatus status = startNext(Act_PaymentStatus.class);
        PickDate(status, R.id.txtFromDate, yesterday);
        waitFor(() -> Rows(status).size() == 1);
        assertEquals("ডিওসি", RowText(Rows(status).get(0), R.id.txtProductType));

        // The due payment is expected under company 6 for yesterday, with the Nagad number stored
        // as branch and the transaction id as reference.
        List<SalesCollectionMaster> saved = Collections(yesterday.toString(), 6);
        assertEquals(1, saved.size());
        SalesCollectionDetails line = saved.get(0).getSalesCollectionDetails().get(0);
        assertEquals(15000, line.getPaymentAmount(), 0.001);
        assertEquals("Nagad", line.getBankName());
        assertEquals("01711000001", line.getBranchName());
        assertEquals("TX91", line.getRefNo());
    }

    @Test
    public void aRecreatedPaymentScreenShowsOneDueForm() {
        click(login("D1001", "dealer123", Act_Main.class), R.id.paymentLayout);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // recreate() destroys and rebuilds the activity. Exactly one child in duePaymentLayout
        // shows that rebuilding does not add a second due form.
        Act_Payment_New payment = Robolectric.buildActivity(Act_Payment_New.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) payment.findViewById(R.id.duePaymentLayout)).getChildCount());
    }

    @Test
    public void duePaymentShowsEachValidationMessage() {
        Act_Payment_New payment = openPayment();
        Spinner bank = payment.findViewById(R.id.duePaymentLayout).findViewById(R.id.spBank);
        waitFor(() -> bank.getAdapter() != null);
        // With nothing chosen, each save reports the first missing field. Company is checked
        // before bank, bank before branch, then amount, then reference.
        click(payment, R.id.btnSave);
        assertEquals("কোন কোম্পানি নির্বাচন করা হয়নি", lastToast());
        Select(payment.findViewById(R.id.spCompany), "এ অ্যাইচ.এল. (AHL)");
        click(payment, R.id.btnSave);
        assertEquals("কোন ব্যাংক নির্বাচন করা হয়নি", lastToast());
        Select(bank, "Nagad");
        click(payment, R.id.btnSave);
        assertEquals("ব্রাঞ্চের নাম/ পেমেন্টকৃত নগদের মোবাইল নম্বর লিখুন", lastToast());
        type(payment, R.id.txtBranch, "01711000001");
        click(payment, R.id.btnSave);
        assertEquals("কোন টাকার সংখ্যা দেয়া হয়নি", lastToast());
        type(payment, R.id.txtAmount, "15000");
        click(payment, R.id.btnSave);
        assertEquals("রেফারেন্সে নগদ ট্রানজেকশন নম্বর লিখুন", lastToast());
    }

    @Test
    public void dueFormRefusesALoneDecimalPoint() {
        Act_Payment_New payment = openPayment();
        Spinner bank = payment.findViewById(R.id.duePaymentLayout).findViewById(R.id.spBank);
        waitFor(() -> bank.getAdapter() != null);
        Select(payment.findViewById(R.id.spCompany), "এ অ্যাইচ.এল. (AHL)");
        Select(bank, "Sonali Bank");
        type(payment, R.id.txtBranch, "Bogura");
        // A lone decimal point is not read as a number, so it gets the same message as an empty
        // amount.
        type(payment, R.id.txtAmount, ".");
        click(payment, R.id.btnSave);
        assertEquals("কোন টাকার সংখ্যা দেয়া হয়নি", lastToast());
    }

    @Test
    public void dueFormWithoutItsBankListAsksForABank() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        // The server is stopped after login but before the payment screen loads, so the due form's
        // bank list never arrives.
        server.stop();
        click(main, R.id.paymentLayout);
        Act_Payment_New payment = startNext(Act_Payment_New.class);
        Select(payment.findViewById(R.id.spCompany), "এ অ্যাইচ.এল. (AHL)");
        click(payment, R.id.btnSave);
        // showedToast checks every toast shown, not only the last one.
        assertTrue(ShadowToast.showedToast("কোন ব্যাংক নির্বাচন করা হয়নি"));
    }

    @Test
    public void statusListShowsEachPaymentInTheRange() throws Exception {
        Collect();
        Act_PaymentStatus status = openStatus();
        // At first only today's pending payment is listed. Moving the from-date back also brings
        // in the received payment, which is listed first.
        waitFor(() -> Rows(status).size() == 1);
        View today = Rows(status).get(0);
        assertTrue(RowText(today, R.id.txtOrderNo).endsWith(" | AHL"));
        assertEquals("ডিওসি", RowText(today, R.id.txtProductType));
        assertEquals("Nagad", RowText(today, R.id.txtBank));
        assertEquals("01711000001", RowText(today, R.id.txtBranch));
        // The amount is shown with Bengali digits, thousands grouping and a trailing "/-", for
        // example 7500 as ৭,৫০০/-.
        assertEquals("৭,৫০০/-", RowText(today, R.id.txtAmount));
        // Pending payments get the yellow icon and received ones the green check, shown by the
        // drawable's resource id.
        assertEquals(R.drawable.ic_error_yellow, Icon(today));

        PickDate(status, R.id.txtFromDate, LocalDate.of(2024, 3, 1));
        waitFor(() -> Rows(status).size() == 2);
        View received = Rows(status).get(0);
        assertEquals("10 Mar 2024 | AFPL", RowText(received, R.id.txtOrderNo));
        assertEquals("Sun, 11:30:00 AM", RowText(received, R.id.txtDate));
        assertEquals("Sonali Bank", RowText(received, R.id.txtBank));
        assertEquals("২৫,০০০/-", RowText(received, R.id.txtAmount));
        assertEquals(R.drawable.ic_baseline_check_green, Icon(received));

        // Back from the status list starts the dashboard again.
        status.onBackPressed();
        assertStarted("Act_Main");
    }

    @Test
    public void pendingPaymentIsDeletedAfterConfirmingAndReceivedOneKept() throws Exception {
        Collect();
        Act_PaymentStatus status = openStatus();
        PickDate(status, R.id.txtFromDate, LocalDate.of(2024, 3, 1));
        waitFor(() -> Rows(status).size() == 2);
        Dialog before = ShadowDialog.getLatestDialog();
        // A long press on the received payment must open no dialog, so only pending payments can
        // be deleted.
        Rows(status).get(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        Rows(status).get(1).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // No closes the sheet and leaves both rows.
        sheet.findViewById(R.id.btnNo).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(2, Rows(status).size());

        Rows(status).get(1).performLongClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A second long press builds a new dialog instead of reshowing the dismissed one.
        assertNotSame(sheet, again);
        again.findViewById(R.id.btnYes).performClick();
        waitFor(() -> "পেমেন্টটি মুছে ফেলা হয়েছে".equals(lastToast()));
        waitFor(() -> Rows(status).size() == 1);
        assertEquals("10 Mar 2024 | AFPL", RowText(Rows(status).get(0), R.id.txtOrderNo));
        // Company 0 means all companies, so an empty result proves the pending payment is gone
        // from the server, not just from the list.
        assertEquals(0, Collections(TODAY, 0).size());
    }

    @Test
    public void aRowBoundAgainToARecordWithoutUploadOrEntriesShowsNoAmountOrBank() throws Exception {
        Collect();
        // A second master for today, with an empty detail list, posted straight to the server.
        assertTrue(Service().SaveSalesCollection(new SalesCollectionMaster("D1001", 3395, "01711000001", 0, 0, "", "215", false, 0, false, 4,
                "AFPL", "", "", "", TODAY + " 00:00:00", true, new ArrayList<>())).execute().body().getPk() > 0);
        Act_PaymentStatus status = openStatus();
        waitFor(() -> Rows(status).size() == 2);
        RecyclerView list = status.findViewById(R.id.recyclerView);
        // The first row's holder is rebound by hand to position 1, the record without detail
        // lines. Any amount or bank text left from its earlier binding must be cleared.
        RecyclerView.ViewHolder row = list.getChildViewHolder(Rows(status).get(0));
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 1);
        assertEquals("", RowText(row.itemView, R.id.txtAmount));
        assertEquals("", RowText(row.itemView, R.id.txtBank));
    }

    /** Stores an unpaid order as the order screens do after a successful order. */
    private static void Order(String label, String product, double total, String depo) {
        // The false flag is what GetAllOrderByPaymentStatus(false) selects, so the order counts as
        // unpaid. Order and delivery dates are both today.
        Dao().AddOrderStatus(new OrderStatus(label, TODAY, TODAY, product, total, "Pending", false, depo));
    }

    private static OrderStatusDAO Dao() {
        // Uses the app's shared database, so orders stored here are the ones the payment screen
        // reads.
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).orderStatusDAO();
    }

    /** Logs in as D1001 and taps the payment tile of the dashboard. */
    private static Act_Payment_New openPayment() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.paymentLayout);
        Act_Payment_New payment = startNext(Act_Payment_New.class);
        // Idling lets the order list and its adapter fill before the caller counts rows.
        shadowOf(Looper.getMainLooper()).idle();
        return payment;
    }

    private static Act_PaymentStatus openStatus() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.layoutPaymentStatus);
        return startNext(Act_PaymentStatus.class);
    }

    private static Act_Payment_New SelectAll(Act_Payment_New payment) {
        for (View row : Rows(payment)) {
            // Each click toggles a row into the selection. Rows that are already selected would be
            // deselected.
            row.performClick();
        }
        return payment;
    }

    /** Next on the order list, waiting for the bank list of the confirm screen. */
    private static Act_Payment_Confirm Next(Act_Payment_New payment) {
        click(payment, R.id.btnNext);
        Act_Payment_Confirm confirm = startNext(Act_Payment_Confirm.class);
        Spinner bank = confirm.findViewById(R.id.spBank);
        // The bank spinner gets its adapter only after the bank list arrives, so later Select
        // calls would find no rows without this wait.
        waitFor(() -> bank.getAdapter() != null);
        return confirm;
    }

    /** Opens the bank form and fills it. */
    private static void Fill(Act_Payment_Confirm confirm, String bank, String branch, String reference) {
        // cardFeed has to be clicked first, since it opens the bank form whose fields are filled
        // next.
        click(confirm, R.id.cardFeed);
        Select(confirm.findViewById(R.id.spBank), bank);
        type(confirm, R.id.txtBranch, branch);
        type(confirm, R.id.txt_reference_number, reference);
    }

    private static void Pay(Act_Payment_Confirm confirm) {
        click(confirm, R.id.btnSave);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }

    /** Picks the named row of a spinner and lets its listener run. */
    private static void Select(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared to the name with equals, so the adapter items must equal the
            // given String for a match.
            if (spinner.getItemAtPosition(i).equals(name)) {
                spinner.setSelection(i);
                // setSelection only queues the item-selected callback, and idling runs it before
                // the next step relies on it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails the test when no row matches, for example when the list never loaded.
        throw new AssertionError("no row " + name);
    }

    private static void PickDate(Activity activity, int id, LocalDate date) {
        click(activity, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so March, with month value 3, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Pressing the positive button runs the screen's date listener. Idling then lets any
        // reload it starts finish.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pending DOC payment of today, saved as the payment screens save it. */
    private static void Collect() throws Exception {
        List<SalesCollectionDetails> lines = new ArrayList<>();
        // One Nagad line of 7500 with reference TX5, dated today at midnight, for dealer D1001 and
        // company AHL.
        lines.add(new SalesCollectionDetails("0", "Offline payment", 11, 0, "Nagad", "01711000001", TODAY + " 00:00:00", 7500, "TX5", TODAY + " 00:00:00", 0));
        SalesCollectionMaster master = new SalesCollectionMaster("D1001", 3395, "01711000001", 0, 0, "", "215", false, 0, true, 5, "AHL",
                "", "", "", TODAY + " 00:00:00", true, lines);
        // A positive primary key in the reply shows the server stored the record.
        assertTrue(Service().SaveSalesCollection(master).execute().body().getPk() > 0);
    }

    /** The stored collections of D1001 paid on the day, for the company (0: all). */
    private static List<SalesCollectionMaster> Collections(String day, int company) throws Exception {
        // The same day is passed as both ends of the range. The call is synchronous and returns
        // the body, which may be null if the request fails.
        return Service().GetAllSalesCollection(day, day, 3395, company).execute().body();
    }

    private static GetDataService Service() {
        // Builds a new service each time from the client the app uses, so the test talks to the
        // same server as the screens.
        return ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
    }

    private static List<View> Rows(Activity activity) {
        // Idling first lets pending adapter updates lay out. Only attached child views are
        // counted, so rows scrolled off screen are not included.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String Text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String RowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int Icon(View row) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, which lets the
        // test compare icons by R.drawable id.
        return shadowOf(((ImageView) row.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId();
    }
}
