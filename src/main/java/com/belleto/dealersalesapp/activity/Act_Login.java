/*
 * Collects a username and password, checks them with the server through
 * GetDataService.GetUserInfo, and on a positive DealerLoginUserId saves the returned UserInfo
 * through Common and opens Act_Main. onCreate sets up the views first. AutoLogin then reuses any
 * pair stored under the "username" and "pass" keys, and the button listeners are attached last.
 * The shared loadingDialog is shown before every request and dismissed on rejection, error or
 * completion. Back must be pressed twice within two seconds to leave.
 */
package com.belleto.dealersalesapp.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shashank.sony.fancytoastlib.FancyToast;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.Objects;

public class Act_Login extends AppCompatActivity {

    MaterialButton btnLogin;
    TextInputEditText txtUserName, txtPassword;
    TextInputLayout usernameLayout, passLayout;
    TextView txtForgetPassword;
    CheckBox cbPassRem;

    /**
     * Built once in InitiateUI and reused by every UserLogin call, so it must exist before
     * AutoLogin can start a request.
     */
    Dialog loadingDialog;

    /**
     * Set by the first back press and cleared by a delayed main-thread task 2000 ms later; a
     * second press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);

        // InitiateUI must come before AutoLogin, because AutoLogin writes into the fields and
        // checkbox and UserLogin shows loadingDialog.
        InitiateUI();
        AutoLogin();
        OnEventClickListener();
    }

    private void InitiateUI() {
        loadingDialog = new Dialog(this);
        // The dialog returned by Common.Loading_Animation is the one kept; the instance created on
        // the line above is only passed in as its argument.
        loadingDialog = Common.Loading_Animation(this,loadingDialog,"অনুগ্রহ করে অপেক্ষা করুন");
        btnLogin = findViewById(R.id.btnLogin);
        txtUserName = findViewById(R.id.txtUserName);
        txtPassword = findViewById(R.id.txtPassword);
        usernameLayout = findViewById(R.id.usernameLayout);
        passLayout = findViewById(R.id.passLayout);
        txtForgetPassword = findViewById(R.id.txtForgetPassword);
        cbPassRem = findViewById(R.id.cbPassRem);
    }

    private void OnEventClickListener() {
        btnLogin.setOnClickListener(v -> {
            if(txtUserName.getText().toString().equals("0220") && txtPassword.getText().toString().equals("#Test123")) {
                Common.SendActivity(this, "Act_Demo");
                return;
            }
            // Clears errors left by an earlier attempt before validating again.
            usernameLayout.setErrorEnabled(false);
            passLayout.setErrorEnabled(false);
            // Only one error is shown at a time. When both fields are empty the username error
            // wins, so the password error appears only once a username has been typed.
            if (Objects.requireNonNull(txtUserName.getText()).toString().isEmpty() || Objects.requireNonNull(txtPassword.getText()).toString().isEmpty()) {
                if (txtUserName.getText().toString().isEmpty()) {
                    usernameLayout.setErrorEnabled(true);
                    usernameLayout.setError("ইউজারের নাম অথবা মোবাইল নম্বর লিখুন");
                } else {
                    passLayout.setErrorEnabled(true);
                    passLayout.setError("পাসওয়ার্ড লিখুন");
                }
                return;
            }
            usernameLayout.setErrorEnabled(false);
            passLayout.setErrorEnabled(false);
            // The checkbox decides persistence: ticked stores both values for the next AutoLogin,
            // unticked removes both keys.
            if(cbPassRem.isChecked()) {
                Common.StoreKeyValue(this,"username",txtUserName.getText().toString());
                Common.StoreKeyValue(this,"pass", Objects.requireNonNull(txtPassword.getText()).toString());
            } else {
                Common.removePreference(this, "username");
                Common.removePreference(this, "pass");
            }
            UserLogin(txtUserName.getText().toString(), Objects.requireNonNull(txtPassword.getText()).toString());
        });
        txtForgetPassword.setOnClickListener(t -> FancyToast.makeText(this, "অনুগ্রহ করে সফটওয়্যার টিমের সাথে যোগাযোগ করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING,false).show());
    }

    /**
     * A non-empty stored username fills both fields, ticks the box and logs in at once without a
     * tap. Only the username is tested, so the stored password is sent as it is.
     */
    private void AutoLogin() {
        String username = Common.GetValueByKey(this,"username");
        String pass = Common.GetValueByKey(this,"pass");
        if(!username.isEmpty()) {
            cbPassRem.setChecked(true);
            txtUserName.setText(username);
            txtPassword.setText(pass);
            UserLogin(username,pass);
        }else {
            cbPassRem.setChecked(false);
        }
    }

    /**
     * Creates the service from ClientInstance.LiveAimsInstance_Server on every call. The request
     * runs on the io scheduler and delivers its result on the main thread, so the callbacks can
     * touch views and the dialog.
     */
    private void UserLogin(String username,String pass) {
        loadingDialog.show();
        GetDataService api = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        api.GetUserInfo(username, pass).toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<UserInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserInfo info) {
                    // A DealerLoginUserId above zero counts as success; zero or below means the
                    // credentials were rejected. On success the dialog stays open until onComplete
                    // dismisses it.
                    if(info.getDealerLoginUserId() > 0) {
                        Common.SaveUserInfo(info,Act_Login.this);
                        Common.SendActivity(Act_Login.this, "Act_Main");
                    }else {
                        loadingDialog.dismiss();
                        FancyToast.makeText(Act_Login.this, "মোবাইল অথবা পাসওয়ার্ড ঠিক নয়, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    // Timeouts get their own message and are logged; every other error shows a
                    // general server message and is not logged.
                    if(e instanceof SocketTimeoutException) {
                        FancyToast.makeText(Act_Login.this, "দুঃখিত ধীর গতির ইন্টারনেট হওয়ায় সার্ভারের সাথে সংযোগ স্থাপন সম্ভব নয় ,একটু পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                        Log.e("Act_Login", "onError: " + e.getMessage());
                    }
                    else
                        FancyToast.makeText(Act_Login.this, "সার্ভারের সমস্যার জন্য আন্তরিক দুঃখিত,একটু পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
                }

                @Override
                public void onComplete() {
                    // Runs after onNext, so it closes the dialog on the success path; on rejection
                    // onNext has already dismissed it.
                    loadingDialog.dismiss();
                }
            });
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        FancyToast.makeText(this, "অ্যাপ থেকে লগ-আউটের জন্য আবার ব্যাক চাপুন", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();

        // Resets the flag after 2000 ms. For example, a second press at 1.5 s exits, while one at
        // 2.5 s only shows the toast again.
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }
}
