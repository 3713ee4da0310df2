/*
 * Runs a pop-the-bubble round on a grid of 24 image buttons and shows a win panel once every card
 * has been popped. onCreateView inflates the layout, registers two Unity Ads listeners, starts
 * ads, and wires one click listener per card plus the back and retry buttons. Each card tap swaps
 * the card's drawable, plays a sound through playSound, disables the card and raises clickCount.
 * When the shown count reads 24, showWinScreen may show an interstitial ad and swaps the grid for
 * the result panel. Retry restores every card and the count, and onDestroyView unregisters the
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

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.GameUtils;
import app.promo.PromoFragment;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

/**
 * Fragment that is also a Unity Ads listener; onUnityAdsFinish is its only ad callback with a
 * body. The view fields below are filled in onCreateView and then read by the click listeners,
 * showWinScreen and the retry handler, so all of them rely on onCreateView having run first.
 */
public class GameFragment2 extends Fragment implements IUnityAdsListener, View.OnClickListener {

    /**
     * Number of cards popped since the last retry. It only grows through card taps and goes back
     * to 0 on retry and when the view is created. Because each card disables itself after one
     * tap, it cannot pass 24 within one round.
     */
    public Integer clickCount = 0;

    /**
     * Game ID passed to UnityAds.initialize both in onCreateView and in onUnityAdsFinish; both
     * calls read this field, so a change here affects both.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Test-mode flag passed with unityGameId on every initialize call in this class.
     */
    public Boolean testMode = false;

    /**
     * Holds the card grid; showWinScreen hides it and retry shows it again, and the two handlers
     * always toggle it together with resultLayout.
     */
    public LinearLayout gridLayout;
    /**
     * Win panel shown in place of the grid; showWinScreen also sets its background each time it
     * runs.
     */
    public LinearLayout resultLayout;
    /**
     * The title and result image views are set only in showWinScreen; retry leaves them as they
     * are, since the next win sets them again.
     */
    public TextView titleText;
    public TextView retryButton;
    public TextView backButton;
    /**
     * Label that shows clickCount as text; the win check reads this label rather than the field,
     * so it has to be written before each check.
     */
    public TextView countText;
    public ImageView resultImage;

    /**
     * The 24 poppable cards. Each is disabled after its tap and re-enabled only by retry, so a
     * card added or removed here needs a matching change in both its tap listener and the retry
     * handler.
     */
    public ImageButton cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, cardNine, cardTen, cardEleven, cardTwelve, cardThirteen, cardFourteen, cardFifteen, cardSixteen, cardSeventeen, cardEighteen, cardNineteen, cardTwenty, cardTwentyOne, cardTwentyTwo, cardTwentyThree, cardTwentyFour;
    /**
     * Placement ID checked with UnityAds.isReady and then passed to UnityAds.show by
     * showWinScreen.
     */
    public String interstitialPlacement = "Interstitial";
    /**
     * Anonymous listener registered in onCreateView and kept here so onDestroyView can remove that
     * same instance; each onCreateView replaces it with a new one.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * Player for the pop sound in progress, or null before the first tap and after a sound has
     * completed and been released.
     */
    public MediaPlayer soundPlayer;

