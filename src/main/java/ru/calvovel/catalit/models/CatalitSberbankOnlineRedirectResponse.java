/*
 * Gson response for a payment redirect: a state string plus the redirect URL, which is stored in a
 * field named id.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

public class CatalitSberbankOnlineRedirectResponse {

    @SerializedName("redirect_url")
    private String id;

    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }

    public String getRedirectUrl() {
        return id;
    }
}
