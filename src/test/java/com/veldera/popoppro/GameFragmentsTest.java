/*
 * Runs three checks for each of the twelve game fragments that MainActivityTwo's promo menu opens.
 * setUp builds the activity, clicks one entry, lets the main looper commit the change, and keeps
 * the shown fragment's view as root. The tests then pop bubbles, press try again or back, and read
 * the board (lnrmn), the win/lose panel and its text. Each parameter row ties an entry id to the
 * fragment class it must open and to the drawable an unpopped bubble shows.
 */
package com.veldera.popoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.game.ui.CardGameFragment;
import app.game.ui.GameFragment;
import app.game.ui.GameFragment2;
import app.game.ui.GameFragment3;
import app.game.ui.GameFragment4;
import app.game.ui.GameFragment5;
import app.game.ui.GameFragment6;
import app.game.ui.GameFragment7;
import app.game.ui.GameFragment8;
import app.game.ui.ItemSevenFragment;
import app.game.ui.PopGameFragment;
import app.game.ui.PopGameFragment2;
import app.promo.PromoFragment;

/** The twelve game fragments, each opened from its PromoFragment entry. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GameFragmentsTest {

    /**
     * Each run is named by its fragment class, the row's second value.
     */
    @Parameters(name = "{1}")
    public static Collection<Object[]> games() {
        return Arrays.asList(new Object[][] {
                {R.id.next_one, PopGameFragment2.class, R.drawable.popo_one_before},
                {R.id.next_two, GameFragment8.class, R.drawable.popo_two_before},
                {R.id.next_three, GameFragment3.class, R.drawable.popo_three_before},
                {R.id.next_four, GameFragment2.class, R.drawable.popo_four_before},
                {R.id.next_five, GameFragment6.class, R.drawable.popo_five_before},
                {R.id.next_six, GameFragment5.class, R.drawable.popo_six_before},
                {R.id.next_seven, ItemSevenFragment.class, R.drawable.popo_seven_before},
                {R.id.next_eight, GameFragment4.class, R.drawable.popo_eight_before},
                {R.id.next_nine, GameFragment7.class, R.drawable.popo_nine_before},
                {R.id.next_ten, GameFragment.class, R.drawable.popo_ten_before},
                {R.id.next_eleven, CardGameFragment.class, R.drawable.popo_eleven_before},
                {R.id.next_twelve, PopGameFragment.class, R.drawable.popo_twelve_before},
        });
    }

    private final int entry;
    private final Class<? extends Fragment> game;
    private final int beforeDrawable;
    private MainActivityTwo activity;
    private View root;

    public GameFragmentsTest(int entry, Class<? extends Fragment> game, int beforeDrawable) {
        this.entry = entry;
        this.game = game;
        this.beforeDrawable = beforeDrawable;
    }

    @Before
    public void setUp() {
        // Every media source gets a 50 ms length and no preparation delay, so media players the
        // game creates have the info Robolectric's shadow needs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        activity.findViewById(entry).performClick();
        // The entry's fragment transaction runs only once the main looper is idled; without this,
        // the class check below would still see the promo menu.
        idle();
        Fragment shown = current();
        assertEquals(game, shown.getClass());
        root = shown.requireView();
    }

    @Test
    public void poppingEveryBubbleWinsAndTryAgainResetsTheBoard() {
        List<ImageButton> bubbles = bubbles();
        popAll(bubbles);
        assertEquals("Congratulations!", text(R.id.txt_congrat_wrong));
        assertEquals(View.VISIBLE, root.findViewById(R.id.win_los).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.lnrmn).getVisibility());

        // Try again must give back a full board: the board is shown again, and each bubble is
        // enabled and back on its before drawable.
        root.findViewById(R.id.tryagain).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.lnrmn).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.win_los).getVisibility());
        for (ImageButton bubble : bubbles) {
            assertTrue(bubble.isEnabled());
            assertEquals(beforeDrawable, shadowOf(bubble.getBackground()).getCreatedFromResId());
        }
        ((TextView) root.findViewById(R.id.txt_congrat_wrong)).setText("");
        // Popping all but the first bubble must not win, which shows that try again reset the
        // count. On a board of n bubbles, n-1 pops leave win_los gone and the nth pop shows it.
        popAll(bubbles.subList(1, bubbles.size()));
        assertEquals(View.GONE, root.findViewById(R.id.win_los).getVisibility());
        popAll(bubbles.subList(0, 1));
        assertEquals("Congratulations!", text(R.id.txt_congrat_wrong));
    }

    @Test
    public void aViewMadeAgainFromTheBackStackCountsFromZeroWithItsAdListenersOnce() throws Exception {
        // Taken before any pop, because the view rebuilt from the back stack must leave the
        // UnityAds listener count unchanged.
        int listeners = Boards.adListeners();
        // Three pops happen before leaving, so a count that survived the rebuild would reach the
        // full board three pops early.
        popAll(bubbles().subList(0, 3));
        root.findViewById(R.id.back).performClick();
        idle();
        // Takes the promo menu off the back stack and brings the game fragment back with a new
        // view, so root must be read again.
        activity.getSupportFragmentManager().popBackStackImmediate();
        root = current().requireView();
        assertEquals(listeners, Boards.adListeners());
        List<ImageButton> bubbles = bubbles();
        // On the new board, n-1 pops must not win and the last pop must win, so the count
        // restarted at zero.
        popAll(bubbles.subList(1, bubbles.size()));
        assertEquals(View.GONE, root.findViewById(R.id.win_los).getVisibility());
        popAll(bubbles.subList(0, 1));
        assertEquals(View.VISIBLE, root.findViewById(R.id.win_los).getVisibility());
    }

    @Test
    public void backShowsThePromoMenu() {
        root.findViewById(R.id.back).performClick();
        idle();
        assertTrue(current() instanceof PromoFragment);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private List<ImageButton> bubbles() {
        return Boards.bubbles(root.findViewById(R.id.lnrmn));
    }

    /**
     * One idle after all the clicks lets any work the pops posted run before the asserts read the
     * views.
     */
    private static void popAll(List<ImageButton> bubbles) {
        for (ImageButton bubble : bubbles) {
            bubble.performClick();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
