/*
 * Runs a tap-to-pop board of fifteen tile buttons and shows an interstitial ad when the round is
 * won. onCreateView inflates the layout, registers two Unity Ads listeners, initializes the SDK,
 * looks up the views and wires a handler on each tile and on the back and retry texts. Each tile
 * handler swaps the tile's drawable, plays a sound through playSound, disables the tile,
 * increments clickCount and copies it into counterText. Once that text reads 15 it calls
 * showWinScreen, which hides the grid and shows the result layout. Retry restores the board, and
 * onDestroyView removes the listeners added in onCreateView.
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

import app.util.GameUtils;
import app.promo.PromoFragment;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.veldera.popoppro.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public class ItemSevenFragment extends Fragment implements IUnityAdsListener,View.OnClickListener  {
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onUnityAdsStart(String s) {

    }

    /**
     * Registered as a listener in onCreateView, so this runs after any ad finishes. It calls
     * initialize again with the same game id and test mode. It uses requireActivity, which throws
     * IllegalStateException if the fragment is no longer attached; removing this listener in
     * onDestroyView keeps later ad callbacks away once the view is torn down.
     */
    @Override
    public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
        UnityAds.initialize(requireActivity(), unityGameId,testMode);
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

    }

    @Override
    public void onUnityAdsReady(String s) {

    }

    /**
     * The fifteen tiles, bound in onCreateView from R.id.one through R.id.fifteen. Their handlers
     * are identical apart from which button they touch, so a change to one handler has to be
     * repeated in all fifteen and in the retry handler.
     */
    public ImageButton tileButton1;
    public ImageButton tileButton2;
    public ImageButton tileButton3;
    public ImageButton tileButton4;
    public ImageButton tileButton5;
    public ImageButton tileButton6;
    public ImageButton tileButton7;
    public ImageButton tileButton8;
    public ImageButton tileButton9;
    public ImageButton tileButton10;
    public ImageButton tileButton11;
    public ImageButton tileButton12;
    public ImageButton tileButton13;
    public ImageButton tileButton14;
    public ImageButton tileButton15;

    public TextView messageText;
    public TextView counterText;
    public TextView backText;
    public TextView retryText;

    public ImageView resultImage;

    /**
     * gridLayout and resultLayout are toggled as a pair: showWinScreen hides the grid and shows
     * the result, and retry does the reverse.
     */
    public LinearLayout gridLayout;
    public LinearLayout resultLayout;

    /**
     * Number of popped tiles. The tile handlers raise it by one each, and retry and onCreateView
     * set it back to 0, so it ranges from 0 to 15.
     */
    public Integer clickCount = 0;

    /**
     * Passed to UnityAds.initialize in onCreateView and again in onUnityAdsFinish.
     */
    public String unityGameId = "YOUR_UNITY_GAME_ID";
    public Boolean testMode = false;
    /**
     * Placement id checked with isReady and then shown in showWinScreen.
     */
    public String interstitialPlacement = "Interstitial";
    /**
     * Holds the anonymous listener so that onDestroyView can pass the same instance to
     * removeListener.
     */
    public IUnityAdsListener unityAdsListener;

    /**
     * Either null or the player created by the latest playSound call. The completion listener sets
     * it back to null after playback.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View view=getLayoutInflater().inflate(R.layout.fragment_eight,viewGroup,false);
        // clickCount lives on the fragment instance, not the view. Reset it here so that a rebuilt
        // view, for example after returning from PromoFragment via the back stack, starts at 0 and
        // matches the fresh counter text and enabled tiles.
        clickCount = 0;

        TextView testAdsText= view.findViewById(R.id.test_ads);

        // Both listeners are added before initialize, so they are registered before the SDK
        // starts. Each add has a matching removeListener in onDestroyView; adding a listener here
        // without removing it there would leave it registered after the view is gone.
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
        UnityAds.addListener(this);

        UnityAds.initialize(requireActivity(), unityGameId,testMode);

        messageText = view.findViewById(R.id.txt_congrat_wrong);
        // Initialize UI elements
        retryText = view.findViewById(R.id.tryagain);
        backText = view.findViewById(R.id.back);
        resultImage = view.findViewById(R.id.img_congrat_wrong);

        // Get layout containing image buttons and the result layout
        gridLayout = view.findViewById(R.id.lnrmn);
        resultLayout = view.findViewById(R.id.win_los);

        // Get image buttons
        tileButton1 = view.findViewById(R.id.one);
        tileButton2 = view.findViewById(R.id.two);
        tileButton3 = view.findViewById(R.id.three);
        tileButton4 = view.findViewById(R.id.four);
        tileButton5 = view.findViewById(R.id.five);
        tileButton6 = view.findViewById(R.id.six);
        tileButton7 = view.findViewById(R.id.seven);
        tileButton8 = view.findViewById(R.id.eight);
        tileButton9 = view.findViewById(R.id.nine);
        tileButton10 = view.findViewById(R.id.ten);
        tileButton11 = view.findViewById(R.id.eleven);
        tileButton12 = view.findViewById(R.id.twelve);
        tileButton13 = view.findViewById(R.id.thirteen);
        tileButton14 = view.findViewById(R.id.fourteen);
        tileButton15 = view.findViewById(R.id.fifteen);

        // Display counter
        counterText = view.findViewById(R.id.count);
        backText = view.findViewById(R.id.back);

        // Opens PromoFragment in R.id.container and puts this transaction on the back stack.
        // Pressing back pops it and recreates this fragment's view through onCreateView, which
        // resets the board and the count.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PromoFragment promoFragment =new PromoFragment();
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                // Throws NullPointerException here, before any transaction begins, if no fragment
                // manager is returned.
                Objects.requireNonNull(fragmentManager);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container,promoFragment);
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();
            }
        });

        // Tile handler. The order of steps keeps the count honest: the tile is disabled right
        // after it pops, so each of the 15 tiles can add to clickCount only once per round.
        tileButton1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton1);
                playSound(R.raw.pop);
                // Without this, a second tap on the same tile would count again and could reach 15
                // with tiles still unpopped.
                tileButton1.setEnabled(false);
                // clickCount is a boxed Integer. The result is stored back into the field and
                // shared by all fifteen handlers and the retry handler.
                clickCount = GameUtils.add(clickCount, 1);


                // The win check below reads the counter view's text, not clickCount, so this
                // setText has to happen first. Trace: after 14 pops the text is "14"; the 15th pop
                // sets clickCount to 15, the text to "15", and the check passes.
                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                // Only the tap that makes the counter read exactly 15 triggers the win screen.
                // Earlier taps only update the count.
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton2);
                playSound(R.raw.pop);
                // Same reason as tile 1: disabling stops repeat taps from inflating the count.
                tileButton2.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton3);
                playSound(R.raw.pop);
                tileButton3.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton4);
                playSound(R.raw.pop);
                // Each handler disables only its own tile, so the other tiles stay tappable until
                // they are popped.
                tileButton4.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton5);
                playSound(R.raw.pop);
                tileButton5.setEnabled(false);
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton6);
                playSound(R.raw.pop);
                tileButton6.setEnabled(false);
                // All tiles add to the same clickCount, so the order in which tiles are tapped
                // does not matter.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton7);
                playSound(R.raw.pop);
                tileButton7.setEnabled(false);
                // After this, counterText shows the new total; with seven tiles popped in any
                // order it reads "7".
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton8);
                playSound(R.raw.pop);
                tileButton8.setEnabled(false);
                // The count here matches the number of disabled tiles, since each handler disables
                // exactly one tile and adds one.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton9);
                playSound(R.raw.pop);
                tileButton9.setEnabled(false);
                // The new value is copied to counterText before the win check below reads it.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton10.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton10);
                playSound(R.raw.pop);
                tileButton10.setEnabled(false);
                // Disabling before counting keeps double taps on this tile from adding twice.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton11.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton11);
                playSound(R.raw.pop);
                tileButton11.setEnabled(false);
                // The counter passes 11 only after eleven distinct tiles have popped.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton12.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
               GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton12);
                playSound(R.raw.pop);
                tileButton12.setEnabled(false);
                // Same increment as every other tile. The running total reaches 15 only when all
                // tiles are done.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton13.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton13);
                playSound(R.raw.pop);
                tileButton13.setEnabled(false);
                // At this point at most two tiles remain enabled if this is the thirteenth pop.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton14.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton14);
                playSound(R.raw.pop);
                tileButton14.setEnabled(false);
                // If this tile is the second to last to pop, the counter reads "14" and the win
                // check fails.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        tileButton15.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_after, tileButton15);
                playSound(R.raw.pop);
                tileButton15.setEnabled(false);
                // Whichever tile pops last, its handler is the one that sets the counter to "15"
                // and calls showWinScreen.
                clickCount = GameUtils.add(clickCount, 1);


                counterText.setText(clickCount.toString());
                //Check if all tiles have been pressed
                boolean allTilesPopped = GameUtils.textEquals(counterText, "15");
                if (allTilesPopped)
                    showWinScreen();
            }
        });

        // Tapping the retry text resets the count and the board for another round
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field and the displayed text are reset together. The win check reads the
                // text, so resetting only clickCount would leave the old "15" on screen until the
                // next tap.
                clickCount = 0;
                counterText.setText("0");
                gridLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                // Tiles disabled during the round are turned back on. This is what lets each tile
                // count once again in the new round.
                tileButton1.setEnabled(true);
                tileButton2.setEnabled(true);
                tileButton3.setEnabled(true);
                tileButton4.setEnabled(true);
                tileButton5.setEnabled(true);
                tileButton6.setEnabled(true);
                tileButton7.setEnabled(true);
                tileButton8.setEnabled(true);
                tileButton9.setEnabled(true);
                tileButton10.setEnabled(true);
                tileButton11.setEnabled(true);
                tileButton12.setEnabled(true);
                tileButton13.setEnabled(true);
                tileButton14.setEnabled(true);
                tileButton15.setEnabled(true);

                // Restores the unpopped drawable on every tile, undoing the popo_seven_after
                // background set by each tile handler.
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton1);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton2);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton3);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton4);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton5);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton6);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton7);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton8);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton9);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton10);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton11);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton12);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton13);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton14);
                GameUtils.setButtonBackground(ItemSevenFragment.this, R.drawable.popo_seven_before, tileButton15);
            }
        });
        return view;
    }

    /**
     * Undoes the two addListener calls made in onCreateView. This runs each time the view is
     * destroyed, such as when PromoFragment replaces this fragment, and the next onCreateView adds
     * them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UnityAds.removeListener(unityAdsListener);
        UnityAds.removeListener(this);
    }

    /**
     * Called only from a tile handler once the counter reads 15. The ad is shown only if the
     * placement reports ready; otherwise the result screen appears with no ad. The view changes
     * below run in both cases.
     */
    public void showWinScreen() {

        if (UnityAds.isReady(interstitialPlacement))
            UnityAds.show(requireActivity(), interstitialPlacement);

        // Hides the tile grid so no more tiles can be tapped, then shows the result layout that
        // holds the retry and back texts.
        gridLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // The background, image and message are set on every win rather than once. Retry does not
        // touch these views, so each later win sets them again.
        resultLayout.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.back));
        resultImage.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.win));
        messageText.setText("Congratulations!");



    }


    /**
     * Restarts playback rather than queuing it. A tap while a sound is still playing first stops
     * and releases the current player. Then a new player is created and started.
     */
    public void playSound(int soundResourceId) {
        // After a sound finishes, the completion listener has already released the player and set
        // this field to null. So this branch only runs when a tap arrives while the previous pop
        // is still playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // If a sound is already playing, stop it and release resources
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // A new player is built for each call, so the sound restarts from the start on every tap
        // instead of resuming the old one.
        mediaPlayer = MediaPlayer.create(requireContext(), soundResourceId);
        mediaPlayer.start();

        // The field is cleared when playback ends so the next call does not call methods on a
        // released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Release resources after playback completion
                mediaPlayer.release();
                // The qualified this reaches the field past the shadowing parameter. Clearing it
                // makes the null check at the top of playSound skip the stop and release on the
                // next tap.
                ItemSevenFragment.this.mediaPlayer = null;
            }
        });
    }

}
