/*
 * Base for the Robolectric tests. Each test gets a freshly set-up MainActivity in main, and the
 * helpers act like a user. open() taps a button by its text, then builds and sets up the target
 * activity from the intent that tap left on the source. idle() advances the paused main looper's
 * clock so timers fire, and text() reads a TextView. saveSettings chains these to store settings
 * through the real Settings screen.
 */
package com.VellaLia.Pregnant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Starts the app from MainActivity and follows its screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Matches the path FinishExerciseActivity.openExerciseDateDB builds for this package.
     */
    static final File DATABASES = new File("/data/data/com.VellaLia.Pregnant/databases");
    /**
     * A field initialiser runs for every test instance, so no test inherits another's main screen.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Taps the button that shows this word and returns the activity that it starts. */
    static <T extends Activity> T open(Activity from, String button, Class<T> type) {
        tap(from, button);
        // getNextStartedActivity takes the intent off the queue, so each tap's intent can be read
        // once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views whose text contains the word, ignoring case, and clicks the first. If none
        // matches, get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Starts the app anew on a machine where its databases folder is missing. */
    void startWithoutDatabases() {
        File[] files = DATABASES.listFiles();
        // listFiles gives null when the folder does not exist, which is treated as empty.
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        // File.delete removes only an empty folder, hence the loop above.
        DATABASES.delete();
        // The new MainActivity finds no folder and copies the database from the assets, as
        // WorkoutTest checks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Picks two radio buttons by id and types the rest time before tapping Save. It returns the
     * Settings activity so callers can see whether it finished.
     */
    SettingsActivity saveSettings(int difficulty, int flow, String restTime) {
        SettingsActivity settings = open(main, "Settings", SettingsActivity.class);
        settings.findViewById(difficulty).performClick();
        settings.findViewById(flow).performClick();
        ((EditText) settings.findViewById(R.id.editRestTime)).setText(restTime);
        tap(settings, "Save");
        return settings;
    }

    static void idle(long ms) {
        // Runs every task and timer due within ms on the main looper, in clock order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void assertFinishOpened(ExerciseStartActivity workout) {
        // Takes the workout's next started intent off the queue, so a second check needs a new
        // start.
        assertEquals(FinishExerciseActivity.class.getName(),
                shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
