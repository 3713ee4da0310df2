/*
 * Covers MainActivityTwo's menu, links, back press and banner. Entries open their game fragments
 * and return to the promo menu when the back stack is popped. The three promo links open store
 * pages, and back starts Home and ends the process. The ad config fetch either fills the banner or
 * leaves it empty. The fetch address comes from the config.url system property, which the banner
 * test points at a local HTTP server. tearDown puts the earlier value back and stops the server,
 * and the last test checks that the Volley threads started by the activity end when it is
 * destroyed.
 */
package com.veldera.popoppro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import app.game.ui.CardGameFragment;
import app.game.ui.GameFragment;
import app.game.ui.GameFragment2;
import app.game.ui.GameFragment3;
import app.game.ui.GameFragment4;
import app.game.ui.GameFragment5;
import app.game.ui.GameFragment6;
import app.game.ui.GameFragment7;
import app.game.ui.GameFragment8;
import app.game.ui.ItemSevenFragment;
import app.game.ui.PopGameFragment;
import app.game.ui.PopGameFragment2;
import app.promo.PromoFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTwoTest {

    /**
     * Read when the test instance is made, before any test changes the property.
     */
    private final String defaultUrl = System.getProperty("config.url");
    private HttpServer server;

    @After
    public void tearDown() {
        System.setProperty("config.url", defaultUrl);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void eachEntryOpensItsGameFragment() {
        MainActivityTwo activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        assertTrue(current(activity) instanceof PromoFragment);
        int[] entries = {R.id.next_one, R.id.next_two, R.id.next_three, R.id.next_four, R.id.next_five,
                R.id.next_six, R.id.next_seven, R.id.next_eight, R.id.next_nine, R.id.next_ten,
                R.id.next_eleven, R.id.next_twelve};
        Class<?>[] games = {PopGameFragment2.class, GameFragment8.class, GameFragment3.class, GameFragment2.class,
                GameFragment6.class, GameFragment5.class, ItemSevenFragment.class, GameFragment4.class,
                GameFragment7.class, GameFragment.class, CardGameFragment.class, PopGameFragment.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(games[i], current(activity).getClass());
            // Popping right away puts the promo menu back in the container, so the next entry can
            // be clicked.
            activity.getSupportFragmentManager().popBackStackImmediate();
            assertTrue(current(activity) instanceof PromoFragment);
        }
    }

    @Test
    public void eachPromoLinkOpensItsStorePage() {
        MainActivityTwo activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        int[] links = {R.id.appone, R.id.apptwo, R.id.appthree};
        // Each suffix is appended to a fixed store address; for example, appone must open
        // details?id=com.example.promoone.
        String[] packages = {"promoone", "promotwo", "promothree"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example." + packages[i],
                    started.getDataString());
        }
    }

    @Test
    public void backStartsHomeAndEndsTheApp() {
        MainActivityTwo activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        activity.onBackPressed();
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Both effects come from one back press: Home is started first, then the process is ended.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void fetchedAdUnitShowsTheBanner() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the port actually bound
        // is read back below to build config.url.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers each request under /config with status 200 and a JSON body holding one adUnitId,
        // sending the exact byte length as the content length.
        server.createContext("/config", exchange -> {
            byte[] body = "{\"adUnitId\": \"unit-from-config\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Must be set before the activity is built, because its setup starts the request threads.
        System.setProperty("config.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/config");

        MainActivityTwo activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        // adView becomes non-null only after the response has been handed to the activity on the
        // main looper.
        waitFor(() -> activity.adView != null);
        assertEquals("unit-from-config", activity.adUnitId);
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // The banner container must hold exactly one child, and that child must be the activity's
        // adView.
        assertEquals(1, banner.getChildCount());
        assertEquals(activity.adView, banner.getChildAt(0));
    }

    @Test
    public void refusedFetchLeavesNoBanner() throws Exception {
        MainActivityTwo activity = Robolectric.buildActivity(MainActivityTwo.class).setup().get();
        // With config.url left as it was, the test waits until a failure warning appears under the
        // activity's simple name, which is the tag the error listener logs with.
        waitFor(() -> !ShadowLog.getLogsForTag("MainActivityTwo").isEmpty());
        assertNull(activity.adView);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
        // A failed fetch must leave the promo menu in place.
        assertTrue(current(activity) instanceof PromoFragment);
    }

    @Test
    public void closingTheMenuStopsItsRequestThreads() throws Exception {
        // Threads alive before the build are removed below, so dispatchers left over from earlier
        // tests are not counted.
        Set<Thread> before = requestThreads();
        ActivityController<MainActivityTwo> controller = Robolectric.buildActivity(MainActivityTwo.class).setup();
        Set<Thread> started = requestThreads();
        started.removeAll(before);
        assertFalse(started.isEmpty());
        controller.pause().stop().destroy();
        for (Thread thread : started) {
            // Waits up to five seconds for each thread before asserting that it has ended.
            thread.join(5000);
            assertFalse(thread.isAlive());
        }
    }

    private static Set<Thread> requestThreads() {
        Set<Thread> threads = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Volley's cache and network dispatchers are Thread subclasses, so they are picked out
            // by type among all live threads.
            if (thread instanceof CacheDispatcher || thread instanceof NetworkDispatcher) {
                threads.add(thread);
            }
        }
        return threads;
    }

    private static Fragment current(MainActivityTwo activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The fetch runs on Volley's threads and answers on the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 200 rounds of 25 ms, about five seconds in total. Each round sleeps so that
        // Volley's threads can work, then moves the main looper's clock by 25 ms so that posted
        // answers run. The assert fails if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(condition.getAsBoolean());
    }
}
