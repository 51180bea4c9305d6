/*
 * Records a finished workout by inserting today's date as a new row of the ExerciseDate table each
 * time the screen is created. It also supplies the database opener that CalendarView uses to read
 * that table.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Says the workout is done and records today's date in ExerciseDateDB.
 */
public class FinishExerciseActivity extends Activity {

    /**
     * Opens the database at the path MainActivity copies it to from the assets.
     */
    static SQLiteDatabase openExerciseDateDB(Activity activity) {
        // Opens read-write without the create flag, so the file must already exist at this
        // package-derived path, or SQLite fails to open it.
        return SQLiteDatabase.openDatabase("/data/data/" + activity.getPackageName()
                + "/databases/ExerciseDateDB", null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finish_exercise);

        // Locale.US fixes the digits and pattern, so stored strings sort by date as text.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        SQLiteDatabase db = openExerciseDateDB(this);
        // Each creation adds a row, even twice on one day; CalendarView collapses them.
        db.execSQL("INSERT INTO ExerciseDate (date) VALUES (?)", new Object[]{today});
        db.close();
    }
}
