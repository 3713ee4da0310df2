/*
 * Runs a 28-tile pop board. Tapping a tile swaps it to its popped drawable, plays a pop sound,
 * disables the tile and advances a shared tap count shown in countText. When the shown count reads
 * 28, every tile has been popped once, so showWin hides the board, reveals the win panel and shows
 * an interstitial Unity ad if one is ready. The try-again text restores the count, visibility,
 * enabled state and unpopped drawable of every tile, starting a new round. onCreateView registers
 * two Unity Ads listeners and initializes the SDK, and onDestroyView removes both, so each view
 * lifetime adds and removes the same pair.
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

import app.promo.PromoFragment;
import app.util.GameUtils;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

/**
 * Fragment hosting the board and registered with UnityAds as a listener itself. Its own
 * View.OnClickListener method is empty because each tile and control gets its own anonymous
 * listener instead.
 */
public class PopGameFragment2 extends Fragment implements View.OnClickListener,IUnityAdsListener {

    /**
     * View references looked up in onCreateView. They stay null until that runs, so showWin and
     * every click handler rely on the view having been created first.
     */
    public TextView tryAgainText, congratsText, backButton,countText;

    /**
     * boardLayout holds the tiles and winLayout the result panel. One is shown and the other gone
     * at any time; showWin and the try-again handler swap them.
     */
    public LinearLayout boardLayout, winLayout;

    /**
     * Gets the win drawable as its background in showWin.
     */
    public ImageView congratsImage;

    /**
     * Number of tiles popped in the current round, from 0 to 28. Tile handlers increment it and
     * the try-again handler zeroes it. It is a boxed Integer, so toString() gives the text written
     * to countText.
     */
    public Integer clickCount = 0;

    /**
     * Current sound, or null when none is loaded. playSound replaces it, and its completion
     * listener releases it and clears the field.
     */
    public MediaPlayer player;

    /**
     * Game id and test flag passed to every UnityAds.initialize call, both in onCreateView and in
     * onUnityAdsFinish.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";

    public Boolean testMode = false;

    /**
     * Placement that showWin checks with isReady and then shows, using the same id for both calls.
     */
    public String placementId = "Interstitial";

