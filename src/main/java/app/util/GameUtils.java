package app.util;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Helpers shared by the pop games: the tap counter, the win test on the counter text, and the
 * popped look of a bubble.
 */
public final class GameUtils {

    private GameUtils() {}

    /**
     * The count is unboxed, so a null count throws NullPointerException.
     */
    public static Integer add(Integer count, int step) {
        return count + step;
    }

    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equals(text);
    }

    public static void setButtonBackground(Fragment fragment, int drawableId, ImageButton button) {
        // requireContext throws IllegalStateException while the fragment is not attached.
        button.setBackground(ContextCompat.getDrawable(fragment.requireContext(), drawableId));
    }
}
