package com.belleto.dealersalesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.activity.Act_Demo;
import com.belleto.dealersalesapp.activity.Act_Login;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void startStoresTheFeedCatalogueAndOpensLogin() {
        Act_Login login = launch();
        waitFor(() -> AppDatabase.getAppDatabase(login).feedSalesItemsDAO().GetAllFeedItems().size() == 4);
        List<FeedSalesItems> items = AppDatabase.getAppDatabase(login).feedSalesItemsDAO().GetAllFeedItems();
        FeedSalesItems item = AppDatabase.getAppDatabase(login).feedSalesItemsDAO().GetObjectByItemCode("FB-1001");
        assertEquals(4, items.size());
        assertEquals(50, item.getPackSize());
        assertEquals(16, item.getFeedTypeID());
    }

    @Test
    public void failedVersionCheckStillOpensLogin() {
        server.stop();
        launch();
    }

    @Test
    public void rightPairStoresTheUserAndOpensTheDashboard() {
        Act_Login login = launch();
        type(login, R.id.txtUserName, "D1001");
        type(login, R.id.txtPassword, "dealer123");
        click(login, R.id.btnLogin);
        assertStarted("Act_Main");
        UserInfo user = Common.GetUserObject(login);
        assertEquals(101, user.getDealerLoginUserId());
        assertEquals("Rahim Traders", user.getAgentName());
        assertEquals("", Common.GetValueByKey(login, "username"));
    }

    @Test
    public void wrongPairShowsItsToastAndStaysOnLogin() {
        Act_Login login = launch();
        type(login, R.id.txtUserName, "D1001");
        type(login, R.id.txtPassword, "wrong");
        click(login, R.id.btnLogin);
        waitFor(() -> "মোবাইল অথবা পাসওয়ার্ড ঠিক নয়, আবার চেষ্টা করুন".equals(lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        Act_Login login = launch();
        click(login, R.id.btnLogin);
        assertEquals("ইউজারের নাম অথবা মোবাইল নম্বর লিখুন", ((TextInputLayout) login.findViewById(R.id.usernameLayout)).getError());
        type(login, R.id.txtUserName, "D1001");
        click(login, R.id.btnLogin);
        assertNull(((TextInputLayout) login.findViewById(R.id.usernameLayout)).getError());
        assertEquals("পাসওয়ার্ড লিখুন", ((TextInputLayout) login.findViewById(R.id.passLayout)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rememberedLoginLogsInAtTheNextStart() {
        Act_Login login = launch();
        type(login, R.id.txtUserName, "01711000002");
        type(login, R.id.txtPassword, "dealer456");
        click(login, R.id.cbPassRem);
        click(login, R.id.btnLogin);
        assertStarted("Act_Main");
        Common.SaveUserInfo(null, login);

        launch();
        assertStarted("Act_Main");
        assertEquals("D1002", Common.GetUserObject(login).getLoginUserName());
    }

    @Test
    public void forgotPasswordShowsItsToast() {
        Act_Login login = launch();
        click(login, R.id.txtForgetPassword);
        assertEquals("অনুগ্রহ করে সফটওয়্যার টিমের সাথে যোগাযোগ করুন", lastToast());
    }

    @Test
    public void demoAccountOpensTheDemoScreenWhoseBackAsksToLogOut() {
        Act_Demo demo = login("0220", "#Test123", Act_Demo.class);
        demo.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((Button) sheet.findViewById(R.id.btnNo)).performClick();
        assertTrue(!sheet.isShowing() && !demo.isFinishing());
        demo.onBackPressed();
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btnYes)).performClick();
        assertTrue(demo.isFinishing());
    }
}
