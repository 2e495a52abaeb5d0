/*
 * Shows every series from MainActivity's shared list in a three-column grid through TvAdapter,
 * which opens TvActivity on a tap.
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

import com.tordero.newegybest2022.Adapters.TvAdapter;
import com.tordero.newegybest2022.MainActivity;
import com.tordero.newegybest2022.Models.TV;
import com.tordero.newegybest2022.R;

import java.util.ArrayList;
import java.util.List;

public class TvFragment extends Fragment {
    RecyclerView rec_tv_f;
    TvAdapter tvAdapter;
    List<TV> tvList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_tv, container, false);

        tvList = new ArrayList<>();
        // The adapter gets MainActivity's list itself, not a copy, so changes to that list appear
        // here once the adapter is notified.
        tvList = MainActivity.getInstance().mainTvList;

        rec_tv_f = view.findViewById(R.id.rec_tv_f);
        tvAdapter = new TvAdapter(getContext(), tvList);

        rec_tv_f.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rec_tv_f.setAdapter(tvAdapter);
        return view;
    }
}
