/*
 * Gson-filled hint holding an id, a type and a text; equals and hashCode compare the id alone.
 */
package ru.calvovel.android.core.models.remoteConfig;

import com.google.gson.annotations.SerializedName;

public final class HintsConfig {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    /**
     * The JSON key text lands in title, so getTitle returns that value.
     */
    @SerializedName("text")
    private String title;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HintsConfig that = (HintsConfig) o;

        // Type and title are ignored, and two hints whose ids are both null count as equal.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;

    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
