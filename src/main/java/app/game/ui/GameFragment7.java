/*
 * Runs a screen of seventeen tap-once buttons. Each tap swaps the button to its popped drawable,
 * plays a pop sound, disables it and bumps a counter shown in countText. When the displayed count
 * reads "17", the game panel gives way to a win panel, and an interstitial ad is shown first if
 * its placement is ready. The try-again text resets the counter, re-enables and restores every
 * button, and swaps the panels back. Each view creation registers two Unity Ads listeners and
 * initialises the SDK, onDestroyView removes both listeners, and every finished ad initialises the
 * SDK again.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.promo.PromoFragment;
import app.util.GameUtils;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

/**
 * Implements View.OnClickListener, but the buttons get their own anonymous listeners; it also acts
 * as an IUnityAdsListener, registered in onCreateView so that finished ads can re-initialise the
 * SDK.
 */
public class GameFragment7 extends Fragment implements View.OnClickListener, IUnityAdsListener {
    /**
     * Bound in onCreateView. A tapped button is disabled, so within one round it can add to the
     * count only once.
     */
    public ImageButton cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix, cardSeven, cardEight, cardNine, cardTen;
    public ImageButton cardEleven, cardTwelve, cardThirteen, cardFourteen, cardFifteen, cardSixteen, cardSeventeen;
    /**
     * Counts the buttons popped in the current round. It is reset to 0 on each view creation and
     * by try-again. Because every button is disabled after its one tap, reaching 17 means all
     * seventeen have been popped.
     */
    public Integer clickCount = 0;
    public TextView countText, tryAgainView;
    public TextView congratText,backButton;
    public ImageView congratImage;
    /**
     * The player for the current sound, or null. Only playSound and its completion listener
     * create, release or clear it.
     */
    public MediaPlayer soundPlayer;
    /**
     * adGameId goes to UnityAds.initialize, and adPlacement is the placement id that showWinScreen
     * checks with isReady and then shows.
     */
    public String adGameId = "YOUR_UNITY_GAME_ID", adPlacement = "Interstitial";
    /**
     * Passed as the test-mode flag on every UnityAds.initialize call.
     */
    public Boolean adTestMode = false;
    /**
     * Holds the anonymous listener so that onDestroyView can remove the same instance it added.
     */
    public IUnityAdsListener unityAdsListener;
    /**
     * gameLayout holds the buttons and winLayout the result. showWinScreen and try-again always
     * set one to VISIBLE and the other to GONE together.
     */
    public LinearLayout gameLayout, winLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // attaches it to the container.
        View view = getLayoutInflater().inflate(R.layout.fragment_ten, container, false);
        // The fragment instance can outlive its view, for example on the back stack. Without this
        // reset, a recreated view would start from the old count while all its buttons are fresh.
        clickCount = 0;
        TextView testView = view.findViewById(R.id.test_ads);

