/*
 * Binds each UrlHolder to a one-TextView i_text_row showing getJuda(). A tap hands getUrl() to the
 * system as an ACTION_VIEW Intent, so whichever app handles that url opens it. Its static
 * ViewHolder is reused by EpisodesAdapter, which inflates the same row layout.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Models.UrlHolder;
import com.tordero.newegybest2022.R;

import java.util.List;

/**
 * One row per link, showing its quality. Tapping a row opens the link's url.
 */
public class DialogMovieAdapter extends RecyclerView.Adapter<DialogMovieAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference, not copied, so items added to the caller's list show up once the adapter
     * is notified.
     */
    List<UrlHolder> urlHolderList;

    public DialogMovieAdapter(Context context, List<UrlHolder> urlHolderList) {
        this.context = context;
        this.urlHolderList = urlHolderList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.i_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final UrlHolder urlHolder = urlHolderList.get(position);
        holder.textView.setText(urlHolder.getJuda());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item bound at this position; a later rebind of the
                // holder replaces it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlHolder.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return urlHolderList.size();
    }

    /**
     * Static and public so that EpisodesAdapter can create and bind it too.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item_row);
        }
    }
}
