/*
 * Gson-mapped reply holding a state string and a redirect URL, exposed only through getters and
 * null if absent from the JSON.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

public class SBOLRedirectResponse {
    @SerializedName("state")
    private String state;

    @SerializedName("redirect_url")
    private String redirectUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getState() {
        return state;
    }
}
