/*
 * Has no constructor or setters, so its fields can only be filled by reflection, as Gson does, and
 * read through the getters.
 */
package com.tordero.newegybest2022.Models;

/**
 * One banner of the slider page: type 0 is a movie, type 1 a show.
 */
public class Slider {

    private int type;
    private String title;
    private String imageSrc;
    private String wInageSrc;
    private String url;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public String getwInageSrc() {
        return wInageSrc;
    }

    public String getUrl() {
        return url;
    }
}
