/*
 * Runs a one-screen bubble-popping round on 28 image buttons and shows a win panel once the count
 * label reads 28. Every button handler follows the same path: it swaps the button to the popped
 * drawable, plays the pop sound through playSound, disables the button, stores the new clickCount
 * and writes it to countText, then calls showWin when that label reads "28". showWin shows a Unity
 * Ads interstitial when one is ready and replaces the board with the congratulation panel. The
 * retry handler zeroes the count and re-enables and redraws every button. Ad listeners are added
 * in onCreateView and removed in onDestroyView, and onUnityAdsFinish initializes the ad SDK again
 * after an ad ends.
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

import app.promo.PromoFragment;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import static app.util.GameUtils.add;
import static app.util.GameUtils.textEquals;
import static app.util.GameUtils.setButtonBackground;

/**
 * Implements IUnityAdsListener so the fragment instance itself can be registered with UnityAds and
 * receive onUnityAdsFinish.
 */
public class GameFragment3 extends Fragment implements View.OnClickListener, IUnityAdsListener {

    /**
     * showWin sets this to "Congratulations!" and retry does not change it, so the text stays set
     * for later rounds.
     */
    public TextView congratText;
    /**
     * A TextView used as the retry control; its handler starts a fresh round in place, without
     * inflating the layout again.
     */
    public TextView tryAgainButton;
    /**
     * Tapping it swaps in a new PromoFragment in R.id.container and adds that change to the back
     * stack.
     */
    public TextView backLabel;
    /**
     * showWin sets its background to the win drawable each time a round is won.
     */
    public ImageView congratImage;
    /**
     * showWin hides this layout and retry shows it again, always in the opposite state to
     * winLossLayout.
     */
    public LinearLayout boardLayout;
    /**
     * showWin makes this panel visible with the back drawable as its background, and retry hides
     * it again.
     */
    public LinearLayout winLossLayout;
    /**
     * The 28 poppable buttons. Each is bound in onCreateView and gets its own handler there. A
     * popped button stays disabled until retry re-enables it, and that is what keeps one button
     * from being counted twice in a round.
     */
    public ImageButton buttonOne, buttonTwo,  buttonThree,  buttonFour,  buttonFive,  buttonSix,  buttonSeven,  buttonEight, buttonNine,
            buttonTen, buttonEleven,  buttonTwelve,  buttonThirteen,  buttonFourteen,  buttonFifteen,
            buttonSixteen, buttonSeventeen,  buttonEighteen,  buttonNineteen, buttonTwenty, buttonTwentyOne, buttonTwentyTwo, buttonTwentyThree,  buttonTwentyFour,
            buttonTwentyFive, buttonTwentySix,  buttonTwentySeven,  buttonTwentyEight;
    /**
     * Shows clickCount as text. The win check reads this label rather than clickCount, so each
     * handler must update it before the check runs.
     */
    public TextView countText;
    /**
     * This is the running pop count for the current round. It ranges from 0 to 28, and the retry
     * handler and onCreateView set it back to 0.
     */
    public Integer clickCount = 0;
    /**
     * Passed to UnityAds.initialize both in onCreateView and in onUnityAdsFinish.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed with the game ID to both initialize calls; false asks the SDK for live ads rather
     * than test ads.
     */
    public Boolean testMode = false;
    /**
     * Placement name that showWin first checks with isReady and then passes to show.
     */
    public String interstitialPlacement = "Interstitial";
    /**
     * Keeps the anonymous listener created in onCreateView so onDestroyView can remove that same
     * instance; a newly built listener would not match the registered one.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * The fragment manager re-creates fragments through this no-argument constructor, so no state
     * can be passed in here.
     */
    public GameFragment3() {
        // Required empty public constructor
    }

