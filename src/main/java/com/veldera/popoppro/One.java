/*
 * Runs a five-level timed popping game in one activity, where 28 image buttons must each be tapped
 * once before a countdown runs out, and the time allowed falls from 25 to 13 seconds in 3-second
 * steps. onCreate binds the views, starts the first 25-second round and attaches a listener to
 * each button. Each tap swaps that button's drawable, plays a sound, disables the button and bumps
 * tapCount, and the tap that brings the count to 28 calls showWinResult. If the CountDownTimer
 * reaches zero first, its onFinish shows the failure screen instead. Try Again and Next read the
 * level label's text to decide which round to restart or start, so that label is the record of the
 * current level.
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
 * The activity is itself one of the two Unity Ads listeners registered in onCreate and removed in
 * onDestroy.
 */
public class One extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener

{

    /**
     * Each pop button is bound to its layout id in onCreate and disabled on its first tap, so it
     * adds to tapCount at most once per round; that is what lets a count of 28 mean every button
     * has been popped.
     */
    public ImageButton popButtonOne;
    public ImageButton popButtonTwo;
    public ImageButton popButtonThree;
    public ImageButton popButtonFour;
    public ImageButton popButtonFive;
    public ImageButton popButtonSix;
    public ImageButton popButtonSeven;
    public ImageButton popButtonEight;
    public ImageButton popButtonNine;
    public ImageButton popButtonTen;
    public ImageButton popButtonEleven;
    public ImageButton popButtonTwelve;
    public ImageButton popButtonThirteen;
    public ImageButton popButtonFourteen;
    public ImageButton popButtonFifteen;
    public ImageButton popButtonSixteen;
    public ImageButton popButtonSeventeen;
    public ImageButton popButtonEighteen;
    public ImageButton popButtonNineteen;
    public ImageButton popButtonTwenty;
    public ImageButton popButtonTwentyOne;
    public ImageButton popButtonTwentyTwo;
    public ImageButton popButtonTwentyThree;
    public ImageButton popButtonTwentyFour;
    public ImageButton popButtonTwentyFive;
    public ImageButton popButtonTwentySix;
    public ImageButton popButtonTwentySeven;
    public ImageButton popButtonTwentyEight;
    /**
     * Holds the player for the sound now playing, or null once its completion listener has
     * released it; playSound replaces it on every tap.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Hidden when a round starts and shown when a round ends by win or timeout, while
     * countdownProgressBar is the one visible during play.
     */
    public ProgressBar timerProgressBar;
    /**
     * Its max is set to the round length in milliseconds and each tick sets its progress to the
     * milliseconds left, so it drains from full to empty over the round.
     */
    public ProgressBar countdownProgressBar;
    /**
     * Shows tapCount as text; the win check in every pop listener compares this text to "28"
     * rather than reading tapCount, so the text must be updated before that check.
     */
    public TextView countText;

    /**
     * Replaced by startCountdown for every round; onDestroy and showWinResult call cancel on it,
     * so they rely on a round having been started, which onCreate does.
     */
    public CountDownTimer countDownTimer;
    public TextView timerText;
    /**
     * Length of the current round in milliseconds, levelSeconds times 1000, e.g. 19 seconds gives
     * 19000; startCountdown reads it when it builds the timer.
     */
    public long timeLimitMillis;
    public int levelSeconds;
    /**
     * Holds "1/5" through "5/5"; Try Again and Next branch on this exact text, so any other text
     * matches no branch and those buttons then do nothing.
     */
    public TextView levelText;
    public TextView messageText;
    public ImageView resultImage;
    /**
     * Only one of resultLayout and gameLayout is visible at a time: resetBoard shows the board,
     * and both the win and the timeout screens swap to the result panel.
     */
    public LinearLayout resultLayout;
    public LinearLayout gameLayout;
    public TextView tryAgainButton;
    /**
     * Hidden by the timeout screen and shown again by showWinResult, so it can only be used after
     * a win; moving to level 5 relabels it BACK HOME.
     */
    public TextView nextButton;
    public TextView subtitleText;
    public TextView backButton;

