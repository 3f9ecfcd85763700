/*
 * Language entry with an id and a title, filled by Gson from the "Id" and "Title" keys or rebuilt
 * from a Parcel when passed between Android components. Identity rests on id alone, so two entries
 * with the same id but different titles are equal and hash alike.
 */
package ru.calvovel.android.network.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LanguageConfig implements Parcelable {
    @SerializedName(value = "Id")
    private String id;
    @SerializedName(value = "Title")
    private String title;

    public LanguageConfig() {
        // default constructor
    }

    public LanguageConfig(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LanguageConfig that = (LanguageConfig) o;

        // Null-safe id comparison: two entries whose ids are both null count as equal, and title
        // plays no part.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the id, with 0 for a null id.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Reads id then title, the order writeToParcel writes them. Changing one order without the
     * other would swap the two values.
     */
    public LanguageConfig(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    public static final Creator<LanguageConfig> CREATOR = new Creator<LanguageConfig>() {
        public LanguageConfig createFromParcel(Parcel source) {
            return new LanguageConfig(source);
        }

        public LanguageConfig[] newArray(int size) {
            return new LanguageConfig[size];
        }
    };
}
