/*
 * Reads every distinct workout date from the ExerciseDate table and shows the dates in a list. It
 * opens the table with the same opener that FinishExerciseActivity writes with. When there are no
 * rows, the list falls back to the emptyDates view.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the dates on which workouts were finished, newest first.
 */
public class CalendarView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar);

        List<String> dates = new ArrayList<String>();
        SQLiteDatabase db = FinishExerciseActivity.openExerciseDateDB(this);
        // DISTINCT collapses the several rows one day can get. Dates are stored as yyyy-MM-dd
        // text, so sorting that text in descending order puts the newest first.
        Cursor cursor = db.rawQuery("SELECT DISTINCT date FROM ExerciseDate ORDER BY date DESC", null);
        while (cursor.moveToNext()) {
            dates.add(cursor.getString(0));
        }
        cursor.close();
        // The rows are already copied into dates, so the cursor and database can close before the
        // adapter is built.
        db.close();

        ListView dateList = (ListView) findViewById(R.id.dateList);
        dateList.setEmptyView(findViewById(R.id.emptyDates));
        dateList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dates));
    }
}
