/*
 * Runs one workout session: it picks a list of ten Exercise entries by the saved difficulty, then
 * takes each one through show, get-ready countdown, exercise countdown and rest countdown until
 * the last one opens FinishExerciseActivity. SavingData.getST() chooses between a tap-driven flow
 * (displayExercise, done, displayReadyTimer, startExercise, CountExercise, displayRestTime) and a
 * timed flow whose ...WT methods chain on their own after a six-second wait. Every countdown
 * length comes from SavingData.getRestTime() times a per-phase factor, and each timer's onFinish
 * calls the next phase. One static CountDownTimer field, the exerciseNbr counter and the paused
 * flag are shared by all these steps.
 */
package com.VellaLia.Pregnant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.data.Exercise;
import com.example.data.SavingData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ExerciseStartActivity extends Activity {
    /**
     * Reassigned by initRestTimer, initExerciseTimer, initReadyTimer and delayReadyTimer, so
     * cancel() through this field reaches only the most recently started timer.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Tick period in milliseconds for the rest, exercise and ready timers, so their onTick runs
     * about twice per second.
     */
    private static final long interval = 500;
    /**
     * Number of exercises taken from myExercises so far; nextExercise increments it after
     * displaying, so while the k-th exercise (from 1) runs it equals k, and exerciseNbr <
     * maxExercises means more remain.
     */
    public int exerciseNbr;
    public TextView txtExerciseDetails;
    private ImageView imageview;
    private TextView txtRestTime;
    private TextView txtExerciseName;
    private TextView exerciseTime;
    private Button btnDone;
    private Button btnSkip;
    /**
     * Set in onPause and cleared in onResume; each sp.play call checks it, so cues stay silent
     * while the screen is in the background, though nothing here stops the timers.
     */
    private boolean paused = false;
    private AnimationDrawable exerciseAnimation;
    private FitnessExercise myExercises;
    private Exercise currentExercise;
    private ProgressBar mProgress;
    /**
     * Length of the loaded list, 10 for each set defined here; compared with exerciseNbr to choose
     * between rest and finish.
     */
    private int maxExercises;
    private AdView mAdView;
    private RadioGroup radioGroupDifficulty;
    private RadioButton easy, medium, hard;
    private SoundPool sp;
    private SoundPool sp1;
    private SoundPool sp2;
    private InterstitialAd mInterstitial;
    /**
     * Length in milliseconds of the next timer to build; each Count and start method overwrites it
     * just before calling an init...Timer method.
     */
    private long startTime = 30000;
    /**
     * Sound ids from sp.load in loadSounds; a zero id skips playback.
     */
    private int readySound = 0, restSound = 0, finishSound = 0;
    private TextView getReady;
    /**
     * Easy set; loadExercises returns it for radio_easy and for any unknown difficulty id, and
     * each call builds new Exercise objects.
     */
    private static Exercise[] difficultyEasy() {
        Exercise[] exercises = {
                new Exercise("Seated Yoga Pose", "alternateheels", 20),
                new Exercise("Seated Side Bend", "armreaching", 20),
                new Exercise("Seated Side Bend", "vcrunches", 10),
                new Exercise("Goddess Pose", "crunch_cycle", 10),
                new Exercise("Warrior pose", "crunch_leg_up", 20),
                new Exercise("Easy Cross Leg", "crunch", 20),
                new Exercise("Mountain Pose", "plank", 20),
                new Exercise("Right bend pose", "flutterkicks", 40),
                new Exercise("Left bend Pose", "verticalcrunches", 10),
                new Exercise("Lotus Pose", "legraises", 10)

        };

        return exercises;
    }

    private static Exercise[] difficultyHard() {
        Exercise[] exercises = {
                new Exercise("Seated Yoga Pose", "alternateheels", 60),
                new Exercise("Seated Side Bend", "armreaching", 20),
                new Exercise("Seated Side Bend", "vcrunches", 10),
                new Exercise("Goddess Pose", "crunch_cycle", 10),
                new Exercise("Warrior pose", "crunch_leg_up", 90),
                new Exercise("Easy Cross Leg", "crunch", 60),
                new Exercise("Mountain Pose", "plank", 20),
                new Exercise("Right bend Pose", "flutterkicks", 120),
                new Exercise("Left bend Pose", "verticalcrunches", 40),
                new Exercise("Lotus Pose", "legraises", 10)
        };

        return exercises;
    }

    private static Exercise[] difficultyMedium() {
        Exercise[] exercises = {
                new Exercise("Seated Yoga Pose", "alternateheels", 30),
                new Exercise("Seated Side Bend", "armreaching", 20),
                new Exercise("Seated Side Bend", "vcrunches", 10),
                new Exercise("Goddess Pose", "crunch_cycle", 10),
                new Exercise("Warrior pose", "crunch_leg_up", 40),
                new Exercise("Easy Cross Leg", "crunch", 30),
                new Exercise("Mountain Pose", "plank", 20),
                new Exercise("Right bend Pose", "flutterkicks", 60),
                new Exercise("Left bend Pose", "verticalcrunches", 20),
                new Exercise("Lotus Pose", "legraises", 10)
        };

        return exercises;
    }

    /**
     * First screen of an exercise in the tap flow: name and animated image with a Start button and
     * no counters, then it waits for done(). The drawable is looked up by resource name and cast
     * to AnimationDrawable, so that resource must be an animation list or the cast throws.
     */
    private void displayExercise() {
        btnDone.setText("Start");

        String exerciseName = currentExercise.getExerciseName();
        String exerciseImage = currentExercise.getExerciseLargeImagePath();

        imageview.setVisibility(View.VISIBLE);
        exerciseTime.setVisibility(View.INVISIBLE);
        getReady.setVisibility(View.INVISIBLE);
        txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);

        imageview.setImageResource(getResources().getIdentifier(
                        exerciseImage, "drawable", getPackageName())
        );

        exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
        exerciseAnimation.start();
        txtRestTime.setVisibility(View.INVISIBLE);


    }
    /**
     * Exercise phase of the tap flow, reached from the ready timer or from startReadyTimer when
     * rest time is 0; Done becomes clickable so the user can end the exercise early, and
     * CountExercise starts its timer, whose onTick overwrites the placeholder count.
     */
    private void startExercise() {
        btnDone.setClickable(true);
        btnDone.setAlpha(1f);
        btnDone.setText("Done");
        getReady.setVisibility(View.INVISIBLE);

        exerciseTime.setVisibility(View.VISIBLE);
        exerciseTime.setText("30");

        String exerciseName = currentExercise.getExerciseName();
        String exerciseImage = currentExercise.getExerciseLargeImagePath();

        imageview.setVisibility(View.VISIBLE);
        txtExerciseDetails.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);

        imageview.setImageResource(getResources().getIdentifier(
                        exerciseImage, "drawable", getPackageName())
        );

        exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
        exerciseAnimation.start();
        txtRestTime.setVisibility(View.INVISIBLE);
        CountExercise();
    }


    /**
     * Get-ready phase of the tap flow, entered from done() on Start; the dimmed, unclickable Get
     * Ready label blocks further taps while startReadyTimer counts down in txtRestTime.
     */
    public void displayReadyTimer() {
        exerciseTime.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnDone.setAlpha(0.5f);
        btnDone.setClickable(false);
        btnDone.setText("Get Ready");
        getReady.setVisibility(View.INVISIBLE);



        txtRestTime.setVisibility(View.VISIBLE);
        String exerciseName = currentExercise.getExerciseName();
        imageview.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);
        startReadyTimer();
    }


    /**
     * Rest phase of the tap flow: only Skip is shown, bound to skipRestTime, and CountRest runs
     * the rest timer that leads to nextExercise.
     */
    private void displayRestTime() {
        exerciseTime.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.INVISIBLE);
        txtRestTime.setVisibility(View.VISIBLE);
        txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.VISIBLE);
        txtExerciseName.setText("Rest Time");
        CountRest();
    }


    /**
     * Timed flow. The first exercise waits for a tap on Start. Later ones dim the button and start
     * the countdown themselves after delayReadyTimer.
     */
    private void displayExerciseWT() {
        btnDone.setText("Start");

        String exerciseName = currentExercise.getExerciseName();
        String exerciseImage = currentExercise.getExerciseLargeImagePath();

        imageview.setVisibility(View.VISIBLE);
        exerciseTime.setVisibility(View.INVISIBLE);
        getReady.setVisibility(View.INVISIBLE);
        txtExerciseDetails.setVisibility(View.VISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);

        imageview.setImageResource(getResources().getIdentifier(
                        exerciseImage, "drawable", getPackageName())
        );

        exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
        exerciseAnimation.start();
        txtRestTime.setVisibility(View.INVISIBLE);
        // exerciseNbr is not incremented yet, so 0 means the first exercise, which keeps Start
        // clickable and goes through done().
        if (exerciseNbr != 0) {
            btnDone.setClickable(false);
            btnDone.setAlpha(0.5f);
            delayReadyTimer();
        }
    }

    /**
     * Timed counterpart of displayReadyTimer, called when delayReadyTimer ends; it differs only in
     * calling startReadyTimerWT.
     */
    public void displayReadyTimerWT() {
        exerciseTime.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnDone.setAlpha(0.5f);
        btnDone.setClickable(false);
        btnDone.setText("Get Ready");
        getReady.setVisibility(View.INVISIBLE);

        txtRestTime.setVisibility(View.VISIBLE);
        String exerciseName = currentExercise.getExerciseName();
        imageview.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);
        startReadyTimerWT();
    }

    /**
     * Exercise phase of the timed flow: Done stays dimmed and unclickable, so only the exercise
     * timer ends it, and CountExerciseWT picks its length.
     */
    private void startExerciseWT() {
        btnDone.setClickable(false);
        btnDone.setAlpha(0.5f);
        btnDone.setText("Done");
        getReady.setVisibility(View.INVISIBLE);

        exerciseTime.setVisibility(View.VISIBLE);

        String exerciseName = currentExercise.getExerciseName();
        String exerciseImage = currentExercise.getExerciseLargeImagePath();

        imageview.setVisibility(View.VISIBLE);
        txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.VISIBLE);
        btnSkip.setVisibility(View.INVISIBLE);
        txtExerciseName.setText(exerciseName);

        imageview.setImageResource(getResources().getIdentifier(
                        exerciseImage, "drawable", getPackageName())
        );

        exerciseAnimation = (AnimationDrawable) imageview.getDrawable();
        exerciseAnimation.start();
        txtRestTime.setVisibility(View.INVISIBLE);
        CountExerciseWT();
    }
    /**
     * Rest phase of the timed flow; it also re-enables Skip before CountRest starts the rest timer
     * shared with the tap flow.
     */
    private void displayRestTimeWT() {
        btnSkip.setClickable(true);
        btnSkip.setAlpha(1f);

        exerciseTime.setVisibility(View.INVISIBLE);
        imageview.setVisibility(View.INVISIBLE);
        txtRestTime.setVisibility(View.VISIBLE);
        txtExerciseDetails.setVisibility(View.INVISIBLE);
        btnDone.setVisibility(View.INVISIBLE);
        btnSkip.setVisibility(View.VISIBLE);
        txtExerciseName.setText("Rest Time");
        CountRest();
    }

    // Waits six seconds before the get-ready countdown starts
    private void delayReadyTimer(){
        // Kept in the shared field so onBackPressed and onDestroy can cancel this wait too; the
        // one-second ticks do nothing.
        countDownTimer = new CountDownTimer(6000,1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (readySound != 0 && !paused) {
                    sp.play(readySound, 1, 1, 0, 0, 1);
                }
                displayReadyTimerWT();
            }
        }.start();
    }


    private void startReadyTimerWT(){
        int resttime = SavingData.getRestTime();
        if (resttime != 0){
            // The ready length is about a sixth of the rest setting: a rest time of 30 gives 30 *
            // 166 = 4980 ms, shown as 4 by initReadyTimer and then as 5 by the first onTick.
            startTime = resttime * 166;
            initReadyTimer();
        }
        // With no rest time there is no ready countdown and the exercise begins at once.
        if (resttime == 0){
            startTime = 0 ;
            // The static timer is first created by an init...Timer call or delayReadyTimer, so it
            // may be null.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startExerciseWT();
        }
    }

    /**
     * Exercise length for the timed flow, the rest setting scaled by difficulty: for 30, easy
     * gives 19980 ms, medium 30000 and hard 39990, and an unknown id uses the easy factor; the
     * Exercise entries' own numbers are not read here.
     */
    private void CountExerciseWT(){
        int resttime = SavingData.getRestTime();
        if (resttime != 0){
            if (SavingData.getDifficulty() == R.id.radio_easy) {
                startTime = resttime * 666;
                initExerciseTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_medium) {
                startTime = resttime * 1000;
                initExerciseTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_hard) {
                startTime = resttime * 1333;
                initExerciseTimer();
            } else {
                startTime = resttime * 666;
                initExerciseTimer();
            }
        }
        else if (exerciseNbr < maxExercises) {
            displayRestTimeWT();
        } else {
            finishedExerciseActivity();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog cannot be dismissed by tapping outside; only Yes stops the running timer and
        // finishes, and No just closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The timer is static and is first created by an init...Timer call or
                        // delayReadyTimer, so it may still be null here.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        ExerciseStartActivity.this.finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    private void finishedExerciseActivity() {
        // Starts the finish screen without finishing this activity, so it stays beneath in the
        // back stack.
        startActivity(new Intent(this, FinishExerciseActivity.class));
    }

    /**
     * Method
     * Creates the exercises
     * initialize the exerciseNbr to 0
     * we start with 0 and we will increase it by 1 if we next exercise
     */
    private void initExercise() {

        // FitnessExercise starts its index at -1, so the nextExercise call below yields element 0
        // and sets exerciseNbr to 1.
        exerciseNbr = 0;
        Exercise[] exercises = loadExercises(SavingData.getDifficulty());

        if (exercises == null)
            exercises = difficultyEasy();

        myExercises = new FitnessExercise(exercises);
        maxExercises = myExercises.nbrOfExercises();

        nextExercise();
    }

    /**
     * Each init method replaces the shared timer, writes the whole seconds of startTime to
     * txtRestTime (9990 ms shows 9) and starts it; the null check guards only the label.
     */
    private void initRestTimer() {
        countDownTimer = new RestCountDownTimer(startTime, interval);
        if (txtRestTime != null){
            txtRestTime.setText(String.valueOf(startTime/1000));
        }
        countDownTimer.start();
    }

    private void initExerciseTimer() {
        countDownTimer = new ExerciseCountDownTimer(startTime, interval);
        if (txtRestTime != null){
            txtRestTime.setText(String.valueOf(startTime/1000));
        }
        countDownTimer.start();
    }
    private void initReadyTimer() {
        countDownTimer = new ReadyCountDownTimer(startTime, interval);
        if (txtRestTime != null){
            txtRestTime.setText(String.valueOf(startTime/1000));
        }
        countDownTimer.start();
    }

    /**
     * Method
     * Returns the exercise set for the selected difficulty
     *
     * @param difficulty
     */
    static Exercise[] loadExercises(int difficulty) {
        // SavingData holds the checked difficulty radio id, matched here against the three button
        // ids.
        switch (difficulty) {
            case R.id.radio_easy: {
                return difficultyEasy();
            }
            case R.id.radio_medium: {
                return difficultyMedium();
            }
            case R.id.radio_hard: {
                return difficultyHard();
            }
            default: {
                return difficultyEasy();
            }
        }
    }


    /**
     * The pool must exist before loading; SoundPool loads asynchronously, so a cue played before
     * its load ends may stay silent.
     */
    private void loadSounds() {
        createSoundPoolWithConstructor();
        finishSound = sp.load(this, R.raw.finish, 1);
        readySound = sp.load(this, R.raw.ready, 1);
        restSound = sp.load(this, R.raw.rest, 1);
    }

    private void nextExercise() {

        // FitnessExercise wraps to the first entry after the last, but the exercise timer,
        // CountExercise and done() send the last exercise to the finish screen rather than asking
        // for another.
        currentExercise = myExercises.nextExercise();

        // radio_testST selects the tap flow, any other value the timed flow.
        if (SavingData.getST() == R.id.radio_testST) {
            displayExercise();
        }else
        {
            displayExerciseWT();
        }
        // Incremented after the display call, so the display methods still see the previous count.
        exerciseNbr++;

    }

    /**
     * Rest length from the rest setting: factor 333 for easy, medium and unknown ids, 500 for
     * hard, so a setting of 30 gives 9990 or 15000 ms; with 0 it moves straight to nextExercise.
     */
    private void CountRest() {
        int resttime = SavingData.getRestTime();
        if (resttime != 0) {
            if (SavingData.getDifficulty() == R.id.radio_easy) {
                startTime = resttime * 333;
                initRestTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_medium) {
                startTime = resttime * 333;
                initRestTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_hard) {
                startTime = resttime * 500;
                initRestTimer();
            } else {
                startTime = resttime * 333;
                initRestTimer();
            }
        }
        if (resttime == 0) {
            startTime = 0;
            nextExercise();
        }

        }

    /**
     * Tap-flow exercise length: for a rest setting of 30, easy gives 19980 ms, medium 29010 and
     * hard 39000, slightly different factors from CountExerciseWT; rest time 0 skips the timer and
     * goes to rest or finish at once.
     */
    private void CountExercise() {
        int resttime = SavingData.getRestTime();
        if (resttime != 0) {
            if (SavingData.getDifficulty() == R.id.radio_easy) {
                startTime = resttime * 666;
                initExerciseTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_medium) {
                startTime = resttime * 967;
                initExerciseTimer();
            } else if (SavingData.getDifficulty() == R.id.radio_hard) {
                startTime = resttime * 1300;
                initExerciseTimer();
            } else {
                startTime = resttime * 666;
                initExerciseTimer();
            }
        }
        if (resttime == 0) {
            startTime = 0;
            if (exerciseNbr < maxExercises) {
                displayRestTime();
            } else {
                finishedExerciseActivity();
            }
        }
    }

    /**
     * Same ready countdown as startReadyTimerWT, but it leads into the Start/Done exercise phase.
     */
    private void startReadyTimer(){
        int resttime = SavingData.getRestTime();
        if (resttime != 0){
            startTime = resttime * 166;
            initReadyTimer();
        }
        if (resttime == 0){
            startTime = 0 ;
            // The static timer is first created by an init...Timer call or delayReadyTimer, so it
            // may be null.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            startExercise();
        }
    }

      /**
     * Countdown timer for the rest time
     */
    public class RestCountDownTimer extends CountDownTimer {
        public RestCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Plays the finish cue and loads the next exercise; the txtRestTime check gates the whole
         * transition, not only a label update.
         */
        public void onFinish() {
            if (txtRestTime != null) {

                if (finishSound != 0 && !paused) {
                    sp.play(finishSound, 1, 1, 0, 0, 1);
                }
                nextExercise();
            }
        }

        /**
         * Adding a second before dividing rounds the label up: 9990 ms left shows 10 and 500 ms
         * left shows 1, so it never shows 0 before onFinish changes the screen.
         */
        public void onTick(long millisUntilFinished) {
            if (txtRestTime != null)
            txtRestTime.setText("" + (millisUntilFinished + 1000) / 1000);
        }
    }

    /**
     * Ends an exercise: plays the rest cue, sets progress to exerciseNbr * 10 (100 after ten
     * exercises) and moves to the rest phase of the active flow, or after the last exercise opens
     * the finish screen and shows the interstitial if it has loaded.
     */
    public class ExerciseCountDownTimer extends CountDownTimer {
        public ExerciseCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        public void onFinish() {
            if (exerciseTime != null) {


                if (restSound != 0 && !paused) {
                    sp.play(restSound, 1, 1, 0, 0, 1);
                }
                if (exerciseNbr < maxExercises) {
                    mProgress.setProgress(exerciseNbr * 10);
                    if (SavingData.getST() == R.id.radio_testST) {
                        displayRestTime();
                    } else {
                        displayRestTimeWT();
                    }
                } else {
                    mProgress.setProgress(exerciseNbr * 10);
                    finishedExerciseActivity();
                    if(mInterstitial.isLoaded()){
                        mInterstitial.show();
                    }

                }

            }
        }

        public void onTick(long millisUntilFinished) {
            if (exerciseTime != null)
                exerciseTime.setText("" + (millisUntilFinished + 1000) / 1000);
        }
    }

    /**
     * Ends the get-ready countdown and starts the exercise phase chosen by getST(); this is how
     * the first timed exercise, started via done() and the tap flow's ready timer, rejoins the
     * timed flow.
     */
    public class ReadyCountDownTimer extends CountDownTimer {
        public ReadyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        public void onFinish() {
            if (txtRestTime != null) {
                if (SavingData.getST() == R.id.radio_testST) {
                    startExercise();

                } else {
                    startExerciseWT();
                }
            }
        }

        public void onTick(long millisUntilFinished) {
            if (txtRestTime != null)
                txtRestTime.setText("" + (millisUntilFinished + 1000) / 1000);
        }
    }

    /**
     * Creates three pools on the notification stream, each allowing five simultaneous streams;
     * loadSounds fills only sp, and onDestroy releases all three.
     */
    protected void createSoundPoolWithConstructor() {

        int streamType = AudioManager.STREAM_NOTIFICATION;
        int srcQuality = 0;

        /* Initializing Sound Pool object */
        sp = new SoundPool(5, streamType, srcQuality);
        sp1 = new SoundPool(5, streamType, srcQuality);
        sp2 = new SoundPool(5, streamType, srcQuality);
    }

    /**
     * Click handler for the main button, whose label marks the phase: Start begins the ready
     * countdown and Done ends the exercise early; while it reads Get Ready it is unclickable.
     */
    public void done(View v) {


        if(btnDone.getText().toString() == "Start") {

            if (readySound != 0 && !paused) {
                sp.play(readySound, 1, 1, 0, 0, 1);
            }

            displayReadyTimer();
        }
        else if(btnDone.getText().toString() == "Done")
        {
            if (exerciseNbr < maxExercises) {
                // Cancels the exercise timer so its onFinish cannot move to rest a second time.
                countDownTimer.cancel();
                mProgress.setProgress(exerciseNbr * 10);
                displayRestTime();
            }
            else
            {
                // With rest time 0 the last exercise finishes with Done still shown and no timer.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                mProgress.setProgress(exerciseNbr * 10);
                finishedExerciseActivity();
                if(mInterstitial.isLoaded()){
                        mInterstitial.show();
                }

            }

        }
        }



    /**
     * The views must be bound before initExercise, which shows the first exercise at once, and
     * sounds load first so the pool exists for later cues.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_start);

        imageview = (ImageView) findViewById(R.id.imageView);
        txtRestTime = (TextView) findViewById(R.id.textViewCounter);
        txtExerciseName = (TextView) findViewById(R.id.txtExerciseName);
        txtExerciseDetails = (TextView) findViewById(R.id.txtExerciseDetails);
        btnDone = (Button) findViewById(R.id.btnDone);
        btnSkip = (Button) findViewById(R.id.btnSkip);
        mProgress = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adViewad);
        exerciseTime = (TextView) findViewById(R.id.exerciseTime);
        getReady = (TextView) findViewById(R.id.getReady);
        AdRequest adRequest = new AdRequest.Builder()
                .build();


        mAdView.loadAd(adRequest);
        radioGroupDifficulty = (RadioGroup) findViewById(R.id.radioGroupDifficulty);
        easy = (RadioButton) findViewById(R.id.radio_easy);
        medium = (RadioButton) findViewById(R.id.radio_medium);
        hard = (RadioButton) findViewById(R.id.radio_hard);

        loadSounds();
        initExercise();

        // The interstitial is requested after the session starts and is shown only at the end, if
        // it has loaded by then.
        mInterstitial = new InterstitialAd(getApplicationContext());
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));

        // Request for Ads
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();

        mInterstitial.loadAd(adRequest1);
    }



    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer field is static, so it is cancelled and cleared here to stop callbacks into
        // this destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        sp.release();
        sp1.release();
        sp2.release();
    }


    /**
     * Bound to Skip, shown only during rest, when the shared field holds the rest timer;
     * cancelling it keeps RestCountDownTimer.onFinish from calling nextExercise again.
     */
    public void skipRestTime(View v) {
        countDownTimer.cancel();
        nextExercise();
    }


}
