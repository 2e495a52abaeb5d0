/*
 * Bottom sheet that lists a set of UrlHolder entries in a vertical RecyclerView through
 * DialogMovieAdapter. The two-argument constructor keeps the list both in fields and in the
 * fragment arguments, and onCreateView falls back to the arguments when the fields are empty.
 */
package com.tordero.newegybest2022.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordero.newegybest2022.Adapters.DialogMovieAdapter;
import com.tordero.newegybest2022.Models.UrlHolder;
import com.tordero.newegybest2022.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MoviesDialog extends BottomSheetDialogFragment {
    Context context;
    List<UrlHolder> urlHolderList;

    RecyclerView recyclerView;
    DialogMovieAdapter adapter;

    /**
     * Needed by the framework to rebuild the sheet; it leaves both fields null.
     */
    public MoviesDialog() {
    }

    public MoviesDialog(Context context, List<UrlHolder> urlHolderList) {
        this.context = context;
        this.urlHolderList = urlHolderList;
        // Kept in the arguments too, for when the framework rebuilds the sheet after a rotation.
        Bundle arguments = new Bundle();
        // Copied into an ArrayList so the Bundle holds a Serializable list; the UrlHolder items
        // must be Serializable too when the state is saved.
        arguments.putSerializable("urlHolderList", new ArrayList<>(urlHolderList));
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_movie_juda, container, false);
        if (urlHolderList == null) {
            // Rebuilt by the framework, with no arguments to the constructor.
            context = getContext();
            urlHolderList = (List<UrlHolder>) getArguments().getSerializable("urlHolderList");
        }
        recyclerView = view.findViewById(R.id.rec_d_mov);

        // Fixed size lets RecyclerView skip relaying itself out when its items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new DialogMovieAdapter(context, urlHolderList);
        recyclerView.setAdapter(adapter);

        return view;
    }
}
