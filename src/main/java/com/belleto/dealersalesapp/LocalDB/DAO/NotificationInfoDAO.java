package com.belleto.dealersalesapp.LocalDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belleto.dealersalesapp.Model.NotificationInfo;

import java.util.List;

/**
 * Every method runs synchronously and must be called off the main thread. Lists come back highest
 * NotificationSID first. GetTodaysDOCRate takes the whole LIKE pattern, so the caller must add any
 * % wildcard itself.
 */
@Dao
public interface NotificationInfoDAO {

    //INSERT THE NEW INSTANCE // return type is id
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long AddNotification(NotificationInfo item);

    // GET THE ALL THE NOTIFICATION INFO LIST
    @Query("Select * FROM  notification  ORDER BY NotificationSID DESC ")
    public List<NotificationInfo> GetAllNotification();

    // GET THE ALL THE NOTIFICATION INFO LIST FOR UNSHOWN
    @Query("Select * FROM  notification WHERE IsMessageShown=:value ORDER BY NotificationSID DESC ")
    public List<NotificationInfo> GetAllUnselectNotification(boolean value);

    //GET TODAY's DOC RATE OBJECT
    @Query("SELECT * FROM notification WHERE CreatedDateTime LIKE? AND DOCRateDeclared=1")
    public NotificationInfo GetTodaysDOCRate(String value);

    //Update the IsMessageShown field for a notification instant//
    @Query("Update notification set IsMessageShown=? WHERE NotificationSID=?")
    public int SetMessageSeen(boolean value , int notificationID);

    //GET THE LAST NOTIFICATION OBJECT//
    @Query("SELECT * FROM notification WHERE NotificationSID=?")
    public NotificationInfo GetLastObject(long SID);
}
