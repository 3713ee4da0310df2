/*
 * Test helpers that flatten a board into its image buttons and read how many listeners UnityAds
 * holds. Tests use them to pop every bubble and to compare the listener count before and after a
 * screen lives.
 */
package com.veldera.popoppro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The bubbles of a game board (lnrmn), in layout order, and the ad listeners a screen leaves registered. */
final class Boards {

    private Boards() {}

    static List<ImageButton> bubbles(View board) {
        List<ImageButton> found = new ArrayList<>();
        collect((ViewGroup) board, found);
        return found;
    }

    /**
     * Depth first: an image button is taken and not searched further, any other view group is
     * descended into, and other views are skipped.
     */
    private static void collect(ViewGroup group, List<ImageButton> found) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageButton) {
                found.add((ImageButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child, found);
            }
        }
    }

    /**
     * Reads the private static set named listeners on UnityAds by reflection, so it throws if that
     * field is absent.
     */
    static int adListeners() throws ReflectiveOperationException {
        Field listeners = UnityAds.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((Set<?>) listeners.get(null)).size();
    }
}
