/*
 * Runs a five-round tapping game in which all fifteen image buttons must be popped before a
 * countdown runs out, with limits of 9, 7, 6, 5 and 4 seconds. Each tap swaps the button's art,
 * plays a pop sound, disables the button and raises clickCount. When countText reads "15",
 * showWinState cancels the timer and shows the win panel; if the timer expires first, its onFinish
 * shows the lose panel. The current round is kept only as the text of levelText ("1/5" to "5/5"),
 * which the try-again and next handlers read to choose a start*Timer method. Ads are set up in
 * onCreate, shown on a win if ready, and their listeners are removed in onDestroy.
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
 * The activity is registered as a Unity Ads listener in onCreate. Its own onClick is empty,
 * because every button gets its own anonymous listener there instead.
 */
public class Seven extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener{

    /**
     * Pops in the current round. It is reset to 0 on retry and on advancing, and resetButtons
     * shows 0 in countText to match.
     */
    public Integer clickCount = 0;
    /**
     * Seconds allowed in the current round, set by each start*Timer method just before it derives
     * timerDuration from it.
     */
    public int levelSeconds;
    /**
     * Replaced by each startCountdown call. showWinState and onDestroy cancel whichever timer this
     * holds at the time, and onCreate starts one before either can run.
     */
    public CountDownTimer countDownTimer;
    /**
     * Length of the current round in milliseconds. It is also used as countdownBar's maximum, so
     * the bar's progress runs from timerDuration down toward 0.
     */
    public long timerDuration;

    public TextView timerText;
    /**
     * Only one bar is shown at a time: countdownBar while a round is running, timerBar once the
     * round has ended.
     */
    public ProgressBar timerBar, countdownBar;
    /**
     * These two swap visibility: gameLayout holds the buttons during play, and winLoseLayout holds
     * the result panel after a win or a loss.
     */
    public LinearLayout gameLayout, winLoseLayout;
    public ImageView resultImage;
    /**
     * The text of levelText also serves as the round counter; the try-again and next handlers
     * compare it with "1/5" to "5/5".
     */
    public TextView messageText, tryAgainText, nextText, backText, levelText, countText, titleText;

    public ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven,
            buttonEight, buttonNine, buttonTen, buttonEleven, buttonTwelve,
            buttonThirteen, buttonFourteen, buttonFifteen;
    public MediaPlayer mediaPlayer;

