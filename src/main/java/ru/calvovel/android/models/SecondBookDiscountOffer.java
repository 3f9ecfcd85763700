/*
 * Builds a read-only discount offer from a generic Offer. It copies the id, view count and
 * timestamps, and reads the nested any_with_discount parameter for the list of book ids and the
 * discount size. The expiry timestamp is converted from seconds to milliseconds once, at
 * construction. Equality and hashing use the scalar fields and the discount size, but not the book
 * id list.
 */
package ru.calvovel.android.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Offer with a discount on the listed arts
 */
public class SecondBookDiscountOffer {
    private final long mId;
    private final int mViewsCount;
    private final long mAddedTimestamp;
    private final ArrayList<String> mArts = new ArrayList<>();
    private final long mValidTillMillis;
    private final String mDiscountSize;


    @SuppressWarnings("unchecked")
    public SecondBookDiscountOffer(Offer offer) {
        mId = offer.getId();
        mViewsCount = (int) offer.getViewsCount();
        mAddedTimestamp = offer.getAddedTimestamp();
        // The Offer timestamp is in seconds and is scaled to milliseconds, so 90 becomes 90000.
        mValidTillMillis = offer.getValidTillTimestamp() * 1000L;
        // any_with_discount is read as a map holding a book list and a discount_size string.
        Map<String, Object> any_with_discount = (Map<String, Object>) offer.getParam("any_with_discount");
        List<Map<String, String>> bookOptions;
        if (any_with_discount != null) {
            bookOptions = (List<Map<String, String>>) any_with_discount.get("book");
            if (bookOptions != null && bookOptions.size() > 0) {
                for (Map<String, String> bookOption : bookOptions) {
                    // Each book entry contributes its id string; an entry without an id adds null.
                    mArts.add(bookOption.get("id"));
                }
            }
            // When the map exists but lacks discount_size, the size is null; when the whole map is
            // absent, the size is "0".
            mDiscountSize = (String) any_with_discount.get("discount_size");
        } else {
            mDiscountSize = "0";
        }
    }

    public long getId() {
        return mId;
    }

    public int getViewsCount() {
        return mViewsCount;
    }

    public long getAddedTimestamp() {
        return mAddedTimestamp;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this offer.
     */
    public ArrayList<String> getArts() {
        return mArts;
    }

    public long getValidTillMillis() {
        return mValidTillMillis;
    }

    public String getDiscountSize() {
        return mDiscountSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SecondBookDiscountOffer that = (SecondBookDiscountOffer) o;

        if (mId != that.mId) return false;
        if (mViewsCount != that.mViewsCount) return false;
        if (mAddedTimestamp != that.mAddedTimestamp) return false;
        if (mValidTillMillis != that.mValidTillMillis) return false;
        // Discount sizes are compared null-safely. mArts is left out, so offers that match in
        // every other field but list different books are equal.
        return mDiscountSize != null ? mDiscountSize.equals(that.mDiscountSize) : that.mDiscountSize == null;

    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its high and low halves, then combines the fields
        // with the usual 31 multiplier, over the same fields that equals compares.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + mViewsCount;
        result = 31 * result + (int) (mAddedTimestamp ^ (mAddedTimestamp >>> 32));
        result = 31 * result + (int) (mValidTillMillis ^ (mValidTillMillis >>> 32));
        result = 31 * result + (mDiscountSize != null ? mDiscountSize.hashCode() : 0);
        return result;
    }
}
