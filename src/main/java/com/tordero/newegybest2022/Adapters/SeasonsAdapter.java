/*
 * Shows a list of seasons, each row with its name and one shared image, and reports taps to an
 * onSeasonSelected listener. A tap never changes selection by itself; the listener can use
 * unSelectAll and selectSE, which only flip the isSelected flags, so rows keep their old colours
 * until the adapter is told to rebind. Selected rows draw in black at 18sp, the rest in grey at
 * 16sp.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordero.newegybest2022.Models.SE2;
import com.tordero.newegybest2022.R;

import java.util.List;

public class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.ViewHolder> {

    List<SE2> seList;
    Context context;
    /**
     * One image URL used for every row, not one per season.
     */
    String ImageScr;
    onSeasonSelected onSeasonSelected;

    public SeasonsAdapter(Context context, List<SE2> seList, String imageScr, SeasonsAdapter.onSeasonSelected onSeasonSelected) {
        this.context = context;
        this.seList = seList;
        ImageScr = imageScr;
        this.onSeasonSelected = onSeasonSelected;
    }

    public String getImageScr() {
        return ImageScr;
    }

    /**
     * Marks the first season selected and hands it to the listener as if it had been tapped; an
     * empty list throws IndexOutOfBoundsException. Nothing here notifies the adapter, so the row
     * repaints only on a later rebind.
     */
    public void callFirstSeason(){
        seList.get(0).setSelected(true);
        onSeasonSelected.onSelectSeason(seList.get(0));
    }

    public void setImageScr(String imageScr) {
        ImageScr = imageScr;
    }

    public List<SE2> getSeList() {
        return seList;
    }

    /**
     * Swaps the list without notifying; the holders read seList at click time, so taps already
     * resolve against the new list.
     */
    public void setSeList(List<SE2> seList) {
        this.seList = seList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.i_seasons, parent, false);
        return new ViewHolder(view , onSeasonSelected);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SE2 se = seList.get(position);
        holder.textView.setText(se.getsName());
        Glide.with(context).load(ImageScr.replace(":2083" , "")).error(R.drawable.ic_baseline_error_outline_24).into(holder.imageView);
        if (se.isSelected()){
            holder.textView.setTextColor(Color.parseColor("#000000"));
            holder.textView.setTextSize(18);

        }else{
            holder.textView.setTextColor(Color.parseColor("#A6A6A6"));
            holder.textView.setTextSize(16);

        }
    }

    @Override
    public int getItemCount() {
        return seList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardView;
        ImageView imageView;
        TextView textView;
        SeasonsAdapter.onSeasonSelected onSeasonSelected;
        public ViewHolder(@NonNull View itemView , onSeasonSelected onSeasonSelected) {
            super(itemView);
            this.onSeasonSelected = onSeasonSelected;
            cardView = itemView.findViewById(R.id.cv_item_tv_season);
            imageView = itemView.findViewById(R.id.iv_item_tv_season);
            textView = itemView.findViewById(R.id.tv_item_tv_act_season);

            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The holder is an inner class, so it reads the adapter's current seList; the position
            // is the holder's place in the adapter at the moment of the tap.
            onSeasonSelected.onSelectSeason(seList.get(getAbsoluteAdapterPosition()));
        }
    }

    public interface onSeasonSelected{
        void onSelectSeason(SE2 se);
    }
    /**
     * Clears the flags only and does not notify, so visible rows repaint only after a notify call
     * or rebind.
     */
    public void unSelectAll(){
        for (int i = 0; i < seList.size(); i++) {
            seList.get(i).setSelected(false);
        }
    }
    public void selectSE(SE2 se){
        se.setSelected(true);
    }
}
