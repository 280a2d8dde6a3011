/*
 * Declares the Room queries for the FEEDITEMS table: an insert that replaces any row clashing on a
 * key, reads of all rows, reads of rows matching the group, category and type codes together, a
 * read of one row by ItemCode, two deletes, and a DealerRate update.
 */
package com.belleto.dealersalesapp.LocalDB.DAO;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.belleto.dealersalesapp.Model.FeedSalesItems;

import java.util.List;

@Dao
public interface FeedSalesItemsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long AddFeedItem(FeedSalesItems instant);

    @Query("SELECT * FROM FEEDITEMS")
    public List<FeedSalesItems> GetAllFeedItems();

    @Query("SELECT * FROM FEEDITEMS WHERE ItemGroupCode=:ItemGroupCode AND ItemCategoryCode=:ItemCategoryCode AND ItemTypeCode=:ItemTypeCode")
    public List<FeedSalesItems> GetFeedItemByGroupCategory(int ItemGroupCode,int ItemCategoryCode, int ItemTypeCode);


    @Query("DELETE FROM FEEDITEMS")
    public void DeleteAllFeedItems();

    @Query("SELECT * FROM FEEDITEMS WHERE ItemCode=:ItemCode")
    public FeedSalesItems GetObjectByItemCode(String ItemCode);

    @Query("DELETE FROM FEEDITEMS WHERE ItemCode=:ItemCode")
    public void DeleteAllFeedItemByItemCode(String ItemCode);


    /**
     * Returns how many rows were updated, so 0 means no row had that ItemCode.
     */
    @Query("UPDATE FEEDITEMS SET DealerRate =:DealerRate WHERE ItemCode=:ItemCode")
    public int SaveFeedRate(String ItemCode,double DealerRate);
}
