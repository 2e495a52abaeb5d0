/*
 * Holds a season name fixed at construction and a selection flag that starts false; only
 * setSelected changes the flag.
 */
package com.tordero.newegybest2022.Models;

/**
 * One season of a show, as SeasonsAdapter lists it.
 */
public class SE2 {

    private String sName;
    private boolean selected;

    public SE2(String sName) {
        this.sName = sName;
    }

    public String getsName() {
        return sName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
