/*
 * Holds one purchasable item with its shop prices, its in-app store price strings and the ids of
 * the books it covers. Gson fills the annotated fields from JSON, the book constructor builds it
 * from a DetailedBookDomain plus store data, and the Parcel constructor rebuilds what
 * writeToParcel wrote, so those two must keep the same field order. The type predicates all read
 * mItemType and return false when it is null. inappPriceValue is not written to the Parcel and
 * comes back as 0.
 */
package ru.calvovel.android.core.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.core.models.purchase.PurchaseItemType;

public class PurchaseItem implements Parcelable {
    /**
     * Gson maps these private fields from the JSON keys named in the annotations; the public
     * fields below carry no annotation, so Gson matches them by their own names.
     */
    @SerializedName("base_price")
    private Float       mBasePrice;
    @SerializedName("final_price")
    private Float       mFinalPrice;
    @SerializedName("inapp_price")
    private String      mInappPrice;
    @SerializedName("inapp_base_price")
    private String      mInappBasePrice;
    @SerializedName("inapp_name")
    private String      mInappName;
    public String       title;
    /**
     * Ids covered by a multi-book item; getAllIds falls back to notifyId when this is null or
     * empty.
     */
    public List<Long>   booksIds;
    /**
     * For a TTS audio book with a linked book, the book constructor sets this to the linked book's
     * hub id rather than the book's own.
     */
    public long         mItemId;
    public long         inappPriceValue;
    public String       inappCurrencyCode;
    public PurchaseItemType mItemType;
    /**
     * The book constructor always sets this to the hub id of the book it was given, even when
     * mItemId points at the linked TTS book.
     */
    public long notifyId;

    /**
     * Gson can use this constructor and then overwrite fields present in the JSON, so an absent
     * currency code stays empty rather than null.
     */
    public PurchaseItem() {
        inappCurrencyCode = "";
    }

    /**
     * The ids list is stored as given, not copied, so later changes to the caller's list show
     * through booksIds.
     */
    public PurchaseItem(Float basePrice, Float finalPrice, String inappPrice,
                        String inappBasePrice, String inappName, String title,
                        List<Long> itemsIds, long itemId, long inappPriceValue,
                        String inappCurrencyCode, PurchaseItemType itemType,
                        long notifyId) {
        this.mBasePrice = basePrice;
        this.mFinalPrice = finalPrice;
        this.mInappPrice = inappPrice;
        this.mInappBasePrice = inappBasePrice;
        this.mInappName = inappName;
        this.title = title;
        this.booksIds = itemsIds;
        this.mItemId = itemId;
        this.inappPriceValue = inappPriceValue;
        this.inappCurrencyCode = inappCurrencyCode;
        this.mItemType = itemType;
        this.notifyId = notifyId;
    }

