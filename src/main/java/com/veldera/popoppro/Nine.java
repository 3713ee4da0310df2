/*
 * Runs a timed tapping game over five levels. Seventeen image buttons each count once when tapped,
 * and a level is won if the on-screen count reaches 17 before a CountDownTimer runs out. onCreate
 * finds the views, starts the 9-second first round and wires every handler: each tap updates
 * clickCount and countText and may call showWin, while the timer's onFinish shows the losing
 * panel. Next and Try again reset the grid with resetCells and start a round of 9, 7, 6, 5 or 4
 * seconds, chosen from the text of levelText, which is the only record of the current level. Unity
 * Ads is initialised in onCreate and may show an interstitial on a win, and both registered ad
 * listeners are removed in onDestroy.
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

import app.util.GameUtils;

/**
 * The activity implements IUnityAdsListener itself and also registers a separate anonymous
 * listener; of the callbacks shown, only the activity's own onUnityAdsFinish does any work.
 */
public class Nine extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {

    // Declare UI components
    public LinearLayout gridLayout, winLoseLayout;
    /**
     * The seventeen cells. Each is disabled after its first tap so it cannot count twice, and
     * resetCells re-enables all of them and restores the unpopped drawable.
     */
    public ImageButton cellOne, cellTwo, cellThree, cellFour,cellFive,cellSix,cellSeven,cellEight,cellNine,cellTen,cellEleven,cellTwelve,cellThirteen,cellFourteen,cellFifteen,cellSixteen,cellSeventeen;
    /**
     * The text of levelText ("1/5" to "5/5") decides which round Next and Try again start.
     * countText mirrors clickCount and is what the win check reads.
     */
    public TextView levelText, backText, titleText, resultText, nextText, tryAgainText, countText, timerText;
    public ImageView resultImage;
    /**
     * timerProgressBar drains during a round; staticProgressBar takes its place when a round ends,
     * and each round start hides it again.
     */
    public ProgressBar timerProgressBar, staticProgressBar;

    // Media player for sound effects
    public MediaPlayer mediaPlayer;

    // Game related variables
    public Integer clickCount = 0;
    /**
     * Length of the current round in milliseconds. Each round starter sets it before
     * startCountdown reads it, and it also becomes the progress bar max, so the bar starts full.
     */
    public long timeLimitMillis;
    public int secondsLimit;
    /**
     * Holds the most recently started timer; showWin and onDestroy cancel through this field, so
     * it must be assigned before either runs, which the first round started in onCreate ensures.
     */
    public CountDownTimer countDownTimer;
    // Replace with your Unity Ads Game ID
    public String unityGameId = "UNITY_GAME_ID"; // Replace with your actual Unity Ads Game ID
    /**
     * Passed to both UnityAds.initialize calls, in onCreate and in onUnityAdsFinish.
     */
    public Boolean testMode = false;
    /**
     * The placement that showWin checks with isReady and then shows.
     */
    public String placementId = "Interstitial";
    /**
     * Keeps the anonymous listener so onDestroy can remove the same instance that onCreate added.
     */
    public IUnityAdsListener unityAdsListener;


    /**
     * Required by View.OnClickListener; the cells, back, next and try again views each get their
     * own anonymous listener in onCreate.
     */
    @Override
    public void onClick(View v) {

    }

    // The onCreate() method is the entry point to your activity. This is where you should put all your UI components and set up the game logic.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        TextView testAds = findViewById(R.id.test_ads);


        // Registers a listener with empty callbacks and stores it in unityAdsListener in the same
        // expression, so the instance added here is the one removed in onDestroy.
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
        // The activity is registered too, so an ad finishing reaches onUnityAdsFinish below, which
        // initialises Unity Ads again.
        UnityAds.addListener(this);

        // Initialize Unity Ads with your Game ID
        UnityAds.initialize(this, unityGameId, testMode);

