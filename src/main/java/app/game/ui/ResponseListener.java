package app.game.ui;

import com.android.volley.Response;
import com.veldera.popoppro.MainActivityTwo;

import org.json.JSONObject;

/**
 * Takes the fetched ad config: the banner's ad unit id goes to the activity, which then shows the
 * banner.
 */
public class ResponseListener implements Response.Listener<JSONObject> {

    private final MainActivityTwo activity;

    public ResponseListener(MainActivityTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The id must be in place before initAds runs. A missing adUnitId key does not throw here,
        // because optString returns a default instead.
        activity.adUnitId = response.optString("adUnitId");
        activity.initAds();
    }
}
