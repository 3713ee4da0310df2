/*
 * Runs a round of 21 pop bubbles: onCreateView inflates the layout, registers two Unity Ads
 * listeners, starts the ads SDK and gives each bubble its own click handler, plus handlers for a
 * back control and a try-again control. Each bubble tap plays a pop through playSound, disables
 * that bubble, updates the shared score through GameUtils.add and writes the score into the count
 * text. When that text reads "21", showWin may show an interstitial ad and swaps the play layout
 * for the win layout. Try again restores the score, text, layouts, enabled state and images for a
 * new round. onDestroyView removes the listeners that onCreateView added, so the two must stay
 * paired.
 */
package app.game.ui;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
 * The fragment is also an ads listener so that its own onUnityAdsFinish runs after an ad. The
 * class-level onClick is not what the bubbles use, because each bubble gets its own anonymous
 * listener.
 */
public class GameFragment5 extends Fragment implements View.OnClickListener, IUnityAdsListener {

    /**
     * The round's running count is a boxed Integer that all 21 handlers and the try-again handler
     * share. It starts at 0 and is reset both when the view is built and on try again.
     */
    public Integer score = 0;
    /**
     * Holds one field per bubble, bound to the ids one through twentyone. Because each bubble is
     * disabled after its first tap, a round can count each bubble at most once, so 21 distinct
     * taps are needed to reach the winning count.
     */
    public ImageButton buttonOne, buttonTwo, buttonThree, buttonFour, buttonFive, buttonSix,
            buttonSeven, buttonEight, buttonNine, buttonTen, buttonEleven,
            buttonTwelve, buttonThirteen, buttonFourteen, buttonFifteen,
            buttonSixteen, buttonSeventeen, buttonEighteen, buttonNineteen,
            buttonTwenty, buttonTwentyOne;
    /**
     * tryAgainButton and backButton are TextViews that act as buttons only through the click
     * listeners set in onCreateView. congratsText is the text that showWin sets on the win screen.
     */
    public TextView countText, tryAgainButton, backButton, congratsText;
    /**
     * Passed with testMode to every UnityAds.initialize call, both in onCreateView and after each
     * ad finishes.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = false;
    public MediaPlayer mediaPlayer;
    public LinearLayout playLayout, winLayout;
    public ImageView congratsImage;
    /**
     * The placement name that showWin passes to both isReady and show, so the readiness check and
     * the show call always refer to the same ad.
     */
    public String adPlacement = "Interstitial";
    /**
     * Keeps a reference to the anonymous listener so that onDestroyView can remove the same
     * instance that was added.
     */
    public IUnityAdsListener unityAdsListener;


    public GameFragment5() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and all handlers on every call, with attachToRoot false so the fragment
     * manager attaches the view. When this fragment comes back from the back stack, its view is
     * created again and this method runs again.
     */
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = getLayoutInflater().inflate(R.layout.fragment_seven, container, false);
        // The fragment instance survives being replaced with addToBackStack, so the field can
        // still hold the last round's count. Resetting it here keeps the count text and the score
        // in step for the new view.
        score = 0;

        TextView adsText = rootView.findViewById(R.id.test_ads);

        // A new anonymous listener is added on each view creation. Storing it in the field before
        // the next creation lets onDestroyView remove it, so listeners do not pile up across
        // back-stack returns.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            public void onUnityAdsReady(String placementId) {}