        // This listener's callbacks are all empty. Storing it in the field at registration is what
        // lets onDestroyView remove it later.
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
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

            }
        });
        // Registering the fragment itself routes ad finish events to onUnityAdsFinish below.
        UnityAds.addListener(this);

        // Runs on every view creation, so returning to this screen initialises the SDK again with
        // the same id and test flag.
        UnityAds.initialize(getActivity(), adGameId, adTestMode);

        congratText = view.findViewById(R.id.txt_congrat_wrong);
        tryAgainView = view.findViewById(R.id.tryagain);
        backButton = view.findViewById(R.id.back);
        congratImage = view.findViewById(R.id.img_congrat_wrong);

        // These two panels are the only views whose visibility the game switches.
        gameLayout = view.findViewById(R.id.lnrmn);
        winLayout = view.findViewById(R.id.win_los);

        cardOne = view.findViewById(R.id.one);
        cardTwo = view.findViewById(R.id.two);
        cardThree = view.findViewById(R.id.three);
        cardFour = view.findViewById(R.id.four);
        cardFive = view.findViewById(R.id.five);
        cardSix = view.findViewById(R.id.six);
        cardSeven = view.findViewById(R.id.seven);
        cardEight = view.findViewById(R.id.eight);
        cardNine = view.findViewById(R.id.nine);
        cardTen = view.findViewById(R.id.ten);
        cardEleven = view.findViewById(R.id.eleven);
        cardTwelve = view.findViewById(R.id.twelve);
        cardThirteen = view.findViewById(R.id.thirteen);
        cardFourteen = view.findViewById(R.id.fourteen);
        cardFifteen = view.findViewById(R.id.fifteen);
        cardSixteen = view.findViewById(R.id.sixteen);
        cardSeventeen = view.findViewById(R.id.seventeen);
        // The counter view also drives the win test, because each tap compares this text rather
        // than the field.
        countText = view.findViewById(R.id.count);
        backButton = view.findViewById(R.id.back);
        // Opens PromoFragment in R.id.container; the null argument to addToBackStack is passed as it
        // stands.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PromoFragment is built on every tap, so no state carries over from an
                // earlier visit.
                Fragment fragment = new PromoFragment();
                FragmentManager manager = getActivity().getSupportFragmentManager();
                // If the manager is null, this throws a NullPointerException here instead of
                // continuing to the transaction.
                Objects.requireNonNull(manager);
                FragmentTransaction transaction = manager.beginTransaction();
                // replace removes this fragment's view, which runs onDestroyView and drops the ad
                // listeners. Because of addToBackStack, pressing Back recreates the view through
                // onCreateView, which resets the count and registers the listeners again.
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // Every button listener runs the same steps in the same order: popped drawable, sound,
        // disable, update the count, write it to countText, then compare the text. Example: after
        // sixteen pops the text is "16"; the next tap writes "17" and showWinScreen runs. The text
        // has to be written before the comparison, or the win would need an eighteenth tap that
        // disabled buttons can no longer supply.
        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardOne);
                playSound(R.raw.pop);
                // Disabling right after the tap stops a second tap on the same button from
                // counting toward 17.
                cardOne.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                // The win test compares the counter's displayed text with "17", using the value
                // written on the line above.
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardTwo);
                playSound(R.raw.pop);
                cardTwo.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardThree);
                playSound(R.raw.pop);
                cardThree.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardFour);
                playSound(R.raw.pop);
                cardFour.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardFive);
                playSound(R.raw.pop);
                cardFive.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        // Same steps as the first button. Only the button reference passed to the drawable change
        // and to setEnabled differs.
        cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardSix);
                playSound(R.raw.pop);
                cardSix.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardSeven);
                playSound(R.raw.pop);
                cardSeven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardEight);
                playSound(R.raw.pop);
                cardEight.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardNine);
                playSound(R.raw.pop);
                cardNine.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardTen);
                playSound(R.raw.pop);
                cardTen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        // Same steps again. No button is special, and the win comes from whichever tap happens to
        // be the seventeenth.
        cardEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardEleven);
                playSound(R.raw.pop);
                cardEleven.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardTwelve);
                playSound(R.raw.pop);
                cardTwelve.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardThirteen);
                playSound(R.raw.pop);
                cardThirteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardFourteen);
                playSound(R.raw.pop);
                cardFourteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardFifteen);
                playSound(R.raw.pop);
                cardFifteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        cardSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardSixteen);
                playSound(R.raw.pop);
                cardSixteen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });
        // The last button uses the same sequence, so the win screen can appear from a tap on any
        // button, this one included.
        cardSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_after, cardSeventeen);
                playSound(R.raw.pop);
                cardSeventeen.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "17")) {
                    showWinScreen();
                }
            }
        });


        // Puts the round back to its starting state in both model and view. The counter field and
        // its text are reset together so the win test, which reads the text, starts from "0".
        tryAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickCount = 0;
                countText.setText("0");
                // Reverses the panel swap done by showWinScreen.
                gameLayout.setVisibility(View.VISIBLE);
                winLayout.setVisibility(View.GONE);
                // Re-enables all seventeen buttons. The order here differs from the field order,
                // but each button appears exactly once.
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
                cardFive.setEnabled(true);
                cardTwelve.setEnabled(true);
                cardSix.setEnabled(true);
                cardThirteen.setEnabled(true);
                cardSeven.setEnabled(true);
                cardFourteen.setEnabled(true);
                // Replaces the popped drawable that each tap set with the unpopped one, so a
                // re-enabled button also looks fresh.
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardOne);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardTwo);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardThree);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardFour);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardFive);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardSix);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardSeven);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardEight);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardNine);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardTen);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardEleven);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardTwelve);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardThirteen);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardFourteen);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardFifteen);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardSixteen);
                GameUtils.setButtonBackground(GameFragment7.this, R.drawable.popo_nine_before, cardSeventeen);

            }
        });

        // Listeners and fields are all set by this point, so the returned view is fully wired
        // before it is shown.
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both listeners are removed because the next onCreateView adds a new anonymous one plus
        // this fragment. Without removal, they would pile up across back-stack round trips.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }


    /**
     * Reached from a button tap when the count text reads "17". The ad is shown only if isReady
     * reports the placement ready; otherwise the win panel appears with no ad. The panel switch
     * below runs in both cases, right after the show call.
     */
    public void showWinScreen() {
        if (UnityAds.isReady(adPlacement)) {
            UnityAds.show(getActivity(), adPlacement);
        }
        gameLayout.setVisibility(View.GONE);
        winLayout.setVisibility(View.VISIBLE);
        // getContext() is used for the drawable lookups. This runs from taps on this fragment's
        // own view, while the fragment is attached.
        winLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back));
        congratImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.win));
        // The panel's image and text are set on every win rather than once, so each win shows the
        // same content.
        congratText.setText("Congratulations!");
    }

    /**
     * Called with R.raw.pop on every button tap, so rapid taps go through the stop-and-release
     * branch below.
     */
    public void playSound(int soundId) {
        // A sound still playing is stopped and released, and the player is cleared before a new
        // one is started, so a tap during playback is heard too.
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // A new player is created on every call; it releases itself on completion below.
        soundPlayer = MediaPlayer.create(getContext(), soundId);
        soundPlayer.start();
        soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Releasing on completion and clearing the field means the next call sees null
                // and skips the stop rather than touching a released one.
                mediaPlayer.release();
                soundPlayer = null;
            }
        });
    }

    /**
     * Left empty; readiness is instead polled with UnityAds.isReady inside showWinScreen.
     */
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Runs whatever the finish state is, whether completed, skipped or error. It initialises the
     * SDK again with the same id and test flag so a later win can find the placement ready.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        UnityAds.initialize(getActivity(), adGameId, adTestMode);
    }

    /**
     * Errors are ignored. showWinScreen still switches panels when no ad is ready.
     */
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
    }

    /**
     * Required by View.OnClickListener. Every button set up in onCreateView has its own anonymous
     * listener, so those buttons never reach this method.
     */
    @Override
    public void onClick(View view) {

    }
}
