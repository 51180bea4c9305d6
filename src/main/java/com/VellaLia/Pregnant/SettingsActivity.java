/*
 * Edits the three settings held in SavingData: difficulty, flow and rest time. onCreate checks the
 * stored radio button ids and fills in the stored rest time. saveSettings validates the text,
 * writes all three values and closes the screen. Because difficulty and flow are stored as
 * resource ids, the stored values match only the buttons in this layout.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.data.SavingData;

/**
 * Lets the user choose the difficulty, the flow of the workout and the rest time.
 */
public class SettingsActivity extends Activity {
    private RadioGroup radioGroupDifficulty;
    private RadioGroup radioGroupFlow;
    private EditText editRestTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
        radioGroupFlow = (RadioGroup) findViewById(R.id.radioGroupFlow);
        editRestTime = (EditText) findViewById(R.id.editRestTime);

        // The stored values are radio button ids, so they can be checked directly.
        radioGroupDifficulty.check(SavingData.getDifficulty());
        radioGroupFlow.check(SavingData.getST());
        editRestTime.setText(String.valueOf(SavingData.getRestTime()));
    }

    public void saveSettings(View v) {
        String restTime = editRestTime.getText().toString();
        // An empty field would make Integer.parseInt throw, so it is refused with a toast and the
        // screen stays open.
        if (restTime.isEmpty()) {
            Toast.makeText(this, "Please enter a rest time", Toast.LENGTH_SHORT).show();
            return;
        }
        // All three writes happen only after the check passes, so a refused save changes none of
        // them.
        SavingData.setDifficulty(radioGroupDifficulty.getCheckedRadioButtonId());
        SavingData.setST(radioGroupFlow.getCheckedRadioButtonId());
        SavingData.setRestTime(Integer.parseInt(restTime));
        // The screen closes only after the values are stored; tests read this through isFinishing.
        finish();
    }
}
