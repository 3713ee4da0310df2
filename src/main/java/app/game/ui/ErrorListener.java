package app.game.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.veldera.popoppro.MainActivityTwo;

/**
 * A failed ad config fetch: the menu stays usable without a banner, and the error is logged.
 */
public class ErrorListener implements Response.ErrorListener {

    private final MainActivityTwo activity;

    public ErrorListener(MainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The tag is the activity's simple class name; MainActivityTwoTest waits for a log under
        // that tag when the fetch fails.
        Log.w(activity.getClass().getSimpleName(), "ad config fetch failed, no banner", error);
    }
}
