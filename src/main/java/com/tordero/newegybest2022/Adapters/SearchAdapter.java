/*
 * Shows one of two lists at a time by delegating to an inner MoviesAdapter or TvAdapter, chosen by
 * isMovie. The setters only change state, so the caller must notify this adapter afterwards.
 * Neither inner adapter is attached to a RecyclerView; they only create and bind holders for this
 * one.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.TV;

import java.util.List;

/**
 * Search results: the movie list through MoviesAdapter or the show list through TvAdapter,
 * whichever type is current.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    MoviesAdapter moviesAdapter;
    TvAdapter tvAdapter;
    boolean isMovie;

    public SearchAdapter(Context context, List<TV> tvList, List<Movie> movieList, boolean isMovie) {
        moviesAdapter = new MoviesAdapter(context, movieList);
        tvAdapter = new TvAdapter(context, tvList);
        this.isMovie = isMovie;
    }

    public void setMovieList(List<Movie> movieList) {
        moviesAdapter.setMovieList(movieList);
    }

    public void setTvList(List<TV> tvList) {
        tvAdapter.setTvList(tvList);
    }

    public void setMovie(boolean movie) {
        isMovie = movie;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on isMovie, not on position. Switching isMovie makes RecyclerView
        // create holders from the other adapter, which the casts in onBindViewHolder rely on.
        return isMovie ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == 0 ? moviesAdapter.onCreateViewHolder(parent, viewType) : tvAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isMovie) {
            moviesAdapter.onBindViewHolder((MoviesAdapter.ViewHolder) holder, position);
        } else {
            tvAdapter.onBindViewHolder((TvAdapter.ViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the current list only; for example, 21 movies and 4 TV entries with
        // isMovie false gives 4.
        return isMovie ? moviesAdapter.getItemCount() : tvAdapter.getItemCount();
    }
}
