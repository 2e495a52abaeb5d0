/*
 * Shows the title and poster passed in the starting Intent, then reads the page at the Intent's
 * url on a background task and parses it into UrlHolder items. The watch button opens MoviesDialog
 * over urlHolderList, and getLinksTask fills that same list in onPostExecute on the main thread.
 * The dialog therefore gets whatever has been added by the time of the tap. Any failure while
 * reading becomes an empty list, which only produces a toast.
 */
package com.tordero.newegybest2022.Activitys;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tordero.newegybest2022.Dialog.MoviesDialog;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.UrlHolder;
import com.tordero.newegybest2022.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A movie or an episode: its title and poster, and a button that lists its links by quality.
 */
public class MovieActivity extends AppCompatActivity {
    /**
     * Handed by reference to every MoviesDialog the button opens; only onPostExecute adds to it.
     */
    List<UrlHolder> urlHolderList = new ArrayList<>();
    Button btn_watch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_movie);
        TextView title = findViewById(R.id.tv_movie_title);
        ImageView poster = findViewById(R.id.iv_movie_poster);
        btn_watch = findViewById(R.id.btn_movie_watch);

        title.setText(getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_TITLE));
        Glide.with(this).load(getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC))
                .error(R.drawable.ic_baseline_error_outline_24).into(poster);
        btn_watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MoviesDialog(MovieActivity.this, urlHolderList).show(getSupportFragmentManager(), "juda");
            }
        });
        // Started last, after the listener is set; the url extra is set by MoviesAdapter or
        // EpisodesAdapter, among other callers.
        new getLinksTask().execute(getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_URL));
    }

    private class getLinksTask extends AsyncTask<String, Void, List<UrlHolder>> {
        @Override
        protected List<UrlHolder> doInBackground(String... urls) {
            try {
                // Any exception, including readPage's from a missing element or a null parse,
                // turns into an empty list, so onPostExecute never receives null.
                return MainActivity.readPage(urls[0], new TypeToken<List<UrlHolder>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<UrlHolder> list) {
            // The button stays disabled when there is nothing to list.
            if (list.isEmpty()) {
                Toast.makeText(MovieActivity.this, R.string.no_links, Toast.LENGTH_LONG).show();
                return;
            }
            // addAll keeps the same list object that the click listener passes to MoviesDialog,
            // rather than replacing the field.
            urlHolderList.addAll(list);
            btn_watch.setEnabled(true);
        }
    }
}
