/*
 * Drives the movie and show screens under Robolectric against the site data. Each test picks a tab
 * on the main screen, taps a card to get the intent for the next screen, builds that activity from
 * it and waits for its content before checking titles, link lists, seasons and episodes. showTab,
 * tap, waitFor, nextScreen and main are inherited from AppTest.
 */
package com.tordero.newegybest2022;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Activitys.MovieActivity;
import com.tordero.newegybest2022.Activitys.TvActivity;
import com.tordero.newegybest2022.Adapters.SeasonsAdapter;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition gives null until that row is laid out, so this waits first;
     * it assumes every row holds a tv_item_row text view.
     */
    static String text(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_row)).getText().toString();
    }

    /**
     * Kept so a test can recreate this same activity later.
     */
    ActivityController<MovieActivity> movieScreen;

    MovieActivity openMovie(Intent intent) {
        movieScreen = Robolectric.buildActivity(MovieActivity.class, intent).setup();
        MovieActivity movie = movieScreen.get();
        // A load ends either with the watch button enabled or with a toast, so waiting on both
        // covers movies with and without links.
        waitFor(() -> movie.findViewById(R.id.btn_movie_watch).isEnabled() || ShadowToast.getLatestToast() != null);
        return movie;
    }

    @Test
    public void movieScreenListsItsQualitiesAndOpensTheChosenLink() {
        RecyclerView movies = showTab(1, R.id.rec_movies_f);
        MovieActivity movie = openMovie(tap(movies, 1, R.id.cv_item_movie_f));
        assertEquals(main.mainMovieList.get(1).getTitle(), ((TextView) movie.findViewById(R.id.tv_movie_title)).getText().toString());

        movie.findViewById(R.id.btn_movie_watch).performClick();
        // The quality sheet is a dialog fragment added under the tag juda, so the test looks it up
        // by that tag once it appears.
        waitFor(() -> movie.getSupportFragmentManager().findFragmentByTag("juda") != null);
        DialogFragment sheet = (DialogFragment) movie.getSupportFragmentManager().findFragmentByTag("juda");
        RecyclerView links = sheet.getView().findViewById(R.id.rec_d_mov);
        assertEquals(3, links.getAdapter().getItemCount());
        assertEquals("1080p", text(links, 0));
        assertEquals("480p", text(links, 2));
        // Position 1 sits between 1080p and 480p and should open the 720p file through an
        // ACTION_VIEW intent.
        links.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = nextScreen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MainActivity.SITE_URL + "/watch/1-720.mp4", view.getDataString());

        // After recreation the sheet is fetched again from the new activity's fragment manager,
        // and it should come back with the same three links.
        MovieActivity turned = movieScreen.recreate().get();
        waitFor(() -> true);
        sheet = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("juda");
        links = sheet.getView().findViewById(R.id.rec_d_mov);
        assertEquals(3, links.getAdapter().getItemCount());
        links.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MainActivity.SITE_URL + "/watch/1-720.mp4", nextScreen().getDataString());
    }

    @Test
    public void movieWithNoLinksSaysSo() {
        RecyclerView movies = showTab(1, R.id.rec_movies_f);
        // Card 20 has no links in the site data, so the screen must show the no_links toast and
        // keep the watch button disabled.
        MovieActivity movie = openMovie(tap(movies, 20, R.id.cv_item_movie_f));
        assertEquals(movie.getString(R.string.no_links), ShadowToast.getTextOfLatestToast());
        assertFalse(movie.findViewById(R.id.btn_movie_watch).isEnabled());
    }

    @Test
    public void showScreenListsSeasonsAndSwitchesTheirEpisodes() {
        RecyclerView shows = showTab(2, R.id.rec_tv_f);
        TvActivity tv = Robolectric.buildActivity(TvActivity.class, tap(shows, 0, R.id.cv_item_movie_f)).setup().get();
        RecyclerView seasons = tv.findViewById(R.id.rec_tv_seasons);
        RecyclerView episodes = tv.findViewById(R.id.rec_tv_episodes);
        // The season list fills only after loading, so the test waits for both seasons; the first
        // starts selected and shows its two episodes.
        waitFor(() -> seasons.getAdapter().getItemCount() == 2);
        assertEquals(main.mainTvList.get(0).getTitle(), ((TextView) tv.findViewById(R.id.tv_tv_title)).getText().toString());
        SeasonsAdapter adapter = (SeasonsAdapter) seasons.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertTrue(adapter.getSeList().get(0).isSelected());
        assertEquals(2, episodes.getAdapter().getItemCount());
        assertEquals("الحلقة 2", text(episodes, 1));

        waitFor(() -> seasons.findViewHolderForAdapterPosition(1) != null);
        // Tapping the second season's card moves the selection and swaps the episode list for that
        // season's one episode.
        seasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_item_tv_season).performClick();
        assertFalse(adapter.getSeList().get(0).isSelected());
        assertTrue(adapter.getSeList().get(1).isSelected());
        assertEquals(1, episodes.getAdapter().getItemCount());
        assertEquals("الحلقة 3", text(episodes, 0));

        episodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // An episode opens MovieActivity with its title and links page as extras; opening it
        // should end with the watch button enabled.
        Intent episode = nextScreen();
        assertEquals(MovieActivity.class.getName(), episode.getComponent().getClassName());
        assertEquals("الحلقة 3", episode.getStringExtra(SharePrefrensHelper.HK_EXTRA_TITLE));
        assertEquals(MainActivity.SITE_URL + "/links/1.html", episode.getStringExtra(SharePrefrensHelper.HK_EXTRA_URL));
        assertTrue(openMovie(episode).findViewById(R.id.btn_movie_watch).isEnabled());
    }
}
