/*
 * Drives one round of a tap-to-pop game on a grid of 27 image buttons, with interstitial ads from
 * the Unity Ads SDK. onCreateView inflates the layout, registers two ad listeners, initializes the
 * SDK and wires every button. Each bubble handler swaps its drawable, plays a pop through
 * playSound, disables itself, raises score, writes it to the counter, and calls showWinScreen once
 * the counter reads "27". showWinScreen shows an ad if one is ready and swaps the play layout for
 * the result layout; the try-again handler reverses that swap and restores all 27 buttons. The
 * back button replaces this fragment with PromoFragment, and onDestroyView removes both ad
 * listeners that onCreateView added.
 */
package app.game.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.promo.PromoFragment;
import app.util.GameUtils;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements IUnityAdsListener itself so that onUnityAdsFinish can reinitialize the SDK. It
 * registers both itself and a separate anonymous listener, and onDestroyView removes both, which
 * keeps each addition paired with a removal for every view built.
 */
public class GameFragment extends Fragment
    implements View.OnClickListener, IUnityAdsListener {

    /**
     * Holds the bubble grid during play. showWinScreen sets it GONE and try-again sets it VISIBLE,
     * so after either call only one of this and winLoseLayout is shown.
     */
    public LinearLayout gameLayout;
    /**
     * Result panel, hidden by try-again and shown by showWinScreen, which also sets its background
     * drawable at that moment.
     */
    public LinearLayout winLoseLayout;
    public TextView tryAgainButton;
    public TextView backButton;
    /**
     * Gets its fixed "Congratulations!" text only in showWinScreen; try-again leaves it unchanged
     * because the panel is hidden then.
     */
    public TextView congratsText;
    /**
     * Shows the score as text. The win test reads this view's text, not the score field, so every
     * handler must write score here before that test.
     */
    public TextView countText;
    /**
     * Receives the win drawable as its background in showWinScreen.
     */
    public ImageView resultImage;
    /**
     * At most one MediaPlayer is referenced here at a time. It is null before the first pop and
     * after a sound completes, and playSound replaces it on each pop.
     */
    public MediaPlayer player;
    /**
     * The 27 bubble buttons, bound by id in onCreateView. Each one's handler disables it after one
     * pop, and try-again re-enables all of them and restores their unpopped drawable.
     */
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
    public ImageButton buttonTwentyOne;
    public ImageButton buttonTwentyTwo;
    public ImageButton buttonTwentyThree;
    public ImageButton buttonTwentyFour;
    public ImageButton buttonTwentyFive;
    public ImageButton buttonTwentySix;
    public ImageButton buttonTwentySeven;

    /**
     * This is the number of bubbles popped in the current round, from 0 to 27. It is changed only
     * by the bubble handlers, by try-again and when the view is created.
     */
    public Integer score = 0;

    /**
     * SDK game id passed to UnityAds.initialize, both in onCreateView and again after every ad
     * finishes.
     */
    public String adGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Test-mode flag sent with each initialize call; false initializes without test mode.
     */
    public Boolean adTestMode = false;
    /**
     * Placement id that showWinScreen checks with UnityAds.isReady and then passes to
     * UnityAds.show.
     */
    public String adPlacementId = "Interstitial";
    /**
     * Keeps the anonymous listener added in onCreateView so that onDestroyView can remove that
     * same instance. Each new view overwrites it with a fresh listener.
     */
    public IUnityAdsListener unityAdsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and all its behaviour in one pass: ad setup first, then view binding, then
     * click handlers. It runs again each time the fragment comes back from the back stack, so the
     * listeners are added again, the SDK is initialized again and the round starts over on a fresh
     * layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with attachToRoot false because the fragment system adds the returned view to
        // the container itself, and attaching it here as well would conflict with that.
        View v = getLayoutInflater().inflate(R.layout.fragment_eleven, container, false);
        // Resets the count on each new view, because the field outlives the view while this
        // fragment sits on the back stack.
        score = 0;
        TextView testAds = v.findViewById(R.id.test_ads);
        // Adds a listener whose callbacks do nothing and keeps its reference in unityAdsListener
        // so it can be removed in onDestroyView.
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
        // Registers the fragment itself, whose onUnityAdsFinish reinitializes the SDK after an ad.
        UnityAds.addListener(this);
        // Runs after both listeners are added, so they are in place before the SDK starts
        // reporting.
        UnityAds.initialize(requireActivity(),adGameId,adTestMode);

        congratsText = v.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = v.findViewById(R.id.tryagain);
        backButton = v.findViewById(R.id.back);
        resultImage = v.findViewById(R.id.img_congrat_wrong);
        gameLayout = v.findViewById( R.id.lnrmn);
        winLoseLayout = v.findViewById(R.id.win_los);
        buttonOne = v.findViewById(R.id.one);
        buttonTwo = v.findViewById(R.id.two);
        buttonThree = v.findViewById(R.id.three);
        buttonFour = v.findViewById(R.id.four);
        buttonFive = v.findViewById(R.id.five);
        buttonSix = v.findViewById(R.id.six);
        buttonSeven = v.findViewById(R.id.seven);
        buttonEight = v.findViewById(R.id.eight);
        buttonNine = v.findViewById(R.id.nine);
        buttonTen = v.findViewById(R.id.ten);
        buttonEleven = v.findViewById(R.id.eleven);
        buttonTwelve = v.findViewById(R.id.twelve);
        buttonThirteen = v.findViewById(R.id.thirteen);
        buttonFourteen = v.findViewById(R.id.fourteen);
        buttonFifteen = v.findViewById(R.id.fifteen);
        buttonSixteen = v.findViewById(R.id.sixteen);
        buttonSeventeen = v.findViewById(R.id.seventeen);
        buttonEighteen = v.findViewById(R.id.eighteen);
        buttonNineteen = v.findViewById(R.id.nineteen);
        buttonTwenty = v.findViewById(R.id.twenty);
        buttonTwentyOne = v.findViewById(R.id.twentyone);
        buttonTwentyTwo = v.findViewById(R.id.twentytwo);
        buttonTwentyThree = v.findViewById(R.id.twentythree);
        buttonTwentyFour = v.findViewById(R.id.twentyfour);
        buttonTwentyFive = v.findViewById(R.id.twentyfive);
        buttonTwentySix = v.findViewById(R.id.twentysix);
        buttonTwentySeven = v.findViewById(R.id.twentyseven);
        // Counter view that the bubble handlers write to and compare against "27".
        countText = v.findViewById(R.id.count);

        backButton = v.findViewById(R.id.back);
        // Navigates away without touching score or the ad state. Because the transaction is added
        // to the back stack, pressing back returns to this fragment and rebuilds its view through
        // onCreateView.
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PromoFragment promoFragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Replacing the fragment in R.id.container destroys this fragment's view, which
                // runs onDestroyView and drops both ad listeners.
                fragmentTransaction.replace(R.id.container, promoFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Each bubble pops once; the round is won when all 27 are popped.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            // The steps run in a fixed order: popped drawable, sound, disabling the button so
            // later taps on it are ignored, then the count. Disabling before counting matters,
            // because without it each extra tap on the same bubble would add to score, and the
            // count could reach "27" while bubbles are still left.
            public void onClick(View v) {
                // Swaps to popo_ten_after through GameUtils, passing this fragment and the button.
                // Try-again is the only place that sets popo_ten_before back.
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonOne);
                playSound(R.raw.pop);
                buttonOne.setEnabled(false);
                // The boxed Integer is replaced, not mutated: the value GameUtils.add returns for
                // score and 1 becomes the new score.
                score = GameUtils.add(score,1);
                // toString gives plain digits, so 27 becomes "27", the exact form the next test
                // compares against.
                countText.setText(score.toString());
                // Text comparison against "27". If the counter now reads "27", showWinScreen runs;
                // any other value, such as "26", leaves play going.
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // Same sequence as the first bubble, applied to the second. Every bubble handler down to
        // the twenty-seventh differs only in which button it changes and disables.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwo);
                playSound(R.raw.pop);
                buttonTwo.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonThree);
                playSound(R.raw.pop);
                buttonThree.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonFour);
                playSound(R.raw.pop);
                buttonFour.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonFive);
                playSound(R.raw.pop);
                buttonFive.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonSix);
                playSound(R.raw.pop);
                buttonSix.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonSeven);
                playSound(R.raw.pop);
                buttonSeven.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonEight);
                playSound(R.raw.pop);
                buttonEight.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonNine);
                playSound(R.raw.pop);
                buttonNine.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTen);
                playSound(R.raw.pop);
                buttonTen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonEleven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonEleven);
                playSound(R.raw.pop);
                buttonEleven.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwelve);
                playSound(R.raw.pop);
                buttonTwelve.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonThirteen);
                playSound(R.raw.pop);
                buttonThirteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonFourteen);
                playSound(R.raw.pop);
                buttonFourteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonFifteen);
                playSound(R.raw.pop);
                buttonFifteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonSixteen);
                playSound(R.raw.pop);
                buttonSixteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonSeventeen);
                playSound(R.raw.pop);
                buttonSeventeen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonEighteen);
                playSound(R.raw.pop);
                buttonEighteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonNineteen);
                playSound(R.raw.pop);
                buttonNineteen.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwenty);
                playSound(R.raw.pop);
                buttonTwenty.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentyOne);
                playSound(R.raw.pop);
                buttonTwentyOne.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentyTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this,R.drawable.popo_ten_after,buttonTwentyTwo);
                playSound(R.raw.pop);
                buttonTwentyTwo.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentyThree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentyThree);
                playSound(R.raw.pop);
                buttonTwentyThree.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentyFour.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentyFour);
                playSound(R.raw.pop);
                buttonTwentyFour.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentyFive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentyFive);
                playSound(R.raw.pop);
                buttonTwentyFive.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        buttonTwentySix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentySix);
                playSound(R.raw.pop);
                buttonTwentySix.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // The twenty-seventh handler. Which bubble is popped last does not matter, since the win
        // test looks only at the counter.
        buttonTwentySeven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_after, buttonTwentySeven);
                playSound(R.raw.pop);
                buttonTwentySeven.setEnabled(false);
                score = GameUtils.add(score,1);
                countText.setText(score.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // Resets the round in place without rebuilding the view. It hides the result panel, shows
        // the grid again, re-enables every bubble and restores its unpopped drawable. The enable
        // calls run in a different order from the drawable calls, but each list covers all 27
        // buttons, so the order does not change the result.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both the field and the counter text are reset here.
                score = 0;
                // Resetting the text matters as well as the field; otherwise the old count would
                // stay on screen until the next pop overwrote it.
                countText.setText("0");
                gameLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setVisibility(View.GONE);
                // Disabled buttons ignore taps, so re-enabling them is what lets each bubble count
                // once more in the new round.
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
                // Restores the unpopped drawable; without it, the re-enabled buttons would still
                // look popped.
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonOne);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwo);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonThree);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonFour);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonFive);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonSix);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonSeven);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonEight);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonNine);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonEleven);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwelve);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonThirteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonFourteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonFifteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonSixteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonSeventeen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonEighteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonNineteen);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwenty);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentyOne);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentyTwo);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentyThree);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentyFour);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentyFive);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentySix);
                GameUtils.setButtonBackground(GameFragment.this, R.drawable.popo_ten_before, buttonTwentySeven);
            }
        });
        // Returned unattached, so the fragment system can add it to the container.
        return v;
    }

    /**
     * Removes exactly the two listeners that onCreateView added, so each rebuild of the view adds
     * and later removes one pair.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the stored reference, since an anonymous listener could not be removed any other
        // way.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called from a bubble handler when the counter reads "27". The ad check and the layout swap
     * are independent: the result panel is shown whether or not an ad was ready, and a placement
     * that is not ready is skipped, not retried.
     */
    public void showWinScreen() {
        if (UnityAds.isReady(adPlacementId)) {
            // requireActivity supplies the hosting activity that show needs, and throws if the
            // fragment has been detached.
            UnityAds.show(requireActivity(), adPlacementId);
        }
        // A GONE grid receives no taps, so no more bubbles can be popped while the result is up.
        gameLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        // Background and image are fetched from resources through ContextCompat on each win, not
        // cached.
        winLoseLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        // The text is fixed, because this method only ever shows a win.
        congratsText.setText("Congratulations!");
    }

    // Stops the sound that is still playing, then starts the given one.
    public void playSound(int sound) {
        // Only a player that is still playing is stopped and released here. One that has finished
        // has already been released and nulled by its completion listener.
        if(player!=null && player.isPlaying()){
            player.stop();
            // release frees the player's native resources, and the field is then nulled so no
            // later call reaches a released player.
            player.release();
            player =null;
        }
        // create returns an already prepared player, so start can follow at once.
        player = MediaPlayer.create(requireContext(), sound);
        player.start();
        // Each player releases itself on completion and clears the field, so after a finished
        // sound player is null and the next call skips the stop branch.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releases the player passed in, which is the one that finished, rather than
                // whatever the field holds.
                mediaPlayer.release();
                player=null;
            }
        });

    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Runs after any ad ends, whatever the finish state (completed, skipped or error), and
     * initializes the SDK again with the same id and mode before the next win.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // requireActivity throws if this callback arrives while the fragment is not attached to an
        // activity.
        UnityAds.initialize(requireActivity(),adGameId,adTestMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

    }
}
