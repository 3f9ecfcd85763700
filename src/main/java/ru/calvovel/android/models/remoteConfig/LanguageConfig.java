/*
 * Holds a language entry with an id and a title that Gson fills from the "Id" and "Title" keys,
 * and that can be passed between Android components as a Parcelable. Equality rests on the id
 * alone: equals and hashCode ignore the title, so two entries with the same id but different
 * titles count as one in sets and maps.
 */
package ru.calvovel.android.models.remoteConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class LanguageConfig implements Parcelable {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    public static final Parcelable.Creator<LanguageConfig> CREATOR =
            new Parcelable.Creator<LanguageConfig>() {
                public LanguageConfig createFromParcel(Parcel parcel) {
                    return new LanguageConfig(parcel);
                }

                public LanguageConfig[] newArray(int i) {
                    return new LanguageConfig[i];
                }
            };
    @SerializedName("Id")
    private String mId;
    @SerializedName("Title")
    private String mTitle;

    public LanguageConfig() {
    }

    public LanguageConfig(final String id) {
        mId = id;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then title. Changing one order
     * without the other swaps the two values.
     */
    private LanguageConfig(Parcel in) {
        mId = in.readString();
        mTitle = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanguageConfig language = (LanguageConfig) o;
        if (getId() != null) return getId().equals(language.getId());
        return (language.getId() == null);
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
