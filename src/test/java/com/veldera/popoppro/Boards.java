package com.veldera.popoppro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.List;

/** The bubbles of a game board (lnrmn), in layout order. */
final class Boards {

    private Boards() {}

    static List<ImageButton> bubbles(View board) {
        List<ImageButton> found = new ArrayList<>();
        collect((ViewGroup) board, found);
        return found;
    }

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
}
