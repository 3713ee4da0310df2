/*
 * Runs a tap game of 27 image buttons, each of which can be popped once per round. A tap on a cell
 * swaps its drawable, plays a pop sound through one shared MediaPlayer, disables the cell, stores
 * the result of GameUtils.add(clickCount, 1) and shows it in countText. When countText reads "27",
 * showWin shows a Unity Ads interstitial if its placement is ready and swaps the game layout for
 * the win layout. The try-again button resets the count, re-enables all 27 cells and restores
 * their starting drawable. All handlers share state through fields: the count, the view references
 * bound in onCreateView and the current MediaPlayer.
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
 * The fragment is passed to UnityAds.addListener, so the SDK calls the four IUnityAdsListener
 * methods at the end of the class on it. Every button in the layout gets its own anonymous click
 * listener, so the View.OnClickListener method here has no work to do.
 */
public class GameFragment8 extends Fragment implements View.OnClickListener, IUnityAdsListener {



    /**
     * Count of cells popped in the current round, stored boxed so its toString can be written
     * straight into countText. The win check reads countText, not this field, so the two must be
     * updated together. Both onCreateView and the try-again handler set it back to 0.
     */
    public Integer clickCount = 0;
    /**
     * Container of the 27 cells and the count. It is visible while a round is in progress and
     * hidden by showWin.
     */
    public LinearLayout gameLayout;
    /**
     * Win screen shown by showWin. Its visibility is always the opposite of gameLayout's: showWin
     * shows it and try-again hides it again.
     */
    public LinearLayout winLayout;
    public TextView backButton;
    public TextView tryAgainButton;
    /**
     * Shows the tap count, and its text is the value every cell handler compares with "27" to
     * decide whether the round is won.
     */
    public TextView countText;
    public TextView congratsText;
    public ImageView congratsImage;
    /**
     * The 27 cell buttons, bound in onCreateView. Each is disabled after its first tap so it
     * counts once per round, and only the try-again handler enables it again.
     */
    public ImageButton cellOne;
    public ImageButton cellTwo;
    public ImageButton cellThree;
    public ImageButton cellFour;
    public ImageButton cellFive;
    public ImageButton cellSix;
    public ImageButton cellSeven;
    public ImageButton cellEight;
    public ImageButton cellNine;
    public ImageButton cellTen;
    public ImageButton cellEleven;
    public ImageButton cellTwelve;
    public ImageButton cellThirteen;
    public ImageButton cellFourteen;
    public ImageButton cellFifteen;
    public ImageButton cellSixteen;
    public ImageButton cellSeventeen;
    public ImageButton cellEighteen;
    public ImageButton cellNineteen;
    public ImageButton cellTwenty;
    public ImageButton cellTwentyOne;
    public ImageButton cellTwentyTwo;
    public ImageButton cellTwentyThree;
    public ImageButton cellTwentyFour;
    public ImageButton cellTwentyFive;
    public ImageButton cellTwentySix;
    public ImageButton cellTwentySeven;
    /**
     * The player for the sound currently playing, or null once a sound has finished or been
     * stopped. playSound and its completion listener both write this field, so at most one player
     * created here is held at a time.
     */
    public MediaPlayer mediaPlayer;


