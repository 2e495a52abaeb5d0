/*
 * Fills a grid of series posters and opens TvActivity for the tapped series, passing its title,
 * image, id, tid and url as extras. Each bind loads the poster with Glide, showing a refresh icon
 * while loading and an error icon on failure.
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
import com.tordero.newegybest2022.Activitys.TvActivity;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.TV;
import com.tordero.newegybest2022.R;

import java.util.List;

public class TvAdapter extends RecyclerView.Adapter<TvAdapter.ViewHolder> {
    Context context;
    List<TV> tvList;

    public TvAdapter(Context context, List<TV> tvList) {
        this.context = context;
        this.tvList = tvList;
    }

    public List<TV> getTvList() {
        return tvList;
    }

    /**
     * Replaces the list without notifying; the caller must call a notify method for the grid to
     * redraw.
     */
    public void setTvList(List<TV> tvList) {
        this.tvList = tvList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_move_f, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final TV tv = tvList.get(position);
        Glide.with(context).load(tv.getImageSrc())
                .placeholder(R.drawable.baseline_refresh_24)
                .error(R.drawable.ic_baseline_error_outline_24).into(holder.image);
        // Set on every bind so a recycled holder opens the series it now shows, not the one it
        // held before.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TvActivity.class);
                // Extra keys match SliderAdapter.
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_TITLE, tv.getTitle());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC, tv.getImageSrc());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_ID, tv.getId());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_TID, tv.getTid());
                intent.putExtra(SharePrefrensHelper.HK_EXTRA_URL, tv.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tvList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Reuses the movie cell layout i_move_f, so the view ids carry movie names.
            image = itemView.findViewById(R.id.iv_item_move_f);
            cardView = itemView.findViewById(R.id.cv_item_movie_f);
        }
    }
}
