/*
 * Drives each of the twelve timed game activities through wins, a timeout, try again, the last
 * level and back. Each row gives the activity class, the seconds shown on levels one and two, and
 * the drawable a reset bubble must show. The Choreographer is paused, so the clock moves only
 * through idle, and each test decides exactly when a countdown runs. setUp records the UnityAds
 * listener count so that the back test can check a destroyed game returns it.
 */
package com.veldera.popoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The twelve timed games, each driven through its own screen as a player would. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TimedGamesTest {

    /**
     * Each run is named by its activity class, the row's first value.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> games() {
        return Arrays.asList(new Object[][] {
                {One.class, 25, 22, R.drawable.popo_one_before},
                {Two.class, 25, 22, R.drawable.popo_two_before},
                {Three.class, 25, 22, R.drawable.popo_three_before},
                {Four.class, 19, 16, R.drawable.popo_four_before},
                {Five.class, 20, 17, R.drawable.popo_five_before},
                {Six.class, 19, 16, R.drawable.popo_six_before},
                {Seven.class, 9, 7, R.drawable.popo_seven_before},
                {Eight.class, 9, 7, R.drawable.popo_eight_before},
                {Nine.class, 9, 7, R.drawable.popo_nine_before},
                {Ten.class, 20, 17, R.drawable.popo_ten_before},
                {Eleven.class, 18, 15, R.drawable.popo_eleven_before},
                {Twelve.class, 19, 16, R.drawable.popo_twelve_before},
        });
    }

    private final Class<? extends Activity> game;
    private final int firstSeconds;
    private final int secondSeconds;
    private final int beforeDrawable;
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    private int adListeners;

    public TimedGamesTest(Class<? extends Activity> game, int firstSeconds, int secondSeconds, int beforeDrawable) {
        this.game = game;
        this.firstSeconds = firstSeconds;
        this.secondSeconds = secondSeconds;
        this.beforeDrawable = beforeDrawable;
    }

    @Before
    public void setUp() throws Exception {
        // Read before the game is built, so it excludes anything the game registers.
        adListeners = Boards.adListeners();
        // Every media source gets a 50 ms length and no preparation delay, so media players the
        // game creates have the info Robolectric's shadow needs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        // Frames on demand would move the clock on and run the countdowns out: time passes only in idle().
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start and resume, so the level-one countdown is set up before any
        // test step.
        controller = Robolectric.buildActivity(game).setup();
        activity = controller.get();
    }

    @Test
    public void poppingEveryBubbleWinsAndNextStartsLevelTwo() {
        assertEquals("1/5", text(R.id.text_level));
        assertEquals(firstSeconds + " seconds", text(R.id.title_sec));
        popAll();
        assertEquals("Congratulations!", text(R.id.txt_congrat_wrong));
        assertEquals(View.VISIBLE, view(R.id.win_los).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.next).getVisibility());

        click(R.id.next);
        assertEquals("2/5", text(R.id.text_level));
        assertEquals(secondSeconds + " seconds", text(R.id.title_sec));
        assertEquals(View.VISIBLE, view(R.id.lnrmn).getVisibility());
        assertEquals(View.GONE, view(R.id.win_los).getVisibility());
        ProgressBar countdown = activity.findViewById(R.id.progressbar1_timerview);
        // The progress bar counts milliseconds, so a 22 second level has a max of 22000.
        assertEquals(secondSeconds * 1000, countdown.getMax());
        idle(1500);
        // For a level of 22 seconds the expected text is 00:20, and for one of 7 seconds it is
        // 00:05; %02d pads to two digits.
        assertEquals(String.format("00:%02d", secondSeconds - 2), text(R.id.textView_timerview_time));
    }

    @Test
    public void allButOneBubblePoppedIsNoWin() {
        List<ImageButton> bubbles = bubbles();
        // Swaps index 3 with the last index; index 0 is still skipped, so the one bubble left
        // unpopped stays the first.
        Collections.swap(bubbles, 3, bubbles.size() - 1);
        for (ImageButton bubble : bubbles.subList(1, bubbles.size())) {
            bubble.performClick();
        }
        assertEquals(View.GONE, view(R.id.win_los).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lnrmn).getVisibility());
    }

    @Test
    public void runningOutOfTimeLosesAndTryAgainReplaysTheLevel() {
        List<ImageButton> bubbles = bubbles();
        bubbles.get(0).performClick();
        bubbles.get(1).performClick();
        // Moves past the full level-one time; for a 25 second level that is 25100 ms, after only
        // two pops.
        idle(firstSeconds * 1000L + 100);
        assertEquals("Oops!", text(R.id.txt_congrat_wrong));
        assertEquals(View.GONE, view(R.id.next).getVisibility());
        assertEquals(View.GONE, view(R.id.lnrmn).getVisibility());

        click(R.id.tryagain);
        // Try again replays level one and does not advance the level.
        assertEquals("1/5", text(R.id.text_level));
        assertEquals(View.VISIBLE, view(R.id.lnrmn).getVisibility());
        assertEquals(View.GONE, view(R.id.win_los).getVisibility());
        for (ImageButton bubble : bubbles) {
            assertTrue(bubble.isEnabled());
            assertEquals(beforeDrawable, shadowOf(bubble.getBackground()).getCreatedFromResId());
        }
        // After the reset a full set of pops must win again.
        popAll();
        assertEquals("Congratulations!", text(R.id.txt_congrat_wrong));
    }

    @Test
    public void lastLevelTurnsNextIntoBackHomeWhichOpensTheMenu() {
        // Four wins and four next clicks move the level from 1/5 to 5/5.
        for (int level = 1; level <= 4; level++) {
            popAll();
            click(R.id.next);
        }
        assertEquals("5/5", text(R.id.text_level));
        assertEquals("BACK HOME", text(R.id.next));
        popAll();
        click(R.id.next);
        assertOpensMenu();
    }

    @Test
    public void backOpensTheMenuAndTheClosedGameLetsGoOfItsAdListeners() throws Exception {
        click(R.id.back);
        assertOpensMenu();
        // Destroying the game must bring the UnityAds listener count back to its value from before
        // setUp built it.
        controller.pause().stop().destroy();
        assertEquals(adListeners, Boards.adListeners());
    }

    private void assertOpensMenu() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Besides starting the menu, the game must be finishing rather than left beneath the menu.
        assertTrue(activity.isFinishing());
    }

    private List<ImageButton> bubbles() {
        return Boards.bubbles(view(R.id.lnrmn));
    }

    private void popAll() {
        for (ImageButton bubble : bubbles()) {
            bubble.performClick();
        }
        // A zero duration runs tasks that are due now without moving the clock, so no countdown
        // time passes.
        idle(0);
    }

    private void click(int id) {
        view(id).performClick();
        idle(0);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
