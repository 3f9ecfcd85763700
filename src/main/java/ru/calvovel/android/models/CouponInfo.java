package ru.calvovel.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Benefits granted by a coupon; each has* method tells whether that part was present.
 */
public class CouponInfo {
    @Expose
    @SerializedName("bonus_money")
    private String mBonusMoney;

    @Expose
    @SerializedName("real_money")
    private String mRealMoney;

    @Expose
    @SerializedName("discount")
    private Discount mDiscount;

    @Expose
    @SerializedName("discount_collection")
    private Long mDiscountCollection;

    /**
     * Starts empty but Gson can still set it to null; hasBonusArts checks both cases.
     */
    @Expose
    @SerializedName("bonus_arts")
    private List<Long> mBonusArts = new ArrayList<>();

    @Expose
    @SerializedName("slonogifts")
    private List<Slonogifts> mSlonogifts;

    @Expose
    @SerializedName("conditions")
    private Conditions mConditions;



    public boolean hasBonusArts() {
    	return mBonusArts != null && !mBonusArts.isEmpty();
    }

    /**
     * Get list of collections added as bonus.
     * @return list
     */
    public List<Long> getBonusArts() {
        return mBonusArts;
    }

    /**
     * Get slonogifts collection.
     * @return Slonogifts
     */
    public Slonogifts getSlonogifts() {
        // Returns only the first entry, and throws on a null or empty list; call hasSlonogifts
        // first.
        return mSlonogifts.get(0);
    }

    public boolean hasSlonogifts() {
        return mSlonogifts != null && !mSlonogifts.isEmpty();
    }

    /**
     * Get additional discount by coupon
     * @return Discount
     */
    public Discount getDiscount() {
        return mDiscount;
    }

    public boolean hasDiscount() {
        return mDiscount != null;
    }

    public Long getDiscountCollection() {
        return mDiscountCollection;
    }

    public boolean hasDiscountCollection() {
        // Zero or a negative value counts as having no discount collection.
        return mDiscountCollection != null && mDiscountCollection > 0;
    }

    /**
     * Get amount of real money added to account
     */
    public String getRealMoney() {
        return mRealMoney;
    }

    public boolean hasRealMoney() {
        return mRealMoney != null;
    }

    /**
     * Get amount of bonus money added to account
     */
    public String getBonusMoney() {
        return mBonusMoney;
    }

    public boolean hasBonusMoney() {
        return mBonusMoney != null;
    }

    /**
     * Get conditions to user can apply amount
     * @return Conditions
     */
    public Conditions getConditions() {
        return mConditions;
    }

    public boolean hasConditions() {
        return mConditions != null;
    }

    /**
     * Same shape as Slonogifts but with the collection under "id".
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

    public static class Discount {
        @Expose
        @SerializedName("art_type")
        private String mArtType;

        @Expose
        @SerializedName("percent")
        private String mPercent;

        @Expose
        @SerializedName("days")
        private String mDays;

        /**
         * Get type of arts which discount can be applied
         * @return art type name
         */
        public String getArtType() {
            return mArtType;
        }

        /**
         * Get additional discount value for application
         * @return percent
         */
        public String getPercent() {
            return mPercent;
        }

        /**
         * Get lifetime of discount
         * @return days
         */
        public String getDays() {
            return mDays;
        }
    }

    public static class Conditions {
        @Expose
        @SerializedName("xml")
        private String mXml;

        @Expose
        @SerializedName("hours")
        private String mHours;

        /**
         * Get XML which contains conditions to user can apply amount
         * @return xml
         */
        public String getXml() {
            return mXml;
        }

        /**
         * Get lifetime of discount
         * @return hours
         */
        public String getHours() {
            return mHours;
        }
    }

}
