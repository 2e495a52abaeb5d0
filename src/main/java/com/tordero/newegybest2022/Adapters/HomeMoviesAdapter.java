/*
 * Adds nothing to MoviesAdapter: the constructor forwards both arguments, so binding, layout and
 * tap behaviour are inherited unchanged.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;

import com.tordero.newegybest2022.Models.Movie;

import java.util.List;

/**
 * The home tab's movie row: the poster and tap of MoviesAdapter.
 */
public class HomeMoviesAdapter extends MoviesAdapter {

    public HomeMoviesAdapter(Context context, List<Movie> movieList) {
        super(context, movieList);
    }
}
