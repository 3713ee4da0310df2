/*
 * Runs a timed tapping game: sixteen circle buttons must each be tapped once before a countdown
 * runs out, over five levels of 9, 7, 6, 5 and 4 seconds. Each tap handler disables its button,
 * raises the shared tapCount and writes it to countText, and calls showWin once that text reads
 * "16". startCountdown drives a CountDownTimer whose onFinish shows the failure screen. The level
 * label in levelText is the only record of progress, and the try-again and next handlers read it
 * to pick which round to restart or start. Unity Ads is initialised in onCreate, and showWin plays
 * an interstitial when one is ready.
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
 * The activity is its own Unity Ads listener so that onUnityAdsFinish can re-initialise the SDK
 * after every ad.
 */
public class Eight extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {

    /**
     * The sixteen circles of the board. Each has its own click listener, which disables it after
     * one tap so that it counts once per round.
     */
    public ImageButton oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton,
            tenButton, elevenButton, twelveButton, thirteenButton, fourteenButton, fifteenButton, sixteenButton;

    /**
     * levelText holds the level label such as "2/5", which the try-again and next handlers compare
     * against. countText shows the number of circles tapped so far.
     */
    public TextView  tryAgainText, nextText, backText, titleText, resultText, countText, levelText;

    public ImageView  resultImage;

    public LinearLayout gameLayout, resultLayout;

    /**
     * countdownBar shrinks while a round runs and is hidden when the round ends. timerProgressBar
     * does the opposite: it is hidden during play and shown on the result screen.
     */
    public ProgressBar countdownBar, timerProgressBar;
    public TextView timeText;
    public CountDownTimer countDownTimer;

    public long timeLimitMs; // <- total time allowed for this level (ms)
    public MediaPlayer soundPlayer;

    /**
     * Number of circles tapped in the current round, 0 to 16. resetBoard does not clear it, so
     * every caller sets it to 0 before resetting the board.
     */
    public Integer tapCount = 0;

    /**
     * Length of the current round in seconds; the start methods set it before deriving timeLimitMs
     * from it.
     */
    public int roundSeconds;

