/*
 * The app's local Room database, opened once by init(Context) from BaseApplication and reached
 * through getInstance(). The search screens run its queries on the main thread, so main-thread
 * queries are allowed.
 */
package com.valvatec.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * 本地数据库
 */
@Database(entities = {SearchInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_database.db";

    private static AppDatabase sInstance;

    public static void init(Context context) {
        sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance() {
        return sInstance;
    }

    public abstract SearchInfoDao searchInfoDao();
}
