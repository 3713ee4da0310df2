/*
 * Runs a five-round timed tapping game: twenty image buttons must each be tapped before a
 * countdown ends, with rounds lasting 18, 15, 12, 9 and then 6 seconds. Every tap swaps the
 * button's drawable, plays a pop through playSound, disables the button and updates tapCount and
 * the count label; when that label reads "20", showWinScreen stops the timer and shows the win
 * panel, while a timer that runs out shows the failure panel from its onFinish. The current round
 * is kept only as the text of levelText ("1/5" to "5/5"), which the try-again and next handlers
 * read to choose which start timer method to call, and both call resetButtons first so the board
 * is back in its starting state before the new countdown begins. Unity Ads is initialized in
 * onCreate, an interstitial is shown on a win when one is ready, and both registered ad listeners
 * are removed in onDestroy.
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
 * Acts as the screen and also as a Unity Ads listener; of the ad callbacks it implements, only
 * onUnityAdsFinish does any work.
 */
public class Eleven extends AppCompatActivity implements View.OnClickListener, IUnityAdsListener {
    /**
     * mainLayout holds the tapping board and resultLayout the win or failure panel; showWinScreen,
     * the timer's onFinish and resetButtons always switch them together, showing one and hiding
     * the other.
     */
    public LinearLayout mainLayout, resultLayout;
    public MediaPlayer mediaPlayer;
    /**
     * countText's text, not tapCount, is what the win check compares; nextButton is a TextView
     * used as a button, and its label becomes "BACK HOME" when round five starts.
     */
    public TextView backButton, levelText, subtitleText, messageText,countText,tryAgainText,nextButton;
    public ImageView resultImage;
    /**
     * The twenty poppable buttons; each one is disabled after its tap and only resetButtons
     * enables it again.
     */
    public ImageButton oneButton, twoButton, threeButton, fourButton, fiveButton, sixButton, sevenButton, eightButton, nineButton, tenButton,

            elevenButton, twelveButton, thirteenButton, fourteenButton, fifteenButton, sixteenButton, seventeenButton, eighteenButton, nineteenButton, twentyButton;
    /**
     * Boxed counter of taps in the current round; the try-again and next handlers set it back to
     * 0, and each tap writes its toString value into countText.
     */
    public Integer tapCount = 0;

    /**
     * countdownProgressBar shows the remaining milliseconds while a round runs; timerProgressBar
     * is hidden by each start timer method and shown again when the round ends by win or timeout.
     */
    public ProgressBar timerProgressBar, countdownProgressBar;
    public TextView timerText;
    /**
     * The most recently started round timer; each startCountdown call replaces it, and
     * showWinScreen and onDestroy cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Round length in milliseconds; each start timer method sets it before calling startCountdown,
     * which reads it to build the timer.
     */
    public long timeLimitMillis;
    public int timeLimitSeconds;


    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize both in onCreate and again after each ad finishes.
     */
    public Boolean testMode = false;
    // Interstitial placement id name for Unity ads
    public String interstitialPlacement = "Interstitial";
    /**
     * Holds the anonymous listener registered in onCreate, so onDestroy can remove that same
     * instance.
     */
    public IUnityAdsListener unityAdsListener;


