/*
 * Follows a workout from fresh databases to the calendar. With no databases folder, the calendar
 * is empty and its empty view shows. Ten Start taps with a rest time of 1 reach
 * FinishExerciseActivity, whose message is checked. Creating the finish screen twice still leaves
 * one calendar row holding today's date.
 */
package com.VellaLia.Pregnant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FinishCalendarTest extends AppTestBase {

    @Test
    public void finishedWorkoutIsListedOnceInTheCalendar() {
        startWithoutDatabases();
        CalendarView calendar = open(main, "Calendar", CalendarView.class);
        // The database was just copied from the assets, and this count of 0 shows it holds no
        // dates yet.
        assertEquals(0, ((ListView) calendar.findViewById(R.id.dateList)).getCount());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.emptyDates).getVisibility());

        // A rest time of 1 shortens every phase, so each exercise cycle completes within the 1500
        // ms idled after its tap.
        saveSettings(R.id.radio_easy, R.id.radio_testST, "1");
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        for (int exercise = 1; exercise <= 10; exercise++) {
            tap(workout, "Start");
            idle(1500);
        }
        FinishExerciseActivity finish = Robolectric.buildActivity(FinishExerciseActivity.class,
                shadowOf(workout).getNextStartedActivity()).setup().get();
        assertEquals("Well done! Today's workout is finished.",
                ((TextView) ((ViewGroup) finish.findViewById(android.R.id.content)).getChildAt(0)).getText());
        // A second creation inserts today again, so the count of 1 below shows that DISTINCT
        // collapses duplicates.
        Robolectric.buildActivity(FinishExerciseActivity.class).setup();

        ListView dates = open(main, "Calendar", CalendarView.class).findViewById(R.id.dateList);
        assertEquals(1, dates.getCount());
        // Uses the same pattern and locale as FinishExerciseActivity, so the strings compare
        // equal.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                dates.getItemAtPosition(0));
    }
}
