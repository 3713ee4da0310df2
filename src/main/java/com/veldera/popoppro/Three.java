/*
 * Runs a timed bubble-popping level screen: 28 image buttons each count one tap and then disable
 * themselves, and popping all 28 before the countdown ends wins the level. onCreate binds the
 * views, registers Unity Ads listeners, starts level 1 through setupLevel1 and wires every button.
 * Each setupLevel method sets a time limit in milliseconds and calls startCountdown, whose
 * onFinish shows the failure panel; showWin cancels that timer and shows the win panel in its
 * place. The retry and next handlers work out the current level from the text of levelText, from
 * "1/5" to "5/5", and then call resetBoard followed by the matching setupLevel method.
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
 * The activity is a Unity Ads listener in its own right. onCreate registers both this instance and
 * a separate anonymous listener with UnityAds, and onDestroy removes both.
 */
public class Three extends AppCompatActivity implements View.OnClickListener,
        IUnityAdsListener {
    /**
     * Shows the level as "n/5". The retry and next handlers compare this text to pick a level, so
     * any other text makes both handlers do nothing.
     */
    public TextView  levelText;
    /**
     * The 28 poppable tiles. Each has its own click listener in onCreate, and resetBoard
     * re-enables each one and restores its unpopped background. The win check at 28 taps relies on
     * there being these 28 tiles and each counting only once.
     */
    public ImageButton tileOne, tileTwo, tileThree, tileFour, tileFive, tileSix,
            tileSeven, tileEight, tileNine, tileTen, tileEleven,tileTwelve, tileThirteen,
            tileFourteen, tileFifteen, tileSixteen, tileSeventeen, tileEighteen, tileNineteen, tileTwenty, tileTwentyOne,tileTwentyTwo,
            tileTwentyThree, tileTwentyFour, tileTwentyFive, tileTwentySix, tileTwentySeven, tileTwentyEight;
    /**
     * resultText is filled by either showWin or the timer's onFinish, and scoreText mirrors
     * tapCount after every pop.
     */
    public TextView  resultText, retryText, nextText, scoreText, backText;
    /**
     * gamePanel holds the board and resultPanel the outcome. showWin, onFinish and resetBoard
     * always set the two to opposite visibilities.
     */
    public LinearLayout resultPanel, gamePanel;

    public ImageView resultImage;
    public TextView  subtitleText;
    /**
     * Number of tiles popped in the current attempt. The retry and next handlers set it back to 0
     * before each resetBoard call.
     */
    public Integer  tapCount = 0;
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize both in onCreate and in onUnityAdsFinish.
     */
    public Boolean testMode = false;
    /**
     * Placement shown by showWin, but only when UnityAds.isReady reports it ready.
     */
    public String interstitialPlacement = "Interstitial";
    /**
     * Keeps the anonymous listener so onDestroy can pass the same instance to removeListener.
     */
    public IUnityAdsListener unityAdsListener;

    public TextView timerText;
    /**
     * countdownProgress shows the running countdown, and timerProgress takes its place once time
     * runs out or the level is won. Each setupLevel method hides timerProgress and shows
     * countdownProgress again.
     */
    public ProgressBar timerProgress, countdownProgress;

    public void onClick(View view) {
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Runs whenever an ad finishes while this activity is registered, whatever the finish
        // state, and calls initialize again with the same game id and test mode.
        UnityAds.initialize(this, gameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }

    public MediaPlayer soundPlayer;
    /**
     * Timer for the current attempt, created in startCountdown. onDestroy and showWin call cancel
     * on it, which relies on onCreate having already run setupLevel1.
     */
    public CountDownTimer countdownTimer;
    /**
     * The level's time limit in seconds, set by each setupLevel method.
     */
    public int durationSeconds;
    /**
     * The same limit in milliseconds. startCountdown reads it when it builds the timer, so it must
     * be set before that call.
     */
    public long timeLimitMillis;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below; otherwise each lookup
        // returns null.
        setContentView(R.layout.activity_three);

        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        TextView testAds = findViewById(R.id.test_ads);

        //Unity Ads
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String placementId) {
            }

            @Override
            public void onUnityAdsStart(String placementId) {
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            }
        });
        // Registers this activity as well, so its own onUnityAdsFinish runs alongside the empty
        // anonymous callbacks.
        UnityAds.addListener(this);

        // Initialize the Unity Ads
        UnityAds.initialize(this, gameId, testMode);

        // The result and panel views are bound before setupLevel1 runs, because the countdown's
        // onFinish, showWin and resetBoard all write to them.
        levelText = findViewById( R.id.text_level );
        resultText = findViewById(R.id.txt_congrat_wrong);
        retryText = findViewById(R.id.tryagain);
        nextText= findViewById(R.id.next);
        backText = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        subtitleText  = findViewById(R.id.title_sec);
        gamePanel = findViewById(R.id.lnrmn);
        resultPanel = findViewById(R.id.win_los);

        // The timer views must be bound before setupLevel1, which sets countdownProgress's max and
        // hides timerProgress.
        timerText = findViewById(R.id.textView_timerview_time);
        timerProgress = findViewById(R.id.progressbar_timerview);
        countdownProgress= findViewById(R.id.progressbar1_timerview);

        tileOne = findViewById(R.id.one);
        tileTwo = findViewById( R.id.two );
        tileThree = findViewById(R.id.three);
        tileFour = findViewById(R.id.four);
        tileFive = findViewById(R.id.five);
        tileSix = findViewById( R.id.six );
        tileSeven = findViewById( R.id.seven );
        tileEight = findViewById( R.id.eight );
        tileNine = findViewById( R.id.nine );
        tileTen = findViewById( R.id.ten );
        tileEleven = findViewById( R.id.eleven );
        tileTwelve = findViewById( R.id.twelve );
        tileThirteen = findViewById( R.id.thirteen );
        tileFourteen = findViewById( R.id.forteen );
        tileFifteen = findViewById( R.id.fifteen );
        tileSixteen = findViewById( R.id.sixteen );
        tileSeventeen = findViewById( R.id.seventeen );
        tileEighteen = findViewById( R.id.eighteen );
        tileNineteen = findViewById( R.id.nineteen );
        tileTwenty = findViewById( R.id.twenty );
        tileTwentyOne = findViewById( R.id.twentyone );
        tileTwentyTwo = findViewById( R.id.twentytwo );
        tileTwentyThree = findViewById( R.id.twentythree );
        tileTwentyFour = findViewById( R.id.twentyfour );
        tileTwentyFive = findViewById( R.id.twentyfive );
        tileTwentySix = findViewById( R.id.twentysix );
        tileTwentySeven = findViewById( R.id.twentyseven );
        tileTwentyEight = findViewById( R.id.twentyeight );

        // Starts level 1's 25-second countdown as soon as the screen opens. scoreText is needed
        // only later, by the tap handlers and resetBoard, so it can be bound afterwards.
        setupLevel1();
        scoreText = findViewById( R.id.count );
        // backText was already bound above. This second lookup of the same id returns the same
        // view.
        backText = findViewById(R.id.back);

        // Returns to MainActivity and closes this screen. onDestroy then cancels the running
        // countdown.
        backText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Intent intent = new Intent(Three.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Each tile handler pops its tile once. It swaps in the popped background, plays the pop
        // sound and disables the tile so further taps are ignored, then increments tapCount and
        // shows it.
        tileOne.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileOne
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileOne.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );



                // The count is read back from scoreText, which was just set from tapCount, so this
                // is true on the 28th distinct tile. Example: after 27 pops the text is "27"; the
                // next tile makes it "28" and showWin runs.
                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Same steps as tile one. All 28 handlers differ only in the tile they change.
        tileTwo.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwo
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwo.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileThree.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileThree
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileThree.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileFour.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileFour
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileFour.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Tile five follows the same pop, count and win-check sequence.
        tileFive.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileFive
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileFive.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );
        tileSix.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileSix
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileSix.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileSeven.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileSeven
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileSeven.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileEight.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileEight
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileEight.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileNine.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileNine
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileNine.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Tile ten: same handler body. The shared tapCount means the tiles can be popped in any
        // order.
        tileTen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileEleven.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileEleven
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileEleven.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwelve.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwelve
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwelve.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileThirteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileThirteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileThirteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileFourteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileFourteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileFourteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Tile fifteen: same handler body.
        tileFifteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileFifteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileFifteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileSixteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileSixteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileSixteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileSeventeen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileSeventeen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileSeventeen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileEighteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileEighteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileEighteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileNineteen.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileNineteen
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileNineteen.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Tile twenty: same handler body.
        tileTwenty.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwenty
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwenty.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentyOne.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyOne
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyOne.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentyTwo.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyTwo
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyTwo.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentyThree.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyThree
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyThree.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentyFour.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyFour
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyFour.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Tile twenty-five: same handler body.
        tileTwentyFive.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyFive
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyFive.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentySix.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentySix
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentySix.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        tileTwentySeven.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentySeven
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentySeven.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // The last of the 28 handlers, identical to the others apart from the tile it changes.
        tileTwentyEight.setOnClickListener( new View.OnClickListener() {

            public void onClick(View v) {

                tileTwentyEight
                        .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.pop_three_after ) );
                playSound( R.raw.pop );
                tileTwentyEight.setEnabled( false );
                tapCount = tapCount + 1;
                scoreText.setText( tapCount.toString() );




                if (scoreText.getText().toString().equals( "28" )) {

                    showWin();
                }


            }
        } );

        // Restarts the current level. levelText is not changed, so the chosen branch runs
        // resetBoard and then the matching setupLevel method, which starts a fresh countdown with
        // that level's full time.
        retryText.setOnClickListener( new View.OnClickListener() {

            public void onClick(View view) {

                // Each branch resets tapCount before resetBoard, which writes "0" to scoreText, so
                // the count and its display start again together.
                if (levelText.getText().toString().equals( "1/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel1();
                } else if (levelText.getText().toString().equals( "2/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel2();
                }  else if (levelText.getText().toString().equals( "3/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel3();
                } else if (levelText.getText().toString().equals( "4/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel4();
                } else if (levelText.getText().toString().equals( "5/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel5();
                }

            }
        } );

        // Advances one level: it resets the board, starts the next level's countdown, then updates
        // levelText and the subtitle. At "5/5" it returns to MainActivity instead.
        nextText.setOnClickListener( new View.OnClickListener() {

            public void onClick(View view) {

                // onFinish hides nextText; these calls make both buttons visible again before the
                // level changes.
                nextText.setVisibility( View.VISIBLE );
                retryText.setVisibility( View.VISIBLE );


                // Only one branch runs per click. levelText is changed inside the branch, after
                // the comparisons, so one click never skips two levels.
                if (levelText.getText().toString().equals( "1/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel2();

                    // levelText is updated after setupLevel2, so the next retry or next click
                    // reads "2/5". The subtitle matches the 22 seconds that setupLevel2 sets.
                    levelText.setText( "2/5" );
                    subtitleText.setText( "22 seconds" );

                } else if (levelText.getText().toString().equals( "2/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel3();

                    // Level 3 uses the 19 seconds set by setupLevel3.
                    levelText.setText( "3/5" );
                    subtitleText.setText( "19 seconds" );

                } else if (levelText.getText().toString().equals( "3/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel4();

                    // Level 4 uses the 16 seconds set by setupLevel4.
                    levelText.setText( "4/5" );
                    subtitleText.setText( "16 seconds" );

                }else if (levelText.getText().toString().equals( "4/5" )) {
                    tapCount = 0;
                    resetBoard();
                    setupLevel5();

                    levelText.setText( "5/5" );
                    subtitleText.setText( "13 seconds" );

                    // The same button now leads home. The "5/5" branch below leaves the screen
                    // instead of loading a level.
                    nextText.setText( "BACK HOME" );

                } else if (levelText.getText().toString().equals( "5/5" )) {

                    // Last level cleared: opens MainActivity and closes this screen. onDestroy
                    // then cancels the timer and removes the ad listeners.
                    Intent intent = new Intent(Three.this, MainActivity.class);
                    startActivity(intent);
                    finish(); // Close the current activity

                }

            }
        } );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not update views of a destroyed activity.
        countdownTimer.cancel();
        // Removes both listeners registered in onCreate, using the same instances.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }



    /**
     * Puts the board back into its unpopped state and shows it. It does not touch the timer or
     * tapCount, so callers reset tapCount before it and start a new countdown after it through a
     * setupLevel method.
     */
    public void resetBoard(){

        gamePanel.setVisibility(View.VISIBLE);
        resultPanel.setVisibility(View.GONE);

        // All 28 tiles are enabled again. The order of these calls has no effect.
        tileOne.setEnabled( true );
        tileEight.setEnabled( true );
        tileFifteen.setEnabled( true );
        tileTwentyTwo.setEnabled( true );

        tileTwo.setEnabled( true );
        tileNine.setEnabled( true );
        tileSixteen.setEnabled( true );
        tileTwentyThree.setEnabled( true );

        tileThree.setEnabled( true );
        tileTen.setEnabled( true );
        tileSeventeen.setEnabled( true );
        tileTwentyFour.setEnabled( true );

        tileFour.setEnabled( true );
        tileEleven.setEnabled( true );
        tileEighteen.setEnabled( true );
        tileTwentyFive.setEnabled( true );

        tileFive.setEnabled( true );
        tileTwelve.setEnabled( true );
        tileNineteen.setEnabled( true );
        tileTwentySix.setEnabled( true );

        tileSix.setEnabled( true );
        tileThirteen.setEnabled( true );
        tileTwenty.setEnabled( true );
        tileTwentySeven.setEnabled( true );

        tileSeven.setEnabled( true );
        tileFourteen.setEnabled( true );
        tileTwentyOne.setEnabled( true );
        tileTwentyEight.setEnabled( true );

        // Every tile gets the unpopped background back, replacing the popped background set by its
        // click handler.
        tileOne
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileTwo
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileThree
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileFour
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileFive
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileSix
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileSeven
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileEight
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileNine
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileTen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileEleven
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileTwelve
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileThirteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileFourteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileFifteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileSixteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileSeventeen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileEighteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileNineteen
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwenty
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentyOne
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentyTwo
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );

        tileTwentyThree
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentyFour
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentyFive
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentySix
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentySeven
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        tileTwentyEight
                .setBackground( ContextCompat.getDrawable( Three.this, R.drawable.popo_three_before ) );
        // Resets only the displayed score. The count itself is reset by the callers.
        scoreText.setText("0");

    }

    /**
     * Called by a tile handler when the 28th tile is popped. It may show an interstitial, stops
     * the countdown and switches to the win panel.
     */
    public void showWin() {
        // Show the interstitial ad
        if (UnityAds.isReady(interstitialPlacement)) {
            UnityAds.show(this, interstitialPlacement);
        }

        // cancel stops the ticks, and onFinish is then called directly, which shows the failure
        // panel and hides nextText. The lines below overwrite that by making nextText visible
        // again and setting the win background, image and text, so this order must be kept.
        countdownTimer.cancel();
        countdownTimer.onFinish();

        // Same final timer display as onFinish: the clock reads 00:00 and timerProgress replaces
        // the running countdownProgress.
        timerText.setText("00:00");
        timerText.setVisibility( View.VISIBLE );
        countdownProgress.setVisibility( View.GONE );
        timerProgress.setVisibility( View.VISIBLE );


        // The board is hidden and the result panel shown, with nextText visible so the player can
        // advance.
        gamePanel.setVisibility(View.GONE);
        resultPanel.setVisibility(View.VISIBLE);
        nextText.setVisibility(View.VISIBLE);
        resultPanel.setBackground( ContextCompat.getDrawable( Three.this, R.drawable.back ) );
        resultImage.setBackground( ContextCompat.getDrawable( Three.this, R.drawable.win ) );
        resultText.setText("Congratulations!");
    }

    /**
     * Builds a new CountDownTimer from timeLimitMillis and starts it, storing it in countdownTimer
     * so showWin and onDestroy can cancel it. A setupLevel method must set timeLimitMillis first.
     */
    public final void startCountdown() {
        // A 1 ms interval asks for ticks as often as the timer can deliver them, so the progress
        // bar moves smoothly.
        final int tickIntervalMillis = 1;

            countdownTimer = new CountDownTimer(timeLimitMillis, tickIntervalMillis) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, rounded down: 14300 ms left gives 14.
                    long timeRemaining = millisUntilFinished / 1000;
                    // Progress is given in milliseconds against a max of timeLimitMillis, so the
                    // bar shrinks from full to empty. The int cast is exact for these limits of at
                    // most 25000 ms.
                    countdownProgress.setProgress((int) millisUntilFinished);
                    // Format the remaining time as "mm:ss"
                    long minutes = timeRemaining / 60;
                    // Example: 14 seconds gives minutes 0 and seconds 14, shown as "00:14". With
                    // limits of 25 seconds or less, minutes stays 0.
                    long seconds = timeRemaining % 60;
                    // %02d pads to two digits, so 5 seconds shows as "05".
                    String timeString = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                    timerText.setText(timeString);
                }

                // Runs when the time limit passes without a win, and also when showWin calls it
                // directly after cancelling the timer.
                public void onFinish() {
                    // Time ran out: show the failure panel
                    timerText.setText("00:00");
                    // Shows 00:00 and swaps the running bar for timerProgress, the same final
                    // state that showWin sets.
                    timerText.setVisibility( View.VISIBLE );
                    timerProgress.setVisibility( View.VISIBLE );
                    countdownProgress.setVisibility( View.GONE );

                    gamePanel.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.VISIBLE);
                    resultPanel.setBackground( ContextCompat.getDrawable( Three.this, R.drawable.backwrong ) );
                    resultImage.setBackground( ContextCompat.getDrawable( Three.this, R.drawable.img_wrong ) );
                    // Hiding nextText stops a lost level from advancing; retry still restarts it.
                    nextText.setVisibility(View.GONE);
                    resultText.setText("Oops!");
                }
            };
            // Start the countdown
            countdownTimer.start();

        }

    /**
     * If a sound is still playing, it is stopped and released first. Then a new player is created
     * for the new sound and released when playback completes.
     */
    public void playSound(int soundResource) {
        // A finished sound has already been released by its completion listener, which also set
        // soundPlayer to null. Only a player that is still playing needs stopping and releasing
        // here, so quick taps cut off the previous pop.
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // A new MediaPlayer is created for every sound. The completion listener below
        // releases it.
        soundPlayer = MediaPlayer.create(getApplicationContext(), soundResource);
        soundPlayer.start();

        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When the sound has finished playing, release the MediaPlayer
                mediaPlayer.release();
                // Clearing the field makes the next playSound skip the stop-and-release branch for
                // this player.
                soundPlayer = null;
            }
        });
    }

    /**
     * Level 1 allows 25 seconds: timeLimitMillis becomes 25000, countdownProgress's max becomes
     * 25000 and a new countdown starts.
     */
    public void setupLevel1(){
        durationSeconds = 25; // Set the duration in seconds
        timeLimitMillis = (long) durationSeconds * 1000;
        // The max is set before startCountdown so the first tick's progress is measured against
        // this level's limit.
        countdownProgress.setMax((int) timeLimitMillis);
        // Hides the finished-state bar left by showWin or onFinish; the running bar is shown again
        // after the countdown starts.
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownProgress.setVisibility( View.VISIBLE );
    }

    /**
     * Level 2: 22 seconds, so 22000 ms. Otherwise the same steps as setupLevel1.
     */
    public void setupLevel2(){
        durationSeconds = 22; // Set the duration in seconds
        timeLimitMillis = (long) durationSeconds * 1000;
        countdownProgress.setMax((int) timeLimitMillis);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownProgress.setVisibility( View.VISIBLE );
    }

    /**
     * Level 3: 19 seconds, so 19000 ms, with the same steps.
     */
    public void setupLevel3(){
        durationSeconds = 19; // Set the duration in seconds
        timeLimitMillis = (long) durationSeconds * 1000;
        countdownProgress.setMax((int) timeLimitMillis);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownProgress.setVisibility( View.VISIBLE );
    }

    /**
     * Level 4: 16 seconds, so 16000 ms, with the same steps.
     */
    public void setupLevel4(){
        durationSeconds = 16; // Set the duration in seconds
        timeLimitMillis = (long) durationSeconds * 1000;
        countdownProgress.setMax((int) timeLimitMillis);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownProgress.setVisibility( View.VISIBLE );
    }

    /**
     * Level 5, the last: 13 seconds, so 13000 ms. Winning it leaves nextText reading "BACK HOME".
     */
    public void setupLevel5(){
        durationSeconds = 13; // Set the duration in seconds
        timeLimitMillis = (long) durationSeconds * 1000;
        countdownProgress.setMax((int) timeLimitMillis);
        timerProgress.setVisibility(View.GONE);
        startCountdown();
        countdownProgress.setVisibility( View.VISIBLE );
    }
}