    /**
     * Sets up the screen in a fixed order: layout, ad listeners and initialization, view lookups,
     * the first 18-second round, then the click handlers for back, the twenty buttons, try again
     * and next.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleven);


        LinearLayout bannerContainer = findViewById(R.id.banner_container);

     TextView testAds = findViewById(R.id.test_ads);
        // The anonymous listener's callbacks are all empty; it is kept in unityAdsListener so it
        // can be unregistered in onDestroy.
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
        // Registering the activity itself is what makes its own onUnityAdsFinish run after each
        // ad.
        UnityAds.addListener(this);

        // Initialize Unity Ads
        UnityAds.initialize(this, unityGameId, testMode);


        levelText = findViewById(R.id.text_level);
        messageText = findViewById(R.id.txt_congrat_wrong);
        tryAgainText = findViewById(R.id.tryagain);
        nextButton = findViewById(R.id.next);
        backButton = findViewById(R.id.back);
        resultImage = findViewById(R.id.img_congrat_wrong);
        subtitleText = findViewById(R.id.title_sec);
        mainLayout = findViewById(R.id.lnrmn);
        resultLayout = findViewById(R.id.win_los);
        timerText = findViewById(R.id.textView_timerview_time);
        timerProgressBar = findViewById(R.id.progressbar_timerview);
        countdownProgressBar = findViewById(R.id.progressbar1_timerview);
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
        seventeenButton = findViewById(R.id.seventeen);
        eighteenButton = findViewById(R.id.eighteen);
        nineteenButton = findViewById(R.id.nineteen);
        twentyButton = findViewById(R.id.twenty);


        // Must come after the timer text and both progress bars are looked up, because setting up
        // the timer and every tick write to those views; this starts round one with 18 seconds.
        startEighteenSecondTimer();

        countText = findViewById(R.id.count);
        backButton = findViewById(R.id.back);
        // Leaving through back opens MainActivity and finishes this activity, which leads to
        // onDestroy cancelling the running timer.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Eleven.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        } );

        // Each of the twenty listeners that follow repeats these steps for its own button: show
        // the popped drawable, play the pop sound, disable the button so it can add to the count
        // only once per round, store GameUtils.add(tapCount, 1) in tapCount, write it to
        // countText, then compare that label's text with "20". The label must be updated before
        // the check, because the check reads the label rather than tapCount.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                oneButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );




        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                twoButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                threeButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                threeButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                fourButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fiveButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                fiveButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sixButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                sixButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sevenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                sevenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eightButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                eightButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nineButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                nineButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        tenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                tenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );


        elevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                elevenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                elevenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        twelveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twelveButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                twelveButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        thirteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                thirteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        fourteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fourteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                fourteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        fifteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fifteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                fifteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        sixteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sixteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                sixteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        seventeenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seventeenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                seventeenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        eighteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eighteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                eighteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        nineteenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nineteenButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                nineteenButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );

        twentyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twentyButton.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.popo_eleven_after));
                playSound(R.raw.pop);
                twentyButton.setEnabled(false);
                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWinScreen();
                }
            }
        } );





        // Try again repeats the current round with that round's time limit; levelText is left
        // unchanged, so the round number does not move.
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Round labels map to limits as 1/5 to 18 s, 2/5 to 15 s, 3/5 to 12 s, 4/5 to 9 s
                // and 5/5 to 6 s; any other label text makes the tap do nothing.
                if (GameUtils.textEquals(levelText,"1/5")){
                    // The counter is reset here, and resetButtons sets countText back to "0".
                    tapCount = 0;
                    resetButtons();
                    startEighteenSecondTimer();
                } else if (GameUtils.textEquals(levelText,"2/5")){
                    tapCount = 0;
                    resetButtons();
                    startFifteenSecondTimer();
                } else if (GameUtils.textEquals(levelText,"3/5")){
                    tapCount = 0;
                    resetButtons();
                    startTwelveSecondTimer();
                } else if (GameUtils.textEquals(levelText,"4/5")){
                    tapCount = 0;
                    resetButtons();
                    startNineSecondTimer();
                } else if (GameUtils.textEquals(levelText,"5/5")){
                    tapCount = 0;
                    resetButtons();
                    startSixSecondTimer();
                }
            }
        } );

        // Next moves to the following round: it resets the board, starts the shorter timer and
        // updates the round and subtitle labels; from round five it returns to MainActivity
        // instead.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nextButton.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                // Each test reads the label before its branch changes it, and the else-if chain
                // runs only one branch, so one click advances exactly one round; at "1/5" the
                // branch sets "2/5", but the "2/5" test is not checked again on that click.
                if (GameUtils.textEquals(levelText,"1/5")){
                    tapCount = 0;
                    resetButtons();
                    startFifteenSecondTimer();
                    levelText.setText("2/5");
                    subtitleText.setText("15 seconds");
                } else if (GameUtils.textEquals(levelText,"2/5")){
                    tapCount = 0;
                    resetButtons();
                    startTwelveSecondTimer();
                    levelText.setText("3/5");
                    subtitleText.setText("12 seconds");
                } else if (GameUtils.textEquals(levelText,"3/5")){
                    tapCount = 0;
                    resetButtons();
                    startNineSecondTimer();
                    levelText.setText("4/5");
                    subtitleText.setText("9 seconds");
                } else if (GameUtils.textEquals(levelText,"4/5")){
                    tapCount = 0;
                    resetButtons();
                    startSixSecondTimer();
                    levelText.setText("5/5");
                    subtitleText.setText("6 seconds");
                    // Renaming here means that after a win in round five the next control reads
                    // BACK HOME, and its click takes the "5/5" branch below.
                    nextButton.setText("BACK HOME");
                } else if (GameUtils.textEquals(levelText,"5/5")){
                    // The last round has no further level, so a click here opens MainActivity and
                    // finishes this screen.
                    Intent intent = new Intent(Eleven.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Cancelling the timer stops pending ticks and its onFinish from updating views after the
     * screen is gone; the two removeListener calls match the two addListener calls in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }
    @Override
    public void onClick(View view) {}

    /**
     * Puts the board back to its starting state: board shown, result panel hidden, count label
     * "0", all twenty buttons enabled and given the unpopped drawable. It changes neither tapCount
     * nor the timer, so callers zero tapCount themselves and start the next timer after this
     * returns.
     */
    public void resetButtons() {
        mainLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        countText.setText("0");

        oneButton.setEnabled(true);
        eightButton.setEnabled(true);
        fifteenButton.setEnabled(true);
        twoButton.setEnabled(true);
        nineButton.setEnabled(true);
        sixteenButton.setEnabled(true);
        threeButton.setEnabled(true);
        tenButton.setEnabled(true);
        seventeenButton.setEnabled(true);
        fourButton.setEnabled(true);
        elevenButton.setEnabled(true);
        eighteenButton.setEnabled(true);
        fiveButton.setEnabled(true);
        twelveButton.setEnabled(true);
        nineteenButton.setEnabled(true);
        sixButton.setEnabled(true);
        thirteenButton.setEnabled(true);
        twentyButton.setEnabled(true);
        sevenButton.setEnabled(true);
        fourteenButton.setEnabled(true);

        oneButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        twoButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        threeButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        fourButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        fiveButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        sixButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        sevenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        eightButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        nineButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        tenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        elevenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        twelveButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        thirteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        fourteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        fifteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        sixteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        seventeenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        eighteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        nineteenButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));
        twentyButton.setBackground(ContextCompat.getDrawable(this,R.drawable.popo_eleven_before));

    }

    /**
     * Handles a completed board: it shows an interstitial only when the placement reports ready,
     * and otherwise goes straight to the win panel.
     */
    public void showWinScreen() {

        if (UnityAds.isReady(interstitialPlacement)) {
            UnityAds.show(this, interstitialPlacement);
        }
        // Cancelling stops the timer from later calling onFinish by itself, which would replace
        // the win panel with the failure panel.
        countDownTimer.cancel();
        // Calling onFinish directly puts up the failure layout, timer text and bar visibility; the
        // lines after it must stay after it, because they replace its background, image, message
        // and hidden next control with the win versions.
        countDownTimer.onFinish();
        timerText.setText("00:00");
        timerText.setVisibility(View.VISIBLE);
        countdownProgressBar.setVisibility(View.GONE);
        timerProgressBar.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        nextButton.setVisibility(View.VISIBLE);
        resultLayout.setBackground(ContextCompat.getDrawable(this,R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(this,R.drawable.win));
        messageText.setText("Congratulations!");
    }

    /**
     * Plays a raw sound resource; every button tap passes R.raw.pop. The field holds at most the
     * one player this method created, and the completion listener hands it back by setting the
     * field to null.
     */
    public void playSound(int soundResId) {
        // A tap that lands while a sound is still playing stops and releases the current player
        // before playing the new sound, so sounds restart rather than overlap.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // MediaPlayer is already playing, so stop it and release resources
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Create and start new MediaPlayer
        mediaPlayer = MediaPlayer.create(getApplicationContext(), soundResId);
        mediaPlayer.start();

        // The completion listener releases the player and clears the field so the next
        // playSound call does not touch a released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Release the MediaPlayer resources when sound playback is complete
                mp.release();
                mediaPlayer = null;
            }
        });
    }


    /**
     * Builds and starts a timer from timeLimitMillis, so a start timer method must set that field
     * first; the new timer replaces countDownTimer.
     */
    public final void startCountdown() {


        // The 1 ms interval asks for ticks as often as the timer can deliver them, so the bar,
        // which is measured in milliseconds, moves nearly continuously.
        countDownTimer = new CountDownTimer(timeLimitMillis, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 17,999 ms left, totalSeconds is 17, minutes 0
                // and seconds 17, so the first tick of an 18-second round shows "00:17".
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;

                // Progress counts down toward 0 against the maximum set by the start timer method;
                // for example, 9000 left of 18000 shows a half-full bar.
                countdownProgressBar.setProgress((int) millisUntilFinished);

                // %02d pads to two digits, so 0 minutes and 7 seconds display as "00:07".
                String timerTextFormatted = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                timerText.setText(timerTextFormatted);
            }

            @Override
            public void onFinish() {
                timerText.setText("00:00");
                timerText.setVisibility(View.VISIBLE);
                timerProgressBar.setVisibility(View.VISIBLE);
                countdownProgressBar.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);
                resultLayout.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.backwrong));
                resultImage.setBackground(ContextCompat.getDrawable(Eleven.this,R.drawable.img_wrong));
                nextButton.setVisibility(View.GONE);
                messageText.setText("Oops!");

            }
        }.start();
    }



    /**
     * Round one's limit: 18 * 1000 = 18000 is computed as an int and stored in the long field. The
     * progress maximum is set to the same value before the timer starts, so the bar begins full.
     */
    public void startEighteenSecondTimer() {
        timeLimitSeconds = 18;
        timeLimitMillis = timeLimitSeconds * 1000;
        countdownProgressBar.setMax((int) timeLimitMillis);
        // The idle bar is hidden while the countdown bar runs; onFinish and showWinScreen reverse
        // this.
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);

    }



    /**
     * Round two's 15-second limit, started by next from "1/5" and by try again at "2/5"; the steps
     * match the 18-second version.
     */
    public void startFifteenSecondTimer() {
        timeLimitSeconds = 15;
        timeLimitMillis = timeLimitSeconds * 1000;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round three's 12-second limit, started by next from "2/5" and by try again at "3/5".
     */
    public void startTwelveSecondTimer() {
        timeLimitSeconds = 12;
        timeLimitMillis = timeLimitSeconds * 1000;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }
    /**
     * Round four's 9-second limit, started by next from "3/5" and by try again at "4/5".
     */
    public void startNineSecondTimer() {
        timeLimitSeconds = 9;
        timeLimitMillis = timeLimitSeconds * 1000;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Round five's 6-second limit, the shortest, started by next from "4/5" and by try again at
     * "5/5".
     */
    public void startSixSecondTimer() {
        timeLimitSeconds = 6;
        timeLimitMillis = timeLimitSeconds * 1000;
        countdownProgressBar.setMax((int) timeLimitMillis);
        timerProgressBar.setVisibility(View.GONE);
        startCountdown();
        countdownProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Initialization is called again after each ad finishes; this method runs because
        // onCreate registers this activity as a listener.
        UnityAds.initialize(this, unityGameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }
}
