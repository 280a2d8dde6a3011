/*
 * Robolectric tests for the DOC sale screen, Act_DOC_Sale, and its confirm screen,
 * Act_DOC_Sale_Confirm. They cover the day's allocation labels and the two breed grids, and the
 * quantity dialog that fills the cart. They also cover the confirm screen's line list, totals and
 * long-press delete, the hatchery-then-address-then-mobile checks, and an order saved both on the
 * server and in the local orderstatus table. Every test reaches the sale screen through the
 * dashboard's DOC tile. Some tests use reflection on StandInServer to replace a route or to read
 * the orders it keeps. One test swaps RxJava's io scheduler so that its requests run inline.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.tobangla.processor.ToBN;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.DocSoGenerationDetails;
import com.belleto.dealersalesapp.activity.Act_DOC_Sale;
import com.belleto.dealersalesapp.activity.Act_DOC_Sale_Confirm;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DocOrderTest extends AppTestSupport {

    @Test
    public void todaysDocShowsTheAllocationAndTheRatesOfTheDaysLastRevision() {
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123");
        GridView layer = sale.findViewById(R.id.gv);
        // Both the grid adapter and the allocation label are filled asynchronously, so the test
        // waits for both.
        waitFor(() -> layer.getAdapter() != null && ((TextView) sale.findViewById(R.id.txtBroilerAllocation)).length() > 0);
        // The label is built by ToBN.getNumber on the raw text "5000.0 পিস", so the double's ".0"
        // stays in the expected value.
        assertEquals("আজকের অ্যালোকেশন:" + ToBN.getInstance().getNumber("5000.0 পিস"), text(sale, R.id.txtBroilerAllocation));
        assertEquals("আজকের অ্যালোকেশন:" + ToBN.getInstance().getNumber("2000.0 পিস"), text(sale, R.id.txtLayerAllocation));
        // getView with a null convertView builds a fresh row for position 0, without needing the
        // grid to be laid out.
        View row = layer.getAdapter().getView(0, null, layer);
        assertEquals("নভোজেন হোয়াইট মেল", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        // The price shown comes from the day's last rate revision, 40.0.
        assertEquals("বাচ্চা প্রতি মূল্যঃ ৪০.০", ((TextView) row.findViewById(R.id.txtPrice)).getText().toString());
    }

    @Test
    public void layerBreedsAndBroilerBreedsFillTheirOwnGrids() {
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123");
        GridView layer = sale.findViewById(R.id.gv);
        // The grid with id gv holds the layer breeds and the one with id layerGrid holds the
        // broiler breeds. The variable names follow the content, not the ids.
        GridView broiler = sale.findViewById(R.id.layerGrid);
        waitFor(() -> layer.getAdapter() != null && broiler.getAdapter() != null);
        // Short common names in adapter order, comma-separated with no spaces.
        assertEquals("N.W.M,Dk W F", names(layer));
        assertEquals("E.P,H.Color,A.T.B", names(broiler));
    }

    @Test
    public void noRateTodayShowsItsMessageWithTheDealersOwnAllocation() {
        Act_DOC_Sale sale = openDocSale("D1002", "dealer456");
        // D1002 has no rate today. Both no-rate views show and both grids are gone, but the
        // allocation label still shows D1002's own 3000.
        waitFor(() -> sale.findViewById(R.id.noBroiler).getVisibility() == View.VISIBLE
                && ((TextView) sale.findViewById(R.id.txtBroilerAllocation)).length() > 0);
        assertEquals(View.VISIBLE, sale.findViewById(R.id.noLayer).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.gv).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.layerGrid).getVisibility());
        assertEquals("আজকের অ্যালোকেশন:" + ToBN.getInstance().getNumber("3000.0 পিস"), text(sale, R.id.txtBroilerAllocation));
    }

    @Test
    public void noAllocationTodayLeavesTheLabelsBlank() throws Exception {
        // StandInServer.route is private, so it is reached by reflection. The call replaces the
        // allocation endpoint with one that answers an empty JSON array.
        Method route = StandInServer.class.getDeclaredMethod("route", String.class, String.class, StandInServer.Route.class);
        route.setAccessible(true);
        route.invoke(server, "GET", "/api/DailyDocRate/GetDailyDocAllocation", (StandInServer.Route) (query, body) -> new JsonArray());
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava couldn't deliver are collected instead of being thrown. The "[]"
        // check below proves that the empty answer raised none.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The trampoline io scheduler is installed after login, just before the tile click. The
        // sale screen's requests then run on the calling thread, and one idle drains their
        // main-thread callbacks.
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123", () -> RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline()));
        shadowOf(Looper.getMainLooper()).idle();
        // reset removes both the scheduler hook and the error handler, so later tests use the real
        // schedulers again.
        RxJavaPlugins.reset();
        assertEquals("[]", errors.toString());
        // An empty allocation answer leaves the label blank instead of failing.
        assertEquals("", text(sale, R.id.txtBroilerAllocation));
    }

    @Test
    public void withoutNetworkOnlyTheNoInternetViewShows() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is marked disconnected after login but before the tile click, so only the sale
        // screen starts without a network.
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123", () -> shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED)));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.noInternet).getVisibility());
        assertEquals(View.GONE, sale.findViewById(R.id.baseLayout).getVisibility());
        // No adapter shows that no rate request was made.
        assertNull(((GridView) sale.findViewById(R.id.gv)).getAdapter());
    }

    @Test
    public void cartTakesSavedLinesToConfirmWhereALongPressDeletesOne() {
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123");
        waitFor(() -> ((GridView) sale.findViewById(R.id.layerGrid)).getAdapter() != null);
        // Position 1 of the gv grid is the Dk W F breed.
        Dialog dialog = openBreed(sale, R.id.gv, 1);
        assertEquals("Dk W F", ((TextView) dialog.findViewById(R.id.txtProductName)).getText().toString());
        dialog.findViewById(R.id.btnSave).performClick();
        // Saving with no quantity sets an error on the field and adds nothing, so the cart bar
        // stays hidden.
        assertEquals("Please provide a quantity", ((EditText) dialog.findViewById(R.id.txtOrderQty)).getError().toString());
        assertEquals(View.GONE, sale.findViewById(R.id.layoutCart).getVisibility());
        save(dialog, "3");
        save(openBreed(sale, R.id.layerGrid, 0), "10");
        assertEquals(View.VISIBLE, sale.findViewById(R.id.layoutCart).getVisibility());
        // Two saved lines give two items.
        assertEquals("২টি আইটেম", text(sale, R.id.txtTotalQuantity));

        click(sale, R.id.btnNext);
        Act_DOC_Sale_Confirm confirm = startNext(Act_DOC_Sale_Confirm.class);
        RecyclerView lines = confirm.findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        // 3 × 42.5 = 127.5 for Dk W F plus 550 for the ten broiler chicks makes 677.5, shown
        // rounded as 678. Deleting the first line leaves 550.
        assertEquals("৬৭৮", text(confirm, R.id.txtTotalPaid));
        lines.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("৫৫০", text(confirm, R.id.txtTotalPaid));
    }

    @Test
    public void saleCartShowsItsLinesWithTheVaccinePriceAndALongPressDeletesOne() {
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123");
        waitFor(() -> ((GridView) sale.findViewById(R.id.layerGrid)).getAdapter() != null);
        Dialog dialog = openBreed(sale, R.id.gv, 1);
        // Ticking the vaccine box adds the vaccine price to this line.
        dialog.findViewById(R.id.cbVaccine).performClick();
        save(dialog, "3");
        save(openBreed(sale, R.id.layerGrid, 0), "10");
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the main
        // looper is drained first.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) sale.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals("১টি আইটেম", text(sale, R.id.txtTotalQuantity));
        // After the 550 broiler line is deleted, the remaining three chicks total above the 127.5
        // they would cost without the vaccine.
        assertEquals("১৩৪", text(sale, R.id.txtTotalPaid));
    }

    @Test
    public void confirmWithoutAStoredUserOpensTheLogin() {
        // Without a stored login, the confirm screen sends the user to the login screen.
        Robolectric.buildActivity(Act_DOC_Sale_Confirm.class).setup();
        assertStarted("Act_Login");
    }

    @Test
    public void checkoutWithoutCartItemsStaysOnTheScreen() {
        login("D1001", "dealer123", Act_Main.class);
        // Logged in but with an empty cart, checkout shows the no-DOC toast and goes no further.
        click(Robolectric.buildActivity(Act_DOC_Sale_Confirm.class).setup().get(), R.id.btnCheckout);
        assertEquals("দুঃখিত কোন ডিওসি নির্বাচন করা হয়নি", lastToast());
    }

    @Test
    public void confirmedOrderIsStoredOnTheServerAndLocallyThenPaymentOpens() throws Exception {
        Act_DOC_Sale_Confirm confirm = confirmScreenWithOneLine();
        // Position 0 of the hatchery spinner is the prompt, so 2 is the second real hatchery,
        // whose name is checked below.
        chooseHatchery(confirm, 2);
        click(confirm, R.id.btnCheckout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The expected toast has two spaces after its first word, and it must match exactly.
        waitFor(() -> "আপনার  ডিওসি অর্ডার সম্পূর্ণ হয়েছে".equals(lastToast()));

        JsonObject order = storedOrders().get(0).getAsJsonObject();
        assertEquals("DSO-00001", order.get("DocSoGenerationNo").getAsString());
        assertEquals("Site A (Unit-2 )", order.get("HatcheryName").getAsString());
        assertEquals("Rahim Traders", order.get("AgentName").getAsString());
        assertEquals("Bogura Sadar", order.get("TerritoryName").getAsString());
        // 3 × 42.5 = 127.5.
        assertEquals(127.5, order.get("GrandTotalAmount").getAsDouble(), 0.001);
        assertEquals("Dk W F", order.getAsJsonArray("DocSoGenDetails").get(0).getAsJsonObject().get("ChicksBreedShortName").getAsString());

        // Queries the Room table directly through its open helper. Try-with-resources closes the
        // cursor even when an assertion fails.
        try (Cursor row = AppDatabase.getAppDatabase(confirm).getOpenHelper().getReadableDatabase()
                .query("SELECT OrderNo, ProductName, ProductPrice, DeliveryStatus, PaymentStatus FROM orderstatus")) {
            assertTrue(row.moveToFirst());
            // OrderNo holds a Bengali quantity text, not the server's DSO number.
            assertEquals("৩ পিস ডিওসি", row.getString(0));
            assertEquals("ডিওসি", row.getString(1));
            assertEquals(127.5, row.getDouble(2), 0.001);
            assertEquals("Pending", row.getString(3));
            // A new order starts with PaymentStatus 0 and DeliveryStatus Pending.
            assertEquals(0, row.getInt(4));
        }
        assertStarted("Act_Payment_New");
    }

    @Test
    public void checkoutAsksForHatcheryThenAddressThenMobile() {
        Act_DOC_Sale_Confirm confirm = confirmScreenWithOneLine();
        // The checks run in a fixed order: hatchery first, then address, then mobile. Each step
        // fixes the previous field so that the next message can show.
        click(confirm, R.id.btnCheckout);
        assertEquals("হ্যাচারি নির্বাচন করুন", lastToast());
        chooseHatchery(confirm, 1);
        // The destination is cleared because the screen fills it in beforehand.
        type(confirm, R.id.txtDestination, "");
        click(confirm, R.id.btnCheckout);
        assertEquals("ডেলিভারির ঠিকানা লিখুন", lastToast());
        type(confirm, R.id.txtDestination, "Station Road, Bogura");
        type(confirm, R.id.txtMobile, "");
        click(confirm, R.id.btnCheckout);
        assertEquals("ডেলিভারি ঠিকানার মোবাইল নম্বর লিখুন", lastToast());
        // Failed checks never open the confirmation dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.showedToast("আপনার ডিওসি অর্ডারটি গ্রহন করা হয়েছে"));
    }

    @Test
    public void noAnswerToTheOrderShowsItsMessageAndStays() throws Exception {
        Act_DOC_Sale_Confirm confirm = confirmScreenWithOneLine();
        chooseHatchery(confirm, 1);
        click(confirm, R.id.btnCheckout);
        // Stopped after the confirmation dialog opens but before Yes, so only the order post
        // fails.
        server.stop();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        waitFor(() -> "দুঃখিত, আপনার ডিওসি অর্ডার সম্পূর্ণ হয়নি, আবার চেষ্টা করুন".equals(lastToast()));
        // A failed order starts no payment screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // A new server with DEFAULT_DATA on a free port replaces the stopped one in the inherited
        // field.
        server = new StandInServer(StandInServer.DEFAULT_DATA);
        server.start(0);
    }

    /** Logs in from the launcher and opens the DOC tile of the dashboard. */
    private static Act_DOC_Sale openDocSale(String user, String password) {
        return openDocSale(user, password, () -> { });
    }

    /**
     * beforeOpening runs after login but before the tile click. This lets a test change the
     * network or the schedulers for the sale screen alone.
     */
    private static Act_DOC_Sale openDocSale(String user, String password, Runnable beforeOpening) {
        Act_Main main = login(user, password, Act_Main.class);
        beforeOpening.run();
        click(main, R.id.docLayout);
        return startNext(Act_DOC_Sale.class);
    }

    /** Three Dk W F chicks (42.5 each) in the cart, taken to the confirm screen, hatcheries loaded. */
    private static Act_DOC_Sale_Confirm confirmScreenWithOneLine() {
        Act_DOC_Sale sale = openDocSale("D1001", "dealer123");
        waitFor(() -> ((GridView) sale.findViewById(R.id.gv)).getAdapter() != null);
        // Three chicks of the position-1 breed, Dk W F, at 42.5 each.
        save(openBreed(sale, R.id.gv, 1), "3");
        click(sale, R.id.btnNext);
        Act_DOC_Sale_Confirm confirm = startNext(Act_DOC_Sale_Confirm.class);
        // The hatchery spinner gets its adapter only once the hatcheries have loaded.
        waitFor(() -> ((Spinner) confirm.findViewById(R.id.hatchary_spinner)).getAdapter() != null);
        return confirm;
    }

    private static Dialog openBreed(Act_DOC_Sale sale, int grid, int position) {
        ((GridView) sale.findViewById(grid)).performItemClick(null, position, position);
        return ShadowDialog.getLatestDialog();
    }

    private static void save(Dialog dialog, String quantity) {
        ((EditText) dialog.findViewById(R.id.txtOrderQty)).setText(quantity);
        dialog.findViewById(R.id.btnSave).performClick();
    }

    private static void chooseHatchery(Act_DOC_Sale_Confirm confirm, int position) {
        Spinner spinner = confirm.findViewById(R.id.hatchary_spinner);
        // Item 0 is the prompt, so selecting it means no hatchery is chosen.
        assertEquals("হ্যাচারি নির্বাচন করুন", spinner.getAdapter().getItem(0));
        spinner.setSelection(position);
        // The main looper is drained so the selection listener runs before checkout.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private JsonArray storedOrders() throws Exception {
        // data is private in StandInServer. This returns the server's live docSalesOrders array,
        // not a copy.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((JsonObject) data.get(server)).getAsJsonArray("docSalesOrders");
    }

    private static String names(GridView grid) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Joins the short common names with commas and adds no comma before the first name.
            names.append(i > 0 ? "," : "").append(((DocSoGenerationDetails) grid.getAdapter().getItem(i)).getCommonName());
        }
        return names.toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
