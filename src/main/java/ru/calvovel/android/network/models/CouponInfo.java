/*
 * Holds a coupon's contents as parsed from JSON by Gson, with nested types for gift collections, a
 * discount, its conditions and per-source discount terms. Each getter returns the raw field, and
 * the matching has-method tells whether that part was present, so callers check first and then
 * read. Money and discount figures arrive as strings and are passed on unparsed.
 */
package ru.calvovel.android.network.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("UnusedDeclaration")
public class CouponInfo {

    public static class Slonogifts {
        @Expose
        @SerializedName("collection")
        private long mCollection;

        @Expose
        @SerializedName("count")
        private int mCount;

        public long getCollection() {
            return mCollection;
        }

        public int getCount() {
            return mCount;
        }
    }

    /**
     * Same shape as Slonogifts, but the collection identifier is read from the "id" key instead of
     * "collection".
     */
    public static class Slonogifts2 {
        @Expose
        @SerializedName("id")
        private long mCollectionId;

        @Expose
        @SerializedName("count")
        private int mCount;

        public long getCollectionId() {
            return mCollectionId;
        }

        public int getCount() {
            return mCount;
        }
    }

    public static class Discount {
        @Expose
        @SerializedName("art_type")
        private String mArtType;

        @Expose
        @SerializedName("days")
        private String mDays;

        @Expose
        @SerializedName("percent")
        private String mPercent;

        public String getArtType() {
            return mArtType;
        }

        public String getDays() {
            return mDays;
        }

        public String getPercent() {
            return mPercent;
        }
    }

    public static class Conditions {
        @Expose
        @SerializedName("hours")
        private String mHours;

        @Expose
        @SerializedName("xml")
        private String mXml;

        public String getHours() {
            return mHours;
        }

        public String getXml() {
            return mXml;
        }
    }

    public static class DiscountInfo {
        @SerializedName("class")
        public final int classId;

        /**
         * Kept as an int because the JSON sends a number; 1 means card only, and any other value,
         * including 0, means not.
         */
        @SerializedName("only_card")
        private final int cardOnly;

        @SerializedName("campaign")
        public final int offerCampaign;
        public final float discount;

        @SerializedName("promo_price")
        public final int promoPrice;

        /**
         * Shorthand that marks the discount as not card-only.
         */
        public DiscountInfo(float discount, int classId, int offerCampaign, int promoPrice) {
            this(discount, classId, offerCampaign, promoPrice, false);
        }

        public boolean isCardOnly() {
            return cardOnly == 1;
        }

        public DiscountInfo(float discount, int classId, int offerCampaign, int promoPrice, boolean cardOnly) {
            this.discount = discount;
            this.classId = classId;
            this.offerCampaign = offerCampaign;
            this.promoPrice = promoPrice;
            // Folds the boolean into the 1/0 encoding that isCardOnly reads back; for example,
            // true stores 1 and isCardOnly then returns true.
            this.cardOnly = cardOnly ? 1 : 0;
        }
    }

    @Expose
    @SerializedName("belverex")
    private DiscountInfo belverexDiscount;

    @Expose
    @SerializedName("litres_subscription")
    private DiscountInfo litresSubscriptionDiscount;

    @Expose
    @SerializedName("conditions")
    private Conditions mConditions;

    @Expose
    @SerializedName("discount")
    private Discount mDiscount;

    @Expose
    @SerializedName("slonogifts")
    private List<Slonogifts> mSlonogifts;

    @Expose
    @SerializedName("bonus_arts")
    private List<Long> mBonusArts;

    @Expose
    @SerializedName("bonus_money")
    private String mBonusMoney;

    @Expose
    @SerializedName("real_money")
    private String mRealMoney;

    @Expose
    @SerializedName("discount_collection")
    private Long mDiscountCollection;

    /**
     * Gson builds instances through this no-arg constructor, so when "bonus_arts" is absent from
     * the JSON the list stays empty rather than null.
     */
    public CouponInfo() {
        mBonusArts = new ArrayList<Long>();
    }

    public DiscountInfo getBelverexDiscount() {
        return belverexDiscount;
    }

    public List<Long> getBonusArts() {
        return mBonusArts;
    }

    public String getBonusMoney() {
        return mBonusMoney;
    }

    public Conditions getConditions() {
        return mConditions;
    }

    public Discount getDiscount() {
        return mDiscount;
    }

    public Long getDiscountCollection() {
        return mDiscountCollection;
    }

    public DiscountInfo getLitresSubscriptionDiscount() {
        return litresSubscriptionDiscount;
    }

    public String getRealMoney() {
        return mRealMoney;
    }

    /**
     * Returns only the first entry. Callers must check hasSlonogifts first, since a null list
     * throws NullPointerException and an empty one IndexOutOfBoundsException.
     */
    public Slonogifts getSlonogifts() {
        return mSlonogifts.get(0);
    }

    public boolean hasBelverexDiscount() {
        return belverexDiscount != null;
    }

    public boolean hasBonusArts() {
        return mBonusArts != null && !mBonusArts.isEmpty();
    }

    public boolean hasBonusMoney() {
        return mBonusMoney != null;
    }

    public boolean hasConditions() {
        return mConditions != null;
    }

    public boolean hasDiscount() {
        return mDiscount != null;
    }

    public boolean hasDiscountCollection() {
        // Treats a zero or negative collection as absent: 0 gives false and 7 gives true. The null
        // check comes first, so unboxing never meets null.
        return mDiscountCollection != null && mDiscountCollection > 0;
    }

    public boolean hasLitresSubscriptionDiscount() {
        return litresSubscriptionDiscount != null;
    }

    public boolean hasRealMoney() {
        return mRealMoney != null;
    }

    public boolean hasSlonogifts() {
        return mSlonogifts != null && !mSlonogifts.isEmpty();
    }
}
