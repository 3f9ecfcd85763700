package ru.calvovel.catalit.models;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class CatalitCouponInfo {
    @c_2(a = "bonus_arts")
    private List<Long> mBonusArts;

    @c_2(a = "slonogifts")
    private List<Slonogifts> mSlonogifts;

    @c_2(a = "discount")
    private Discount mDiscount;

    @c_2(a = "discount_collection")
    private Long mDiscountCollection;

    @c_2(a = "real_money")
    private String mRealMoney;

    @c_2(a = "bonus_money")
    private String mBonusMoney;

    @c_2(a = "conditions")
    private Conditions mConditions;

    public CatalitCouponInfo() {
        mBonusArts = new ArrayList<>();
    }

    public boolean hasBonusArts() {
        return (mBonusArts != null) && !mBonusArts.isEmpty();
    }

    public List<Long> getBonusArts() {
        return mBonusArts;
    }

    public Slonogifts getSlonogifts() {
        // Throws if mSlonogifts is null or empty, so call hasSlonogifts first.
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
        // A collection id of zero or less counts as absent.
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
        @c_2(a = "id")
        private long mCollectionId;

        @c_2(a = "count")
        private int mCount;

        public long getCollectionId() {
            return mCollectionId;
        }

        public int getCount() {
            return mCount;
        }
    }

    public static class Slonogifts {
        @c_2(a = "collection")
        private long mCollection;

        @c_2(a = "count")
        private int mCount;

        public long getCollection() {
            return mCollection;
        }

        public int getCount() {
            return mCount;
        }
    }

    public static class Discount {
        @a_2
        @c_2(a = "art_type")
        private String mArtType;

        @a_2
        @c_2(a = "percent")
        private String mPercent;

        @a_2
        @c_2(a = "days")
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

    public static class Conditions {
        @a_2
        @c_2(a = "hours")
        private String mHours;

        @a_2
        @c_2(a = "xml")
        private String mXml;

        public String getHours() {
            return mHours;
        }



        public String getXml() {
            return mXml;
        }
    }
}
