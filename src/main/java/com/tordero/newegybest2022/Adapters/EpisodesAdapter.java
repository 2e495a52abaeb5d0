/*
 * Lists the EPs it is given, one i_text_row per item showing geteName(), and reuses
 * DialogMovieAdapter.ViewHolder instead of its own. A tap starts MovieActivity with geteName(),
 * getImgSrc() and geteUrl() as the title, image and url extras. MovieActivity then reads that url
 * the same way it reads a movie's. Unlike MoviesAdapter, it sends no id or tid extras.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Activitys.MovieActivity;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.EP;
import com.tordero.newegybest2022.R;

import java.util.List;

/**
 * The episodes of one season. Tapping one opens MovieActivity for the episode's page.
 */
public class EpisodesAdapter extends RecyclerView.Adapter<DialogMovieAdapter.ViewHolder> {
    Context context;
    /**
     * TvActivity passes one season's list from its map and builds a new adapter for each selected
     * season instead of changing this field.
     */
    List<EP> epList;

    public EpisodesAdapter(Context context, List<EP> epList) {
        this.context = context;
        this.epList = epList;
    }

    @NonNull
    @Override
    public DialogMovieAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DialogMovieAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DialogMovieAdapter.ViewHolder holder, int position) {
        final EP ep = epList.get(position);
        holder.textView.setText(ep.geteName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MovieActivity.class);
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_TITLE, ep.geteName());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC, ep.getImgSrc());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_URL, ep.geteUrl());
                // context must be able to start activities; TvActivity passes itself.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return epList.size();
    }
}