    // Unity Ads settings
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to both UnityAds.initialize calls together with unityGameId, so the SDK is set up
     * with the same settings each time.
     */
    public Boolean testMode = false;
    /**
     * Placement id that showWin checks with isReady and then passes to show. Both calls must use
     * this same id.
     */
    public String interstitialPlacement = "Interstitial";
    /**
     * Holds the anonymous listener made in onCreateView. That instance can be reached only through
     * this field, and onDestroyView needs it to pass the same object to removeListener.
     */
    public IUnityAdsListener unityAdsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the game layout, registers the ad listeners, starts the SDK, binds every view to
     * its field and attaches all click listeners before returning the root. The handlers read the
     * fields bound here, so nothing may be tapped before this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container. Attaching it here as well would put the view in its parent twice.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_three, container, false);
        // The fragment object outlives its view when it sits on the back stack, so a count left
        // from an earlier visit is cleared each time a new view is built.
        clickCount = 0;



        TextView testAdsText = rootView.findViewById(R.id.test_ads);




        // Initialize Unity Ads
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            // These four callbacks do nothing. The listener exists as an object that is added here
            // and removed again in onDestroyView.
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
        // The fragment registers itself too, so onUnityAdsFinish below is called when an ad ends.
        // onDestroyView removes this registration when the view goes away.
        UnityAds.addListener(this);
        // requireActivity throws IllegalStateException when the fragment is not attached.
        // onCreateView runs only while attached, so the activity is available at this point.
        UnityAds.initialize(requireActivity(), unityGameId, testMode);

        // Assign fields
        congratsText = rootView.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = rootView.findViewById(R.id.tryagain);
        backButton = rootView.findViewById(R.id.back);

        // showWin sets this image's background to the win drawable.
        congratsImage = rootView.findViewById(R.id.img_congrat_wrong);


        // gameLayout and winLayout are toggled as a pair, one shown and one gone, by showWin and
        // by the try-again handler.
        gameLayout = rootView.findViewById(R.id.lnrmn);
        winLayout = rootView.findViewById(R.id.win_los);
        cellOne = rootView.findViewById(R.id.one);
        cellTwo = rootView.findViewById(R.id.two);
        cellThree = rootView.findViewById(R.id.three);
        cellFour = rootView.findViewById(R.id.four);
        cellFive = rootView.findViewById(R.id.five);
        cellSix = rootView.findViewById(R.id.six);
        cellSeven = rootView.findViewById(R.id.seven);
        cellEight = rootView.findViewById(R.id.eight);
        cellNine = rootView.findViewById(R.id.nine);
        cellTen = rootView.findViewById(R.id.ten);
        cellEleven = rootView.findViewById(R.id.eleven);
        cellTwelve = rootView.findViewById(R.id.twelve);
        cellThirteen = rootView.findViewById(R.id.thirteen);
        cellFourteen = rootView.findViewById(R.id.forteen);
        cellFifteen = rootView.findViewById(R.id.fifteen);
        cellSixteen = rootView.findViewById(R.id.sixteen);
        cellSeventeen = rootView.findViewById(R.id.seventeen);
        cellEighteen = rootView.findViewById(R.id.eighteen);
        cellNineteen = rootView.findViewById(R.id.nineteen);
        cellTwenty = rootView.findViewById(R.id.twenty);
        cellTwentyOne = rootView.findViewById(R.id.twentyone);
        cellTwentyTwo = rootView.findViewById(R.id.twentytwo);
        cellTwentyThree = rootView.findViewById(R.id.twentythree);
        cellTwentyFour = rootView.findViewById(R.id.twentyfour);
        cellTwentyFive = rootView.findViewById(R.id.twentyfive);
        cellTwentySix = rootView.findViewById(R.id.twentysix);
        cellTwentySeven = rootView.findViewById(R.id.twentyseven);
        // countText is bound last among the views, but before any listener is set, so every cell
        // handler can write to it from its first tap.
        countText = rootView.findViewById(R.id.count);



        // Set listeners
        backButton = rootView.findViewById(R.id.back);

        // Replaces the game with PromoFragment inside the activity's container view. When this
        // fragment's view is torn down for the replace, onDestroyView removes the ad listeners.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                // Throws NullPointerException before any transaction is begun if the manager were
                // missing.
                Objects.requireNonNull(fragmentManager);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // replace removes whatever fragment occupies the container, here this one, and
                // adds the new fragment in its place.
                fragmentTransaction.replace(R.id.container, fragment);
                // Because the transaction is on the back stack, pressing back returns to this
                // fragment. Its view is then built again in onCreateView, which starts a new round
                // with the count at 0.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Each cell handler runs the same fixed sequence: mark the cell popped, play the sound,
        // disable the cell, update and show the count, then check for the win. Only the button
        // referenced differs from one handler to the next.
        cellOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pop_two_after marks the cell as popped. The try-again handler puts
                // popo_two_before back on every cell.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellOne);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellOne.setEnabled(false);

                // Increment and display click count
                clickCount = GameUtils.add(clickCount,1);
                // The text must be written before the check below, because the check reads
                // countText and not clickCount. If the two steps were swapped, the 27th tap would
                // compare the old text "26", the last cell would already be disabled, and the win
                // screen would never appear.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number
                if (GameUtils.textEquals(countText, "27")) {
                    // With every cell disabled after one tap, countText can reach "27" only once
                    // all 27 cells have been popped in the round, as long as GameUtils.add raises
                    // the count by the 1 it is given.
                    showWin();
                }
            }
        });


        cellTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The drawable is changed before the sound starts, so the visual change does not
                // wait for MediaPlayer creation.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwo);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwo.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);

                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    // Only the tap whose count makes the text equal "27" reaches showWin. Earlier
                    // taps, for example the one that shows "26", fall through without a change of
                    // screen.
                    showWin();
                }
            }
        });


        cellThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellThree);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellThree.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // toString on the boxed Integer gives the decimal text, for example 3 becomes "3",
                // which is the form the win check compares against.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the other cells; only cellFour's drawable and enabled state are
                // touched here.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellFour);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellFour.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // If this is the fourth cell popped in a round, the count goes from 3 to 4 and
                // countText shows "4", which is not "27", so the round goes on.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellFive);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellFive.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // playSound on the next line stops and releases any pop sound still playing, so
                // rapid taps on several cells cut each other short instead of overlapping.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellSix);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellSix.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable call receives the fragment as well as the button, and it is made on
                // every tap of this cell.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellSeven);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellSeven.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellEight);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellEight.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // countText is updated on every tap, so the number shown always matches clickCount
                // after the handler returns.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellNine);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellNine.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Whichever cell is popped ninth, the count shows "9" here; the order in which
                // cells are tapped has no effect on the outcome.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // The count shown here is shared by all 27 handlers, so it reflects taps on any
                // cell and not just this one.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellEleven);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellEleven.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    // The check is repeated in every handler because any cell can be the last one
                    // popped.
                    showWin();
                }
            }
        });

        cellTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwelve);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwelve.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Twelve pops in any order leave the text at "12"; fifteen more distinct cells are
                // needed before showWin runs.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellThirteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellThirteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // The text comparison is exact, so only "27" counts as a win; "26" or any other
                // value does not.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellFourteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellFourteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Like every handler, this one depends on countText and clickCount having been
                // bound in onCreateView before any tap.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellFifteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellFifteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // After this line clickCount and the displayed text agree again, as the win check
                // requires.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellSixteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellSixteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Halfway through a round, for example at the 14th pop, countText shows "14" and
                // the game layout stays visible.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });


        cellSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellSeventeen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellSeventeen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // The value shown here is read back by the textEquals check that follows.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellEighteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellEighteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Tapping cells out of their field order changes nothing, since every handler
                // updates the same counter.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellNineteen);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellNineteen.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // With nineteen cells popped the text reads "19", eight short of the win value.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwenty);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwenty.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Twenty pops leave seven enabled cells, and each can add one more to the count.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentyOne);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentyOne.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // The count is stored back into the field before it is displayed, so the next
                // handler starts from the updated value.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentyTwo);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentyTwo.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // At 22 pops five cells remain, and each still runs this same sequence when
                // tapped.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentyThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentyThree);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentyThree.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // Four taps remain after the 23rd; the win screen appears only with the last one.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentyFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentyFour);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentyFour.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // The 24th pop shows "24", and the layouts are not swapped yet.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentyFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentyFive);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentyFive.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // After the 25th pop two enabled cells remain.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentySix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentySix);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentySix.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // If this is the 26th pop, the text becomes "26" and the next cell tapped
                // completes the round.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        cellTwentySeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.pop_two_after, cellTwentySeven);

                // Play sound
                playSound(R.raw.pop);
                // Disable button

                cellTwentySeven.setEnabled(false);

                // Increment and display click count

                clickCount = GameUtils.add(clickCount,1);
                // When this is the last enabled cell, the count reaches 27 and the check below
                // calls showWin.
                countText.setText(clickCount.toString());

                // Show win screen when view count is at final number

                if (GameUtils.textEquals(countText, "27")) {
                    showWin();
                }
            }
        });

        // Restarts a round without rebuilding the view: it clears the count, brings the game
        // layout back and returns every cell to its unpopped state.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The field and the displayed text are both cleared, so the next tap shows "1", if
                // GameUtils.add raises the count by 1, and the next win check starts from zero.
                clickCount = 0;
                countText.setText("0");

                // Reverses the layout swap made by showWin.
                gameLayout.setVisibility(LinearLayout.VISIBLE);
                winLayout.setVisibility(LinearLayout.GONE);
                // All 27 cells are enabled again here, listed in a different order from the
                // declarations. A cell left out of this list would stay disabled, and the count
                // could then never reach 27.
                cellOne.setEnabled(true);
                cellEight.setEnabled(true);
                cellFifteen.setEnabled(true);
                cellTwentyTwo.setEnabled(true);
                cellTwo.setEnabled(true);
                cellNine.setEnabled(true);
                cellSixteen.setEnabled(true);
                cellTwentyThree.setEnabled(true);
                cellThree.setEnabled(true);
                cellTen.setEnabled(true);
                cellSeventeen.setEnabled(true);
                cellTwentyFour.setEnabled(true);
                cellFour.setEnabled(true);
                cellEleven.setEnabled(true);
                cellEighteen.setEnabled(true);
                cellTwentyFive.setEnabled(true);
                cellFive.setEnabled(true);
                cellTwelve.setEnabled(true);
                cellNineteen.setEnabled(true);
                cellTwentySix.setEnabled(true);
                cellSix.setEnabled(true);
                cellThirteen.setEnabled(true);
                cellTwenty.setEnabled(true);
                cellTwentySeven.setEnabled(true);
                cellSeven.setEnabled(true);
                cellFourteen.setEnabled(true);
                cellTwentyOne.setEnabled(true);

                // Restores the unpopped drawable on all 27 cells, undoing the pop_two_after image
                // each cell handler set.
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellOne);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwo);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellThree);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellFour);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellFive);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellSix);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellSeven);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellEight);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellNine);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellEleven);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwelve);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellThirteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellFourteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellFifteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellSixteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellSeventeen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellEighteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellNineteen);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwenty);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentyOne);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentyTwo);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentyThree);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentyFour);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentyFive);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentySix);
                GameUtils.setButtonBackground(GameFragment8.this,R.drawable.popo_two_before, cellTwentySeven);


            }
        });


        // The fragment manager attaches this view to the container, because inflate was called
        // with attachToRoot false.
        return rootView;

    }

    /**
     * Balances the two addListener calls in onCreateView. Since onCreateView runs again whenever
     * the fragment returns from the back stack, removing both listeners here keeps each view
     * lifetime to a single pair of registrations.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The anonymous listener can only be removed through the reference stored in onCreateView.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Shows the win screen once all cells have been popped.
     */
    public void showWin() {
        // Show interstitial ad if they are ready
        if (UnityAds.isReady(interstitialPlacement)) {
            // The ad is shown only when the placement reports ready. Otherwise the win screen
            // appears without an ad.
            UnityAds.show(requireActivity(), interstitialPlacement);
        }

        // The layout swap runs after the ad call whether or not an ad was shown, so the win screen
        // is set up in both cases.
        gameLayout.setVisibility(LinearLayout.GONE);
        winLayout.setVisibility(LinearLayout.VISIBLE);
        // The backgrounds are set each time a round is won. requireContext throws if the fragment
        // is not attached, which holds while its buttons can be tapped.
        winLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        congratsImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        congratsText.setText("Congratulations!");
    }



    /**
     * Clicks on this fragment's buttons go to the anonymous listeners set in onCreateView, so this
     * body is empty.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Plays the given sound resource, first stopping the current
     * sound if one is still playing.
     */
    public void playSound(int soundRes) {

        // Already playing, stop the player
        if (mediaPlayer!= null && mediaPlayer.isPlaying()) {
            // The stopped player is released and the field cleared before a new player is
            // created below.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // MediaPlayer.create returns a player for the raw resource, ready to start. Assigning it
        // to the field lets the next playSound call stop it if it is still playing.
        mediaPlayer = MediaPlayer.create(requireContext(), soundRes);

        // Start playing sound
        mediaPlayer.start();
        // Release when done playing
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // mp is the player that just finished. Releasing it frees its resources, and
                // nulling the field makes the next playSound skip the stop branch.
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * No action is taken when a placement becomes ready; showWin checks readiness itself with
     * isReady.
     */
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    /**
     * The start of an ad needs no handling here.
     */
    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Runs for every placement and every finish state, because neither argument is read. It calls
     * initialize with the same game id and test flag as onCreateView.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        // Initialize Unity Ads again
        UnityAds.initialize(requireActivity(), unityGameId, testMode);

    }

    /**
     * Ad errors are not handled. If no ad is ready, showWin skips the ad and still shows the win
     * screen.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
