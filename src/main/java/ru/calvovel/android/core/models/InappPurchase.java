/*
 * Keeps one in-app purchase as an ORMLite row keyed by book id, so a table holds at most one row
 * per book id. A purchase is built from a PurchaseItem with the current time and the state
 * STATE_CHECKING_IS_MINE. setPurchaseInfo then records the order id, purchase JSON and signature,
 * and setState advances the state. The item's id list, when stored, is one comma-joined string
 * that getBulkIds parses back into Longs. equals and hashCode use every persisted field except
 * title.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.IntDef;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

import ru.calvovel.android.core.models.purchase.PurchaseItemType;
import ru.calvovel.android.core.utils.LTTimeUtils;

@SuppressWarnings({"UnusedDeclaration"})
@DatabaseTable(tableName = InappPurchase.TABLE_NAME)
public class InappPurchase {
    public static final String TABLE_NAME = "Inapps";

    public static final String COLUMN_BULK_IDS = "bulk_ids";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_JSON = "json";
    public static final String COLUMN_SIGNATURE = "signature";
    public static final String COLUMN_ORDER_ID = "_id";
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_SID = "sid";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_PURCHASE_TYPE = "purchase_type";
    public static final String COLUMN_NOTIFY_ID = "notify_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DISCOUNT_SIZE = "discount_size";
    public static final String COLUMN_DISCOUNT_MINUTES = "discount_minutes";
    public static final String COLUMN_INAPP_NAME = "inapp_name";
    // These are the values of the state column; each new purchase starts at
    // STATE_CHECKING_IS_MINE.
    public static final int STATE_CHECKING_IS_MINE = 1;
    public static final int STATE_BILLING = 2;
    public static final int STATE_CONSUMING = 3;
    public static final int STATE_CONFIRMING = 4;
    public static final int STATE_CONFIRMING_FAILED = 5;
    // The book id is the primary key, so two purchases for the same book id can't be stored as
    // separate rows.
    @DatabaseField(columnName = COLUMN_BOOK_ID, id = true)
    private long mBookId;
    @DatabaseField(columnName = COLUMN_BULK_IDS)
    private String mBulkIds;
    @DatabaseField(columnName = COLUMN_JSON)
    private String mJson;
    @DatabaseField(columnName = COLUMN_SIGNATURE)
    private String mSignature;
    // Stored under the column name _id, although the primary key is book_id; the column is
    // indexed.
    @DatabaseField(columnName = COLUMN_ORDER_ID, index = true)
    private String mOrderId;
    @DatabaseField(columnName = COLUMN_USER_ID)
    private long mUserId;
    @DatabaseField(columnName = COLUMN_SID)
    private String mSid;
    @DatabaseField(columnName = COLUMN_DATE)
    private long mDate;
    @DatabaseField(columnName = COLUMN_STATE)
    private int mState;
    // These are boxed, so a missing discount stays null. getDiscountSize and getDiscountMinutes
    // unbox them and throw NullPointerException when they are null, so check hasDiscount first.
    @DatabaseField(columnName = COLUMN_DISCOUNT_SIZE)
    private Integer mDiscountSize;
    @DatabaseField(columnName = COLUMN_DISCOUNT_MINUTES)
    private Integer mDiscountMinutes;
    @DatabaseField(columnName = COLUMN_NOTIFY_ID)
    private long notifyId;
    @DatabaseField(columnName = COLUMN_TITLE)
    private String title;
    @DatabaseField(columnName = COLUMN_INAPP_NAME)
    private String inappName;
    // ENUM_INTEGER stores the enum's ordinal, so reordering the PurchaseItemType constants changes
    // what stored rows read back as.
    @SuppressWarnings({"InstanceVariableMayNotBeInitialized"})
    @DatabaseField(columnName = COLUMN_PURCHASE_TYPE, dataType = DataType.ENUM_INTEGER)
    PurchaseItemType purchaseType;

    // ORMLite needs this no-argument constructor to build objects from rows it reads.
    public InappPurchase() {

    }

    public InappPurchase(PurchaseItem purchaseItem, boolean isBulk) {
         this(purchaseItem, isBulk, LTTimeUtils.getCurrentTime());
    }

    // currentTime is unboxed into mDate, so passing null throws NullPointerException.
    public InappPurchase(PurchaseItem purchaseItem, boolean isBulk, Long currentTime) {
        mDate = currentTime;
        mBookId = purchaseItem.getId();
        notifyId = purchaseItem.getNotifyId();
        title = purchaseItem.getTitle();
        mState = STATE_CHECKING_IS_MINE;
        mBookId = purchaseItem.getId();
        inappName = purchaseItem.getInappName();
        purchaseType = purchaseItem.getItemType();
        if (!isBulk) {
            // A list string such as [12, 34] becomes 12,34 once the brackets and spaces are
            // removed, which is the form getBulkIds splits on commas.
            mBulkIds = purchaseItem.getAllIds().toString().replace("[", "").replace("]", "").replace(" ", "");
        }
    }

    // getArtId, setArtId and getBookId all read or write the same primary-key field.
    public long getArtId() {
        return mBookId;
    }

    public void setArtId(Long artId) {
        mBookId = artId;
    }

    public long getBookId() {
        return mBookId;
    }

    // Returns null when no id list is stored. Otherwise it splits on commas and parses each part
    // with Long.valueOf, so 12,34 gives [12, 34], and a part that is not a number throws
    // NumberFormatException.
    public ArrayList<Long> getBulkIds() {
        if (mBulkIds == null) return null;
        Long[] langArray = new Long[mBulkIds.split(",").length];
        for (int i = 0; i < mBulkIds.split(",").length; i++)
            langArray[i] = Long.valueOf(mBulkIds.split(",")[i]);
        return new ArrayList<Long>(Arrays.asList(langArray));
    }

    public long getDate() {
        return mDate;
    }

    public void setDate(long date) {
        mDate = date;
    }

    public int getDiscountMinutes() {
        return mDiscountMinutes;
    }

    public int getDiscountSize() {
        return mDiscountSize;
    }

    public boolean hasDiscount() {
        return (mDiscountSize != null && mDiscountMinutes != null);
    }

    public boolean isBulkInapp() {
        return mBulkIds != null;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getPurchaseJson() {
        return mJson;
    }

    // Order id, JSON and signature have no separate setters, so they are always replaced together.
    public void setPurchaseInfo(String orderId, String purchaseJson, String signature) {
        mOrderId = orderId;
        mJson = purchaseJson;
        mSignature = signature;
    }

    public String getSid() {
        return mSid;
    }

    public void setSid(String sid) {
        mSid = sid;
    }

    public int getState() {
        return mState;
    }

    public void setState(@State int state) {
        mState = state;
    }

    public String getSignature() {
        return mSignature;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getNotifyId() {
        return notifyId;
    }

    public PurchaseItemType getPurchaseType() {
        return purchaseType;
    }

    public String getInappName() {
        return inappName;
    }

    // Compares all persisted fields except title, so two purchases that differ only in title are
    // equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InappPurchase that = (InappPurchase) o;

        if (mBookId != that.mBookId) return false;
        if (mUserId != that.mUserId) return false;
        if (mState != that.mState) return false;
        if (mDate != that.mDate) return false;
        if (notifyId != that.notifyId) return false;
        if (mOrderId != null ? !mOrderId.equals(that.mOrderId) : that.mOrderId != null)
            return false;
        if (mSid != null ? !mSid.equals(that.mSid) : that.mSid != null) return false;
        if (mBulkIds != null ? !mBulkIds.equals(that.mBulkIds) : that.mBulkIds != null)
            return false;
        if (mJson != null ? !mJson.equals(that.mJson) : that.mJson != null) return false;
        if (mSignature != null ? !mSignature.equals(that.mSignature) : that.mSignature != null)
            return false;
        if (mDiscountSize != null ? !mDiscountSize.equals(that.mDiscountSize) :
                that.mDiscountSize != null)
            return false;
        if (mDiscountMinutes != null ? !mDiscountMinutes.equals(that.mDiscountMinutes) :
                that.mDiscountMinutes != null)
            return false;
        if (inappName != null ? !inappName.equals(that.inappName) : that.inappName != null)
            return false;
        return purchaseType == that.purchaseType;

    }

    // Uses the same fields as equals, so equal purchases hash alike. Each long is folded to an int
    // as (int)(x ^ (x >>> 32)), and each field is added after multiplying the running result by
    // 31.
    @Override
    public int hashCode() {
        int result = (int) (mBookId ^ (mBookId >>> 32));
        result = 31 * result + (mOrderId != null ? mOrderId.hashCode() : 0);
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + (mSid != null ? mSid.hashCode() : 0);
        result = 31 * result + mState;
        result = 31 * result + (mBulkIds != null ? mBulkIds.hashCode() : 0);
        result = 31 * result + (mJson != null ? mJson.hashCode() : 0);
        result = 31 * result + (mSignature != null ? mSignature.hashCode() : 0);
        result = 31 * result + (int) (mDate ^ (mDate >>> 32));
        result = 31 * result + (mDiscountSize != null ? mDiscountSize.hashCode() : 0);
        result = 31 * result + (mDiscountMinutes != null ? mDiscountMinutes.hashCode() : 0);
        result = 31 * result + (int) (notifyId ^ (notifyId >>> 32));
        result = 31 * result + (inappName != null ? inappName.hashCode() : 0);
        result = 31 * result + (purchaseType != null ? purchaseType.hashCode() : 0);
        return result;
    }

    // Retained only in source, so lint checks setState arguments against the listed values, and
    // nothing checks them at run time.
    @Retention(RetentionPolicy.SOURCE)

    @IntDef({ STATE_CHECKING_IS_MINE, STATE_BILLING, STATE_CONFIRMING, STATE_CONFIRMING_FAILED })
    public @interface State {
    }
}
