/*
 * Search history queries, each limited to one search mode (type).
 */
package com.valvatec.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface SearchInfoDao {

    /**
     * The history of one mode, newest first; it updates itself when the table changes.
     */
    @Query("SELECT * FROM search_info WHERE type = :type ORDER BY time DESC")
    LiveData<List<SearchInfo>> getLiveDataSearchInfo(String type);

    /**
     * The entry with exactly this text in this mode, or null.
     */
    @Query("SELECT * FROM search_info WHERE name = :name AND type = :type LIMIT 1")
    SearchInfo findByName(String name, String type);

    @Update
    void updateInfo(SearchInfo searchInfo);

    @Insert
    void insertAll(SearchInfo... searchInfos);

    @Query("DELETE FROM search_info WHERE type = :type")
    void clearAll(String type);
}