        // Mapping UI components to XML
        levelText = findViewById(R.id.text_level);
        resultText = findViewById(R.id.txt_congrat_wrong);
        tryAgainText = findViewById(R.id.tryagain);
        nextText = findViewById(R.id.next);
        backText = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleText = findViewById(R.id.title_sec);
        // gridLayout holds the cells and winLoseLayout the result panel; every round end and
        // resetCells toggles these two so that one is shown and the other hidden.
        gridLayout = findViewById(R.id.lnrmn);
        winLoseLayout = findViewById(R.id.win_los);
        timerText = findViewById(R.id.textView_timerview_time);
        staticProgressBar = findViewById(R.id.progressbar_timerview);
        timerProgressBar = findViewById(R.id.progressbar1_timerview);
        cellOne = findViewById(R.id.one);
        cellTwo = findViewById(R.id.two);
        cellThree = findViewById(R.id.three);
        cellFour = findViewById(R.id.four);
        cellFive = findViewById(R.id.five);
        cellSix = findViewById(R.id.six);
        cellSeven = findViewById(R.id.seven);
        cellEight = findViewById(R.id.eight);
        cellNine = findViewById(R.id.nine);
        cellTen = findViewById(R.id.ten);
        cellEleven = findViewById(R.id.eleven);
        cellTwelve = findViewById(R.id.twelve);
        cellThirteen = findViewById(R.id.thirteen);
        cellFourteen = findViewById(R.id.fourteen);
        cellFifteen = findViewById(R.id.fifteen);
        cellSixteen = findViewById(R.id.sixteen);
        cellSeventeen = findViewById(R.id.seventeen);
        // The first 9-second round starts only after the timer views and layouts are found,
        // because startCountdown and its onFinish use them; countText is found just after and is
        // first needed when a tap arrives or resetCells runs.
        startNineSecondRound();
        countText = findViewById(R.id.count);

