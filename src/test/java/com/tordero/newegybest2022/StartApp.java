/*
 * Starts the home tab under native graphics on a 360x640dp screen and, once the slider adapter has
 * banners, reads back what the home lists hold before rendering the whole window to a file.
 */
package com.tordero.newegybest2022;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tordero.newegybest2022.Adapters.SliderAdapter;
import com.tordero.newegybest2022.Models.Slider;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start here (README): MainActivity against the site's stand-in; prints what the home
 * screen lists and saves it as target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException {
        RecyclerView movies = showTab(0, R.id.rec_home_f_movies);
        RecyclerView tv = main.findViewById(R.id.rec_home_f_tv);
        ViewPager slider = main.findViewById(R.id.slider_view_pager);
        waitFor(() -> slider.getAdapter().getCount() > 0);
        for (Slider s : ((SliderAdapter) slider.getAdapter()).getSliderList()) {
            System.out.println("banner: " + s.getTitle() + " -> " + s.getUrl());
        }
        // Titles come from main's lists by index up to each adapter's count, so each list must
        // hold at least as many items as its adapter shows or get throws.
        for (int i = 0; i < movies.getAdapter().getItemCount(); i++) {
            System.out.println("movie: " + main.mainMovieList.get(i).getTitle());
        }
        for (int i = 0; i < tv.getAdapter().getItemCount(); i++) {
            System.out.println("show: " + main.mainTvList.get(i).getTitle());
        }
        waitFor(() -> false);
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of 100
        // has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder doesn't exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/home.png");
    }
}
