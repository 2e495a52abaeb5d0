/*
 * Plain holder for five strings (a name, a link, an image source, a season and a main name), set
 * through the five-argument constructor or the setters and returned unchanged by the getters.
 */
package com.tordero.newegybest2022.Models;

public class EP {

    /**
     * Fields have package access, so other classes in this package can read or change them without
     * the accessors.
     */
    String eName;
    String eUrl;
    String imgSrc;
    String season;
    String mainName;

    /**
     * Leaves every field null until a setter is called.
     */
    public EP() {
    }

    public EP(String eName, String eUrl, String imgSrc, String season, String mainName) {
        this.eName = eName;
        this.eUrl = eUrl;
        this.imgSrc = imgSrc;
        this.season = season;
        this.mainName = mainName;
    }

    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String geteUrl() {
        return eUrl;
    }

    public void seteUrl(String eUrl) {
        this.eUrl = eUrl;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }
}
