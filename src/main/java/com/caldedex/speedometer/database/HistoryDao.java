/*
 * Copies each HistoryTable field into a ContentValues row keyed by column name and inserts it
 * through the DBManager's writable database. That database is created on the first call if needed,
 * and the id is left for SQLite to assign.
 */
package com.caldedex.speedometer.database;

import android.content.ContentValues;

/**
 * Writes trip summaries to the history table.
 */
public class HistoryDao {
    private final DBManager dbManager;

    HistoryDao(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public void insertData(HistoryTable historyTable) {
        ContentValues values = new ContentValues();
        values.put("title", historyTable.title);
        values.put("speed", historyTable.speed);
        values.put("avg_speed", historyTable.avgSpeed);
        values.put("date", historyTable.date);
        values.put("distance", historyTable.distance);
        dbManager.getWritableDatabase().insert(DBManager.HISTORY_TABLE, null, values);
    }
}
