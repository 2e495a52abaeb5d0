/*
 * Drives each tab against the SiteStub data and checks what a tap starts: the Intent's target and
 * extras must match the tapped Movie or TV. The home test also checks banner taps and that leaving
 * the tab stops its slider timer. The empty-slider test restarts the server on a temporary
 * directory. The search test covers partial matches in another case, a blank query and switching
 * type.
 */
package com.tordero.newegybest2022;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordero.newegybest2022.Activitys.MovieActivity;
import com.tordero.newegybest2022.Activitys.TvActivity;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.TV;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import site.SiteStub;

public class BrowseTest extends AppTest {

    /**
     * Shared checks for every tap: the started class, then the title, url and image extras.
     */
    static void assertOpens(Class<?> screen, String title, String url, String image, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(SharePrefrensHelper.HK_EXTRA_TITLE));
        assertEquals(url, intent.getStringExtra(SharePrefrensHelper.HK_EXTRA_URL));
        assertEquals(image, intent.getStringExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC));
    }

    static void assertOpens(Movie movie, Intent intent) {
        assertOpens(MovieActivity.class, movie.getTitle(), movie.getUrl(), movie.getImageSrc(), intent);
        // getIntExtra defaults to 0, so a missing extra passes only when the expected id is 0.
        assertEquals(movie.getId(), intent.getIntExtra(SharePrefrensHelper.HK_EXTRA_ID, 0));
        assertEquals(movie.getTid(), intent.getIntExtra(SharePrefrensHelper.HK_EXTRA_TID, 0));
    }

    static void assertOpens(TV tv, Intent intent) {
        assertOpens(TvActivity.class, tv.getTitle(), tv.getUrl(), tv.getImageSrc(), intent);
        // Only the id is compared for TV; no tid is checked.
        assertEquals(tv.getId(), intent.getIntExtra(SharePrefrensHelper.HK_EXTRA_ID, 0));
    }

    @Test
    public void homeShowsTheBannersAndRowsOf20ThatOpenTheirScreens() {
        RecyclerView movies = showTab(0, R.id.rec_home_f_movies);
        RecyclerView tv = main.findViewById(R.id.rec_home_f_tv);
        ViewPager slider = main.findViewById(R.id.slider_view_pager);
        // The slider fills separately from the rows, so its count is awaited first.
        waitFor(() -> slider.getAdapter().getCount() == 2);
        assertEquals(2, slider.getAdapter().getCount());
        // Rows hold 20 though the catalogs hold 21, so home caps each row.
        assertEquals(20, movies.getAdapter().getItemCount());
        assertEquals(20, tv.getAdapter().getItemCount());
        // Row position 2 opens element 2 of mainMovieList, so the row keeps catalog order.
        assertOpens(main.mainMovieList.get(2), tap(movies, 2, R.id.cv_item_movie_f));
        assertOpens(main.mainTvList.get(1), tap(tv, 1, R.id.cv_item_movie_f));

        // Expected banner urls are built from SITE_URL, so they follow the server's port.
        String site = MainActivity.SITE_URL;
        ((android.view.View) slider.getAdapter().instantiateItem(slider, 0)).findViewById(R.id.i_slider_image).performClick();
        assertOpens(MovieActivity.class, "مشاهدة فيلم Alpha مترجم", site + "/links/1.html", site + "/image.png", nextScreen());
        ((android.view.View) slider.getAdapter().instantiateItem(slider, 1)).findViewById(R.id.i_slider_image).performClick();
        assertOpens(TvActivity.class, "مشاهدة مسلسل Alpha", site + "/show/1.html", site + "/image.png", nextScreen());

        // Two tabs away the home view is destroyed, and its slider timer must go with it.
        long timers = timers();
        showTab(3, R.id.rec_search);
        showTab(0, R.id.rec_home_f_movies);
        // Returning to home creates a fresh view and timer, so an equal count means the timer of
        // the destroyed view has ended.
        waitFor(() -> timers() == timers);
        assertEquals(timers, timers());
    }

    static long timers() {
        // Counts live threads whose names start with "Timer-".
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    @Test
    public void homeKeepsItsRowsWhenTheSliderPageIsEmpty() throws IOException {
        Path data = Files.createTempDirectory("site");
        Files.createDirectories(data.resolve("2022/02"));
        // The slider page is served from an empty file.
        Files.writeString(data.resolve("2022/02/slider.json"), "");
        stopSite();
        // Restarts on the same port so MainActivity's urls still reach it.
        site = SiteStub.start(port, data);
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            long end = System.currentTimeMillis() + 3000;
            // Waits up to 3 seconds, or until a crash is recorded, since nothing visible marks the
            // end of the slider read.
            waitFor(() -> crash != null || System.currentTimeMillis() > end);
            assertEquals(0, ((ViewPager) main.findViewById(R.id.slider_view_pager)).getAdapter().getCount());
            assertEquals(20, ((RecyclerView) main.findViewById(R.id.rec_home_f_movies)).getAdapter().getItemCount());
        } finally {
            // Restores the normal data for the tests that follow.
            stopSite();
            startSite();
        }
    }

    @Test
    public void moviesAndTvTabsListEveryTitleInThreeColumns() {
        RecyclerView movies = showTab(1, R.id.rec_movies_f);
        // 21 here against 20 on home: these tabs list the whole catalog.
        assertEquals(21, movies.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) movies.getLayoutManager()).getSpanCount());
        assertOpens(main.mainMovieList.get(4), tap(movies, 4, R.id.cv_item_movie_f));

        RecyclerView tv = showTab(2, R.id.rec_tv_f);
        assertEquals(21, tv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) tv.getLayoutManager()).getSpanCount());
        // Position 20 is the last of 21; tap scrolls to it first.
        assertOpens(main.mainTvList.get(20), tap(tv, 20, R.id.cv_item_movie_f));
    }

    @Test
    public void searchFiltersTheChosenListByPartOfTheTitle() {
        RecyclerView results = showTab(3, R.id.rec_search);
        EditText query = main.findViewById(R.id.et_search_input);
        // Upper-case partial text finds one movie, whose stored title " Alpha " has spaces and
        // lower case.
        query.setText("ALPH");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, results.getAdapter().getItemCount());
        assertOpens(main.mainMovieList.get(0), tap(results, 0, R.id.cv_item_movie_f));
        // A blank query shows all 21 again.
        query.setText(" ");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(21, results.getAdapter().getItemCount());

        query.setText("er");
        // Switching to TV clears the query and shows the full list without a search action.
        main.findViewById(R.id.rb_tv).performClick();
        assertEquals("", query.getText().toString());
        assertEquals(21, results.getAdapter().getItemCount());
        assertOpens(main.mainTvList.get(3), tap(results, 3, R.id.cv_item_movie_f));
        query.setText("an");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(4, results.getAdapter().getItemCount());
        // Result 0 opens mainTvList element 2, so the matches are packed from position 0 in
        // catalog order.
        assertOpens(main.mainTvList.get(2), tap(results, 0, R.id.cv_item_movie_f));
    }
}
