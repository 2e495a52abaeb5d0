/*
 * Forwards both arguments to TvAdapter and overrides nothing, so its rows look and act exactly
 * like TvAdapter's.
 */
package com.tordero.newegybest2022.Adapters;

import android.content.Context;

import com.tordero.newegybest2022.Models.TV;

import java.util.List;

/**
 * The home tab's show row: the poster and tap of TvAdapter.
 */
public class HomeTvAdapter extends TvAdapter {

    public HomeTvAdapter(Context context, List<TV> tvList) {
        super(context, tvList);
    }
}
