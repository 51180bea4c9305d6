/*
 * Runs end-to-end tests of the main screen and the workout. They cover button routing, Back, the
 * More apps intent and the one-time database copy from the assets. They check the Start/Done and
 * timed flows against their timings, skipping rest, leaving through the confirm dialog, and timers
 * after leaving or recreation. The last test checks FitnessExercise's order, wrap-around and
 * shuffle.
 */
package com.VellaLia.Pregnant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.example.data.Exercise;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class WorkoutTest extends AppTestBase {

    @Test
    public void mainScreenOpensEachScreenAndBackSendsTheTaskToTheBackground() {
        // Buttons and the screens they open are paired by index.
        String[] buttons = {"Start", "View exercises", "Calendar", "Settings"};
        Class<?>[] screens = {ExerciseStartActivity.class, ViewExercisesActivity.class,
                CalendarView.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Back on the main screen moves the task to the back rather than finishing the activity.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void moreAppsViewsTheDevelopersApps() {
        tap(main, "More apps");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent's data must equal the play_more_apps string parsed as a Uri.
        assertEquals(Uri.parse(main.getString(R.string.play_more_apps)), intent.getData());
    }

    @Test
    public void databaseIsCopiedOnlyWhenItsFolderIsMissing() throws Exception {
        startWithoutDatabases();
        File db = new File(DATABASES, "ExerciseDateDB");
        byte[] asset = main.getAssets().open("exercisedatedb").readAllBytes();
        // With the folder missing, the database file is a byte-for-byte copy of the exercisedatedb
        // asset.
        assertArrayEquals(asset, Files.readAllBytes(db.toPath()));

        // Overwriting the file and starting again shows the copy is skipped when the folder
        // exists, whatever the file holds.
        Files.write(db.toPath(), "kept".getBytes());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("kept", new String(Files.readAllBytes(db.toPath())));
    }

    @Test
    public void startAndDoneFlowRunsEveryExerciseToTheFinish() {
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        ProgressBar progress = workout.findViewById(R.id.progressBar);
        // Default settings apply: easy, the testST flow and a rest time of 30.
        assertEquals("Seated Yoga Pose", text(workout, R.id.txtExerciseName));
        assertEquals("Start", text(workout, R.id.btnDone));
        ImageView image = workout.findViewById(R.id.imageView);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());

        tap(workout, "Start");
        assertEquals("Get Ready", text(workout, R.id.btnDone));
        idle(5100);
        assertEquals("Done", text(workout, R.id.btnDone));
        tap(workout, "Done");
        // Done ends the exercise early and starts the rest; after one of ten exercises the
        // progress is 10.
        assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
        assertEquals(10, progress.getProgress());
        // With a rest time of 30 the rest lasts 9990 ms, so it is over within 10100 ms.
        idle(10100);
        assertEquals("Seated Side Bend", text(workout, R.id.txtExerciseName));

        for (int exercise = 2; exercise <= 10; exercise++) {
            tap(workout, "Start");
            // Without a Done tap, the exercise ends on its own: ready plus exercise fit in 5100 +
            // 20100 ms. Progress then equals exercise × 10, for example 20 after the second and
            // 100 after the tenth.
            idle(5100 + 20100);
            assertEquals(exercise * 10, progress.getProgress());
            idle(10100);
        }
        assertFinishOpened(workout);
    }

    @Test
    public void timedFlowRunsByItselfAfterTheFirstStart() {
        // In the testWT flow nothing moves before the first tap, so 30 s of idling still leaves
        // Start showing.
        saveSettings(R.id.radio_easy, R.id.radio_testWT, "30");
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        idle(30000);
        assertEquals("Start", text(workout, R.id.btnDone));

        tap(workout, "Start");
        // Ready 4980, exercise 19980 and rest 9990 ms sum to 34950 ms, and the six-second wait
        // ends at 40950 ms. At 43000 ms the second exercise is therefore in its Get Ready phase.
        idle(43000);
        assertEquals("Seated Side Bend", text(workout, R.id.txtExerciseName));
        assertEquals("Get Ready", text(workout, R.id.btnDone));
        // Each of the nine remaining cycles takes about 40950 ms, so 9 × 41000 ms reaches the
        // finish.
        idle(9 * 41000);
        assertFinishOpened(workout);
    }

    @Test
    public void skipEndsTheRestAndBackAsksBeforeLeaving() {
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        tap(workout, "Start");
        idle(5100);
        tap(workout, "Done");
        // Skip ends the rest at once and shows the next exercise.
        tap(workout, "Skip");
        assertEquals("Seated Side Bend", text(workout, R.id.txtExerciseName));

        tap(workout, "Start");
        idle(5100);
        tap(workout, "Done");
        workout.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        // The negative button only closes the dialog, so the rest runs out normally and the next
        // exercise shows Start.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10100);
        assertEquals("Start", text(workout, R.id.btnDone));
        assertNotEquals("Rest Time", text(workout, R.id.txtExerciseName));

        tap(workout, "Start");
        idle(5100);
        tap(workout, "Done");
        workout.onBackPressed();
        // The positive button finishes the activity and stops its timers, so Rest Time stays on
        // screen after the rest time has passed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10100);
        assertTrue(workout.isFinishing());
        assertEquals("Rest Time", text(workout, R.id.txtExerciseName));
    }

    @Test
    public void leavingTheTimedWorkoutStopsItsTimers() {
        saveSettings(R.id.radio_easy, R.id.radio_testWT, "30");
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        tap(workout, "Start");
        // Ready 4980 ms, exercise 19980 ms and rest 9990 ms, then the six-second wait.
        idle(37000);
        workout.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Ten cycles' worth of time passes, yet no phase advances and nothing starts.
        idle(10 * 41000);
        assertEquals("Start", text(workout, R.id.btnDone));
        assertNull(shadowOf(workout).getNextStartedActivity());

        tap(main, "Start");
        ActivityController<ExerciseStartActivity> rotated = Robolectric.buildActivity(
                ExerciseStartActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        tap(rotated.get(), "Start");
        // recreate destroys the running instance and builds a new one; neither may go on to open
        // the finish screen.
        rotated.recreate();
        idle(10 * 41000);
        assertEquals("Start", text(rotated.get(), R.id.btnDone));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void workoutShowsTheBanner() {
        ExerciseStartActivity workout = open(main, "Start", ExerciseStartActivity.class);
        // The layout's banner is inflated as the AdView class, which is the stub here.
        assertTrue(workout.findViewById(R.id.adViewad) instanceof AdView);
    }

    @Test
    public void exercisesComeInOrderWrapAroundAndShuffleInPlace() {
        Exercise[] set = new Exercise[10];
        for (int i = 0; i < set.length; i++) {
            set[i] = new Exercise("Pose " + i, "plank", i);
        }
        FitnessExercise exercises = new FitnessExercise(set);
        for (int i = 0; i < 2 * set.length; i++) {
            // nextExercise returns the very same objects in array order and wraps to the first
            // after the last.
            assertSame(set[i % set.length], exercises.nextExercise());
        }

        Exercise[] before = set.clone();
        exercises.randomize();
        // set is checked after the call, so randomize reorders the passed array itself and keeps
        // the same elements.
        assertTrue(Arrays.asList(set).containsAll(Arrays.asList(before)));
        // A shuffle may leave the order unchanged by chance, so up to five more tries are allowed
        // before failing.
        for (int tries = 0; Arrays.equals(before, set); tries++) {
            assertTrue(tries < 5);
            exercises.randomize();
        }
    }
}
