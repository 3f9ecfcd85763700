/*
 * ORMLite-mapped row recording a subscription to one author, keyed by the author's id string and
 * holding the author's name and a subscription type string such as the "always" constant. ORMLite
 * builds rows on read through the no-arg constructor, while the three-argument constructor builds
 * new rows for saving.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = AuthorSubscription.TABLE_NAME)
public class AuthorSubscription {
    public static final String TABLE_NAME = "AuthorSubscription";
    public static final String COLUMN_AUTHOR_ID = "_id";
    public static final String COLUMN_AUTHOR_NAME = "author_name";
    public static final String COLUMN_AUTHOR_SUBSCRIPTION_TYPE = "subscription_type";
    public static final String AUTHOR_SUBSCRIPTION_TYPE_ALWAYS = "always";

    /**
     * The author id is itself the primary key, so the table holds at most one row per author id.
     */
    @DatabaseField(columnName = COLUMN_AUTHOR_ID, id = true, index = true)
    private String mAuthorId;

    @DatabaseField(columnName = COLUMN_AUTHOR_NAME)
    private String mAuthorName;

    @DatabaseField(columnName = COLUMN_AUTHOR_SUBSCRIPTION_TYPE)
    private String mSubscriptionType;

    public AuthorSubscription() {
    }

    public AuthorSubscription(String mAuthorId, String mAuthorName, String mSubscriptionType) {
        this.mAuthorId = mAuthorId;
        this.mAuthorName = mAuthorName;
        this.mSubscriptionType = mSubscriptionType;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public void setAuthorId(String mAuthorId) {
        this.mAuthorId = mAuthorId;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String mAuthorName) {
        this.mAuthorName = mAuthorName;
    }

    public String getSubscriptionType() {
        return mSubscriptionType;
    }

    public void setSubscriptionType(String mSubscriptionType) {
        this.mSubscriptionType = mSubscriptionType;
    }

    /**
     * Equality rests on the author id alone: both ids equal, or both null. Name and subscription
     * type do not take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AuthorSubscription that = (AuthorSubscription) o;

        return (that.mAuthorId != null && that.mAuthorId.equals(this.mAuthorId)) ||
                (that.mAuthorId == null && this.mAuthorId == null);

    }

    /**
     * Combines the id and name hashes with the 31-multiplier scheme, a null field counting as 0;
     * the subscription type is left out.
     */
    @Override
    public int hashCode() {
        int result = mAuthorId != null ? mAuthorId.hashCode() : 0;
        result = 31 * result + (mAuthorName != null ? mAuthorName.hashCode() : 0);
        return result;
    }
}
