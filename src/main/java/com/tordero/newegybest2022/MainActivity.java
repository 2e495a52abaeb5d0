/*
 * Loads both catalogs before building the four tabs. When a previous run set the saved flag, it
 * reads them from preferences; otherwise getDataTask reads them from the site in the background.
 * On success getDataTask saves both lists as JSON and then the flag, so later starts never touch
 * the network. readPage is also the shared reader for MovieActivity and TvActivity: a page's JSON
 * is the text of one element. getInstance exposes the most recently created activity.
 */
package com.tordero.newegybest2022;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordero.newegybest2022.Fragments.HomeFragment;
import com.tordero.newegybest2022.Fragments.MoviesFragment;
import com.tordero.newegybest2022.Fragments.SearchFragment;
import com.tordero.newegybest2022.Fragments.TvFragment;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.TV;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Loads the movie and show catalogs once, keeps them in the preferences, and shows the four tabs.
 */
public class MainActivity extends AppCompatActivity {

    /** The content site's address, the one setting that points the app at it. */
    public static final String SITE_URL = System.getProperty("site.url", "https://slider-source.example");
    /**
     * Built once when the class initializes; a later change to site.url does not reach these.
     */
    public static final String moviesUrl = SITE_URL + "/movies.html";
    public static final String tvUrl = SITE_URL + "/tv.html";

    /**
     * Set in every onCreate, so it always refers to the latest MainActivity created.
     */
    private static MainActivity instance;
    /**
     * Both load paths replace these lists rather than filling them.
     */
    public List<Movie> mainMovieList = new ArrayList<>();
    public List<TV> mainTvList = new ArrayList<>();

    /**
     * The TypeTokens capture the generic List element types that Gson needs to build Movie and TV
     * objects.
     */
    Type movieType = new TypeToken<List<Movie>>(){}.getType();
    Type tvType = new TypeToken<List<TV>>(){}.getType();
    Gson gson = new Gson();

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Reads the JSON that a page of the site holds in its post body; an empty body throws.
     */
    public static <T> T readPage(String url, Type type) throws IOException {
        // The first element returned by getElementsByClass for that string is read, and text()
        // drops its markup. An empty result throws on get(0).
        String json = Jsoup.connect(url).get().getElementsByClass("post-body entry-content float-container").get(0).text();
        // Callers' catch (Exception) blocks treat the resulting NullPointerException like any
        // failed read.
        return Objects.requireNonNull(new Gson().fromJson(json, type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        // The flag is written last in onPostExecute, so it is true only after both lists were
        // saved.
        if (SharePrefrensHelper.getBoolean(this, SharePrefrensHelper.Boolean_IS_DATA_COLLECTED)) {
            mainMovieList = gson.fromJson(SharePrefrensHelper.getString(this, SharePrefrensHelper.String_MOVIES), movieType);
            mainTvList = gson.fromJson(SharePrefrensHelper.getString(this, SharePrefrensHelper.String_TV), tvType);
            showTabs();
        } else {
            // Until this finishes, the pager has no adapter; on failure it never gets one.
            new getDataTask().execute();
        }
    }

    private void showTabs() {
        ViewPager pager = findViewById(R.id.main_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible fragment.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            final String[] titles = getResources().getStringArray(R.array.tabs);

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Every position past 2 gives SearchFragment; getCount decides how many positions
                // exist.
                switch (position) {
                    case 0: return new HomeFragment();
                    case 1: return new MoviesFragment();
                    case 2: return new TvFragment();
                    default: return new SearchFragment();
                }
            }

            @Override
            public int getCount() {
                // The tab count comes from the tabs string array; the tests expect four.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = findViewById(R.id.main_tabs);
        tabs.setupWithViewPager(pager);
    }

    private class getDataTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Movies are read first, and a failure there skips the TV read. The fields are
                // assigned on the background thread and used in onPostExecute.
                mainMovieList = readPage(moviesUrl, movieType);
                mainTvList = readPage(tvUrl, tvType);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean loaded) {
            // The flag stays unset, so the next start tries the site again.
            if (!loaded) {
                Toast.makeText(MainActivity.this, R.string.site_error, Toast.LENGTH_LONG).show();
                return;
            }
            SharePrefrensHelper.SaveString(MainActivity.this, SharePrefrensHelper.String_MOVIES, gson.toJson(mainMovieList));
            SharePrefrensHelper.SaveString(MainActivity.this, SharePrefrensHelper.String_TV, gson.toJson(mainTvList));
            // Saved after both lists, so the flag is never set without data behind it.
            SharePrefrensHelper.SaveBoolean(MainActivity.this, SharePrefrensHelper.Boolean_IS_DATA_COLLECTED, true);
            showTabs();
        }
    }
}
