/*
 * Runs a one-screen tap game in which twenty tile buttons each change their background, play a pop
 * sound, disable themselves and raise a shared count when tapped. When the displayed count reads
 * 20, showWin swaps the game layout for the result layout and shows an interstitial ad if one is
 * ready. The retry text puts every tile and the count back to the start, and the back text
 * replaces the container with PromoFragment. onCreateView registers an anonymous Unity Ads
 * listener and the fragment itself and initializes the SDK, and onDestroyView removes both
 * listeners. playSound keeps one MediaPlayer in a field that every tap shares.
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
import app.util.GameUtils;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class PopGameFragment extends Fragment implements View.OnClickListener, IUnityAdsListener {
    /**
     * Only one of these is visible at a time: showWin hides gameLayout and shows resultLayout, and
     * the retry handler does the reverse.
     */
    public LinearLayout gameLayout, resultLayout;
    /**
     * Every tile gets its own listener in onCreateView with the same body, and the retry handler
     * re-enables and restyles all twenty of them.
     */
    public ImageButton tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16, tile17, tile18, tile19, tile20;
    /**
     * Counts the tiles popped this round, from 0 up to 20. The retry handler and onCreateView set
     * it back to 0.
     */
    public Integer tapCount = 0;
    /**
     * countText mirrors tapCount and is what the win check reads. titleText is set by showWin, and
     * retryText and backText only carry click handlers.
     */
    public TextView countText, titleText, retryText, backText;
    /**
     * Gets the win drawable as its background in showWin.
     */
    public ImageView resultImage;
    /**
     * Passed to UnityAds.initialize both in onCreateView and again in onUnityAdsFinish.
     */
    public String gameId = "YOUR_UNITY_GAME_ID";
    /**
     * Sent as the third argument of both UnityAds.initialize calls.
     */
    public Boolean testMode = false;
    /**
     * The one placement that showWin checks with isReady and then shows.
     */
    public String placementId = "Interstitial";
    /**
     * Holds the anonymous listener added in onCreateView so that onDestroyView can remove that
     * same instance. It is replaced each time the view is rebuilt.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * The player for the latest pop, or null before the first tap and after a pop finishes on its
     * own.
     */
    public MediaPlayer tapSound;

    /**
     * Only calls the superclass. All game state is set up in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view, registers the ad listeners and starts the SDK, looks up every view, and
     * wires the back, tile and retry handlers. Handlers run only after this returns, so each field
     * they use is already assigned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = getLayoutInflater().inflate(R.layout.fragment_thirteen, container, false);
        // The fragment instance outlives its view. After the back handler's replace, popping the
        // back stack rebuilds the view on the same object, so without this reset the counter would
        // carry over into a freshly inflated board.
        tapCount = 0;

        TextView testAds = v.findViewById(R.id.test_ads);


        // The field is assigned inside the argument, so the same instance that is registered here
        // is the one onDestroyView later removes. All four callbacks are empty.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String zoneId) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

            }

            @Override
            public void onUnityAdsStart(String zoneId) {

            }

            @Override
            public void onUnityAdsFinish(String zoneId, UnityAds.FinishState finishState) {

            }
        });
        // Registering the fragment itself is what lets its own callbacks run, above all
        // onUnityAdsFinish.
        UnityAds.addListener(this);

        // requireActivity is safe here because onCreateView runs only while the fragment is
        // attached.
        UnityAds.initialize(requireActivity(), gameId, testMode);

        //========= Layouts ==============================//
//======= Result Layout =============================//
        titleText = v.findViewById(R.id.txt_congrat_wrong);
        retryText = v.findViewById(R.id.tryagain);
        backText = v.findViewById(R.id.back);
        resultImage = v.findViewById(R.id.img_congrat_wrong);
        //======= Result Layout =======================//

        //======= Game Layout =========================//
        gameLayout = v.findViewById(R.id.lnrmn);
        resultLayout = v.findViewById(R.id.win_los);
        // The twenty tiles, paired with their layout ids. Any id missing from the layout would
        // leave a field null and make its setOnClickListener call below throw.
        tile1 = v.findViewById(R.id.one);
        tile2 = v.findViewById(R.id.two);
        tile3 = v.findViewById(R.id.three);
        tile4 = v.findViewById(R.id.four);
        tile5 = v.findViewById(R.id.five);
        tile6 = v.findViewById(R.id.six);
        tile7 = v.findViewById(R.id.seven);
        tile8 = v.findViewById(R.id.eight);
        tile9 = v.findViewById(R.id.nine);
        tile10 = v.findViewById(R.id.ten);
        tile11 = v.findViewById(R.id.eleven);
        tile12 = v.findViewById(R.id.twelve);
        tile13 = v.findViewById(R.id.thirteen);
        tile14 = v.findViewById(R.id.fourteen);
        tile15 = v.findViewById(R.id.fifteen);
        tile16 = v.findViewById(R.id.sixteen);
        tile17 = v.findViewById(R.id.seventeen);
        tile18 = v.findViewById(R.id.eighteen);
        tile19 = v.findViewById(R.id.nineteen);
        tile20 = v.findViewById(R.id.twenty);

        // Shows the current count. The win check reads this view rather than tapCount.
        countText = v.findViewById(R.id.count);

        backText = v.findViewById(R.id.back);

        //Click method for close button
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PromoFragment is made on every tap of the back text.
                PromoFragment promoFragment = new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                // Replace the container with the promo screen, keeping this one on the back stack
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, promoFragment);
                // With a null name, the system back button pops this entry and brings this
                // fragment back, which runs onCreateView again.
                fragmentTransaction.addToBackStack(null);
                // commit schedules the transaction on the main thread rather than running it
                // immediately.
                fragmentTransaction.commit();

            }
        });



        // Each tile's handler runs in the same order: swap the background, play the pop, disable
        // the tile, raise the count, write it to countText, then check for a win. Disabling stops
        // a second tap on the same tile from being counted, so the count only reaches 20 once all
        // twenty distinct tiles are popped.
        tile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile1);

                playSound(R.raw.pop);

                tile1.setEnabled(false);

                // The count is replaced by whatever GameUtils.add returns for the old count and 1.
                tapCount = GameUtils.add(tapCount, 1);
                // The text is written before the check on the next line, because that check reads
                // countText. Example: after nineteen taps the view shows "19", and the twentieth
                // tap writes "20" and reaches showWin.
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // Same steps as tile1. Only the tile that is disabled and restyled differs.
        tile2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this, R.drawable.popo_twelve_after, tile2);

                playSound(R.raw.pop);

                tile2.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile3);

                playSound(R.raw.pop);

                tile3.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile4);

                playSound(R.raw.pop);

                tile4.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile5);

                playSound(R.raw.pop);

                tile5.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile6);

                playSound(R.raw.pop);

                tile6.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this, R.drawable.popo_twelve_after, tile7);

                playSound(R.raw.pop);

                tile7.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile8);

                playSound(R.raw.pop);

                tile8.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile9);

                playSound(R.raw.pop);

                tile9.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile10);

                playSound(R.raw.pop);

                tile10.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // Same steps again. The order the tiles are tapped in does not matter, only how many
        // distinct tiles have been tapped.
        tile11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile11);

                playSound(R.raw.pop);

                tile11.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });


        tile12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile12);

                playSound(R.raw.pop);

                tile12.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile13);

                playSound(R.raw.pop);

                tile13.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile14);

                playSound(R.raw.pop);

                tile14.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile15);

                playSound(R.raw.pop);

                tile15.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile16);

                playSound(R.raw.pop);

                tile16.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile17);

                playSound(R.raw.pop);

                tile17.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile18);

                playSound(R.raw.pop);

                tile18.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        tile19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile19);

                playSound(R.raw.pop);

                tile19.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // The last tile registered. Whichever tile is tapped twentieth triggers showWin, not
        // necessarily this one.
        tile20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_after, tile20);

                playSound(R.raw.pop);

               // After this the tile stays inert until the retry handler re-enables it.
               tile20.setEnabled(false);

                tapCount = GameUtils.add(tapCount, 1);
                countText.setText(tapCount.toString());
                if (GameUtils.textEquals(countText, "20")) {
                    showWin();
                }
            }
        });

        // Puts the board back to its starting state without rebuilding the view, so the tile
        // listeners set above stay in place.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tapCount and the count text shown on screen are reset here.
                tapCount = 0;
                countText.setText("0");
                // The game layout is shown again and the win screen hidden, reversing what showWin
                // did.
                gameLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);

                // Every tile has to be re-enabled. A tile left disabled would ignore taps, and the
                // count could never reach 20.
                tile1.setEnabled(true);
                tile2.setEnabled(true);
                tile3.setEnabled(true);
                tile4.setEnabled(true);
                tile5.setEnabled(true);
                tile6.setEnabled(true);
                tile7.setEnabled(true);
                tile8.setEnabled(true);
                tile9.setEnabled(true);
                tile10.setEnabled(true);
                tile11.setEnabled(true);
                tile12.setEnabled(true);

                tile13.setEnabled(true);
                tile14.setEnabled(true);
                tile15.setEnabled(true);
                tile16.setEnabled(true);
                tile17.setEnabled(true);
                tile18.setEnabled(true);
                tile19.setEnabled(true);
                tile20.setEnabled(true);

                // Resets each tile to the before drawable, undoing the after drawable its tap
                // handler set.
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile1);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile2);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile3);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile4);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile5);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile6);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile7);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile8);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile9);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile10);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile11);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile12);

                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile13);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile14);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile15);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile16);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile17);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile18);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile19);
                GameUtils.setButtonBackground(PopGameFragment.this,R.drawable.popo_twelve_before, tile20);
            }
        });

        //========= Layouts ==============================//

        return v;
    }

    /**
     * Removes both listeners added in onCreateView, so every registration is paired with a removal
     * on each view lifecycle.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the anonymous listener from the latest onCreateView, which is the one the
        // field now holds.
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    //========== Shows the win screen once all tiles are popped ================================//
    public void showWin() {
        // The ad is shown only if the placement is ready. Otherwise it is skipped and the win
        // screen still appears.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(requireActivity(), placementId);
        }
        // Runs right after the show call, so the layout swap takes place whether or not an ad was
        // started.
        gameLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // The result background, image and title are set on every win, so they do not depend on
        // what the layout started with.
        resultLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        titleText.setText("Congratulations!");

    }


    // Stops the sound if one is still playing, then plays the given one
    public void playSound(int soundResourceId) {
        // Only a player that is still playing is stopped and released here. One that already
        // finished has released itself in its completion listener and left the field null.
        // Example: two quick taps stop the first pop before the second starts.
        if (tapSound != null && tapSound.isPlaying()) {
            tapSound.stop();
            tapSound.release();
            tapSound = null;
        }
        // A new player is made for every call, even for the same sound, and it replaces whatever
        // the field held.
        tapSound = MediaPlayer.create(requireContext(), soundResourceId);
        tapSound.start();
        // On natural completion, the player releases itself and clears the field. This lets
        // the next call skip the stop branch.
        tapSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // The finished player is released once, and the field is cleared so the next call
                // does not touch a released player.
                mediaPlayer.release();
                tapSound = null;
            }
        });
    }



    /**
     * No work is done on readiness. showWin polls UnityAds.isReady at the moment of winning
     * instead.
     */
    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }

    /**
     * Runs for any placement and any finish state, and initializes the SDK again with the same
     * gameId and testMode.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        // requireActivity needs the fragment to be attached. That holds while this listener is
        // registered, which is from onCreateView until onDestroyView.
        UnityAds.initialize(requireActivity(), gameId, testMode);
    }
}
