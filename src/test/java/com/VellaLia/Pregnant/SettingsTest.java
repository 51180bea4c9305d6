/*
 * Tests three things: saved settings outlast a new MainActivity and change the workout's timing,
 * an empty rest time is refused with nothing stored, and a rest time of 0 lets both flows reach
 * the finish screen. The timing test checks each phase boundary just before and just after it.
 */
package com.VellaLia.Pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.example.data.SavingData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class SettingsTest extends AppTestBase {

    @Test
    public void savedChoicesLastAndShapeTheWorkout() {
        SettingsActivity settings = open(main, "Settings", SettingsActivity.class);
        // These are SavingData's defaults, since nothing has been saved yet in this test.
        assertEquals(R.id.radio_easy, checked(settings, R.id.radioGroupDifficulty));
        assertEquals(R.id.radio_testST, checked(settings, R.id.radioGroupFlow));
        assertEquals("30", text(settings, R.id.editRestTime));

        assertTrue(saveSettings(R.id.radio_hard, R.id.radio_testST, "10").isFinishing());
        // A new MainActivity shows the values live in SharedPreferences, not in the old activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = open(main, "Settings", SettingsActivity.class);
        assertEquals(R.id.radio_hard, checked(settings, R.id.radioGroupDifficulty));
        assertEquals("10", text(settings, R.id.editRestTime));

        // Hard with a rest time of 10: ready 1660 ms, exercise 13000 ms, rest 5000 ms.
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        tap(workout, "Start");
        idle(1500);
        assertEquals("Get Ready", text(workout, R.id.btnDone));
        // Ready ends at 1660 ms, so Done shows at 1800 ms but not at 1500 ms.
        idle(300);
        assertEquals("Done", text(workout, R.id.btnDone));
        idle(12600);
        assertEquals("Done", text(workout, R.id.btnDone));
        // The exercise ends at 1660 + 13000 = 14660 ms, between the checks at 14400 and 14900 ms.
        idle(500);
        assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
        idle(4500);
        assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
        // Rest ends at 14660 + 5000 = 19660 ms, between the checks at 19400 and 19900 ms.
        idle(500);
        assertEquals("Seated Side Bend", text(workout, R.id.txtExerciseName));
    }

    @Test
    public void emptyRestTimeIsRefused() {
        // radio_testWT and hard differ from the stored values, so unchanged settings prove the
        // save was refused.
        SettingsActivity settings = saveSettings(R.id.radio_hard, R.id.radio_testWT, "");
        assertEquals("Please enter a rest time", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
        // radio_easy is still the default, so hard was not written.
        assertEquals(R.id.radio_easy, SavingData.getDifficulty());
    }

    @Test
    public void restTimeZeroSkipsTheCountdownsAndStillFinishes() throws Exception {
        // The field is static, so it outlives any single activity; it is reset to null before this
        // test uses the workout.
        Field timer = ExerciseStartActivity.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        timer.set(null, null);
        saveSettings(R.id.radio_easy, R.id.radio_testST, "0");
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        tap(workout, "Start");
        // With a rest time of 0, one tap moves straight to the second exercise, and Start shows
        // again without any idling.
        assertEquals("Seated Side Bend", text(workout, R.id.txtExerciseName));
        assertEquals("Start", text(workout, R.id.btnDone));
        for (int exercise = 2; exercise <= 10; exercise++) {
            tap(workout, "Start");
        }
        assertFinishOpened(workout);
        // A Done tap after the tenth exercise again leads to FinishExerciseActivity.
        tap(workout, "Done");
        assertFinishOpened(workout);

        saveSettings(R.id.radio_easy, R.id.radio_testWT, "0");
        workout = open(main, "Start", ExerciseStartActivity.class);
        tap(workout, "Start");
        // Only the six-second wait remains before each of the nine exercises left.
        idle(9 * 6500);
        // Nine waits of 6000 ms each fit within 9 × 6500 = 58500 ms.
        assertFinishOpened(workout);
    }

    private static int checked(SettingsActivity settings, int group) {
        return ((RadioGroup) settings.findViewById(group)).getCheckedRadioButtonId();
    }
}
