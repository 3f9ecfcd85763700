/*
 * Join row linking a Book to a CatalitTag, stored in the table BookIdsToTagIds, with the pair kept
 * unique and a string key built from both ids.
 */
package ru.calvovel.android.models;

import ru.calvovel.catalit.models.CatalitTag;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookToTag.TABLE_NAME)
public class BookToTag {

    // constants
    public static final String TABLE_NAME = "BookIdsToTagIds";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_TAG_ID = "tag_id";

    @DatabaseField(columnName = COLUMN_BOOK_ID, foreign = true, uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = COLUMN_TAG_ID, foreign = true, uniqueCombo = true)
    private CatalitTag mTag;

    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;

    public BookToTag() {

    }

    /**
     * Builds the key eagerly as hub id, slash, tag id, so a row made here has its id before
     * ORMLite reads it.
     */
    public BookToTag(Book book, CatalitTag tag) {
        this.mBook = book;
        this.mTag = tag;
        id = mBook.getHubId()+"/"+mTag.getId();
    }

    public Book getBook() {
        return mBook;
    }

    public CatalitTag getTagId() {
        return mTag;
    }

    /**
     * Rows made by the no-argument constructor get the same key lazily on the first call, which
     * needs book and tag set.
     */
    public String getId() {
        if(id == null) {
            id = mBook.getHubId() + "/" + mTag.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
