/*
 * Gson-mapped hint entry from the remote configuration that can also be passed in a Parcel between
 * Android components. Identity depends on id alone, so two hints with the same id are equal and
 * hash alike whatever their type or text.
 */
package ru.calvovel.android.models.remoteConfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class HintsConfig implements Parcelable {

    @SerializedName("type")
    public String type;
    /**
     * The JSON key "text" fills this field, which getTitle returns.
     */
    @SerializedName("text")
    public String title;
    @SerializedName("id")
    public String id;

    public HintsConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, title, id must match the read order in the private Parcel
        // constructor.
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(id);
    }

    private HintsConfig(Parcel parcel) {
        type = parcel.readString();
        title = parcel.readString();
        id = parcel.readString();
    }

    public static final Creator<HintsConfig> CREATOR = new Creator<HintsConfig>() {
        public HintsConfig createFromParcel(Parcel parcel) {
            return new HintsConfig(parcel);
        }

        public HintsConfig[] newArray(int size) {
            return new HintsConfig[size];
        }
    };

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
    public int hashCode() {
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HintsConfig that = (HintsConfig) o;
        return getId()!= null ? getId().equals(that.getId()) : that.getId() == null;
    }
}
