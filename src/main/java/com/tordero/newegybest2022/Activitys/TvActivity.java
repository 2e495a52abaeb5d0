/*
 * Shows a show's title and poster, reads every EP from the Intent's url in one background read,
 * and groups them by getSeason(). The groups go into seasons, keyed by name, with a matching SE2
 * appended to seList for each new key. SeasonsAdapter draws seList and calls back onSelectSeason,
 * which redraws the selection and swaps in a fresh EpisodesAdapter over that season's list. The
 * map and seList must stay in step, because the season name is the only link between the SE2
 * handed back and its list in the map.
 */
package com.tordero.newegybest2022.Activitys;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tordero.newegybest2022.Adapters.EpisodesAdapter;
import com.tordero.newegybest2022.Adapters.SeasonsAdapter;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.EP;
import com.tordero.newegybest2022.Models.SE2;
import com.tordero.newegybest2022.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A show: its title and poster, its seasons, and the episodes of the selected season.
 */
public class TvActivity extends AppCompatActivity implements SeasonsAdapter.onSeasonSelected {
    /**
     * Same order as the keys of seasons; SeasonsAdapter holds this list object, so it is only
     * appended to, never replaced.
     */
    List<SE2> seList = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order, which is the order in which season names first appear
     * in the page.
     */
    Map<String, List<EP>> seasons = new LinkedHashMap<>();
    SeasonsAdapter seasonsAdapter;
    RecyclerView rec_episodes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_tv);
        TextView title = findViewById(R.id.tv_tv_title);
        ImageView poster = findViewById(R.id.iv_tv_poster);
        RecyclerView rec_seasons = findViewById(R.id.rec_tv_seasons);
        rec_episodes = findViewById(R.id.rec_tv_episodes);

        String imageSrc = getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC);
        title.setText(getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_TITLE));
        Glide.with(this).load(imageSrc).error(R.drawable.ic_baseline_error_outline_24).into(poster);

        seasonsAdapter = new SeasonsAdapter(this, seList, imageSrc, this);
        rec_seasons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rec_seasons.setAdapter(seasonsAdapter);
        rec_episodes.setLayoutManager(new LinearLayoutManager(this));
        new getEpisodesTask().execute(getIntent().getStringExtra(SharePrefrensHelper.HK_EXTRA_URL));
    }

    @Override
    public void onSelectSeason(SE2 se) {
        // The seasons adapter is told to unselect all, select se and redraw every row, in that
        // order.
        seasonsAdapter.unSelectAll();
        seasonsAdapter.selectSE(se);
        seasonsAdapter.notifyDataSetChanged();
        // se must be one of the SE2s built in onPostExecute, whose names are exactly the map's
        // keys.
        rec_episodes.setAdapter(new EpisodesAdapter(this, seasons.get(se.getsName())));
    }

    private class getEpisodesTask extends AsyncTask<String, Void, List<EP>> {
        @Override
        protected List<EP> doInBackground(String... urls) {
            try {
                return MainActivity.readPage(urls[0], new TypeToken<List<EP>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<EP> epList) {
            // An empty list means the read failed or the page held no EPs; either way, seasons and
            // seList stay empty.
            if (epList.isEmpty()) {
                Toast.makeText(TvActivity.this, R.string.site_error, Toast.LENGTH_LONG).show();
                return;
            }
            // One season per name, in the order the episodes first name it.
            for (EP ep : epList) {
                // For example, EPs whose seasons read "1", "1", "2", "1" give keys "1" then "2",
                // with three and one EP, and seList holds two SE2s.
                if (!seasons.containsKey(ep.getSeason())) {
                    seasons.put(ep.getSeason(), new ArrayList<>());
                    seList.add(new SE2(ep.getSeason()));
                }
                seasons.get(ep.getSeason()).add(ep);
            }
            // The adapter is notified of the new seList before callFirstSeason runs.
            seasonsAdapter.notifyDataSetChanged();
            seasonsAdapter.callFirstSeason();
        }
    }
}
