/*
 * Checks the notification list against rows written straight into the app's local database through
 * NotificationInfoDAO. Both tests log in as D1002 and open the list from the dashboard's count
 * badge. The first test follows one row through its click: the seen flag is set, the target screen
 * starts, the id is recorded and the badge drops. The second rebinds a seen item into an unseen
 * row's holder to show that binding resets the row background.
 */
package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.tobangla.processor.ToBN;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.LocalDB.DAO.NotificationInfoDAO;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.Service.MyFirebaseMessagingService;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.belleto.dealersalesapp.activity.Act_Notification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationListTest extends AppTestSupport {

    @Test
    public void listShowsTheStoredNotificationsNewestFirstAndARowOpensItsScreenAsSeen() {
        // This is the same database the dashboard and list screens read, since it comes from the
        // Robolectric application.
        NotificationInfoDAO dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).notificationInfoDAO();
        // The sixth argument is the seen flag read back by getIsMessageShown. 0 leaves this row
        // unseen, and dates are stored in the Bangla ordinal form the list displays.
        dao.AddNotification(new NotificationInfo(0, "", "নতুন অফার", "শীতকালীন অফার দেখুন",
                ToBN.getInstance().getBanglaOrdinalDate("2024-5-10"), 0, "Act_Notification_Details", false));
        // AddNotification returns the new row's id as a long. It is kept to read the row back and
        // to compare with last_notification after the click.
        int newest = (int) dao.AddNotification(new NotificationInfo(0, "", "ডিওসি রেট প্রকাশিত হয়েছে", "আজকের রেট দেখুন",
                ToBN.getInstance().getBanglaOrdinalDate("2024-5-12"), 0, "Act_DOC_Sale", true));
        // This dealer's area has no DOC rate today, so the dashboard stores no row of its own.
        Act_Main main = login("D1002", "dealer456", Act_Main.class);
        // Both stored rows have seen flag 0, so the badge counts two.
        assertEquals("২", ((TextView) main.findViewById(R.id.count)).getText().toString());
        click(main, R.id.count);
        Act_Notification list = startNext(Act_Notification.class);

        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Idling lets the list lay out its children before getChildCount is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getChildCount());
        // The 12 May row is first even though it was inserted second, so the list is ordered
        // newest first.
        assertEquals("ডিওসি রেট প্রকাশিত হয়েছে", Text(rows.getChildAt(0), R.id.txtTitle));
        assertEquals("১২ই মে", Text(rows.getChildAt(0), R.id.txtDayTime));
        // The year is split from day and month and keeps a leading space.
        assertEquals(" ২০২৪", Text(rows.getChildAt(0), R.id.txtDate));
        assertEquals("নতুন অফার", Text(rows.getChildAt(1), R.id.txtTitle));

        // The click starts the screen named in the row, sets its seen flag to 1 and records its id
        // in the static last_notification.
        rows.getChildAt(0).performClick();
        assertStarted("Act_DOC_Sale");
        assertEquals(1, dao.GetLastObject(newest).getIsMessageShown());
        assertEquals(newest, MyFirebaseMessagingService.last_notification);

        // Back starts a new Act_Main. Its badge drops to ১ because only the 10 May row is still
        // unseen.
        list.onBackPressed();
        Act_Main back = startNext(Act_Main.class);
        assertEquals("১", ((TextView) back.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void aSeenNotificationBoundIntoTheRowOfAnUnseenOneLosesTheTint() {
        NotificationInfoDAO dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).notificationInfoDAO();
        dao.AddNotification(new NotificationInfo(0, "", "পুরনো অফার", "দেখা হয়েছে",
                ToBN.getInstance().getBanglaOrdinalDate("2024-5-10"), 1, "Act_Notification_Details", false));
        dao.AddNotification(new NotificationInfo(0, "", "নতুন অফার", "শীতকালীন অফার দেখুন",
                ToBN.getInstance().getBanglaOrdinalDate("2024-5-12"), 0, "Act_Notification_Details", false));
        click(login("D1002", "dealer456", Act_Main.class), R.id.count);
        RecyclerView rows = startNext(Act_Notification.class).findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the unseen 12 May item. Position 1 is the seen 10 May item bound into that
        // holder, so the binding must clear the background and not only set it for unseen items.
        RecyclerView.ViewHolder unseen = rows.getChildViewHolder(rows.getChildAt(0));
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(unseen, 1);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) unseen.itemView.getBackground()).getColor());
    }

    private static String Text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