    /**
     * Taps counted in the current round; Try Again and Next set it back to 0 before calling
     * resetBoard, which only resets the displayed text.
     */
    public Integer tapCount=0;



    // Unity Ads setup
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize both in onCreate and again after each ad finishes.
     */
    public Boolean unityTestMode = false;
    /**
     * The placement checked with UnityAds.isReady and shown in showWinResult.
     */
    public String unityPlacementId = "Interstitial";
    /**
     * Keeps the anonymous listener registered in onCreate so that onDestroy can remove the same
     * instance.
     */
    public IUnityAdsListener unityAdsListener;


    /**
     * Binds the views, registers the ads listeners, starts the 25-second first round and wires
     * every click handler. The round starts before countText is looked up, which works because the
     * countdown never touches countText; the pop listeners that use countText only run on taps,
     * after onCreate has finished.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_one);

        // Unity Ads setup
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        TextView testAdsText = findViewById(R.id.test_ads);
        // An empty anonymous listener is registered and kept in unityAdsListener, and the activity
        // itself is added as a second listener; onDestroy removes both.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        UnityAds.addListener(this);
        // Initialisation comes after both listeners are added, so they are already registered when
        // the SDK starts reporting.
        UnityAds.initialize(this, unityGameId, unityTestMode);


        levelText = findViewById(R.id.text_level);

        messageText = findViewById(R.id.txt_congrat_wrong);

        tryAgainButton = findViewById(R.id.tryagain);

        nextButton = findViewById(R.id.next);

        backButton = findViewById(R.id.back);

        resultImage = findViewById(R.id.img_congrat_wrong);

        subtitleText = findViewById(R.id.title_sec);

        // Initialize views
        gameLayout = findViewById(R.id.lnrmn);

        resultLayout = findViewById(R.id.win_los);

        timerText = findViewById(R.id.textView_timerview_time);

        // Initialize views
        countdownProgressBar = findViewById(R.id.progressbar1_timerview);
        timerProgressBar = findViewById(R.id.progressbar_timerview);


        // Each field is bound to its id once here; the listeners below call methods on these
        // fields, so an id the layout lacks leaves a null field and fails when its listener is
        // set.
        popButtonOne = findViewById(R.id.one);
        popButtonTwo = findViewById(R.id.two);
        popButtonThree = findViewById(R.id.three);
        popButtonFour = findViewById(R.id.four);
        popButtonFive = findViewById(R.id.five);
        popButtonSix = findViewById(R.id.six);
        popButtonSeven = findViewById(R.id.seven);
        popButtonEight = findViewById(R.id.eight);
        popButtonNine = findViewById(R.id.nine);
        popButtonTen = findViewById(R.id.ten);
        popButtonEleven = findViewById(R.id.eleven);
        popButtonTwelve = findViewById(R.id.twelve);
        popButtonThirteen = findViewById(R.id.thirteen);
        popButtonFourteen = findViewById(R.id.forteen);
        popButtonFifteen = findViewById(R.id.fifteen);
        popButtonSixteen = findViewById(R.id.sixteen);
        popButtonSeventeen = findViewById(R.id.seventeen);
        popButtonEighteen = findViewById(R.id.eighteen);
        popButtonNineteen = findViewById(R.id.nineteen);
        popButtonTwenty = findViewById(R.id.twenty);
        popButtonTwentyOne = findViewById(R.id.twentyone);
        popButtonTwentyTwo = findViewById(R.id.twentytwo);
        popButtonTwentyThree = findViewById(R.id.twentythree);
        popButtonTwentyFour = findViewById(R.id.twentyfour);
        popButtonTwentyFive = findViewById(R.id.twentyfive);
        popButtonTwentySix = findViewById(R.id.twentysix);
        popButtonTwentySeven = findViewById(R.id.twentyseven);
        popButtonTwentyEight = findViewById(R.id.twentyeight);


        // Start the first round
        startTwentyFiveSecondRound();
        countText = findViewById(R.id.count);

        backButton = findViewById(R.id.back);



        // Back opens the menu and finishes this activity. onDestroy then cancels the running
        // countdown.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMenu = new Intent(One.this, MainActivity.class);
                startActivity(intentMenu);
                finish();
            }
        });
        popButtonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the popped drawable; resetBoard restores the unpopped one for the next
                // round.
                popButtonOne.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonOne.setEnabled(false);

                // tapCount is an Integer, so each increment unboxes and reboxes it; disabling the
                // button above stops a second tap on it from counting again.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                // The win fires once, on the tap that turns the text into "28": after 27 earlier
                // pops this tap moves the count from 27 to 28 and calls showWinResult, which stops
                // the timer.
                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }
            }
        });
        // This and the remaining listeners repeat the same sequence for their own button, so a
        // change to the pop behaviour has to be made in all 28, and the literal "28" has to match
        // the number of buttons.
        popButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwo.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwo.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonThree.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonThree.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonFour.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonFour.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonFive.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonFive.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonSix.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonSix.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonSeven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonSeven.setEnabled(false);


                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonEight.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonEight.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonNine.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonNine.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonEleven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonEleven.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwelve.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwelve.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonThirteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonThirteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        // popButtonFourteen is bound to the layout id forteen; its listener works like the others.
        popButtonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonFourteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonFourteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonFifteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonFifteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonSixteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonSixteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonSeventeen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonSeventeen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonEighteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonEighteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonNineteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonNineteen.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwenty.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwenty.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyOne.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyOne.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyTwo.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyTwo.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyThree.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyThree.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyFour.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyFour.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyFive.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyFive.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentySix.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentySix.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        popButtonTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentySeven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentySeven.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });

        // Whichever button is popped last completes the set, since every listener runs the same
        // check against the shared count.
        popButtonTwentyEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popButtonTwentyEight.setBackground(ContextCompat.getDrawable(One.this, R.drawable.pop_one_after));
                // Sound
                playSound(R.raw.pop);
                // Disable the button once it is popped
                popButtonTwentyEight.setEnabled(false);

                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());

                if (countText.getText().toString().equals("28")) {
                    showWinResult();
                }

            }
        });


        // Try Again button click listener
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset and start over based on the current level time limit
                if (levelText.getText().toString().equals("1/5")) {
                    // tapCount is cleared before resetBoard because resetBoard only resets the
                    // label, and the next tap rebuilds the label from tapCount; levelText is left
                    // as it is, so the same level replays.
                    tapCount=0;
                    resetBoard();// Reset and start over the current level
                    startTwentyFiveSecondRound();
                }else if (levelText.getText().toString().equals("2/5")) {
                    // Each branch maps a level label to its round length: "1/5" 25 s, "2/5" 22 s,
                    // "3/5" 19 s, "4/5" 16 s, "5/5" 13 s; the Next listener uses the same lengths,
                    // shifted up one level.
                    tapCount=0;
                    resetBoard();// Reset and start over the current level
                    startTwentyTwoSecondRound();
                }else if (levelText.getText().toString().equals("3/5")) {
                    tapCount=0;
                    resetBoard();// Reset and start over the current level
                    startNineteenSecondRound();
                }else if (levelText.getText().toString().equals("4/5")) {
                    tapCount=0;
                    resetBoard();// Reset and start over the current level
                    startSixteenSecondRound();
                }else if (levelText.getText().toString().equals("5/5")) {
                    tapCount=0;
                    resetBoard();// Reset and start over the current level
                    startThirteenSecondRound();
                }
            }
        });


        // Next button click listener
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are made visible before branching; the timeout screen hides
                // nextButton again, and showWinResult shows it.
                nextButton.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
                if (levelText.getText().toString().equals("1/5")) {
                    // Each branch clears tapCount, resets the board and starts the next level's
                    // round, then updates levelText and the subtitle so they name the round now
                    // running, e.g. "1/5" starts the 22-second round and becomes "2/5".
                    tapCount=0;
                    resetBoard();// Reset the board for the next level
                    startTwentyTwoSecondRound();
                    levelText.setText("2/5");
                    subtitleText.setText("22 seconds");
                }else if (levelText.getText().toString().equals("2/5")) {
                    tapCount=0;
                    resetBoard();// Reset the board for the next level
                    startNineteenSecondRound();
                    levelText.setText("3/5");
                    subtitleText.setText("19 seconds");
                }else if (levelText.getText().toString().equals("3/5")) {
                    tapCount=0;
                    resetBoard();// Reset the board for the next level
                    startSixteenSecondRound();
                    levelText.setText("4/5");
                    subtitleText.setText("16 seconds");
                }else if (levelText.getText().toString().equals("4/5")) {
                    tapCount=0;
                    resetBoard();// Reset the board for the next level
                    startThirteenSecondRound();
                    levelText.setText("5/5");
                    subtitleText.setText("13 seconds");
                    // From level 5 on, Next leads home, and no other code here sets the label
                    // back.
                    nextButton.setText("BACK HOME");
                }else if (levelText.getText().toString().equals("5/5")) {

                    // After the last level Next opens MainActivity and finishes this activity,
                    // whose onDestroy then cancels the timer of the finished round.
                    Intent intentMenu = new Intent(One.this, MainActivity.class);
                    startActivity(intentMenu);
                    finish();

                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a running round so that no onTick or onFinish changes views after the
        // activity is gone; this needs countDownTimer to have been set, which onCreate does.
        countDownTimer.cancel();
        // Removes the same two listener instances that onCreate added.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Initialises the SDK again after every ad finishes, with the same game id and test mode
        // as onCreate.
        UnityAds.initialize(this, unityGameId, unityTestMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    // Method to reset the game board
    public void resetBoard() {
        // Brings the board back and hides the result panel; the timer is not touched here, so
        // every caller starts a new round right after.
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        // Re-enables all 28 buttons so each can count once again; the order differs from the
        // declaration order but covers each button exactly once.
        popButtonOne.setEnabled(true);
        popButtonEight.setEnabled(true);
        popButtonFifteen.setEnabled(true);
        popButtonTwentyTwo.setEnabled(true);
        popButtonTwo.setEnabled(true);
        popButtonNine.setEnabled(true);
        popButtonSixteen.setEnabled(true);
        popButtonTwentyThree.setEnabled(true);
        popButtonThree.setEnabled(true);
        popButtonTen.setEnabled(true);
        popButtonSeventeen.setEnabled(true);
        popButtonTwentyFour.setEnabled(true);
        popButtonFour.setEnabled(true);
        popButtonEleven.setEnabled(true);
        popButtonEighteen.setEnabled(true);
        popButtonTwentyFive.setEnabled(true);
        popButtonFive.setEnabled(true);
        popButtonTwelve.setEnabled(true);
        popButtonNineteen.setEnabled(true);
        popButtonTwentySix.setEnabled(true);
        popButtonSix.setEnabled(true);
        popButtonThirteen.setEnabled(true);
        popButtonTwenty.setEnabled(true);
        popButtonTwentySeven.setEnabled(true);
        popButtonSeven.setEnabled(true);
        popButtonFourteen.setEnabled(true);
        popButtonTwentyOne.setEnabled(true);
        popButtonTwentyEight.setEnabled(true);

        // Restores the unpopped drawable on every button, undoing the swap made in each pop
        // listener.
        popButtonOne.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwo.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonThree.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonFour.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonFive.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonSix.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonSeven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonEight.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonNine.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonEleven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwelve.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonThirteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonFourteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonFifteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonSixteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonSeventeen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonEighteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonNineteen.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwenty.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyOne.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyTwo.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyThree.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyFour.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyFive.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentySix.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentySeven.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        popButtonTwentyEight.setBackground(ContextCompat.getDrawable(One.this, R.drawable.popo_one_before));
        // Resets only the displayed count; the caller resets tapCount, and both must be zero, or
        // the first tap of the next round would show the old total plus one.
        countText.setText("0");
    }

    // Method to show the win result
    public void showWinResult() {

        // Show an interstitial ad if one is ready
        if (UnityAds.isReady(unityPlacementId)) {
            // The interstitial is shown only when the placement reports ready; otherwise the win
            // screen appears without an ad.
            UnityAds.show(this, unityPlacementId);
        }

        // Cancelling stops further ticks and the timer's own onFinish, so the timeout screen
        // cannot appear later on top of the win.
        countDownTimer.cancel();
        // Explicitly trigger onFinish() when stopping the game
        countDownTimer.onFinish();

        // Show the result screen
        timerText.setText("00:00");
        // These lines must stay after the direct onFinish call, which sets the timeout background,
        // image, hidden Next button and "Oops!" text; the lines below replace those with the win
        // versions.
        timerText.setVisibility(View.VISIBLE);
        countdownProgressBar.setVisibility(View.GONE);
        // Same bar swap as at timeout: the draining bar is hidden and timerProgressBar is shown
        // while the result panel is up.
        timerProgressBar.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(One.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(One.this, R.drawable.win));
        messageText.setText("Congratulations!");
    }

    // Method to play a sound; a sound still playing is stopped first
    public void playSound(int soundResourceId) {
        // A player that is still playing is stopped and released before a new one is made, so
        // rapid taps cut the previous sound short instead of stacking players; one that already
        // finished was released by its completion listener and set to null.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A new player is created on every call from the given resource id, e.g. R.raw.pop for
        // each tap.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResourceId);
        mediaPlayer.start();
        // Releasing in onCompletion and clearing the field frees the player once it has played
        // through, so the check above finds null next time.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Builds and starts a CountDownTimer for timeLimitMillis with a 1 ms tick interval and keeps
     * it in countDownTimer so it can be cancelled; callers set timeLimitMillis and the bar's max
     * first. Each tick sets the bar to the milliseconds left and the text to minutes:seconds, and
     * reaching zero shows the timeout screen.
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(timeLimitMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated, e.g. 18750 ms gives 18 and shows "00:18"; 83500
                // ms would give 83 and show "01:23".
                long seconds = millisUntilFinished / 1000;
                // The int cast keeps the value exact here, as at most 25000 ms remain in any
                // round.
                countdownProgressBar.setProgress((int) millisUntilFinished);
                timerText.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            // Also called directly by showWinResult, where the win lines that follow overwrite
            // part of what this sets.
            @Override
            public void onFinish() {
                // Show the result screen
                timerText.setText("00:00");
                // The failure screen shows 00:00, swaps the draining bar for timerProgressBar and
                // replaces the board with the result panel.
                timerText.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.VISIBLE);
                countdownProgressBar.setVisibility(View.GONE);
                // Hiding the board ends play, so no further pops can raise tapCount after time
                // runs out.
                gameLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(One.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(One.this, R.drawable.img_wrong));
                // Next is hidden, so after a timeout only Try Again starts a new round;
                // showWinResult shows Next again on a later win.
                nextButton.setVisibility(View.GONE);
                messageText.setText("Oops!");
            }
        }.start();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Starts a 25-second round: 25 * 1000L = 25000 ms becomes both the timer length and the bar
     * max, set before startCountdown so that the first tick is measured against the new length;
     * the ended-round bar is hidden and the countdown bar shown. onCreate and Try Again on "1/5"
     * use it.
     */
    public void startTwentyFiveSecondRound() {
        levelSeconds = 25;
        timeLimitMillis = levelSeconds * 1000L;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 13-second round of 13000 ms for level 5, started by Next on "4/5" and by Try Again on "5/5";
     * apart from the length it matches the other starters.
     */
    public void startThirteenSecondRound() {
        levelSeconds = 13;
        timeLimitMillis = levelSeconds * 1000L;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 16-second round of 16000 ms for level 4, started by Next on "3/5" and by Try Again on "4/5".
     */
    public void startSixteenSecondRound() {
        levelSeconds = 16;
        timeLimitMillis = levelSeconds * 1000L;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 19-second round of 19000 ms for level 3, started by Next on "2/5" and by Try Again on "3/5".
     */
    public void startNineteenSecondRound() {
        levelSeconds = 19;
        timeLimitMillis = levelSeconds * 1000L;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 22-second round of 22000 ms for level 2, started by Next on "1/5" and by Try Again on "2/5".
     */
    public void startTwentyTwoSecondRound() {
        levelSeconds = 22;
        timeLimitMillis = levelSeconds * 1000L;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }
}
