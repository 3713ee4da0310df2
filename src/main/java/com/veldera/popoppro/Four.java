/*
 * Runs a timed tap-to-pop board: 24 image buttons must each be tapped once before a countdown runs
 * out, over five rounds whose limits drop from 19 to 7 seconds. onCreate finds the views,
 * registers ad listeners, starts the first round and wires every button. Each tap raises tapCount
 * and copies it into countText, and the 24th distinct tap calls showWinScreen; if the
 * CountDownTimer runs out first, its onFinish shows the lose panel. The level label text, "1/5" to
 * "5/5", is the only record of progress: Try Again replays the round it names and Next moves it
 * on, each by zeroing tapCount, calling resetBoard, then a start method that sets timeLimitMillis
 * before startCountdown reads it. On a win an interstitial ad is shown if the placement is ready.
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
 * The activity is itself an ads listener, registered next to an anonymous one. Of its four ad
 * callbacks only onUnityAdsFinish does any work. Button clicks are all handled by per-button
 * anonymous listeners.
 */
public class Four extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {

    /**
     * Passed to UnityAds.initialize both in onCreate and again in onUnityAdsFinish.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed with gameId on every initialize call; false asks the SDK for live rather than test
     * ads.
     */
    public Boolean testMode = false;
    /**
     * The one placement that showWinScreen checks with isReady and then shows.
     */
    public String placementId = "Interstitial";
    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate added.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * The board and the result panel are shown one at a time: resetBoard shows the board and hides
     * the panel, while onFinish and showWinScreen do the reverse.
     */
    public LinearLayout gameLayout, winLoseLayout;
    public ImageButton btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight, btnNine, btnTen, btnEleven, btnTwelve, btnThirteen, btnFourteen, btnFifteen, btnSixteen, btnSeventeen, btnEighteen, btnNineteen, btnTwenty, btnTwentyOne, btnTwentyTwo, btnTwentyThree, btnTwentyFour;
    /**
     * levelText holds the "n/5" label that the Try Again and Next handlers read to choose a round.
     * countText mirrors tapCount, and the win check compares its text with "24".
     */
    public TextView countText, btnBack, levelText, titleText, messageText, btnTryAgain, btnNext;
    public ImageView resultImage;
    /**
     * Boxed Integer counter of buttons popped this round. Try Again and Next set it back to 0
     * before calling resetBoard.
     */
    public Integer tapCount = 0;
    /**
     * The player for the pop sound now sounding, or null once it has completed and been released.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Replaced by each startCountdown call. showWinScreen cancels it on a win and onDestroy
     * cancels it when the screen closes.
     */
    public CountDownTimer countdownTimer;
    /**
     * Round length in milliseconds. The start methods write it before startCountdown reads it as
     * the timer duration.
     */
    public long timeLimitMillis;
    /**
     * countdownProgressBar drains during a round. timerProgressBar is the bar shown in its place
     * once the round has ended, by a win or by time running out.
     */
    public ProgressBar timerProgressBar, countdownProgressBar;
    public TextView timerText;
    /**
     * Seconds for the current round: 19, 16, 13, 10 or 7, set by the matching start method.
     */
    public int levelSeconds;


