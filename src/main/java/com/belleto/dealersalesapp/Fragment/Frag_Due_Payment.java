/*
 * Records a due payment made outside the app. The user picks a company from a fixed list and a
 * bank from a list fetched from the server, then enters branch, amount, reference, remarks and a
 * date. Spinner listeners and the date picker write the chosen ids, names and date into fields,
 * and PreparingPostData reads them back when the post is built. Save runs Validation and then
 * opens a confirmation sheet. Only its Yes button builds a SalesCollectionMaster holding one
 * SalesCollectionDetails and posts it, returning to the main screen when the server reports a
 * positive key.
 */
package com.belleto.dealersalesapp.Fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Model.BankInfo;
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

public class Frag_Due_Payment extends Fragment {

    View rootView;
    UserInfo userInfo;
    Spinner spBank, spCompany;
    Button btnSave;
    TextInputEditText txt_reference_number;
    EditText txtBranch;
    TextInputEditText txtAmount, txtRemarks, txtDate;

    /**
     * Zero and empty mean nothing has been picked yet. The spinner listeners overwrite these
     * values and PreparingPostData sends them as they stand.
     */
    int companyID = 0;
    String companyName = "";
    int bankID = 0;
    String bankName = "";
    /**
     * Holds the date in the form that is sent, kept apart from the Bangla text shown in txtDate.
     */
    String paymentDate = "";

    /**
     * Stays null until the bank call returns a body. Its order matches the bank spinner rows
     * shifted by one, because row 0 is the placeholder.
     */
    List<BankInfo> bankInfoList;

    DatePickerDialog picker;

    public Frag_Due_Payment() {
    }

