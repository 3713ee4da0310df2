package com.veldera.popoppro;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ui.ErrorListener;
import app.game.ui.ResponseListener;
import app.promo.PromoFragment;

import c.a.b.j;
import c.a.b.o;
import c.a.b.p;
import c.a.b.w.d;
import c.a.b.w.f;
import c.a.b.w.g;
import c.b.b.a.a.e;
import c.b.b.a.a.x.c_2;
import c.b.b.a.e.a.b0;
import c.b.b.a.e.a.cb;
import c.b.b.a.e.a.eo2;
import c.b.b.a.e.a.fo2;
import c.b.b.a.e.a.gl;
import c.b.b.a.e.a.go2;
import c.b.b.a.e.a.ho2;
import c.b.b.a.e.a.l0;
import c.b.b.a.e.a.ql2;
import c.b.b.a.e.a.wa;
import c.b.b.a.e.a.ym2;

import java.io.File;

/**
 * Hosts PromoFragment and fetches the JSON at the fixed url on every onCreate, including after
 * recreation. The response and error listeners keep a reference to this activity.
 */
public class MainActivityTwo extends b.b.c.h {

    public c.b.b.a.a.h adView;
    public String adUnitId;
    public String placementId;
    public com.facebook.ads.AdView facebookAdView;
    public p requestQueue;
    public String testAdUnitId;
    public LinearLayout bannerContainer;


    @Override
    public void onBackPressed() {
        // Home is started before ExitHelper.exit() is called.
        startActivity(new Intent(this, Home.class));
        ExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maintwo_activity);


        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and replacing it here would discard that state. commitNow attaches it before
        // onCreate goes on.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new PromoFragment())
                    .commitNow();
        }


        bannerContainer = findViewById(R.id.banner_container);

        TextView testAdsView = findViewById(R.id.test_adsact);

        c.a.b.w.b_2 network = new c.a.b.w.b_2(new f());
        // Cache files go in a "volley" subfolder of the app cache directory.
        File cacheDir = new File(getCacheDir(), "volley");
        requestQueue = new p(new d(cacheDir), network);

        // stop any running dispatchers, then start the cache dispatcher and the network dispatchers
        c.a.b.d cacheDispatcher = requestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.f = true;
            cacheDispatcher.interrupt();
        }
        for (j dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.f = true;
                dispatcher.interrupt();
            }
        }
        (requestQueue.i = new c.a.b.d(requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g)).start();
        // One new thread per slot, so the array length sets the thread count.
        for (int i = 0; i < requestQueue.h.length; i++) {
            j dispatcher = new j(requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
            requestQueue.h[i] = dispatcher;
            dispatcher.start();
        }



        String url = "https://api.npoint.io/16c6ff02846aba9eaa4c";


        o request = new g(0, url, null, new ResponseListener(this), new ErrorListener(this));

        // add the request to the queue
        request.i = requestQueue;
        // Other code adding to or removing from requestQueue.b must lock this same object.
        synchronized (requestQueue.b) {
            requestQueue.b.add(request);
        }
        // Increment-then-read gives each request its own number within this queue.
        request.h = requestQueue.a.incrementAndGet();
        request.c("add-to-queue");
        if (!request.j) {
            requestQueue.d.add(request);
        } else {
            requestQueue.c.add(request);
        }


    }


    /**
     * adUnitId and bannerContainer must already be set, so call this only after onCreate.
     */
    public void initAds() {

        c_2 listener = new c_2() {
            @Override
            public void a(c.b.b.a.a.x.b_2 initializationStatus) {

            }
        };
        fo2 manager = fo2.e();
        // There are three paths. With d set, the listener is only queued. With e set, manager.a()
        // runs and this listener is not registered. Otherwise d is set and full setup runs.
        synchronized (manager.b) {
            if (manager.d) {
                fo2.e().a.add(listener);
            } else if (manager.e) {
                manager.a();
            } else {
                manager.d = true;
                fo2.e().a.add(listener);
                try {
                    // keeps the RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Created at most once, inside the lock on manager.b.
                    if (wa.b == null) {
                        wa.b = new wa();
                    }
                    wa.b.a(this, null);
                    manager.d(this);
                    manager.c_4.e1(manager.new a_2(null));
                    manager.c_4.t2(new cb());
                    manager.c_4.initialize();
                    ym2 service = manager.c_4;
                    eo2 initTarget = new eo2(manager, this);
                    service.j6(null, new c.b.b.a.c.b_2<>(initTarget));
                    l0.a(this);
                    b0<Boolean> flag = l0.a3;
                    // The "unavailable" path runs only when the flag reads false and manager.b()
                    // does not end in "0". The listener is then posted through gl.b.
                    if (!ql2.j.f.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        c.b.b.a.a.w.a_2.U1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new go2(manager);
                        gl.b.post(new ho2(manager, listener));
                    }
                } catch (RemoteException ex) {
                    // Nothing here resets manager.d after a failure, so later calls only queue
                    // their listener.
                    c.b.b.a.a.w.a_2.K1("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }


        e.a_2 builder = new e.a_2();

        e adRequest = new e(builder);

        adView = new c.b.b.a.a.h(getApplicationContext());
        adView.setAdSize(c.b.b.a.a.f.n);
        adView.setAdUnitId(adUnitId);
        adView.a(adRequest);
        bannerContainer.addView(adView);

    }

}
