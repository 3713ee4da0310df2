/*
 * Runs a timed bubble-popping screen with five rounds of 25, 22, 19, 16 and 13 seconds, where
 * tapping any of 27 image buttons swaps its picture, plays a pop, disables it and adds one to the
 * score. onCreate looks up every view, starts the level 1 countdown, registers two Unity Ads
 * listeners, initializes ads and attaches a click listener to each button. startCountdown drives a
 * progress bar and an mm:ss label and switches to the lose layout when time runs out, while
 * showWinResult stops the timer, may show an interstitial ad and switches to the win layout once
 * the displayed count reads 27. The current level is kept only as the text of levelTextView, "1/5"
 * to "5/5", which the try-again and next handlers read to choose which prepareTimer method
 * restarts play after zeroing score and calling resetButtons.
 */
package com.veldera.popoppro;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements View.OnClickListener and IUnityAdsListener. onCreate registers the activity itself
 * with UnityAds, so the IUnityAdsListener methods below receive ad events, while every view gets
 * its own anonymous click listener.
 */
public class Two extends AppCompatActivity implements View.OnClickListener,
        IUnityAdsListener {

    /**
     * Seventeen of the 27 pop buttons; the other ten are declared further down. Each one is
     * disabled after a single tap and re-enabled only by resetButtons.
     */
    public ImageButton buttonEleven, buttonTwelve, buttonThirteen, buttonFourteen, buttonFifteen,
             buttonSixteen, buttonSeventeen, buttonEighteen, buttonNineteen, buttonTwenty,
             buttonTwentyOne, buttonTwentyTwo, buttonTwentyThree, buttonTwentyFour, buttonTwentyFive,
             buttonTwentySix, buttonTwentySeven;


    /**
     * tryAgainButton, nextButton and backButton are TextViews used as clickable controls.
     * levelTextView doubles as the level state: its exact text is compared against "1/5" to "5/5"
     * in the try-again and next handlers.
     */
    public TextView timerTextView, resultTextView, tryAgainButton, nextButton, countTextView,
        backButton,titleTextView, levelTextView;

    /**
     * mainLayout holds the bubble grid and winLoseLayout the result screen. The code keeps exactly
     * one of the two visible at a time.
     */
    public LinearLayout winLoseLayout, mainLayout;
    public ImageView resultImageView;
    /**
     * Reassigned by every startCountdown call. onDestroy and showWinResult cancel whichever timer
     * it holds at that moment.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, set by the prepareTimer methods to levelSeconds * 1000. It
     * is read both for the progress bar maximum and for the CountDownTimer length, so the two stay
     * in the same unit.
     */
    public long timerDurationMillis;
    /**
     * timerProgressBar is shown while a countdown runs and is updated on each tick; timerBarView
     * is shown in its place once the countdown has stopped.
     */
    public ProgressBar timerProgressBar, timerBarView;
    public int levelSeconds;
    /**
     * Shared between playSound and its completion listener. It is null whenever no player is held.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Boxed so that score.toString() can feed countTextView directly. It reaches 27 only after all
     * 27 buttons have been tapped once, because each tap disables its button.
     */
    public Integer score = 0;
    public ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight,
            buttonNine, buttonTen;

  /**
   * Passed to UnityAds.initialize both in onCreate and again in onUnityAdsFinish.
   */
  public String unityGameId = "YOUR_UNITY_GAME_ID";
   public Boolean unityTestMode = false;
    /**
     * The only placement checked with isReady and then shown, in showWinResult.
     */
    public String unityPlacementId = "Interstitial";
    /**
     * Keeps a reference to the anonymous listener so that onDestroy can remove the same object it
     * added.
     */
    public IUnityAdsListener unityAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.activity_two);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
         TextView testAds = findViewById(R.id.test_ads);

        // An anonymous listener with empty callbacks. The activity itself is registered right
        // after it, so its own IUnityAdsListener methods run too.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {


            }

            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }
        });
        // Both listeners are added before initialize is called, so events raised while the SDK
        // starts up reach them.
        UnityAds.addListener(this);

        UnityAds.initialize(this, unityGameId, unityTestMode);


        // Initialize other TextViews
        levelTextView = findViewById(R.id.text_level);
        // These views are used only by the result layout: the message text, the result picture and
        // the retry and next controls.
        resultTextView = findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = findViewById(R.id.tryagain);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        resultImageView = findViewById(R.id.img_congrat_wrong);
        titleTextView = findViewById(R.id.title_sec);
        mainLayout = findViewById(R.id.lnrmn); // Initialize mainLayout
        winLoseLayout = findViewById(R.id.win_los);

        // Initialize other variables
        timerTextView = findViewById(R.id.textView_timerview_time);
        timerBarView = findViewById(R.id.progressbar_timerview);
        timerProgressBar = findViewById(R.id.progressbar1_timerview);

        buttonOne = findViewById(R.id.one);
        buttonTwo = findViewById(R.id.two);
        buttonThree = findViewById(R.id.three);
        buttonFour = findViewById(R.id.four);
        buttonFive = findViewById(R.id.five);
        buttonSix = findViewById(R.id.six);
        buttonSeven = findViewById(R.id.seven);
        buttonEight = findViewById(R.id.eight);
        buttonNine = findViewById(R.id.nine);
        buttonTen = findViewById(R.id.ten);
        buttonEleven = findViewById(R.id.eleven);
        buttonTwelve = findViewById(R.id.twelve);
        buttonThirteen = findViewById(R.id.thirteen);
        buttonFourteen = findViewById(R.id.forteen);
        buttonFifteen = findViewById(R.id.fifteen);
        buttonSixteen = findViewById(R.id.sixteen);
        buttonSeventeen = findViewById(R.id.seventeen);
        buttonEighteen = findViewById(R.id.eighteen);
        buttonNineteen = findViewById(R.id.nineteen);
        buttonTwenty = findViewById(R.id.twenty);
        buttonTwentyOne = findViewById(R.id.twentyone);
        buttonTwentyTwo = findViewById(R.id.twentytwo);
        buttonTwentyThree = findViewById(R.id.twentythree);
        buttonTwentyFour = findViewById(R.id.twentyfour);
        buttonTwentyFive = findViewById(R.id.twentyfive);
        buttonTwentySix = findViewById(R.id.twentysix);
        buttonTwentySeven = findViewById(R.id.twentyseven);

        // Starts level 1 right away with a 25-second countdown. countTextView is looked up only
        // after this call, which works because neither onTick nor onFinish touches it.
        prepareTimer25();



        countTextView = findViewById(R.id.count);



        // Initialize backButton
        backButton = findViewById(R.id.back);

        // Set the backButton OnClickListener
        backButton.setOnClickListener(new View.OnClickListener() {

            // Goes back to MainActivity and finishes this screen, which runs onDestroy and cancels
            // the countdown.
            @Override
            public void onClick(View v) {
                // Navigate to MainActivity
                Intent intent = new Intent(Two.this, MainActivity.class);
                startActivity(intent);
                // Finish the current activity
                finish();
            }
        });

        // Every pop button listener follows the same steps. It sets the popped drawable, plays
        // R.raw.pop, disables the button so a second tap cannot count, adds one to score and
        // writes it to countTextView. Example: after the 26th distinct bubble the text reads "26";
        // the 27th tap makes it "27" and calls showWinResult.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The button keeps this popped drawable until resetButtons puts back
                // popo_two_before.
                buttonOne.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disabling is what limits each bubble to one point. Without it, tapping a single
                // button 27 times would trigger the win.
                buttonOne.setEnabled(false);
                score = score + 1;
                countTextView.setText(score.toString());

                // The comparison is made on the text just written rather than on score, but the
                // two always match because the text is set from score on the line before.
                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // Same sequence as buttonOne. All listeners update the one shared score field, so the
        // order of taps does not matter.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonTwo.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwo.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttonThree.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonThree.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonFour.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonFour.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonFive.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonFive.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonSix.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonSix.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonSeven.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonSeven.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonEight.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonEight.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonNine.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonNine.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // Same sequence as buttonOne. buttonEleven is one of the 17 buttons declared in the first
        // button field group.
        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonEleven.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonEleven.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwelve.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwelve.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonThirteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonThirteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonFourteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonFourteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // Same sequence as buttonOne; playSound stops a pop that is still playing before it starts
        // this one.
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonFifteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonFifteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonSixteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonSixteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonSeventeen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonSeventeen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonEighteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonEighteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonNineteen.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonNineteen.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // Same sequence as buttonOne, using the same pop_two_after drawable as every other button.
        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwenty.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwenty.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentyOne.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentyOne.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentyTwo.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentyTwo.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });


        buttonTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentyThree.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentyThree.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentyFour.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentyFour.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentyFive.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentyFive.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        buttonTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentySix.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentySix.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // The last of the 27 listeners, identical to the rest; all of them are undone together by
        // resetButtons.
        buttonTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                buttonTwentySeven.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.pop_two_after));
                playSound(R.raw.pop);
                // Disable the button
                buttonTwentySeven.setEnabled(false);

                score = score + 1;
                countTextView.setText(score.toString());

                if (countTextView.getText().toString().equals("27")) {
                    showWinResult(); // Show the win result screen once all 27 are popped
                }
            }
        });

        // Replays the level shown in levelTextView without changing its text. Example: at "3/5" it
        // zeroes score, re-enables and redraws every bubble and starts a fresh 19-second
        // countdown. If the text matches none of the five strings, the tap does nothing.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Restart the current level
                if (levelTextView.getText().toString().equals("1/5")) {
                    // score must be zeroed here as well as in resetButtons, because resetButtons
                    // only resets the displayed text to "0", not the field.
                    score = 0;

                    resetButtons();// This ensures that the user retries the current level
                    prepareTimer25(); // Prepare the timer for the current level
                } else if (levelTextView.getText().toString().equals("2/5")) {
                    score = 0;

                    resetButtons();
                    prepareTimer22();
                } else if (levelTextView.getText().toString().equals("3/5")) {
                    score = 0;

                    resetButtons();
                    prepareTimer19();
                } else if (levelTextView.getText().toString().equals("4/5")) {
                    score = 0;

                    resetButtons();
                    prepareTimer16();
                } else if (levelTextView.getText().toString().equals("5/5")) {
                    score = 0;

                    resetButtons();
                    prepareTimer13();
                }

            }
        });
        // Moves forward one level by matching the current text of levelTextView. Each branch
        // zeroes score, resets the bubbles, starts the shorter timer, then updates the level label
        // and the title. Example: at "2/5" it starts a 19-second countdown and shows "3/5" and "19
        // seconds".
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextButton.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
                if (levelTextView.getText().toString().equals("1/5")) {
                    score = 0; // Reset the score to 0
                    resetButtons();
                    // The new countdown starts before the label changes. This order is harmless
                    // because the timer callbacks never read levelTextView.
                    prepareTimer22(); // Prepare the timer for level 2
                    // Increment the level by 1
                    levelTextView.setText("2/5"); // Update the TextView
                    titleTextView.setText("22 seconds");
                } else if (levelTextView.getText().toString().equals("2/5")) {
                    score = 0; // Reset the score to 0
                    resetButtons();
                    prepareTimer19(); // Prepare the timer for level 3
                    // Increment the level by 1
                    levelTextView.setText("3/5"); // Update the TextView
                    titleTextView.setText("19 seconds");
                }
                else if (levelTextView.getText().toString().equals("3/5")) {
                    score = 0; // Reset the score to 0
                    resetButtons();
                    prepareTimer16(); // Prepare the timer for level 4
                    // Increment the level by 1
                    levelTextView.setText("4/5"); // Update the TextView
                    titleTextView.setText("16 seconds");
                }
                else if (levelTextView.getText().toString().equals("4/5")) {
                    score = 0; // Reset the score to 0
                    resetButtons();
                    prepareTimer13(); // Prepare the timer for level 5
                    // Increment the level by 1
                    levelTextView.setText("5/5"); // Update the TextView
                    titleTextView.setText("13 seconds");
                    // From level 5 on, this control reads "BACK HOME", and its next tap takes the
                    // "5/5" branch below, which leaves the activity.
                    nextButton.setText("BACK HOME");
                }
                else if (levelTextView.getText().toString().equals("5/5")) {
                    // If the current level is 5, navigate to MainActivity
                    Intent intent = new Intent(Two.this, MainActivity.class);
                    // Opens MainActivity and finishes this activity, so pressing back does not
                    // return to a finished game.
                    startActivity(intent);

                    finish(); // Finish the current activity
                }

            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is always assigned by then, because onCreate calls prepareTimer25, so
        // this call stops any pending ticks from touching views after destruction.
        countDownTimer.cancel();
        // Removes both listeners that onCreate added, so UnityAds holds no reference to this
        // activity once it is gone.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Runs because onCreate registers this activity as a Unity Ads listener. It initializes ads
     * again with the same game id and test-mode flag.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        UnityAds.initialize(this, unityGameId, unityTestMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    /**
     * Puts every one of the 27 bubbles back into its unpopped, enabled state, shows the grid,
     * hides the result layout and writes "0" into countTextView. It does not touch score or the
     * timer, so callers zero score first and then start a countdown themselves.
     */
    public void resetButtons() {
        mainLayout.setVisibility(View.VISIBLE);
        winLoseLayout.setVisibility(View.GONE);
        buttonOne.setEnabled(true);
        buttonEight.setEnabled(true);
        buttonFifteen.setEnabled(true);
        buttonTwentyTwo.setEnabled(true);
        buttonTwo.setEnabled(true);
        buttonNine.setEnabled(true);
        buttonSixteen.setEnabled(true);
        buttonTwentyThree.setEnabled(true);
        buttonThree.setEnabled(true);
        buttonTen.setEnabled(true);
        buttonSeventeen.setEnabled(true);
        buttonTwentyFour.setEnabled(true);
        buttonFour.setEnabled(true);
        buttonEleven.setEnabled(true);
        buttonEighteen.setEnabled(true);
        buttonTwentyFive.setEnabled(true);
        buttonFive.setEnabled(true);
        buttonTwelve.setEnabled(true);
        buttonNineteen.setEnabled(true);
        buttonTwentySix.setEnabled(true);
        buttonSix.setEnabled(true);
        buttonThirteen.setEnabled(true);
        buttonTwenty.setEnabled(true);
        buttonTwentySeven.setEnabled(true);
        buttonSeven.setEnabled(true);
        buttonFourteen.setEnabled(true);
        buttonTwentyOne.setEnabled(true);

        // Each button gets its own getDrawable call, so every button holds a separate Drawable
        // object.
        buttonOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonSix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonSeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonEight.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonNine.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonEleven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwelve.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonThirteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonFourteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonFifteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonSixteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonSeventeen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonEighteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonNineteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwenty.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentyOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentyTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentyThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentyFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentyFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentySix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        buttonTwentySeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_two_before));
        // Resetting the text is needed because the win check compares this text with "27". The
        // next tap writes "1" from the zeroed score.
        countTextView.setText("0");


    }

    /**
     * Ends a round as a win. It optionally shows the interstitial, stops the countdown, switches
     * to the result layout and fills it with the win drawables and text.
     */
    public void showWinResult() {
         // If the ad is not ready yet, the win screen is still shown; only the ad is skipped.
         if (UnityAds.isReady(unityPlacementId)) { UnityAds.show(this, unityPlacementId);}
        countDownTimer.cancel(); // Stop the timer
        // Calling onFinish directly applies the lose-screen layout first. The lines after it must
        // stay after it, because they overwrite its background, image and text with the win
        // versions and make nextButton visible again after onFinish hid it.
        countDownTimer.onFinish();
        timerTextView.setText("00:00"); // Set the timer to 00:00
        timerTextView.setVisibility(View.VISIBLE);
        timerProgressBar.setVisibility(View.GONE);
        timerBarView.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE); // Hide the main layout
        winLoseLayout.setVisibility(View.VISIBLE); // Show the win/lose layout
        nextButton.setVisibility(View.VISIBLE);

        // These three calls replace the backwrong, img_wrong and "Oops!" values that onFinish has
        // just set.
        winLoseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.back));
        resultImageView.setBackground(ContextCompat.getDrawable(this, R.drawable.win));
        resultTextView.setText("Congratulations!"); // Set the win result text
    }


    /**
     * Plays one short sound with a new MediaPlayer. If a sound is still playing, that player is
     * stopped and released first, then the new sound starts. So every tap plays.
     */
    public void playSound(int audioResource) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Created from the application context, so the player does not hold a reference to the
        // activity. Each call builds a new player rather than reusing one.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), audioResource);
        mediaPlayer.start();

        // The completion listener releases the player and clears the field, so the next call
        // sees null and does not stop or release an already released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // This method will be called when the sound finishes playing
                // Release the MediaPlayer resources
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Sets up level 1: 25 * 1000 = 25000 ms. The progress bar maximum is set in milliseconds,
     * matching the millisUntilFinished values that onTick feeds to setProgress, so the bar starts
     * full and drains to empty.
     */
    public void prepareTimer25() {
        levelSeconds = 25;
        timerDurationMillis = levelSeconds * 1000;
        timerProgressBar.setMax((int) timerDurationMillis);
        // Hides the stopped-state bar before the countdown starts, and shows the running bar after
        // it, which reverses what onFinish and showWinResult set.
        timerBarView.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }


    /**
     * Level 2 timer: 22000 ms. It is used both by next at "1/5" and by try again at "2/5".
     */
    public void prepareTimer22() {
        levelSeconds = 22;
        timerDurationMillis = levelSeconds * 1000;
        timerProgressBar.setMax((int) timerDurationMillis);
        timerBarView.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 3 timer: 19000 ms, with the same steps as prepareTimer25.
     */
    public void prepareTimer19() {
        levelSeconds = 19;
        timerDurationMillis = levelSeconds * 1000;
        timerProgressBar.setMax((int) timerDurationMillis);
        timerBarView.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 4 timer: 16000 ms, with the same steps as prepareTimer25.
     */
    public void prepareTimer16() {
        levelSeconds = 16;
        timerDurationMillis = levelSeconds * 1000;
        timerProgressBar.setMax((int) timerDurationMillis);
        timerBarView.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 5 timer: 13000 ms, the shortest round.
     */
    public void prepareTimer13() {
        levelSeconds = 13;
        timerDurationMillis = levelSeconds * 1000;
        timerProgressBar.setMax((int) timerDurationMillis);
        timerBarView.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Starts a new CountDownTimer for timerDurationMillis and stores it in countDownTimer,
     * replacing the previous reference. The 1 ms interval makes ticks arrive as often as the main
     * thread can deliver them, so the bar moves smoothly while the text changes only once per
     * second.
     */
    public final void startCountdown() {

        countDownTimer = new CountDownTimer(timerDurationMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down. Example: 13999 ms left gives 13 seconds and
                // "00:13", and anything under 1000 ms already shows "00:00".
                long seconds = millisUntilFinished / 1000;
                timerProgressBar.setProgress((int) millisUntilFinished);
                // Minutes are seconds / 60 and always come out 0 for these levels, because the
                // longest round is 25 seconds. The remaining seconds are padded to two digits.
                String time = String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60);
                timerTextView.setText(time);
            }

            @Override
            public void onFinish() {
                timerTextView.setText("00:00");
                timerTextView.setVisibility(View.VISIBLE);
                timerBarView.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.GONE);

                mainLayout.setVisibility(View.GONE); // Hide the main layout
                winLoseLayout.setVisibility(View.VISIBLE); // Show the win/lose layout

                winLoseLayout.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.backwrong));
                resultImageView.setBackground(ContextCompat.getDrawable(Two.this, R.drawable.img_wrong));

                // Hiding next leaves only try again, so a lost level can be replayed but not
                // skipped.
                nextButton.setVisibility(View.GONE);

                resultTextView.setText("Oops!"); // Set the lose result text
            }
        }.start();
    }
}