    /**
     * Reused across save attempts and rebuilt by each PreparingPostData call.
     */
    List<SalesCollectionDetails> finalDetails = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.frag_due_payment, container, false);

        // The login name, agent id, mobile and employee mapping id copied into the master all come
        // from this object.
        userInfo = Common.GetUserObject(getActivity());

        spBank = rootView.findViewById(R.id.spBank);
        spCompany = rootView.findViewById(R.id.spCompany);
        btnSave = rootView.findViewById(R.id.btnSave);
        txt_reference_number = rootView.findViewById(R.id.txt_reference_number);
        txtBranch = rootView.findViewById(R.id.txtBranch);
        txtAmount = rootView.findViewById(R.id.txtAmount);
        txtRemarks = rootView.findViewById(R.id.txtRemarks);
        // The call is asynchronous, so the bank spinner has no adapter until the response arrives,
        // while the company spinner is filled at once.
        LoadBank(spBank);
        LoadCompany(spCompany);

        txtDate = rootView.findViewById(R.id.txtDate);
        txtDate.setText(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yyyy-MM-dd")));
        // The default uses zero-padded month and day. Dates picked later are written without
        // padding.
        paymentDate = Common.GetCurrentDate("yyyy-MM-dd") + " 00:00:00";


        // Listeners are attached only after every view above has been bound, since they read those
        // views.
        OnEventClickListener();

        return rootView;
    }

    private void OnEventClickListener() {

        spBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so row n maps to bankInfoList index n-1; picking
                // row 3 reads element 2. Returning to the placeholder leaves the earlier bankID
                // and bankName in place.
                if (position > 0) {
                    bankID = bankInfoList.get(position - 1).getPaymentBankID();
                    bankName = bankInfoList.get(position - 1).getBankName();
                    Log.e("Frag_Due_Payment", "SelectedBank: BankID " + bankID + "Name: " + bankName);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // ArrayAdapter reports each item's position as its id, so companyID is the row
                    // number in LoadCompany's list. The "AFPL" row is position 4, which gives
                    // companyID 4.
                    companyID = Integer.parseInt("" + spCompany.getSelectedItemId());
                    Log.d("Frag_Due_Payment", "onItemSelected: companyID:" + companyID);
                    companyName = spCompany.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        OnDateChangeEvent(txtDate);

        // Save never posts directly. It only opens the confirmation sheet once every check passes.
        btnSave.setOnClickListener(v -> {
            if (Validation()) {
                Confirm_Payment_Bottom_Sheet();
            }
        });
    }

    private void LoadCompany(Spinner sp) {

        try {

            // The placeholder must stay at index 0 because Validation treats id 0 as no choice.
            // Reordering the entries below changes the companyID sent for each company.
            ArrayList<String> companyList = new ArrayList<>();
            companyList.add("কোম্পানি নির্বাচন করুন");
            companyList.add("এবি.এফ.এল. ফিসারিস (ABFL Fisheries)");
            companyList.add("এবি.এফ.এল. কন্ট্রোল (ABFL Control)");
            companyList.add("এবি.এফ.এল. এগ্রিকালচার (ABFL Agriculture)");
            companyList.add("এ.এফ.পি.এল.(AFPL)");
            companyList.add("এ অ্যাইচ.এল. (AHL)");
            companyList.add("এ.জি.পি.এফ.এল. (AGPFL)");
            companyList.add("এ.অ্যাইচ.অ্যান.এল.(AHNL)");

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, companyList);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(spinnerArrayAdapter);
        } catch (HttpException e) {
            Log.e("Frag_Due_Payment", "getBank: " + e.getMessage());
        }
    }

    private void LoadBank(Spinner sp) {

        try {
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<List<BankInfo>> call = service.GetAllBank();
            call.enqueue(new Callback<List<BankInfo>>() {
                @Override
                public void onResponse(@NonNull Call<List<BankInfo>> call, @NonNull Response<List<BankInfo>> response) {
                    // A null body, as Retrofit gives for a non-success status, leaves the spinner
                    // without an adapter, so no bank can be chosen.
                    bankInfoList = response.body();
                    if (bankInfoList != null) {
                        ArrayList<String> bankName = new ArrayList<>();
                        bankName.add("ব্যাংক নির্বাচন করুন");
                        // Names are added in list order so that spinner row i+1 matches
                        // bankInfoList element i.
                        for (int i = 0; i < bankInfoList.size(); i++) {
                            bankName.add(bankInfoList.get(i).getBankName());
                        }

                        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, bankName);
                        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        sp.setAdapter(spinnerArrayAdapter);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<BankInfo>> call, @NonNull Throwable t) {
                    // Only timeouts are logged. Every failure shows the toast, but only while the
                    // fragment is still attached to an activity.
                    if (t instanceof SocketTimeoutException) {
                        Log.e("Frag_Due_Payment", "onFailure: " + t.getMessage());
                    }
                    if (getActivity() != null)
                        FancyToast.makeText(getActivity(), "সার্ভারের সাথে সংযোগ স্থাপন হচ্ছে না,কিছুক্ষণ পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                }
            });
        } catch (Exception e) {
            Log.e("Frag_Due_Payment", "getBank: " + e.getMessage());
        }
    }

    private void OnDateChangeEvent(TextView item) {
        item.setOnClickListener((View view) -> {

            // The picker always opens on the current date, not on the date picked last.
            Calendar cldr = Calendar.getInstance();
            int day = cldr.get(Calendar.DAY_OF_MONTH);
            int month = cldr.get(Calendar.MONTH);
            int year = cldr.get(Calendar.YEAR);

            picker = new DatePickerDialog(getActivity(),
                    (datePicker, selectedYear, monthOfYear, dayOfMonth) -> {
                        // DatePickerDialog gives months from 0. After the increment, the month
                        // name lookup subtracts 1 again, so a picked month of 2 becomes 3, reads
                        // monthNameArray[2], and is sent as "-3-".
                        monthOfYear += 1;
                        String selectedDate = selectedYear + "-" + Common.monthNameArray[monthOfYear - 1] + "-" + dayOfMonth;
                        item.setText(ToBN.getInstance().getBanglaOrdinalDate(selectedDate));
                        // Month and day are not padded, so the fifth day of the third month is
                        // written as year-3-5 with the midnight time appended.
                        paymentDate = selectedYear + "-" + monthOfYear + "-" + dayOfMonth + " 00:00:00";
                    }, year, month, day);
            picker.show();
        });
        // This runs once, when the listener is installed, not on each tap of the date field.
        Common.Hide_SoftKeyboard(getActivity());
    }

    private SalesCollectionMaster PreparingPostData() {

        // Validation has already required a branch and, for bank 11, a reference. An empty
        // reference is sent as is for other banks.
        String reference = txt_reference_number.getText().toString();
        String branch = txtBranch.getText().toString();

        // The amount text was checked by Validation to be non-empty, not a lone "." and not to
        // start with "0" before this parse runs.
        SalesCollectionDetails details = new SalesCollectionDetails("0", "Offline payment", bankID, 0,
                bankName, branch, paymentDate, Double.parseDouble(txtAmount.getText().toString()), reference, paymentDate, 0);

        // A retry after a failed save must not send the earlier detail again
        finalDetails.clear();
        finalDetails.add(details);

        // companyID and companyName come from the last non-placeholder company pick, and the same
        // paymentDate string appears in both master and detail.
        return new SalesCollectionMaster(userInfo.getLoginUserName(), userInfo.getLoginUserAgentId(),
                userInfo.getLoginUserMobile(), 0, 0, txtRemarks.getText().toString(), userInfo.getMappingEmpId(),
                false, 0, false, companyID, companyName,
                "", "", "", paymentDate, true, finalDetails);
    }

    protected void SaveSalesCollectionServer(SalesCollectionMaster salesCollectionMaster, Dialog dialog) {

        // The flag is set on the passed object before the request is queued.
        salesCollectionMaster.setUploadStatus(true);
        try {

            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<ResultModel> call = service.SaveSalesCollection(salesCollectionMaster);
            call.enqueue(new Callback<ResultModel>() {
                @Override
                public void onResponse(@NonNull Call<ResultModel> call, @NonNull Response<ResultModel> response) {
                    if (response.body() != null) {
                        Log.d("Frag_Due_Payment", "online save success: " + response.body().getPk());

                        // A positive key means the server stored the record. Only then does the
                        // fragment leave for the main activity.
                        if (response.body().getPk() > 0) {
                            dialog.dismiss();
                            FancyToast.makeText(getActivity(), "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়েছে", FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
                            Common.ReturnActivity(getActivity(), "Act_Main");
                        } else {
                            // A refusal closes the sheet too, so the user presses Save again to
                            // retry.
                            dialog.dismiss();
                            FancyToast.makeText(getActivity(), "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়নি, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        }
                    } else {
                        // An error status gives a null body, which ends here rather than in
                        // onFailure.
                        dialog.dismiss();
                        FancyToast.makeText(getActivity(), "সার্ভারের সাথে সংযোগ স্থাপন হচ্ছে না,কিছুক্ষণ পর আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResultModel> call, @NonNull Throwable t) {
                    // Network or conversion failures close the sheet the same way a refusal does.
                    dialog.dismiss();
                    FancyToast.makeText(getActivity(), "আপনার অফলাইন পেমেন্ট সম্পূর্ণ হয়নি, আবার চেষ্টা করুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                }
            });
        } catch (HttpException e) {
            // This closes the sheet in the catch branch, so the sheet is closed on every path this
            // method handles.
            dialog.dismiss();
            Log.e("Frag_Due_Payment", "SaveSO: ERROR" + e.getMessage());
        }
    }

    private void Confirm_Payment_Bottom_Sheet() {

        // A fresh view and sheet are built on every Save press, so each sheet starts with an
        // enabled Yes button.
        View v = getLayoutInflater().inflate(R.layout.payment_confirm, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getContext());
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Button btnYes = v.findViewById(R.id.btnYes);
        Button btnNo = v.findViewById(R.id.btnNo);
        dialog.setContentView(v);
        // Back presses and outside taps do nothing, so only Yes or No close the sheet.
        dialog.setCancelable(false);
        dialog.show();

        // No only hides the sheet and sends nothing. A later Save builds a new one.
        btnNo.setOnClickListener(view -> dialog.hide());
        btnYes.setOnClickListener(view -> {
            // Disabling Yes before the call stops repeat taps from posting the same payment twice
            // while the request is in flight.
            btnYes.setEnabled(false);
            SalesCollectionMaster master = PreparingPostData();

            SaveSalesCollectionServer(master, dialog);
        });
    }

    private boolean Validation() {

        // Item id equals position for these adapters, so 0 means the placeholder row is still
        // selected. A spinner with no adapter yet (bank list not loaded) gives a negative id.
        if (spCompany.getSelectedItemId() == 0) {
            FancyToast.makeText(getActivity(), "কোন কোম্পানি নির্বাচন করা হয়নি", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }
        // Unlike the company check, this also rejects negative ids, which covers a bank list that
        // never loaded.
        if (spBank.getSelectedItemId() <= 0) {
            FancyToast.makeText(getActivity(), "কোন ব্যাংক নির্বাচন করা হয়নি", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }
        // Both tests check for the same empty text, so whitespace alone still passes.
        if (txtBranch.getText().toString().isEmpty() || txtBranch.getText().toString().equals("")) {
            FancyToast.makeText(getActivity(), "ব্রাঞ্চের নাম/ পেমেন্টকৃত নগদের মোবাইল নম্বর লিখুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }
        // Any amount beginning with "0" is rejected, which covers "0", "05" and "0.5", and so is a
        // lone ".", which is no number.
        if (txtAmount.getText().toString().isEmpty() || txtAmount.getText().toString().equals("") || txtAmount.getText().toString().startsWith("0") || txtAmount.getText().toString().equals(".")) {
            FancyToast.makeText(getActivity(), "কোন টাকার সংখ্যা দেয়া হয়নি", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            return false;
        }

        // Bank 11 requires a transaction reference
        if (bankID == 11) {
            if (txt_reference_number.getText().toString().isEmpty() || txt_reference_number.getText().toString().equals("")) {
                FancyToast.makeText(getActivity(), "রেফারেন্সে নগদ ট্রানজেকশন নম্বর লিখুন", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                return false;
            }
        }
        // Reaching here means company, bank, branch and amount passed, plus the reference when
        // bank 11 is chosen.
        return true;
    }
}
