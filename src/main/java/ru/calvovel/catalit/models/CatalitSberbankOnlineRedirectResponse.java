package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

/**
 * The redirect URL is stored in the field named id.
 */
public class CatalitSberbankOnlineRedirectResponse {

    @c_2(a = "redirect_url")
    private String id;

    @c_2(a = "state")
    private String state;

    public String getState() {
        return state;
    }

    public String getRedirectUrl() {
        return id;
    }
}
