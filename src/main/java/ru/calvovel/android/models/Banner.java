/*
 * Represents a promotional banner read from XML attributes or JSON. Its type string selects what
 * kind of content mContentId refers to. A first-purchase banner is built locally as an anonymous
 * subclass that draws its picture from a bundled asset; every other banner returns no bitmap and
 * relies on mImage. Instances are passed as Parcelables, and equality compares the mapped type,
 * id, image and content id.
 */
package ru.calvovel.android.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

import ru.calvovel.android.LitresApp;

@Root(name = "banner", strict = false)
public class Banner implements Parcelable {

    public static final String FIRST_PURCHASE_BANNER_TYPE = "first_purchase";
    public static final String FIRST_PURCHASE_BANNER_ID = "1";

    public enum BannerType {BOOK, AUTHOR, COLLECTION, URL, FIRST_PURCHASE, APPLICATION }

    /**
     * JSON keys repeat the Java field names except for "id", while XML uses the attribute names.
     * Both fill the same four fields.
     */
    @SerializedName("mType") @Attribute(name = "type") private String mType;
    @SerializedName("id") @Attribute(name = "id") private String mId;
    @SerializedName("mImage") @Attribute(name = "image") private String mImage;
    @SerializedName("mContentId") @Attribute(name = "content-id") private String mContentId;

    public Banner(){
    }

    protected Banner(Parcel in) {
        mType = in.readString();
        mId = in.readString();
        mImage = in.readString();
        mContentId = in.readString();
    }

    public Banner(String id, String type, String image, String contentId) {
        mType = type;
        mId = id;
        mImage = image;
        mContentId = contentId;
    }

    /**
     * mImage is left null here, so callers must take the picture from getBitmapImage. CREATOR
     * always rebuilds a plain Banner, so after a parcel round trip the override is gone and
     * getBitmapImage returns null.
     */
    public static Banner createFirstPurchaseBanner() {
        Banner firstPurchaseBanner = new Banner() {
            @Override
            public Bitmap getBitmapImage() {
                InputStream ims;
                try {
                    // Each call opens and decodes the asset again; nothing is cached.
                    ims = LitresApp.getInstance().getAssets().open("bg_first_purchase_second_book_offer_banner.png");
                } catch (IOException ex) {
                    return null;
                }
               // Returns null when the asset cannot be opened. The stream is closed after
               // decoding.
               try {
                   // decodeStream also returns null when the asset bytes are not a decodable
                   // image.
                   return BitmapFactory.decodeStream(ims);
               } finally {
                   try {
                       ims.close();
                   } catch (IOException ignored) {
                   }
               }
            }
        };
        firstPurchaseBanner.mType = FIRST_PURCHASE_BANNER_TYPE;
        firstPurchaseBanner.mId = FIRST_PURCHASE_BANNER_ID;
        firstPurchaseBanner.mContentId = "-1";
        return firstPurchaseBanner;
    }

    public Bitmap getBitmapImage() {
        //Override only for FirstPurchaseBanner
        return null;
    }

    /**
     * Unknown type strings map to null, and a null type throws in the switch. equals and
     * hashCode accept a null result.
     */
    public BannerType getType() {
        // Matching is case-sensitive, so "Book" maps to null.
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
            case FIRST_PURCHASE_BANNER_TYPE:
                return BannerType.FIRST_PURCHASE;
            default:
                break;
        }
        return null;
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
        // The order must match Banner(Parcel).
        dest.writeString(mType);
        dest.writeString(mId);
        dest.writeString(mImage);
        dest.writeString(mContentId);
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, the anonymous first-purchase subclass never equals a plain
        // Banner, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        Banner banner = (Banner) o;

        // Compares mapped enum values, so two different unrecognised type strings both map to null
        // and pass this test.
        if (getType() != banner.getType()) return false;
        // Both banners need a non-null id, because equals and hashCode call methods on it
        // directly.
        if (!getId().equals(banner.getId())) return false;
        if (getImage() != null ? !getImage().equals(banner.getImage()) : banner.getImage() != null)
            return false;
        return getContentId() != null ? getContentId().equals(banner.getContentId()) : banner.getContentId() == null;

    }

    @Override
    public int hashCode() {
        int result = getType() != null ? getType().hashCode() : 0;
        // Standard 31-multiplier fold over the same four values equals uses, keeping equal banners
        // at equal hashes.
        result = 31 * result + getId().hashCode();
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
        return result;
    }
}
