/*
 * SubscriptionTele is a record of a user's partner subscription, filled by Gson from JSON or by
 * the four-argument constructor, and persisted by ORMLite in "subscription_tele". The link to its
 * User is not part of the JSON mapping and must be supplied through setUser before saving.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Represents a user's subscription through a partner
 */
@DatabaseTable(tableName = SubscriptionTele.TABLE_NAME)
@Deprecated
public class SubscriptionTele {

    public static final String TABLE_NAME = "subscription_tele";

    public static final String COLUMN_SUBSCRIPTION_TELE_ID = "_id";
    public static final String COLUMN_USER = "column_user";
    public static final String COLUMN_SUBSCRIPTION_TELE_STATUS = "status";
    public static final String COLUMN_SUBSCRIPTION_TELE_NAME = "subscr_partner";

    public static final String COLUMN_SUBSCRIPTION_TELE_VALID_TILL = "valid_till";

    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_ID, id = true)
    @SerializedName("id")
    private long mId;

    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_STATUS)
    @SerializedName("status")
    private int mStatus;

    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_NAME)
    @SerializedName("subscr_partner")
    private String subscriptionPartner;

    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_VALID_TILL)
    @SerializedName("valid_till")
    private long mSubscriptionValidTill;

    /**
     * foreign stores only the user's id in column_user. foreignAutoRefresh makes ORMLite load the
     * full User whenever a subscription row is queried.
     */
    @DatabaseField(columnName = COLUMN_USER, foreign = true, foreignAutoRefresh = true)
    private User mUser;

    public SubscriptionTele() {
    }

    /**
     * Leaves mUser null, so a subscription saved straight after construction has no user link.
     */
    public SubscriptionTele(long id, long subscriptionValidTill, String name, int status) {
        mId = id;
        mSubscriptionValidTill = subscriptionValidTill;
        this.subscriptionPartner = name;
        this.mStatus = status;
    }

    public long getId() {
        return mId;
    }

    public int getStatus() {
        return mStatus;
    }

    @Nullable
    public String getSubscriptionPartner() {
        return subscriptionPartner;
    }

    /**
     * Returned exactly as received from JSON or the constructor. No unit conversion happens here.
     */
    public long getSubscriptionValidTill() {
        return mSubscriptionValidTill;
    }

    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public String toString() {
        // Omits the partner name and the user.
        return "Subscription{" +
                "mId=" + mId +
                ", mStatus='" + mStatus + '\'' +
                ", mSubscriptionValidTill='" + mSubscriptionValidTill + '\'' +
                '}';
    }
}
