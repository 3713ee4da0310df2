/*
 * Runs a timed tapping game over five rounds in which the player taps 27 image buttons before a
 * countdown ends. Each round is shorter than the last: 20, 17, 14, 11 and 9 seconds. onCreate
 * binds the views, registers ad listeners, starts round one and wires every button; each tap
 * disables its button and updates the shown count, and a count text of "27" calls showWin. One
 * CountDownTimer field is shared by startCountdown, showWin and onDestroy, and its onFinish draws
 * the loss screen. The current round is kept only as the text of levelText, which the Try Again
 * and Next handlers read to choose a startLevel method after zeroing tapCount and calling
 * resetButtons.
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

import app.util.GameUtils;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements IUnityAdsListener so it can register itself for ad events; of those callbacks only
 * onUnityAdsFinish has a body.
 */
public class Five extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {
    /**
     * Taps counted in the current round; the Try Again and Next handlers set it back to 0
     * themselves, because resetButtons resets only the displayed count.
     */
    public Integer tapCount = 0;
    public ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight,buttonNine,buttonTen,buttonEleven, buttonTwelve, buttonThirteen, buttonFourteen,buttonFifteen,buttonSixteen,buttonSeventeen, buttonEighteen, buttonNineteen, buttonTwenty,buttonTwentyOne,buttonTwentyTwo,buttonTwentyThree,buttonTwentyFour,buttonTwentyFive,buttonTwentySix,buttonTwentySeven;
    public ProgressBar timerProgressBar;
    /**
     * Length of the running round in milliseconds, written by each startLevel method before
     * startCountdown reads it; for round two it is 17 * 1000 = 17000.
     */
    public long timeLimitMillis;
    public TextView timerText,levelText,backText,titleText,messageText,countText,tryAgainText,nextText;
    /**
     * Round length in seconds, used only to compute timeLimitMillis.
     */
    public int levelSeconds;
    public ImageView resultImage;
    /**
     * The current round's countdown: startCountdown replaces it, while showWin and onDestroy
     * cancel it, so a round must have been started before either of those runs.
     */
    public CountDownTimer countDownTimer;
    public LinearLayout gameLayout,resultLayout;
    public ProgressBar countdownProgressBar;
    /**
     * Player for the latest pop sound, or null once that sound has finished and released itself.
     */
    public MediaPlayer mediaPlayer;

    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed unchanged to both initialize calls, in onCreate and in onUnityAdsFinish.
     */
    public Boolean testMode = false;
    /**
     * The placement that showWin checks for readiness and then shows.
     */
    public String placementId = "Interstitial";
    /**
     * Holds the anonymous ad listener so that onDestroy can remove the same object onCreate added.
     */
    public IUnityAdsListener unityAdsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five);
        LinearLayout bannerLayout = findViewById(R.id.banner_container);

        TextView testAds = findViewById(R.id.test_ads);

        // Two listeners are registered: this anonymous one, whose callbacks are all empty and
        // which is kept in unityAdsListener, and then the activity itself; onDestroy removes both.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {

            @Override
            public void onUnityAdsReady(String placementId) {
                // You can now safely call the show() method for your ad unit.
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                // Ad is playing.
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Ad is finished and the parameter states how much of the ad the user watched.
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // Ad failed to show.
            }
        });
        // The activity is registered before initialize, so its onUnityAdsFinish is already in
        // place for any ad that showWin shows later.
        UnityAds.addListener(this);

        // Initialize Unity Ads SDK
        UnityAds.initialize(Five.this, gameId, testMode);

        levelText = findViewById(R.id.text_level);
        messageText = findViewById(R.id.txt_congrat_wrong);
        tryAgainText = findViewById(R.id.tryagain);
        nextText = findViewById(R.id.next);
        backText = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleText = findViewById(R.id.title_sec);
        // gameLayout holds the buttons during play and resultLayout holds the win or loss screen;
        // resetButtons, showWin and the timer's onFinish switch which of the two is visible.
        gameLayout = findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);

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
        buttonFourteen = findViewById(R.id.fourteen);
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

        timerText = findViewById(R.id.textView_timerview_time);
        // The two bars share a slot: countdownProgressBar is shown while a round runs, and
        // timerProgressBar replaces it whenever a round ends.
        timerProgressBar = findViewById(R.id.progressbar_timerview);
        countdownProgressBar = findViewById(R.id.progressbar1_timerview);

        // Start the first level timer
        startLevel1();

        // countText is looked up after round one has started; the timer callbacks never read it,
        // and taps are only delivered after onCreate returns, so it is set before any button
        // handler uses it.
        countText = findViewById(R.id.count);

        backText = findViewById(R.id.back);
        // Returns to MainActivity and finishes this activity, which leads to onDestroy cancelling
        // the timer and removing the ad listeners.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Five.this, MainActivity.class);
                startActivity(intent);
                Five.this.finish();
            }
        });

        // Every button below repeats this handler with only its own button changed: it shows the
        // popped image, plays the pop, disables the button so further taps on it are not
        // delivered, then updates and shows the count.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonOne.setEnabled(false);
                // The result is stored back into the boxed tapCount and then rendered; the win
                // test below reads the rendered text, not tapCount.
                tapCount = GameUtils.add(tapCount, 1);
               countText.setText(tapCount.toString());
               // The win is decided by the text "27", which equals the number of buttons: a count
               // shown as "26" does nothing, and "27" calls showWin to end the round.
               if(GameUtils.textEquals(countText,"27")){

                   showWin();

               }
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwo.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwo.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThree.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonThree.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFour.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonFour.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFive.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonFive.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSix.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonSix.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeven.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonSeven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEight.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonEight.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNine.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonNine.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEleven.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonEleven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwelve.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwelve.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThirteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonThirteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFourteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonFourteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFifteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonFifteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSixteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonSixteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeventeen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonSeventeen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEighteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonEighteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNineteen.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonNineteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwenty.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwenty.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyOne.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentyOne.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyTwo.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentyTwo.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyThree.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentyThree.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyFour.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentyFour.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyFive.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentyFive.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        buttonTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentySix.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentySix.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });
        // The last button's handler; as with every other button, whichever button brings the shown
        // count to "27" is the one that triggers showWin.
        buttonTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentySeven.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.popo_five_after));
                playSound(R.raw.pop);
                buttonTwentySeven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if(GameUtils.textEquals(countText,"27")){

                    showWin();

                }
            }
        });

        // Try Again button click listener
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            // Replays the round named by levelText without changing that label; if levelText holds
            // none of the five values, the tap does nothing.
            @Override
            public void onClick(View v) {
                // Check the current level and start the corresponding level timer
                if (GameUtils.textEquals(levelText, "1/5")) {
                    // The count is zeroed and the board reset before the timer starts, so the
                    // replayed round opens with every button enabled and the count at 0.
                    tapCount = 0;
                    resetButtons();
                    startLevel1();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel2();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel3();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel4();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel5();
                }
            }
        });

        // Next button click listener
        nextText.setOnClickListener(new View.OnClickListener() {
            // Advances from the round named in levelText to the next one and updates the labels;
            // in round five it leaves for MainActivity instead.
            @Override
            public void onClick(View v) {
                nextText.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);

                // Check the current level and perform the necessary actions
                if (GameUtils.textEquals(levelText, "1/5")) {
                    // The round starts before levelText changes; startLevel2 never reads
                    // levelText, so this order has no effect on which timer runs.
                    tapCount = 0;
                    resetButtons();
                    startLevel2();
                    levelText.setText("2/5");
                    // titleText repeats the started round's seconds as fixed text, so a changed
                    // time in a startLevel method also needs the matching string in this handler.
                    titleText.setText("17 seconds");
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel3();
                    levelText.setText("3/5");
                    titleText.setText("14 seconds");
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel4();
                    levelText.setText("4/5");
                    titleText.setText("11 seconds");
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    tapCount = 0;
                    resetButtons();
                    startLevel5();
                    levelText.setText("5/5");
                    titleText.setText("9 seconds");
                    // From round five onward, Next is labeled as the way home, and the 5/5 branch
                    // below acts on that label.
                    nextText.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    // Handle the end of the game
                    // Go to back home
                    Intent intent = new Intent(Five.this, MainActivity.class);
                    // Finishing here, as with the back control, lets onDestroy cancel the timer
                    // and drop the ad listeners.
                    startActivity(intent);
                    Five.this.finish();
                }
            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that onTick and onFinish stop writing to the views of a
        // destroyed activity; onCreate starts round one, so the field is set by this point.
        countDownTimer.cancel();
        // Both listeners added in onCreate are removed, the anonymous one through the reference
        // kept in unityAdsListener.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Puts the board back in its start state for a new round: the grid is shown, the result screen
     * hidden, all 27 buttons enabled with the unpopped image, and the count text set to "0". It
     * leaves tapCount and the timer alone, so callers zero tapCount and start a round themselves.
     */
    public void resetButtons() {
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        // The enable calls run in a different order from the image calls, but each block covers
        // all 27 buttons; a button added to the layout needs a line in both blocks.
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

        buttonOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonSix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonSeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonEight.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonNine.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonEleven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwelve.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonThirteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonFourteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonFifteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonSixteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonSeventeen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonEighteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonNineteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwenty.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentyOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentyTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentyThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentyFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentyFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentySix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        buttonTwentySeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_five_before));
        // Resetting the text matters because the win test reads countText rather than tapCount.
        countText.setText("0");

    }

    /**
     * Ends a round as a win: it shows an interstitial if one is ready, stops the timer and turns
     * the result screen into the win screen.
     */
    public void showWin() {

        // If no ad is ready, the win screen still appears; nothing here waits for an ad to finish.
        if (UnityAds.isReady(placementId)) {

            // Show the ad.
            UnityAds.show(Five.this, placementId);
        }

        // Stop the level timer
        countDownTimer.cancel();
        // Calling onFinish directly after cancel reuses the loss screen's common steps (timer
        // text, bar swap, layouts), and the lines below then overwrite its loss-only parts:
        // background, image, message and the visibility of nextText. If those lines moved above
        // this call, the player would see the loss screen after winning.
        countDownTimer.onFinish();
        timerText.setText("00:00");

        timerText.setVisibility(View.VISIBLE);
        countdownProgressBar.setVisibility(View.GONE);
        timerProgressBar.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // Needed because the onFinish call above has just hidden nextText; without this line a won
        // round would offer no Next step.
        nextText.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(this, R.drawable.win));
        messageText.setText("Congratulations!");
    }


    /**
     * Each button uses its own anonymous listener, and onCreate sets this activity as a listener
     * on no view, so this method receives none of their taps.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * The only ad callback here with a body: after each ad ends, the SDK is initialized again with
     * the same game id and test flag.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        UnityAds.initialize(this, gameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }

    /**
     * Each call builds a new player from the raw resource, so quick taps each get a sound, and the
     * field always refers to the newest player.
     */
    public void playSound(int soundResourceId) {
        // If an earlier pop is still playing, this tap stops and releases it first. Every tap
        // then creates a new player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Create a new MediaPlayer instance
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResourceId);
        // Start playback
        mediaPlayer.start();
        // Set a listener to release resources when playback is complete
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // The parameter shadows the field, so release acts on the player whose sound finished,
            // and clearing the field requires the Five.this qualifier.
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release resources
                mediaPlayer.release();
                // Clearing the field keeps the next call from stopping or releasing a
                // released player.
                Five.this.mediaPlayer = null;
            }
        });
    }
    /**
     * Starts a fresh countdown of timeLimitMillis and stores it in countDownTimer in place of the
     * previous reference. Callers set timeLimitMillis and the bar's max first, as every startLevel
     * method does.
     */
    public final void startCountdown() {
        // Create a CountDownTimer object with the time limit
        countDownTimer = new CountDownTimer(timeLimitMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the progress bar and timer text
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                // The bar's max is the whole limit in milliseconds, so the bar drains from full to
                // empty; in round one, 10000 ms left of a 20000 max shows the bar at half.
                countdownProgressBar.setProgress((int) millisUntilFinished);
                timerText.setText(String.format("%02d", secondsRemaining / 60) + ":" + String.format("%02d", secondsRemaining % 60));
            }


            @Override
            public void onFinish() {
                // Time's up: show 00:00 and the loss screen
                timerText.setText("00:00");

                timerText.setVisibility(View.VISIBLE);
                countdownProgressBar.setVisibility(View.GONE);
                timerProgressBar.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Five.this, R.drawable.img_wrong));
                // Hiding nextText means a lost round offers no Next step; showWin turns it back on
                // after a win.
                nextText.setVisibility(View.GONE);
                messageText.setText("Oops!");
            }
        }.start();
    }
    /**
     * The five startLevel methods differ only in their seconds. The bar's max is set before
     * startCountdown so that the first tick's progress falls within it.
     */
    public void startLevel1() {
        // Set the time limit for the first level in milliseconds (20 seconds)
        levelSeconds = 20;
        // The product is computed as an int and then widened to long: 20 * 1000 = 20000 ms, far
        // inside int range, so the later (int) casts lose nothing.
        timeLimitMillis = levelSeconds * 1000;
        // Start the countdown timer with the limit in milliseconds
        countdownProgressBar.setMax((int) timeLimitMillis);
        // The spare bar stays hidden while the round runs; showWin and the timer's onFinish swap
        // it back in.
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 17 seconds gives 17000 ms; the Next handler pairs this round with the title "17 seconds".
     */
    public void startLevel2() {
        // Set the time limit for the second level in milliseconds (17 seconds)
        levelSeconds = 17;
        timeLimitMillis = levelSeconds * 1000;
        // Start the countdown timer with the limit in milliseconds
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 14 seconds gives 14000 ms; the Next handler pairs this round with the title "14 seconds".
     */
    public void startLevel3() {
        // Set the time limit for the third level in milliseconds (14 seconds)
        levelSeconds = 14;
        timeLimitMillis = levelSeconds * 1000;
        // Start the countdown timer with the limit in milliseconds
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 11 seconds gives 11000 ms; the Next handler pairs this round with the title "11 seconds".
     */
    public void startLevel4() {
        // Set the time limit for the fourth level in milliseconds (11 seconds)
        levelSeconds = 11;
        timeLimitMillis = levelSeconds * 1000;
        // Start the countdown timer with the limit in milliseconds
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The last and shortest round at 9000 ms; after a win here, Next, by then labeled "BACK HOME",
     * returns to MainActivity.
     */
    public void startLevel5() {
        // Set the time limit for the fifth level in milliseconds (9 seconds)
        levelSeconds = 9;
        timeLimitMillis = levelSeconds * 1000;
        // Start the countdown timer with the limit in milliseconds
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }
}
