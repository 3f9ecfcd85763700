/*
 * Describes a multi-book offer: a list of art GUIDs, a validity value, and an optional present
 * price. Setting the price also marks that a present exists. getCollectionId maps that price onto
 * a collection id by fixed price bands. equals and hashCode compare the arts, the validity, the
 * price and the present flag, but not id.
 */
package ru.calvovel.android.models;

import java.util.ArrayList;
import java.util.List;

public class FourBookOffer {
    private long mValidTill;
    private float mPresentPrice;
    private long id;
    private boolean hasPresent;

    private List<String> mArts = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<String> getArts() {
        return mArts;
    }

    public void setArts(List<String> arts) {
        this.mArts = arts;
    }

    /**
     * Recreates the list if setArts left it null.
     */
    public void addArt(String guid) {
        if (mArts == null) {
            mArts = new ArrayList<>();
        }
        mArts.add(guid);
    }

    public long getValidTillMillis() {
        return this.mValidTill;
    }

    public void setValidTillMillis(long validTill) {
        this.mValidTill = validTill;
    }
    public float getPresentPrice() {
        return this.mPresentPrice;
    }

    /**
     * The flag only ever turns on; nothing resets it to false.
     */
    public void setPresentPrice(float presentPrice) {
        this.mPresentPrice = presentPrice;
        this.hasPresent = true;
    }

    public boolean hasPresent() {
        return hasPresent;
    }
    public boolean hasArts() {
        return mArts != null && !mArts.isEmpty();
    }

    /**
     * Returns slonogift collection id matching the present price.
     */
    public long getCollectionId() {
        long collectionId = 77;
        boolean bigLoop = true;
        boolean smallLoop = true;
        float lowerBound = 349;

        // large slonogifts
        while (bigLoop) {
            if (this.mPresentPrice - lowerBound >= 0) {
                bigLoop = false;
                smallLoop = false;
            } else {
                collectionId--;
                lowerBound -= 50;
            }
            // Checked after the decrement, so the 249 bound itself is never tested: prices from
            // 229 to 298 all end at 75.
            if (lowerBound == 249) {
                bigLoop = false;
                lowerBound -= 20;
            }
        }

        // small slonogifts
        while (smallLoop) {
            if (this.mPresentPrice - lowerBound >= 0) {
                smallLoop = false;
            } else {
                collectionId--;
                lowerBound -= 10;
            }
            // Stops once the bound reaches 9 without testing it, which caps the lowest result at
            // 53.
            if (lowerBound <= 9) {
                smallLoop = false;
            }
        }

        return collectionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FourBookOffer that = (FourBookOffer) o;

        if (mValidTill != that.mValidTill) return false;
        if (Float.compare(that.mPresentPrice, mPresentPrice) != 0) return false;
        if (hasPresent != that.hasPresent) return false;
        // id is not compared, so two offers with different ids but equal contents are equal.
        return mArts != null ? mArts.equals(that.mArts) : that.mArts == null;

    }

    @Override
    public int hashCode() {
        int result = mArts != null ? mArts.hashCode() : 0;
        // Folds the 64-bit value into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (mValidTill ^ (mValidTill >>> 32));
        // Zero hashes to 0; other prices use their bit pattern.
        result = 31 * result + (mPresentPrice != +0.0f ? Float.floatToIntBits(mPresentPrice) : 0);
        result = 31 * result + (hasPresent ? 1 : 0);
        return result;
    }
}
