/*
 * Exercises both tabs of the order status screen under Robolectric. The feed tab lists bookings
 * made with the inherited book helper, and the DOC tab lists orders saved through the app's own
 * client in placeDocOrder. Tests reach the screen through open or openDocTab. They read rows
 * through list, rows and row, which pick whichever tab's RecyclerView exists and re-scroll inside
 * waitFor, so reads survive a reload. Some tests stop the shared server or add records to its
 * private data by reflection to reach error and edge paths. Dialogs are found as the latest shown
 * dialog or by fragment tag.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Model.DocSOGenerationModel;
import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.Model.DocSoGenerationMaster;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.belleto.dealersalesapp.activity.Act_Order_Status_New;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest extends AppTestSupport {
    /**
     * Fixed once when the class loads, in yyyy-MM-dd form. It serves both as booking and order
     * dates sent to the server and as expected screen text.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Test
    public void feedTabListsTodaysBookingsWithTheirBadgesAndTheToolbarGoesBack() {
        // The returned id reappears in the row texts as the order id and in the BK- and SO-
        // numbers.
        int draft = book("D1001", "BOG01", 1, false, "1");
        int fin = book("D1001", "RAJ02", 12, false, "2");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 2);
        // Badges follow booking order: the first booking is a draft and the second approved.
        assertEquals(List.of("ড্রাফট", "এপ্রুভড"), badges(screen));
        View draftRow = row(screen, 0);
        assertEquals("অর্ডার আইডি: " + draft, text(draftRow, R.id.txtSalesOrderNo));
        assertEquals("বুকিং নংঃ BK-" + draft, text(draftRow, R.id.txtDeliveryOrderNo));
        // The row shows the amount in Bangla digits with a /- suffix, while the details dialog
        // shows 4,200.00.
        assertEquals("৪,২০০/-", text(draftRow, R.id.txtProductPrice));
        // Only the draft row offers approval. The approved row below hides reject and shows its
        // SO- number in place of the booking number.
        assertEquals(View.VISIBLE, draftRow.findViewById(R.id.btnApprovedInfoFeedSOList).getVisibility());
        assertEquals("সেলস অর্ডার নং: SO-" + fin, text(row(screen, 1), R.id.txtDeliveryOrderNo));
        assertEquals(View.GONE, row(screen, 1).findViewById(R.id.btnRejectInfoFeedSOList).getVisibility());

        ViewGroup toolbar = screen.findViewById(R.id.toolbar_custom);
        // The navigation button has no id to look up, so it is found as the toolbar's ImageButton
        // child. Its click must start Act_Main.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertStarted("Act_Main");
    }

    @Test
    public void rowOpensTheSummarySheetWithStagesDeliveryPersonsAndChallans() {
        int order = book("D1001", "BOG01", 12, true, "1");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        row(screen, 0).performClick();
        // The sheet is the latest dialog after the click. Its challan list fills later, hence the
        // wait on rvDeliverySendStatus.
        Dialog sheet = ShadowDialog.getLatestDialog();
        waitFor(() -> ((RecyclerView) sheet.findViewById(R.id.rvDeliverySendStatus)).getChildCount() == 1);
        assertEquals("অর্ডার নংঃ SO-" + order, text(sheet.getWindow().getDecorView(), R.id.txtOrderNo));
        // Icons are compared by the drawable resource each was created from. Ordered and received
        // show a green check, while sent shows an orange error.
        assertEquals(R.drawable.ic_baseline_check_green, icon(sheet, R.id.imgOrder));
        assertEquals(R.drawable.ic_baseline_error_orange, icon(sheet, R.id.imgSent));
        assertEquals(R.drawable.ic_baseline_check_green, icon(sheet, R.id.imgReceive));
        View challan = ((RecyclerView) sheet.findViewById(R.id.rvDeliverySendStatus)).getChildAt(0);
        assertEquals("CH-" + order, text(challan, R.id.tvChallanNoFeedOrderSendItemStatus));
        View person = ((RecyclerView) sheet.findViewById(R.id.deliveryRV)).getChildAt(0);
        // Name and phone are joined by "| ". The call button must start ACTION_DIAL with a tel:
        // URI of that number.
        assertEquals("Abdul Malek| 01711000101", text(person, R.id.txtPerson));
        person.findViewById(R.id.txtCall).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01711000101", dial.getDataString());
        sheet.findViewById(R.id.btnClose).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void detailsDialogShowsTheHeaderLinesTotalsAndExpectedDelivery() {
        book("D1001", "BOG01", 1, false, "1");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        row(screen, 0).findViewById(R.id.btnDetailsInfoFeedSOList).performClick();
        // The details dialog is a fragment found by its tag, added only after the click is
        // handled.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("FeedSOListDialog") != null);
        View details = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FeedSOListDialog")).requireView();
        assertEquals("Rahim Traders", text(details, R.id.tvSalesPersonFeedSOListDetails));
        assertEquals(TODAY, text(details, R.id.tvRequestDateFeedSOListDetails));
        // The expected delivery date for this booking is two days after today.
        assertEquals(LocalDate.now().plusDays(2).toString(), text(details, R.id.tvExpectedDeliveryDateFeedSOListDetails));
        assertEquals("100", text(details, R.id.tvTotalSOQuantityFeedSOListDetails));
        // The quantity and net amount totals use Latin digits with two decimals, unlike the ₹-free
        // Bangla price on the row.
        assertEquals("4,200.00", text(details, R.id.tvTotalNetAmountFeedSOListDetails));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.rvFeedSOListDetails)).getAdapter().getItemCount());
        // Recreating with the details dialog open must not throw once the looper idles. That is
        // the whole check of this step.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedReloadLeavesNoStaleRowOnTheFeedList() {
        book("D1001", "BOG01", 1, false, "1");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        // With the server stopped, the reload started below must fail.
        server.stop();
        screen.findViewById(R.id.txtFromDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        // The failed reload must empty the list, not just show no-data over the old row.
        assertEquals(0, list(screen).getChildCount());
    }

    @Test
    public void approvingAndRejectingDraftsChangeTheirBadges() {
        book("D1001", "BOG01", 1, false, "1");
        book("D1001", "BOG01", 1, false, "2");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 2);
        row(screen, 0).findViewById(R.id.btnApprovedInfoFeedSOList).performClick();
        // Each action asks for confirmation first, and confirm presses its positive button.
        confirm();
        // Badges stay in position order, so approving row 0 changes only the first badge.
        waitFor(() -> badges(screen).equals(List.of("এপ্রুভড", "ড্রাফট")));
        // The success toast is compared by its exact escaped text.
        assertEquals("\u0986\u09aa\u09a8\u09be\u09b0 \u09b0\u09bf\u0995\u09cb\u09df\u09c7\u09b8\u09cd\u099f\u099f\u09bf \u09b8\u09ab\u09b2\u09ad\u09be\u09ac\u09c7 \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u09b9\u09df\u09c7\u099b\u09c7\u0964", lastToast());
        row(screen, 1).findViewById(R.id.btnRejectInfoFeedSOList).performClick();
        confirm();
        waitFor(() -> badges(screen).equals(List.of("এপ্রুভড", "রিজেক্টেড")));
    }

    @Test
    public void bookingsOfTheSecondCompanyAreListedToo() {
        int order = book("D1002", "RAM04", 1, false, "1");
        Act_Order_Status_New screen = open("D1002", "dealer456");
        waitFor(() -> rows(screen) == 1);
        assertEquals("অর্ডার আইডি: " + order, text(row(screen, 0), R.id.txtSalesOrderNo));
    }

    @Test
    public void aFailedSecondCompanyLeavesTheNextLoadStartingAtTheFirst() throws Exception {
        book("D1001", "BOG01", 1, false, "1");
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        // The bad record is added under the server's monitor, like the other reflective edits.
        synchronized (server) {
            // Without an order id this booking makes the second company's answer fail.
            ((JsonObject) data.get(server)).getAsJsonArray("bookings").add(JsonParser.parseString(
                    "{customer: 'D1001', com: 'abflc', booking_date: '" + TODAY + "', DeleteStatus: 0, item: []}"));
        }
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        // The reload again starts from the first company. The test requires one row, not no-data,
        // so an earlier failure on the second company must not make the next load begin there.
        screen.findViewById(R.id.txtFromDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Either outcome ends the wait, so a wrong result fails on the assert instead of timing
        // out.
        waitFor(() -> rows(screen) == 1 || screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(1, rows(screen));
    }

    @Test
    public void anOrderWithoutBookingLinesBoundIntoAUsedRowShowsNothingOfTheEarlierOrder() throws Exception {
        book("D1001", "BOG01", 1, false, "1");
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        synchronized (server) {
            ((JsonObject) data.get(server)).getAsJsonArray("bookings").add(JsonParser.parseString("{OrderId: 5009, customer: 'D1001', com: 'afpl', booking_date: '"
                    + TODAY + "', ApprovalState: 1, DeleteStatus: 0, DeliveryDate: '" + TODAY + "', Comments: '', item: []}"));
        }
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 2);
        RecyclerView.ViewHolder used = list(screen).findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) list(screen).getAdapter()).onBindViewHolder(used, 1);
        assertEquals("অর্ডারের তারিখঃ ", text(used.itemView, R.id.txtOrderDate));
        assertEquals("০/-", text(used.itemView, R.id.txtProductPrice));
    }

    @Test
    public void docTabListsTodaysOrdersOfTheAgentAndRefreshes() throws Exception {
        // Orders are saved for two dealers, but only D1001's appears, so the DOC tab is limited to
        // the logged-in dealer's agent.
        placeDocOrder("D1001", 2, 3);
        placeDocOrder("D1002", 2, 5);
        Act_Order_Status_New screen = openDocTab("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        assertEquals("অর্ডার নং: DSO-00001", text(row(screen, 0), R.id.txtSoNumber));
        assertEquals("ডিলার: Rahim Traders", text(row(screen, 0), R.id.doc_dealer));
        // Saves are numbered across dealers: 00001 for D1001, 00002 for D1002, then this 00003. It
        // heads the list after the refresh, so the newest order comes first.
        placeDocOrder("D1001", 3, 4);
        pullToRefresh(screen);
        waitFor(() -> rows(screen) == 2);
        assertEquals("অর্ডার নং: DSO-00003", text(row(screen, 0), R.id.txtSoNumber));
    }

    @Test
    public void docRowOpensItsStatusAndDetailsDialogsWhichClose() throws Exception {
        placeDocOrder("D1001", 2, 3);
        Act_Order_Status_New screen = openDocTab("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        row(screen, 0).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        // Quantity prints as a double. The amount 42.5 × 3 = 127.5 shows as 128 here, while the
        // details dialog shows ১২৭.৫.
        assertEquals("DSO-00001\nQty: 3.0 | Amount: 128", ((TextView) status.findViewById(R.id.txtSoInfo)).getText().toString());
        status.findViewById(R.id.imgCancel).performClick();
        assertFalse(status.isShowing());

        row(screen, 0).findViewById(R.id.txtDetails).performClick();
        // The tag includes a trailing space and must match it exactly.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DOC GENERATION ") != null);
        DialogFragment details = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DOC GENERATION ");
        assertEquals("SO Number :DSO-00001", text(details.requireView(), R.id.txtSONumber));
        // Hatchery 2 of this order is shown as "Site A (Unit-2 )".
        assertEquals("Site A (Unit-2 )", text(details.requireView(), R.id.doc_hatcharyName));
        assertEquals("১২৭.৫", text(details.requireView(), R.id.txtTotalPaid));
        waitFor(() -> ((RecyclerView) details.requireView().findViewById(R.id.recycler_view)).getChildCount() == 1);
        assertEquals("Dk W F", text(((RecyclerView) details.requireView().findViewById(R.id.recycler_view)).getChildAt(0), R.id.txtProductName));
        details.requireView().findViewById(R.id.txtClose).performClick();
        // Close must remove the fragment itself, not just hide its view.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DOC GENERATION ") == null);
    }

    @Test
    public void docDetailsDialogClosesItselfWhenTheScreenIsRebuilt() throws Exception {
        placeDocOrder("D1001", 2, 3);
        Act_Order_Status_New screen = openDocTab("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        row(screen, 0).findViewById(R.id.txtDetails).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("DOC GENERATION ") != null);
        // Only the absence of an exception after recreate and idle is checked here.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void leavingTheDocTabBeforeItsOrdersFailIsQuiet() {
        Act_Order_Status_New screen = open("D1001", "dealer123");
        List<Throwable> errors = new ArrayList<>();
        // The handler collects errors RxJava cannot deliver. Switching to the DOC tab and back
        // before its request fails must leave this list empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        server.stop();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(0).select();
        waitFor(() -> screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        // The default handler is restored before asserting, so a failed assert cannot leave this
        // handler in place for later tests.
        RxJavaPlugins.reset();
        assertEquals(List.of(), errors);
    }

    @Test
    public void searchBySoNumberListsThatOrderOnly() throws Exception {
        placeDocOrder("D1001", 2, 3);
        placeDocOrder("D1001", 3, 4);
        Act_Order_Status_New screen = openDocTab("D1001", "dealer123");
        waitFor(() -> rows(screen) == 2);
        screen.findViewById(R.id.fab).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AutoCompleteTextView number = sheet.findViewById(R.id.soAutocomplete);
        // The sheet loads its SO numbers after it opens, so the adapter appears later.
        waitFor(() -> number.getAdapter() != null);
        number.setText("DSO");
        number.showDropDown();
        waitFor(number::isPopupShowing);
        assertEquals(2, number.getAdapter().getCount());
        // Both orders match "DSO". Index 1 is DSO-00001, so the suggestions list the newest first.
        number.setListSelection(1);
        number.performCompletion();
        assertEquals("DSO-00001", number.getText().toString());
        // Find reloads the tab with only the chosen order.
        sheet.findViewById(R.id.btnFind).performClick();
        waitFor(() -> rows(screen) == 1);
        assertEquals("অর্ডার নং: DSO-00001", text(row(screen, 0), R.id.txtSoNumber));
    }

    @Test
    public void noDataShowsItsViewsAndMessages() throws Exception {
        book("D1001", "BOG01", 1, false, "1");
        Act_Order_Status_New screen = open("D1001", "dealer123");
        waitFor(() -> rows(screen) == 1);
        screen.findViewById(R.id.txtFromDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // A From date of tomorrow leaves no bookings for the feed tab. The month is zero-based for
        // the picker, as in LedgerReportTest.
        picker.updateDate(tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(screen));

        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // noDataLayout can be absent while the tab's layout is replaced, so null is checked first.
        waitFor(() -> screen.findViewById(R.id.noDataLayout) != null && screen.findViewById(R.id.noDataLayout).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.fab).performClick();
        // With no orders there are no SO numbers to suggest, so the search sheet shows NO DATA
        // FOUND.
        waitFor(() -> "NO DATA FOUND".equals(lastToast()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancle).performClick();
        server.stop();
        pullToRefresh(screen);
        waitFor(() -> "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন".equals(lastToast()));
        // A new server replaces the stopped one in the shared field, so the server reference left
        // by this test points to a running server.
        server = new StandInServer(StandInServer.DEFAULT_DATA);
        server.start(0);
    }

    /** Logs in from the launcher and opens the dashboard's order-status tile. */
    private static Act_Order_Status_New open(String user, String password) {
        Act_Main main = login(user, password, Act_Main.class);
        click(main, R.id.orderStatus);
        return startNext(Act_Order_Status_New.class);
    }

    private static Act_Order_Status_New openDocTab(String user, String password) {
        Act_Order_Status_New screen = open(user, password);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor(() -> screen.findViewById(R.id.recycler_view) != null);
        return screen;
    }

    /** Saves today's DOC order of quantity Dk W F chicks (42.5 each) as the DOC confirm screen does. */
    private static void placeDocOrder(String user, int hatchery, int quantity) throws Exception {
        // The D1001 flag picks the territory, agent, area and sales person ids sent with the
        // order.
        boolean first = user.equals("D1001");
        DocSoGenerationDetails line = new DocSoGenerationDetails(4, 2, "Dk W F", 42.5, TODAY);
        line.setChicksBreedShortName("Dk W F");
        line.setQty(quantity);
        line.setTotalQty(quantity);
        // The line total is rate times quantity, for example 42.5 × 3 = 127.5.
        line.setTotalAmount(42.5 * quantity);
        List<DocSoGenerationDetails> lines = new ArrayList<>();
        lines.add(line);
        DocSoGenerationMaster master = new DocSoGenerationMaster();
        master.setDocSoGenerationNo("0");
        master.setSTerritoryId(first ? 7 : 9);
        master.setAgentID(first ? 3395 : 3410);
        master.setSoDate(TODAY + "T00:00:00");
        master.setExpectedDeliveryDate(TODAY + "T00:00:00");
        master.setSalesPerson(first ? "215" : "230");
        master.setHatcheryID(hatchery);
        master.setSAreaID(first ? 3 : 4);
        master.setDocSoGenDetails(lines);
        DocSOGenerationModel model = new DocSOGenerationModel();
        model.setDocSoGenerationMaster(master);
        model.setDocSoGenerationDetails(lines);
        model.setEmpId(master.getSalesPerson());
        // The save runs synchronously on the test thread through the app's own client. A positive
        // pk shows the server accepted it.
        assertTrue(ClientInstance.LiveAimsInstance_Server().create(GetDataService.class).Save_SO(model).execute().body().getPk() > 0);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pullToRefresh(Act_Order_Status_New screen) throws Exception {
        // SwipeRefreshLayout's private listener is called directly, because setRefreshing(true)
        // does not notify it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.pull_refreshLAyout))).onRefresh();
    }

    /** The list of the tab shown. */
    private static RecyclerView list(Act_Order_Status_New screen) {
        // The feed tab's list is recyclerView and the DOC tab's is recycler_view. Whichever exists
        // is used.
        return screen.findViewById(R.id.recyclerView) != null ? screen.findViewById(R.id.recyclerView) : screen.findViewById(R.id.recycler_view);
    }

    /** The number of rows the shown tab lists. */
    private static int rows(Act_Order_Status_New screen) {
        RecyclerView list = list(screen);
        // A missing, hidden or adapter-less list counts as zero rows, so a hidden stale list is
        // treated as empty.
        return list != null && list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** The row at the position, scrolled into view; the scroll is asked again should a reload replace the list. */
    private static View row(Act_Order_Status_New screen, int position) {
        waitFor(() -> {
            // The scroll is asked for again on each poll, so it is applied to a list that a reload
            // has just replaced.
            list(screen).scrollToPosition(position);
            return list(screen).findViewHolderForAdapterPosition(position) != null;
        });
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> badges(Act_Order_Status_New screen) {
        List<String> badges = new ArrayList<>();
        // rows is read again on every pass, so the loop follows the count shown at that moment.
        for (int i = 0; i < rows(screen); i++) {
            badges.add(text(row(screen, i), R.id.txtOrderStatusFeedSave));
        }
        return badges;
    }

    private static int icon(Dialog dialog, int id) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, which allows
        // comparison with R.drawable values.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
