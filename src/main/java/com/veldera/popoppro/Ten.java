/*
 * Runs a five-level timed tapping game on a grid of 27 image tiles. onCreate binds the views,
 * registers two Unity Ads listeners, initializes the ads SDK, starts a 20-second countdown and
 * attaches one listener to each tile. Each tap swaps that tile's drawable, plays a pop, disables
 * the tile and raises score; a displayed count of "27" calls showWinState, while a countdown that
 * runs out first shows the failure screen through onFinish. The current level is kept only as the
 * text of levelText. The try-again and next buttons read that text to reset the grid with
 * resetTiles and start a 20, 17, 14, 11 or 9 second countdown. timeLimitMillis and countDownTimer
 * are state shared by the start methods, startCountdown, showWinState and onDestroy.
 */
package com.veldera.popoppro;

import android.annotation.SuppressLint;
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
 * The activity implements IUnityAdsListener so that it can be registered with UnityAds alongside
 * the anonymous listener. Of its ad callbacks, only onUnityAdsFinish does any work.
 */
public class Ten extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {

    /**
     * Number of tiles popped in the current round. The try-again and next handlers set it back to
     * 0, and each tap copies it into scoreText, where the win check reads it.
     */
    public Integer score = 0;
    public LinearLayout resultLayout, gameLayout;
    public TextView resultText, nextButton, backButton, subtitleText, levelText, tryAgainButton, timerText, scoreText;
    /**
     * timerBar is shown while a countdown runs and progressBar takes its place once a round ends;
     * each start method and each end-of-round path swaps the two.
     */
    public ProgressBar progressBar, timerBar;
    public ImageView resultImage;
    /**
     * The 27 grid tiles. Each one gets its own listener in onCreate, and resetTiles re-enables and
     * redraws every one of them.
     */
    public ImageButton tileOne, tileTwo, tileThree, tileFour, tileFive, tileSix, tileSeven, tileEight, tileNine, tileTen,
            tileEleven, tileTwelve, tileThirteen, tileFourteen, tileFifteen, tileSixteen, tileSeventeen, tileEighteen,
            tileNineteen, tileTwenty, tileTwentyOne, tileTwentyTwo, tileTwentyThree, tileTwentyFour, tileTwentyFive,
            tileTwentySix, tileTwentySeven;
    /**
     * Length of the next countdown. The start methods write it, and startCountdown reads it only
     * when it builds the timer, so it must be set before that call.
     */
    public long timeLimitMillis;
    /**
     * Seconds for the current level. Each start method derives both timeLimitMillis and the
     * timerBar maximum from it; for example, 14 gives 14000 for each.
     */
    public int timeSeconds;
    /**
     * Player for the most recent pop, or null once it has been released. playSound and its
     * completion listener share this field.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The latest countdown. startCountdown replaces it without cancelling the previous one, and
     * showWinState and onDestroy cancel only the instance held here.
     */
    public CountDownTimer countDownTimer;
    /**
     * Passed together with testMode to UnityAds.initialize, both in onCreate and again whenever
     * onUnityAdsFinish runs.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = false;
    /**
     * Placement that showWinState checks with UnityAds.isReady and then shows.
     */
    public String placementId = "Interstitial";
    /**
     * Holds the anonymous listener registered in onCreate so that onDestroy can pass the same
     * object to removeListener.
     */
    public IUnityAdsListener unityAdsListener;

