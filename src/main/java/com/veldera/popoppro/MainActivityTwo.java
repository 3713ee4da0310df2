/*
 * Shows PromoFragment and builds its own Volley request queue, then sends one GET request for JSON
 * config whose result goes to ResponseListener or ErrorListener. The queue is started in onCreate
 * and stopped in onDestroy. initAds sets up the Mobile Ads SDK and loads a banner into
 * bannerContainer using adUnitId.
 */
package com.veldera.popoppro;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ui.ErrorListener;
import app.game.ui.ResponseListener;
import app.promo.PromoFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.json.JSONObject;

import java.io.File;

/**
 * Hosts PromoFragment and fetches the JSON at the config url on every onCreate, including after
 * recreation. The response and error listeners keep a reference to this activity.
 */
public class MainActivityTwo extends AppCompatActivity {

    public AdView adView;
    public String adUnitId;
    public String placementId;
    public com.facebook.ads.AdView facebookAdView;
    public RequestQueue requestQueue;
    public String testAdUnitId;
    public LinearLayout bannerContainer;


    @Override
    public void onBackPressed() {
        // Back reopens Home before calling ExitHelper.exit().
        startActivity(new Intent(this, Home.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maintwo_activity);


        // After recreation the fragment manager restores PromoFragment itself. Adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new PromoFragment())
                    .commitNow();
        }


        bannerContainer = findViewById(R.id.banner_container);

        TextView testAdsView = findViewById(R.id.test_adsact);

        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(getCacheDir(), "volley");
        // Responses are cached on disk in a "volley" folder under the app cache directory.
        requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), network);
        // Requests are not dispatched until start() runs. onDestroy stops the queue, so a response
        // still in flight may never reach its listener.
        requestQueue.start();



        // A config.url system property overrides the URL, and the built-in default is used when
        // that property is unset.
        String url = System.getProperty("config.url", "https://api.npoint.io/16c6ff02846aba9eaa4c");


        Request<JSONObject> request = new JsonObjectRequest(Request.Method.GET, url, null, new ResponseListener(this), new ErrorListener(this));

        // add the request to the queue
        requestQueue.add(request);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }

    public void initAds() {

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };
        // The completion callback is empty, so the banner request below goes out without waiting
        // for initialization to finish.
        MobileAds.initialize(this, listener);


        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();

        // The banner takes its unit id from adUnitId, which this class never assigns, so it must
        // be set before initAds runs. bannerContainer is bound in onCreate, so the call must also
        // come after onCreate.
        adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(adRequest);
        bannerContainer.addView(adView);

    }

}
