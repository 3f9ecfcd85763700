/*
 * Maps one row of the DownloadedBookId table through ORMLite, keyed by the hub id, with optional
 * flags for fragment, encryption, parent webtoon and a date string. Equality and hashing use only
 * the hub id, so two instances with the same id but different flags count as the same entry in
 * sets and maps.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Objects;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = DownloadedBookId.TABLE_NAME)
public class DownloadedBookId {
    public static final String TABLE_NAME = "DownloadedBookId";
    public static final String COLUMN_HUB_ID = "_id";
    public static final String COLUMN_IS_FRAGMENT = "is_fragment";
    public static final String COLUMN_PARENT_WEBTOON_ID = "parent_webtoon_id";
    public static final String COLUMN_ADDED_DATE = "added_date";
    public static final String COLUMN_IS_ENCRYPTED = "is_encrypted";

    /**
     * Primary key of the table; ORMLite uses it for id-based lookups and updates.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    private long mHubId;

    @DatabaseField(columnName = COLUMN_IS_FRAGMENT)
    private Boolean isFragment;

    @DatabaseField(columnName = COLUMN_ADDED_DATE)
    @Nullable
    private String addedDate;

    @DatabaseField(columnName = COLUMN_IS_ENCRYPTED)
    private Boolean isEncrypted;

    @DatabaseField(columnName = COLUMN_PARENT_WEBTOON_ID)
    private Long parentWebtoonId;

    /**
     * ORMLite needs a no-argument constructor to build instances when reading rows; all fields
     * then come from the columns.
     */
    public DownloadedBookId() {
    }

    /**
     * Entries made through this constructor are always marked encrypted; the added date stays null
     * until setAddedDate is called.
     */
    public DownloadedBookId(long hubId, Boolean isFragment, Long parentWebtoonId) {
        mHubId = hubId;
        this.isFragment = isFragment;
        this.isEncrypted = true;
        this.parentWebtoonId = parentWebtoonId;
    }

    /**
     * Leaves every Boolean and Long field null, so callers of the getters must handle null.
     */
    public DownloadedBookId(long mHubId) {
        this.mHubId = mHubId;
    }

    public long getId() {
        return mHubId;
    }

    public Boolean getIsFragment() {
        return isFragment;
    }

    @Override
    public String toString() {
        return "DownloadedBookId{" +
                "mHubId=" + mHubId +
                ", addedDate='" + addedDate + '\'' +
                ", isFragment=" + isFragment +
                ", isEncrypted=" + isEncrypted +
                '}';
    }

    @Nullable
    public Long getParentWebtoonId() {
        return parentWebtoonId;
    }

    @Nullable
    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(@Nullable String addedDate) {
        this.addedDate = addedDate;
    }

    public Boolean getEncrypted() {
        return isEncrypted;
    }

    public void setEncrypted(Boolean encrypted) {
        isEncrypted = encrypted;
    }

    /**
     * Compares by hub id only, matching hashCode below.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DownloadedBookId that = (DownloadedBookId) o;
        return mHubId == that.mHubId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mHubId);
    }
}
