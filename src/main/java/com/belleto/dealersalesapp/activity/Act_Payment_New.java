/*
 * Lists local orders from the query for payment status false and lets the user pick several, then
 * passes the picked ones to the payment confirmation screen as a Serializable extra. The selection
 * lives in selectedPayment and is matched by order number. Each tap toggles one row's membership
 * and colour, then rebuilds the count and total in the confirm bar. A due-payment fragment sits in
 * its own container below the list.
 */
package com.belleto.dealersalesapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.Adapter.PaymentListAdapter;
import com.belleto.dealersalesapp.Fragment.Frag_Due_Payment;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.OrderStatus;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Act_Payment_New extends AppCompatActivity {

    Toolbar toolbar;
    RelativeLayout confirmLayout;
    RecyclerView recyclerView;
    PaymentListAdapter mAdapter;
    TextView txtTotalQuantity,txtTotalPaid;
    Button btnNext;
    LinearLayout  txtNoData;
    /**
     * Holds objects taken from the bound list and starts empty. It is not saved with the instance
     * state, so a recreated screen starts with nothing selected.
     */
    List<OrderStatus>selectedPayment = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_payment);
        InitiateToolbar();
        confirmLayout = findViewById(R.id.confirmLayout);
        recyclerView = findViewById(R.id.recyclerView);
        txtTotalQuantity = findViewById(R.id.txtTotalQuantity);
        txtTotalPaid = findViewById(R.id.txtTotalPaid);
        btnNext = findViewById(R.id.btnNext);
        txtNoData = findViewById(R.id.txtNoData);

        // Read synchronously on the main thread and bound once, so the list does not refresh while
        // the screen is open.
        List<OrderStatus> list = AppDatabase.getAppDatabase(this).orderStatusDAO().GetAllOrderByPaymentStatus(false);

        BindRecyclerView(list);
        // A recreated screen gets its due form back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.duePaymentLayout, new Frag_Due_Payment()).commit();
        }
        btnNext.setOnClickListener(view -> {
            // Sends whatever is currently selected, including an empty list if nothing was ever
            // picked or all picks were undone.
            Intent intent= new Intent(Act_Payment_New.this,Act_Payment_Confirm.class);
            // The cast works because selectedPayment is an ArrayList. Assigning some other List
            // type to the field would make this line throw ClassCastException.
            intent.putExtra("paymentItems", (Serializable) selectedPayment);
            startActivity(intent);
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Common.ReturnActivity(Act_Payment_New.this,"Act_Main");

    }

    private void InitiateToolbar(){
        toolbar = (Toolbar) findViewById(R.id.toolbar_custom);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });
    }


    public void BindRecyclerView(final List<OrderStatus> aList) {
        try{
            // A null or empty list clears the adapter and shows the no-data view instead.
            if (aList != null && aList.size() > 0) {
                txtNoData.setVisibility(View.GONE);

                // The listener closes over aList, so the position it receives indexes the list
                // bound here.
                mAdapter = new PaymentListAdapter(aList, Act_Payment_New.this, (v, position) -> {
                    try{
                        // Each tap toggles selection, keyed on order number. An unselected row
                        // turns dark gray and joins the selection. A selected row turns white and
                        // leaves it.
                        if(selectedPayment.size()==0){
                            v.setBackgroundColor(v.getResources().getColor(android.R.color.darker_gray));
                            selectedPayment.add(aList.get(position));
                        }else{
                            if(isExist(aList.get(position))){
                                v.setBackgroundColor(v.getResources().getColor(android.R.color.white));
                                RemoveItem(aList.get(position));
                            }else{
                                v.setBackgroundColor(v.getResources().getColor(android.R.color.darker_gray));
                                selectedPayment.add(aList.get(position));
                            }
                        }

                    }catch (Exception ex){
                        // If an exception occurs, the selection stays as it was, but the totals
                        // below are still recomputed.
                        Log.e("Act_Payment_New", "BindRecyclerView: "+ex.getMessage());
                    }

                    // Totals are rebuilt from the whole selection on every tap. The confirm bar
                    // stays visible even when the last item is deselected, showing a count of 0.
                    CalculateTotal(selectedPayment);
                    confirmLayout.setVisibility(View.VISIBLE);


                });
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
                // Replaces the animator set just above, so item changes are not animated.
                recyclerView.setItemAnimator(null);
                // Each bind starts at the top of the list.
                recyclerView.scrollToPosition(0);
                mAdapter.notifyDataSetChanged();
            }else {
                recyclerView.setAdapter(null);
                txtNoData.setVisibility(View.VISIBLE);
            }

        }catch (Exception ex){
            Log.e("Act_Payment_New", "_loadDataToRecyclerView: "+ex.getMessage());
        }

    }

    /**
     * Matches on getOrderNo(), not object identity, so a different OrderStatus instance with the
     * same order number counts as selected.
     */
    private boolean isExist(OrderStatus pending){
        // Returns on the first match. An empty selection returns false without looping.
        boolean result = false;

        if(selectedPayment!=null && selectedPayment.size()>0){
            for(int i=0;i<selectedPayment.size();i++){
                // A null order number on the tapped item makes equals throw; the click handler's
                // catch logs it, and the row stays unselected.
                result = pending.getOrderNo().equals(selectedPayment.get(i).getOrderNo());
                if(result){
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Matches on order number, like isExist.
     */
    private void RemoveItem(OrderStatus pending){
        if(selectedPayment!=null && selectedPayment.size()>0){
            for(int i=0;i<selectedPayment.size();i++){
                if(pending.getOrderNo().equals(selectedPayment.get(i).getOrderNo())){
                    selectedPayment.remove(i);
                }
            }
        }
    }

    /**
     * Example with both orders selected: 106043.75 + 33000.00 = 139043.75 over 2 items. The text
     * before ToBN is "139043.75/-". With only the second order it is "33000.0/-", because Java
     * prints a whole double with ".0".
     */
    private void CalculateTotal(List<OrderStatus> aList){
        // An empty selection sums to 0.0, so the total reads "0.0/-" with a count of 0.
        double totalAmount=0.0;
        for(int i=0;i<aList.size();i++){
            totalAmount= totalAmount + aList.get(i).getProductPrice();
        }

        // The count and its label are joined into one string before ToBN.getNumber processes it.
        txtTotalQuantity.setText(ToBN.getInstance().getNumber(aList.size()+"টি পেমেন্ট সিলেক্ট হয়েছে"));
        // The amount gets its "/-" suffix before ToBN.getAmount, and the label is added in front
        // afterwards.
        txtTotalPaid.setText("সর্বমোটঃ "+ToBN.getInstance().getAmount(totalAmount+"/-"));

    }
}
