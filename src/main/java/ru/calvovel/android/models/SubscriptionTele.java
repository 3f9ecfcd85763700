/*
 * Holds a partner subscription with its status and expiry time, read by Gson or from a map and
 * stored in an ORMLite table linked to a User row. The map constructor converts string values: a
 * shared date format parses the expiry text into epoch milliseconds, and the id and status are
 * parsed as numbers. setUser supplies the object stored in the user column.
 */
package ru.calvovel.android.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import ru.calvovel.android.core.models.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

@DatabaseTable(tableName = SubscriptionTele.TABLE_NAME)
public class SubscriptionTele {

	public static final String TABLE_NAME = "subscription_tele";

	public static final String COLUMN_SUBSCRIPTION_TELE_ID = "_id";
	public static final String COLUMN_SUBSCRIPTION_TELE_NAME = "subscr_partner";
	public static final String COLUMN_SUBSCRIPTION_TELE_STATUS= "status";
	public static final String COLUMN_SUBSCRIPTION_TELE_VALID_TILL = "valid_till";
	public static final String COLUMN_USER = "column_user";

	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
	/**
	 * One formatter instance is shared by all objects and used only by _parseDate.
	 */
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);

	@SerializedName("id")
	@DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_ID, id = true)
	private long mId;
	@SerializedName("subscr_partner")
	@DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_NAME)
	private String subscriptionPartner;
	@SerializedName("status")
	@DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_STATUS)
	private int mStatus;
	/**
	 * Epoch milliseconds; 0 when the map constructor could not parse the text.
	 */
	@SerializedName("valid_till")
	@DatabaseField(columnName = COLUMN_SUBSCRIPTION_TELE_VALID_TILL)
	private long mSubscriptionValidTill;
	@DatabaseField(foreign = true, columnName = COLUMN_USER, foreignAutoRefresh = true)
	private User mUser;

	public SubscriptionTele() {
	}

	public SubscriptionTele(Map<String, Object> hashMap) {

		mSubscriptionValidTill = _parseDate((String) hashMap.get("valid_till"));
		// The id arrives as a string; non-numeric text makes Long.valueOf throw
		// NumberFormatException.
		mId = Long.valueOf((String) hashMap.get("id"));
        subscriptionPartner = (String)hashMap.get("subscr_partner");
        // Without a status key, the status keeps the int default 0.
        if(hashMap.containsKey("status")){
            mStatus = Integer.valueOf((String)hashMap.get("status"));
        }
	}

	private static long _parseDate(String validTill) {
		try {
			// A parse failure is logged and turned into 0, so callers cannot tell it apart from an
			// expiry at the epoch start.
			return mDateFormat.parse(validTill).getTime();
		} catch (ParseException e) {
			Timber.w("Can't parse date " + validTill);
		}
		return 0;
	}

	public long getId() {
		return mId;
	}

	public int getStatus() {
		return mStatus;
	}

	public long getSubscriptionValidTill() {
		return mSubscriptionValidTill;
	}

	public void setUser(User user) {
		mUser = user;
	}

	@Nullable
	public String getSubscriptionPartner() {
		return subscriptionPartner;
	}

	@Override
	public String toString() {
		return "Subscription{" +
				"mId=" + mId +
				", mStatus='" + mStatus + '\'' +
				", mSubscriptionValidTill='" + mSubscriptionValidTill + '\'' +
				'}';
	}
}
