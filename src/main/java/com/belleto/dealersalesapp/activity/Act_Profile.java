/*
 * Shows the signed-in user's profile, built from the UserInfo stored by Common. InitiateUI binds
 * the views and builds a DealerInfo from the stored fields, and SetUserInfo copies that object
 * into the text views; back navigation returns to the main screen.
 */
package com.belleto.dealersalesapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belleto.dealersalesapp.Model.DealerInfo;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;

public class Act_Profile extends AppCompatActivity {

    TextView txtName;
    TextView txtDealerType;
    TextView txtAddress;
    TextView txtDealership;
    TextView txtArea;
    TextView txtMobile;
    TextView txtEmail;
    TextView txtDuration;
    UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_profile);

        InitiateToolbar();
        InitiateUI();
    }


    private void InitiateUI() {
        userInfo = Common.GetUserObject(this);
        txtName = findViewById(R.id.txtName);
        txtDealerType = findViewById(R.id.txtDealerType);
        txtAddress = findViewById(R.id.txtAddress);
        txtDealership = findViewById(R.id.txtDealership);
        txtArea = findViewById(R.id.txtArea);
        txtMobile = findViewById(R.id.txtMobile);
        txtEmail = findViewById(R.id.txtEmail);
        txtDuration = findViewById(R.id.txtDuration);
        // The type is a fixed label, the address joins the agent address and delivery location
        // with a comma, dealership-from is a single space, the area is the delivery location and
        // the email is empty.
        DealerInfo dealerInfo = new DealerInfo(userInfo.getAgentName(),"রেগুলার", userInfo.getAgentAddress()+", "+ userInfo.getDeliveryLocation()," ", userInfo.getDeliveryLocation(),userInfo.getLoginUserMobile(),"");
        SetUserInfo(dealerInfo);
    }

    private void SetUserInfo(DealerInfo info) {
        if (info != null) {

            txtName.setText(info.getName());
            txtDealerType.setText(info.getType());
            txtAddress.setText(info.getAddress());
            txtDealership.setText(info.getDealershipFrom());
            txtArea.setText(info.getArea());
            txtMobile.setText(info.getMobile());
            // The email row shows the login user name from UserInfo, not DealerInfo's empty email.
            txtEmail.setText(userInfo.getLoginUserName());
        }
    }


    //::::::::: Optional Toolbar back icon click
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the screen registered as "Act_Main" is opened.
        Common.ReturnActivity(Act_Profile.this, "Act_Main");
    }

    private void InitiateToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            // The toolbar icon reuses the back path, then finishes the activity.
            onBackPressed();
            finish();
        });
    }
}
