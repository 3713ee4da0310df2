/*
 * Checks that each of MainActivity's twelve entries starts its own game. One menu instance is
 * clicked entry by entry, and the intent each click records is compared with the class at the same
 * index.
 */
package com.veldera.popoppro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachEntryStartsItsGame() {
        int[] entries = {R.id.next_one, R.id.next_two, R.id.next_three, R.id.next_four, R.id.next_five,
                R.id.next_six, R.id.next_seven, R.id.next_eight, R.id.next_nine, R.id.next_ten,
                R.id.next_eleven, R.id.next_twelve};
        Class<?>[] games = {One.class, Two.class, Three.class, Four.class, Five.class, Six.class, Seven.class,
                Eight.class, Nine.class, Ten.class, Eleven.class, Twelve.class};
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < entries.length; i++) {
            menu.findViewById(entries[i]).performClick();
            // Taking the intent off the shadow's queue means each pass sees only the start made by
            // its own click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(games[i].getName(), started.getComponent().getClassName());
        }
    }
}
