/*
 * Record filled by Gson from JSON, like Movie, except that the id comes from the upper-case key
 * "TID". getTitle strips a fixed Arabic word, two spellings of another and "WEBRip", leaving the
 * stored title unchanged.
 */
package com.tordero.newegybest2022.Models;

import com.google.gson.annotations.SerializedName;

public class TV {

    /**
     * "TID" is upper case here, while Movie uses "Tid". Gson matches keys by exact case, so each
     * class reads only its own spelling.
     */
    @SerializedName("TID")
    private int id;

    @SerializedName("TypeID")
    private int Tid;

    @SerializedName("ImageLink")
    private String imageSrc;

    @SerializedName("Link")
    private String url;

    @SerializedName("Name")
    private String title;

    public TV(int id, int tid, String imageSrc, String url, String title) {
        this.id = id;
        Tid = tid;
        this.imageSrc = imageSrc;
        this.url = url;
        this.title = title;
    }

    public TV() {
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
        // Removals chain as in Movie: the first replace starts from title, and each later one
        // starts from cleanTitle. Spaces left behind are not trimmed, and a null title throws from
        // contains().
        String cleanTitle = title;
        if (isHaveM()) {
            cleanTitle = title.replace("مسلسل", "");
        }
        if (isHaveMo()) {
            cleanTitle = cleanTitle.replace("مشاهدة", "");
        }
        if (isHaveMo2()) {
            cleanTitle = cleanTitle.replace("مشاهده", "");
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
        return title.contains("مسلسل");
    }


    private boolean isHaveMo() {
        return title.contains("مشاهدة");
    }

    private boolean isHaveMo2() {
        return title.contains("مشاهده");
    }

    private boolean isHaveW() {
        return title.contains("WEBRip");
    }


}
