/*
 * Gson fills these three fields from JSON by their serialized names, and the getters return them
 * as stored.
 */
package ru.calvovel.android.core.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainConfig {
    @SerializedName("Id")
    private String id;

    @SerializedName("Domain")
    private String domain;

    /**
     * This key's casing differs from Id and Domain, and Gson matches names exactly.
     */
    @SerializedName("menuItems")
    private List<String> menuItems;

    public String getDomain() {
        return domain;
    }

    public String getId() {
        return id;
    }

    public List<String> getMenuItems() {
        return menuItems;
    }
}
