/*
 * Record filled by Gson from JSON, with each field bound to a fixed JSON key through
 * @SerializedName. getTitle returns a display title: it strips the fixed Arabic words and "WEBRip"
 * from the stored title, and the stored title itself stays unchanged.
 */
package com.tordero.newegybest2022.Models;

import com.google.gson.annotations.SerializedName;

public class Movie {

    /**
     * The JSON key "Tid" fills id, while "TypeID" fills the field named Tid.
     */
    @SerializedName("Tid")
    private int id;

    @SerializedName("TypeID")
    private int Tid;

    @SerializedName("ImageLink")
    private String imageSrc;

    @SerializedName("Link")
    private String url;

    @SerializedName("Name")
    private String title;

    public Movie(int id, int tid, String imageSrc, String url, String title) {
        this.id = id;
        Tid = tid;
        this.imageSrc = imageSrc;
        this.url = url;
        this.title = title;
    }

    public Movie() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTid() {
        return Tid;
    }

    public void setTid(int tid) {
        Tid = tid;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        // Every occurrence of each listed word is removed, but surrounding spaces are kept. For
        // example "Name WEBRip" becomes "Name " because nothing is trimmed. A null title throws
        // from contains().
        String cleanTitle = title;
        if (isHaveF()) {
            // Only this step starts from title. Each later replace works on cleanTitle, so the
            // removals add up.
            cleanTitle = title.replace("فيلم", "");
        }
        if (isHaveMo()) {
            cleanTitle = cleanTitle.replace("مشاهدة", "");
        }
        if (isHaveMo2()) {
            cleanTitle = cleanTitle.replace("مشاهده", "");
        }
        if (isHaveM()) {
            cleanTitle = cleanTitle.replace("مترجم", "");
        }
        if (isHaveW()) {
            cleanTitle = cleanTitle.replace("WEBRip", "");
        }
        return cleanTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private boolean isHaveM() {
        return title.contains("مترجم");
    }


    private boolean isHaveF() {
        return title.contains("فيلم");
    }

    private boolean isHaveMo() {
        return title.contains("مشاهدة");
    }

    /**
     * Matches the spelling that differs from isHaveMo's word only in its last letter, so either
     * form is stripped.
     */
    private boolean isHaveMo2() {
        return title.contains("مشاهده");
    }

    private boolean isHaveW() {
        return title.contains("WEBRip");
    }


}
