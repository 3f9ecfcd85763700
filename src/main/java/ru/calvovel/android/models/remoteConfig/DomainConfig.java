/*
 * Gson-mapped holder for one domain entry of the remote configuration: the JSON keys "Domain",
 * "Id" and "menuItems" fill the fields, which the getters return unchanged.
 */
package ru.calvovel.android.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainConfig {
    @SerializedName("menuItems")
    public List<String> menuItems;
    @SerializedName("Domain")
    public String domain;
    @SerializedName("Id")
    public String id;

    public String getDomain() {
        return domain;
    }

    public List<String> getMenuItems() {
        return menuItems;
    }

    public String getId() {
        return id;
    }
}
