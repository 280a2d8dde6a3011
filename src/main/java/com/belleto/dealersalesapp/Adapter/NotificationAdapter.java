/*
 * Lists stored NotificationInfo records, marks unread ones with a tinted background and a
 * different icon, and animates each row as it is bound. Tapping a row writes the seen flag for
 * that notification through AppDatabase's notificationInfoDAO and records its ID in
 * MyFirebaseMessagingService.last_notification. It then opens the screen named by the record's
 * activity name through Common.SendActivity. notificationList and context are static, so every
 * instance reads the list and context that the latest constructor stored.
 */
package com.belleto.dealersalesapp.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belleto.dealersalesapp.LocalDB.AppDatabase;
import com.belleto.dealersalesapp.Model.NotificationInfo;
import com.belleto.dealersalesapp.R;
import com.belleto.dealersalesapp.Service.MyFirebaseMessagingService;
import com.belleto.dealersalesapp.UtilityHelper.Common;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTitle, txtMessage, txtDate, txtDayTime;
        ImageView imgStatus;
        int position;

        public MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtMessage = view.findViewById(R.id.txtMessage);
            txtDate = view.findViewById(R.id.txtDate);
            txtDayTime = view.findViewById(R.id.txtDayTime);
            imgStatus = view.findViewById(R.id.imgStatus);
            // The handler casts the view's context to Activity, so the list must be shown inside
            // an Activity. The position field feeds the ID and activity-name lookups, while the
            // DAO call reads getAdapterPosition again.
            view.setOnClickListener(l -> {
                position = getAdapterPosition();
                // Only the database record changes here; the row's tint and icon change only when
                // the row is next bound.
                AppDatabase.getAppDatabase(l.getContext()).notificationInfoDAO().SetMessageSeen(true, notificationList.get(getAdapterPosition()).getNotificationSID());
                MyFirebaseMessagingService.last_notification = notificationList.get(position).getNotificationSID();
                Common.SendActivity((Activity) l.getContext(), notificationList.get(position).getActivityName());
            });
        }
    }
    public static List<NotificationInfo> notificationList;
    public static Context context;
    // The position bound last; a lower position than this scrolls back and gets the exit animation.
    int lastPosition = -1;

    public NotificationAdapter(List<NotificationInfo> offlineList,Context context) {
        this.notificationList = offlineList;
        this.context=context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        NotificationInfo info = notificationList.get(position);
        holder.txtTitle.setText(info.getNotificationTitle());
        holder.txtMessage.setText(info.getMessage());
        // The created date-time is split on commas and needs at least one comma, or daytime[1] is
        // out of range. For "A,B" the date view shows "B" and the day-time view shows "A";
        // anything after a second comma is dropped.
        String[] daytime = info.getCreatedDateTime().split(",");
        holder.txtDate.setText(daytime[1]);
        holder.txtDayTime.setText(daytime[0]);

        // A getIsMessageShown value of 0 means unread and gets the tint and the red icon; any
        // other value clears the tint and uses the circle icon. Both branches set both properties,
        // so a recycled row never keeps the other state.
        if(info.getIsMessageShown()==0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#E8EBFD"));
            holder.imgStatus.setImageResource(R.drawable.ic_baseline_notifications_red);
        }else{
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.imgStatus.setImageResource(R.drawable.ic_baseline_circle_notifications);
        }


        // A row bound at a higher position than the last one, as when scrolling down, gets the
        // enter animation; a lower or equal position gets the exit one. Example: after binding 5,
        // binding 6 enters, then binding 2 exits and lastPosition becomes 2.
        Animation animation = AnimationUtils.loadAnimation(context, (position > lastPosition) ? R.anim.animate_card_enter : R.anim.animate_card_exit);
        holder.itemView.startAnimation(animation);
        lastPosition = position;

    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach keeps a recycled view from carrying a half-run animation into the
        // next row it shows.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

}