    public PurchaseItem(DetailedBookDomain bookDomain, String inAppName, String inappPrice,
                        long pricePayload, String currencyCode) {
        inappCurrencyCode = "";
        mItemType = PurchaseItemType.BOOK;
        // Prices and title come from the linked TTS book when the given book is a TTS audio book
        // that has one, otherwise from the book itself.
        DetailedBookDomain book = bookDomain;
        if (bookDomain.getClassifier().isTtsAudioBook() && bookDomain.getLinkedTtsBook() != null) {
            book = bookDomain.getLinkedTtsBook();
        }
        // Example: a TTS audio book with hub id 10 linked to book 20 gives mItemId 20, type
        // TTS_AUDIO_BOOK and notifyId 10; a podcast with hub id 5 gives mItemId 5 and type
        // PODCAST. A TTS book without a linked book takes the else branch.
        if (bookDomain.getClassifier().isTtsAudioBook() && bookDomain.getLinkedTtsBook() != null) {
            mItemId = bookDomain.getLinkedTtsBook().getHubId();
            mItemType = PurchaseItemType.TTS_AUDIO_BOOK;
        } else {
            if(bookDomain.isPodcast()) {
                mItemType = PurchaseItemType.PODCAST;
            }
            mItemId = bookDomain.getHubId();
        }
        this.notifyId = bookDomain.getHubId();
        mBasePrice = book.getBasePrice();
        mFinalPrice = book.getPrice();
        mInappName = book.getInAppName();
        title = book.getTitle();
        this.mInappPrice = inappPrice;
        // Replaces the in-app name just taken from the book, so the inAppName argument is the one
        // kept; mInappBasePrice is left null by this constructor.
        mInappName = inAppName;
        inappPriceValue = pricePayload;
        inappCurrencyCode = currencyCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other.
     */
    public PurchaseItem(Parcel in) {
        inappCurrencyCode = "";
        // The list is created before reading, so booksIds is never null after unparcelling.
        booksIds = new ArrayList<>();
        in.readList(booksIds, Long.class.getClassLoader());
        mItemType = (PurchaseItemType) in.readSerializable();
        mItemId = in.readLong();
        // Prices are read as values, so a null price round-trips as null.
        mFinalPrice = (Float) in.readValue(Float.class.getClassLoader());
        mBasePrice = (Float) in.readValue(Float.class.getClassLoader());
        mInappName = in.readString();
        mInappPrice = in.readString();
        mInappBasePrice = in.readString();
        notifyId = in.readLong();
        title = in.readString();
        inappCurrencyCode = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild the item from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<PurchaseItem> CREATOR = new Creator<PurchaseItem>() {
        @Override
        public PurchaseItem createFromParcel(Parcel in) {
            return new PurchaseItem(in);
        }

        @Override
        public PurchaseItem[] newArray(int size) {
            return new PurchaseItem[size];
        }
    };

    public Float getBasePrice() {
        return mBasePrice;
    }

    public Float getFinalPrice() {
        return mFinalPrice;
    }

    /**
     * Returns the live booksIds list when it has entries; otherwise a new mutable one-element
     * list, e.g. booksIds null and notifyId 42 give [42].
     */
    public List<Long> getAllIds() {
        if (booksIds != null && !booksIds.isEmpty()) {
            return booksIds;
        }
        return new ArrayList<>(Collections.singletonList(notifyId));
    }

    public Long getId() {
        return mItemId;
    }

    public String getTitle() {
        return title;
    }

    public String getInappPrice() {
        return mInappPrice;
    }

    public String getInappName() {
        return mInappName;
    }

    public String getInappCurrencyCode() {
        return inappCurrencyCode;
    }

    public PurchaseItemType getItemType() {
        return mItemType;
    }

    public boolean isSequence() {
        return mItemType != null && mItemType == PurchaseItemType.SEQUENCE;
    }

    public boolean isSeveralBooks() {
        return mItemType != null && mItemType == PurchaseItemType.SEVERAL_BOOKS;
    }

    public boolean isSubscription() {
        return mItemType != null && mItemType == PurchaseItemType.SUBSCRIPTION;
    }

    /**
     * A TTS audio book counts as a book here.
     */
    public boolean isBook() {
        return mItemType != null && (mItemType == PurchaseItemType.BOOK || mItemType == PurchaseItemType.TTS_AUDIO_BOOK);
    }

    public boolean isBulk() {
        // PODCAST counts as bulk as well as matching isPodcast; BOOK, TTS_AUDIO_BOOK and
        // SUBSCRIPTION are not bulk.
        return mItemType != null && (mItemType == PurchaseItemType.SEQUENCE || mItemType == PurchaseItemType.SEVERAL_BOOKS || mItemType == PurchaseItemType.PODCAST);
    }

    public boolean isPodcast() {
        return mItemType != null && mItemType == PurchaseItemType.PODCAST;
    }

    public String getInappBasePrice() {
        return mInappBasePrice;
    }

    public long getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(long notifyId) {
        this.notifyId = notifyId;
    }

    public void setBooksIds(List<Long> booksIds) {
        this.booksIds = booksIds;
    }

    /**
     * The Long is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setId(Long id) {
        this.mItemId = id;
    }

    public void setFinalPrice(float finalPrice) {
        this.mFinalPrice = finalPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setInappPrice(String inappPrice) {
        this.mInappPrice = inappPrice;
    }

    public void setInappName(String inappName) {
        this.mInappName = inappName;
    }

    public void setInappCurrencyCode(String inappCurrencyCode) {
        this.inappCurrencyCode = inappCurrencyCode;
    }

    public void setItemType(PurchaseItemType itemType) {
        this.mItemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(booksIds);
        parcel.writeSerializable(mItemType);
        parcel.writeLong(mItemId);
        parcel.writeValue(mFinalPrice);
        parcel.writeValue(mBasePrice);
        parcel.writeString(mInappName);
        parcel.writeString(mInappPrice);
        parcel.writeString(mInappBasePrice);
        parcel.writeLong(notifyId);
        parcel.writeString(title);
        parcel.writeString(inappCurrencyCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PurchaseItem that = (PurchaseItem) o;
        return mItemId == that.mItemId &&
                inappPriceValue == that.inappPriceValue &&
                notifyId == that.notifyId &&
                Objects.equals(mBasePrice, that.mBasePrice) &&
                Objects.equals(mFinalPrice, that.mFinalPrice) &&
                Objects.equals(mInappPrice, that.mInappPrice) &&
                Objects.equals(mInappBasePrice, that.mInappBasePrice) &&
                Objects.equals(mInappName, that.mInappName) &&
                Objects.equals(title, that.title) &&
                Objects.equals(booksIds, that.booksIds) &&
                Objects.equals(inappCurrencyCode, that.inappCurrencyCode) &&
                mItemType == that.mItemType;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items get equal hash codes.
        return Objects.hash(mBasePrice, mFinalPrice, mInappPrice, mInappBasePrice, mInappName, title,
                booksIds, mItemId, inappPriceValue, inappCurrencyCode, mItemType, notifyId);
    }

    @Override
    public String toString() {
        // booksIds is printed under the label mItemsIds.
        return "PurchaseItem{" +
                "mBasePrice=" + mBasePrice +
                ", mFinalPrice=" + mFinalPrice +
                ", mInappPrice='" + mInappPrice + '\'' +
                ", mInappBasePrice='" + mInappBasePrice + '\'' +
                ", mInappName='" + mInappName + '\'' +
                ", title='" + title + '\'' +
                ", mItemsIds=" + booksIds +
                ", mItemId=" + mItemId +
                ", inappPriceValue=" + inappPriceValue +
                ", inappCurrencyCode='" + inappCurrencyCode + '\'' +
                ", mItemType=" + mItemType +
                ", notifyId=" + notifyId +
                '}';
    }
}
