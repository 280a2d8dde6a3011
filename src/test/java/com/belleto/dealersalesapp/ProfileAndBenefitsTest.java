package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.activity.Act_Dealer_Benifits;
import com.belleto.dealersalesapp.activity.Act_Main;
import com.belleto.dealersalesapp.activity.Act_Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndBenefitsTest extends AppTestSupport {

    @Test
    public void profileShowsTheStoredUserAndGoesBackToTheDashboard() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.imgUser);
        Act_Profile profile = startNext(Act_Profile.class);
        assertEquals("Rahim Traders", Text(profile, R.id.txtName));
        assertEquals("রেগুলার", Text(profile, R.id.txtDealerType));
        assertEquals("Station Road, Bogura, Bogura Sadar", Text(profile, R.id.txtAddress));
        assertEquals("Bogura Sadar", Text(profile, R.id.txtArea));
        assertEquals("01711000001", Text(profile, R.id.txtMobile));
        assertEquals("D1001", Text(profile, R.id.txtEmail));
        profile.onBackPressed();
        assertStarted("Act_Main");
    }

    @Test
    public void benefitsShowTheMonthlySubsidyTableAndItsTotal() {
        Act_Main main = login("D1001", "dealer123", Act_Main.class);
        click(main, R.id.layoutBenifits);
        Act_Dealer_Benifits benefits = startNext(Act_Dealer_Benifits.class);
        RecyclerView rows = benefits.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, rows.getChildCount());
        View june = rows.getChildAt(0);
        assertEquals("জুন", ((TextView) june.findViewById(R.id.txtMonth)).getText().toString());
        assertEquals("৩৫৬.১৩", ((TextView) june.findViewById(R.id.txtTotalSell)).getText().toString());
        assertEquals("৩৫৬,১৩০", ((TextView) june.findViewById(R.id.txtTotalSubsi)).getText().toString());
        assertEquals("১,৭৫৩,৭৬০ /-", Text(benefits, R.id.txtTotal));
        benefits.onBackPressed();
        assertStarted("Act_Main");
    }

    private static String Text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
