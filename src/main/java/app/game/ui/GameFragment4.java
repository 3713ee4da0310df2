/*
 * Runs a sixteen-tile popping game in which each tile press swaps the tile's image, plays a pop
 * sound, disables the tile and raises a shared counter shown in countText. When the displayed
 * count reads "16", showWinScreen hides the grid and shows the win panel, first showing a Unity
 * interstitial if one is ready. The try-again control resets the counter, label, tiles and
 * backgrounds for a new round, while the back control replaces this fragment with PromoFragment on
 * the back stack. Unity Ads listeners are added and the SDK initialized in onCreateView, the
 * listeners are removed in onDestroyView, and the SDK is initialized again after each finished ad.
 * playSound tracks the current clip in the player field and stops a clip still playing before
 * starting the next.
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

import app.util.GameUtils;
import app.promo.PromoFragment;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Implements IUnityAdsListener so that its onUnityAdsFinish runs after each ad; it is registered
 * with UnityAds in onCreateView alongside a separate anonymous listener.
 */
public class GameFragment4 extends Fragment implements View.OnClickListener, IUnityAdsListener {
    /**
     * The sixteen grid tiles; each is disabled once popped, so the counter rises by at most one
     * per tile per round and can reach 16 only after all sixteen have been pressed.
     */
    public ImageButton tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16;
    /**
     * countText both displays the score and acts as the win test, since the tile handlers compare
     * its text with "16" rather than reading clickCount.
     */
    public TextView congratsText, tryAgainText, countText, backButton;
    /**
     * gameLayout holds the grid and winLoseLayout the result panel; showWinScreen and the
     * try-again handler always set them to opposite visibilities, so only one is shown.
     */
    public LinearLayout winLoseLayout, gameLayout;

    public ImageView congratsImage;
    /**
     * Current sound clip, or null once a clip has finished or been stopped, because both paths
     * release the player and clear this field.
     */
    public MediaPlayer player;

    /**
     * Tiles popped this round; reset to 0 on each view creation and on try-again.
     */
    public Integer clickCount = 0;
    /**
     * Game identifier passed to UnityAds.initialize in onCreateView and again after every finished
     * ad.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize as its test-mode flag; false requests live ads.
     */
    public Boolean testMode = false;
    /**
     * Placement checked with isReady and then shown in showWinScreen.
     */
    public String placementId = "Interstitial";
    /**
     * Holds the anonymous listener created in onCreateView so that onDestroyView can remove that
     * same instance.
     */
    public IUnityAdsListener unityAdsListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Builds the whole game each time the view is created: it registers ad listeners and
     * initializes ads, looks up every view, then wires the back, tile and try-again handlers.
     * Nothing is read from savedInstanceState.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching; the fragment framework attaches the returned view to
        // container.
        View rootView = inflater.inflate(R.layout.fragment_nine, container, false);
        // The fragment instance can outlive its view, for example while PromoFragment sits above
        // it on the back stack, so the count is cleared whenever a new view is built.
        clickCount = 0;

       TextView testAdsText = rootView.findViewById(R.id.test_ads);