            public void onUnityAdsStart(String placementId) {}

            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {}

            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}
        });
        UnityAds.addListener(this);

        // Initialization runs each time the view is created, and the listeners are registered just
        // before it so that they are in place for any callbacks that follow.
        UnityAds.initialize(requireActivity(), unityGameId, testMode);

        congratsText = rootView.findViewById(R.id.txt_congrat_wrong);
        tryAgainButton = rootView.findViewById(R.id.tryagain);
        backButton = rootView.findViewById(R.id.back);
        congratsImage = rootView.findViewById(R.id.img_congrat_wrong);
        playLayout = rootView.findViewById(R.id.lnrmn);
        winLayout = rootView.findViewById(R.id.win_los);
        buttonOne = rootView.findViewById(R.id.one);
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
        buttonFourteen = rootView.findViewById(R.id.fourteen);
        buttonFifteen = rootView.findViewById(R.id.fifteen);
        buttonSixteen = rootView.findViewById(R.id.sixteen);
        buttonSeventeen = rootView.findViewById(R.id.seventeen);
        buttonEighteen = rootView.findViewById(R.id.eighteen);
        buttonNineteen = rootView.findViewById(R.id.nineteen);
        buttonTwenty = rootView.findViewById(R.id.twenty);
        buttonTwentyOne = rootView.findViewById(R.id.twentyone);
        countText = rootView.findViewById(R.id.count);
        backButton = rootView.findViewById(R.id.back);

        // Replaces whatever is in the activity's container with a new PromoFragment. Adding the
        // transaction to the back stack lets the back press restore this fragment, which rebuilds
        // the view with a fresh round.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromoFragment promoFragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, promoFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        // The bubble handlers are identical except for which button they change. Order:
        // background, sound, disable, score, text, win check. The check must come after setText
        // because it reads the text, not the score.
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonOne);
                playSound(R.raw.pop);
                // Disabling the button blocks repeat taps on the same bubble until try again
                // enables it, so one bubble cannot be counted more than once per round.
                buttonOne.setEnabled(false);
                // The score is an Integer field and add returns the new value, so it must be
                // reassigned here. Every button adds exactly 1.
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                // Compares the displayed text with "21". Trace: after 20 taps the text is "20";
                // the 21st distinct bubble sets score 21, the text becomes "21", and showWin runs
                // once, because no enabled bubble is left to tap.
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // Same steps as the first bubble, for the second. Bubbles can be tapped in any order,
        // since only the total is checked.
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonTwo);
                playSound(R.raw.pop);
                buttonTwo.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonThree);
                playSound(R.raw.pop);
                buttonThree.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonFour);
                playSound(R.raw.pop);
                buttonFour.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonFive);
                playSound(R.raw.pop);
                buttonFive.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonSix);
                playSound(R.raw.pop);
                buttonSix.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonSeven);
                playSound(R.raw.pop);
                buttonSeven.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonEight);
                playSound(R.raw.pop);
                buttonEight.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonNine);
                playSound(R.raw.pop);
                buttonNine.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // The tenth tap in a round leaves the text at "10", so the check fails and play continues
        // with the layouts unchanged.
        buttonTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonTen);
                playSound(R.raw.pop);
                buttonTen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonEleven);
                playSound(R.raw.pop);
                buttonEleven.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonTwelve);
                playSound(R.raw.pop);
                buttonTwelve.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonThirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonThirteen);
                playSound(R.raw.pop);
                buttonThirteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // Like the others, this handler calls playSound, which can stop a pop still playing from
        // an earlier tap.
        buttonFourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonFourteen);
                playSound(R.raw.pop);
                buttonFourteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        //set each button to a click-listener and apply button image
        buttonFifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonFifteen);
                playSound(R.raw.pop);
                buttonFifteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonSixteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonSixteen);
                playSound(R.raw.pop);
                buttonSixteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonSeventeen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonSeventeen);
                playSound(R.raw.pop);
                buttonSeventeen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonEighteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonEighteen);
                playSound(R.raw.pop);
                buttonEighteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonNineteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonNineteen);
                playSound(R.raw.pop);
                buttonNineteen.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        buttonTwenty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonTwenty);
                playSound(R.raw.pop);
                buttonTwenty.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // Last handler in the set. The win can come from whichever bubble happens to be tapped
        // 21st, not only from this one.
        buttonTwentyOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_after, buttonTwentyOne);
                playSound(R.raw.pop);
                buttonTwentyOne.setEnabled(false);
                score = GameUtils.add(score, 1);
                countText.setText(score.toString());
                if (GameUtils.textEquals(countText, "21")) {
                    showWin();
                }
            }
        });

        // Undoes what the bubble taps and showWin changed. It shows the play layout again, hides
        // the win layout, enables every bubble and sets each one back to the popo_six_before
        // drawable.
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                // The score and the count text go back to 0 here. The next pop then displays 1.
                score = 0;
                countText.setText("0");
                // showWin hid this layout and showed the win layout. These two lines reverse that
                // so the bubbles become visible again.
                playLayout.setVisibility(View.VISIBLE);
                winLayout.setVisibility(View.GONE);

                //enable buttons
                buttonOne.setEnabled(true);
                // All 21 bubbles are enabled again. The order here differs from the declaration
                // order, which does not matter because each call is independent.
                buttonEight.setEnabled(true);
                buttonFifteen.setEnabled(true);
                buttonTwo.setEnabled(true);
                buttonNine.setEnabled(true);
                buttonSixteen.setEnabled(true);
                buttonThree.setEnabled(true);
                buttonTen.setEnabled(true);
                buttonSeventeen.setEnabled(true);
                buttonFour.setEnabled(true);
                buttonEleven.setEnabled(true);
                buttonEighteen.setEnabled(true);
                buttonFive.setEnabled(true);
                buttonTwelve.setEnabled(true);
                buttonNineteen.setEnabled(true);
                buttonSix.setEnabled(true);
                buttonThirteen.setEnabled(true);
                buttonTwenty.setEnabled(true);
                buttonSeven.setEnabled(true);
                buttonFourteen.setEnabled(true);
                buttonTwentyOne.setEnabled(true);

                //set all to old images
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonOne);
                // Each bubble gets the popo_six_before drawable, in place of the popo_six_after
                // drawable set when it was tapped.
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonTwo);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonThree);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonFour);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonFive);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonSix);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonSeven);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonEight);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonNine);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonTen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonEleven);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonTwelve);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonThirteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonFourteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonFifteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonSixteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonSeventeen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonEighteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonNineteen);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonTwenty);
                GameUtils.setButtonBackground(GameFragment5.this, R.drawable.popo_six_before, buttonTwentyOne);
            }
        });


        return rootView;
    }

    /**
     * Removes both listeners that onCreateView registered: the stored anonymous one and this
     * fragment. The fragment can then get no ad callbacks while it has no view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Called from a bubble handler once the count text reads "21". The ad is shown only when the
     * placement reports ready. Either way, the layouts switch to the win screen in the same call.
     */
    public void showWin() {
        if (UnityAds.isReady(adPlacement))
            UnityAds.show(requireActivity(), adPlacement);

        // The play layout is hidden and the win layout shown. A background, the win image and the
        // congratulations text are set each time, so the screen looks the same after every win.
        playLayout.setVisibility(View.GONE);
        winLayout.setVisibility(View.VISIBLE);
        winLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        congratsImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        congratsText.setText("Congratulations!");
    }

    /**
     * A tap that arrives while a sound is still playing stops and releases that sound and then
     * starts the new one, so every tap is heard.
     */
    public void playSound(int soundId) {
        // Skips this branch when no player exists, or when the last one has finished and its
        // completion listener has already cleared the field.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A new player is created for every call, so each tap has its own player, which is
        // released on completion or when the next tap arrives mid-play.
        mediaPlayer = MediaPlayer.create(requireContext(), soundId);
        mediaPlayer.start();

        // The player releases itself when playback ends and the field is cleared. A later call
        // then sees null and does not touch the released one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                mediaPlayer = null;
            }
        });

    }

    /**
     * No action is taken here. showWin checks readiness with isReady at the moment of the win
     * instead.
     */
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Runs after any ad finishes, whatever the placement or finish state, and calls initialize
     * again with the same game id and test mode used in onCreateView.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        //initialize Unity Ad
        UnityAds.initialize(requireActivity(), unityGameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}

    @Override
    public void onClick(View view) {
    }
}
