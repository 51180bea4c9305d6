/*
 * Main menu screen whose button handlers open the exercise list, settings, calendar, a workout
 * session or an external link. On creation it stores itself in SavingData, starts the Mobile Ads
 * SDK and, when the app's databases directory is absent, copies the bundled exercisedatedb asset
 * into it as ExerciseDateDB.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import com.example.data.SavingData;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends Activity {

	@Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing this screen.
		moveTaskToBack(true);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		SavingData.mainActivity = this;


		// Only the directory's existence is checked, so the copy runs only while that directory is
		// missing, such as on a first launch.
		String outFileName = "/data/data/" + getPackageName() + "/databases";

		File f = new File(outFileName);
		if (!f.exists()) {

			f.mkdirs();

			try {
				f.createNewFile();
				// ---get the database from assets---
				InputStream myInput = getBaseContext().getAssets().open(
						"exercisedatedb");
				// ---transfer bytes from the input file to the output file---
				OutputStream myOutput = new FileOutputStream(
						outFileName + "/ExerciseDateDB");

				CopyDB(myInput, myOutput);

			} catch (IOException ex) {
				ex.printStackTrace();
			}

		}
		
		
	}
	
	public void viewExercisesActivity(View v) {

	 	
         startActivity(new Intent(this, ViewExercisesActivity.class));  

    }

    /**
     * Method
     * Start settingsActivity

     */
    public void settingsActivity(View v) {

    	 startActivity(new Intent(this, SettingsActivity.class));  

}
    
    public void calendarActivity(View v) 
    {
   	 
    	startActivity(new Intent(this, CalendarView.class));  
    }

	public void startTrainingActivity(View v)
	{
		startActivity(new Intent(this, ExerciseStartActivity.class));
	}

	public void appsActivity(View v)
	{
		// The target address comes from a string resource and opens in whichever app handles that
		// URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps)));
		startActivity(intent);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public void CopyDB(InputStream inputStream, OutputStream outputStream)
			throws IOException {
		// ---copy 1K bytes at a time---
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, ending the loop, and a short final chunk is written
		// with its real length.
		while ((length = inputStream.read(buffer)) > 0) {
			outputStream.write(buffer, 0, length);
		}
		inputStream.close();
		outputStream.close();
	}

}