    /**
     * The steps run in order: find the views, start round one, then attach the handlers. No tap or
     * timer callback can arrive before this method returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the lookups find nothing.
        setContentView(R.layout.activity_four);
        final LinearLayout adContainer = findViewById(R.id.banner_container);
        final TextView testAds = findViewById(R.id.test_ads);

        // This anonymous listener is registered below, and the activity itself right after it. Its
        // callbacks do nothing.
        unityAdsListener = new IUnityAdsListener() {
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
        };

        // Both listeners get each SDK callback. The anonymous one ignores all of them, and the
        // activity reacts only to a finished ad.
        UnityAds.addListener(unityAdsListener);
        UnityAds.addListener(this);
        // If the placement is not yet ready when a round is won, showWinScreen leaves the ad out
        // and shows the win panel only.
        UnityAds.initialize(this, gameId, testMode);


// Initialize the buttons with the components
        levelText = findViewById(R.id.text_level);
        messageText = findViewById(R.id.txt_congrat_wrong);
        btnTryAgain = findViewById(R.id.tryagain);
        btnNext = findViewById(R.id.next);
        btnBack = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        titleText = findViewById(R.id.title_sec);
        gameLayout = findViewById(R.id.lnrmn);
        winLoseLayout = findViewById(R.id.win_los);
        // The timer text and both bars must be found before the first round starts below, because
        // the start method and the timer callbacks write to them.
        timerText = findViewById(R.id.textView_timerview_time);
        timerProgressBar = findViewById(R.id.progressbar_timerview);
        countdownProgressBar = findViewById(R.id.progressbar1_timerview);
        btnOne = findViewById(R.id.one);
        btnTwo = findViewById(R.id.two);
        btnThree = findViewById(R.id.three);
        btnFour = findViewById(R.id.four);
        btnFive = findViewById(R.id.five);
        btnSix = findViewById(R.id.six);
        btnSeven = findViewById(R.id.seven);
        btnEight = findViewById(R.id.eight);
        btnNine = findViewById(R.id.nine);
        btnTen = findViewById(R.id.ten);
        btnEleven = findViewById(R.id.eleven);
        btnTwelve = findViewById(R.id.twelve);
        btnThirteen = findViewById(R.id.thirteen);
        btnFourteen = findViewById(R.id.fourteen);
        btnFifteen = findViewById(R.id.fifteen);
        btnSixteen = findViewById(R.id.sixteen);
        btnSeventeen = findViewById(R.id.seventeen);
        btnEighteen = findViewById(R.id.eighteen);
        btnNineteen = findViewById(R.id.nineteen);
        btnTwenty = findViewById(R.id.twenty);
        btnTwentyOne = findViewById(R.id.twentyone);
        btnTwentyTwo = findViewById(R.id.twentytwo);
        btnTwentyThree = findViewById(R.id.twentythree);
        btnTwentyFour = findViewById(R.id.twentyfour);

        // Round one starts here at 19 seconds, matching the "1/5" branches of Try Again and Next.
        startNineteenSecondRound();

        countText = findViewById(R.id.count);
//back home page
        btnBack = findViewById(R.id.back);
        // Back opens the main screen. finish() then closes this one, and its onDestroy cancels the
        // running timer.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Four.this, MainActivity.class);
                startActivity(intent);
                finish();
            }


        });

        // All 24 button handlers follow the same pattern. Each swaps in the popped image, plays
        // the pop sound and disables itself, so a button can add to tapCount only once per round.
        // That is why the count reaches exactly 24 only when every button is popped.
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps in the popped image. resetBoard puts the unpopped image back for the next
                // round.
                btnOne.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                // Disabling the button right after the tap stops a second tap on it from counting
                // again. resetBoard re-enables all 24.
                btnOne.setEnabled(false);
                // Example: after 23 different buttons tapCount is 23, and this tap makes it 24.
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                // The check reads the displayed text, not tapCount. The two stay in step because
                // the line above always writes the counter into countText.
                if(countText.getText().toString().equals("24")) {

                    // This runs on the 24th distinct pop, whichever button that is, and it stops
                    // the timer before it can show the lose panel.
                    showWinScreen();

                }
            }
        });

        // Same steps as the first button. Every handler changes only its own button and the shared
        // counter.
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwo.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwo.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });

        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnThree.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnThree.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });

        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnFour.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnFour.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });

        btnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnFive.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnFive.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });

        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSix.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnSix.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }

            }
        });

        // The handlers differ only in the button they disable and restyle. A change to the pop
        // behaviour has to be copied into all 24.
        btnSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSeven.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnSeven.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });


        // Tap order does not matter. The win depends only on the count reaching 24, not on which
        // button comes last.
        btnEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnEight.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnEight.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });


        btnNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNine.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnNine.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });

        btnTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnEleven.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnEleven.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwelve.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwelve.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnThirteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnThirteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnFourteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnFourteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnFifteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnFifteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSixteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnSixteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSeventeen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnSeventeen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnEighteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnEighteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNineteen.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnNineteen.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwenty.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwenty.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwentyOne.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwentyOne.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwentyTwo.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwentyTwo.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        btnTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwentyThree.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwentyThree.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();

                }
            }
        });
        // Last of the 24 handlers, with the same body. It wins the round only if it happens to be
        // the 24th pop.
        btnTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnTwentyFour.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.popo_four_after));
                playSound(R.raw.pop);
                btnTwentyFour.setEnabled(false);
                tapCount=tapCount+1;
                countText.setText(tapCount.toString());
                if(countText.getText().toString().equals("24")) {

                    showWinScreen();
                }
            }
        });

//winlos screen label pages
        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one branch runs per tap. The label names the round to replay: for example,
                // "3/5" resets the board and restarts the 13-second round, and the label is left
                // as it is. A label that matches none of the five makes the tap do nothing.
                if (levelText.getText().toString().equals("1/5")) {
                    // Zeroed before resetBoard because resetBoard writes "0" to countText but
                    // leaves the counter alone.
                    tapCount=0;
                    resetBoard();
                    startNineteenSecondRound();
                } else if (levelText.getText().toString().equals("2/5")) {
                    tapCount=0;
                    resetBoard();
                    startSixteenSecondRound();
                } else if (levelText.getText().toString().equals("3/5")) {
                    tapCount=0;
                    resetBoard();
                    startThirteenSecondRound();
                } else if (levelText.getText().toString().equals("4/5")) {
                    tapCount=0;
                    resetBoard();
                    startTenSecondRound();
                }  else if (levelText.getText().toString().equals("5/5")) {
                    tapCount=0;
                    resetBoard();
                    startSevenSecondRound();
                }
            }
        });

        // Next appears only on the win panel, because the lose path in onFinish hides it. So this
        // handler runs only after a round has been won.
        btnNext.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {

                                           // Makes both buttons visible again. resetBoard then
                                           // hides the panel that holds them.
                                           btnNext.setVisibility(View.VISIBLE);
                                           btnTryAgain.setVisibility(View.VISIBLE);

                                           // Worked example: with "1/5" showing, a tap zeroes the
                                           // count, resets the board, starts the 16-second round,
                                           // then sets the label to "2/5" and the title to "16
                                           // seconds". The else-if chain makes sure one tap moves
                                           // the level on by exactly one step.
                                           if (levelText.getText().toString().equals("1/5")) {
                                               tapCount=0;
                                               resetBoard();
                                               startSixteenSecondRound();
                                               // The label changes only after the matching branch
                                               // is chosen. If it were updated first, a later
                                               // else-if could match the new text in the same tap.
                                               levelText.setText("2/5");
                                               titleText.setText("16 seconds");
                                           } else if (levelText.getText().toString().equals("2/5")) {
                                               tapCount=0;
                                               resetBoard();
                                               startThirteenSecondRound();
                                               levelText.setText("3/5");
                                               titleText.setText("13 seconds");
                                           } else if (levelText.getText().toString().equals("3/5")) {
                                               tapCount=0;
                                               resetBoard();
                                               startTenSecondRound();
                                               levelText.setText("4/5");
                                               titleText.setText("10 seconds");
                                           } else if (levelText.getText().toString().equals("4/5")) {
                                               tapCount=0;
                                               resetBoard();
                                               // Moving to the last level starts the 7-second
                                               // round, the shortest of the five.
                                               startSevenSecondRound();
                                               levelText.setText("5/5");
                                               titleText.setText("7 seconds");
                                               // Renamed because the next win, on "5/5", leads this
                                               // button to the branch below, which goes home
                                               // instead of starting a round.
                                               btnNext.setText("BACK HOME");
                                           } else if (levelText.getText().toString().equals("5/5")) {
                                               // Finishing the fifth level sends the player back to
                                               // MainActivity and closes this screen.
                                               Intent intent = new Intent(Four.this, MainActivity.class);
                                                startActivity(intent);
                                               finish();
                                           }
                                       }
                                   }
        );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdownTimer was created in onCreate, so it is set here. Cancelling it stops ticks and
        // finish calls that would otherwise still touch this activity's views.
        countdownTimer.cancel();
        // Removes the same two listener instances added in onCreate.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * The five start methods differ only in levelSeconds. Each sets the limit, hides the full bar, starts
     * a fresh countdown and shows the draining bar.
     */
    public void startNineteenSecondRound() {
        levelSeconds = 19;
        // Calculate the time limit in milliseconds
        timeLimitMillis = levelSeconds * 1000;

        // The maximum is in milliseconds so onTick can pass the time left straight to setProgress.
        // For 19 seconds the maximum is 19000.
        countdownProgressBar.setMax((int) timeLimitMillis);
        // Hides the end-of-round bar that the previous round's finish or win made visible.
        timerProgressBar.setVisibility(View.GONE);

        // Must follow the assignment above, because startCountdown builds the timer from
        // timeLimitMillis.
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    public void startSixteenSecondRound() {
        // 16 seconds gives a 16000 ms limit and bar maximum.
        levelSeconds = 16;
        // Calculate the time limit in milliseconds
        timeLimitMillis = levelSeconds * 1000;

        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    public void startThirteenSecondRound() {
        // 13 seconds gives a 13000 ms limit and bar maximum.
        levelSeconds = 13;
        // Calculate the time limit in milliseconds
        timeLimitMillis = levelSeconds * 1000;

        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    public void startTenSecondRound() {

        // 10 seconds gives a 10000 ms limit and bar maximum.
        levelSeconds = 10;
        // Calculate the time limit in milliseconds
        timeLimitMillis = levelSeconds * 1000;

        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    public void startSevenSecondRound() {
        // 7 seconds gives a 7000 ms limit and bar maximum, for the fifth and last level.
        levelSeconds = 7;
        // Calculate the time limit in milliseconds
        timeLimitMillis = levelSeconds * 1000;

        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);

        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the board to its unpopped state, shows 0 in countText and hides the win/lose panel.
     * It does not touch tapCount, so callers zero tapCount themselves.
     */
    public void resetBoard() {
        // Reset the game board to its initial state

        gameLayout.setVisibility(View.VISIBLE);
        // Hiding the result panel also hides Try Again and Next until the round ends again.
        winLoseLayout.setVisibility(View.GONE);

        // Re-enables all 24 buttons so each one can count once more in the new round.
        btnOne.setEnabled(true);
        btnEight.setEnabled(true);
        btnFifteen.setEnabled(true);
        btnTwentyTwo.setEnabled(true);
        btnTwo.setEnabled(true);
        btnNine.setEnabled(true);
        btnSixteen.setEnabled(true);
        btnTwentyThree.setEnabled(true);
        btnThree.setEnabled(true);
        btnTen.setEnabled(true);
        btnSeventeen.setEnabled(true);
        btnTwentyFour.setEnabled(true);
        btnFour.setEnabled(true);
        btnEleven.setEnabled(true);
        btnEighteen.setEnabled(true);
        btnFive.setEnabled(true);
        btnTwelve.setEnabled(true);
        btnNineteen.setEnabled(true);
        btnSix.setEnabled(true);
        btnThirteen.setEnabled(true);
        btnTwenty.setEnabled(true);
        btnSeven.setEnabled(true);
        btnFourteen.setEnabled(true);
        btnTwentyOne.setEnabled(true);


        // Restores the unpopped image on every button, undoing the swap done in each tap handler.
        btnOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnFive.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnSix.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnSeven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnEight.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnNine.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnEleven.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwelve.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnThirteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnFourteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnFifteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnSixteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnSeventeen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnEighteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnNineteen.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwenty.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwentyOne.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwentyTwo.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwentyThree.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        btnTwentyFour.setBackground(ContextCompat.getDrawable(this, R.drawable.popo_four_before));
        // Needed because the win check reads this text. Without the reset it would keep the last
        // round's number until the first tap.
        countText.setText("0");

    }

    /**
     * Shows the ad if ready, stops the timer and reuses its onFinish to set up the timer display
     * and panel, then restyles that panel as a win. The lines after the onFinish call must come
     * after it, because onFinish hides Next and sets the lose images and text.
     */
    public void showWinScreen() {
        // Display the win screen

        if (UnityAds.isReady(placementId)) {
            // Shown before the panel changes below. Those changes are still made in this same
            // call, so the win panel is in place once the ad closes.
            UnityAds.show(this, placementId);
        }
        // onFinish() draws the lose screen first; the win screen below overwrites it
        countdownTimer.cancel();
        // Because of the cancel just above, the timer will not call onFinish again later. The lose
        // panel is therefore set up only here and then restyled.
        countdownTimer.onFinish();
        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        countdownProgressBar.setVisibility(View.GONE);
        timerProgressBar.setVisibility(View.VISIBLE);


        gameLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        // Undoes the GONE that onFinish just set, so the player can go on to the next level.
        btnNext.setVisibility(View.VISIBLE);
        // Replaces the lose background and image that onFinish put on the panel.
        winLoseLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(this, R.drawable.win));
        // Overwrites the "Oops!" text written by onFinish a moment earlier.
        messageText.setText("Congratulations!");

    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Playing one sound at a time. If the previous sound is still playing, it is stopped and
     * released first; then a new player is created for this sound.
     */
    public void playSound(int resourceId) {
        // A player that has finished is already released and nulled by its completion listener. So
        // this branch only stops a sound that is still playing when a new tap comes in.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A new player is built for every call, even for the same resource. Rapid taps cut each
        // earlier pop short instead of overlapping it.
        mediaPlayer = MediaPlayer.create(getApplicationContext(), resourceId);
        mediaPlayer.start();
        // Stopping a player does not trigger completion. So this listener clears the field only
        // for the player that actually plays to the end.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Builds a CountDownTimer from timeLimitMillis, then starts it. Each tick updates the draining
     * bar and the mm:ss text, and finishing shows the lose panel. The start methods set
     * timeLimitMillis first, and the new timer replaces the one in countdownTimer.
     */
    public final void startCountdown() {
        // The 1 ms interval asks for ticks as often as the system can deliver them, so the
        // progress bar moves smoothly.
        countdownTimer = new CountDownTimer(timeLimitMillis, 1) {


            public void onTick(long millisUntilFinished) {
                // Integer division rounds down: 18999 ms left gives 18 seconds, so the text shows
                // "00:18".
                long seconds = millisUntilFinished / 1000;

                // With the bar maximum set to the full limit, the bar drains from full toward
                // empty as the milliseconds run out.
                countdownProgressBar.setProgress((int) millisUntilFinished);

                // The longest round is 19 seconds, so minutes is 0 here and the text runs from
                // "00:19" or "00:18" down to "00:00".
                long minutes = seconds / 60;
                long remainingSeconds = seconds % 60;
                // %02d pads to two digits: 0 minutes and 7 seconds become "00:07".
                String time = String.format("%02d", minutes) + ":" + String.format("%02d", remainingSeconds);
                timerText.setText(time);
            }

            // Runs when time runs out, and also directly from showWinScreen. In the first case a
            // lose panel is left on screen with Try Again as the only way forward.
            public void onFinish() {
                // Handle the finish event

                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.VISIBLE);
                // Swaps the draining bar for the end-of-round bar. The next start method swaps
                // them back.
                countdownProgressBar.setVisibility(View.GONE);


                gameLayout.setVisibility(View.GONE);
                winLoseLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Four.this, R.drawable.img_wrong));
                // Hiding Next means a round that is lost cannot be skipped. It has to be replayed
                // with Try Again.
                btnNext.setVisibility(View.GONE);
                messageText.setText("Oops!");
            }
        }.start();
    }

    public void onUnityAdsReady(String placementId) {
    }

    public void onUnityAdsStart(String placementId) {
    }

    /**
     * Initializes the SDK again after an ad finishes. It runs because onCreate registers this
     * activity itself as a listener too.
     */
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        // The anonymous listener's finish callback is empty, so this line is the class's only
        // reaction to a finished ad. It uses the same gameId and testMode as onCreate.
        UnityAds.initialize(this, gameId, testMode);

    }

    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }

}