    /**
     * Kept so onDestroyView can remove the exact anonymous listener instance that onCreateView
     * added.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * The poppable tiles. The win check compares against 28 because each tile can add to
     * clickCount only once per round.
     */
    public ImageButton tile1,tile2,tile3,tile4,tile5,tile6,tile7,tile8,tile9,tile10,tile11,tile12,tile13,tile14,tile15,tile16,tile17,tile18,tile19,tile20,tile21,tile22,tile23,tile24,tile25,tile26,tile27,tile28;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; all
     * state is set up later in onCreateView.
     */
    public PopGameFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_two, wires the ads SDK, looks up every view and attaches all click
     * handlers. The returned view is the board the fragment shows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // Zeroed on each view creation, for example when returning from the back stack. A
        // recreated view therefore starts a fresh count even though the fragment instance and its
        // field survived.
        clickCount = 0;
        TextView testAds = view.findViewById(R.id.test_ads);
        // Registers a listener whose four callbacks do nothing. Its reference is stored in
        // unityAdsListener so onDestroyView can remove it.
        UnityAds.addListener(unityAdsListener = new IUnityAdsListener(){

            @Override
            public void onUnityAdsReady(final String placementId) {

            }

            @Override
            public void onUnityAdsStart(final String placementId) {

            }

            @Override
            public void onUnityAdsFinish(final String placementId, final UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {

            }

        });
        // The fragment itself is a second listener; of its callbacks, only onUnityAdsFinish acts.
        UnityAds.addListener(this);
        // Initialization runs every time the view is created. showWin later depends on the SDK
        // reporting the placement ready, and shows no ad otherwise.
        UnityAds.initialize(getActivity(), unityGameId, testMode);
        // congratsText, congratsImage and winLayout are changed only by showWin and the try-again
        // handler; tryAgainText is the restart control.
        congratsText = view.findViewById(R.id.txt_congrat_wrong);
        tryAgainText = view.findViewById(R.id.tryagain);
        backButton = view.findViewById(R.id.back);
        congratsImage = view.findViewById(R.id.img_congrat_wrong);
        boardLayout = view.findViewById(R.id.lnrmn);
        winLayout = view.findViewById(R.id.win_los);
        // Each tile field is bound to its own id. If an id is missing from fragment_two, the field
        // stays null and its setOnClickListener call below throws.
        tile1 = view.findViewById(R.id.one);
        tile2 = view.findViewById(R.id.two);
        tile3 = view.findViewById(R.id.three);
        tile4 = view.findViewById(R.id.four);
        tile5 = view.findViewById(R.id.five);
        tile6 = view.findViewById(R.id.six);
        tile7 = view.findViewById(R.id.seven);
        tile8 = view.findViewById(R.id.eight);
        tile9 = view.findViewById(R.id.nine);
        tile10 = view.findViewById(R.id.ten);
        tile11 = view.findViewById(R.id.eleven);
        tile12 = view.findViewById(R.id.twelve);
        tile13 = view.findViewById(R.id.thirteen);
        tile14 = view.findViewById(R.id.forteen);
        tile15 = view.findViewById(R.id.fifteen);
        tile16 = view.findViewById(R.id.sixteen);
        tile17 = view.findViewById(R.id.seventeen);
        tile18 = view.findViewById(R.id.eighteen);
        tile19 = view.findViewById(R.id.nineteen);
        tile20 = view.findViewById(R.id.twenty);
        tile21 = view.findViewById(R.id.twentyone);
        tile22 = view.findViewById(R.id.twentytwo);
        tile23 = view.findViewById(R.id.twentythree);
        tile24 = view.findViewById(R.id.twentyfour);
        tile25 = view.findViewById(R.id.twentyfive);
        tile26 = view.findViewById(R.id.twentysix);
        tile27 = view.findViewById(R.id.twentyseven);
        tile28 = view.findViewById(R.id.twentyeight);
        // countText is the on-screen count that the win check reads.
        countText = view.findViewById(R.id.count);
        backButton = view.findViewById(R.id.back);
        // Opens PromoFragment in place of this one.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment promoFragment = new PromoFragment();
                // replace swaps whatever fragment is in R.id.container for the promo one.
                // addToBackStack(null) lets the back key return here, which recreates this
                // fragment's view, so onDestroyView and onCreateView run again.
                // Objects.requireNonNull throws at once if the manager is null.
                Objects.requireNonNull(getActivity().getSupportFragmentManager()).beginTransaction().replace(R.id.container, promoFragment).addToBackStack(null).commit();
            }
        });
        // Every tile handler repeats the same steps for its own tile. A change to one must be made
        // to all 28 to keep the round consistent.
        tile1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shows the popped drawable; the try-again handler restores popo_one_before.
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile1);
                // playSound stops a still-playing previous pop, so rapid taps cut each other off
                // rather than overlap.
                playSound(R.raw.pop);
                // A disabled tile no longer delivers taps, which stops one tile from counting
                // twice. Without this, repeated taps on a few tiles could reach 28 before all
                // tiles are popped.
                tile1.setEnabled(false);
                // The new count is stored and then written to countText before the check, because
                // the win test reads the text, not the field.
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                // Compares the shown count as text. The 28th distinct tap sets clickCount to 28
                // and countText to "28", and showWin runs; taps 1 to 27 fall through.
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        // Same steps as tile1, applied to tile2.
        tile2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile2);
                playSound(R.raw.pop);
                tile2.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile3);
                playSound(R.raw.pop);
                tile3.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile4);
                playSound(R.raw.pop);
                tile4.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile5);
                playSound(R.raw.pop);
                tile5.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile6);
                playSound(R.raw.pop);
                tile6.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile7);
                playSound(R.raw.pop);
                tile7.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile8);
                playSound(R.raw.pop);
                tile8.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile9);
                playSound(R.raw.pop);
                tile9.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile10.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile10);
                playSound(R.raw.pop);
                tile10.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile11);
                playSound(R.raw.pop);
                tile11.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile12.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile12);
                playSound(R.raw.pop);
                tile12.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile13.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile13);
                playSound(R.raw.pop);
                tile13.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile14.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile14);
                playSound(R.raw.pop);
                tile14.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile15.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile15);
                playSound(R.raw.pop);
                tile15.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile16.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile16);
                playSound(R.raw.pop);
                tile16.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile17.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile17);
                playSound(R.raw.pop);
                tile17.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile18.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile18);
                playSound(R.raw.pop);
                tile18.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile19.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile19);
                playSound(R.raw.pop);
                tile19.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile20.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile20);
                playSound(R.raw.pop);
                tile20.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile21.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile21);
                playSound(R.raw.pop);
                tile21.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile22.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile22);
                playSound(R.raw.pop);
                tile22.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile23.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile23);
                playSound(R.raw.pop);
                tile23.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile24.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile24);
                playSound(R.raw.pop);
                tile24.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile25.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile25);
                playSound(R.raw.pop);
                tile25.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile26.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile26);
                playSound(R.raw.pop);
                tile26.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        tile27.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile27);
                playSound(R.raw.pop);
                tile27.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        // Last tile handler; together with tiles 1 to 27 it makes up the 28 taps the win check
        // counts.
        tile28.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.pop_one_after, tile28);
                playSound(R.raw.pop);
                tile28.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);
                countText.setText(clickCount.toString());
                if (GameUtils.textEquals(countText, "28")) {
                    showWin();
                }

            }

        } );
        // Try-again handler: returns the board to its starting state after a win. It does not
        // touch the sound player or the ads.
        tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the field and countText. The next tile tap rewrites the text with 1.
                clickCount = 0;
                countText.setText("0");
                // Swaps the win panel back for the board, the reverse of showWin.
                boardLayout.setVisibility(View.VISIBLE);
                winLayout.setVisibility(View.GONE);

                //enable all tiles
                tile1.setEnabled(true);
                // The order of these calls doesn't matter, but all 28 tiles must be re-enabled. A
                // tile left disabled could never be tapped, and the count would stop short of 28.
                tile8.setEnabled(true);
                tile15.setEnabled(true);
                tile22.setEnabled(true);
                tile2.setEnabled(true);
                tile9.setEnabled(true);
                tile16.setEnabled(true);
                tile23.setEnabled(true);
                tile3.setEnabled(true);
                tile10.setEnabled(true);
                tile17.setEnabled(true);
                tile24.setEnabled(true);
                tile4.setEnabled(true);
                tile11.setEnabled(true);
                tile18.setEnabled(true);
                tile25.setEnabled(true);
                tile5.setEnabled(true);
                tile12.setEnabled(true);
                tile19.setEnabled(true);
                tile26.setEnabled(true);
                tile6.setEnabled(true);
                tile13.setEnabled(true);
                tile20.setEnabled(true);
                tile27.setEnabled(true);
                tile7.setEnabled(true);
                tile14.setEnabled(true);
                tile21.setEnabled(true);
                tile28.setEnabled(true);

                //re-initialize tile background
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile1);
                // Puts each tile back on the unpopped drawable. The popped look set in the tile
                // handlers is only visual, so this is what the player sees reset.
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile2);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile3);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile4);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile5);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile6);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile7);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile8);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile9);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile10);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile11);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile12);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile13);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile14);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile15);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile16);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile17);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile18);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile19);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile20);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile21);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile22);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile23);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile24);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile25);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile26);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile27);
                GameUtils.setButtonBackground(PopGameFragment2.this, R.drawable.popo_one_before, tile28);
            }
        });
        return view;
    }

    /**
     * Removes both listeners added in onCreateView so the SDK stops calling into a fragment whose
     * views are gone. Each later view creation adds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Called from a tile handler when the count text reaches 28.
     */
    public void showWin() {
        // The ad is shown only if the SDK already reports the placement ready. Otherwise the win
        // screen appears with no ad and no retry.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(getActivity(), placementId);
        }
        //Display winning game
        boardLayout.setVisibility(View.GONE);
        // The win panel replaces the board; its background, image and text are set here on every
        // win.
        winLayout.setVisibility(View.VISIBLE);
        // getContext() supplies both drawables, so this must run while the fragment is attached,
        // as it does when called from a tile tap.
        winLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.back));
        congratsImage.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.win));
        congratsText.setText("Congratulations!");

    }
    /**
     * Plays the given raw sound. A tap that lands during playback first stops and frees the
     * current sound, then plays its own.
     */
    public void playSound(int soundResourceId) {

        // Only a sound still playing is stopped and released here; a finished one was already
        // released and nulled by its completion listener.
        if ( player != null && player.isPlaying() ){
            player.stop();
            player.release();
            player = null;
        }
        // A new MediaPlayer is created on every call. create returns a prepared player, so start
        // can follow directly.
        player = MediaPlayer.create(getContext(),soundResourceId);
        player.start();
        // On completion the player releases itself, so a sound that ends without another tap
        // leaves player null.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mediaPlayer) {
                // Clearing the field lets the next playSound call skip the stop
                // instead of touching a released one.
                mediaPlayer.release();
                player = null;
            }
        });

    }

    /**
     * Empty; the tiles, back button and try-again text each use their own listener rather than
     * this one.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Ready, start and error callbacks are left empty; only finish acts.
     */
    @Override
    public void onUnityAdsReady(String s) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * After any ad finishes, whatever its finish state, the SDK is initialized again with the same
     * game id and test flag.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        UnityAds.initialize(getActivity(), unityGameId, testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }
}
