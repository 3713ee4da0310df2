/*
 * Runs a five-level timed tap game on one screen of 21 image buttons, with interstitial ads from
 * the Unity Ads SDK. onCreate binds the views, registers ad listeners, starts level 1 with a
 * 19-second countdown and wires every button. Each tap adds one toward 21, and reaching 21 calls
 * showWin; a countdown that runs out shows the failure panel through the timer's onFinish instead.
 * The level label text, "1/5" to "5/5", is the only record of the current level, and the try-again
 * and next handlers read it to pick a round setup that is 3 seconds shorter per level, from 19
 * down to 7. The countDownTimer field is shared by the setup methods, showWin and onDestroy.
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
 * Acts as its own Unity Ads listener so that a finished ad re-runs SDK initialization. Every
 * button gets its own anonymous listener in onCreate, and the activity's own onClick below is
 * empty.
 */
public class Six extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {


    /**
     * The 21 pop buttons across these two declarations. Each is bound in onCreate, disabled after
     * its first tap and enabled again only by resetButtons, so the win count of 21 equals their
     * number.
     */
    public ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix, buttonSeven, buttonEight, buttonNine, buttonTen;
    public ImageButton buttonEleven, buttonTwelve, buttonThirteen, buttonFourteen, buttonFifteen,
            buttonSixteen, buttonSeventeen, buttonEighteen, buttonNineteen, buttonTwenty, buttonTwentyOne;
    public TextView backButton;
    /**
     * Shown only once a round has ended by a win or a timeout, and hidden again by every round
     * setup.
     */
    public ProgressBar timerProgress;
    /**
     * Drains during a round. Its max is the round length in milliseconds and each tick sets
     * progress to the milliseconds left, so with 6500 of 13000 ms left it is drawn half full.
     */
    public ProgressBar countdownBar;
    public TextView timerText;
    /**
     * levelText holds "1/5" to "5/5" and is the level state itself, because both result buttons
     * branch on its text.
     */
    public TextView levelText, tryAgainButton, nextButton;
    /**
     * resultImage and resultMessage are filled either by showWin with the win image and
     * "Congratulations!" or by the timer's onFinish with the failure image and "Oops!".
     */
    public ImageView resultImage;
    public TextView resultMessage;
    /**
     * Shows the round length as words. Only the next handler rewrites it, so it keeps its text
     * when the same level is retried.
     */
    public TextView titleSecondsText;

    /**
     * Holds the one player that playSound last created; the completion listener sets it back to
     * null once that sound ends.
     */
    public MediaPlayer soundPlayer;
    public LinearLayout gameLayout;
    public LinearLayout resultLayout;
    /**
     * Round length in milliseconds, written by each setup method before startCountdown reads it;
     * 13 seconds gives 13000.
     */
    public long timerDurationMs;
    public int levelSeconds;
    /**
     * The current round's timer. startCountdown stores a new instance here each round, and showWin
     * and onDestroy cancel whichever instance is stored at that moment.
     */
    public CountDownTimer countDownTimer;
    /**
     * Displays the tap count. The win check reads this text rather than tapCount, and resetButtons
     * writes "0" into it.
     */
    public TextView countText;
    /**
     * Pops counted in the current round. The try-again and next handlers set it to 0, while
     * resetButtons resets only the displayed text.
     */
    public Integer tapCount = 0;

    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed unchanged to both initialize calls, in onCreate and after each finished ad.
     */
    public Boolean testMode = false;
    /**
     * showWin checks this placement with isReady before calling show, so the win screen appears
     * whether or not an ad is loaded.
     */
    public String placementId = "Interstitial";
    /**
     * Keeps the anonymous listener created in onCreate so onDestroy can hand the same instance to
     * removeListener.
     */
    public IUnityAdsListener unityAdsListener;
    /**
     * Ready, start and error events are ignored here; only a finished ad leads to any work.
     */
    @Override
    public void onUnityAdsReady(String s) {
    }

