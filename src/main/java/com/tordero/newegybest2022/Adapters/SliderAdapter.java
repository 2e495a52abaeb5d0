/*
 * Supplies the home banner pages to a ViewPager: each page is an image that, when tapped, opens
 * MovieActivity or TvActivity for that slider item. instantiateItem inflates the page, adds it to
 * the container and returns the view itself as the page key, which is why isViewFromObject
 * compares by equality and destroyItem casts the key back to a View. Replacing the list through
 * setSliderList notifies the pager so it reads the new count and rebuilds pages.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.tordero.newegybest2022.Activitys.MovieActivity;
import com.tordero.newegybest2022.Activitys.TvActivity;
import com.tordero.newegybest2022.Helpers.SharePrefrensHelper;
import com.tordero.newegybest2022.Models.Slider;
import com.tordero.newegybest2022.R;

import java.util.List;

public class SliderAdapter extends PagerAdapter {
    Context context;
    List<Slider> sliderList;
    LayoutInflater inflater;


    public SliderAdapter(Context context, List<Slider> sliderList) {
        this.context = context;
        this.sliderList = sliderList;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return sliderList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds only because instantiateItem returns the inflated view as its key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.i_slider, container, false);
        ImageView imageView = v.findViewById(R.id.i_slider_image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list at tap time, using the position captured when the page was built;
                // type 0 opens a movie, 1 a series, and any other value does nothing.
                int type = sliderList.get(position).getType();
                if (type == 0) {
                    Intent intent = new Intent(context, MovieActivity.class);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_TITLE, sliderList.get(position).getTitle());
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC, sliderList.get(position).getImageSrc());
                    // Slider items always pass 1 for the id and tid extras, while TvAdapter passes the
                    // item's own id and tid.
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_ID, 1);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_TID, 1);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_URL, sliderList.get(position).getUrl());
                    context.startActivity(intent);
                } else if (type == 1) {
                    Intent intent = new Intent(context, TvActivity.class);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_TITLE, sliderList.get(position).getTitle());
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_IMAGE_SRC, sliderList.get(position).getImageSrc());
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_ID, 1);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_TID, 1);
                    intent.putExtra(SharePrefrensHelper.HK_EXTRA_URL, sliderList.get(position).getUrl());
                    context.startActivity(intent);
                }

            }
        });
        // The banner shows getwInageSrc, while the intents pass getImageSrc to the opened screen.
        Glide.with(context)
                .load(sliderList.get(position).getwInageSrc())
                .into(imageView);

        // Adding the view is this method's job under the PagerAdapter contract; returning it
        // without adding would leave the page blank.
        container.addView(v, 0);
        return v;
    }

    public List<Slider> getSliderList() {
        return sliderList;
    }

    /**
     * Notifies so getCount is read again; without it the pager would go on using the old page
     * count.
     */
    public void setSliderList(List<Slider> sliderList) {
        this.sliderList = sliderList;
        notifyDataSetChanged();
    }
}