    /**
     * Only the base call runs here; all setup happens in onCreateView, which runs again each time
     * the view is recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and all game wiring on every view creation, so a fragment coming back from
     * the back stack gets a fresh layout, a new round and new listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_five, container, false);
        // Reset here because the field outlives the view; without it a recreated view would
        // continue counting from the previous round's total and could miss or overshoot the check
        // against 24.
        clickCount = 0;

        TextView placeholder = root.findViewById(R.id.test_ads);

        // This listener leaves every callback empty, so ad start, finish and error events do
        // nothing through it. The fragment itself is registered right after it, so its own
        // onUnityAdsFinish runs.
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
        // Registers the fragment itself so its onUnityAdsFinish runs; this is paired with
        // removeListener(this) in onDestroyView.
        UnityAds.addListener(this);
        // Initialization runs after both listeners are added, so both are registered before any
        // event from this start-up. requireActivity throws IllegalStateException if the fragment
        // is not attached.
        UnityAds.initialize(requireActivity(), unityGameId, testMode);

        // Views of the win panel, looked up once per view creation and written only by
        // showWinScreen.
        titleText = root.findViewById(R.id.txt_congrat_wrong);
        retryButton = root.findViewById(R.id.tryagain);
        backButton = root.findViewById(R.id.back);
        resultImage = root.findViewById(R.id.img_congrat_wrong);

        // The grid and the win panel swap visibility in showWinScreen and in the retry handler.
        gridLayout = root.findViewById(R.id.lnrmn);
        resultLayout = root.findViewById(R.id.win_los);

        // Each ID must exist in fragment_five; findViewById returns null for a missing one, and
        // the setOnClickListener call on that card below would then throw.
        cardOne = root.findViewById(R.id.one);
        cardTwo = root.findViewById(R.id.two);
        cardThree = root.findViewById(R.id.three);
        cardFour = root.findViewById(R.id.four);
        cardFive = root.findViewById(R.id.five);
        cardSix = root.findViewById(R.id.six);
        cardSeven = root.findViewById(R.id.seven);
        cardEight = root.findViewById(R.id.eight);
        cardNine = root.findViewById(R.id.nine);
        cardTen = root.findViewById(R.id.ten);
        cardEleven = root.findViewById(R.id.eleven);
        cardTwelve = root.findViewById(R.id.twelve);
        cardThirteen = root.findViewById(R.id.thirteen);
        cardFourteen = root.findViewById(R.id.fourteen);
        cardFifteen = root.findViewById(R.id.fifteen);
        cardSixteen = root.findViewById(R.id.sixteen);
        cardSeventeen = root.findViewById(R.id.seventeen);
        cardEighteen = root.findViewById(R.id.eighteen);
        cardNineteen = root.findViewById(R.id.nineteen);
        cardTwenty = root.findViewById(R.id.twenty);
        cardTwentyOne = root.findViewById(R.id.twentyone);
        cardTwentyTwo = root.findViewById(R.id.twentytwo);
        cardTwentyThree = root.findViewById(R.id.twentythree);
        cardTwentyFour = root.findViewById(R.id.twentyfour);
        countText = root.findViewById(R.id.count);

        backButton = root.findViewById(R.id.back);
        // Opens PromoFragment in the activity's container and adds the change to the back stack,
        // so the system back action returns to this fragment with a newly created view and round.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromoFragment promoFragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fragmentManager);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace swaps out the fragments currently in R.id.container for the new
                // PromoFragment in one transaction.
                fragmentTransaction.replace(R.id.container, promoFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // All 24 card listeners take the same steps. Example: with 23 cards popped, tapping the
        // last one raises clickCount to 24, writes "24" to countText, and the check then calls
        // showWinScreen.
        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches this card to its popped drawable; the retry handler sets it back to the
                // unpopped one.
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardOne);
                playSound(R.raw.pop);
                // Disabling blocks further taps on this card, so each card is counted once per
                // round.
                cardOne.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                // The label is written before the check because the check compares the label's
                // text, not clickCount itself.
                countText.setText(clickCount.toString());
                // For counts 1 to 23 this check fails and the tap ends here, leaving the grid
                // visible.
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Same steps as the first card's listener, applied to cardTwo.
        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwo);
                playSound(R.raw.pop);
                cardTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardThree);
                playSound(R.raw.pop);
                cardThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardFour);
                playSound(R.raw.pop);
                cardFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardFive);
                playSound(R.raw.pop);
                cardFive.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Same steps again; cards can be tapped in any order, so the check runs in every listener,
        // not just one.
        cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardSix);
                playSound(R.raw.pop);
                cardSix.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardSeven);
                playSound(R.raw.pop);
                cardSeven.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardEight);
                playSound(R.raw.pop);
                cardEight.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardNine);
                playSound(R.raw.pop);
                cardNine.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTen);
                playSound(R.raw.pop);
                cardTen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardEleven);
                playSound(R.raw.pop);
                cardEleven.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwelve);
                playSound(R.raw.pop);
                cardTwelve.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Same steps for cardThirteen; any of the 24 listeners can be the one that reaches 24.
        cardThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardThirteen);
                playSound(R.raw.pop);
                cardThirteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardFourteen);
                playSound(R.raw.pop);
                cardFourteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardFifteen);
                playSound(R.raw.pop);
                cardFifteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardSixteen);
                playSound(R.raw.pop);
                cardSixteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardSeventeen);
                playSound(R.raw.pop);
                cardSeventeen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardEighteen);
                playSound(R.raw.pop);
                cardEighteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardNineteen);
                playSound(R.raw.pop);
                cardNineteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Same steps for cardTwenty; the drawable, sound and disable all refer to this one card.
        cardTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwenty);
                playSound(R.raw.pop);
                cardTwenty.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwentyOne);
                playSound(R.raw.pop);
                cardTwentyOne.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwentyTwo);
                playSound(R.raw.pop);
                cardTwentyTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        cardTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwentyThree);
                playSound(R.raw.pop);
                cardTwentyThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Last of the 24 card listeners; it ends the round only if the other 23 cards are already
        // popped.
        cardTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_after,cardTwentyFour);
                playSound(R.raw.pop);
                cardTwentyFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText,"24")) {
                    showWinScreen();
                }
            }
        });

        // Starts a new round without recreating the view: the count, both panels, each card's
        // enabled state and each card's drawable are reset here.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // countText is reset to "0" together with the count.
                clickCount = 0;
                countText.setText("0");

                // Shows the grid again and hides the win panel, undoing the visibility change from
                // showWinScreen.
                gridLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);

                // Re-enables all 24 cards, each listed exactly once; the scattered order has no
                // effect on the result.
                cardOne.setEnabled(true);
                cardEight.setEnabled(true);
                cardFifteen.setEnabled(true);
                cardTwentyTwo.setEnabled(true);

                cardTwo.setEnabled(true);
                cardNine.setEnabled(true);
                cardSixteen.setEnabled(true);
                cardTwentyThree.setEnabled(true);

                cardThree.setEnabled(true);
                cardTen.setEnabled(true);
                cardSeventeen.setEnabled(true);
                cardTwentyFour.setEnabled(true);

                cardFour.setEnabled(true);
                cardEleven.setEnabled(true);
                cardEighteen.setEnabled(true);
                cardFive.setEnabled(true);

                cardTwelve.setEnabled(true);
                cardNineteen.setEnabled(true);
                cardSix.setEnabled(true);
                cardThirteen.setEnabled(true);

                cardTwenty.setEnabled(true);
                cardSeven.setEnabled(true);
                cardFourteen.setEnabled(true);
                cardTwentyOne.setEnabled(true);

                // Restores every card's unpopped drawable, undoing the change made by each card's
                // tap listener.
                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardOne);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwo);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardThree);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardFour);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardFive);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardSix);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardSeven);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardEight);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardNine);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardEleven);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwelve);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardThirteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardFourteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardFifteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardSixteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardSeventeen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardEighteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardNineteen);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwenty);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwentyOne);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwentyTwo);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwentyThree);

                GameUtils.setButtonBackground(GameFragment2.this,R.drawable.popo_four_before,cardTwentyFour);
            }
        });

        return root;
    }

    /**
     * Removes both listeners added in onCreateView, so ad callbacks stop reaching this fragment
     * once its view is gone and the next onCreateView can add new ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Required by View.OnClickListener; every view in onCreateView gets its own anonymous listener
     * instead, so this body stays empty.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Ends a round. The ad is shown only when its placement is ready; either way the grid is
     * hidden and the win panel is filled in.
     */
    public void showWinScreen() {
        // When isReady returns false no ad is requested and the win panel still appears right
        // away.
        if (UnityAds.isReady(interstitialPlacement)) {
            UnityAds.show(requireActivity(), interstitialPlacement);
        }

        // Only one of the two layouts is visible after this, the reverse of what retry sets.
        gridLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        // Both backgrounds are reloaded from resources on every win; requireContext throws
        // IllegalStateException if the fragment is not attached.
        resultLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        titleText.setText("Congratulations!");
    }

