/*
 * Runs a one-screen tap game of twenty pop buttons. Each tap swaps the button's image, plays a
 * pop, disables the button and raises a shared counter shown in a label. When the label reads 20,
 * the board is hidden and a win panel appears, after an interstitial ad if one is ready. The
 * try-again button resets the counter, the label, the enabled state and the images, while the back
 * button swaps in the promo fragment. onCreateView registers two ad listeners and initializes the
 * ad SDK, and onDestroyView removes them again.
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

import java.util.Objects;

/**
 * The fragment implements both View.OnClickListener and IUnityAdsListener, but every button on the
 * board gets its own anonymous listener. As an ad listener, only onUnityAdsFinish does any work.
 */
public class CardGameFragment extends Fragment implements View.OnClickListener, IUnityAdsListener {

    public ImageView congratsImage;
    public LinearLayout winLoseLayout;
    public TextView backButton;
    public LinearLayout boardLayout;
    public TextView tryAgainButton;
    public TextView congratsText;
    /**
     * There are twenty card buttons, each bound to one layout id from one to twenty. The win check
     * depends on each of them being tappable exactly once per round.
     */
    public ImageButton cardOne;
    public ImageButton cardTwo;
    public ImageButton cardThree;
    public ImageButton cardFour;
    public ImageButton cardFive;
    public ImageButton cardSix;
    public ImageButton cardSeven;
    public ImageButton cardEight;
    public ImageButton cardNine;
    public ImageButton cardTen;
    public ImageButton cardEleven;
    public ImageButton cardTwelve;
    public ImageButton cardThirteen;
    public ImageButton cardFourteen;
    public ImageButton cardFifteen;
    public ImageButton cardSixteen;
    public ImageButton cardSeventeen;
    public ImageButton cardEighteen;
    public ImageButton cardNineteen;
    public ImageButton cardTwenty;
    public TextView countText;
    /**
     * Counts the cards popped in the current round, from 0 to 20. It is set to 0 in onCreateView
     * and by try-again, and each card handler raises it by one.
     */
    public Integer flipCount = 0;
    /**
     * Passed to UnityAds.initialize when the view is created and again each time an ad finishes.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed with the game id on every initialize call in this class.
     */
    public Boolean testMode = false;
    /**
     * showWinScreen checks this placement with isReady and shows it only when that returns true.
     */
    public String placementId = "Interstitial";
    /**
     * Holds the anonymous listener so onDestroyView can remove the same instance that onCreateView
     * added.
     */
    public IUnityAdsListener unityAdsListener;
    /**
     * Holds the player for the latest pop sound, or null after it has finished or been stopped.
     * Both playSound and the completion callback it sets write this field.
     */
    public MediaPlayer mediaPlayer;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_twelve, container, false);
        // A rebuilt view, such as one recreated when the promo fragment is popped off the back
        // stack, gets newly inflated cards with fresh listeners, so the counter starts over with
        // them.
        flipCount = 0;

        TextView testAds = rootView.findViewById(R.id.test_ads);

        // This listener has empty callbacks. The fragment's own onUnityAdsFinish is a separate
        // implementation; the fragment itself is registered right after this listener.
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
        // Each run of onCreateView registers two listeners: the empty anonymous one and the
        // fragment itself, whose onUnityAdsFinish re-initializes the SDK.
        UnityAds.addListener(this);

        // Both listeners are already registered here, so any callback the SDK sends after
        // initialization reaches them.
        UnityAds.initialize(getActivity(),unityGameId,testMode);

        congratsText = rootView.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = rootView.findViewById(R.id.tryagain);
        backButton = rootView.findViewById(R.id.back);
        congratsImage = rootView.findViewById(R.id.img_congrat_wrong);
        boardLayout = rootView.findViewById(R.id.lnrmn);
        winLoseLayout = rootView.findViewById(R.id.win_los);
        cardOne = rootView.findViewById(R.id.one);
        cardTwo = rootView.findViewById(R.id.two);
        cardThree = rootView.findViewById(R.id.three);
        cardFour = rootView.findViewById(R.id.four);
        cardFive = rootView.findViewById(R.id.five);
        cardSix = rootView.findViewById(R.id.six);
        cardSeven = rootView.findViewById(R.id.seven);
        cardEight = rootView.findViewById(R.id.eight);
        cardNine = rootView.findViewById(R.id.nine);
        cardTen = rootView.findViewById(R.id.ten);
        cardEleven = rootView.findViewById(R.id.eleven);
        cardTwelve = rootView.findViewById(R.id.twelve);
        cardThirteen = rootView.findViewById(R.id.thirteen);
        cardFourteen = rootView.findViewById(R.id.fourteen);
        cardFifteen = rootView.findViewById(R.id.fifteen);
        cardSixteen = rootView.findViewById(R.id.sixteen);
        cardSeventeen = rootView.findViewById(R.id.seventeen);
        cardEighteen = rootView.findViewById(R.id.eighteen);
        cardNineteen = rootView.findViewById(R.id.nineteen);
        cardTwenty = rootView.findViewById(R.id.twenty);
        countText = rootView.findViewById(R.id.count);
        backButton = rootView.findViewById(R.id.back);

        // Leaves the game by replacing whatever fragment fills R.id.container with a new
        // PromoFragment.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new PromoFragment();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // requireNonNull throws a NullPointerException at once if no manager is returned,
                // rather than failing at beginTransaction.
                final FragmentTransaction fragmentTransaction = Objects.requireNonNull(fragmentManager).beginTransaction();
                fragmentTransaction.replace(R.id.container, fragment);
                // Because the transaction is on the back stack, the system back action can return
                // here, which builds this fragment's view again through onCreateView.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Every card handler takes the same steps in this order: set the popped drawable, play the
        // pop, disable the card, then count and check for a win.
        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardOne);
                playSound(R.raw.pop);
                // Disabling stops a second tap on the same card from counting again, so the label
                // can only reach 20 once all twenty different cards have been tapped.
                cardOne.setEnabled(false);

                // flipCount is unboxed, one is added and the result is boxed back into the field;
                // for example, 7 becomes 8.
                int count = flipCount + 1;
                flipCount = count;
                // The win test reads this label rather than the field, so the label must be
                // updated before the check below.
                countText.setText(flipCount.toString());

                // all twenty cards popped
                if (countText.getText().toString().equals("20")){
                    // For example, after nineteen taps the label reads "19", and the twentieth
                    // card sets it to "20", which triggers this call. The count cannot pass 20 in
                    // one round because each card is disabled after its tap.
                    showWinScreen();
                }
            }
        });
        // Same steps as cardOne's handler, acting on cardTwo instead.
        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardTwo);
                playSound(R.raw.pop);
                cardTwo.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                // Comparing against the string "20" works because flipCount.toString() writes
                // plain decimal digits with no padding.
                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardThree);
                playSound(R.raw.pop);
                cardThree.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardFour);
                playSound(R.raw.pop);
                cardFour.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardFive);
                playSound(R.raw.pop);
                cardFive.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        // Whichever card is tapped last finishes the round, so every handler repeats the win check
        // instead of leaving it to one card.
        cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardSix);
                playSound(R.raw.pop);
                cardSix.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }
            }
        });
        cardSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardSeven);
                playSound(R.raw.pop);
                cardSeven.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }
            }
        });
        cardEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardEight);
                playSound(R.raw.pop);
                cardEight.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }
            }
        });
        cardNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardNine);
                playSound(R.raw.pop);
                cardNine.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        // The handlers share flipCount through the enclosing fragment, so taps on different cards
        // add to one running total.
        cardTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardTen);
                playSound(R.raw.pop);
                cardTen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardEleven);
                playSound(R.raw.pop);
                cardEleven.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardTwelve);
                playSound(R.raw.pop);
                cardTwelve.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardThirteen);
                playSound(R.raw.pop);
                cardThirteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardFourteen);
                playSound(R.raw.pop);
                cardFourteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        // This handler and the others all run on the main thread as click callbacks, so the
        // read-add-write on flipCount is never interleaved between handlers.
        cardFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardFifteen);
                playSound(R.raw.pop);
                cardFifteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardSixteen);
                playSound(R.raw.pop);
                cardSixteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardSeventeen);
                playSound(R.raw.pop);
                cardSeventeen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardEighteen);
                playSound(R.raw.pop);
                cardEighteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        cardNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardNineteen);
                playSound(R.raw.pop);
                cardNineteen.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });
        // This is the last of the twenty handlers; its steps match cardOne's.
        cardTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_after,cardTwenty);
                playSound(R.raw.pop);
                cardTwenty.setEnabled(false);

                int count = flipCount + 1;
                flipCount = count;
                countText.setText(flipCount.toString());

                if (countText.getText().toString().equals("20")){
                    showWinScreen();
                }

            }
        });

        // Undoes showWinScreen and each card's popped state, so a new round can be played in the
        // same view without rebuilding it.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the field and the label are reset here.
                flipCount = 0;
                // The label restarts at "0", so the next tap shows "1" and the win test counts
                // from the beginning again.
                countText.setText("0");
                // Reverses the visibility swap made by showWinScreen, bringing the board back and
                // hiding the win panel.
                boardLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setVisibility(View.GONE);
                // Re-enabling every card lets the count climb to 20 again; any card left disabled
                // would keep the total below 20 and block the win.
                cardOne.setEnabled(true);
                cardEight.setEnabled(true);
                cardFifteen.setEnabled(true);
                cardTwo.setEnabled(true);
                cardNine.setEnabled(true);
                cardSixteen.setEnabled(true);
                cardThree.setEnabled(true);
                cardTen.setEnabled(true);
                cardSeventeen.setEnabled(true);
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
                // Restores the unpopped drawable on all twenty cards, since the card handlers only
                // ever set the popped one.
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardOne);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardTwo);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardThree);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardFour);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardFive);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardSix);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardSeven);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardEight);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardNine);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardTen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardEleven);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardTwelve);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardThirteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardFourteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardFifteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardSixteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardSeventeen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardEighteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardNineteen);
                GameUtils.setButtonBackground(CardGameFragment.this, R.drawable.popo_eleven_before,cardTwenty);


            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both listeners added in onCreateView, using the stored reference for the
        // anonymous one. onCreateView adds them again whenever the view is rebuilt, so this keeps
        // the registrations tied to the live view.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * No view in this class has the fragment itself as its click listener, so this method does
     * nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Called from a card handler once the count label reads "20". It shows an ad if one is ready
     * and then switches from the board to the win panel.
     */
    public void showWinScreen(){

        // If the placement is not ready, the interstitial is skipped; the panel swap below runs in
        // either case.
        if(UnityAds.isReady(placementId))
            UnityAds.show(getActivity(),placementId);

        // The board is hidden and the win panel shown, with its background, image and text set
        // each time.
        boardLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        // The drawables are resolved through getContext, which needs the fragment to still be
        // attached when a win happens.
        winLoseLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back) );
        congratsImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.win));
        congratsText.setText("Congratulations!");

    }

    // Stops the sound if one is still playing, then plays the given one.
    public void playSound(int soundId) {
        // A pop that arrives while the previous sound is still playing stops that sound and
        // then starts its own, so every tap is heard.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The old player is stopped and released before the field is replaced.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // MediaPlayer.create returns a player that is already prepared, so start can follow right
        // away. Each call builds a new player.
        mediaPlayer = MediaPlayer.create(getContext(), soundId);
        mediaPlayer.start();
        // Frees the player when the sound ends on its own. This clears the field, so the next
        // pop does not check isPlaying on a released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released inside its own completion callback, so a sound that plays
                // to the end holds no resources afterwards.
                mp.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * No action is taken here; showWinScreen asks isReady itself at the moment of a win.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    /**
     * No action is taken when an ad starts; the win panel was already set up when it was
     * requested.
     */
    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Runs for every finished ad, whatever the placement and whether it was completed, skipped or
     * failed.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        // Calls initialize again with the same game id and test mode that onCreateView used.
        UnityAds.initialize(getActivity(),unityGameId,testMode);

    }

    /**
     * Ad errors are ignored. If no ad becomes ready, showWinScreen still swaps the panels, so the
     * game continues.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

}
