/*
 * Marks a book as downloaded by storing its hub id as a one-column ORMLite row.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DownloadedBookId.TABLE_NAME)
public class DownloadedBookId {
    public static final String TABLE_NAME = "DownloadedBookId";
    public static final String COLUMN_HUB_ID = "_id";

    /**
     * The hub id is the primary key, so each book can appear only once.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    private long mHubId;

    /**
     * No-arg constructor for ORMLite.
     */
    @SuppressWarnings("unused")
    public DownloadedBookId() {
    }

    public DownloadedBookId(long hubId) {
        mHubId = hubId;
    }

    public long getId() {
        return mHubId;
    }
}
