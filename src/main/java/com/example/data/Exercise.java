/*
 * Holds one exercise as an unchangeable value: its shown name, the name of its animation drawable
 * and its length, which ViewExercisesActivity labels in seconds.
 */
package com.example.data;

/**
 * One exercise of a workout: its name, the drawable that animates it and its length.
 */
public class Exercise {
    private String exerciseName;
    /**
     * A drawable resource name, not a file path; ViewExercisesActivity resolves it with
     * getIdentifier.
     */
    private String exerciseLargeImagePath;
    private int exerciseLength;

    public Exercise(String exerciseName, String exerciseLargeImagePath, int exerciseLength) {
        this.exerciseName = exerciseName;
        this.exerciseLargeImagePath = exerciseLargeImagePath;
        this.exerciseLength = exerciseLength;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseLargeImagePath() {
        return exerciseLargeImagePath;
    }

    public int getExerciseLength() {
        return exerciseLength;
    }
}
