/*
 * Parcelable description of a purchase: a book, a sequence or several books, with base and final
 * prices, a store in-app product name and its shown price, and an optional Discount.
 * createPurchaseInapp chooses the in-app name, using a discounted name when LTOffersManager
 * reports a discount. It then asks LTPurchaseManager for that product's price and passes the built
 * item to the callback whether the request succeeds or fails. writeToParcel and the Parcel
 * constructor must handle fields in the same order.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.billing.LTPurchaseManager;
import ru.calvovel.android.network.catalit.LTOffersManager;

public class PurchaseItem implements Parcelable {

    /**
     * A discount's size and how many minutes it lasts. A new discount lasts 15 minutes, and both
     * Parcel paths handle minutes before size.
     */
    public static class Discount implements Parcelable {
        public static final Creator<Discount> CREATOR = new Creator<Discount>() {
            @Override
            public Discount createFromParcel(Parcel in) {
                return new Discount(in);
            }

            @Override
            public Discount[] newArray(int size) {
                return new Discount[size];
            }
        };

        int mSize;

        static final int DEFAULT_DISCOUNT_MINUTES = 15;
        int mMinutes;

        protected Discount(Parcel in) {
            mMinutes = in.readInt();
            mSize = in.readInt();
        }

        public Discount(int sizeOfDiscount) {
            mSize = sizeOfDiscount;
            mMinutes = DEFAULT_DISCOUNT_MINUTES;
        }

        public int getMinutes() {
            return mMinutes;
        }

        public int getSize() {
            return mSize;
        }

        public void setSize(int size) {
            this.mSize = size;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mMinutes);
            dest.writeInt(mSize);
        }
    }

    public enum ItemType {
        SEQUENCE, BOOK, SEVERAL_BOOKS
    }

    private ItemType mItemType;

    @SerializedName("inapp_name")
    private String mInappName;

    @SerializedName("inapp_price")
    private String mInappPrice;

    private long mItemId;

    private Discount mDiscount;

    @SerializedName("final_price")
    private Float mFinalPrice;

    @SerializedName("base_price")
    private Float mBasePrice;


    private List<Long> mItemsIds;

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

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to either one must
     * be made in both.
     */
    protected PurchaseItem(Parcel in) {
        mItemsIds = in.readArrayList(Long.class.getClassLoader());
        mItemType = (ItemType) in.readSerializable();
        mDiscount = in.readParcelable(Discount.class.getClassLoader());
        mItemId = in.readLong();
        // Prices are read as values, so a null price round-trips as null.
        mFinalPrice = (Float) in.readValue(Float.class.getClassLoader());
        mBasePrice = (Float) in.readValue(Float.class.getClassLoader());
        mInappName = in.readString();
        mInappPrice = in.readString();
    }

    public PurchaseItem() {
    }

    /**
     * The inappName argument replaces the book's in-app name set two lines above. When
     * LTOffersManager has a discount for this id, the final price becomes the discounted book
     * price in place of book.getPrice().
     */
    public PurchaseItem(Book book, String inappName, String inappPrice) {
        mItemType = ItemType.BOOK;
        mItemId = book.getHubId();
        mBasePrice = book.getBasePrice();
        mFinalPrice = book.getPrice();
        mInappName = book.getInAppName();
        mDiscount = LTOffersManager.getItemDiscount(mItemId);
        mInappPrice = inappPrice;
        mInappName = inappName;

        if (mDiscount != null) {
            mFinalPrice = LTOffersManager.getDiscountBookPrice(book);
        }
    }

    /**
     * With a discount, the name is built from the discounted price cut to an int and padded to at
     * least four digits. For example, 149.9 gives "rub_014900" and 12345 gives "rub_1234500". When
     * the price request fails, the item is still built, with an empty in-app price.
     */
    public static void createPurchaseInapp(Book book, @NonNull Callback callback) {
        Discount discount = LTOffersManager.getItemDiscount(book.getHubId());
        String inappName = book.getInAppName();

        if (discount != null) {
            float finalPrice = LTOffersManager.getDiscountBookPrice(book);
            DecimalFormat decimalFormat = new DecimalFormat("0000");
            inappName = "rub_" + decimalFormat.format((int) finalPrice) + "00";
        }
        // The lambdas below can only capture a local that is effectively final, and inappName is
        // reassigned above.
        final String inAppNameFinal = inappName;
        LTPurchaseManager.getInstance()
                .requestInappPrice(inappName)
                .subscribe(skuDetails -> callback.onPurchaseItemCreated(new PurchaseItem(book, inAppNameFinal, skuDetails.getPrice())),
                           throwable -> callback.onPurchaseItemCreated(new PurchaseItem(book, inAppNameFinal, "")));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order: ids list, type, discount, id, final price, base price, in-app name,
        // in-app price.
        dest.writeList(mItemsIds);
        dest.writeSerializable(mItemType);
        dest.writeParcelable(mDiscount, flags);
        dest.writeLong(mItemId);
        // Prices are written as values, so a null final or base price is kept as null.
        dest.writeValue(mFinalPrice);
        dest.writeValue(mBasePrice);
        dest.writeString(mInappName);
        dest.writeString(mInappPrice);
    }

    public Discount getDiscount() {
        return mDiscount;
    }

    public boolean hasDiscount() {
        return mDiscount != null;
    }

    public boolean isBook() {
        return mItemType != null && mItemType == ItemType.BOOK;
    }

    /**
     * Sequences and several-book purchases count as bulk. A null type gives false.
     */
    public boolean isBulk() {
        return mItemType != null &&
                (mItemType == ItemType.SEQUENCE || mItemType == ItemType.SEVERAL_BOOKS);
    }

    public boolean isSeveralBooks() {
        return mItemType != null && mItemType == ItemType.SEVERAL_BOOKS;
    }

    public void setBooksIds(List<Long> booksIds) {
        mItemsIds = booksIds;
    }

    /**
     * An explicit id list is returned as the same instance, so changes made by the caller reach
     * this item. Without one, a new list holding only the item id is returned, for example [42].
     */
    public List<Long> getAllIds() {
        if (mItemsIds != null) {
            return mItemsIds;
        }
        return new ArrayList<>(Collections.singletonList(mItemId));
    }

    public Float getBasePrice() {
        return mBasePrice;
    }

    public Float getFinalPrice() {
        return mFinalPrice;
    }

    public String getInappPrice() {
        return mInappPrice;
    }

    public String getInappName() {
        return mInappName;
    }

    public ItemType getItemType() {
        return mItemType;
    }

    public void setItemType(ItemType itemType) {
        this.mItemType = itemType;
    }

    public Long getId() {
        return mItemId;
    }

    /**
     * The id must not be null, because it is unboxed into a long field.
     */
    public void setId(Long id) {
        this.mItemId = id;
    }

    public interface Callback {
        void onPurchaseItemCreated(PurchaseItem purchaseItem);
    }
}