        // back button to go back to main page
        backText = findViewById(R.id.back);
        // Opens MainActivity and finishes this one; onDestroy then cancels the running timer and
        // removes both ad listeners.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Nine.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // pop functions for clicks
        // reaching the target count shows the win panel
        cellOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every cell handler follows the same order: swap to the popped drawable, play the
                // pop sound, disable the cell so a second tap cannot count, then update clickCount
                // and countText. Example: the 17th distinct cell tapped makes countText read "17"
                // and calls showWin; if fewer are popped when time runs out, onFinish shows the
                // losing panel instead.
                cellOne.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellOne.setEnabled(false);
                // clickCount is a boxed Integer reassigned from GameUtils.add, and its toString is
                // written to countText on the next line.
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                // The check is made on countText rather than on clickCount, so countText must be
                // updated first, as it is on the line above.
                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as cellOne; a change to the drawable, the sound, the target "17" or
                // the step order has to be repeated in all seventeen handlers.
                cellTwo.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellThree.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellFour.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellFive.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellFive.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellSix.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellSix.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellSeven.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellSeven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellEight.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellEight.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellNine.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellNine.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellTen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellTen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellEleven.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellEleven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellTwelve.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellTwelve.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellThirteen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellThirteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellFourteen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellFourteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellFifteen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellFifteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellSixteen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellSixteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });
        cellSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cellSeventeen.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.popo_nine_after));
                playSound(R.raw.pop);
                cellSeventeen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());

                // Only the seventeenth distinct tap can bring the count to "17", since every cell
                // disables itself after counting once and resetCells is the only place that
                // re-enables them.
                if (GameUtils.textEquals(countText, "17")) {
                    showWin();
                }
            }
        });

        // try again text to replay each level
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the current level: levelText is left as it is, so the same duration
                // restarts. clickCount must be zeroed here because resetCells only resets the
                // displayed count. If levelText matches none of the five strings, nothing happens.
                if (GameUtils.textEquals(levelText, "1/5")) {
                    clickCount = 0;
                    // resetCells runs before the round starts so the grid is visible and the
                    // result panel hidden when the new timer begins.
                    resetCells();
                    startNineSecondRound();
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    clickCount = 0;
                    resetCells();
                    startSevenSecondRound();
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    clickCount = 0;
                    resetCells();
                    startSixSecondRound();
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    clickCount = 0;
                    resetCells();
                    startFiveSecondRound();
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    clickCount = 0;
                    resetCells();
                    startFourSecondRound();
                }
            }
        });


        // next text to go to next levels
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both result actions are made visible again, because a lost round hides nextText
                // in onFinish.
                nextText.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);

                // Only one branch runs per tap, so changing levelText inside a branch does not
                // fall into the next test. Example: at "2/5" a tap zeroes the count, resets the
                // cells, starts a 6-second round, then shows "3/5" and "6 seconds".
                if (GameUtils.textEquals(levelText, "1/5")) {
                    clickCount = 0;
                    resetCells();
                    startSevenSecondRound();
                    levelText.setText("2/5");
                    titleText.setText("7 seconds");
                } else if (GameUtils.textEquals(levelText, "2/5")) {
                    clickCount = 0;
                    resetCells();
                    startSixSecondRound();
                    levelText.setText("3/5");
                    titleText.setText("6 seconds");
                } else if (GameUtils.textEquals(levelText, "3/5")) {
                    clickCount = 0;
                    resetCells();
                    startFiveSecondRound();
                    levelText.setText("4/5");
                    titleText.setText("5 seconds");
                } else if (GameUtils.textEquals(levelText, "4/5")) {
                    clickCount = 0;
                    resetCells();
                    startFourSecondRound();
                    levelText.setText("5/5");
                    titleText.setText("4 seconds");
                    // From the last level on, the same button leads home, which the "5/5" branch
                    // below carries out.
                    nextText.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText, "5/5")) {
                    // After level 5 the game returns to MainActivity and this activity finishes,
                    // so no new round is started.
                    Intent intent = new Intent(Nine.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is set by the round started in onCreate; cancelling it stops onTick and
        // onFinish from touching this activity's views after destruction.
        countDownTimer.cancel();
        // Removes both listeners added in onCreate: the stored anonymous one and the activity
        // itself.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Runs for any placement and any FinishState, and calls initialize again with the same game ID
     * and test mode.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Initialize Unity Ads again once an ad finishes
        UnityAds.initialize(this, unityGameId, testMode);

    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }

    // sound function
    public void playSound(int soundFileResourceId) {
        //make sure previously playing sound is stopped
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            //stop sound if playing
            mediaPlayer.stop();
            //release resources used by media player
            mediaPlayer.release();
            // The field is cleared so it never points at a released player.
            mediaPlayer = null;
        }
        //create and start playing the sound file
        mediaPlayer = MediaPlayer.create(getApplicationContext(),soundFileResourceId);
        // Starts the new player. A previous player that was still playing was stopped, released
        // and cleared above; one that had finished was already released by its own completion
        // listener.
        mediaPlayer.start();
        //set up listener to release resources when sound is completed
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The finished player releases itself, and the field is cleared so later calls
                // do not touch a released player.
                mediaPlayer.release();
                // The callback parameter shadows the field, so Nine.this is needed to clear the
                // activity's own reference.
                Nine.this.mediaPlayer = null;
            }
        });
    }

    // start the count down to count the secs
    public final void startCountdown() {
        // A new timer running for timeLimitMillis with a 1 ms tick interval; each tick it delivers
        // redraws the bar and the time text.
        countDownTimer = new CountDownTimer(timeLimitMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 6543 ms gives 6, shown as "00:06". A value just
                // under 9000 shows "00:08", and the final second shows "00:00".
                int secondsRemaining = (int) (millisUntilFinished / 1000);
                // Progress stays in milliseconds to match the max set by the round starter, so
                // 4500 out of 9000 draws the bar half full.
                int progress = (int) millisUntilFinished;

                timerProgressBar.setProgress(progress);

                // Update the timer display
                String displayTime = String.format("%02d", secondsRemaining / 60) + ":" + String.format("%02d", secondsRemaining % 60);
                timerText.setText(displayTime);
            }
            @Override
            public void onFinish() {
                // Reached on timeout and also called directly from showWin, which then overwrites
                // the panel background, image, text and Next visibility with the winning versions.
                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                staticProgressBar.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.GONE);
                gridLayout.setVisibility(View.GONE);
                winLoseLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.img_wrong));
                // Hiding Next means a lost round offers Try again rather than moving on to the
                // next level.
                nextText.setVisibility(View.GONE);
                resultText.setText("Oops!");
            }
        }.start();
    }

    // shows the win panel: an interstitial if one is ready, the timer stopped, Next to go on
    public void showWin() {
        // The interstitial is shown only if Unity Ads reports the placement ready; otherwise the
        // win panel appears with no ad.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(this, placementId);
        }
        // Cancelling first keeps the timer from calling onFinish again later. The following line
        // calls onFinish directly to set the shared end-of-round state (timer text, bars, hidden
        // grid), and the lines below then replace its losing background, image and text and show
        // Next again.
        countDownTimer.cancel();
        countDownTimer.onFinish();

        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        timerProgressBar.setVisibility(View.GONE);
        staticProgressBar.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        nextText.setVisibility(View.VISIBLE);
        winLoseLayout.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(Nine.this, R.drawable.win));
        resultText.setText("Congratulations!");
    }

    // update the ui, resets every button and visibility of components
    public void resetCells() {
        // Shows the grid, hides the result panel and sets countText to "0". It does not touch
        // clickCount or the timer, so callers zero clickCount and start a round themselves.
        gridLayout.setVisibility(View.VISIBLE);
        winLoseLayout.setVisibility(View.GONE);
        countText.setText("0");

        // All seventeen cells are re-enabled here, in an interleaved order that does not affect
        // the result, and each gets the unpopped drawable below.
        cellOne.setEnabled(true);
        cellEight.setEnabled(true);
        cellFifteen.setEnabled(true);
        cellTwo.setEnabled(true);
        cellNine.setEnabled(true);
        cellSixteen.setEnabled(true);
        cellThree.setEnabled(true);
        cellTen.setEnabled(true);
        cellSeventeen.setEnabled(true);
        cellFour.setEnabled(true);
        cellEleven.setEnabled(true);
        cellFive.setEnabled(true);
        cellTwelve.setEnabled(true);
        cellSix.setEnabled(true);
        cellThirteen.setEnabled(true);
        cellSeven.setEnabled(true);
        cellFourteen.setEnabled(true);

        cellOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellSix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellSeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellEight.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellNine.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellTen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellEleven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellTwelve.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellThirteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellFourteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellFifteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellSixteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
        cellSeventeen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_nine_before));
    }

    // counts for 9 second and calls startCountdown()
    public void startNineSecondRound() {
        secondsLimit = 9;
        timeLimitMillis = 9000;

        // The max is set before startCountdown so every tick's progress is measured against this
        // round's length.
        timerProgressBar.setMax((int) timeLimitMillis);
        // The static bar shown at the end of the previous round is hidden, and the draining bar is
        // shown once the new timer has started.
        staticProgressBar.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }
    // counts for 7 second and calls startCountdown()
    public void startSevenSecondRound() {
        // Used for level 2 by both Next and Try again; same steps as the 9-second round with 7000
        // ms.
        secondsLimit = 7;
        timeLimitMillis = 7000;

        timerProgressBar.setMax((int) timeLimitMillis);

        staticProgressBar.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }
    // counts for 6 second and calls startCountdown()
    public void startSixSecondRound() {
        // Used for level 3; same steps with 6000 ms.
        secondsLimit = 6;
        timeLimitMillis = 6000;

        timerProgressBar.setMax((int) timeLimitMillis);

        staticProgressBar.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    // counts for 5 second and calls startCountdown()
    public void startFiveSecondRound() {
        // Used for level 4; same steps with 5000 ms.
        secondsLimit = 5;
        timeLimitMillis = 5000;

        timerProgressBar.setMax((int) timeLimitMillis);

        staticProgressBar.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }

    // counts for 4 second and calls startCountdown()
    public void startFourSecondRound() {
        // Used for level 5, the last level; same steps with 4000 ms.
        secondsLimit = 4;
        timeLimitMillis = 4000;

        timerProgressBar.setMax((int) timeLimitMillis);

        staticProgressBar.setVisibility(View.GONE);
        startCountdown();
        timerProgressBar.setVisibility(View.VISIBLE);
    }
}
