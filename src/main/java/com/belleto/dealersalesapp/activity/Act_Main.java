/*
 * Shows a dealer's home dashboard with menu tiles, a Firebase-driven offer slider and marquee, a
 * daily DOC-rate alert and summed credit limits. onCreate starts the offer read, then InitiateUI
 * binds views and reads the stored user, and only then are the listeners and the first credit
 * request set up, since both use what InitiateUI fills in. Credit limits are fetched one company
 * at a time for the FEED or DOC group picked in the radio group, with running totals kept in
 * instance fields and shown in three cards when the last company answers. The DOC-rate check asks
 * the server only when no local record exists for today and the static DOC_RATE flag is still
 * empty. Back press opens a logout confirmation that clears the stored user and login preferences.
 */
package com.belleto.dealersalesapp.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.belleto.dealersalesapp.APICalling.ClientInstance;
import com.belleto.dealersalesapp.APICalling.GetDataService;
import com.belleto.dealersalesapp.Adapter.SlidingImage_Adapter;
import com.belleto.dealersalesapp.BackgroundTask.SetFeedRateBroadcastReceiver;
import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.CreditLimitResponse;
import com.belleto.dealersalesapp.Model.Crlm;
import com.belleto.dealersalesapp.Model.DOCRevision;
import com.belleto.dealersalesapp.Model.DealerCreditBody;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.Model.OfferInfo;
import com.belleto.dealersalesapp.Model.UserInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.UtilityHelper.Common;
import com.al.tobangla.processor.ToBN;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.shashank.sony.fancytoastlib.FancyToast;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Act_Main extends AppCompatActivity {
    private static final String TAG = "Act_Main";
    private LinearLayout docLayout, feedLayout, orderStatus, paymentLayout, transactionLayout, btnComplainMenu, paymentStatusLayout;
    private TextView txtAddress,txtGratings;
    private ImageView imgUser, imgLogout, imgNotification;
    private TextView count, MarqueeText;
    private UserInfo userInfo;
    private LinearLayout layoutBenifits,targetLayout;
    private ImageView dealerNotification;
    private TextView txtLimit, txtUsedLimit, txtRemainLimit;
    private CardView cardViewCreditLimit, cardViewUsedCreditLimit, cardViewAvailableCreditLimit;
    private RadioGroup creditGroup;
    final String img_2 = "http://203.0.113.10:8080/mobileapp/api/hello_dealer/images/image_2.png";
    /**
     * Company code sent in the current credit request, taken from the group's list at index
     * position. It stays at its previous value, initially empty, when the list is empty.
     */
    private String company = "";
    private GifImageView loadingCredit;
    /**
     * Last offer read from the Firebase OfferInfo node; null until that read delivers a child, and
     * SetOffers and Offer_Bottom_Sheet both check it.
     */
    private OfferInfo offers;
    private NotificationManager notifManager;
    /**
     * At most one slider timer is kept; ImageSlider cancels the old one before making a new one,
     * and onPause cancels it.
     */
    private Timer swipeTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The single-value listener fires later on the main thread, after onCreate returns, so the
        // views bound in InitiateUI are ready when the slider and marquee are filled.
        GetOfferFromFirebase();
        // Must run before OnClickEventListener and GetDealerCreditFromCompany, which use the views
        // and userInfo set here; the other order would dereference null fields.
        InitiateUI();
        OnClickEventListener();
        // First credit chain uses the FEED company list; the radio group later restarts it for
        // either group.
        GetDealerCreditFromCompany("FEED");
        // Refreshes the cached feed rates once the stored user is there.
        sendBroadcast(new Intent(this, SetFeedRateBroadcastReceiver.class));
        // This only finishes the activity; unlike the Yes button of Logout_Bottom_Sheet it leaves
        // the stored user and credential preferences in place.
        imgLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer thread from posting page changes while paused; a new timer is only made
        // by ImageSlider.
        if (swipeTimer!=null){
            swipeTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void InitiateUI() {
        // Read once here; SetGreetings, GeneratePushNotificationDOC and each credit request all
        // dereference this object.
        userInfo = Common.GetUserObject(this);
        // The dialog is handed to Common.Loading_Animation with its message and no reference is
        // kept here, so how long it shows is up to that helper.
        Dialog loading = new Dialog(this);
        Common.Loading_Animation(this, loading, "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8, \u0986\u09aa\u09a8\u09be\u09b0 \u09a1\u09cd\u09af\u09be\u09b6\u09ac\u09cb\u09b0\u09cd\u09a1 \u09b2\u09cb\u09a1 \u09b9\u099a\u09cd\u099b\u09c7");
        docLayout = findViewById(R.id.docLayout);
        feedLayout = findViewById(R.id.feedLayout);
        orderStatus = findViewById(R.id.orderStatus);
        paymentLayout = findViewById(R.id.paymentLayout);
        transactionLayout = findViewById(R.id.transactionLayout);
        btnComplainMenu = findViewById(R.id.btnComplainMenu);
        cardViewCreditLimit = findViewById(R.id.cardViewCreditLimit);
        cardViewUsedCreditLimit = findViewById(R.id.cardViewUsedCreditLimit);
        cardViewAvailableCreditLimit = findViewById(R.id.cardViewAvailableCreditLimit);
        targetLayout = findViewById(R.id.targetLayout);
        // A disabled view does not turn touches into clicks, so the listener set in
        // OnClickEventListener stays inert while this stays disabled.
        targetLayout.setEnabled(false);
        txtGratings = findViewById(R.id.txtGratings);
        txtAddress = findViewById(R.id.txtAddress);
        paymentStatusLayout = findViewById(R.id.layoutPaymentStatus);
        MarqueeText = findViewById(R.id.MarqueeText);
        imgUser = findViewById(R.id.imgUser);
        imgLogout = findViewById(R.id.imgLogout);
        count = findViewById(R.id.count);
        layoutBenifits = findViewById(R.id.layoutBenifits);
        txtLimit = findViewById(R.id.txtLimit);
        txtUsedLimit = findViewById(R.id.txtUsedLimit);
        txtRemainLimit = findViewById(R.id.txtRemainLimit);
        imgNotification = findViewById(R.id.imgNotification);
        dealerNotification = findViewById(R.id.dealerNotification);
        creditGroup = findViewById(R.id.creditGroup);
        loadingCredit = findViewById(R.id.loadingCredit);
        // Both calls come after the lookups because they write to txtGratings, txtAddress and
        // count.
        SetGreetings();
        GeneratePushNotificationDOC();
    }

    private void OnClickEventListener() {
        // Most tiles open screens by name through Common.SendActivity; dealerNotification uses an
        // explicit Intent instead, and count and imgNotification lead to the same notification
        // screen.
        docLayout.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_DOC_Sale");
        });
        feedLayout.setOnClickListener(V -> {
            Common.SendActivity(this,"Act_FeedSales");
        });
        orderStatus.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Order_Status_New");
        });
        paymentLayout.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Payment_New");
        });
        transactionLayout.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Ledger_Report");
        });
        paymentStatusLayout.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_PaymentStatus");
        });
        targetLayout.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Dealer_Target");
        });
        imgUser.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Profile");
        });
        count.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Notification");
        });
        imgNotification.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Notification");
        });
        dealerNotification.setOnClickListener(V -> {
            Intent intent = new Intent(this, Act_Notification.class);
            startActivity(intent);
        });
        layoutBenifits.setOnClickListener(V -> {
            Common.SendActivity(this, "Act_Dealer_Benifits");
        });
        btnComplainMenu.setOnClickListener(v ->
                Common.SendActivity(this,"CommentsActivity"));
        creditGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A chain still running is dropped, so the new one starts at the first company with
            // zero values. Any other checked id is ignored.
            if (creditRequest != null) creditRequest.dispose();
            position = 0; creditLimit = 0; usedCreditLimit = 0; availableCreditLimit = 0;
            switch (checkedId){
                case R.id.rdDoc:
                    GetDealerCreditFromCompany("DOC");
                    break;
                case R.id.rdFeed:
                    GetDealerCreditFromCompany("FEED");
                    break;
            }
        });
    }

    private void SetGreetings(){
        // Windows are tried in order as Common.CompareTimeFrame judges them: 05:00–11:59 gives the
        // first greeting, 12:00–16:59 the second, and any other time, such as 17:30 or 03:00,
        // falls to the third.
        if (Common.CompareTimeFrame("05:00", "11:59")) {
            String greeting = "শুভ সকাল, "+userInfo.getAgentName();
            txtGratings.setText(greeting);
        } else if (Common.CompareTimeFrame("12:00", "16:59")) {
            String greeting =  "শুভ অপরাহ্ন, "+userInfo.getAgentName();
           txtGratings.setText(greeting);
        } else {
            String greeting = "শুভ সন্ধ্যা, "+ userInfo.getAgentName();
            txtGratings.setText(greeting);
        }
        // The delivery location from the stored user is shown under the greeting.
        txtAddress.setText(userInfo.getDeliveryLocation());
    }

    private void SetOffers(String offer,String hotLine) {
        // With no offer loaded, the passed text is replaced by a fixed welcome text, so the
        // marquee never shows an empty string from a failed read.
        if (offers == null) {
            offer = "সফলসঙ্গী অ্যাপে স্বাগতম";
        }
        // The two-argument fromHtml exists from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MarqueeText.setText(Html.fromHtml(offer, Html.FROM_HTML_MODE_LEGACY));
        } else {
            MarqueeText.setText(Html.fromHtml(offer));
        }
        // A TextView marquee scrolls only while selected, single-line and ellipsized with MARQUEE,
        // so all three settings are needed.
        MarqueeText.setSelected(true);
        MarqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        MarqueeText.setSingleLine(true);
        // offer is reassigned above, so the lambda needs this effectively final copy.
        String finalOffer = offer;
        MarqueeText.setOnClickListener(v -> Offer_Bottom_Sheet(finalOffer,hotLine));
    }

    /**
     * Static fields outlive the activity instance, so a recreated dashboard starts its slider at
     * the last currentPage.
     */
    private static ViewPager mPager;
    /**
     * Set to "YES" once a published DOC revision is found; while non-empty,
     * GeneratePushNotificationDOC skips the server check for the rest of the process.
     */
    public static String DOC_RATE = "";
    private static int NUM_PAGES = 0;
    private static int currentPage = 0;
    private  void ImageSlider(List<String> imageList) {
        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new SlidingImage_Adapter(this,imageList));
        // Restores the remembered page without animation before the indicator is attached.
        mPager.setCurrentItem(currentPage, false);
        CirclePageIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // Radius of 5 dp converted to pixels; at density 3.0 this is 15 px.
        indicator.setRadius(5 * density);
        NUM_PAGES = imageList.size();
        // Without this, a second call would leave an older timer still advancing the pager
        // alongside the new one.
        if (swipeTimer!=null){
            swipeTimer.cancel();
            swipeTimer = null;
        }
        // Wraps to page 0 once currentPage reaches the image count, then shows currentPage and
        // advances it; with three images the shown pages run 0, 1, 2, then 0 again.
        final Runnable Update = () -> {
            if (currentPage >= NUM_PAGES) {
                currentPage = 0;
            }
            mPager.setCurrentItem(currentPage++, true);
        };
        swipeTimer = new Timer();
        // Timer tasks run on a background thread, so the page change is posted through handler to
        // the thread that made it; the first tick comes after 3 s and then every 3 s.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 3000);

        // Selections reported through the indicator, including manual swipes, are copied into
        // currentPage, which the timer task reads.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });
    }

    private void Offer_Bottom_Sheet(String info, String hotLine) {
        View v = getLayoutInflater().inflate(R.layout.special_offer, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button close = v.findViewById(R.id.btnClose);
        Button btnCall = v.findViewById(R.id.btnCall);
        TextView txtInfo = v.findViewById(R.id.txtInfo);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        // Title (of a loaded offer) and body are set only for non-empty info, and the body is
        // parsed as HTML. The two-argument fromHtml exists from API 24. Older versions use the
        // single-argument form.
        if (!info.isEmpty()) {
            if (offers != null)
                txtTitle.setText(offers.getOfferTitle());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtInfo.setText(Html.fromHtml(info, Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtInfo.setText(Html.fromHtml(info));
            }
        }
        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.show();
        close.setOnClickListener(view -> dialog.dismiss());
        // ACTION_DIAL only opens the dialer with the hotline filled in and places no call itself;
        // an empty hotline gives a bare "tel:" URI.
        btnCall.setOnClickListener(view ->{
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:"+hotLine));
            startActivity(intent);
            dialog.dismiss();
        });
    }

    private void GeneratePushNotificationDOC(){
        // The date key is today's date in the Bangla ordinal form that GetLatestRevisionNo also
        // writes, so a record stored earlier the same day is found here.
        NotificationInfo todaysRateNotification = AppDatabase.getAppDatabase(this).notificationInfoDAO()
                .GetTodaysDOCRate(ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yyyy-MM-dd")));
        // The server is asked only when there is neither a local record for today nor a set
        // DOC_RATE flag, so a stored record stops further checks on later launches that day.
        if (todaysRateNotification==null && DOC_RATE.equals(""))
            GetLatestRevisionNo(userInfo.getSAreaId(),userInfo.getSTerritoryId());
        // Unread means records whose selected flag is false; with none, count keeps whatever text
        // the layout gave it.
        List<NotificationInfo> unreadNotifications = AppDatabase.getAppDatabase(this).notificationInfoDAO().GetAllUnselectNotification(false);
        if(unreadNotifications!=null && unreadNotifications.size()>0){
            // The count is shown in Bangla digits via ToBN, for example 3 unread records give the
            // Bangla three.
            count.setText(ToBN.getInstance().getNumber(""+unreadNotifications.size()));
        }
    }

    private void GetLatestRevisionNo(int areaID, int territoryID){
        try {
            GetDataService service = ClientInstance.LiveAimsInstance_Server().create(GetDataService.class);
            Call<DOCRevision> call = service.GetDOCRevision(Common.GetCurrentDate("yyyy-MM-dd"), areaID, territoryID);
            // enqueue runs the request off the main thread and delivers both callbacks back to it,
            // so views and the database can be used here.
            call.enqueue(new Callback<DOCRevision>() {
                @Override
                public void onResponse(Call<DOCRevision> call, Response<DOCRevision> response) {
                    // A maximum revision above zero means today's rate is published; a null body,
                    // as for an unsuccessful response, or a zero revision only logs.
                    if(response.body()!=null && response.body().getMaxRevision()>0){
                        // The flag is set before notifying so any later check in this process
                        // skips the server.
                        DOC_RATE = "YES";
                        GenerateNotification("\u0986\u099c\u0995\u09c7\u09b0 \u098f\u0995\u09a6\u09bf\u09a8\u09c7\u09b0 \u09ac\u09be\u099a\u09cd\u099a\u09be\u09b0 \u09ae\u09c2\u09b2\u09cd\u09af \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09c7\u099b\u09c7, \u09ae\u09c2\u09b2\u09cd\u09af \u09a6\u09c7\u0996\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 ", Act_Main.this);
                        // Stored with today's Bangla ordinal date, the key that
                        // GeneratePushNotificationDOC looks up, and with the DOC sale screen as
                        // its target.
                        AppDatabase.getAppDatabase(Act_Main.this).notificationInfoDAO()
                                .AddNotification(new NotificationInfo(0,"",
                                        "\u09a1\u09bf\u0993\u09b8\u09bf \u09b0\u09c7\u099f \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09c7\u099b\u09c7",
                                        "\u0986\u099c\u0995\u09c7\u09b0 \u098f\u0995\u09a6\u09bf\u09a8\u09c7\u09b0 \u09ac\u09be\u099a\u09cd\u099a\u09be\u09b0 \u09ae\u09c2\u09b2\u09cd\u09af \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09c7\u099b\u09c7, \u09ae\u09c2\u09b2\u09cd\u09af \u09a6\u09c7\u0996\u09a4\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 ",
                                        ToBN.getInstance().getBanglaOrdinalDate(Common.GetCurrentDate("yyyy-MM-dd")),
                                        0,"Act_DOC_Sale",true));
                    }else Log.d(TAG, "onResponse: Rate is not declared");
                }
                @Override
                public void onFailure(Call<DOCRevision> call, Throwable t) {
                    Log.e(TAG, "onFailure: "+t.getMessage());
                }
            });
        }catch (HttpException e){
            Log.e(TAG, "GetDOCRateByMaxRevisionNo: "+e.getMessage() );
        }

    }

    /**
     * Created during field initialisation on the main thread, so posts from the slider timer run
     * on the main looper.
     */
    private Handler handler = new Handler();

    @SuppressLint("WrongConstant")
    public void GenerateNotification(String aMessage, Context context) {
        try {
            // Every alert shares channel id "one"; the title doubles as the channel name.
            String id = "one";
            String title = "\u09a1\u09bf\u0993\u09b8\u09bf \u09b0\u09c7\u099f \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09c7\u099b\u09c7";
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 800 ms at once, on top of the pattern attached to the notification
            // itself.
            v.vibrate(800);
            if (notifManager == null) {
                notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            Notification notification = null;
            NotificationCompat.Builder builder;
            // From Android 8 a notification needs a channel; it is made only when absent, and a
            // channel's importance and vibration cannot be changed by later code once created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_MAX;
                NotificationChannel mChannel = notifManager.getNotificationChannel(id);
                if (mChannel == null) {
                    mChannel = new NotificationChannel(id, title, importance);
                    mChannel.enableVibration(true);
                    // Vibration pattern values are milliseconds alternating wait and vibrate,
                    // starting with a 100 ms wait, then 200 ms of vibration, and so on.
                    long[] pattern = new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400};
                    mChannel.setVibrationPattern(pattern);
                    notifManager.createNotificationChannel(mChannel);
                }
                builder = new NotificationCompat.Builder(context, id);
                // Tapping the alert opens the DOC sale screen; CLEAR_TOP with SINGLE_TOP reuses an
                // existing instance on the back stack instead of stacking a new one.
                Intent intent = new Intent(context, Act_DOC_Sale.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

                builder.setContentTitle(title)
                        .setSmallIcon(R.drawable.ic_taka_blue_large)
                        .setContentText(aMessage)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setColor(ContextCompat.getColor(context, R.color.aftab_base))
                        .setTicker(aMessage)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            } else {
                // Before Android 8 there are no channels, so priority is set on the builder
                // instead.
                builder = new NotificationCompat.Builder(context, id);
                Intent intent = new Intent(context, Act_DOC_Sale.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

                builder.setContentTitle(title)
                        .setSmallIcon(android.R.drawable.ic_popup_reminder)
                        .setContentText(aMessage)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setTicker(aMessage)
                        .setColor(ContextCompat.getColor(context, R.color.aftab_base))
                        .setTicker(aMessage)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                        .setPriority(Notification.PRIORITY_HIGH);
            }
            notification = builder.build();
            // Notification id is always 0, so a new alert replaces the previous one rather than
            // adding another.
            notifManager.notify(0, notification);
            PlaySound();
        } catch (Exception e) {
            Log.e(TAG, "createNotification: ERROR" + e.getMessage());
        }
    }

    private void PlaySound(){
        // Plays the default notification sound briefly; the main-looper handler stops the player
        // 300 ms after it starts.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mp = MediaPlayer.create(getApplicationContext(), alarmSound);
        mp.start();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(mp::stop, 300);
    }

    /**
     * Index of the next company to query in the current chain; reset to 0 after the last company
     * and on a radio change.
     */
    private int position =0;
    private double creditLimit = 0,usedCreditLimit=0, availableCreditLimit=0;
    /**
     * Holds the newest request's subscription so a radio change can dispose the running chain
     * before starting another.
     */
    private Disposable creditRequest;
    /**
     * Queries one company per call and chains to the next from onComplete, so the requests run one
     * after another, never in parallel. position and the three limit fields are instance fields
     * shared across the chain. They are reset after the last company, and by the radio group
     * before it starts a new chain.
     */
    private void GetDealerCreditFromCompany(String creditType){
        try {
            loadingCredit.setVisibility(View.VISIBLE);
            // The list is fetched again on each step. With an empty list the request still goes
            // out with the old company value, and onComplete then raises position to 1 and shows
            // the totals.
            List<String> companies = Common.Get_Company(creditType);
            if(companies.size()>0)
                company = companies.get(position);
            // The limit check is keyed by the user's login name and today's date.
            Crlm creditLimitCheck = new Crlm(userInfo.getLoginUserName(), Common
                    .GetCurrentDate("yyyy-MM-dd"));
            // The body carries a fixed bk flag, the company code, the service login pair and the
            // limit check.
            DealerCreditBody creditBody = new DealerCreditBody();
            creditBody.setBk(true);
            creditBody.setCom(company);
            creditBody.setU("api_data");
            creditBody.setP("YOUR_API_PASSWORD");
            creditBody.setCrlm(creditLimitCheck);
            GetDataService service = ClientInstance.getRetrofitInstance_Server_2().create(GetDataService.class);
            // Network work runs on the io scheduler while results come back on the main thread, so
            // the callbacks can update views directly.
            service.GetDealerCredit(creditBody).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CreditLimitResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Each step replaces the stored disposable, so it always refers to the
                            // request still running.
                            creditRequest = d;
                        }
                        @Override
                        public void onNext(CreditLimitResponse limitResponse) {
                            // Each company's answer is added to the totals over the chain; used is
                            // the approved limit less the available one.
                            creditLimit += limitResponse.getApproved_limit();
                            // Example with two companies: approved 100000 and available 40000,
                            // then approved 50000 and available 50000, give totals of 150000
                            // limit, 90000 available and 60000 used.
                            availableCreditLimit += limitResponse.getAvabile_limit();
                            usedCreditLimit += limitResponse.getApproved_limit() - limitResponse.getAvabile_limit();
                        }
                        @Override
                        public void onError(Throwable e) {
                            // RxJava never calls onComplete after onError. A failed request ends
                            // the chain here; position and the limit fields are reset when the
                            // radio group starts the next chain.
                            Log.e(TAG, "onError: "+e.getMessage() );
                            // The toast shown is the same message as the catch block below, and
                            // the loading indicator is hidden because the chain stops here.
                            loadingCredit.setVisibility(View.GONE);
                            FancyToast.makeText(Act_Main.this, "দুঃখিত, কিছুক্ষণ পর আবার চেষ্টা করুন",FancyToast
                                    .LENGTH_LONG, FancyToast.ERROR,false).show();
                        }
                        @Override
                        public void onComplete() {
                            // query the next company in turn; show the totals after the last one
                            position++;
                            // Recursing from onComplete starts the next request only after this
                            // one finished, which keeps the requests one at a time.
                            if(position<companies.size()){
                                GetDealerCreditFromCompany(creditType);
                            }
                            else {
                                // A card is hidden when its total is exactly zero and shown
                                // otherwise; for 60000 the text is Common.FormatAmount's output
                                // with "/-" appended, converted to Bangla digits by ToBN.
                                if (creditLimit == 0 && creditLimit == 0){
                                    cardViewCreditLimit.setVisibility(View.GONE);
                                }
                                else{
                                    cardViewCreditLimit.setVisibility(View.VISIBLE);
                                    txtLimit.setText(ToBN.getInstance().getAmount(Common
                                            .FormatAmount(creditLimit)+"/-"));
                                }

                                if (usedCreditLimit == 0 && usedCreditLimit == 0){
                                    cardViewUsedCreditLimit.setVisibility(View.GONE);
                                }
                                else{
                                    cardViewUsedCreditLimit.setVisibility(View.VISIBLE);
                                    txtUsedLimit.setText(ToBN.getInstance().getAmount(
                                            Common.FormatAmount(usedCreditLimit)+"/-"));
                                }

                                if(availableCreditLimit == 0 && availableCreditLimit == 0) {
                                    cardViewAvailableCreditLimit.setVisibility(View.GONE);
                                }
                                else {
                                    cardViewAvailableCreditLimit.setVisibility(View.VISIBLE);
                                    txtRemainLimit.setText(ToBN.getInstance().getAmount(Common
                                            .FormatAmount(availableCreditLimit)+"/-"));
                                }

                                // Clears the shared state so the next chain does not add to these
                                // totals or start mid-list.
                                position = 0;
                                creditLimit = 0;
                                usedCreditLimit=0;
                                availableCreditLimit=0;
                                // The loading indicator is hidden only after the last company's
                                // answer, not after each step.
                                loadingCredit.setVisibility(View.GONE);
                            }
                        }
                    });

        }catch (Exception e){
            // Failures thrown while building or subscribing, such as an index outside the company
            // list, end up here with a toast; the loading indicator set above stays visible.
            FancyToast.makeText(this, "দুঃখিত, কিছুক্ষণ পর আবার চেষ্টা করুন",FancyToast
                    .LENGTH_LONG, FancyToast.ERROR,false).show();
        }

    }

    private void GetOfferFromFirebase(){
        // The OfferInfo node is read once, not watched, so later changes in Firebase show only on
        // the next launch of this screen.
        final DatabaseReference offerReference = FirebaseDatabase.getInstance().getReference("OfferInfo");
        try{
            offerReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()) {
                        // Each child overwrites offers, so only the last child under the node is
                        // used.
                        for (DataSnapshot npsnapshot : dataSnapshot.getChildren()) {
                            offers = npsnapshot.getValue(OfferInfo.class);
                        }
                    }
                    // With no offer under the node, the slider stays empty and the marquee shows
                    // the welcome text.
                    if (offers != null)
                        ImageSlider(offers.getOfferImages());
                    // Empty strings are passed when nothing was loaded, and SetOffers then shows
                    // its welcome text.
                    SetOffers(offers == null ? "" : offers.getOfferDetails(), offers == null ? "" : offers.getHotline());
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }catch (Exception e){
            Log.d(TAG, "GetOfferFromFirebase: "+e.getMessage());
        }
    }

    /**
     * True while the logout sheet is showing, so further back presses don't open a second sheet;
     * No sets it back to false.
     */
    private boolean onBackPressed = false;
    private void Logout_Bottom_Sheet() {
        onBackPressed = true;
        View v = getLayoutInflater().inflate(R.layout.confirm_logout, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Button btnYes = v.findViewById(R.id.btnYes);
        Button btnNo = v.findViewById(R.id.btnNo);
        dialog.setContentView(v);
        // Not cancelable, so the sheet closes only through Yes or No and the flag above stays
        // consistent.
        dialog.setCancelable(false);
        dialog.show();
        btnNo.setOnClickListener(view -> {
            onBackPressed = false;
            dialog.dismiss();
        });
        btnYes.setOnClickListener(view -> {
            dialog.dismiss();
            // The default back handling finishes the activity, while the rest of this lambda still
            // runs on the same call.
            super.onBackPressed();
            // Disabled so a second tap during dismissal cannot repeat the logout.
            btnYes.setEnabled(false);
            // Clears the stored user object and saved login pair, so the next start has no stored
            // user.
            Common.removePreference(this, "UserInfo");
            Common.removePreference(this, "username");
            Common.removePreference(this, "pass");
        });
    }

    @Override
    public void onBackPressed() {
        // While the logout sheet is open, back presses are ignored.
        if (!onBackPressed)
            Logout_Bottom_Sheet();
    }

}
