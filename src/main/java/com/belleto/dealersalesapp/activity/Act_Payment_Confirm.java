/*
 * Shows the payment screen for a set of orders passed in the launching intent and sends the
 * payment to the server. The order prices are summed into finalPayable, and the user either fills
 * in a bank deposit form (offline) or opens an external payment app (online). The spinner listener
 * sets bankID and bankName, the date picker sets paymentDate, and PrepareCompanyInfo sets
 * companyID and companyName; PreparingPostData reads all of these when building the request. Save
 * runs Validation, then a confirmation bottom sheet whose Yes button posts the data. On a positive
 * server key, each order is marked paid in the local database and the app moves to another screen.
 */
package com.belleto.dealersalesapp.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.BankInfo;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.Model.ResultModel;
import com.belleto.dealersalesapp.Model.SalesCollectionDetails;
import com.belleto.dealersalesapp.Model.SalesCollectionMaster;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Act_Payment_Confirm extends AppCompatActivity {

    /**
     * Holds the amount actually paid; Validation requires it to be at least finalPayable, and
     * PreparingPostData parses it as a double.
     */
    TextInputEditText txtAmount;
    TextInputEditText txtDate;
    EditText txtBranch;
    TextInputEditText txt_reference_number;
    TextInputEditText txtRemarks;
    TextView txtPayable;
    CardView cardOffline;
    CardView cardOnline;
    CardView card2;
    CardView cardNagad;
    CardView cardBkash;
    Spinner spBank;
    Button btnSave;
    DatePickerDialog picker;

    /**
     * Orders being paid, read from the "paymentItems" intent extra; after a successful save each
     * one's payment status is updated locally.
     */
    List<OrderStatus> selectedPayment;
    /**
     * Server bank list in spinner order minus the placeholder, so spinner position p maps to index
     * p - 1.
     */
    List<BankInfo> bankInfoList;
    /**
     * Sum of the selected orders' product prices; it stays 0 when the intent carries no payment
     * items.
     */
    double finalPayable;
    /**
     * Date string sent to the server, always ending in " 00:00:00"; it defaults to today and is
     * replaced when a date is picked.
     */
    String paymentDate;
    /**
     * Stays 0 until a real bank row is chosen in the spinner.
     */
    int bankID;
    String bankName;
    UserInfo userInfo;
    /**
     * Reused across save attempts; PreparingPostData clears it before adding the single detail.
     */
    List<SalesCollectionDetails> finalDetails = new ArrayList<>();
    /**
     * Defaults to 0 and "" unless PrepareCompanyInfo finds at least one order.
     */
    int companyID = 0;
    String companyName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment_confirm);

        // Order matters: InitiateUI must bind the views before OnEventClickListener attaches
        // listeners to them.
        InitiateToolbar();
        InitiateUI();
        OnEventClickListener();

    }

    private void OnEventClickListener() {
        // Offline shows the bank deposit form (card2) and hides both payment app cards.
        cardOffline.setOnClickListener(v -> {
            card2.setVisibility(View.VISIBLE);
            cardNagad.setVisibility(View.GONE);
            cardBkash.setVisibility(View.GONE);
        });
        // Online shows the two payment app cards, hides the deposit form, fetches the bank list
        // again and resets the amount field to the full payable.
        cardOnline.setOnClickListener(v -> {
            cardNagad.setVisibility(View.VISIBLE);
            cardBkash.setVisibility(View.VISIBLE);
            LoadBank(spBank);
            card2.setVisibility(View.GONE);
            txtAmount.setText("" + finalPayable);
        });

        // Each card launches its payment app by package name, or opens its store page when the app
        // is not installed.
        cardNagad.setOnClickListener(l -> {
            OpenApp("com.konasl.nagad");
        });
        cardBkash.setOnClickListener(l -> {
            OpenApp("com.bKash.customerapp");
        });

        // The confirmation sheet opens only after every Validation check passes.
        btnSave.setOnClickListener(l -> {
            if (Validation()) {
                Confirm_Payment_Bottom_Sheet();
            }
        });

        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder text added in LoadBank, so it leaves bankID and
                // bankName unchanged; for example, position 3 selects bankInfoList index 2.
                if (position > 0) {
                    bankID = bankInfoList.get(position - 1).getPaymentBankID();
                    bankName = bankInfoList.get(position - 1).getBankName();
                    Log.e("Act_Payment_Confirm", "SelectedBank: BankID " + bankID + "Name: " + bankName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        OnDateChangeEvent(txtDate);

    }

    private void InitiateUI() {
        // Views are bound before SetPreviousObject because that method writes into txtAmount and
        // txtPayable.
        userInfo = Common.GetUserObject(this);
        txtPayable = findViewById(R.id.txtPayable);
        cardOffline = findViewById(R.id.cardFeed);
        cardOnline = findViewById(R.id.cardDOC);
        // The online card starts disabled.
        cardOnline.setEnabled(false);
        card2 = findViewById(R.id.card2);
        cardNagad = findViewById(R.id.cardNagad);
        spBank = findViewById(R.id.spBank);
        cardBkash = findViewById(R.id.cardBkash);
        btnSave = findViewById(R.id.btnSave);
        txtDate = findViewById(R.id.txtDate);
        txtBranch = findViewById(R.id.txtBranch);
        txt_reference_number = findViewById(R.id.txt_reference_number);
        txtRemarks = findViewById(R.id.txtRemarks);
        txtAmount = findViewById(R.id.txtAmount);
        // The visible date uses a two-digit year format, while the stored paymentDate uses a
        // four-digit year plus a midnight time.
        txtDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yy-MM-dd")));
        paymentDate = Common.GetCurrentDate("yyyy-MM-dd") + " 00:00:00";
        SetPreviousObject();
        LoadBank(spBank);
    }


    private void SetPreviousObject() {
        // An unchecked cast; the extra is expected to be a serializable list of OrderStatus.
        selectedPayment = (List<OrderStatus>) getIntent().getSerializableExtra("paymentItems");
        if (selectedPayment != null) {
            double total = 0;
            finalPayable = 0;
            for (int j = 0; j < selectedPayment.size(); j++) {
                // Sums product prices; for example, orders priced 1200.5 and 800 give 2000.5,
                // shown as "2000.5" in txtAmount.
                total += selectedPayment.get(j).getProductPrice();
            }
            finalPayable = total;
            txtAmount.setText("" + finalPayable);
            txtPayable.setText(" পেমেন্টের পরিমাণঃ \n" + ToBN.getInstance().getAmount(total + "/-"));
            // Runs only when items are present, since the company is chosen from the first order.
            PrepareCompanyInfo();
        }
    }





    private void OpenApp(String packageName) {
        try {
            // The launch intent is null when no app with this package name is installed.
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent != null) {
                startActivity(launchIntent);//null pointer check in case package name was not found
            } else {
                Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    try {
                        // Falls back to the store page for the package, and uses the web URL only
                        // if building the market URI throws.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    } catch (Exception e) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    }
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Any failure, for example no activity able to handle the store intent, only shows a
            // retry toast.
            FancyToast.makeText(this, "আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
        }
    }

    private void LoadBank(Spinner sp) {
        try {
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<List<BankInfo>> call = service.GetAllBank();
            call.enqueue(new Callback<List<BankInfo>>() {
                @Override
                public void onResponse(Call<List<BankInfo>> call, Response<List<BankInfo>> response) {
                    // The request is asynchronous; the spinner keeps its previous adapter until
                    // this response arrives, and a null body leaves it unchanged.
                    bankInfoList = response.body();
                    if (bankInfoList != null) {
                        List<String> bankName = new ArrayList<>();
                        // The placeholder row takes position 0, which gives the offset of one that
                        // the spinner listener and Validation rely on.
                        bankName.add("ব্যাংক নির্বাচন করুন");
                        for (int i = 0; i < bankInfoList.size(); i++) {
                            bankName.add(bankInfoList.get(i).getBankName());
                        }

                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Act_Payment_Confirm.this, android.R.layout.simple_spinner_item, bankName);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp.setAdapter(spinnerArrayAdapter);

                    }
                }

                @Override
                public void onFailure(Call<List<BankInfo>> call, Throwable t) {
                    // Only timeouts are logged; other failures pass silently and leave the spinner
                    // empty.
                    if (t instanceof SocketTimeoutException) {
                        Log.e("Act_Payment_Confirm", "onFailure: " + t.getMessage());
                    }
                }
            });
        } catch (Exception ex) {
            Log.e("Act_Payment_Confirm", "getBank: " + ex.getMessage());
        }
    }


    //::::::::: Optional Toolbar back icon click
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling and opens the screen registered as "Act_Main".
        Common.ReturnActivity(Act_Payment_Confirm.this, "Act_Main");
    }

    private void InitiateToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            // The navigation icon goes through the same back path, then finishes this activity.
            onBackPressed();
            finish();
        });
    }

    private void OnDateChangeEvent(TextView item) {

        item.setOnClickListener(view -> {
            // date picker dialog
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);
            picker = new DatePickerDialog(this, (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
                // DatePickerDialog months are zero-based, so 1 is added for the numeric month in
                // paymentDate.
                int m = monthOfYear + 1;
                // set day of month , month and year value in the edit text
                item.setText(ToBN.getInstance().getBanglaOrdinalDate(selectedYear + "-" + Common.monthNameArray[monthOfYear] + "-" + dayOfMonth));
                paymentDate = selectedYear + "-" + m + "-" + dayOfMonth + " 00:00:00";
            }, year, month, day);

            picker.show();

        });
        // Runs once when the listener is set up, not on each click.
        Common.Hide_SoftKeyboard(this);
    }

    //Prepare Company info__________________________________________:
    private void PrepareCompanyInfo() {
        if (selectedPayment != null && selectedPayment.size() > 0) {
            // Chosen from the first order's depo code only: an empty code gives company 5, a code
            // containing "RAM04" gives 2, and anything else gives 4.
            if (selectedPayment.get(0).getDepoCode().equals("")) {
                companyID = 5;
                companyName = "AHL";
            } else if (selectedPayment.get(0).getDepoCode().contains("RAM04")) {
                companyID = 2;
                companyName = "ABFL Control";
            } else {
                companyID = 4;
                companyName = "AFPL";
            }
        }



    }


    /**
     * Refills the field list finalDetails with this call's one detail, so a retry after a failed
     * save posts the payment once.
     */
    private SalesCollectionMaster PreparingPostData() {
        // The payment date is passed twice to the detail, and the amount is read from the field as
        // entered, not from finalPayable.
        String reference = txt_reference_number.getText().toString();
        String branch = txtBranch.getText().toString();
        SalesCollectionDetails details = new SalesCollectionDetails("0", "Offline payment", bankID, 0, bankName, branch, paymentDate, Double.parseDouble(txtAmount.getText().toString()), reference, paymentDate, 0.0);
        finalDetails.clear();
        finalDetails.add(details);

        // The master carries the user's identity from the stored UserInfo, the remarks text, the
        // company chosen by PrepareCompanyInfo and the one-element detail list.
        return new SalesCollectionMaster(userInfo.getLoginUserName(),
                userInfo.getLoginUserAgentId(),
                userInfo.getLoginUserMobile(),
                0.0,
                0.0,
                txtRemarks.getText().toString(),
                userInfo.getMappingEmpId(),
                false,
                0,
                false,
                companyID,
                companyName, "", "", "", paymentDate, true, finalDetails);

    }

    protected void SaveSalesCollectionServer(SalesCollectionMaster salesCollectionMaster, final Dialog dialog) {
        // The upload flag is set on the object before the request is queued.
        salesCollectionMaster.setUploadStatus(true);
        try {
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<ResultModel> call = service.SaveSalesCollection(salesCollectionMaster);
            call.enqueue(new Callback<ResultModel>() {
                @Override
                public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                    if (response.body() != null) {
                        Log.d("Act_Payment_Confirm", "online save success: " + response.body().getPk());
                        // update local as true
                        if (response.body().getPk() > 0) {
                            dialog.dismiss();
                            // Each order's local row is marked by its OrderStatusSID so that it is
                            // no longer treated as unpaid.
                            for (OrderStatus order : selectedPayment) {
                                AppDatabase.getAppDatabase(Act_Payment_Confirm.this).orderStatusDAO().UpdatePaymentStatus(order.getOrderStatusSID());
                            }
                            FancyToast.makeText(Act_Payment_Confirm.this, "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়েছে", Toast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                            Common.ReturnActivity(Act_Payment_Confirm.this, "Act_Payment_New");

                        }

                    } else {
                        // A response with no body, such as an HTTP error, shows the error toast
                        // and leaves for the main screen without dismissing the sheet.
                        FancyToast.makeText(Act_Payment_Confirm.this, "আপনার পেমেন্ট সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        Common.ReturnActivity(Act_Payment_Confirm.this, "Act_Main");
                    }
                }

                @Override
                public void onFailure(Call<ResultModel> call, Throwable t) {
                    // A network failure dismisses the sheet and keeps the user here, so Save can
                    // be pressed again and builds a fresh detail list.
                    dialog.dismiss();
                    FancyToast.makeText(Act_Payment_Confirm.this, "আপনার পেমেন্ট সম্পূর্ণ হয়নি, কিছুক্ষণপর আবার চেষ্টা করুন", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
                }
            });
        } catch (HttpException ex) {
            // The sheet is closed here too, so it does not stay open with its Yes button disabled.
            dialog.dismiss();
            Log.e("Act_Payment_Confirm", "SaveSO: ERROR" + ex.getMessage());

        }
    }

    // Create payment confirm bottom sheet:
    private void Confirm_Payment_Bottom_Sheet() {


        // Create bottom sheet:
        View v = getLayoutInflater().inflate(R.layout.payment_confirm, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // Adjust panel when softkeyboard appear or hide
        Window window = dialog.getWindow();
        // Resize mode lets the panel move when the soft keyboard shows or hides.
        Objects.requireNonNull(window).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes, btnNo;
        btnYes = v.findViewById(R.id.btnYes);
        btnNo = v.findViewById(R.id.btnNo);
        dialog.setContentView(v);
        // The sheet cannot be dismissed by tapping outside or pressing back; only its buttons
        // close it.
        dialog.setCancelable(false);
        dialog.show();
        //________________________
        btnNo.setOnClickListener(view -> dialog.hide());
        btnYes.setOnClickListener(view -> {
            // Yes is disabled before posting so that repeated taps cannot send the payment twice
            // from the same sheet.
            btnYes.setEnabled(false);
            SalesCollectionMaster master = PreparingPostData();
            // The dialog is passed along so the network callbacks can dismiss it.
            SaveSalesCollectionServer(master, dialog);
        });

    }

    //VALIDATION:
    private boolean Validation() {
        // ArrayAdapter item IDs equal positions, so ID 0 is the placeholder row; a spinner whose
        // bank list never loaded has no adapter and gives a negative ID.
        if (spBank.getSelectedItemId() <= 0) {
            FancyToast.makeText(this, "কোন ব্যাংক নির্বাচন করা হয়নি", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();

            return false;
        } else if (txtBranch.getText().toString().isEmpty() || txtBranch.getText().toString().equals("")) {
            // Branch is required for every bank.
            FancyToast.makeText(this, "ব্রাঞ্চের নাম/ পেমেন্টকৃত নগদের মোবাইল নম্বর লিখুন", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();

            return false;
        } else if (txtAmount.getText().toString().isEmpty() || txtAmount.getText().toString().equals("") || txtAmount.getText().toString().startsWith("0") || txtAmount.getText().toString().equals(".")) {
            FancyToast.makeText(this, "টাকার পরিমার লিখুন", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();

            return false;
        } else if (finalPayable > Double.parseDouble(txtAmount.getText().toString())) {
            FancyToast.makeText(this, "পরিশোধিত টাকার পরিমাণ বিলের সমপরিমান বা অধিক হতে হবে", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        } else {
            // Only when the selected bank's ID is 11 does the reference number become mandatory.
            if (bankID == 11) {
                if (txt_reference_number.getText().toString().isEmpty() || txt_reference_number.getText().toString().equals("")) {
                    FancyToast.makeText(this, "রেফারেন্সে নগদ ট্রানজেকশন নম্বর লিখুন", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    return false;
                }
            }
            return true;
        }
    }
}
