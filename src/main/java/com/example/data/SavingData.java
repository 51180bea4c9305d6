/*
 * Gives static access to the workout settings, each stored as one int in the private
 * SharedPreferences file SavingData. Each call fetches the preferences through mainActivity, so
 * that field must be set before any accessor runs.
 */
package com.example.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.VellaLia.Pregnant.R;

/**
 * The settings of the workout, kept in the SharedPreferences of the main activity so that they
 * outlast the app. Difficulty and flow are the ids of the chosen radio buttons.
 */
public class SavingData {
    /**
     * If this is null, every getter and setter throws NullPointerException in preferences().
     */
    public static Activity mainActivity;

    private static SharedPreferences preferences() {
        return mainActivity.getSharedPreferences("SavingData", Context.MODE_PRIVATE);
    }

    public static int getDifficulty() {
        // Defaults when nothing is stored are radio_easy here, radio_testST for the flow and 30
        // for the rest time.
        return preferences().getInt("difficulty", R.id.radio_easy);
    }

    public static int getST() {
        return preferences().getInt("st", R.id.radio_testST);
    }

    public static int getRestTime() {
        return preferences().getInt("restTime", 30);
    }

    public static void setDifficulty(int difficulty) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // get right after sees the new value.
        preferences().edit().putInt("difficulty", difficulty).apply();
    }

    public static void setST(int st) {
        preferences().edit().putInt("st", st).apply();
    }

    public static void setRestTime(int restTime) {
        preferences().edit().putInt("restTime", restTime).apply();
    }
}
