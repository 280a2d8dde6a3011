/*
 * Declares the Room queries for the orderstatus table: one insert, one update that marks an order
 * paid, and one read filtered by the payment flag.
 */
package com.belleto.dealersalesapp.LocalDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belleto.dealersalesapp.Model.OrderStatus;

import java.util.List;

@Dao
public interface OrderStatusDAO {
    /**
     * An existing row with the same key is overwritten; the long returned is the row id of the
     * inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long AddOrderStatus(OrderStatus orderStatus);

    @Query("Update orderstatus set PaymentStatus=1 WHERE OrderStatusSID=:SID")
    public int UpdatePaymentStatus(int SID);

    // GET THE ORDERS BY PAYMENT STATUS, NEWEST FIRST
    @Query("Select * FROM orderstatus WHERE PaymentStatus=:value ORDER BY OrderStatusSID DESC")
    public List<OrderStatus> GetAllOrderByPaymentStatus(boolean value);
}