    @Override
    public void onUnityAdsStart(String s) {
    }

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Whatever the FinishState, completed or skipped or errored, the SDK is initialized again
        // with the same game id and test flag.
        UnityAds.initialize(Six.this, unityGameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
    }
    /**
     * The order of setup matters. The layout must be inflated before any findViewById, the ad
     * listeners are added before initialize, and the timer views must be bound before level 1's
     * countdown is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_six);

        LinearLayout bannerLayout = findViewById(R.id.banner_container);
        TextView testingLabel = findViewById(R.id.test_ads);

        // This listener is registered with empty callbacks, so it reacts to no ad event. The
        // activity's own callbacks above are registered right after it.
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
        // Registering the activity itself is what routes finished-ad events to onUnityAdsFinish
        // above.
        UnityAds.addListener(this);

        // showWin can only show an ad once isReady reports the placement loaded, which depends on
        // this initialization having run.
        UnityAds.initialize(this, unityGameId, testMode);

        levelText = findViewById(R.id.text_level);
        resultMessage = findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = findViewById(R.id.tryagain);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleSecondsText = findViewById(R.id.title_sec);
        // gameLayout holds the buttons during play and resultLayout the win or lose panel.
        // showWin, the timer's onFinish and resetButtons each make one of the two visible and the
        // other gone.
        gameLayout = findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);

        // timerText shows the time left as two-digit minutes and seconds, and it is set to "00:00"
        // whenever a round ends.
        timerText = findViewById(R.id.textView_timerview_time);
        timerProgress = findViewById(R.id.progressbar_timerview);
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
        buttonSixteen = findViewById(R.id.sixteen);
        buttonSeventeen = findViewById(R.id.seventeen);
        buttonEighteen = findViewById(R.id.eighteen);
        buttonNineteen = findViewById(R.id.nineteen);
        buttonTwenty = findViewById(R.id.twenty);
        buttonTwentyOne = findViewById(R.id.twentyone);
        // Level 1 starts here at 19 seconds, before any button has a listener. The setup and its
        // timer use countdownBar, timerProgress, timerText and the result views, which are all
        // bound above; countText, bound next, is not touched by it.
        setupNineteenSecondRound();
        countText = findViewById(R.id.count);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going home starts MainActivity and finishes this one, so onDestroy then cancels
                // the timer and removes both ad listeners.
                Intent intent = new Intent(Six.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // All 21 tap handlers follow the same pattern. Each swaps in the popped drawable, plays
        // the pop sound and disables its button so it counts once. It then increments tapCount and
        // checks for a win. Because each button can add only 1, the counter reaches exactly 21
        // only when every button has been popped.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                // A disabled button ignores further taps, so a double tap cannot add 2 to the
                // count; resetButtons is the only place that enables it again.
                buttonOne.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                // The win test compares the displayed text, not tapCount. The setText on the line
                // above must therefore run first, or the 21st tap would not be detected.
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwo.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonTwo.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThree.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonThree.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFour.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonFour.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFive.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonFive.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSix.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonSix.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeven.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonSeven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEight.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonEight.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNine.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonNine.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonTen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEleven.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonEleven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwelve.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonTwelve.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThirteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonThirteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFourteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonFourteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFifteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonFifteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSixteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonSixteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeventeen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonSeventeen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEighteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonEighteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNineteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonNineteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwenty.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonTwenty.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });
        // The last of the 21 handlers. It differs from the others only in the button it changes,
        // so any change to the tap pattern has to be made in all 21.
        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwentyOne.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_after));

                playSound(R.raw.pop);

                buttonTwentyOne.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // The level label selects which round to replay. Each branch clears tapCount and restores the
        // buttons before restarting that level's timer. If the label matches none of "1/5" to
        // "5/5", the tap does nothing.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameUtils.textEquals(levelText, "1/5")) {
                    tapCount = 0;
                    resetButtons();
                    // Replaying a level builds a fresh timer of that level's length. The level
                    // label and the title text are left as they are because the level does not
                    // change.
                    setupNineteenSecondRound();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupSixteenSecondRound();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupThirteenSecondRound();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupTenSecondRound();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupSevenSecondRound();
                }
            }
        });

        // Advances one level. Each branch clears the count, restores the board and starts the next
        // shorter round, then rewrites levelText and the title, so the next tap on either result
        // button sees the new level. From "5/5" it leaves for MainActivity instead of starting a
        // round.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
                if (GameUtils.textEquals(levelText, "1/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupSixteenSecondRound();
                    levelText.setText("2/5");
                    titleSecondsText.setText("16 seconds");
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupThirteenSecondRound();
                    levelText.setText("3/5");
                    titleSecondsText.setText("13 seconds");
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupTenSecondRound();
                    levelText.setText("4/5");
                    titleSecondsText.setText("10 seconds");
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    tapCount = 0;
                    resetButtons();
                    setupSevenSecondRound();
                    levelText.setText("5/5");
                    titleSecondsText.setText("7 seconds");
                    // On reaching level 5 the button is relabelled "BACK HOME", which matches the
                    // "5/5" branch below that opens MainActivity on the next tap.
                    nextButton.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    Intent intent = new Intent(Six.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is set by onCreate's level-1 setup, so it is present here. Cancelling it
        // stops ticks and onFinish from updating views after the activity is gone.
        countDownTimer.cancel();
        // Both listener instances that onCreate added are removed, the anonymous one through the
        // saved field and the activity itself.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }
    /**
     * Returns the board to its starting state: game area shown, result panel hidden, and all 21
     * buttons re-enabled with the unpopped drawable. It does not touch tapCount or the timer, so
     * callers reset those separately.
     */
    public void resetButtons() {
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        buttonOne.setEnabled(true);
        buttonEight.setEnabled(true);
        buttonFifteen.setEnabled(true);
        buttonTwo.setEnabled(true);
        buttonNine.setEnabled(true);
        buttonSixteen.setEnabled(true);
        buttonThree.setEnabled(true);
        buttonTen.setEnabled(true);
        buttonSeventeen.setEnabled(true);
        buttonFour.setEnabled(true);
        buttonEleven.setEnabled(true);
        buttonEighteen.setEnabled(true);
        buttonFive.setEnabled(true);
        buttonTwelve.setEnabled(true);
        buttonNineteen.setEnabled(true);
        buttonSix.setEnabled(true);
        buttonThirteen.setEnabled(true);
        buttonTwenty.setEnabled(true);
        buttonSeven.setEnabled(true);
        buttonFourteen.setEnabled(true);
        buttonTwentyOne.setEnabled(true);

        buttonOne.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonTwo.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonThree.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonFour.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonFive.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonSix.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonSeven.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonEight.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonNine.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonTen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonEleven.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonTwelve.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonThirteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonFourteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonFifteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonSixteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonSeventeen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonEighteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonNineteen.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonTwenty.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        buttonTwentyOne.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.popo_six_before));
        countText.setText("0");

    }

    /**
     * Called from a tap handler once the displayed count reads "21". It shows the interstitial
     * only if the placement is loaded, then stops the timer and switches to the win panel.
     */
    public void showWin() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(Six.this, placementId);
        }
        // cancel stops further ticks, and onFinish is then called directly to reuse its
        // end-of-round view changes. Since onFinish also sets the failure background, image and
        // message and hides nextButton, every win setting below must come after it and overwrite
        // each of those.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        // The draining bar is hidden and timerProgress shown, the same swap the timeout path
        // makes, so both ways of ending a round look alike apart from the result panel.
        countdownBar.setVisibility(View.GONE);
        timerProgress.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // nextButton is shown again here because the onFinish call just above hid it.
        nextButton.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.win));
        resultMessage.setText("Congratulations!");
    }

    // Stops the sound if one is playing, then plays the given sound
    public void playSound(int soundResource) {
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // A new player is created on every call. A player that is still playing is stopped and
        // released first, while one whose sound already ended has released itself in the
        // completion listener below.
        soundPlayer = MediaPlayer.create(getApplicationContext(), soundResource);
        soundPlayer.start();
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing here and clearing the field means the check at the top of this method
                // sees null for an ended sound. Calling isPlaying on a released player would
                // throw.
                mp.release();
                soundPlayer = null;
            }
        });
    }

    /**
     * Level 3's setup. Like the other four, it hides timerProgress, starts a fresh timer and shows
     * the draining bar. setMax takes the round length, so with 6500 ms left the bar is half of
     * 13000.
     */
    public void setupThirteenSecondRound() {
        // Set the timer for the round (13 seconds)
        levelSeconds = 13;
        // levelSeconds * 1000 is int arithmetic widened to long. The largest round here is 19 *
        // 1000 = 19000, well within int range, so the cast back to int for setMax keeps the value.
        timerDurationMs = levelSeconds * 1000;
        // Set the duration of the timer for the progress bar
        countdownBar.setMax((int) timerDurationMs);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 4's setup: a 10000 ms timer and bar range, reached from level 3 through the next
     * button or by retrying at "4/5".
     */
    public void setupTenSecondRound() {
        // Set the timer for the round (10 seconds)
        levelSeconds = 10;
        timerDurationMs = levelSeconds * 1000;
        countdownBar.setMax((int) timerDurationMs);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 2's setup: a 16000 ms timer and bar range.
     */
    public void setupSixteenSecondRound() {
        // Set the timer for the round (16 seconds)
        levelSeconds = 16;
        timerDurationMs = levelSeconds * 1000;// Set the duration of the timer for the progress bar
        countdownBar.setMax((int) timerDurationMs);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }
    /**
     * Level 1's setup, used both by onCreate and by retrying at "1/5": a 19000 ms timer and bar
     * range.
     */
    public void setupNineteenSecondRound() {
        // Set the timer for the round (19 seconds)
        levelSeconds = 19;
        timerDurationMs = levelSeconds * 1000;
        countdownBar.setMax((int) timerDurationMs);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level 5's setup, the shortest round at 7000 ms. After this level, the next button leads
     * home.
     */
    public void setupSevenSecondRound() {
        // Set the timer for the round (7 seconds)
        levelSeconds = 7;
        timerDurationMs = levelSeconds * 1000;
        countdownBar.setMax((int) timerDurationMs);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Builds and starts a CountDownTimer for timerDurationMs and stores it in countDownTimer,
     * replacing the previous reference. It has to run after timerDurationMs is set, which every
     * setup method does. The 1 ms interval asks for ticks as often as they can be delivered, so
     * the bar moves in near-continuous steps.
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(timerDurationMs, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: with 12999 ms left this gives 12, so the text
                // reads "00:12".
                long secondsRemaining = millisUntilFinished / 1000;

                // Update the progress on the progress bar
                countdownBar.setProgress((int) millisUntilFinished);

                // Update the text view with the remaining time
                timerText.setText(String.format("%02d", secondsRemaining / 60) + ":" +
                        String.format("%02d", secondsRemaining % 60));
            }

            @Override
            public void onFinish() {
                // Update the text view when the timer finishes
                timerText.setText("00:00");

                timerText.setVisibility(View.VISIBLE);
                timerProgress.setVisibility(View.VISIBLE);
                countdownBar.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Six.this, R.drawable.img_wrong));
                // With nextButton gone after a timeout, the player cannot skip ahead and has to
                // replay the level through try again.
                nextButton.setVisibility(View.GONE);
                resultMessage.setText("Oops!");
            }
        }.start();
    }




}
