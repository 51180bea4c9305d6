/*
 * Fills a list with one inflated exercise_row per exercise of the stored difficulty, as returned
 * by ExerciseStartActivity.loadExercises. Each row gets the exercise's name, its length followed
 * by " s", and an animation whose drawable is looked up by the name the exercise stores. Every
 * animation is started as its row is added, so all rows animate at once.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;

/**
 * Lists the exercises of the chosen difficulty, each with its animation, name and length.
 */
public class ViewExercisesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_exercises);
        LinearLayout exerciseList = (LinearLayout) findViewById(R.id.exerciseList);

        for (Exercise exercise : ExerciseStartActivity.loadExercises(SavingData.getDifficulty())) {
            // Passing the list as the parent with attachToRoot false gives the row the list's
            // layout params; addView below attaches it.
            View row = getLayoutInflater().inflate(R.layout.exercise_row, exerciseList, false);
            ((TextView) row.findViewById(R.id.rowName)).setText(exercise.getExerciseName());
            ((TextView) row.findViewById(R.id.rowLength)).setText(exercise.getExerciseLength() + " s");

            // The drawable must be an animation list for the AnimationDrawable cast below.
            // getIdentifier returns 0 when no drawable has that name.
            ImageView image = (ImageView) row.findViewById(R.id.rowImage);
            image.setImageResource(getResources().getIdentifier(
                    exercise.getExerciseLargeImagePath(), "drawable", getPackageName()));
            ((AnimationDrawable) image.getDrawable()).start();
            // Rows are added in the order loadExercises returns them, which ViewExercisesTest
            // checks.
            exerciseList.addView(row);
        }
    }
}
