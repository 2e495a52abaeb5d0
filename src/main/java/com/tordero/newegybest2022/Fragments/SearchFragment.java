/*
 * Searches the shared movie and series lists by title, with a radio group choosing which list. The
 * view opens with the keyboard up and the full movie list shown; pressing the keyboard's search
 * key runs doSearch, which filters the chosen list and hides the keyboard. Switching the radio
 * button clears the query, reopens the keyboard and shows the whole list of the newly chosen kind.
 * One SearchAdapter serves both kinds, switched by setMovie.
 */
package com.tordero.newegybest2022.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Adapters.SearchAdapter;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.TV;
import com.tordero.newegybest2022.R;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener {

    RecyclerView recyclerView;
    EditText et_search;
    SearchAdapter adapter;
    RadioGroup rg_selector;

    List<Movie> movieList;
    List<TV> tvList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_search, container, false);
        recyclerView = view.findViewById(R.id.rec_search);
        et_search = view.findViewById(R.id.et_search_input);
        rg_selector = view.findViewById(R.id.rg_mov_tv);

        tvList = MainActivity.getInstance().mainTvList;
        movieList = MainActivity.getInstance().mainMovieList;

        et_search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Starts in movie mode with no series list; doSearch or onCheckedChanged sets a series
        // list before switching to series mode.
        adapter = new SearchAdapter(getContext(), null, movieList, true);
        recyclerView.setAdapter(adapter);

        et_search.setOnEditorActionListener(this);
        rg_selector.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            InputMethodManager in = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            in.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
            handled = true;
        }
        // Returns false for other actions so the editor's default handling still runs.
        return handled;

    }

    private void doSearch() {
        // Lower-cased and trimmed, as is each title, so matching is a case-insensitive substring
        // test: "  Bat " finds "The Batman". An empty query matches every title.
        String query = et_search.getText().toString().toLowerCase().trim();
        // Any id other than the movie button, including no selection, searches the series list.
        int id = rg_selector.getCheckedRadioButtonId();
        if (id == R.id.rb_mov) {
            List<Movie> filter = new ArrayList<>();
            for (int i = 0; i < movieList.size(); i++) {
                if (movieList.get(i).getTitle().toLowerCase().trim().contains(query)) {
                    filter.add(movieList.get(i));
                }
            }
            // The filter result is a new list, so the shared lists stay whole for later searches.
            adapter.setMovieList(filter);
            adapter.setMovie(true);
            adapter.notifyDataSetChanged();

        } else {
            List<TV> filter = new ArrayList<>();
            for (int i = 0; i < tvList.size(); i++) {
                if (tvList.get(i).getTitle().toLowerCase().trim().contains(query)) {
                    filter.add(tvList.get(i));
                }
            }
            adapter.setTvList(filter);
            adapter.setMovie(false);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Clearing first drops a query that was typed for the other kind.
        et_search.setText("");
        et_search.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


        switch (checkedId) {
            // Restores the full list of the chosen kind, undoing any earlier filter.
            case R.id.rb_mov:
                adapter.setMovieList(movieList);
                adapter.setMovie(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.rb_tv:
                adapter.setTvList(tvList);
                adapter.setMovie(false);
                adapter.notifyDataSetChanged();
                break;
        }


    }
}
