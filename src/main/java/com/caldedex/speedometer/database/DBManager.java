/*
 * Opens speedometer.db at version 1 and creates the history table. SQLite assigns its id, and
 * every other column is TEXT, so trip values are stored as the formatted strings HistoryDao is
 * given.
 */
package com.caldedex.speedometer.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database; the history table is created on first use.
 */
public class DBManager extends SQLiteOpenHelper {
    public static final String HISTORY_TABLE = "history";
    public static DBManager dbManager;

    private DBManager(Context context) {
        super(context, "speedometer.db", null, 1);
    }

    /**
     * Only the first caller's context is used, and it is reduced to the application context so the
     * static field holds no activity.
     */
    public static DBManager getInstance(Context context) {
        if (dbManager == null) {
            dbManager = new DBManager(context.getApplicationContext());
        }
        return dbManager;
    }

    public HistoryDao historyDao() {
        return new HistoryDao(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + HISTORY_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, speed TEXT, avg_speed TEXT, date TEXT, distance TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
