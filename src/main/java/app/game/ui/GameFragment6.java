/*
 * Runs one round of a 27-tile popping game inside a fragment. Each tile tap swaps the tile's
 * image, plays a pop sound, disables the tile and bumps a shared counter shown in countText. When
 * GameUtils.textEquals matches countText against "27", showWinScreen hides the grid, shows the win
 * panel and shows an interstitial ad if one is ready. The try-again button rolls all round state
 * back so the same view is reused, and the back label swaps in PromoFragment on the back stack.
 * onCreateView registers two ad listeners and starts the ads SDK, and onDestroyView removes both.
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

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.GameUtils;
import app.promo.PromoFragment;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * The fragment is itself an IUnityAdsListener so it can react to ad events. Its own
 * View.OnClickListener onClick is empty, because each tile, the back label and the try-again
 * button get their own anonymous listener instead.
 */
public class GameFragment6 extends Fragment implements View.OnClickListener, IUnityAdsListener {
    /**
     * All four are looked up in onCreateView. countText is both the visible score and the value
     * the win check reads, so anything that writes to it changes when the win screen appears.
     */
    public TextView backLabel,tryAgainButton, congratsText, countText;
    /**
     * The 27 tiles map one to one to the layout ids one through twentyseven. Adding or removing a
     * tile means updating its lookup, its click listener, both reset blocks in the try-again
     * listener and every "27" target together.
     */
    public ImageButton tileOne, tileTwo, tileThree, tileFour, tileFive, tileSix, tileSeven, tileEight, tileNine, tileTen,
            tileEleven, tileTwelve,tileThirteen,tileFourteen,tileFifteen,tileSixteen, tileSeventeen,tileEighteen,
            tileNineteen,tileTwenty,tileTwentyOne, tileTwentyTwo,tileTwentyThree, tileTwentyFour, tileTwentyFive,tileTwentySix,
            tileTwentySeven;
    /**
     * gameLayout holds the grid and winLayout holds the result panel. showWinScreen and the
     * try-again listener always flip them as a pair, so only one of them is visible at a time.
     */
    public LinearLayout gameLayout,winLayout;
    /**
     * Shared by every playSound call. It is null whenever no sound is in progress, because the
     * completion listener clears it.
     */
    public MediaPlayer player;
    /**
     * Boxed counter of tiles popped this round. It is reset to 0 by the try-again button and when
     * the view is created.
     */
    public Integer clickCount = 0;
    /**
     * Its background is set to the win drawable only in showWinScreen, and the try-again listener
     * does not clear it.
     */
    public ImageView congratsImage;
    /**
     * adGameId and testMode are passed to UnityAds.initialize in onCreateView and
     * onUnityAdsFinish. adPlacement names the ad that showWinScreen checks with isReady and then
     * shows.
     */
    public String adGameId = "YOUR_UNITY_GAME_ID", adPlacement = "Interstitial";
    /**
     * This is a boxed Boolean that is unboxed when passed to initialize, so it must not be set to
     * null.
     */
    public Boolean testMode = false;
    /**
     * Keeps the anonymous listener added in onCreateView, so onDestroyView can remove that same
     * instance.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * Only defers to the superclass. All setup happens in onCreateView, which runs again each time
     * the view is rebuilt, for example after returning from PromoFragment through the back stack.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds the view, starts ads, looks up every widget and wires all listeners. The listener
     * calls below assume the layout holds every id read here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_six, viewGroup, false);
        // This reset is needed because the fragment instance and its fields survive when only its
        // view is destroyed and recreated.
        clickCount = 0;

        TextView testAdsText = view.findViewById(R.id.test_ads);

        // An empty anonymous listener is registered here, and then this fragment itself, so the
        // fragment's own IUnityAdsListener methods below receive ad events too.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            // All four callbacks of this listener do nothing.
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
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

            }
        });
        // Registering this fragment is what routes ad events to onUnityAdsFinish below.
        // onDestroyView pairs this call with removeListener(this), so each view creation adds and
        // later removes the same two listeners.
        UnityAds.addListener(this);
        // Initialize the Unity Ads SDK
        UnityAds.initialize(requireActivity(), adGameId, testMode);


        // These lookups have no null checks, and the listeners set below assume each id exists in
        // fragment_six.
        congratsText = view.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = view.findViewById(R.id.tryagain);
        backLabel = view.findViewById(R.id.back);
        congratsImage = view.findViewById(R.id.img_congrat_wrong);
        //WIN LAYOUT
        gameLayout = view.findViewById(R.id.lnrmn);
        // winLayout is not hidden here, so its visibility at the start comes from the layout file.
        winLayout = view.findViewById(R.id.win_los);

        //TILE IMAGE INITIALIZATION
        tileOne = view.findViewById(R.id.one);
        tileTwo = view.findViewById(R.id.two);
        tileThree = view.findViewById(R.id.three);
        tileFour = view.findViewById(R.id.four);
        tileFive = view.findViewById(R.id.five);
        tileSix = view.findViewById(R.id.six);
        tileSeven = view.findViewById(R.id.seven);
        tileEight = view.findViewById(R.id.eight);
        tileNine = view.findViewById(R.id.nine);
        tileTen = view.findViewById(R.id.ten);
        tileEleven = view.findViewById(R.id.eleven);
        tileTwelve = view.findViewById(R.id.twelve);
        tileThirteen = view.findViewById(R.id.thirteen);
        tileFourteen = view.findViewById(R.id.fourteen);
        tileFifteen = view.findViewById(R.id.fifteen);
        tileSixteen = view.findViewById(R.id.sixteen);
        tileSeventeen = view.findViewById(R.id.seventeen);
        tileEighteen = view.findViewById(R.id.eighteen);
        tileNineteen = view.findViewById(R.id.nineteen);
        tileTwenty = view.findViewById(R.id.twenty);
        tileTwentyOne = view.findViewById(R.id.twentyone);
        tileTwentyTwo = view.findViewById(R.id.twentytwo);
        tileTwentyThree = view.findViewById(R.id.twentythree);
        tileTwentyFour = view.findViewById(R.id.twentyfour);
        tileTwentyFive = view.findViewById(R.id.twentyfive);
        tileTwentySix = view.findViewById(R.id.twentysix);
        tileTwentySeven = view.findViewById(R.id.twentyseven);


        //TILE TEXT INITIALIZATION
        countText = view.findViewById(R.id.count);




        backLabel = view.findViewById(R.id.back);
        // Replaces whatever is in R.id.container with a new PromoFragment and adds the transaction
        // to the back stack. Pressing back then restores this fragment and calls onCreateView
        // again, which starts a fresh round.
        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PromoFragment is created on each tap, and no state from this round is
                // passed to it.
                Fragment promoFragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, promoFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        // Every tile listener runs the same steps in this order: swap to the popped drawable, play
        // the pop sound, disable the tile, update the counter and redraw countText, then test for
        // the win. The text is written before the test because the test reads countText, not
        // clickCount.
        tileOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GameFragment6.this is passed because inside this anonymous listener a plain this
                // would be the listener, not the fragment.
                GameUtils.setButtonBackground(GameFragment6.this,R.drawable.popo_five_after, tileOne);
                playSound(R.raw.pop);
                // Disabling the tile stops further taps on it from reaching this listener. Each
                // tile therefore reaches the counter once per round, until try again enables it
                // again.
                tileOne.setEnabled(false);
                // clickCount is replaced with the returned value rather than changed in place,
                // since Integer is immutable.
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                // Example: after 26 different tiles, countText reads 26 and nothing happens. The
                // 27th tap writes 27, the comparison matches and showWinScreen runs.
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });
        // Same steps as tileOne, except for the tile passed to setButtonBackground and disabled.
        // The copies must be kept in step whenever any one of them changes.
        tileTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this,R.drawable.popo_five_after, tileTwo);
                playSound(R.raw.pop);
                tileTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });
        tileThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileThree);
                playSound(R.raw.pop);
                tileThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });
        tileFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileFour);
                playSound(R.raw.pop);
                tileFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });
        tileFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileFive);
                playSound(R.raw.pop);
                tileFive.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // Every listener compares against the same literal "27", which equals the number of tiles,
        // so the target has to change along with the tile count.
        tileSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileSix);
                playSound(R.raw.pop);
                tileSix.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileSeven);
                playSound(R.raw.pop);
                tileSeven.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // Tap order does not matter, because whichever tile is tapped last brings the count to 27.
        tileEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileEight);
                playSound(R.raw.pop);
                tileEight.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileNine);
                playSound(R.raw.pop);
                tileNine.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTen);
                playSound(R.raw.pop);
                tileTen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileEleven);
                playSound(R.raw.pop);
                tileEleven.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwelve);
                playSound(R.raw.pop);
                tileTwelve.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileThirteen);
                playSound(R.raw.pop);
                tileThirteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileFourteen);
                playSound(R.raw.pop);
                tileFourteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileFifteen);
                playSound(R.raw.pop);
                tileFifteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // All tiles share the popo_five_after drawable and the same pop sound. Which tiles were
        // tapped shows only through their image and their disabled state.
        tileSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileSixteen);
                playSound(R.raw.pop);
                tileSixteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileSeventeen);
                playSound(R.raw.pop);
                tileSeventeen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileEighteen);
                playSound(R.raw.pop);
                tileEighteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileNineteen);
                playSound(R.raw.pop);
                tileNineteen.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // A tap that arrives while an earlier pop is still playing cuts that pop off through
        // playSound, so rapid tapping plays one sound per tap.
        tileTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwenty);
                playSound(R.raw.pop);
                tileTwenty.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentyOne);
                playSound(R.raw.pop);
                tileTwentyOne.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentyTwo);
                playSound(R.raw.pop);
                tileTwentyTwo.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentyThree);
                playSound(R.raw.pop);
                tileTwentyThree.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentyFour);
                playSound(R.raw.pop);
                tileTwentyFour.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentyFive);
                playSound(R.raw.pop);
                tileTwentyFive.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        tileTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentySix);
                playSound(R.raw.pop);
                tileTwentySix.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });

        // The last tile by name is not special. Its listener is identical to the rest.
        tileTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_after, tileTwentySeven);
                playSound(R.raw.pop);
                tileTwentySeven.setEnabled(false);

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if(GameUtils.textEquals(countText, "27")){
                    showWinScreen();
                }
            }
        });
        // Restores everything a round changes: the counter, the score text, which layout is
        // visible, and the enabled state and background of all 27 tiles. The win panel's image and
        // text are left as they are, and showWinScreen sets them again before showing the panel.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter and countText are zeroed here. The first tap of the new round then
                // sets countText to "1".
                clickCount = 0;
                countText.setText("0");

                // Showing the grid and hiding the win panel happen in the same click, so the
                // player sees only the final state.
                gameLayout.setVisibility(View.VISIBLE);
                winLayout.setVisibility(View.GONE);

                // These 27 calls come in groups that step by seven (one, eight, fifteen,
                // twentytwo), but their order is irrelevant. What matters is that none of the 27
                // is missed, or that tile would stay disabled and the count could never reach 27
                // again.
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


                // Swaps each tile back to the unpopped drawable. A tile skipped here would still
                // look popped even though it is enabled.
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileOne);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwo);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileThree);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileFour);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileFive);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileSix);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileSeven);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileEight);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileNine);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileEleven);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwelve);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileThirteen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileFourteen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileFifteen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileSixteen);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileSeventeen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileEighteen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileNineteen);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwenty);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentyOne);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentyTwo);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentyThree);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentyFour);

                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentyFive);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentySix);
                GameUtils.setButtonBackground(GameFragment6.this, R.drawable.popo_five_before, tileTwentySeven);
            }
        });

        // The returned view is what the fragment manager displays, and every listener above holds
        // references to widgets inside it.
        return view;
    }

    /**
     * Runs when the view is torn down, including when the back label replaces this fragment.
     * Removing both listeners here balances the two addListener calls in onCreateView, so repeated
     * visits do not pile up listeners.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }



    /**
     * Called from a tile listener when the count reaches 27. The ad is requested first, and the
     * layout swap below runs whether or not an ad was ready, so with no ad the player just sees
     * the win panel.
     */
    public void showWinScreen(){
        if(UnityAds.isReady(adPlacement)) {
            UnityAds.show(requireActivity(), adPlacement);
        }
        gameLayout.setVisibility(View.GONE);
        winLayout.setVisibility(View.VISIBLE);

        // The backgrounds and text are set on every win rather than once in onCreateView, so the
        // panel always shows the win state when it appears.
        winLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        congratsImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        congratsText.setText("Congratulations!");

    }


