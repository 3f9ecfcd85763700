/*
 * Banner record read from XML attributes through Simple XML or from JSON through Gson, and passed
 * between Android components as a Parcelable. All four fields are raw strings, and getType turns
 * the stored type text into a BannerType. The Parcel constructor and writeToParcel must keep the
 * same field order.
 */
package ru.calvovel.catalit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "banner", strict = false)
public class CatalitBanner implements Parcelable {
    public enum BannerType {
        BOOK,
        AUTHOR,
        COLLECTION,
        URL,
        APPLICATION;
    }

    @SerializedName("mType")
    @Attribute(name = "type")
    private String mType;

    @SerializedName("id")
    @Attribute(name = "id")
    private String mId;

    @SerializedName("mImage")
    @Attribute(name = "image")
    private String mImage;

    @SerializedName("mContentId")
    @Attribute(name = "content-id")
    private String mContentId;

    /**
     * Reads fields in the order writeToParcel writes them: type, id, image, content id. Reordering
     * either side would swap values between fields.
     */
    protected CatalitBanner(Parcel in) {
        mType = in.readString();
        mId = in.readString();
        mImage = in.readString();
        mContentId = in.readString();
    }

    public static final Creator<CatalitBanner> CREATOR = new Creator<CatalitBanner>() {
        @Override
        public CatalitBanner createFromParcel(Parcel in) {
            return new CatalitBanner(in);
        }

        @Override
        public CatalitBanner[] newArray(int size) {
            return new CatalitBanner[size];
        }
    };

    public CatalitBanner() {
    }

    /**
     * The arguments come id first, then type, which differs from the field and Parcel order.
     */
    public CatalitBanner(String id, String type, String image, String contentId) {
        mType = type;
        mId = id;
        mImage = image;
        mContentId = contentId;
    }

    public BannerType getType() {
        // Matching is exact and case sensitive, so "Book" or any unlisted text returns null. mType
        // must not be null, because a switch on a null String throws NullPointerException.
        switch (mType) {
            case "book":
                return BannerType.BOOK;
            case "author":
                return BannerType.AUTHOR;
            case "collection":
                return BannerType.COLLECTION;
            case "application":
                return BannerType.APPLICATION;
            case "url":
                return BannerType.URL;
            default:
                return null;
        }
    }

    public String getId() {
        return mId;
    }

    public String getImage() {
        return mImage;
    }

    public String getContentId() {
        return mContentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mType);
        dest.writeString(mId);
        dest.writeString(mImage);
        dest.writeString(mContentId);
    }
}
