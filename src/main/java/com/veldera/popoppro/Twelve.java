/*
 * Runs a timed pop-board game of five rounds in which each of twenty image buttons can be popped
 * once per round. Each tap updates tapCount and countText, and a count text of "20" ends the round
 * as a win, which may show an interstitial ad. A CountDownTimer limits every round, and if it
 * expires first a failure panel appears. The text of levelText ("1/5" to "5/5") holds the round
 * state: the try-again and next handlers read it to pick the timer length, and next moves it
 * forward. Each setupLevel method sets durationMillis and the progress bar maximum before
 * startCountdown reads them.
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
 * Implements IUnityAdsListener so that onCreate can pass the activity itself to
 * UnityAds.addListener. Its View.OnClickListener onClick is empty, because every view gets its own
 * anonymous listener.
 */
public class Twelve extends AppCompatActivity
        implements View.OnClickListener, IUnityAdsListener {

    /**
     * showWin passes this same placement to UnityAds.isReady and UnityAds.show, so an ad is shown
     * only for the placement that was checked.
     */
    public String placementId;
    /**
     * Passed to UnityAds.initialize both in onCreate and again in onUnityAdsFinish.
     */
    public String unityGameId;
    public Boolean testMode;
    /**
     * Holds the anonymous listener so onDestroy can remove the same instance that onCreate added.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * The MediaPlayer for the most recent pop sound, or null once it has been released. playSound
     * reads and replaces it.
     */
    public MediaPlayer player;
    public TextView backButton;
    public ImageButton buttonOne;
    public ImageButton buttonTwo;
    public ImageButton buttonThree;
    public ImageButton buttonFour;
    public ImageButton buttonFive;
    public ImageButton buttonSix;
    public ImageButton buttonSeven;
    public ImageButton buttonEight;
    public ImageButton buttonNine;
    public ImageButton buttonTen;
    public ImageButton buttonEleven;
    public ImageButton buttonTwelve;
    public ImageButton buttonThirteen;
    public ImageButton buttonFourteen;
    public ImageButton buttonFifteen;
    public ImageButton buttonSixteen;
    public ImageButton buttonSeventeen;
    public ImageButton buttonEighteen;
    public ImageButton buttonNineteen;
    public ImageButton buttonTwenty;
    /**
     * Shows the tap tally. The win check reads this text, not tapCount, so the two must be updated
     * together.
     */
    public TextView countText;
    /**
     * The stored tap tally for the current round. Tap handlers advance it, and the try-again and
     * next branches set it back to 0.
     */
    public Integer tapCount;
    /**
     * Its text is the round state. Exactly "1/5" through "5/5" select a branch in the try-again
     * and next handlers, and any other text makes both do nothing.
     */
    public TextView levelText;
    /**
     * The board with the twenty buttons. It is shown during play and hidden whenever resultLayout,
     * the win or loss panel, is shown.
     */
    public LinearLayout gameLayout;
    public LinearLayout resultLayout;
    public ImageView resultImage;
    public TextView resultText;
    public TextView subtitleText;
    public TextView tryAgainText;
    public TextView nextButton;
    /**
     * The running round's timer, replaced by every startCountdown call. showWin and onDestroy call
     * cancel on it, so it must already exist by then; setupLevel19Seconds in onCreate creates the
     * first one.
     */
    public CountDownTimer countDownTimer;
    /**
     * Length of the current round in milliseconds. startCountdown uses it as the timer length, and
     * the setup methods also use it as the progress bar maximum.
     */
    public long durationMillis;
    /**
     * Mirrors durationMillis in whole seconds, e.g. 13 alongside 13000.
     */
    public int timeLimitSeconds;
    /**
     * Shows the remaining time as mm:ss while a round runs, and "00:00" once it has ended.
     */
    public TextView timerText;
    /**
     * Shown only after a round ends. The setup methods hide it again for the next round.
     */
    public ProgressBar timerProgressBar;
    /**
     * Shown during play. Its progress is the remaining milliseconds, so it shrinks from full
     * toward zero.
     */
    public ProgressBar countdownProgressBar;

    /**
     * tapCount starts at 0 because an Integer field would otherwise be null, and the first tap's
     * toString call would fail. The ad settings are set here so they are ready before onCreate
     * calls UnityAds.initialize.
     */
    public Twelve() {
        tapCount = 0; // Initialize the tap count
        unityGameId = "YOUR_UNITY_GAME_ID";
        testMode = false;
        placementId = "Interstitial";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call, which would otherwise find no views.
        setContentView(R.layout.activity_twelve);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        TextView textTestAds = findViewById(R.id.test_ads);
        // Registers a listener whose callbacks do nothing, then the activity itself, whose
        // onUnityAdsFinish re-runs initialize after an ad.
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

// Initialize the Unity Ads SDK
        UnityAds.initialize(this, unityGameId, testMode);

        // The progress bars and timerText must be looked up before setupLevel19Seconds runs,
        // because that method and the timer it starts write to them.
        levelText = findViewById(R.id.text_level);
        resultText = findViewById(R.id.txt_congrat_wrong);
        tryAgainText = findViewById(R.id.tryagain);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        subtitleText = findViewById(R.id.title_sec);
        gameLayout = findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);
        timerText = findViewById(R.id.textView_timerview_time);
        timerProgressBar = findViewById(R.id.progressbar_timerview);
        countdownProgressBar = findViewById(R.id.progressbar1_timerview);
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
        // Starts round one's 19-second timer as soon as the activity is created; resetBoard is not
        // called first, so the board starts as the layout defines it. countText is looked up only
        // afterwards, which works because only the tap handlers and resetBoard read it, and
        // neither runs during onCreate.
        setupLevel19Seconds();

        countText = findViewById(R.id.count);

        backButton = findViewById(R.id.back);
        // Returns to MainActivity and finishes this activity. Finishing leads to onDestroy, which
        // cancels the timer and removes both ad listeners.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Twelve.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Each tap swaps in the popped image, plays the pop sound and disables the button.
        // Disabling it means a button adds to the count at most once per round, until resetBoard
        // enables it again.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonOne.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonOne.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                // The win test compares the displayed text with "20". For example, after nineteen
                // pops the twentieth tap sets the text to "20" and calls showWin.
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // This handler and the eighteen that follow repeat buttonOne's steps on their own button,
        // so a change to the tap behaviour has to be made in all twenty.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwo.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonTwo.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThree.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonThree.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFour.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonFour.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFive.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonFive.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSix.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonSix.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeven.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonSeven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEight.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonEight.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNine.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonNine.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonTen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEleven.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonEleven.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwelve.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonTwelve.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });
        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonThirteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonThirteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFourteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonFourteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonFifteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonFifteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSixteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonSixteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonSeventeen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonSeventeen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonEighteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonEighteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonNineteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonNineteen.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // The last handler; the board has no fixed tap order, so any of the twenty buttons can be
        // the one that brings the count to "20".
        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonTwenty.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_after));
                playSound(R.raw.pop);
                buttonTwenty.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });


        // Replays the current round without changing levelText. For example, "3/5" zeroes the
        // count, restores the board and starts a fresh 13-second timer.
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GameUtils.textEquals(levelText, "1/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel19Seconds();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel16Seconds();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel13Seconds();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel10Seconds();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel7Seconds();
                }
            }
        });


        // Advances to the next round. For example, "2/5" resets the board, starts a 13-second
        // timer and sets the texts to "3/5" and "13 seconds".
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextButton.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);

                if (GameUtils.textEquals(levelText, "1/5")) {
                    tapCount = 0;

                    // Reset the board and other necessary variables
                    resetBoard();
                    setupLevel16Seconds();
                    levelText.setText("2/5");
                    subtitleText.setText("16 seconds");
                } else
                    if (GameUtils.textEquals(levelText, "2/5")) {
                        tapCount = 0;

                        // Reset the board and other necessary variables
                        resetBoard();
                        setupLevel13Seconds();

                        levelText.setText("3/5");
                        subtitleText.setText("13 seconds");
                    } else if (GameUtils.textEquals(levelText, "3/5")) {
                        tapCount = 0;

                        // Reset the board and other necessary variables
                        resetBoard();
                        setupLevel10Seconds();

                        levelText.setText("4/5");

                        subtitleText.setText("10 seconds");
                    } else if (GameUtils.textEquals(levelText, "4/5")) {
                        // Entering the last round also relabels next as "BACK HOME". The label
                        // then stays for the whole fifth round, including any retries, and matches
                        // the "5/5" branch below.
                        tapCount = 0;

                        // Reset the board and other necessary variables
                        resetBoard();
                        setupLevel7Seconds();

                        levelText.setText("5/5");
                        subtitleText.setText("7 seconds");
                        nextButton.setText("BACK HOME");
                    } else if (GameUtils.textEquals(levelText, "5/5")) {
                    Intent intent = new Intent(Twelve.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    /**
     * cancel relies on countDownTimer being non-null, which setupLevel19Seconds guarantees during
     * onCreate. Removing both listeners stops UnityAds from calling into this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }


    /**
     * Builds and starts a timer for the current durationMillis. A setup method must set
     * durationMillis and the progress maximum first, or the timer runs with the previous round's
     * length.
     */
    public final void startCountdown() {
        // A 1 ms interval makes onTick run as often as the main thread allows, so the progress bar
        // moves almost continuously instead of jumping once a second.
        countDownTimer = new CountDownTimer(durationMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 12345 ms left, seconds is 12, progress is 12345 of a 13000 maximum
                // in round three, and the text reads "00:12".
                long seconds = millisUntilFinished / 1000;
                // The int cast keeps the value, since durations here are at most 19000 ms.
                int countdownProgress = (int) millisUntilFinished;
                countdownProgressBar.setProgress(countdownProgress);
                // Minutes are always 0 for these rounds, as the longest one is 19 seconds, but the
                // format would also cover longer durations.
                long minutes = seconds / 60;
                seconds = seconds % 60;
                String timeText = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                timerText.setText(timeText);
            }

            @Override
            public void onFinish() {
                // Countdown finished
                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.VISIBLE);
                countdownProgressBar.setVisibility(View.GONE);

                gameLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.img_wrong));
                nextButton.setVisibility(View.GONE);
                resultText.setText("Oops!");
            }
        };
        countDownTimer.start();
    }


    /**
     * Brings back the board for a new round: the board is shown, the result panel is hidden, and
     * all twenty buttons are re-enabled with their unpopped image, and countText shows 0. It does
     * not touch tapCount or the timer; callers reset those.
     */
    public void resetBoard() {
        // Reset the visibility of layouts
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        countText.setText("0");

        // Enable all buttons in the board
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

        // Reset the backgrounds of the buttons
        buttonOne.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonTwo.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonThree.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonFour.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonFive.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonSix.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonSeven.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonEight.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonNine.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonTen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonEleven.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonTwelve.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonThirteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonFourteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonFifteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonSixteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonSeventeen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonEighteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonNineteen.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
        buttonTwenty.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.popo_twelve_before));
    }


    /**
     * The ad is shown only if the placement is ready, and otherwise skipped without retry. The
     * timer is cancelled first so no further tick overwrites the display, then onFinish is called
     * directly to apply its end-of-round display.
     */
    public void showWin() {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
        // Win condition met
        countDownTimer.cancel(); // Stop the countdown timer
        // onFinish applies the loss background, image, "Oops!" text and a hidden next button. The
        // lines below replace each of these with the win versions, so they must stay after this
        // call.
        countDownTimer.onFinish();
        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);

        countdownProgressBar.setVisibility(View.GONE);
        timerProgressBar.setVisibility(View.VISIBLE);

        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // Re-shows next after onFinish hid it, so a won round can move to the next level.
        nextButton.setVisibility(View.VISIBLE);

        resultLayout.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(Twelve.this, R.drawable.win));

        resultText.setText("Congratulations!");
    }

    /**
     * A tap while a sound is still playing stops and releases that player first. Every tap then
     * creates and starts a sound.
     */
    public void playSound(int soundResId) {
        if (player != null && player.isPlaying()) {
            // Stop and release the currently playing sound
            player.stop();
            player.release();
            player = null;
        }
        // A new player is created for every tap. When it completes, the listener below releases it
        // and clears the field.
        player = MediaPlayer.create(getApplicationContext(), soundResId);
        player.start();

        // Set a completion listener to release the MediaPlayer after the sound finishes playing
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Released here and set to null so the next tap does not touch a released
                // player.
                mp.release();
                player = null;
            }
        });
    }

    /**
     * Round one's timer, used at startup and by try again on "1/5". The progress maximum is set
     * before the timer starts, so even the first tick's value of about 19000 fits the bar.
     */
    public void setupLevel19Seconds() {
        timeLimitSeconds = 19;
        durationMillis = 19000; // Set the duration to 19 seconds in milliseconds
        countdownProgressBar.setMax((int) durationMillis);

        // The final-state bar hides and the live countdown bar shows, undoing what onFinish or
        // showWin displayed for the previous round.
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round two's 16-second timer, used by next from "1/5" and by try again on "2/5".
     */
    public void setupLevel16Seconds() {
        timeLimitSeconds = 16;
        durationMillis = 16000; // Set the duration to 16 seconds in milliseconds
        countdownProgressBar.setMax((int) durationMillis);

        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round three's 13-second timer, used by next from "2/5" and by try again on "3/5".
     */
    public void setupLevel13Seconds() {
        timeLimitSeconds = 13;
        durationMillis = 13000; // Set the duration to 13 seconds in milliseconds
        countdownProgressBar.setMax((int) durationMillis);

        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round four's 10-second timer, used by next from "3/5" and by try again on "4/5".
     */
    public void setupLevel10Seconds() {
        timeLimitSeconds = 10;
        durationMillis = 10000; // Set the duration to 10 seconds in milliseconds
        countdownProgressBar.setMax((int) durationMillis);

        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round five's 7-second timer, used by next from "4/5" and by try again on "5/5". For example,
     * 6543 ms left shows "00:06".
     */
    public void setupLevel7Seconds() {
        timeLimitSeconds = 7;
        durationMillis = 7000; // Set the duration to 7 seconds in milliseconds
        countdownProgressBar.setMax((int) durationMillis);

        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The activity is not passed to any setOnClickListener call, so this handler receives none of
     * the board or result taps.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Left empty; the activity takes no action when an ad becomes ready.
     */
    @Override
    public void onUnityAdsReady(String placementId) {
        // Unity Ads is ready to show an ad
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        // Unity Ads has started playing an ad
    }

    /**
     * Runs after any placement's ad ends, whatever its finish state, and calls initialize again
     * with the same game ID and test mode as onCreate.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Unity Ads has finished playing an ad
        // Reinitialize the Unity Ads SDK
        UnityAds.initialize(this, unityGameId, testMode);
    }

    /**
     * Left empty, so an ad error changes nothing in the game; showWin simply skips the ad when the
     * placement is not ready.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // Unity Ads encountered an error
    }
}
