/*
 * Serializable holder for two strings, url and juda, so an instance can be passed through Java
 * serialization. The no-argument constructor leaves both fields null.
 */
package com.tordero.newegybest2022.Models;

import java.io.Serializable;

public class UrlHolder implements Serializable {

    private String url;
    private String juda;

    public UrlHolder(String url, String juda) {
        this.url = url;
        this.juda = juda;
    }

    public UrlHolder() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJuda() {
        return juda;
    }

    public void setJuda(String juda) {
        this.juda = juda;
    }
}