    /**
     * Only delegates to the superclass; savedInstanceState is not read, so no round state survives
     * re-creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs each time the view is created, including when the user comes back through the back
     * stack. It registers the ad listeners, binds all views and attaches every click handler. Each
     * registration here is matched by a removal in onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = getLayoutInflater().inflate(R.layout.fragment_four, container, false);
        // A fragment object can outlive its view, for example while it waits on the back stack.
        // The count from the last round is cleared here so that it matches the freshly inflated,
        // unpopped buttons.
        clickCount = 0;
        TextView testAdsText = rootView.findViewById(R.id.test_ads);

        //set up ads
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
        // Registering the fragment itself is what routes finish events to onUnityAdsFinish below.
        UnityAds.addListener(this);

        // showWin asks isReady for the interstitial placement, and that can only report ready
        // after this initialization has run. The fragment is attached during onCreateView, so
        // requireActivity returns the host activity here.
        UnityAds.initialize(requireActivity(), unityGameId, testMode);


        // These views are kept in fields because showWin and the retry handler change them long
        // after this method returns.
        congratText = rootView.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = rootView.findViewById(R.id.tryagain);
        backLabel = rootView.findViewById(R.id.back);
        congratImage = rootView.findViewById(R.id.img_congrat_wrong);
        boardLayout = rootView.findViewById(R.id.lnrmn);
        winLossLayout = rootView.findViewById(R.id.win_los);

        //declare elements
        buttonOne = rootView.findViewById(R.id.one);
         // All 28 buttons must be bound before the handlers below are attached, because each
         // handler reads its button field when it is clicked.
         buttonTwo = rootView.findViewById(R.id.two);
         buttonThree = rootView.findViewById(R.id.three);
         buttonFour = rootView.findViewById(R.id.four);
         buttonFive = rootView.findViewById(R.id.five);
         buttonSix = rootView.findViewById(R.id.six);
         buttonSeven = rootView.findViewById(R.id.seven);
         buttonEight = rootView.findViewById(R.id.eight);
         buttonNine = rootView.findViewById(R.id.nine);
         buttonTen = rootView.findViewById(R.id.ten);
         buttonEleven = rootView.findViewById(R.id.eleven);
         buttonTwelve = rootView.findViewById(R.id.twelve);
         buttonThirteen = rootView.findViewById(R.id.thirteen);
         buttonFourteen = rootView.findViewById(R.id.forteen);
         buttonFifteen = rootView.findViewById(R.id.fifteen);
         buttonSixteen = rootView.findViewById(R.id.sixteen);
         buttonSeventeen = rootView.findViewById(R.id.seventeen);
         buttonEighteen = rootView.findViewById(R.id.eighteen);
         buttonNineteen = rootView.findViewById(R.id.nineteen);
         buttonTwenty = rootView.findViewById(R.id.twenty);
         buttonTwentyOne = rootView.findViewById(R.id.twentyone);
         buttonTwentyTwo = rootView.findViewById(R.id.twentytwo);
         buttonTwentyThree = rootView.findViewById(R.id.twentythree);
         buttonTwentyFour = rootView.findViewById(R.id.twentyfour);
         buttonTwentyFive = rootView.findViewById(R.id.twentyfive);
         buttonTwentySix = rootView.findViewById(R.id.twentysix);
         buttonTwentySeven = rootView.findViewById(R.id.twentyseven);
         buttonTwentyEight = rootView.findViewById(R.id.twentyeight);
        // Every pop handler and the retry handler write to this label.
        countText = rootView.findViewById(R.id.count);


        //Back
        backLabel = rootView.findViewById(R.id.back);
        // Back leaves the game without resetting anything; clickCount is cleared when onCreateView
        // runs again on return.
        backLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromoFragment promoFragment = new PromoFragment();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                // replace removes whatever fragments currently sit in R.id.container and puts the
                // new PromoFragment there.
                fragmentTransaction.replace(R.id.container, promoFragment);
                // addToBackStack(null) records the transaction without a name, so the system Back
                // action reverses it.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction on the main thread instead of running it at
                // once.
                fragmentTransaction.commit();
            }
        });


        //handle button one
        buttonOne.setOnClickListener(new View.OnClickListener() {
            // This handler sets the pattern shared by all 28 buttons. The steps touch only this
            // button and the shared count, so the order of drawable, sound and disable does not
            // matter, but the label update must come before the win test.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonOne);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonOne.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                // setText must run before textEquals below because the win test reads the label,
                // not clickCount. For example, if add returns 28, the label becomes "28" and this
                // same tap calls showWin.
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    // showWin is reached on whichever tap makes the label read "28", no matter
                    // which button was tapped.
                    showWin();
                }
            }
        });

        //handle button two
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            // After this button is disabled the view ignores further taps on it, so this handler
            // does not run again until retry re-enables the button.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwo);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwo.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                // clickCount is an Integer, so toString gives the decimal text that the win test
                // compares with "28".
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button three
        buttonThree.setOnClickListener(new View.OnClickListener() {
            // playSound stops and releases a sound that is still playing from an earlier pop, so
            // fast taps cut each other off instead of overlapping.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonThree);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonThree.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                // Whichever button is popped last, its handler writes the final label and runs the
                // win test below.
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button four
        buttonFour.setOnClickListener(new View.OnClickListener() {
            // This sets the after-pop image; retry later puts the before-pop image
            // popo_three_before back on every button.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonFour);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonFour.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                // The stored value and the shown text both come from the same clickCount, so the
                // label does not lag behind the count.
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button five
        buttonFive.setOnClickListener(new View.OnClickListener() {
            // Only this handler's own button changes state and the other 27 are untouched, which
            // is why retry has to re-enable and redraw each one separately.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonFive);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonFive.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button six
        buttonSix.setOnClickListener(new View.OnClickListener() {
            // GameFragment3.this is passed because inside this anonymous listener plain this would
            // refer to the listener, not the fragment.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonSix);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonSix.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button seven
        buttonSeven.setOnClickListener(new View.OnClickListener() {
            // The win test runs on every tap but only matches when the label text equals "28"; for
            // any other text the handler ends after updating the count.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonSeven);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonSeven.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button eight
        buttonEight.setOnClickListener(new View.OnClickListener() {
            // Retry re-enables the buttons in a different order from this numbering; the order has
            // no effect because each setEnabled call is independent.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonEight);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonEight.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button nine
        buttonNine.setOnClickListener(new View.OnClickListener() {
            // Retry reuses the same button objects, so this listener stays attached and nothing
            // needs to be set up again for a new round.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonNine);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonNine.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button ten
        buttonTen.setOnClickListener(new View.OnClickListener() {
            // playSound calls requireContext, which needs the fragment to be attached; clicks only
            // arrive while its view is shown, and then that holds.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTen);

                // playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button eleven
        buttonEleven.setOnClickListener(new View.OnClickListener() {
            // Each handler refers to its button through the field rather than the view argument,
            // so the field must point at the bound button before the first tap.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonEleven);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonEleven.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twelve
        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            // showWin hides boardLayout, so no board handler can run again until retry makes the
            // board visible.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwelve);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwelve.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button thirteen
        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            // All handlers share the count through the clickCount field, so the order in which
            // buttons are popped does not matter to the win test.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonThirteen);

                //playPop sound
                playSound(R.raw.pop);

                //disable button
                buttonThirteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button fourteen
        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            // Each sound starts from a new MediaPlayer created in playSound, so this call
            // allocates a player even when the previous pop has already finished.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonFourteen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonFourteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button fifteen
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            // textEquals receives the TextView itself, so the comparison uses whatever text the
            // label holds at that moment, including the "0" written by retry.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonFifteen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonFifteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button sixteen
        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            // A handler touches no ad state; ads only come into play through showWin once the
            // label reads "28".
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonSixteen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonSixteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button seventeen
        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            // Clicks are delivered one at a time on the main thread, so one handler's read, add
            // and write of clickCount cannot interleave with another's.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonSeventeen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonSeventeen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button eighteen
        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            // Only the background and enabled state change, so the popped button keeps its place
            // and the board keeps its layout.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonEighteen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonEighteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button nineteen
        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            // A handler decides nothing from which button was tapped; the 28 handlers differ only
            // in the button they redraw and disable.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonNineteen);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonNineteen.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twenty
        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            // Every handler passes the same resource R.raw.pop, which playSound opens anew on each
            // call.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwenty);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwenty.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentyone
        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            // The sound starts before the button is disabled, and it keeps playing after the view
            // stops accepting taps.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyOne);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyOne.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentytwo
        buttonTwentyTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyTwo);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyTwo.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentythree
        buttonTwentyThree.setOnClickListener(new View.OnClickListener() {
            // The handler does not check whether the round is already won before counting; after a
            // win, the hidden board is what prevents further taps.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyThree);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyThree.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentyfour
        buttonTwentyFour.setOnClickListener(new View.OnClickListener() {
            // The popped drawable is the same for every button, so changing it means editing all
            // 28 handlers, while the before-pop image is set only in retry.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyFour);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyFour.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentyfive
        buttonTwentyFive.setOnClickListener(new View.OnClickListener() {
            // Nothing here tests for a loss; the win panel is the only end state the handlers can
            // reach.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyFive);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyFive.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentysix
        buttonTwentySix.setOnClickListener(new View.OnClickListener() {
            // Once this handler has run, only a retry tap or a view newly built by onCreateView
            // makes this button tappable again.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentySix);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentySix.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentyseven
        buttonTwentySeven.setOnClickListener(new View.OnClickListener() {
            // playSound returns nothing, so the count and label update run the same way whether or
            // not an earlier sound was cut off.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentySeven);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentySeven.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //handle button twentyeight
        buttonTwentyEight.setOnClickListener(new View.OnClickListener() {
            // Last of the 28 handlers. A new board button would need its own field, lookup, a
            // handler like this one and entries in both lists in the retry handler.
            @Override
            public void onClick(View view) {
                //set pop drawable after click
                setButtonBackground(GameFragment3.this, R.drawable.pop_three_after, buttonTwentyEight);

                //playpop sound
                playSound(R.raw.pop);

                //disable button
                buttonTwentyEight.setEnabled(false);

                //add count
                clickCount = add(clickCount, 1);
                countText.setText(clickCount.toString());

                //win situation
                if(textEquals(countText, "28")){
                    showWin();
                }
            }
        });

        //Retry
        tryAgainButton.setOnClickListener(new View.OnClickListener() {

            // Starts a new round without inflating the view again: the count and label go back to
            // zero, the board is shown, the win panel is hidden, and every button is re-enabled
            // and redrawn. All of this runs in one call, so the user only sees the final state.
            @Override
            public void onClick(View v) {
                // Retry resets the counter and its label to zero. The win test therefore still
                // needs 28 new pops.
                clickCount = 0;
                // The literal "0" must stay in step with clickCount, because the win test reads
                // the label.
                countText.setText("0");
                // These two lines undo the two visibility changes made by showWin.
                boardLayout.setVisibility(View.VISIBLE);
                winLossLayout.setVisibility(View.GONE);

                //enable buttons
                buttonOne.setEnabled(true);
                // All 28 buttons are re-enabled here, so every button can be popped once more in
                // the new round.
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
                buttonTwentyEight.setEnabled(true);

                //set drawables theme before click for buttons
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonOne);
                // setEnabled does not undo the background set by setButtonBackground, so each
                // button gets the before-pop drawable back here.
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwo);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonThree);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonFour);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonFive);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonSix);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonSeven);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonEight);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonNine);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonEleven);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwelve);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonThirteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonFourteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonFifteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonSixteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonSeventeen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonEighteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonNineteen);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwenty);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyOne);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyTwo);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyThree);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyFour);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyFive);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentySix);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentySeven);
                setButtonBackground(GameFragment3.this, R.drawable.popo_three_before, buttonTwentyEight);
            }
        });
        // The returned view becomes this fragment's view, and the fields bound above point into
        // it.
        return rootView;
    }

    /**
     * Removes both ad listeners registered in onCreateView, so a view created again does not leave
     * an older pair registered and no ad event reaches this fragment while it has no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal needs the same instance that was added, which is why it was kept in
        // unityAdsListener.
        UnityAds.removeListener(unityAdsListener);
        // After this, onUnityAdsFinish no longer runs for this fragment, so its requireActivity
        // call does not run while the fragment has no view.
        UnityAds.removeListener(this);
    }

    @Override
    public void onClick(View v) {

    }

    //show when you win with congratulations
    public void showWin(){

        //show ads
        if (UnityAds.isReady(interstitialPlacement)){
            //show video ads
            UnityAds.show(requireActivity(), interstitialPlacement);
        }

        // The panel switch runs whether or not an ad was shown; when isReady is false the player
        // just sees the win panel.
        boardLayout.setVisibility(View.GONE);
        winLossLayout.setVisibility(View.VISIBLE);
        // The panel background and the win image are set again on every win; retry never clears
        // them.
        winLossLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        congratImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        congratText.setText("Congratulations!");
    }

    /**
     * Holds the player for the current pop sound, or null when none is held; playSound and its
     * completion listener both change it.
     */
    public MediaPlayer player;
    //play sound on click on pop button
    public void playSound(int soundId){
        // If the player is still playing, it is stopped first. Then the given sound is started.
        if(player != null && player.isPlaying()){
            // The old player is stopped, then released, and the field is cleared, so the create
            // call below holds the only live player.
            player.stop();
            player.release();
            player = null;
        }
        // A new player is created for every pop. It is released again either by the completion
        // listener or by the stop branch above, so at most one player is held at a time.
        player = MediaPlayer.create(requireContext(), soundId);
        player.start();
        // The listener is attached after start. It releases the finished player and clears the
        // field, so the next click does not call isPlaying on a released object.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releasing the instance passed in frees the player that has just completed.
                mediaPlayer.release();
                player = null;
            }
        });
    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Runs for this fragment through addListener(this) when an ad ends, including the interstitial
     * shown by showWin. It calls initialize again with the same game ID and test flag, and
     * requireActivity needs the fragment to still be attached.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        //re-initialize ads
        UnityAds.initialize(requireActivity(), unityGameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }


}
