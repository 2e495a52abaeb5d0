/*
 * Checks both ways MainActivity gets its catalogs. After a first load from the server, a restart
 * with the server stopped must read the same 21 movies and 21 TV entries back from preferences.
 * With the flag cleared and no server, it must show a toast and no tabs. Each stopped server is
 * restarted in finally so later tests find it.
 */
package com.tordero.newegybest2022;

import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class MainActivityTest extends AppTest {

    @Test
    public void loadsBothCatalogsShowsFourTabsAndReadsThemBackWithTheSiteGone() throws IOException {
        assertEquals(21, main.mainMovieList.size());
        assertEquals(21, main.mainTvList.size());
        assertEquals("Home", ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(0).getText());

        stopSite();
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // No waitFor is needed: with the flag set, tabs are built inside onCreate.
            assertEquals(4, tabs());
            assertEquals(21, main.mainMovieList.size());
            // The title keeps its spaces through the JSON round trip.
            assertEquals(" Alpha ", main.mainMovieList.get(0).getTitle());
            assertEquals(21, main.mainTvList.size());
        } finally {
            startSite();
        }
    }

    @Test
    public void unreachableSiteWithNothingSavedShowsAMessage() throws IOException {
        // Clearing the flag forces the network path, even though the saved strings remain.
        SharePrefrensHelper.SaveBoolean(main, SharePrefrensHelper.Boolean_IS_DATA_COLLECTED, false);
        stopSite();
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(main.getString(R.string.site_error), ShadowToast.getTextOfLatestToast());
            // The pager never got an adapter, so tabs() reports 0.
            assertEquals(0, tabs());
        } finally {
            startSite();
        }
    }
}
