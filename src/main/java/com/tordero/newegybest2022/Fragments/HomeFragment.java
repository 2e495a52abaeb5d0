/*
 * Builds the home screen: an auto-advancing banner ViewPager with a tab indicator, and two
 * horizontal rows showing the first 20 movies and first 20 series from MainActivity's shared
 * lists. The banner starts empty; a second after the view is created, getSliderTask downloads
 * sliderUrl with Jsoup, parses a JSON list of Slider out of the page and hands it to the adapter
 * on the main thread. A Timer posts swipeImages to the main-thread Handler every 1.5 seconds, and
 * the static currentPage and NUM_PAGES fields steer which page comes next.
 */
package com.tordero.newegybest2022.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordero.newegybest2022.Adapters.HomeMoviesAdapter;
import com.tordero.newegybest2022.Adapters.HomeTvAdapter;
import com.tordero.newegybest2022.Adapters.SliderAdapter;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.Slider;
import com.tordero.newegybest2022.Models.TV;
import com.tordero.newegybest2022.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class HomeFragment extends Fragment {


    RecyclerView rec_movies_home, rec_tv_home;
    List<Movie> movieList;
    List<TV> tvList;
    // Slider Staff //
    public static final String sliderUrl = MainActivity.SITE_URL + "/2022/02/slider.html";
    List<Slider> sliderList;
    SliderAdapter sliderAdapter;
    /**
     * Static, so shared by every HomeFragment instance and kept across view recreation.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    ViewPager sliderPager;
    Timer swipeTimer;
    Handler handler;
    Gson gson;
    /**
     * Runs on the main thread through handler. Wraps at NUM_PAGES: with 3 pages it shows 0, 1, 2,
     * then resets to 0 on the fourth tick.
     */
    Runnable swipeImages = new Runnable() {
        @Override
        public void run() {
            if (currentPage == NUM_PAGES) {
                currentPage = 0;
            }
            // Post-increment shows currentPage and then advances it for the next tick.
            sliderPager.setCurrentItem(currentPage++, true);
        }
    };
    // adapters //
    HomeMoviesAdapter homeMoviesAdapter;
    HomeTvAdapter hometvAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_home, container, false);
        try {
            initViewsAndStuff(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Waits one second off the main thread, then starts the AsyncTask, whose
                    // onPostExecute still runs on the main thread.
                    SystemClock.sleep(1000);

                    new getSliderTask().execute();


                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewsAndStuff(View v) {
        sliderList = new ArrayList<>();
        movieList = new ArrayList<>();
        // Assumes at least 20 entries in each shared list; fewer throws IndexOutOfBoundsException,
        // which the catch in onCreateView only logs, leaving the remaining views unset.
        for (int i = 0; i < 20; i++) {
            movieList.add(MainActivity.getInstance().mainMovieList.get(i));
        }
        tvList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            tvList.add(MainActivity.getInstance().mainTvList.get(i));
        }
        swipeTimer = new Timer();
        // Created on the main thread, so posted runnables run there and may touch the pager.
        handler = new Handler();
        gson = new Gson();

        sliderAdapter = new SliderAdapter(getContext(), sliderList);
        sliderPager = v.findViewById(R.id.slider_view_pager);
        rec_movies_home = v.findViewById(R.id.rec_home_f_movies);
        rec_tv_home = v.findViewById(R.id.rec_home_f_tv);


        sliderPager.setAdapter(sliderAdapter);
        homeMoviesAdapter = new HomeMoviesAdapter(getContext(), movieList);
        hometvAdapter = new HomeTvAdapter(getContext(), tvList);
        rec_movies_home.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rec_movies_home.setAdapter(homeMoviesAdapter);

        rec_tv_home.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rec_tv_home.setAdapter(hometvAdapter);

        // Still 0 here because the list is empty; onPostExecute sets the real count.
        NUM_PAGES = sliderList.size();

        TabLayout ind = v.findViewById(R.id.indicator);
        ind.setupWithViewPager(sliderPager);
        // Fires first after 1.5 seconds, then every 1.5 seconds, on the Timer's own thread; only
        // the post crosses to the UI thread.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(swipeImages);
            }
        }, 1500, 1500);
        ind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Copies the index of the page now shown into currentPage, whether it was reached
                // by swipe, tab tap or the timer.
                currentPage = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        // Each view starts its own timer, so this one stops with its view.
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
        super.onDestroyView();
    }

    private class getSliderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The text of the element with these classes must be a JSON array of Slider
                // objects. Anything else leaves the slider empty.
                Document document = Jsoup.connect(sliderUrl).get();
                // Takes the text of the first element carrying all three classes; no match throws
                // and is caught below.
                String json = document.getElementsByClass("post-body entry-content float-container").get(0).text();
                Type sliderType = new TypeToken<List<Slider>>(){}.getType();
                List<Slider> lList = gson.fromJson(json, sliderType);
                // Copied into a new list; on failure the field keeps its previous list.
                sliderList = new ArrayList<>(lList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Sets the page count before swapping in the list so the next timer tick wraps at the
            // new size.
            NUM_PAGES = sliderList.size();
            sliderAdapter.setSliderList(sliderList);
            super.onPostExecute(aVoid);
        }
    }

}
