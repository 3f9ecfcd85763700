/*
 * Describes a promo banner that Gson reads from the type, id, image and content_id keys and that
 * Android passes between components as a Parcelable. The raw type string is mapped to a BannerType
 * only when getType is called. Two factory methods build local banners whose picture comes from a
 * getBitmapImage override instead of the image field. Because these are anonymous subclasses,
 * getClass differs and equals never matches them with a plain Banner. A parcelled copy comes back
 * as a plain Banner without the override.
 */
package ru.calvovel.android.core.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;

public class Banner implements Parcelable {
    /**
     * Type strings for the two locally built banners; each matches a case in getType.
     */
    public static final String LITRES_SUBSCRIPTION_BANNER_TYPE = "litres_subscription";
    public static final String SECOND_BOOK_GIFT_BANNER_TYPE = "second_book_gift";
    /**
     * Fixed ids for the locally built banners, kept as strings like server ids.
     */
    public static final String LITRES_SUBSCRIPTION_BANNER_ID = "2";
    public static final String SECOND_BOOK_GIFT_BANNER_ID = "1";

    public enum BannerType {
        BOOK, AUTHOR, COLLECTION, URL, SECOND_BOOK_GIFT, APPLICATION, LITRES_SUBSCRIPTION
    }

    @SerializedName("type")
    private String type;
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("content_id")
    private String contentId;

    public Banner() {
    }

    public Banner(Parcel in) {
        type = in.readString();
        id = in.readString();
        image = in.readString();
        contentId = in.readString();
    }

    /**
     * Note the argument order: id comes before type, unlike the field order and the parcel order.
     */
    public Banner(String id, String type, String image, String contentId) {
        this.type = type;
        this.id = id;
        this.image = image;
        this.contentId = contentId;
    }

    /**
     * The passed bitmap is captured and returned from getBitmapImage. Image is null and contentId
     * is "-1", so the picture travels only through getBitmapImage.
     */
    public static Banner createLitresSubscriptionBanner(final Bitmap bitmap) {
        return new Banner(LITRES_SUBSCRIPTION_BANNER_ID, LITRES_SUBSCRIPTION_BANNER_TYPE, null, "-1") {
            @Override
            public Bitmap getBitmapImage() {
                return bitmap;
            }
        };
    }

    /**
     * Builds a second-book-gift Banner whose getBitmapImage opens and decodes the bundled asset
     * again on each call; an IOException while opening yields null.
     */
    public static Banner createSecondBookGiftDialog(final Context context) {
        Banner banner = new Banner() {
            @Override
            public Bitmap getBitmapImage() {
                Bitmap bitmap;
                try {
                    InputStream inputStream = context.getAssets()
                            .open("bg_first_purchase_second_book_offer_banner.png");
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException ex) {
                    bitmap = null;
                }
                return bitmap;
            }
        };
        // The no-arg constructor leaves every field null, so type, id and contentId are set
        // afterwards while image stays null.
        banner.type = SECOND_BOOK_GIFT_BANNER_TYPE;
        banner.id = SECOND_BOOK_GIFT_BANNER_ID;
        banner.contentId = "-1";

        return banner;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Banner banner = (Banner) o;

        // getId is dereferenced without a check, so a null id throws here; an unknown type
        // string (getType returns null) is compared like any other type.
        if (getType() != banner.getType()) return false;
        if (!getId().equals(banner.getId())) return false;
        if (getImage() != null ? !getImage().equals(banner.getImage()) : banner.getImage() != null)
            return false;
        return getContentId() != null
                ? getContentId().equals(banner.getContentId()) : banner.getContentId() == null;

    }

    @Override
    public int hashCode() {
        // Same null hazard as equals: a null id throws when hashing.
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + getId().hashCode();
        result = 31 * result + (getImage() != null ? getImage().hashCode() : 0);
        result = 31 * result + (getContentId() != null ? getContentId().hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in the order the Parcel constructor reads them. Changing one side
     * without the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(contentId);
    }

    /**
     * Android uses this to rebuild Banners from a parcel through the Parcel constructor, so
     * readers always get plain Banner instances.
     */
    public static final Creator<Banner> CREATOR = new Creator() {
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    public String getContentId() {
        return contentId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Plain banners have no bundled bitmap; only the factory subclasses return one.
     */
    public Bitmap getBitmapImage() {
        return null;
    }

    /**
     * Maps the raw JSON string to the enum on each call, so "collection" gives COLLECTION. Any
     * string outside the seven cases gives null.
     */
    public BannerType getType() {
        switch (type) {
            case "book":
                return BannerType.BOOK;
            case "author":
                return BannerType.AUTHOR;
            case "collection":
                return BannerType.COLLECTION;
            case "url":
                return BannerType.URL;
            case "second_book_gift":
                return BannerType.SECOND_BOOK_GIFT;
            case "application":
                return BannerType.APPLICATION;
            case "litres_subscription":
                return BannerType.LITRES_SUBSCRIPTION;
            default:
                return null;
        }
    }

}
