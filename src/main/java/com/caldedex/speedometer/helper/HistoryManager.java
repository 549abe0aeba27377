/*
 * Records a finished trip as one row in the history table, stamped with the current date and time.
 * A single instance is kept lazily in a static field. saveHistoryData turns the three display
 * strings into a HistoryTable and hands it to the DAO obtained from DBManager.
 */
package com.caldedex.speedometer.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateFormat;

import com.caldedex.speedometer.database.DBManager;
import com.caldedex.speedometer.database.HistoryTable;

import java.util.Date;

public class HistoryManager {
    public static HistoryManager historyManager;
    Context context;

    public HistoryManager(Context context) {
        this.context = context;

    }

    /**
     * The context given on the first call is kept for the life of the instance; contexts passed on
     * later calls are ignored.
     */
    public static HistoryManager getInstance(Context context) {
        if (historyManager == null) {
            historyManager = new HistoryManager(context);
        }
        return historyManager;
    }

    public void saveHistoryData(SpannableString speedTracking, SpannableString distanceTracking, SpannableString avgSpeedTracking) {
        Date dat = new Date();
        String date = String.valueOf(DateFormat.format("MMMM d, yyyy ", dat.getTime()));
        // Twelve-hour time with an AM/PM marker and no seconds; both formatted strings keep the
        // trailing space from their patterns.
        String time = String.valueOf(DateFormat.format("hh:mm:aa ", dat.getTime()));


        HistoryTable historyTable;
        // Zero placeholder strings are stored only when all three values are null.
        if (speedTracking == null && distanceTracking == null && avgSpeedTracking == null) {
            // The record name is "track_" plus the formatted time, so trips saved within the same
            // minute get the same name.
            historyTable = new HistoryTable("track_" + time, "0 km/h", "0 M", date, "0km/h");
        } else {
            historyTable = new HistoryTable("track_" + time, speedTracking.toString(), distanceTracking.toString(), date, avgSpeedTracking.toString());
        }

        DBManager.getInstance(context).historyDao().insertData(historyTable);
    }
}
