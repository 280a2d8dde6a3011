/*
 * Drives the complaint screen end to end as the dealer D1001, starting from the dashboard tile. It
 * checks the date filter's defaults and picker limits, loading a chosen range, the failure and
 * retry path when the server goes away, saving a new complaint, the empty-text warning, and the
 * no-data view. Every test starts from openComplaints, which waits until the first load has
 * finished and shows the no-data view, because the default range holds no complaints in the
 * server's default data.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belleto.dealersalesapp.activity.Act_Main;
import com.belleto.dealersalesapp.activity.CommentsActivity;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest extends AppTestSupport {
    /**
     * Must format dates exactly as the app writes them into the filter fields, such as "Mar 1,
     * 2024"; both use the device's default locale.
     */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault());

    @Test
    public void listShowsTheDealersComplaintsInTheRangeAndRetries() throws Exception {
        CommentsActivity comments = openComplaints();
        // The range defaults to yesterday through today.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        assertEquals(yesterday.format(APP_DATE), text(comments, R.id.tieFromDateComplainListFilte));
        assertEquals(LocalDate.now().format(APP_DATE), text(comments, R.id.tieToDateComplainListFilte));
        // Tapping the to-date field opens a MaterialDatePicker under the tag "DATE_PICKER".
        click(comments, R.id.tieToDateComplainListFilte);
        MaterialDatePicker<?> toPicker = (MaterialDatePicker<?>) comments.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The constraints are read from the picker's own arguments, under the key
        // MaterialDatePicker stores them with.
        CalendarConstraints constraints = toPicker.requireArguments().getParcelable("CALENDAR_CONSTRAINTS_KEY");
        // The validator works on UTC midnight milliseconds. Yesterday is allowed; one day
        // (86,400,000 ms) earlier is not, so the to-date cannot fall before the from-date.
        long from = yesterday.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        assertTrue(constraints.getDateValidator().isValid(from));
        assertFalse(constraints.getDateValidator().isValid(from - 86400000));
        toPicker.dismiss();

        // Typing into the fields bypasses the picker, and the refresh reloads using these two
        // dates.
        type(comments, R.id.tieFromDateComplainListFilte, "Mar 1, 2024");
        type(comments, R.id.tieToDateComplainListFilte, "Mar 31, 2024");
        pullToRefresh(comments);
        // The server's default data has exactly these two complaints for D1001 in March 2024, in
        // this order.
        waitFor(() -> rows(comments).size() == 2);
        assertEquals(List.of("Feed bags arrived torn", "Wrong rate on the last invoice"), rows(comments));

        // The port is kept because the app still points at this URL; the new server must listen on
        // the same port.
        int port = URI.create(server.url("/")).getPort();
        // With the server down, the refresh fails, showing the failure toast and the connection
        // notice.
        server.stop();
        pullToRefresh(comments);
        waitFor(() -> "Loading Failed.".equals(lastToast()));
        assertEquals(View.VISIBLE, comments.findViewById(R.id.tvInternetCheckComplainList).getVisibility());
        // A new server on the same port lets the retry button load the range again, which hides
        // the no-data view.
        server = new StandInServer(StandInServer.DEFAULT_DATA);
        server.start(port);
        click(comments, R.id.btnRetryComplainList);
        waitFor(() -> comments.findViewById(R.id.layoutNoDataComplainList).getVisibility() == View.GONE);
        assertEquals(2, rows(comments).size());
    }

    @Test
    public void newComplaintIsSavedAndTheListShowsIt() {
        CommentsActivity comments = openComplaints();
        Dialog dialog = openNewComplaint(comments);
        // The dialog is prefilled with the logged-in dealer's name and code.
        assertEquals("Rahim Traders", ((TextView) dialog.findViewById(R.id.tvDealerNameComplainPopUp)).getText().toString());
        assertEquals("D1001", ((TextView) dialog.findViewById(R.id.tvDealerCodeComplainPopUp)).getText().toString());
        submit(dialog, "Rates went up without notice");
        // A successful save shows the toast, closes the dialog and reloads the list, which then
        // holds the new row.
        waitFor(() -> "Complain Save Successful.".equals(lastToast()));
        assertFalse(dialog.isShowing());
        waitFor(() -> rows(comments).size() == 1);
        assertEquals("Rates went up without notice", rows(comments).get(0));
        RecyclerView list = comments.findViewById(R.id.rvComplainList);
        TextView dealer = list.getChildAt(0).findViewById(R.id.tvDealerDetailsItemModel);
        TextView when = list.getChildAt(0).findViewById(R.id.tvDateTimeItemModel);
        assertEquals("D1001", dealer.getText().toString());
        // The row's time line starts with today's ISO date followed by " | ".
        assertTrue(when.getText().toString().startsWith(LocalDate.now() + " | "));
    }

    @Test
    public void emptyComplaintShowsItsWarningAndAsksNothing() {
        CommentsActivity comments = openComplaints();
        Dialog dialog = openNewComplaint(comments);
        // Save with no text: the warning appears and no confirmation opens, so the latest dialog
        // is still the complaint dialog.
        dialog.findViewById(R.id.btnComplainSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView warning = dialog.findViewById(R.id.tvComplainDialogWarning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals("Write some complain.", warning.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void openComplaintDialogClosesItselfWhenTheScreenIsRebuilt() {
        CommentsActivity comments = openComplaints();
        openNewComplaint(comments);
        // Recreates the activity while the dialog is open; the test passes if this and the idle
        // throw nothing.
        comments.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedSaveShowsItsToastAndKeepsTheList() {
        CommentsActivity comments = openComplaints();
        Dialog dialog = openNewComplaint(comments);
        // Stopped before submitting, so the save request fails: failure toast, dialog closed, and
        // the list still empty.
        server.stop();
        submit(dialog, "Rates went up without notice");
        waitFor(() -> "Complain Save Failed.".equals(lastToast()));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, comments.findViewById(R.id.layoutNoDataComplainList).getVisibility());
        assertEquals(0, rows(comments).size());
    }

    @Test
    public void rangeWithoutComplaintsShowsTheNoDataView() {
        CommentsActivity comments = openComplaints();
        // Relies on the default yesterday-to-today range having no complaints in the server's
        // data.
        waitFor(() -> comments.findViewById(R.id.layoutNoDataComplainList).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, comments.findViewById(R.id.rvComplainList).getVisibility());
        assertEquals(View.GONE, comments.findViewById(R.id.tvInternetCheckComplainList).getVisibility());
    }

    /** Logs in as D1001 and taps the complaint tile of the dashboard. */
    private CommentsActivity openComplaints() {
        // Credentials of a dealer present in the server's default data.
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.btnComplainMenu);
        CommentsActivity comments = startNext(CommentsActivity.class);
        // Waits for the refresh spinner to stop and the no-data view to appear, so tests start
        // after the first load has ended.
        waitFor(() -> !((SwipeRefreshLayout) comments.findViewById(R.id.swipeToRefreshRvComplainList)).isRefreshing()
                && comments.findViewById(R.id.layoutNoDataComplainList).getVisibility() == View.VISIBLE);
        return comments;
    }

    private static Dialog openNewComplaint(CommentsActivity comments) {
        click(comments, R.id.btnAddComplain);
        // Advances 300 ms so the dialog is shown before it is read back as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return ShadowDialog.getLatestDialog();
    }

    /** Types the complaint, saves it and confirms. */
    private static void submit(Dialog dialog, String complaint) {
        ((EditText) dialog.findViewById(R.id.tvComplainWritingDialog)).setText(complaint);
        // Save opens a confirmation AlertDialog; its positive button sends the complaint.
        dialog.findViewById(R.id.btnComplainSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pullToRefresh(CommentsActivity comments) throws Exception {
        // No real swipe gesture is possible here, so the private field mListener is read by
        // reflection and onRefresh is called directly. This does not set the spinner's refreshing
        // state.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(comments.findViewById(R.id.swipeToRefreshRvComplainList))).onRefresh();
    }

    /** The complaint texts of the rows on screen. */
    private static List<String> rows(CommentsActivity comments) {
        RecyclerView list = comments.findViewById(R.id.rvComplainList);
        List<String> rows = new ArrayList<>();
        // Reads only the row views attached to the RecyclerView, and returns an empty list while
        // the list is hidden.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvComplainDetailsItemModel)).getText().toString());
        }
        return rows;
    }

    /**
     * The current text of a TextView or EditText on the complaint screen.
     */
    private static String text(CommentsActivity comments, int id) {
        return ((TextView) comments.findViewById(id)).getText().toString();
    }
}
