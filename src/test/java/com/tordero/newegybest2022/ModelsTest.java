/*
 * Checks how Movie and TV clean their titles, both from the constructor and through setTitle: the
 * matched site words are cut out but the spaces around them stay, and TV keeps some words that
 * Movie removes.
 */
package com.tordero.newegybest2022;

import static org.junit.Assert.assertEquals;

import com.tordero.newegybest2022.Models.Movie;
import com.tordero.newegybest2022.Models.TV;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void movieTitlesLoseTheSiteWordsAndKeepTheRest() {
        Movie movie = new Movie(1, 1, null, null, "مشاهدة فيلم Up مترجم WEBRip");
        assertEquals("  Up  ", movie.getTitle());
        movie.setTitle("مشاهده Up 2");
        assertEquals(" Up 2", movie.getTitle());
        // A title with none of these words comes back unchanged.
        movie.setTitle("Up");
        assertEquals("Up", movie.getTitle());
    }

    @Test
    public void showTitlesLoseTheirOwnWordsButKeepMutarjam() {
        TV tv = new TV(1, 1, null, null, "مشاهدة مسلسل Up مترجم WEBRip");
        assertEquals("  Up مترجم ", tv.getTitle());
        tv.setTitle("مشاهده فيلم Up");
        assertEquals(" فيلم Up", tv.getTitle());
    }
}