    @Override
    public void onClick(View view) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ten);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        TextView testAds = findViewById(R.id.test_ads);

        // Two listeners are registered: the anonymous one stored in unityAdsListener, whose
        // callbacks do nothing, and the activity itself. onDestroy removes both.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
                // Implement functionality for an Unity ad becoming ready once it has been downloaded from Unity Ads
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                // When a view begins playing
                // Implement functionality for a user starting to watch an ad - pause your game
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                // Implement logic for a user finishing a Unity ad
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                // Implement conditional logic for each type of error thrown by Unity Ads
            }

        });
        // The activity is registered as well, so its onUnityAdsFinish runs after each ad.
        UnityAds.addListener(this);
        // Initialization comes after both listeners are added, so both are in place for any ad
        // events that follow.
        UnityAds.initialize(this, gameId, testMode);

        // Every view the timer reads must be bound before startTwentySecondTimer runs: timerBar,
        // progressBar and timerText.
        levelText = findViewById(R.id.text_level);
        resultText = findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = findViewById(R.id.tryagain);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        subtitleText = findViewById(R.id.title_sec);
        gameLayout = findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);
        timerText = findViewById(R.id.textView_timerview_time);
        progressBar = findViewById(R.id.progressbar_timerview);
        timerBar = findViewById(R.id.progressbar1_timerview);

        tileOne = findViewById(R.id.one);
        tileTwo = findViewById(R.id.two);
        tileThree = findViewById(R.id.three);
        tileFour = findViewById(R.id.four);
        tileFive = findViewById(R.id.five);
        tileSix = findViewById(R.id.six);
        tileSeven = findViewById(R.id.seven);
        tileEight = findViewById(R.id.eight);
        tileNine = findViewById(R.id.nine);
        tileTen = findViewById(R.id.ten);
        tileEleven = findViewById(R.id.eleven);
        tileTwelve = findViewById(R.id.twelve);
        tileThirteen = findViewById(R.id.thirteen);
        tileFourteen = findViewById(R.id.fourteen);
        tileFifteen = findViewById(R.id.fifteen);
        tileSixteen = findViewById(R.id.sixteen);
        tileSeventeen = findViewById(R.id.seventeen);
        tileEighteen = findViewById(R.id.eighteen);
        tileNineteen = findViewById(R.id.nineteen);
        tileTwenty = findViewById(R.id.twenty);
        tileTwentyOne = findViewById(R.id.twentyone);
        tileTwentyTwo = findViewById(R.id.twentytwo);
        tileTwentyThree = findViewById(R.id.twentythree);
        tileTwentyFour = findViewById(R.id.twentyfour);
        tileTwentyFive = findViewById(R.id.twentyfive);
        tileTwentySix = findViewById(R.id.twentysix);
        tileTwentySeven = findViewById(R.id.twentyseven);

        // Level one's countdown starts as soon as the views are bound. It calls timerBar and
        // progressBar, so it must stay below their lookups.
        startTwentySecondTimer();

        // scoreText is first used by the tile listeners and by resetTiles, so binding it after the
        // countdown starts is enough.
        scoreText = findViewById(R.id.count);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back starts MainActivity and closes this screen. The running countdown is
                // cancelled in onDestroy.
                Intent backIntent = new Intent(Ten.this, MainActivity.class);
                startActivity(backIntent);
                finish();
            }
        });

        // Every tile listener follows the same steps. It shows the popped drawable, plays the pop
        // and disables the tile; a disabled button ignores further taps, so each tile counts once
        // per round. It then adds one to score and displays it. The win test reads the displayed
        // text rather than score, so it passes only when that text is exactly "27", the number of
        // tiles. For example, after the 27th different tile the text becomes "27" and showWinState
        // runs.
        tileOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileOne.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileOne.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwo.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwo.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileThree.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileThree.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileFour.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileFour.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileFive.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileFive.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileSix.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileSix.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileSeven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileSeven.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileEight.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileEight.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileNine.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileNine.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileEleven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileEleven.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwelve.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwelve.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileThirteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileThirteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileFourteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileFourteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileFifteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileFifteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileSixteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileSixteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileSeventeen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileSeventeen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileEighteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileEighteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileNineteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileNineteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwenty.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwenty.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentyOne.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentyOne.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentyTwo.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentyTwo.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentyThree.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentyThree.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentyFour.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentyFour.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentyFive.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentyFive.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        tileTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentySix.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentySix.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        // Last of the 27 tiles. Adding a tile means adding a listener like this one, adding its
        // two lines in resetTiles, and raising the "27" in every win test.
        tileTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tileTwentySeven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_after));
                playSound(R.raw.pop);
                tileTwentySeven.setEnabled(false);
                score = GameUtils.add(score, 1);
                scoreText.setText(score.toString());
                if (GameUtils.textEquals(scoreText, "27")) {
                    showWinState();
                }
            }
        });

        // Replays the current level. The levelText string picks the matching countdown: 1/5
        // restarts the 20-second timer used in onCreate, and 5/5 restarts the nine-second one.
        // levelText and subtitleText stay unchanged. Text that matches none of the five strings
        // leaves the screen as it is.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                if (GameUtils.textEquals(levelText, "1/5")) {
                    // score is zeroed here while resetTiles clears only scoreText. Both are needed
                    // because the tile listeners compute the next text from score.
                    score = 0;
                    resetTiles();
                    startTwentySecondTimer();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    score = 0;
                    resetTiles();
                    startSeventeenSecondTimer();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    score = 0;
                    resetTiles();
                    startFourteenSecondTimer();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    score = 0;
                    resetTiles();
                    startElevenSecondTimer();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    score = 0;
                    resetTiles();
                    startNineSecondTimer();
                }
            }
        });

        // Advances one level. Each branch resets the grid, starts the next, shorter countdown,
        // then updates levelText and the subtitle, so the next tap of either button sees the new
        // level. At 5/5 it returns to MainActivity instead.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                nextButton.setVisibility(View.VISIBLE);
                tryAgainButton.setVisibility(View.VISIBLE);
                if (GameUtils.textEquals(levelText, "1/5")) {
                    score = 0;
                    resetTiles();
                    startSeventeenSecondTimer();
                    levelText.setText("2/5");
                    subtitleText.setText("17 seconds");
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    score = 0;
                    resetTiles();
                    startFourteenSecondTimer();
                    levelText.setText("3/5");
                    subtitleText.setText("14 seconds");
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    score = 0;
                    resetTiles();
                    startElevenSecondTimer();
                    levelText.setText("4/5");
                    subtitleText.setText("11 seconds");
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    score = 0;
                    resetTiles();
                    startNineSecondTimer();
                    levelText.setText("5/5");
                    subtitleText.setText("9 seconds");
                    // On reaching the last level the button's label changes. Its next tap matches
                    // the 5/5 branch below and leaves the activity.
                    nextButton.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    // Leaving starts MainActivity and finishes this activity. onDestroy then
                    // cancels the countdown and removes the ad listeners.
                    Intent backIntent = new Intent(Ten.this, MainActivity.class);
                    startActivity(backIntent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer was assigned by the countdown started in onCreate, so there is an
        // instance to cancel. Cancelling it stops further onTick and onFinish calls from reaching
        // this activity's views.
        countDownTimer.cancel();
        // Both registrations from onCreate are undone; the anonymous listener is removed through
        // the object kept in unityAdsListener.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @SuppressLint("SetTextI18n")
    public void resetTiles() {
        gameLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        scoreText.setText("0");
        // Re-enabling lets each tile's listener fire again. The order of these calls has no
        // effect.
        tileOne.setEnabled(true);
        tileEight.setEnabled(true);
        tileFifteen.setEnabled(true);
        tileTwentyTwo.setEnabled(true);
        tileTwo.setEnabled(true);
        tileNine.setEnabled(true);
        tileSixteen.setEnabled(true);
        tileTwentyThree.setEnabled(true);
        tileThree.setEnabled(true);
        tileTen.setEnabled(true);
        tileSeventeen.setEnabled(true);
        tileTwentyFour.setEnabled(true);
        tileFour.setEnabled(true);
        tileEleven.setEnabled(true);
        tileEighteen.setEnabled(true);
        tileTwentyFive.setEnabled(true);
        tileFive.setEnabled(true);
        tileTwelve.setEnabled(true);
        tileNineteen.setEnabled(true);
        tileTwentySix.setEnabled(true);
        tileSix.setEnabled(true);
        tileThirteen.setEnabled(true);
        tileTwenty.setEnabled(true);
        tileTwentySeven.setEnabled(true);
        tileSeven.setEnabled(true);
        tileFourteen.setEnabled(true);
        tileTwentyOne.setEnabled(true);
        tileOne.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwo.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileThree.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileFour.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileFive.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileSix.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileSeven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileEight.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileNine.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileEleven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwelve.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileThirteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileFourteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileFifteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileSixteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileSeventeen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileEighteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileNineteen.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwenty.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentyOne.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentyTwo.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentyThree.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentyFour.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentyFive.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentySix.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
        tileTwentySeven.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.popo_ten_before));
    }

    /**
     * Called from a tile listener when the displayed count reaches "27". It shows the interstitial
     * when the placement is ready, then ends the round and paints the result screen as a win.
     */
    public void showWinState() {
        // When no ad is ready, the call to show is skipped and the win screen still appears.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
        // Cancelling first keeps the countdown from calling onFinish later on its own. onFinish is
        // then called directly to lay out the shared end-of-round views. That call also applies
        // the failure background, image and text, and hides nextButton.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        timerBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // These lines must come after onFinish. They overwrite its failure state: nextButton is
        // shown again and the win background, image and text are applied.
        nextButton.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.win));
        resultText.setText("Congratulations!");
    }

    /**
     * Plays one raw resource per call with a fresh MediaPlayer, which is stored in mediaPlayer so
     * the next call and the completion listener can reach it.
     */
    public void playSound(int rawSound) {
        // A tap while a sound is still playing stops and releases that player first. Every tap
        // then starts a new pop.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // MediaPlayer.create returns a prepared player, so start can follow directly.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), rawSound);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The finished player is released and the field cleared, so the next call does
                // not touch a released player.
                mp.release();
                mediaPlayer = null;
            }

        });
    }

    /**
     * Builds and starts a countdown of timeLimitMillis with a 1 ms tick interval, so onTick runs
     * as often as the main thread delivers it and timerBar moves smoothly. The instance is stored
     * in countDownTimer. Callers set timeLimitMillis and the timerBar maximum beforehand.
     */
    public final void startCountdown() {

        countDownTimer = new CountDownTimer(timeLimitMillis, 1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. For example, 16999 ms gives 16, shown as
                // "00:16", while timerBar receives the raw 16999 against that level's maximum of
                // 17000.
                long seconds = millisUntilFinished / 1000;
                // The cast stays within int range, because the longest countdown is 20000 ms.
                timerBar.setProgress((int) millisUntilFinished);
                // seconds / 60 and seconds % 60 split the value into minutes and seconds, each
                // padded to two digits. A value of 75 would give "01:15", although every level
                // here stays under a minute.
                String time = String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60);
                timerText.setText(time);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                timerBar.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Ten.this, R.drawable.img_wrong));
                nextButton.setVisibility(View.GONE);
                resultText.setText("Oops!");
            }
        }.start();
    }

    /**
     * Level one sets 20 seconds, which gives timeLimitMillis and a timerBar maximum of 20000. It
     * then hides progressBar, starts the countdown and shows timerBar. timeLimitMillis must be set
     * before startCountdown, because that method reads it when it builds the timer.
     */
    public void startTwentySecondTimer() {
        // Set time
        timeSeconds = 20;
        // The product is computed as an int and then widened to long; at 20 seconds it is 20000.
        timeLimitMillis = timeSeconds * 1000;

        // Set timeLimit to timerBar and hide progressBar
        timerBar.setMax(timeSeconds * 1000);
        progressBar.setVisibility(View.GONE);

        // Start countdown
        startCountdown();

        // Make the timerBar visible
        timerBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level two repeats the same steps with 17 seconds, which gives 17000 ms.
     */
    public void startSeventeenSecondTimer() {
        // Set time
        timeSeconds = 17;
        timeLimitMillis = timeSeconds * 1000;

        // Set timeLimit to timerBar and hide progressBar
        timerBar.setMax(timeSeconds * 1000);
        progressBar.setVisibility(View.GONE);

        // Start countdown
        startCountdown();

        // Make the timerBar visible
        timerBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level three repeats the same steps with 14 seconds, which gives 14000 ms.
     */
    public void startFourteenSecondTimer() {
        // Set time
        timeSeconds = 14;
        timeLimitMillis = timeSeconds * 1000;

        // Set timeLimit to timerBar and hide progressBar
        timerBar.setMax(timeSeconds * 1000);
        progressBar.setVisibility(View.GONE);

        // Start countdown
        startCountdown();

        // Make the timerBar visible
        timerBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level four repeats the same steps with 11 seconds, which gives 11000 ms.
     */
    public void startElevenSecondTimer() {
        // Set time
        timeSeconds = 11;
        timeLimitMillis = timeSeconds * 1000;

        // Set timeLimit to timerBar and hide progressBar
        timerBar.setMax(timeSeconds * 1000);
        progressBar.setVisibility(View.GONE);

        // Start countdown
        startCountdown();

        // Make the timerBar visible
        timerBar.setVisibility(View.VISIBLE);
    }

    /**
     * Level five repeats the same steps with 9 seconds, which gives 9000 ms; it is the last and
     * shortest round.
     */
    public void startNineSecondTimer() {
        // Set time
        timeSeconds = 9;
        timeLimitMillis = timeSeconds * 1000;

        // Set timeLimit to timerBar and hide progressBar
        timerBar.setMax(timeSeconds * 1000);
        progressBar.setVisibility(View.GONE);

        // Start countdown
        startCountdown();

        // Make the timerBar visible
        timerBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Runs whenever an interstitial ends, whatever its finish state, and initializes UnityAds
     * again with the same gameId and testMode.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        UnityAds.initialize(this, gameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