    // UNITY ADS
    public String unityGameId ="YOUR_UNITY_GAME_ID";
    /**
     * Placement checked and shown by showWin.
     */
    public String placementId ="Interstitial";
    /**
     * Passed to both initialize calls.
     */
    public Boolean testMode = false;
    /**
     * Holds the anonymous listener so that onDestroy can remove the same object it added.
     */
    public IUnityAdsListener unityAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_eight);

        levelText = findViewById(R.id.text_level);
        resultText = findViewById(R.id.txt_congrat_wrong);

        tryAgainText = findViewById(R.id.tryagain);
        nextText = findViewById(R.id.next);
        backText = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleText = findViewById(R.id.title_sec);



        gameLayout =  findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);

        timeText = this.findViewById(R.id.textView_timerview_time);
        timerProgressBar =  this.findViewById(R.id.progressbar_timerview);
        countdownBar = findViewById(R.id.progressbar1_timerview);


        oneButton = findViewById(R.id.one);
        twoButton = findViewById(R.id.two);
        threeButton = findViewById(R.id.three);
        fourButton = findViewById(R.id.four);
        fiveButton = findViewById(R.id.five);
        sixButton = findViewById(R.id.six);
        sevenButton = findViewById(R.id.seven);
        eightButton = findViewById(R.id.eight);
        nineButton = findViewById(R.id.nine);
        tenButton = findViewById(R.id.ten);
        elevenButton = findViewById(R.id.eleven);
        twelveButton = findViewById(R.id.twelve);
        thirteenButton = findViewById(R.id.thirteen);
        fourteenButton = findViewById(R.id.fourteen);
        fifteenButton = findViewById(R.id.fifteen);
        sixteenButton = findViewById(R.id.sixteen);
        // The first round starts at once with 9 seconds, before any click listener is attached.
        // This also assigns countDownTimer, which onDestroy and showWin later cancel.
        startNineSecondRound();


        // Banner container and test label (not used further)
        LinearLayout adContainer = findViewById(R.id.banner_container);
        TextView testAds = findViewById(R.id.test_ads);


        // INITIALIZE THE UNITY ADS
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener(){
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
        // This activity, whose finish callback re-runs initialize, is registered above alongside
        // the empty anonymous listener.
        UnityAds.initialize(this, unityGameId, testMode);

        // countText is looked up after the round has started, but the round never touches it, and
        // it is set before any tap can reach a handler.
        countText = findViewById(R.id.count);

        backText = findViewById(R.id.back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the main screen and finishing this one drops the running round. The
                // timer is cancelled in onDestroy.
                Intent intent = new Intent(Eight.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every circle handler takes the same steps: swap to the popped drawable, play the
                // pop sound, disable the button, count the tap and test for the win. A button that
                // is already disabled no longer receives clicks, so tapping the same circle again
                // cannot raise the count.
                oneButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);
                // Turn off button capabilities.

                oneButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                // The win test compares the displayed text rather than tapCount. For example,
                // after fifteen distinct circles the text reads "15" and nothing happens; the
                // sixteenth tap makes it "16" and showWin runs.
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        // Same sequence as the first circle. Because of the disable step, only taps on distinct
        // circles push tapCount toward 16.
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twoButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);
                // Turn off button capabilities.

                twoButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                threeButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);
                // Turn off button capabilities.

                threeButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();

                }

            }
        });

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);
                // Turn off button capabilities.

                fourButton.setEnabled(false);
                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();

                }
            }
        });

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fiveButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                fiveButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();

                }

            }
        });

        // Same sequence as the other circles; the win can come from whichever circle happens to be
        // tapped last.
        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sixButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                sixButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }

            }
        });

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sevenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                sevenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eightButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                eightButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nineButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                nineButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        tenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                tenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        elevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                elevenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                elevenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        twelveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twelveButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                twelveButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        thirteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thirteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                thirteenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        fourteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fourteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                fourteenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        fifteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fifteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                fifteenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        // Last of the sixteen identical handlers. Any change to the tap behaviour has to be made
        // in every one of them.
        sixteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sixteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_after));
                playSound(R.raw.pop);

                // Turn off button capabilities.
                sixteenButton.setEnabled(false);

                // Increment and display the tap count.
                tapCount = tapCount + 1;
                countText.setText(tapCount.toString());
                if (countText.getText().toString().equals("16")) {
                    showWin();
                }
            }
        });

        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again replays the level currently shown, and the level label is left as it
                // is. For example, at "3/5" it resets the count and board and starts a new
                // 6-second round. A label matching none of the five branches does nothing.
                if (levelText.getText().toString().equals("1/5")) {

                    tapCount = 0;
                    resetBoard();
                    startNineSecondRound();
                }else if (levelText.getText().toString().equals("2/5")){
                    tapCount = 0;
                    resetBoard();
                    startSevenSecondRound();

                }else if (levelText.getText().toString().equals("3/5")){
                    tapCount = 0;
                    resetBoard();
                    startSixSecondRound();

                }else if (levelText.getText().toString().equals("4/5")){
                    tapCount = 0;
                    resetBoard();
                    startFiveSecondRound();

                }else if (levelText.getText().toString().equals("5/5")){
                    tapCount = 0;
                    resetBoard();
                    startFourSecondRound();

                }

            }
        });

        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both actions are made visible again here; the result screens hide or show
                // nextText depending on the outcome.
                nextText.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);


                // Next chooses the round from the level being left and then advances the labels.
                // For example, at "1/5" it starts the 7-second round, sets the label to "2/5" and
                // sets the title to "7 seconds". Starting a round does not read levelText, so the
                // order of these steps does not affect which round runs.
                if (levelText.getText().toString().equals("1/5")) {
                    tapCount = 0;
                    resetBoard();
                    startSevenSecondRound();
                    levelText.setText("2/5");
                    titleText.setText("7 seconds");
                }else if (levelText.getText().toString().equals("2/5")) {
                    tapCount = 0;
                    resetBoard();
                    startSixSecondRound();
                    levelText.setText("3/5");
                    titleText.setText("6 seconds");
                }else if (levelText.getText().toString().equals("3/5")) {
                    tapCount = 0;
                    resetBoard();
                    startFiveSecondRound();
                    levelText.setText("4/5");
                    titleText.setText("5 seconds");

                }else if (levelText.getText().toString().equals("4/5")) {
                    tapCount = 0;
                    resetBoard();
                    startFourSecondRound();
                    levelText.setText("5/5");
                    titleText.setText("4 seconds");
                    // From level 5 the next action is relabelled, and pressing it at "5/5" falls
                    // into the last branch, which returns to the main screen.
                    nextText.setText("BACK HOME");

                }else if (levelText.getText().toString().equals("5/5")) {
                    // After the final level, the next action opens the main screen and closes this
                    // one, as the back action does.
                    Intent intent = new Intent(Eight.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and any pending onFinish, which would otherwise update
        // views of a destroyed activity. The field is always set, because onCreate starts a round.
        countDownTimer.cancel();
        // Both registered listeners are removed, the anonymous one through the reference kept in
        // unityAdsListener.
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
        // After each ad, the SDK is initialised again with the same game id and mode, so that a
        // later win can find the placement ready.
        UnityAds.initialize(this, unityGameId, testMode);

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onClick(View view) {

    }
    //ON LOAD ROUND: 5 SECOND
    public void startFiveSecondRound() {
        // Each start method follows the same pattern with a different length. Here 5 seconds gives
        // timeLimitMs = 5000, which also becomes the bar's maximum.
        roundSeconds = 5;
        timeLimitMs = (long) roundSeconds * 1000;

        // The bar's range matches the timer in milliseconds, so onTick can pass the remaining
        // milliseconds straight to setProgress. The int cast is exact for these lengths.
        countdownBar.setMax((int)timeLimitMs);
        timerProgressBar.setVisibility(View.GONE);

        // The timer starts before the shrinking bar is shown; both happen within the same
        // main-thread call, so no tick lands in between.
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    //ON LOAD ROUND: 6 SECOND
    public void startSixSecondRound() {
        // 6 seconds gives a limit and bar maximum of 6000 ms.
        roundSeconds = 6;
        timeLimitMs = (long) roundSeconds * 1000;

        countdownBar.setMax((int)timeLimitMs);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    //ON LOAD ROUND: 7 SECOND
    public void startSevenSecondRound() {
        // 7 seconds gives a limit and bar maximum of 7000 ms.
        roundSeconds = 7;
        timeLimitMs = (long) roundSeconds * 1000;

        countdownBar.setMax((int)timeLimitMs);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    //ON LOAD ROUND1: 9 SECOND
    public void startNineSecondRound() {
        // Used for the first level, both from onCreate and from try again at "1/5": 9 seconds
        // gives a limit and bar maximum of 9000 ms.
        roundSeconds = 9;
        timeLimitMs = (long) roundSeconds * 1000;

        // show the bar that shrinks
        countdownBar.setMax((int)timeLimitMs);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    //ON LOAD ROUND: 4 SECOND
    public void startFourSecondRound() {
        // The final level: 4 seconds gives a limit and bar maximum of 4000 ms.
        roundSeconds = 4;
        timeLimitMs = (long) roundSeconds * 1000;

        // show the bar that shrinks
        countdownBar.setMax((int)timeLimitMs);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    // ROUND COUNTDOWN
    public final void startCountdown() {
        // A new timer replaces the field each time, lasting timeLimitMs with a 1 ms tick interval.
        // Ticks therefore arrive about as often as the main thread can deliver them, which keeps
        // the bar shrinking smoothly.
        countDownTimer = new CountDownTimer(timeLimitMs, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated. For example, 6543 ms left gives 6, and the text
                // below shows "00:06"; the minutes part stays 00 for rounds of 9 seconds or less.
                long secondsLeft = millisUntilFinished / 1000;
                // smooth bar animation
                countdownBar.setProgress((int) (millisUntilFinished));
                timeText.setText(String.format("%02d", secondsLeft / 60)
                        + ":" + String.format("%02d", secondsLeft % 60));
            }

            @Override
            public void onFinish() {

                // Runs when time runs out, and also when showWin calls it directly. It sets the
                // failure screen: the wrong background and image, the "Oops!" text and a hidden
                // next action, so only try again and back remain.
                Eight.this.timeText.setText("00:00");
                // reset timer UI for next round
                Eight.this.timeText.setVisibility(View.VISIBLE);
                Eight.this.timerProgressBar.setVisibility(View.VISIBLE);
                // The shrinking bar is hidden and the static bar is shown for the result screen;
                // the start methods reverse this.
                Eight.this.countdownBar.setVisibility(View.GONE);

                Eight.this.gameLayout.setVisibility(View.GONE);
                Eight.this.resultLayout.setVisibility(View.VISIBLE);
                Eight.this.resultLayout.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.backwrong));
                Eight.this.resultImage.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.img_wrong));
                Eight.this.nextText.setVisibility(View.GONE);
                Eight.this.resultText.setText("Oops!");

            }
        }.start();
    }


    // We need to put all of the objects back to their defaults
    public void resetBoard() {
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        countText.setText("0");

        // The array order does not matter; the loop only enables each of the sixteen buttons.
        final ImageButton[] buttons = {oneButton, eightButton,fifteenButton,twoButton,nineButton,
                sixteenButton,threeButton, tenButton,fourButton,elevenButton,fiveButton,twelveButton,
                sixButton,thirteenButton,sevenButton,fourteenButton};
        for (ImageButton button : buttons) {
            button.setEnabled(true);
        }

        // The unpopped drawable undoes the popped one that each tap handler set.
        oneButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        twoButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        threeButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        fourButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        fiveButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        sixButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        sevenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        eightButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        nineButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        tenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        elevenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        twelveButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        thirteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        fourteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        fifteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));
        sixteenButton.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.popo_eight_before));

    }

    // Shows an ad if ready, stops the round and shows the win screen.
    public void showWin() {
        // If no ad is ready, the win screen appears without one, and nothing here retries.
        if(UnityAds.isReady(placementId)){
            UnityAds.show(this, placementId);
        }

        // Cancelling first keeps the timer from later firing its own onFinish over the win screen.
        // The direct onFinish call then applies the failure screen, and the lines after it
        // overwrite the background, image and text and show next again. They must therefore stay
        // after this call.
        countDownTimer.cancel();
        countDownTimer.onFinish();

        // Repeats the timer reset already done by onFinish, leaving the bars in the same
        // end-of-round state for either outcome.
        timeText.setText("00:00");
        // reset timer UI for next round
        timeText.setVisibility(View.VISIBLE);
        countdownBar.setVisibility(View.GONE);
        timerProgressBar.setVisibility(View.VISIBLE);

        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // The failure path hid next; a win shows it so the player can advance a level.
        nextText.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(Eight.this, R.drawable.win));
        resultText.setText("Congratulations!");

    }

    //// PLAY SOUND
    public void playSound(int selectedSound) {
        // A tap during a playing sound stops and releases that player first. Every tap then
        // creates and plays a fresh one.
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // Each sound gets a new player created from the application context, with the given raw
        // resource id.
        soundPlayer = MediaPlayer.create(getApplicationContext(), selectedSound);
        soundPlayer.start();
        // Releasing on completion and clearing the field keeps the next tap from touching a
        // released player.
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The player passed in is the one that finished, so it is released even if the
                // field already points at a newer player; the field is then cleared.
                mediaPlayer.release();
                soundPlayer = null;
            }
        });
    }

}
