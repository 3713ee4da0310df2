/*
 * Drives Home through clicks and back presses. The second play button opens the instruction panel,
 * and its next button steps through three instruction strings before starting MainActivityTwo. The
 * first back press closes and resets that panel, and a second back press ends the process. The
 * first play button starts MainActivity, and skip starts MainActivityTwo.
 */
package com.veldera.popoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Home home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(Home.class).setup().get();
    }

    @Test
    public void playTwoWalksTheInstructionsThenOpensTheFragmentMenu() {
        click(R.id.play_two);
        // Opening the panel hides the scroll view and starts on the first instruction.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.scrl_one).getVisibility());
        assertEquals(home.getString(R.string.instruction_one), text(R.id.txt_instr));

        click(R.id.next);
        assertEquals(home.getString(R.string.instruction_two), text(R.id.txt_instr));
        click(R.id.next);
        assertEquals(home.getString(R.string.instruction_three), text(R.id.txt_instr));
        // On the third page the button reads PLAY NOW!, and its click starts the fragment menu
        // instead of turning a page.
        assertEquals("PLAY NOW!", text(R.id.next));
        click(R.id.next);
        assertStarted(MainActivityTwo.class);
    }

    @Test
    public void backClosesTheInstructionsAtPageOneThenEndsTheApp() {
        click(R.id.play_two);
        click(R.id.next);
        click(R.id.next);
        // Back from page three closes the panel and resets both the page text and the NEXT label,
        // while the process stays alive.
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(R.id.lnr).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.scrl_one).getVisibility());
        assertEquals("NEXT", text(R.id.next));
        assertEquals(home.getString(R.string.instruction_one), text(R.id.txt_instr));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With the panel already closed, back ends the process.
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void playOneOpensTheTimedMenuAndSkipTheFragmentMenu() {
        click(R.id.play_one);
        assertStarted(MainActivity.class);
        click(R.id.skip);
        assertStarted(MainActivityTwo.class);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the oldest recorded intent off the shadow's queue, so
     * successive calls check starts in the order they happened.
     */
    private void assertStarted(Class<?> activity) {
        assertEquals(activity.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