    //AD LIBRARY
    public String adGameId="YOUR_UNITY_GAME_ID";
    /**
     * Passed to every UnityAds.initialize call in this class.
     */
    public Boolean adTestMode = false;
    /**
     * The placement that showWinState checks for readiness and then shows.
     */
    public String adPlacement= "Interstitial";
    /**
     * The anonymous listener is kept in this field so that onDestroy can remove the same instance
     * it added.
     */
    public IUnityAdsListener unityAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven);

        final LinearLayout adLayout = findViewById(R.id.banner_container);
        final TextView adMode = findViewById(R.id.test_ads);

        // The listener passed here has empty callbacks; the activity itself is registered right
        // after it, so the onUnityAdsFinish override in this class runs too.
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
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        UnityAds.addListener(this);
        // Both listeners are added before initialization is started.
        UnityAds.initialize(this,adGameId,adTestMode);

        levelText = findViewById(R.id.text_level);
        messageText = findViewById(R.id.txt_congrat_wrong);
        tryAgainText = findViewById(R.id.tryagain);
        nextText = findViewById(R.id.next);
        backText = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleText = findViewById(R.id.title_sec);
        gameLayout = findViewById(R.id.lnrmn);
        winLoseLayout = findViewById(R.id.win_los);
        timerText = findViewById(R.id.textView_timerview_time);
        timerBar = findViewById(R.id.progressbar_timerview);
        countdownBar = findViewById(R.id.progressbar1_timerview);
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

        // Round one starts at once with the 9-second limit. The timer callbacks use timerText and
        // both bars, which are already looked up above.
        startNineSecondTimer();

        countText = findViewById(R.id.count);

        backText = findViewById(R.id.back);
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished after MainActivity starts, so onDestroy runs and
                // cancels the running timer and removes the ad listeners.
                Intent intent = new Intent(Seven.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The fifteen listeners below all follow the same steps. Because each button is disabled
        // after its tap, it can add to clickCount at most once per round, so the count reaches 15
        // only after every button has been popped.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonOne.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                // The win test reads countText, which the line above has just updated, so setText
                // must stay before it. For example, a count of 14 becomes 15, countText shows
                // "15", and showWinState runs.
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwo.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThree.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFour.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFive.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonFive.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSix.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonSix.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeven.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonSeven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEight.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonEight.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNine.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonNine.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTen.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonTen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEleven.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonEleven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwelve.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonTwelve.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThirteen.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonThirteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFourteen.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonFourteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        // This listener matches the other fourteen; whichever button is popped last triggers the
        // win, not this one in particular.
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFifteen.setBackground(ContextCompat.getDrawable(Seven.this,
                        R.drawable.popo_seven_after));
                playSound(R.raw.pop);
                buttonFifteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "15")) {
                    showWinState();
                }
            }
        });

        // Replays the current round with the same time limit, leaving levelText and titleText
        // unchanged. For example, at "3/5" the count is zeroed, the board is reset and the
        // 6-second timer starts. If levelText matches none of the five values, nothing happens.
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickCount must be zeroed together with resetButtons, because resetButtons only
                // changes the displayed count to 0 and not the field itself.
                if (GameUtils.textEquals(levelText, "1/5")) {
                    clickCount = 0;
                    resetButtons();
                    startNineSecondTimer();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    clickCount = 0;
                    resetButtons();
                    startSevenSecondTimer();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    clickCount = 0;
                    resetButtons();
                    startSixSecondTimer();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    clickCount = 0;
                    resetButtons();
                    startFiveSecondTimer();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    clickCount = 0;
                    resetButtons();
                    startFourSecondTimer();
                }
            }
        });

        // Moves to the next round: it zeroes the count, resets the board, starts the next shorter
        // timer, and then updates levelText and titleText. For example, at "1/5" it starts 7
        // seconds and sets "2/5" and "7 seconds". At "5/5" it returns to MainActivity instead.
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both labels are made visible for the coming result panel. A later loss hides
                // nextText again in onFinish, so it stays visible only after a win.
                nextText.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                if (GameUtils.textEquals(levelText, "1/5")) {
                    clickCount = 0;
                    resetButtons();
                    startSevenSecondTimer();
                    levelText.setText("2/5");
                    titleText.setText("7 seconds");
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    clickCount = 0;
                    resetButtons();
                    startSixSecondTimer();
                    levelText.setText("3/5");
                    titleText.setText("6 seconds");
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    clickCount = 0;
                    resetButtons();
                    startFiveSecondTimer();
                    levelText.setText("4/5");
                    titleText.setText("5 seconds");
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    clickCount = 0;
                    resetButtons();
                    startFourSecondTimer();
                    levelText.setText("5/5");
                    titleText.setText("4 seconds");
                    // The next label is renamed when round five starts. After a win in that round,
                    // the panel offers "BACK HOME", and tapping it reaches the "5/5" branch, which
                    // leaves the activity.
                    nextText.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    Intent intent = new Intent(Seven.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks and onFinish calls, which would otherwise keep changing views after
        // the activity is gone.
        countDownTimer.cancel();
        // Removes both listeners added in onCreate: first the anonymous one held in the field,
        // then the activity itself.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Each finished ad, on any placement, calls initialize again with the same game id and
        // test mode.
        UnityAds.initialize(this,adGameId,adTestMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    /**
     * Makes the board playable again: it shows the game, hides the result panel, re-enables all
     * fifteen buttons and restores the unpopped art, and shows 0 in countText. It does not touch
     * clickCount or the timer; callers reset clickCount and start a timer themselves.
     */
    public void resetButtons(){
        gameLayout.setVisibility(View.VISIBLE);
        winLoseLayout.setVisibility(View.GONE);
        countText.setText("0");

        // All fifteen buttons are enabled here, in interleaved order. Since each call affects only
        // its own button, the order has no effect.
        buttonOne.setEnabled(true);
        buttonEight.setEnabled(true);
        buttonFifteen.setEnabled(true);
        buttonTwo.setEnabled(true);
        buttonNine.setEnabled(true);
        buttonThree.setEnabled(true);
        buttonTen.setEnabled(true);
        buttonFour.setEnabled(true);
        buttonEleven.setEnabled(true);
        buttonFive.setEnabled(true);
        buttonTwelve.setEnabled(true);
        buttonSix.setEnabled(true);
        buttonThirteen.setEnabled(true);
        buttonSeven.setEnabled(true);
        buttonFourteen.setEnabled(true);

        // Puts back the unpopped art, reversing the popo_seven_after background that each tap
        // sets.
        buttonOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonSix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonSeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonEight.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonNine.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonTen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonEleven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonTwelve.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonThirteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonFourteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
        buttonFifteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_seven_before));
    }

    /**
     * Ends a round as a win. An ad is shown only if the placement is ready; otherwise the win
     * panel appears with no ad.
     */
    public void showWinState() {
        //UNITY ADS
        if (UnityAds.isReady(adPlacement)){
            UnityAds.show(this,adPlacement);
        }
        // The timer is cancelled so that no later tick or natural finish can overwrite the win
        // panel.
        countDownTimer.cancel(); // Cancel the timer
        // onFinish is called directly to reuse its layout changes: it sets the timer text, swaps
        // the bars, hides the game and shows the panel. It also applies the lose background,
        // image, message and hidden next label, which the lines below then overwrite with win
        // values. So this call must stay before those lines, or the panel would show a loss.
        countDownTimer.onFinish(); // Trigger the countdown finish behavior

        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        countdownBar.setVisibility(View.GONE);
        timerBar.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        // onFinish has just hidden nextText, so it is shown again here; only a won round can
        // advance.
        nextText.setVisibility(View.VISIBLE);
        winLoseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(this, R.drawable.win));
        messageText.setText("Congratulations!");
    }

    /**
     * A tap while a sound is still playing first stops and frees the current player. Then a new
     * player is created for the resource, started and released on completion. At most one player
     * is held at a time.
     */
    public void playSound(int soundResourceId) {
        // A player that is not null but has stopped playing is not released here; it is simply
        // replaced on the next line.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The application context is used, so the player is not tied to this activity's context.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResourceId);
        mediaPlayer.start();

        // Release the MediaPlayer instance when playback is complete
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The field is cleared too, so the next call sees null and does not query or
                // stop a released player.
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Starts a countdown of timerDuration milliseconds and stores it in countDownTimer, so
     * timerDuration must be set first, as every start*Timer method does. The 1 ms interval asks
     * for ticks as often as the main thread can deliver them, which keeps the bar moving smoothly.
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(timerDuration, 1) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds are found by dividing with truncation. For example, in a 7-second
                // round with 6543 ms left, seconds is 6, the bar sits at 6543 of 7000, and the
                // text reads "00:06". The minutes part is always 00, since no round reaches 60
                // seconds.
                long seconds = millisUntilFinished / 1000;
                countdownBar.setProgress((int) millisUntilFinished);
                timerText.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
            }

            // Builds the lose panel when time runs out. showWinState also calls this directly and
            // then replaces its lose-specific parts.
            public void onFinish() {
                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                timerBar.setVisibility(View.VISIBLE);
                countdownBar.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                winLoseLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setBackground(ContextCompat.getDrawable(Seven.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Seven.this, R.drawable.img_wrong));
                nextText.setVisibility(View.GONE);
                messageText.setText("Oops!");
            }
        }.start();
    }

    /**
     * Round five's limit: 4 × 1000 = 4000 ms. The bar's maximum is set before the countdown
     * starts, so the first tick's progress falls within range, and the bars are swapped so that
     * only countdownBar is shown while the round runs.
     */
    public void startFourSecondTimer(){
        levelSeconds = 4;
        timerDuration = levelSeconds * 1000;
        countdownBar.setMax((int) timerDuration);
        timerBar.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round four's limit: 5000 ms, set up in the same way as the other timer methods.
     */
    public void startFiveSecondTimer(){
        levelSeconds = 5;
        timerDuration = levelSeconds * 1000;
        countdownBar.setMax((int) timerDuration);
        timerBar.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round three's limit: 6000 ms, used by both the try-again and next handlers at the matching
     * level.
     */
    public void startSixSecondTimer(){
        levelSeconds = 6;
        timerDuration = levelSeconds * 1000;
        countdownBar.setMax((int) timerDuration);
        timerBar.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round two's limit: 7000 ms, the first timer the next handler starts after round one.
     */
    public void startSevenSecondTimer(){
        levelSeconds = 7;
        timerDuration = levelSeconds * 1000;
        countdownBar.setMax((int) timerDuration);
        timerBar.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round one's limit: 9000 ms. It is used by onCreate and by try-again at "1/5"; no round uses
     * 8 seconds.
     */
    public void startNineSecondTimer(){
        levelSeconds = 9;
        timerDuration = levelSeconds * 1000;
        countdownBar.setMax((int) timerDuration);
        timerBar.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

}
