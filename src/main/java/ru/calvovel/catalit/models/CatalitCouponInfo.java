/*
 * Describes the rewards of a coupon as read by Gson: bonus book ids, gift collections, a discount,
 * a discount collection, money amounts and conditions. Every part is optional, so each getter is
 * paired with a has method that callers check first. Amounts, percentages and hours stay as the
 * strings received.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CatalitCouponInfo {
    @SerializedName("bonus_arts")
    private List<Long> mBonusArts;

    @SerializedName("slonogifts")
    private List<Slonogifts> mSlonogifts;

    @SerializedName("discount")
    private Discount mDiscount;

    @SerializedName("discount_collection")
    private Long mDiscountCollection;

    @SerializedName("real_money")
    private String mRealMoney;

    @SerializedName("bonus_money")
    private String mBonusMoney;

    @SerializedName("conditions")
    private Conditions mConditions;

    public CatalitCouponInfo() {
        // Starts with an empty bonus list so an absent bonus_arts key means none; hasBonusArts
        // still checks for null, which an explicit null value can set.
        mBonusArts = new ArrayList<>();
    }

    public boolean hasBonusArts() {
        return (mBonusArts != null) && !mBonusArts.isEmpty();
    }

    public List<Long> getBonusArts() {
        return mBonusArts;
    }

    public Slonogifts getSlonogifts() {
        // Returns only the first gift entry and throws when the list is null or empty, so check
        // hasSlonogifts before calling.
        return mSlonogifts.get(0);
    }

    public boolean hasSlonogifts() {
        return (mSlonogifts != null) && !mSlonogifts.isEmpty();
    }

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
        // A collection id of 0 or less counts as absent, the same as null.
        return (mDiscountCollection != null) && mDiscountCollection > 0;
    }

    public String getRealMoney() {
        return mRealMoney;
    }

    public boolean hasRealMoney() {
        return mRealMoney != null;
    }

    public String getBonusMoney() {
        return mBonusMoney;
    }

    public boolean hasBonusMoney() {
        return mBonusMoney != null;
    }

    public Conditions getConditions() {
        return mConditions;
    }

    public boolean hasConditions() {
        return mConditions != null;
    }

    public static class Slonogifts2 {
        @SerializedName("id")
        private long mCollectionId;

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
        @SerializedName("collection")
        private long mCollection;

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

        public String getArtType() {
            return mArtType;
        }



        public String getPercent() {
            return mPercent;
        }

        public String getDays() {
            return mDays;
        }
    }

    /**
     * Keeps the coupon conditions as raw strings; the xml value is not parsed here.
     */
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
}
