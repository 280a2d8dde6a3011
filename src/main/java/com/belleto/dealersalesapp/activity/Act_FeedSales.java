/*
 * Builds a feed sales cart. Tapping a feed-type image fetches that type's categories from the
 * server through RxJava, off the main thread, and loadSubCategory shows them as a horizontal list.
 * It also auto-loads the first category's products from the local database into the sectioned
 * list. Tapping a product opens Item_Added_Dialog, which checks the quantity against the pack
 * size, prices it, replaces any cart entry with the same item code and refreshes the cart bar
 * totals. The cart arrives in the intent extra "cartItems" and leaves under the same key for
 * Act_FeedSales_Confirm. The dialog, its text watcher, the save and close handlers and the cart
 * helpers all share addedCartItem and quantity.
 */
package com.belleto.dealersalesapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.Feed_Category_Adapter;
import com.belleto.dealersalesapp.Adapter.SectionedExpandableLayoutHelper;
import com.belleto.dealersalesapp.Base_Interface.ItemClickListener;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.FeedCategory;
import com.belleto.dealersalesapp.Model.FeedSalesItems;
import com.belleto.dealersalesapp.Model.Section;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.belleto.dealersalesapp.UtilityHelper.Constant;
import com.al.tobangla.processor.ToBN;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Act_FeedSales extends AppCompatActivity implements ItemClickListener
{

    /**
     * Id and name of the last product tapped, recorded in itemClicked.
     */
    private int ParentID;
    private String ChildName;
    /**
     * Reset to a new empty list on each GetProductList call.
     */
    List<FeedSalesItems> masterItem;
    /**
     * Working cart, holding one entry per item code because the save handler removes any match
     * before adding. ActCheckoutData replaces it with the list from the intent.
     */
    private List<FeedSalesItems> addedCartItem=new ArrayList<>();
    private RecyclerView mRecyclerView;
    private Button btnNext;
    private LinearLayout layoutPoultry,layoutFish;
    /**
     * Whether the poultry or fish sub-layout is currently open; each tap on its header image flips
     * the value and picks the animation.
     */
    private boolean isShowing,isFishShowing;
    TextView txtTBroiler,txtTLayer,txtTCock,txtTSonali,txtTCattle,txtTFishFloating,txtTFishSinking,txtTDuck;
    private ImageView imgPoultry,imgCattle,imgFish,imgDuck,imgBroiler,imgLayer,imgCock,imgShonali,imgSinking,imgFloating;
    private UserInfo userInfo;
    private RelativeLayout noData;
    private RecyclerView subCategoryRv;
    private RelativeLayout layoutCart;
    private TextView txtTotalPaid,txtTotalQuantity;
    /**
     * Built once in InitiateUI and reused by every GetCategory call. It is shown while the request
     * runs and dismissed in onNext or onError.
     */
    private Dialog loadingDialog;
    private final int lastSelected=0;
    /**
     * 0 means the first category of the current feed type has not been auto-loaded yet.
     * SelectedItemTitle resets it to 0 and loadSubCategory sets it to 1.
     */
    int isShown=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feed_sales);
        // setContentView must come first because both helpers look up views with findViewById.
        InitiateToolbar();
        InitiateUI();
    }




    private void InitiateUI()
    {
        // The user object is passed on to SectionedExpandableLayoutHelper in GetProductList.
        userInfo= Common.GetUserObject(this);
        loadingDialog=new Dialog(this);
        // The loading dialog is configured here but only shown by GetCategory.
        Common.Loading_Animation(this, loadingDialog, "অনুগ্রহ করে অপেক্ষা করুন");
        layoutCart =findViewById(R.id.layoutCart);
        txtTotalPaid =findViewById(R.id.txtTotalPaid);
        txtTotalQuantity =findViewById(R.id.txtTotalQuantity);
        noData=findViewById(R.id.noData);
        RelativeLayout  noData1 =findViewById(R.id.noData1);
        subCategoryRv=findViewById(R.id.subCategoryRv);
        imgPoultry=findViewById(R.id.imgPoultry);
        imgCattle=findViewById(R.id.imgCattle);
        imgFish=findViewById(R.id.imgFish);
        imgDuck=findViewById(R.id.imgDuck);
        findViewById(R.id.detailsLayout);
        RecyclerView mRecyclerView=findViewById(R.id.recyclerView);
        layoutPoultry=findViewById(R.id.layoutPoultry);
        LinearLayout layoutCattle=findViewById(R.id.layoutCattle);
        layoutFish=findViewById(R.id.layoutFish);
        // The group layouts start hidden. The poultry and fish ones are opened by their header
        // images through ToggleEffect.
        layoutPoultry.setVisibility(View.GONE);
        layoutCattle.setVisibility(View.GONE);
        layoutFish.setVisibility(View.GONE);
        isShowing=false;
        isFishShowing=false;
        // The field is bound to layout_section, the list that GetProductList fills. The local
        // named mRecyclerView above refers to a different view.
        this.mRecyclerView =findViewById(R.id.layout_section);
        btnNext=findViewById(R.id.btnNext);

        imgBroiler=findViewById(R.id.imgBroiler);
        imgLayer=findViewById(R.id.imgLayer);
        imgCock=findViewById(R.id.imgCock);
        imgShonali=findViewById(R.id.imgShonali);
        ImageView imgBeef =findViewById(R.id.imgBeef);
        imgSinking=findViewById(R.id.imgSinking);
        imgFloating=findViewById(R.id.imgFloating);

        txtTBroiler=findViewById(R.id.txtTBroiler);
        txtTLayer=findViewById(R.id.txtTLayer);
        txtTCock=findViewById(R.id.txtTCock);

        txtTSonali=findViewById(R.id.txtTSonali);
        txtTCattle=findViewById(R.id.txtTCattle);
        txtTFishFloating=findViewById(R.id.txtTFishFloating);
        txtTFishSinking=findViewById(R.id.txtTFishSinking);
        txtTDuck=findViewById(R.id.txtTDuck);






        // Runs after layoutCart and the two total text views are bound, because it writes to them.
        ActCheckoutData();

        // Listeners are attached last, once every image view they use has been found.
        onEventClickListener();



    }

    /**
     * Resets all eight labels to transparent with blue text, then inverts the chosen one to a blue
     * background with white text. Clearing isShown makes the next loadSubCategory auto-load its
     * first category.
     */
    private void SelectedItemTitle(TextView itemTitle)
    {
        isShown=0;
        txtTBroiler.setBackgroundColor(Color.TRANSPARENT);
        txtTLayer.setBackgroundColor(Color.TRANSPARENT);
        txtTCock.setBackgroundColor(Color.TRANSPARENT);
        txtTSonali.setBackgroundColor(Color.TRANSPARENT);
        txtTCattle.setBackgroundColor(Color.TRANSPARENT);
        txtTFishFloating.setBackgroundColor(Color.TRANSPARENT);
        txtTFishSinking.setBackgroundColor(Color.TRANSPARENT);
        txtTDuck.setBackgroundColor(Color.TRANSPARENT);

        txtTBroiler.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTLayer.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTCock.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTSonali.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTCattle.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTFishFloating.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTFishSinking.setTextColor(Color.parseColor("#eb1d4e9f"));
        txtTDuck.setTextColor(Color.parseColor("#eb1d4e9f"));

        itemTitle.setBackgroundColor(Color.parseColor("#eb1d4e9f"));
        itemTitle.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Restores a cart handed in under "cartItems". A non-empty list becomes the working cart and
     * the cart bar shows its totals. Otherwise the bar is hidden and addedCartItem keeps its empty
     * list.
     */
    private void ActCheckoutData()
    {
        Intent i=getIntent();
        List<FeedSalesItems> oldAddedItem=new ArrayList<>();
        // getSerializableExtra returns null when the extra is absent, which falls to the else
        // branch below.
        oldAddedItem= (List<FeedSalesItems>) i.getSerializableExtra("cartItems");

        if (oldAddedItem!=null && oldAddedItem.size()>0)
        {
            layoutCart.setVisibility(View.VISIBLE);
            SetTotalAmount(oldAddedItem);
            this.addedCartItem=oldAddedItem;
        }
        else
        {
            layoutCart.setVisibility(View.GONE);
        }

    }

    private void onEventClickListener()
    {

        // On the first tap ToggleEffect gets false and fades the layout in. On the next tap it
        // gets true and fades it out.
        imgPoultry.setOnClickListener((v) -> {
            if (!isShowing)
            {
                ToggleEffect(layoutPoultry, false);
                isShowing=true;
            }
            else
            {
                ToggleEffect(layoutPoultry,true);
                isShowing=false;
            }

        });

        // Same open and close cycle as poultry, tracked separately by isFishShowing.
        imgFish.setOnClickListener((v) -> {
            if (!isFishShowing)
            {
                ToggleEffect(layoutFish, false);
                isFishShowing=true;
            }
            else
            {
                ToggleEffect(layoutFish,true);
                isFishShowing=false;
            }

        });

        // The cart goes out under the same key that ActCheckoutData reads. The cast holds because
        // the list is either the ArrayList created at the field or a list that itself came out of
        // a Serializable extra.
        btnNext.setOnClickListener((t) -> {
            Intent next=new Intent(this, Act_FeedSales_Confirm.class);
            next.putExtra("cartItems", (Serializable) addedCartItem);
            startActivity(next);

        });

        // Each feed-type image highlights its label first, then requests the categories for its
        // feed-type id.
        imgBroiler.setOnClickListener((L) -> {
            SelectedItemTitle(txtTBroiler);
            GetCategory(Constant.BOILER_FeedTypeID);

        });

        imgLayer.setOnClickListener((l) ->{
            SelectedItemTitle(txtTLayer);
            GetCategory(Constant.Layer_FeedTypeID);

        });

        imgCock.setOnClickListener((l) -> {
            SelectedItemTitle(txtTCock);
            GetCategory(Constant.Cock_FeedTypeID);

        });

        imgShonali.setOnClickListener((l) -> {
            SelectedItemTitle(txtTSonali);
            GetCategory(Constant.Shonali_FeedTypeID);

        });

        imgCattle.setOnClickListener((l) -> {
            SelectedItemTitle(txtTCattle);
            GetCategory(Constant.Cattle_FeedTypeID);

        });

        imgSinking.setOnClickListener((l) -> {
            SelectedItemTitle(txtTFishSinking);

            GetCategory(Constant.Fish_Sinking_FeedTypeID);

        });

        imgFloating.setOnClickListener((l) -> {
            SelectedItemTitle(txtTFishFloating);
            GetCategory(Constant.Fish_Floating_FeedTypeID);

        });

        imgDuck.setOnClickListener((v)->{
            SelectedItemTitle(txtTDuck);
            GetCategory(Constant.Duck_FeedTypeID);
        });
    }

    /**
     * The parameter means the layout is visible now. True plays the exit fade and sets GONE only
     * after 1000 ms so the animation can finish. False makes the layout visible at once with the
     * enter fade.
     */
    private void ToggleEffect(LinearLayout layout,Boolean isShowing )
    {

        if (isShowing)
        {
            // Alpha is forced to 1 so the exit fade starts from fully opaque.
            layout.setAlpha(1);
            layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animate_fade_exit));
            // A no-argument Handler posts to the calling thread's looper, which is the main thread
            // here.
            new Handler().postDelayed(() -> layout.setVisibility(View.GONE), 1000);

        }
        else
        {
            layout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animate_fade_enter));
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then Common.ReturnActivity is given "Act_Main".
        super.onBackPressed();
        Common.ReturnActivity(this, "Act_Main");
    }

    private void InitiateToolbar()
    {

        Toolbar toolbar = findViewById(R.id.toolbar_custom);
        // The toolbar navigation icon behaves like back and then finishes this activity.
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
            finish();
        });


    }

    /**
     * The helper renders into mRecyclerView and uses the noData1 view. Products are queried by the
     * tapped category's group, type and category ids. The header label comes from productCategory,
     * and an unknown group gets an empty header.
     */
    private void GetProductList(int productCategory, FeedCategory item) {
        try {
            SectionedExpandableLayoutHelper sectionedExpandableLayoutHelper = new SectionedExpandableLayoutHelper(this,
                    mRecyclerView, this, 1, productCategory,userInfo,findViewById(R.id.noData1));


            List<String> headerCollection = new ArrayList<>();

            if (productCategory == Constant.POULTRY_GROUP_ID)
                headerCollection.add("পোল্ট্রি ফিড");
            else if (productCategory == Constant.FISH_GROUP_ID)
                headerCollection.add("ফিশ ফিড");
            else if (productCategory == Constant.DUCK_GROUP_ID)
                headerCollection.add("ডাক ফিড");
            else if (productCategory == Constant.CATTLE_GROUP_ID)
                headerCollection.add("ক্যাটেল ফিড");
            else
                headerCollection.add("");


            // headerCollection always holds exactly one label, so the loop below runs once and
            // adds at most one section.
            masterItem = new ArrayList<>();
            for (int j = 0; j < headerCollection.size(); j++) {

                List<String> headers = new ArrayList<>();
                headers.add(headerCollection.get(j));

                // The cast assumes the DAO returns an ArrayList. Any exception here,
                // including a failed cast, ends in the catch block, which shows the no-data view.
                ArrayList<FeedSalesItems> items = (ArrayList<FeedSalesItems>) AppDatabase.getAppDatabase(this).feedSalesItemsDAO()
                        .GetFeedItemByGroupCategory(item.getFeedGroupID(), item.getFeedTypeId(), item.getCategoryID());




                // A non-empty result shows the list and adds the section. An empty or null one
                // hides the list and shows the noData view instead.
                if (items != null && items.size() > 0) {
                    Log.d("Act_FeedSales", "SHOW: ");
                    noData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    sectionedExpandableLayoutHelper.addSection(headerCollection.get(j), items);
                } else {
                    Log.e("Act_FeedSales", "opSSSSSSSSSSSSSS: ");
                    mRecyclerView.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                }

            }
            // The helper is refreshed only after its sections have been added.
            sectionedExpandableLayoutHelper.notifyDataSetChanged();
        } catch (Exception ex) {
            mRecyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            Log.e("ERROR", "Sorry no data found");
        }
    }


    /**
     * Section header taps need no action on this screen.
     */
    @Override
    public void itemClicked(Section section) {
    }

    @Override
    public void itemClicked(FeedSalesItems item) {
        // The fields take their values from the adapter's copy of the item.
        ParentID=item.getItemId();
        ChildName=item.getItemName();

        // The item is read again from the local database by item code, and the dialog is built
        // from that stored row.
        FeedSalesItems selectedItem= AppDatabase.getAppDatabase(this).feedSalesItemsDAO().GetObjectByItemCode(item.getItemCode());
        Item_Added_Dialog(this,selectedItem);

    }

    /**
     * Scans the cart by item code and stops at the first match. A null or empty cart gives false.
     */
    private boolean Is_Product_Added_InCart(FeedSalesItems feedSalesItem)
    {
        boolean isAdded=false;
        if (addedCartItem !=null)
        {
            for (int i = 0; i < addedCartItem.size(); i++)
            {
                isAdded=addedCartItem.get(i).getItemCode().equals(feedSalesItem.getItemCode());
                if (isAdded)
                {
                    break;
                }
            }
        }

        return isAdded;
    }

    /**
     * Returns the quantity of the first entry with a matching code and a quantity above 0. With no
     * such entry it returns 0.
     */
    private int GetQtyFromAddedItem(FeedSalesItems feedSalesItem)
    {
        int qty=0;
        if (addedCartItem !=null)
        {
            for (int i = 0; i < addedCartItem.size(); i++)
            {
                if (addedCartItem.get(i).getItemCode().equals(feedSalesItem.getItemCode()))
                {
                    qty=addedCartItem.get(i).getQuantity();
                    if (qty>0)
                    {
                        break;
                    }
                }
            }
        }

        return qty;
    }
    /**
     * Dialog to set how many kilograms of one product to add. The quantity must be a positive
     * multiple of the pack size. On save the product's cart entry is replaced and the cart bar
     * totals are recomputed.
     */
    public void Item_Added_Dialog(Activity context, FeedSalesItems feedSalesItems)
    {
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        View layoutView=context.getLayoutInflater().inflate(R.layout.item_add_dialog, null);
        // One-element array because the watcher and the save lambda can only capture effectively
        // final locals. It holds quantity × rate, set by the cart prefill or by the watcher.
        final double[] totalAmo = {0};


        TextView close =layoutView.findViewById(R.id.txtClose);
        TextView price =layoutView.findViewById(R.id.txtPrice);
        TextView tvPackSize =layoutView.findViewById(R.id.txtPackSize);
        TextView productName =layoutView.findViewById(R.id.txtProductName);
        TextView qtyMessage =layoutView.findViewById(R.id.txtAddedQtyMessage);
        TextView txtErrorMessage =layoutView.findViewById(R.id.txtErrorMessage);

        EditText orderQty =layoutView.findViewById(R.id.txtQuantity);
        TextView totalAmt =layoutView.findViewById(R.id.txtTotalAmt);
        EditText txtSack =layoutView.findViewById(R.id.txtTotalSack);

        ImageView img =layoutView.findViewById(R.id.imgItem);

        Button btnSave =layoutView.findViewById(R.id.btnSave);
        TextView txtSackMessage =layoutView.findViewById(R.id.txtSackMessage);
        // A rate of 0 disables saving from the start. afterTextChanged keeps it disabled while the
        // rate stays 0.
        if (feedSalesItems.getRate()==0)
        {
            btnSave.setEnabled(false);
            txtErrorMessage.setText("সার্ভারের সাথে সংযোগ স্থাপন সম্ভব হচ্ছে না, কিছুক্ষণ পর চেষ্টা করুন");
        }




        productName.setText("প্রোডাক্টের নামঃ "+ feedSalesItems.getItemName());
        // ToBN turns the rate and pack size into display strings before they are shown.
        price.setText(ToBN.getInstance().getAmount(feedSalesItems.getRate() +"/-"));
        tvPackSize.setText(ToBN.getInstance().getNumber(feedSalesItems.getPackSize() +" (কেজি)"));

        // Picks the icon by feed group. Any other group id keeps the layout's default image.
        if (feedSalesItems.getFeedGroupID() == Constant.POULTRY_GROUP_ID)
            img.setImageResource(R.drawable.ic_poultry);
        else if (feedSalesItems.getFeedGroupID() == Constant.FISH_GROUP_ID)
            img.setImageResource(R.drawable.ic_fish);
        else if (feedSalesItems.getFeedGroupID() == Constant.DUCK_GROUP_ID)
            img.setImageResource(R.drawable.ic_duck);
        else if (feedSalesItems.getFeedGroupID() == Constant.CATTLE_GROUP_ID)
            img.setImageResource(R.drawable.bull);


        orderQty.requestFocus();
        // Prefills from the cart. With 50 kg already added at rate 40, the field shows 50 and the
        // total shows 2000. quantity is set as well, so saving without typing still checks 50
        // against the pack size.
        if (Is_Product_Added_InCart(feedSalesItems))
        {
            int previousQty=GetQtyFromAddedItem(feedSalesItems);
            qtyMessage.setText("আপনি ইতিমধ্যে এই প্রোডাক্টের "+previousQty+" কেজি কার্টে যোগ করেছেন");
            orderQty.setText(previousQty+"");

            // A positive rate is turned to text and parsed back as a double. Any other rate
            // becomes 0.
            double rate=Double.parseDouble(feedSalesItems.getRate() >0 ? feedSalesItems.getRate()+"" : "0");

            totalAmt.setText(ToBN.getInstance().getAmount(previousQty*rate+""));
            totalAmo[0] = previousQty*rate;
            quantity = previousQty;
        }


        builder.setView(layoutView);
        AlertDialog alertDialog =builder.create();

        // The soft keyboard is forced open for typing the quantity.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);


        // The dialog is not cancelable, so it closes only through the close label or a successful
        // save.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // The watcher is attached after the prefill, so setting the previous quantity does not
        // trigger it.
        orderQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Recomputes only for non-empty text without a leading zero. Typing 100 at rate 40
                // sets quantity to 100 and the total to 4000. Empty text or text like "05" leaves
                // quantity and totalAmo at their last values.
                if (!orderQty.getText().toString().equals("") && !orderQty.getText().toString().startsWith("0"))
                {
                    quantity = Integer.parseInt(s.toString());
                    double rate=Double.parseDouble(feedSalesItems.getRate() >0 ? feedSalesItems.getRate()+"" : "0");

                    totalAmo[0] = quantity*rate;
                    totalAmt.setText(ToBN.getInstance().getAmount(Common.FormatAmount(totalAmo[0])));
                }
                else
                {
                    btnSave.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Final enable state after each edit: the rate is non-zero, the field is non-empty
                // and it has no leading zero.
                btnSave.setEnabled(feedSalesItems.getRate()!=0 && !orderQty.getText().toString().equals("") && !orderQty.getText().toString().startsWith("0"));
            }
        });

        btnSave.setOnClickListener((view) -> {
            Common.Hide_SoftKeyboard(context);
            // Both log lines use the label "Quantity is:"; the second one prints the pack size.
            Log.d("EQuantity", "Quantity is: "+quantity);
            Log.d("PSize", "Quantity is: "+feedSalesItems.getPackSize());

            // A quantity of 0 (nothing typed since the last close) skips the multiple check.
            // With pack size 25, 60 gives 60 % 25 = 10 and shows the error; 75 passes.
            if (quantity!=0 && quantity % feedSalesItems.getPackSize()!=0)
            {
                txtErrorMessage.setText("পরিমান প্যাক সাইজের গুণিতক হতে হবে");
            }

            else if (!orderQty.getText().toString().isEmpty())
            {
                // The new entry copies name, rate, code and unit weight from the stored item. Its
                // quantity is parsed from the field, and its amount is the last value in totalAmo.
                FeedSalesItems item=new FeedSalesItems();
                item.setItemName(feedSalesItems.getItemName());
                item.setRate(feedSalesItems.getRate());
                item.setTotalAmount(totalAmo[0]);
                item.setItemCode(feedSalesItems.getItemCode());
                item.setQuantity(Integer.parseInt(orderQty.getText().toString()));
                item.setUnitWeight(feedSalesItems.getUnitWeight());

                // Any older entry for this code is removed first, so the cart keeps one entry per
                // product.
                if (Is_Product_Added_InCart(feedSalesItems))
                {
                    RemoveItem(feedSalesItems);
                }

                this.addedCartItem.add(item);
                // The cart bar is shown here because this activity may have started with an empty
                // cart, where it was hidden.
                layoutCart.setVisibility(View.VISIBLE);

                SetTotalAmount(addedCartItem);
                // Only hides the dialog. Each product tap builds a new dialog.
                alertDialog.hide();
                Common.Hide_SoftKeyboard(context);
            }
            else
            {
                // Reached when the field is empty: the keyboard is hidden and the user is asked
                // how many kilograms to buy.
                Common.Hide_SoftKeyboard(context);
                txtErrorMessage.setText("আপনি কত কেজি ক্রয় করতে আগ্রহী ?");
            }

        });

        // Clearing quantity means the next dialog's pack-size check ignores this value unless that
        // dialog's prefill sets a new one.
        close.setOnClickListener((view) -> {
            Common.Hide_SoftKeyboard(context);
            quantity=0;
            alertDialog.dismiss();
        });
    }

    /**
     * Removes the cart entries whose item code matches the given item.
     */
    private void RemoveItem(FeedSalesItems item)
    {
        if (addedCartItem.size()>0)
        {
            for (int i = 0; i < addedCartItem.size(); i++)
            {
                if (addedCartItem.get(i).getItemCode().equals(item.getItemCode()))
                {
                    addedCartItem.remove(i);
                }
            }
        }
    }
    /**
     * Sums amount and kilograms over the list. Entries of 50 kg at 40 and 25 kg at 42 give 2000 +
     * 1050 = 3050 and "2 আইটেম | 75.0 কেজি", since totalKg is a double. An empty list, or a total
     * of 0, leaves the labels unchanged.
     */
    private void SetTotalAmount(List<FeedSalesItems> aList)
    {
        double total=0;
        double totalKg=0;

        if (aList.size()>0)
        {
            for (int i = 0; i < aList.size(); i++)
            {
                total += aList.get(i).getTotalAmount();
                totalKg+=aList.get(i).getQuantity();
            }
            if (total>0)
            {
                txtTotalPaid.setText(ToBN.getInstance().getAmount(Common.FormatAmount(total))+"/-");
                txtTotalQuantity.setText(ToBN.getInstance().getNumber(aList.size()+" আইটেম | "+totalKg+" কেজি"));
            }
        }
    }

    /**
     * Shared by the cart prefill, the text watcher, the save check and the close handler of the
     * open dialog.
     */
    private int quantity=0;

    /**
     * Shows the fetched categories as a horizontal list. A tap maps group ids 4 to 7 to the
     * poultry, fish, duck and cattle constants and loads that category's products. Other group ids
     * do nothing on tap.
     */
    private void loadSubCategory(List<FeedCategory> subCategories)
    {
        if (subCategories != null && subCategories.size()>0)
        {
            noData.setVisibility(View.GONE);

            Feed_Category_Adapter subCategoryAdapter=new Feed_Category_Adapter(subCategories,this, (v,position) -> {
                switch (subCategories.get(position).getFeedGroupID())
                {
                    case 4 :
                        GetProductList(Constant.POULTRY_GROUP_ID,subCategories.get(position));
                        break;

                    case 5 :
                        GetProductList(Constant.FISH_GROUP_ID,subCategories.get(position));
                        break;

                    case 6:
                        GetProductList(Constant.DUCK_GROUP_ID,subCategories.get(position));
                        break;

                    case 7:
                        GetProductList(Constant.CATTLE_GROUP_ID,subCategories.get(position));
                        break;
                }

            });

            // Auto-loads products for the first sub-category only once per feed-type tap. An empty
            // list takes the no-data branch below, so there is a first sub-category here.
            if (isShown==0)
            {
                GetProductList(subCategories.get(0).getFeedGroupID(),subCategories.get(0));
                isShown=1;
            }


            // A vertical manager is set and then replaced, so the horizontal one below is the one
            // in effect.
            RecyclerView.LayoutManager rLayoutmanager = new LinearLayoutManager(getApplicationContext());
            subCategoryRv.setLayoutManager(rLayoutmanager);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            subCategoryRv.setLayoutManager(manager);

            subCategoryRv.setAdapter(subCategoryAdapter);
            subCategoryAdapter.notifyDataSetChanged();
            // The layout animation runs on the next layout pass of the new adapter.
            subCategoryRv.scheduleLayoutAnimation();
        }
        else
        {
            // An empty or null result shows noData and clears the adapter, so the previous feed
            // type's categories disappear.
            noData.setVisibility(View.VISIBLE);
            subCategoryRv.setAdapter(null);
        }
    }





    /**
     * Shows the loading dialog and runs the request on the io scheduler, delivering results on the
     * main thread. onNext dismisses the dialog and fills the category list. onError only dismisses
     * and logs, leaving the current list as it was.
     */
    private void GetCategory(int FeedTypeID)
    {

        loadingDialog.show();
        // The service is created from the client that ClientInstance.LiveAimsInstance_Server
        // returns.
        GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
        service.GetFeedCategory(FeedTypeID).toObservable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeedCategory>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FeedCategory> category) {


                        loadingDialog.dismiss();
                        loadSubCategory(category);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Log.e("Act_FeedSales", "onError: "+e.toString() );
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
