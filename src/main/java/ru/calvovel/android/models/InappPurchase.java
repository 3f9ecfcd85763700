/*
 * Records one in-app book purchase as a row in the Inapps table, read and written through
 * InappsDao. A row is created from a PurchaseItem in state STATE_CHECKING_IS_MINE with the current
 * time. setPurchaseInfo then copies the order id, original JSON and signature from the billing
 * Purchase, and setState moves the row through the other STATE_ values. Single purchases keep an
 * optional discount, and bulk purchases keep their ids as one comma-separated string.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Arrays;

import ru.calvovel.android.billing.Purchase;
import ru.calvovel.android.db.dao.InappsDao;
import ru.calvovel.android.core.utils.LTTimeUtils;

@DatabaseTable(tableName = InappPurchase.TABLE_NAME, daoClass = InappsDao.class)
public class InappPurchase {
    public static final String TABLE_NAME = "Inapps";

    public static final String COLUMN_ORDER_ID = "_id";

    public static final String COLUMN_BOOK_ID = "book_id";

    public static final String COLUMN_USER_ID = "user_id";

    public static final String COLUMN_DATE = "date";

    public static final String COLUMN_SID = "sid";

    public static final String COLUMN_JSON = "json";

    public static final String COLUMN_STATE = "state";

    public static final String COLUMN_SIGNATURE = "signature";

    public static final String COLUMN_BULK_IDS = "bulk_ids";

    public static final String COLUMN_DISCOUNT_SIZE = "discount_size";

    public static final String COLUMN_DISCOUNT_MINUTES = "discount_minutes";

    /**
     * Persisted in the state column; the constructor starts every new purchase at
     * STATE_CHECKING_IS_MINE.
     */
    public static final int STATE_CHECKING_IS_MINE = 1;
    public static final int STATE_BILLING = 2;
    public static final int STATE_CONSUMING = 3;
    public static final int STATE_CONFIRMING = 4;
    public static final int STATE_CONFIRMING_FAILED = 5;

    @DatabaseField(columnName = COLUMN_ORDER_ID, index = true)
    private String mOrderId;

    /**
     * The book id is the primary key, so the table holds at most one row per book id, and a bulk
     * purchase is keyed by the item's own id.
     */
    @DatabaseField(columnName = COLUMN_BOOK_ID, id = true)
    private long mBookId;

    @DatabaseField(columnName = COLUMN_DATE)
    private long mDate;

    @DatabaseField(columnName = COLUMN_USER_ID)
    private long mUserId;

    /**
     * Boxed so a purchase without a discount stores null; hasDiscount needs both discount columns
     * set.
     */
    @DatabaseField(columnName = COLUMN_DISCOUNT_SIZE)
    private Integer mDiscountSize;

    @DatabaseField(columnName = COLUMN_DISCOUNT_MINUTES)
    private Integer mDiscountMinutes;

    /**
     * Non-null marks a bulk purchase, as isBulkInapp checks.
     */
    @DatabaseField(columnName = COLUMN_BULK_IDS)
    private String mBulkIds;

    @DatabaseField(columnName = COLUMN_SID)
    private String mSid;

    @DatabaseField(columnName = COLUMN_JSON)
    private String mJson;

    @DatabaseField(columnName = COLUMN_SIGNATURE)
    private String mSignature;

    @DatabaseField(columnName = COLUMN_STATE)
    private int mState;




    public InappPurchase(){}

    public InappPurchase(PurchaseItem item, boolean isSingle) {
        mDate = LTTimeUtils.getCurrentTime();
        mBookId = item.getId();
        mState = STATE_CHECKING_IS_MINE;
        mBookId = item.getId();
        // Discount details are kept only for single purchases, and bulk ids only for bulk ones.
        if (isSingle) {
            if (item.hasDiscount()){
                mDiscountMinutes = item.getDiscount().getMinutes();
                mDiscountSize = item.getDiscount().getSize();
            }
        }
        else {
            // Strips brackets and spaces from the printed id list, so a list printed as [12, 34]
            // is stored as 12,34.
            mBulkIds = item.getAllIds().toString().replace("[", "").replace("]", "").replace(" ", "");
        }
    }

    public ArrayList getBulkIds(){
        // Null for single purchases. Otherwise splits on commas and parses each part, so 12,34
        // gives [12, 34]; an empty or non-numeric part throws NumberFormatException.
        if (mBulkIds == null)
            return  null;
        Long [] array = new Long[mBulkIds.split(",").length];
        for (int i =0; i < mBulkIds.split(",").length; i++){
            array[i] = Long.valueOf(mBulkIds.split(",")[i]);
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    public void setPurchaseInfo(Purchase purchase) {
        mOrderId = purchase.getOrderId();
        mJson = purchase.getOriginalJson();
        mSignature = purchase.getSignature();
    }

    public boolean isBulkInapp(){
        return mBulkIds!=null;
    }

    public long getBookId() {
        return mBookId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        this.mDate = date;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long value) {
        mUserId = value;
    }

    /**
     * Same value as getBookId.
     */
    public long getArtId() {
        return mBookId;
    }

    public void setArtId(Long value) {
        // Unboxing means a null value throws.
        mBookId = value;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSid() {
        return mSid;
    }

    public void setSid(String value) {
        mSid = value;
    }

    public int getState() {
        return mState;
    }

    public void setState(int value) {
        mState = value;
    }

    public String getPurchaseJson() {
        return mJson;
    }

    public boolean hasDiscount() {
        return mDiscountSize != null && mDiscountMinutes != null;
    }

    /**
     * Unboxes the stored Integer, so check hasDiscount first; a null value throws
     * NullPointerException.
     */
    public int getDiscountSize() {
        return mDiscountSize;
    }

    public int getDiscountMinutes() {
        return mDiscountMinutes;
    }
}
