/*
 * Gson-mapped domain entry with "Id" and "Domain" strings and a list of menu item strings, read
 * through getters; any key absent from the JSON leaves its field null.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DomainConfig {

    @SerializedName(value = "Id")
    private String id;

    @SerializedName(value = "Domain")
    private String domain;

    @SerializedName(value = "menuItems")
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