        // Registers an anonymous listener with empty callbacks and keeps it in unityAdsListener,
        // because onDestroyView removes it by reference.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsStart(String placementId) {

            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }

            @Override
            public void onUnityAdsReady(String placementId) {

            }
        });
        // Also registers the fragment itself, so its onUnityAdsFinish runs when an ad ends.
        UnityAds.addListener(this);

        // Runs after both listeners are added, so they are already attached when the SDK starts
        // delivering callbacks.
        UnityAds.initialize(getActivity(), gameId, testMode);


        //text views
        congratsText = rootView.findViewById(R.id.txt_congrat_wrong);
        tryAgainText = rootView.findViewById(R.id.tryagain);
        backButton = rootView.findViewById(R.id.back);

        congratsImage = rootView.findViewById(R.id.img_congrat_wrong);

        //Layouts
        gameLayout = rootView.findViewById(R.id.lnrmn);
        winLoseLayout = rootView.findViewById(R.id.win_los);

        // Maps the grid buttons in order, with the ids one through sixteen giving tile1 through
        // tile16.
        tile1 = rootView.findViewById(R.id.one);
        tile2 = rootView.findViewById(R.id.two);
        tile3 = rootView.findViewById(R.id.three);
        tile4 = rootView.findViewById(R.id.four);
        tile5 = rootView.findViewById(R.id.five);
        tile6 = rootView.findViewById(R.id.six);
        tile7 = rootView.findViewById(R.id.seven);
        tile8 = rootView.findViewById(R.id.eight);
        tile9 = rootView.findViewById(R.id.nine);
        tile10 = rootView.findViewById(R.id.ten);
        tile11 = rootView.findViewById(R.id.eleven);
        tile12 = rootView.findViewById(R.id.twelve);
        tile13 = rootView.findViewById(R.id.thirteen);
        tile14 = rootView.findViewById(R.id.fourteen);
        tile15 = rootView.findViewById(R.id.fifteen);
        tile16 = rootView.findViewById(R.id.sixteen);

        countText = rootView.findViewById(R.id.count);

        backButton = rootView.findViewById(R.id.back);
        // Replaces whatever fills R.id.container with a new PromoFragment and adds the transaction
        // to the back stack, so the back action returns here. This fragment's view is destroyed,
        // which triggers onDestroyView, and a later return rebuilds it through onCreateView.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment promoFragment = new PromoFragment();
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, promoFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

        // Every tile handler follows the same order: switch to the popped drawable, play the pop
        // sound, disable the tile, increment the count, show it, then test the shown text. For
        // example, after fifteen pops the label reads "15", and the sixteenth distinct press sets
        // it to "16" and calls showWinScreen.
        tile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile1);
                playSound(R.raw.pop);
                // Disabling the tile is what limits it to one increment per round; only the
                // try-again handler re-enables it.
                tile1.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                // The test reads the label that was just written, so it matches only when the
                // count string is exactly "16".
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile2);
                playSound(R.raw.pop);
                tile2.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile3);
                playSound(R.raw.pop);
                tile3.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile4);
                playSound(R.raw.pop);
                tile4.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile5);
                playSound(R.raw.pop);
                tile5.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile6);
                playSound(R.raw.pop);
                tile6.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile7);
                playSound(R.raw.pop);
                tile7.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile8);
                playSound(R.raw.pop);
                tile8.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile9);
                playSound(R.raw.pop);
                tile9.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile10);
                playSound(R.raw.pop);
                tile10.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile11);
                playSound(R.raw.pop);
                tile11.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile12);
                playSound(R.raw.pop);
                tile12.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile13);
                playSound(R.raw.pop);
                tile13.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile14);
                playSound(R.raw.pop);
                tile14.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile15);
                playSound(R.raw.pop);
                tile15.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });

        tile16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as tile1's handler; any change to the pop behaviour has to be
                // repeated in all sixteen handlers to keep them consistent.
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_after, tile16);
                playSound(R.raw.pop);
                tile16.setEnabled(false);
                clickCount = GameUtils.add(clickCount,1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "16")) {
                    showWinScreen();
                }
            }
        });



        // Starts a new round: the count and label go back to zero, the grid is shown and the
        // result panel hidden, then every tile is re-enabled and given the unpopped drawable.
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the field and the label are reset, because increments start from clickCount
                // while the win test reads the label.
                clickCount = 0;
                countText.setText("0");
                gameLayout.setVisibility(View.VISIBLE);
                winLoseLayout.setVisibility(View.GONE);
                // All sixteen tiles are re-enabled here in no particular order; leaving one out
                // would keep that tile disabled, and the count could then never reach 16.
                tile1.setEnabled(true);
                tile8.setEnabled(true);
                tile15.setEnabled(true);
                tile2.setEnabled(true);
                tile9.setEnabled(true);
                tile16.setEnabled(true);
                tile3.setEnabled(true);
                tile10.setEnabled(true);
                tile4.setEnabled(true);
                tile11.setEnabled(true);
                tile5.setEnabled(true);
                tile12.setEnabled(true);
                tile6.setEnabled(true);
                tile13.setEnabled(true);
                tile7.setEnabled(true);
                tile14.setEnabled(true);

                // Restores the unpopped drawable on each tile, undoing the popped image set by the
                // tile handlers.
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile1);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile2);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile3);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile4);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile5);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile6);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile7);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile8);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile9);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile10);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile11);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile12);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile13);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile14);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile15);
                GameUtils.setButtonBackground(GameFragment4.this, R.drawable.popo_eight_before, tile16);
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes both listeners added in onCreateView, so rebuilding the view does not leave
        // earlier registrations attached; the anonymous one is found through the field set there.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Called by a tile handler once the label reads "16".
     */
    public void showWinScreen() {
        // The interstitial is shown only if the placement has loaded; in either case the steps
        // below still swap in the result panel.
        if (UnityAds.isReady(placementId)){
            UnityAds.show(getActivity(), placementId);
        }
        // Hides the grid and shows the result panel, then fills it with the win background, image
        // and message.
        gameLayout.setVisibility(View.GONE);
        winLoseLayout.setVisibility(View.VISIBLE);
        winLoseLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back));
        congratsImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.win));
        congratsText.setText("Congratulations!");
    }


    // Stops the current sound if one is playing, then starts the given one
    public void playSound(int soundFile) {
        // Only a clip that is still playing is stopped and released here; a finished clip has
        // already been released and cleared by its completion listener.
        if ((player != null) && (player.isPlaying())) {
            player.stop();
            player.release();
            player = null;
        }
        // Each call creates and starts a new clip, so a rapid second press cuts off the previous
        // pop instead of overlapping it.
        player = MediaPlayer.create(getContext(), soundFile);
        player.start();
        // When the clip finishes it releases itself and clears the field, so the next call never
        // stops a player that has already been released.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                mp.release();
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

    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        // Initializes the SDK again after every ad finishes, using the same gameId and testMode as
        // onCreateView.
        UnityAds.initialize(getActivity(), gameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