    // A tap while a sound is still playing stops it, then starts the new one.
    public void playSound(int soundResId) {
        // Only a player that is still playing is stopped here; once a sound completes, the
        // listener below has already released that player and set the field to null.
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // A new player is created for each tap, so every pop sound starts from its beginning.
        soundPlayer = MediaPlayer.create(requireContext(), soundResId);
        soundPlayer.start();

        // The listener is attached to each new player; mp is the player that finished, which is
        // the one released below.
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the finished player's resources; the field is then cleared, as the next
                // line notes.
                mp.release();
                // Clearing the field keeps the next tap from calling isPlaying on a released
                // player.
                soundPlayer = null;
            }
        });
    }

    /**
     * Empty; readiness is checked on demand with UnityAds.isReady in showWinScreen instead.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    /**
     * Empty; no game state changes when an ad starts playing.
     */
    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Called when an ad finishes, while this fragment's view exists. It initializes ads
     * again with the same ID and mode used in onCreateView.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Runs for every finish state, whether the ad was completed, skipped or ended in an error.
        // requireActivity throws IllegalStateException if the fragment has been detached.
        UnityAds.initialize(requireActivity(), unityGameId, testMode);
    }

    /**
     * Empty; an ad error leaves the game flow unchanged, and showWinScreen still swaps panels when
     * no ad is ready.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
