/*
 * Robolectric tests for the feed catalogue, Act_FeedSales, and its confirm screen,
 * Act_FeedSales_Confirm, on a phone-sized screen. Choosing a type and category loads items whose
 * rates arrive later and are cached in the local feedSalesItems table. The quantity dialog
 * enforces whole pack multiples and feeds the cart bar. The confirm screen adds depot, credit,
 * commission and subsidy, and books a draft (ApprovalState 1) or a final order (12) on the server
 * with a tracking row and a local orderstatus row. Helpers find grid items by their visible name
 * and read StandInServer's private data by reflection under the server's lock.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.LocalDB.DAO.FeedSalesItemsDAO;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.activity.Act_FeedSales;
import com.belleto.dealersalesapp.activity.Act_FeedSales_Confirm;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import standin.StandInServer;

/** On a phone-sized screen, so that the catalogue grid has room beside the cart bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FeedOrderTest extends AppTestSupport {

    @Test
    public void feedTypeLoadsItsCategoriesAndTheGridShowsEachItemWithItsRate() {
        // openFeedSales waits first until all four items are cached, so the grid has data to show.
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.imgPoultry);
        click(feed, R.id.imgBroiler);
        RecyclerView strip = feed.findViewById(R.id.subCategoryRv);
        // Items bind before their rate arrives, so the test waits for a non-empty price as well as
        // the item itself.
        waitFor(() -> strip.getAdapter() != null && itemView(feed, "Broiler Starter Crumble") != null
                && price(feed, "Broiler Starter Crumble").length() > 0);
        // The broiler type has two categories in the strip.
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("৪২.০ (কেজি)", price(feed, "Broiler Starter Crumble"));
        // The loaded rate is also written to the cached row.
        assertEquals(42.0, dao().GetObjectByItemCode("FB-1001").getRate(), 0);

        ((View) strip.getChildAt(1)).performClick();
        waitFor(() -> itemView(feed, "Broiler Grower Pellet") != null && price(feed, "Broiler Grower Pellet").length() > 0);
        assertEquals("৪৫.০ (কেজি)", price(feed, "Broiler Grower Pellet"));
        assertNull(itemView(feed, "Broiler Starter Crumble"));
    }

    @Test
    public void anItemPricedZeroShowsStockOut() {
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.imgLayer);
        waitFor(() -> itemView(feed, "Layer Mash Premium") != null && price(feed, "Layer Mash Premium").length() > 0);
        // A zero rate shows the stock-out label, and the item's view is hidden (GONE).
        assertEquals("৳ ০.০ (কেজি) | স্টক-আউট", price(feed, "Layer Mash Premium"));
        assertEquals(View.GONE, itemView(feed, "Layer Mash Premium").getVisibility());
        // noData1 shows once the category has nothing to show.
        waitFor(() -> feed.findViewById(R.id.noData1).getVisibility() == View.VISIBLE);
    }

    @Test
    public void saveAddsOrReplacesTheLineAndTheCartBarSumsIt() {
        Act_FeedSales feed = openBroiler();
        // 100 kg × 42.0 = 4,200.
        Dialog dialog = addToCart(feed, "Broiler Starter Crumble", "100");
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.layoutCart).getVisibility());
        assertEquals("৪,২০০/-", text(feed, R.id.txtTotalPaid));
        assertEquals("১ আইটেম | ১০০.০ কেজি", text(feed, R.id.txtTotalQuantity));

        // Saving the same item again replaces its line rather than adding one. The dialog reports
        // the 100 kg already added, the total becomes 150 × 42 = 6,300, and the bar still shows
        // one item.
        dialog = addToCart(feed, "Broiler Starter Crumble", "150");
        assertEquals("আপনি ইতিমধ্যে এই প্রোডাক্টের 100 কেজি কার্টে যোগ করেছেন", ((TextView) dialog.findViewById(R.id.txtAddedQtyMessage)).getText().toString());
        assertEquals("৬,৩০০/-", text(feed, R.id.txtTotalPaid));
        assertEquals("১ আইটেম | ১৫০.০ কেজি", text(feed, R.id.txtTotalQuantity));
    }

    @Test
    public void aLineOpenedAgainAndSavedUneditedKeepsItsTotal() {
        Act_FeedSales feed = openBroiler();
        addToCart(feed, "Broiler Starter Crumble", "100");
        itemView(feed, "Broiler Starter Crumble").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reopening a line fills in its saved quantity.
        assertEquals("100", ((TextView) dialog.findViewById(R.id.txtQuantity)).getText().toString());
        dialog.findViewById(R.id.btnSave).performClick();
        click(feed, R.id.btnNext);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The cart travels to the next screen as the serializable extra cartItems. An unedited
        // save must leave one line at 4,200, not double it.
        List<FeedSalesItems> cart = (List<FeedSalesItems>) next.getSerializableExtra("cartItems");
        assertEquals(1, cart.size());
        assertEquals(4200.0, cart.get(0).getTotalAmount(), 0);
    }

    @Test
    public void quantityMustBeAWholeMultipleOfThePackSize() {
        Act_FeedSales feed = openBroiler();
        waitFor(() -> itemView(feed, "Broiler Starter Crumble") != null && price(feed, "Broiler Starter Crumble").length() > 0);
        itemView(feed, "Broiler Starter Crumble").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView quantity = dialog.findViewById(R.id.txtQuantity);
        Button save = dialog.findViewById(R.id.btnSave);
        // An empty quantity keeps Save disabled.
        quantity.setText("");
        assertFalse(save.isEnabled());
        // A leading zero keeps Save disabled even though 050 is numerically 50.
        quantity.setText("050");
        assertFalse(save.isEnabled());
        // 60 passes input checking and enables Save, but it isn't a whole multiple of the item's
        // pack size.
        quantity.setText("60");
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals("পরিমান প্যাক সাইজের গুণিতক হতে হবে", ((TextView) dialog.findViewById(R.id.txtErrorMessage)).getText().toString());
        // On the pack-size error the dialog stays open and nothing reaches the cart.
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, feed.findViewById(R.id.layoutCart).getVisibility());
    }

    @Test
    public void anItemWithoutARateKeepsSaveOff() {
        Act_FeedSales feed = openFeedSales();
        // FL-2001 has no rate and isn't shown in the grid, so the screen's itemClicked is called
        // directly with the cached row.
        feed.itemClicked(dao().GetObjectByItemCode("FL-2001"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.findViewById(R.id.btnSave).isEnabled());
        assertEquals("সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন",
                ((TextView) dialog.findViewById(R.id.txtErrorMessage)).getText().toString());
        ((TextView) dialog.findViewById(R.id.txtQuantity)).setText("50");
        // Typing a valid quantity doesn't enable Save while the rate is missing.
        assertFalse(dialog.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void aFeedTypeWithoutCategoriesShowsNoData() {
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.imgPoultry);
        // The cock type has no categories, so the noData view shows.
        click(feed, R.id.imgCock);
        waitFor(() -> feed.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmShowsDepotCreditAndLineDeductionsAndADraftIsBookedAndTracked() throws Exception {
        // 200 kg × 42 = 8,400 gross.
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "200");
        android.widget.Spinner depots = confirm.findViewById(R.id.spDepo);
        // Three entries: the prompt plus two depots. The screen selects the first depot by itself.
        assertEquals(3, depots.getCount());
        assertEquals("ডিপো নির্বাচন করুন", depots.getItemAtPosition(0));
        assertEquals("WH-BOG-FG-Commercial", depots.getSelectedItem());
        assertEquals("৫০০,০০০", text(confirm, R.id.txtAvailableCredit));
        assertEquals("Bogura Sadar", text(confirm, R.id.txtDeliveryTo));
        // The commission is 200 for 200 kg, and 8,400 − 200 = 8,200 is the total shown to pay.
        assertEquals("২০০.০/-", text(confirm, R.id.txtComission));
        assertEquals("50.0", text(confirm, R.id.txtRetantion));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tsLayout).getVisibility());
        assertEquals("৫০/-", text(confirm, R.id.txtTransportsubsidy));
        assertEquals("৮,২০০/-", text(confirm, R.id.txtTotalPaid));

        // Comments are required before either save.
        type(confirm, R.id.txtComments, "সকালে পাঠাবেন");
        submit(confirm, R.id.btnDraftSave);
        // The toast and the tracking row come from different requests, so the test waits for both.
        waitFor(() -> ShadowToast.showedToast("আপনার ফিডের অর্ডারটি গ্রহন করা হয়েছে") && tracking().size() == 1);
        JsonObject booking = bookings().get(0).getAsJsonObject();
        // A draft is booked with ApprovalState 1.
        assertEquals(1, booking.get("ApprovalState").getAsInt());
        assertEquals("D1001", booking.get("customer").getAsString());
        assertEquals("afpl", booking.get("com").getAsString());
        assertEquals("BOG01", booking.get("depo_code").getAsString());
        // Without a picked date, the booking carries tomorrow's date in yyyy-MM-dd format.
        assertEquals(Common.GetTomorrowDate("yyyy-MM-dd"), booking.get("DeliveryDate").getAsString());
        // The server's line keeps the gross 8,400, while the local row below keeps the net 8,200.
        assertEquals(8400, booking.get("item").getAsJsonArray().get(0).getAsJsonObject().get("total_amount").getAsDouble(), 0);
        // The tracking row points back at the booking through ERPOrderId.
        assertEquals(booking.get("OrderId").getAsInt(), tracking().get(0).getAsJsonObject().get("ERPOrderId").getAsInt());
        try (Cursor row = AppDatabase.getAppDatabase(confirm).getOpenHelper().getReadableDatabase()
                .query("SELECT ProductName, ProductPrice, DeliveryStatus, DepoCode FROM orderstatus")) {
            assertTrue(row.moveToFirst());
            assertEquals("ফিড", row.getString(0));
            assertEquals(8200, row.getDouble(1), 0);
            assertEquals("Pending", row.getString(2));
            assertEquals("BOG01", row.getString(3));
        }
        // After booking, the order status screen opens.
        assertStarted("Act_Order_Status_New");
    }

    @Test
    public void aMixedOrderKeepsTheSubsidyOfItsLargeLine() {
        // D1002's data supplies the large line's subsidy in this mixed order.
        Act_FeedSales feed = openFeedSales("D1002", "dealer456");
        click(feed, R.id.imgPoultry);
        click(feed, R.id.imgBroiler);
        RecyclerView strip = feed.findViewById(R.id.subCategoryRv);
        waitFor(() -> strip.getChildCount() == 2);
        strip.getChildAt(1).performClick();
        // 250 × 45 = 11,250 on the grower line; with 100 × 38 = 3,800 of fish feed the gross is
        // 15,050, and the net shown is 14,725.
        addToCart(feed, "Broiler Grower Pellet", "250");
        click(feed, R.id.imgFish);
        click(feed, R.id.imgFloating);
        Act_FeedSales_Confirm confirm = confirm(feed, "Floating Fish Feed", "100");
        RecyclerView lines = confirm.findViewById(R.id.recyclerView);
        // Each line's total fills in asynchronously after binding.
        waitFor(() -> lines.getChildCount() == 2 && text(lines.getChildAt(0), R.id.txtTotalAmount).length() > 0
                && text(lines.getChildAt(1), R.id.txtTotalAmount).length() > 0);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tsLayout).getVisibility());
        assertEquals("৬২/-", text(confirm, R.id.txtTransportsubsidy));
        assertEquals("১৪,৭২৫/-", text(confirm, R.id.txtTotalPaid));
        // The first line bound again asks again; its answer replaces its share and the dialog closes.
        ((TextView) lines.getChildAt(0).findViewById(R.id.txtTotalAmount)).setText("");
        lines.getAdapter().notifyItemChanged(0);
        // Done once the total is back and no shown dialog with a txtMessage view remains.
        waitFor(() -> text(lines.getChildAt(0), R.id.txtTotalAmount).length() > 0
                && !ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.txtMessage) != null));
        // Unchanged totals show that the new answer replaced the line's share rather than adding
        // to it.
        assertEquals("৬২/-", text(confirm, R.id.txtTransportsubsidy));
        assertEquals("১৪,৭২৫/-", text(confirm, R.id.txtTotalPaid));
        type(confirm, R.id.txtComments, "সকালে");
        submit(confirm, R.id.btnFinalSave);
        waitFor(() -> tracking().size() == 1);
        try (Cursor row = AppDatabase.getAppDatabase(confirm).getOpenHelper().getReadableDatabase().query("SELECT ProductPrice FROM orderstatus")) {
            assertTrue(row.moveToFirst());
            // The local row stores the net 14,725.
            assertEquals(14725, row.getDouble(0), 0);
        }
    }

    @Test
    public void failedRateAndCommissionRequestsAreShown() {
        Act_FeedSales feed = openBroiler();
        addToCart(feed, "Broiler Starter Crumble", "100");
        // Stopped after the first category's rates are in, so the next category's rate request
        // fails with its toast.
        server.stop();
        ((RecyclerView) feed.findViewById(R.id.subCategoryRv)).getChildAt(1).performClick();
        waitFor(() -> ShadowToast.showedToast("ফিডের রেট চেক করা সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন"));
        click(feed, R.id.btnNext);
        startNext(Act_FeedSales_Confirm.class);
        // The confirm screen's commission request fails too and shows its own toast.
        waitFor(() -> ShadowToast.showedToast("আপনার কমিশন হিসাব করা সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন"));
    }

    @Test
    public void finalIsBookedWithStateTwelveForThePickedDeliveryDate() {
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "100");
        // A one-element array lets the anonymous watcher count, since a captured local must be
        // effectively final.
        int[] textSets = {0};
        ((TextView) confirm.findViewById(R.id.txtExpectedDeliveryDate)).addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) { textSets[0]++; }
        });
        // Two taps must still leave a single picker, which is found by its DATE_PICKER tag.
        for (int tap = 0; tap < 2; tap++) {
            confirm.findViewById(R.id.txtExpectedDeliveryDate).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) confirm.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The header text is the date the picker shows, in the picker's format. The field must end
        // up holding exactly this text.
        String picked = picker.getHeaderText();
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(picked, text(confirm, R.id.txtExpectedDeliveryDate));
        // Set once by the picker and once by the screen's callback, however often the field was tapped.
        assertEquals(2, textSets[0]);
        type(confirm, R.id.txtComments, "দ্রুত");
        submit(confirm, R.id.btnFinalSave);
        waitFor(() -> tracking().size() == 1);
        JsonObject booking = bookings().get(0).getAsJsonObject();
        // A final order is booked with ApprovalState 12, and its DeliveryDate is tomorrow's date
        // in yyyy-MM-dd format.
        assertEquals(12, booking.get("ApprovalState").getAsInt());
        assertEquals(Common.GetTomorrowDate("yyyy-MM-dd"), booking.get("DeliveryDate").getAsString());
    }

    @Test
    public void aDayFirstDateIsKnownAsDayFirst() {
        // A first field of 16 can't be a month, so both strings are read as day-first, whichever
        // separator they use.
        assertEquals("dd-MM-yyyy", Common.identifyDateFormat("16-12-2026"));
        assertEquals("dd/MM/yyyy", Common.identifyDateFormat("16/12/2026"));
    }

    @Test
    public void checkoutNamesTheFirstMissingField() {
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "100");
        // Comments are checked first, then the address, then the depot. Each step fills the field
        // the previous step complained about.
        submit(confirm, R.id.btnDraftSave);
        assertEquals("মন্তব্যের ঘর খালি রয়েছে, পূরণ করুন।", lastToast());
        type(confirm, R.id.txtComments, "সকালে");
        type(confirm, R.id.txtDeliveryTo, "");
        submit(confirm, R.id.btnFinalSave);
        assertEquals("ঠিকানার ঘর খালি রয়েছে, পূরণ করুন।", lastToast());
        ((android.widget.Spinner) confirm.findViewById(R.id.spDepo)).setSelection(0);
        submit(confirm, R.id.btnDraftSave);
        assertEquals("ডিপো নির্বাচন করুন।", lastToast());
        // No failed check reaches the server.
        assertEquals(0, bookings().size());
    }

    @Test
    public void aNetAboveTheAvailableCreditIsRefusedOnTheScreen() {
        // 13,000 × 42 = 546,000 gross, less 13,000 commission, gives a net of 533,000, above the
        // 500,000 available. The screen refuses it before any request.
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "13000");
        type(confirm, R.id.txtComments, "সকালে");
        submit(confirm, R.id.btnDraftSave);
        assertEquals("নেট মূল্য ক্রেডিট লিমিট থেকে বেশি হতে পারে না।", lastToast());
        assertEquals(0, bookings().size());
    }

    @Test
    public void withNoCreditAnswerCheckoutGoesOnAndAFailedBookingSaysSo() throws Exception {
        Act_FeedSales feed = openBroiler();
        addToCart(feed, "Broiler Starter Crumble", "100");
        synchronized (server) {
            // Removing creditLimits from the server's live data under its lock leaves the confirm
            // screen with no credit answer.
            live().remove("creditLimits");
        }
        click(feed, R.id.btnNext);
        Act_FeedSales_Confirm confirm = startNext(Act_FeedSales_Confirm.class);
        waitFor(() -> ((android.widget.Spinner) confirm.findViewById(R.id.spDepo)).getSelectedItemPosition() > 0
                && text(confirm, R.id.txtTotalPaid).length() > 0);
        type(confirm, R.id.txtComments, "সকালে");
        // Typed in because the wait above didn't cover the address.
        type(confirm, R.id.txtDeliveryTo, "Bogura Sadar");
        submit(confirm, R.id.btnDraftSave);
        // Checkout still goes ahead, and the failed booking shows its toast.
        waitFor(() -> "আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন".equals(lastToast()));
    }

    @Test
    public void checkoutWithAnEmptyCartSaysNoItems() {
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.btnNext);
        // An empty cart still opens the confirm screen.
        Act_FeedSales_Confirm confirm = startNext(Act_FeedSales_Confirm.class);
        waitFor(() -> ((android.widget.Spinner) confirm.findViewById(R.id.spDepo)).getSelectedItemPosition() > 0
                && text(confirm, R.id.txtDeliveryTo).length() > 0);
        type(confirm, R.id.txtComments, "সকালে");
        submit(confirm, R.id.btnDraftSave);
        // The empty-cart check comes after the comment check, so a comment is typed first.
        assertEquals("কোনো আইটেম অ্যাড করা হয়নি।", lastToast());
    }

    @Test
    public void longPressDeletesALineAndAddMoreGoesBackWithTheCart() {
        Act_FeedSales feed = openBroiler();
        addToCart(feed, "Broiler Starter Crumble", "100");
        ((RecyclerView) feed.findViewById(R.id.subCategoryRv)).getChildAt(1).performClick();
        addToCart(feed, "Broiler Grower Pellet", "50");
        click(feed, R.id.btnNext);
        Act_FeedSales_Confirm confirm = startNext(Act_FeedSales_Confirm.class);
        RecyclerView lines = confirm.findViewById(R.id.recyclerView);
        waitFor(() -> lines.getChildCount() == 2 && text(confirm, R.id.txtTotalPaid).length() > 0);
        // A long press on row 0, the starter line, asks for confirmation, and Yes deletes it.
        lines.getChildAt(0).performLongClick();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnYes)).performClick();
        waitFor(() -> lines.getAdapter().getItemCount() == 1 && lines.getChildCount() == 1);
        assertEquals("Broiler Grower Pellet", ((TextView) lines.getChildAt(0).findViewById(R.id.txtProductName)).getText().toString());

        // Add New goes back to the catalogue with the remaining cart: one item, 50 kg.
        click(confirm, R.id.txtAddNew);
        Act_FeedSales back = startNext(Act_FeedSales.class);
        assertEquals(View.VISIBLE, back.findViewById(R.id.layoutCart).getVisibility());
        assertEquals("১ আইটেম | ৫০.০ কেজি", text(back, R.id.txtTotalQuantity));
    }

    @Test
    public void theServerRefusesABookingAboveTheAvailableCredit() {
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "12000");
        type(confirm, R.id.txtComments, "সকালে");
        // Net 492,000 passes the screen's check; the gross 504,000 is above the 500,000 available.
        submit(confirm, R.id.btnDraftSave);
        waitFor(() -> "অপর্যাপ্ত ক্রেডিট হওয়ায়, আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি ".equals(lastToast()));
        // The refused booking leaves the server's bookings empty.
        assertEquals(0, bookings().size());
    }

    @Test
    public void aRepeatedBookingOfTheSameSecondIsExist1() {
        Act_FeedSales_Confirm confirm = confirm(openBroiler(), "Broiler Starter Crumble", "100");
        type(confirm, R.id.txtComments, "সকালে");
        // Both submits carry the same agent-and-second id; keep them off a second's edge.
        while (System.currentTimeMillis() % 1000 > 600) {
            Thread.yield();
        }
        submit(confirm, R.id.btnDraftSave);
        submit(confirm, R.id.btnDraftSave);
        waitFor(() -> ShadowToast.showedToast("দুঃখিত, আবার চেষ্টা করুন "));
        // The second submit is refused with its toast, and only one booking exists.
        assertEquals(1, bookings().size());
    }

    @Test
    public void aFailedBookingShowsItsToastAndReturnsToTheDashboard() {
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.imgFish);
        click(feed, R.id.imgFloating);
        // 220 kg are more than the 200 in stock.
        Act_FeedSales_Confirm confirm = confirm(feed, "Floating Fish Feed", "220");
        type(confirm, R.id.txtComments, "সকালে");
        submit(confirm, R.id.btnFinalSave);
        waitFor(() -> "আপনার ফিডের অর্ডারটি সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন".equals(lastToast()));
        // A failed final booking goes back to the dashboard and stores nothing.
        assertStarted("Act_Main");
        assertEquals(0, bookings().size());
    }

    @Test
    public void theDashboardRefreshesTheRateOfEachCachedItem() {
        login("D1002", "dealer456", Act_Main.class);
        // The dashboard alone refreshes every cached item's rate. Three items get a rate, FL-2001
        // stays at 0, and the cache still holds four rows.
        waitFor(() -> dao().GetAllFeedItems().stream().filter(item -> item.getRate() > 0).count() == 3);
        assertEquals(42.0, dao().GetObjectByItemCode("FB-1001").getRate(), 0);
        assertEquals(45.0, dao().GetObjectByItemCode("FB-1002").getRate(), 0);
        assertEquals(38.0, dao().GetObjectByItemCode("FF-3001").getRate(), 0);
        assertEquals(0.0, dao().GetObjectByItemCode("FL-2001").getRate(), 0);
        assertEquals(4, dao().GetAllFeedItems().size());
    }

    // ---- helpers ----

    private static Act_FeedSales openFeedSales() {
        return openFeedSales("D1001", "dealer123");
    }

    private static Act_FeedSales openFeedSales(String user, String password) {
        Act_Main main = login(user, password, Act_Main.class);
        // Waits for the four cached items before opening the catalogue, so its grid has data.
        waitFor(() -> dao().GetAllFeedItems().size() == 4);
        click(main, R.id.feedLayout);
        return startNext(Act_FeedSales.class);
    }

    /** The catalogue showing the broiler type's first category. */
    private static Act_FeedSales openBroiler() {
        Act_FeedSales feed = openFeedSales();
        click(feed, R.id.imgPoultry);
        click(feed, R.id.imgBroiler);
        return feed;
    }

    /** Opens the shown item's dialog, types the quantity and saves. */
    private static Dialog addToCart(Act_FeedSales feed, String name, String kg) {
        // The item must be shown with its price before it can be tapped.
        waitFor(() -> itemView(feed, name) != null && price(feed, name).length() > 0);
        itemView(feed, name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txtQuantity)).setText(kg);
        dialog.findViewById(R.id.btnSave).performClick();
        // Drains the main looper so the effects of the save land before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Puts one line in the cart and opens the confirm screen once its answers are in. */
    private static Act_FeedSales_Confirm confirm(Act_FeedSales feed, String name, String kg) {
        addToCart(feed, name, kg);
        click(feed, R.id.btnNext);
        Act_FeedSales_Confirm confirm = startNext(Act_FeedSales_Confirm.class);
        // The screen is ready once a depot is selected, the credit and total are shown, and no
        // dialog with a txtMessage view is still showing.
        waitFor(() -> ((android.widget.Spinner) confirm.findViewById(R.id.spDepo)).getSelectedItemPosition() > 0
                && text(confirm, R.id.txtAvailableCredit).length() > 0 && text(confirm, R.id.txtTotalPaid).length() > 0
                && !ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.txtMessage) != null));
        return confirm;
    }

    /** Checkout, the given button of the confirm sheet, then OK if the sheet asks. */
    private static void submit(Act_FeedSales_Confirm confirm, int button) {
        click(confirm, R.id.btnCheckout);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A save may open a second AlertDialog. Otherwise the latest dialog is still the sheet,
        // which must not be pressed.
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest instanceof AlertDialog && latest.isShowing()) {
            ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private static View itemView(Act_FeedSales feed, String name) {
        // Only laid-out children are searched, so an item scrolled out of view returns null. This
        // is why the class runs on a phone-sized screen.
        RecyclerView grid = feed.findViewById(R.id.layout_section);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView item = grid.getChildAt(i).findViewById(R.id.text_item);
            if (item != null && name.equals(item.getText().toString())) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }

    private static String price(Act_FeedSales feed, String name) {
        // Callers make sure the item is shown, since itemView returns null otherwise.
        return ((TextView) itemView(feed, name).findViewById(R.id.txtPrice)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static FeedSalesItemsDAO dao() {
        return AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).feedSalesItemsDAO();
    }

    private JsonArray bookings() {
        // A snapshot of the bookings the server has stored.
        return data().getAsJsonArray("bookings");
    }

    private JsonArray tracking() {
        // A snapshot of the server's orderTracking rows.
        return data().getAsJsonArray("orderTracking");
    }

    /** The stand-in server's data, as it keeps what the app stored. */
    private JsonObject data() {
        try {
            synchronized (server) {
                // deepCopy under the server's lock gives a snapshot that the server's later writes
                // can't change while the test asserts.
                return live().deepCopy();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The stand-in server's own data object; hold the server's lock while using it. */
    private JsonObject live() throws ReflectiveOperationException {
        // data is private in StandInServer, so it is read by reflection on each call.
        Field data = StandInServer.class.getDeclaredField("data");
        data.setAccessible(true);
        return (JsonObject) data.get(server);
    }
}