    /**
     * At most one MediaPlayer is held in the player field at a time. If a sound is still playing
     * when this is called, that sound is stopped and released first. For example, two taps close
     * together cut the first sound short and play the second. A fresh player is then created for
     * soundId and started.
     */
    public void playSound(int soundId) {
        if (player != null && player.isPlaying()) {
            player.stop();
            player.release();
            player = null;
        }
        // MediaPlayer.create returns an already prepared player, so start can be called right
        // away.
        player = MediaPlayer.create(requireContext(), soundId);
        player.start();

        // Once playback ends, the player releases itself and clears the field. The next call
        // then skips the stop branch.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // mp is the player that just finished, and releasing it frees the resources it
                // holds.
                mp.release();
                player = null;
            }
        });
    }

    /**
     * Required by the View.OnClickListener interface on the class. The fragment is never set as a
     * click listener here, so this method does nothing.
     */
    @Override
    public void onClick(View v) {

    }
    /**
     * Runs because onCreateView registers this fragment as an ads listener. It calls initialize
     * again with the same id and test mode after an ad ends.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // Reinitialize the SDK
        UnityAds.initialize(requireActivity(), adGameId, testMode);
    }

    /**
     * Ad errors are ignored. showWinScreen already falls back to showing only the win panel when
     * isReady is false.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    /**
     * Readiness is not tracked here, because showWinScreen asks UnityAds.isReady at the moment of
     * winning instead.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    /**
     * No action is taken when an ad starts.
     */
    @Override
    public void onUnityAdsStart(String s) {

    }


}
