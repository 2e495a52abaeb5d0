/*
 * Binds each Movie to an i_move_f card and loads its poster with Glide, showing a refresh icon
 * while loading and an error icon on failure. A tap starts MovieActivity with the movie's title,
 * image, id, tid and url extras. setMovieList swaps the list, and SearchAdapter uses it to show
 * filtered results. SearchAdapter also creates and binds holders through this adapter's own
 * methods.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordero.newegybest2022.Activitys.MovieActivity;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.R;

import java.util.List;

/**
 * Grid of movie posters. Tapping one opens MovieActivity for that movie.
 */
public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.ViewHolder> {
    Context context;
    List<Movie> movieList;

    public MoviesAdapter(Context context, List<Movie> movieList) {
        this.context = context;
        this.movieList = movieList;
    }

    /**
     * Only replaces the reference; nothing is redrawn until the owning adapter is notified.
     */
    public void setMovieList(List<Movie> movieList) {
        this.movieList = movieList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_move_f, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener keeps the Movie bound at this position.
        final Movie movie = movieList.get(position);
        Glide.with(context).load(movie.getImageSrc())
                .placeholder(R.drawable.baseline_refresh_24)
                .error(R.drawable.ic_baseline_error_outline_24).into(holder.image);
        // The listener goes on the card, not the image; the tests tap cv_item_movie_f.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MovieActivity.class);
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_TITLE, movie.getTitle());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC, movie.getImageSrc());
                // id and tid travel with the url, though the MovieActivity here reads only the
                // title, image and url.
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_ID, movie.getId());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_TID, movie.getTid());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_URL, movie.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movieList.size();
    }

    /**
     * An inner class, so each holder belongs to a MoviesAdapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_item_move_f);
            cardView = itemView.findViewById(R.id.cv_item_movie_f);
        }
    }
}
