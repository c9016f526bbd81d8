/*
 * One saved search: the query text, the search mode it belongs to (type) and when it was last
 * searched (time, in milliseconds), which orders the history newest first.
 */
package com.valvatec.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 搜索历史
 */
@Entity(tableName = "search_info")
public class SearchInfo {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String type;
    public long time;

    public SearchInfo(String name, String type) {
        this.name = name;
        this.type = type;
        this.time = System.currentTimeMillis();
    }
}
