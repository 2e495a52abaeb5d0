/*
 * Base class for the Robolectric tests. Before each test it clears the crash record, starts the
 * SiteStub server on first use and points site.url at it. It then builds MainActivity and waits
 * for four tabs. After each test it fails if any thread threw an uncaught exception. waitFor
 * advances the main looper and real time together so background tasks and timers can finish, and
 * showTab and tap build on it.
 */
package com.tordero.newegybest2022;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import site.SiteStub;

/**
 * Starts the site's stand-in for the whole run, points site.url at it, and starts the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static HttpServer site;
    /**
     * Starts at 0, so the first start takes a free port. Every restart reuses it, which keeps the
     * urls MainActivity already built valid.
     */
    static int port;
    /** The last uncaught exception on any thread; on a device it ends the app. */
    static volatile Throwable crash;
    MainActivity main;

    static void startSite() throws IOException {
        site = SiteStub.start(port, Path.of("stubs/data"));
        port = site.getAddress().getPort();
        // Set before the first buildActivity, so MainActivity's static urls point at this server.
        System.setProperty("site.url", "http://127.0.0.1:" + port);
    }

    static void stopSite() {
        site.stop(0);
        site = null;
    }

    @Before
    public void startApp() throws IOException {
        crash = null;
        // Records the exception instead of ending the process, so noCrash can fail the test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
        if (site == null) {
            startSite();
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the catalogs are loaded and showTabs has run.
        waitFor(() -> tabs() == 4);
    }

    @After
    public void noCrash() {
        assertNull(crash);
    }

    int tabs() {
        ViewPager pager = main.findViewById(R.id.main_pager);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    static void waitFor(BooleanSupplier done) {
        // At most 200 rounds of 50 ms of looper time plus a 50 ms sleep, about 10 seconds. On
        // timeout it returns silently, leaving the caller's assert to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T showTab(int tab, int id) {
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(tab, false);
        // Waits until the page's view exists and is shown before it is returned.
        waitFor(() -> main.findViewById(id) != null && main.findViewById(id).isShown());
        return main.findViewById(id);
    }

    static Intent tap(RecyclerView list, int position, int id) {
        // Scrolls first so that a holder exists for position.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        return nextScreen();
    }

    static Intent nextScreen() {
        // Takes the next started Intent recorded by Robolectric, or null if none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
