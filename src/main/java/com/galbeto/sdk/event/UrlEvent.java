/*
 * Event carrying one URL string, set only by its constructor.
 */
package com.galbeto.sdk.event;

public class UrlEvent {


    private String url;

    public UrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {

        return url;
    }
}
