/*
 * Shows every movie from MainActivity's shared list in a three-column grid through MoviesAdapter.
 */
package com.tordero.newegybest2022.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Adapters.MoviesAdapter;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.R;

import java.util.ArrayList;
import java.util.List;

public class MoviesFragment extends Fragment {
    RecyclerView rec_mov_f;
    MoviesAdapter moviesAdapter;
    List<Movie> movieList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_movies, container, false);

        movieList = new ArrayList<>();
        // The adapter gets MainActivity's list itself, not a copy, so changes to that list appear
        // here once the adapter is notified.
        movieList = MainActivity.getInstance().mainMovieList;

        rec_mov_f = v.findViewById(R.id.rec_movies_f);
        moviesAdapter = new MoviesAdapter(getContext(), movieList);

        rec_mov_f.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rec_mov_f.setAdapter(moviesAdapter);
        return v;
    }
}
