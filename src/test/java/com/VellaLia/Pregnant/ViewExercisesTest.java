/*
 * With difficulty hard saved through the Settings screen, checks that View exercises shows exactly
 * ten rows in the set's order. Each row must show the matching name and length and have a running
 * animation.
 */
package com.VellaLia.Pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class ViewExercisesTest extends AppTestBase {

    @Test
    public void listsTheExercisesOfTheChosenDifficulty() {
        saveSettings(R.id.radio_hard, R.id.radio_testST, "30");
        ViewExercisesActivity view = open(main, "View exercises", ViewExercisesActivity.class);
        ViewGroup list = view.findViewById(R.id.exerciseList);
        // The order matters: the rows are compared by index, and the repeated name is two separate
        // exercises.
        String[] names = {"Seated Yoga Pose", "Seated Side Bend", "Seated Side Bend", "Goddess Pose",
                "Warrior pose", "Easy Cross Leg", "Mountain Pose", "Right bend Pose",
                "Left bend Pose", "Lotus Pose"};
        // Lengths in seconds, matched against each row's " s" label.
        int[] lengths = {60, 20, 10, 10, 90, 60, 20, 120, 40, 10};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.rowName)).getText().toString());
            assertEquals(lengths[i] + " s", ((TextView) row.findViewById(R.id.rowLength)).getText().toString());
            ImageView image = row.findViewById(R.id.rowImage);
            // Running because ViewExercisesActivity starts each animation as it adds the row.
            assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        }
    }
}
