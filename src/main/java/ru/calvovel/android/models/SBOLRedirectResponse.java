/*
 * Holds the state and redirect URL that Gson reads from the JSON keys state and redirect_url.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

public class SBOLRedirectResponse {

    @SerializedName("state")
    private String state;
    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getState() {
        return state;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
