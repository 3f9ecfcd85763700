package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.catalit.models.CatalitTag;

/**
 * Join table linking books to tags; the book and tag columns form a unique pair, so one tag is
 * attached to a book once.
 */
@SuppressWarnings({"UnusedDeclaration"})
@DatabaseTable(tableName = BookToTag.TABLE_NAME)
public class BookToTag {

    public static final String TABLE_NAME = "BookIdsToTagIds";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_TAG_ID = "tag_id";

    // Accessed through getId/setId, so ORMLite sees the lazily built id when saving.
    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;
    @DatabaseField(columnName = COLUMN_BOOK_ID, foreign = true, uniqueCombo = true)
    private Book mBook;
    @DatabaseField(columnName = COLUMN_TAG_ID, foreign = true, uniqueCombo = true)
    private CatalitTag mTag;


    /**
     Create new book to tag relation.
     @param book book to be related with.
     @param tag tag to relate with book.
     */
    public BookToTag(Book book, CatalitTag tag) {
        mBook = book;
        mTag = tag;
        // Id is "<hubId>/<tagId>", e.g. book 123 with tag 45 gives "123/45". Both arguments must
        // be non-null.
        id = mBook.getHubId() + "/" + mTag.getId();
    }

    public BookToTag() {
    }

    /**
     Get id of this relation.
     @return relation id.
     */
    public String getId() {
        // Rows loaded without an id get it rebuilt from the book and tag, which must both be set
        // at that point.
        if (id == null) id = mBook.getHubId() + "/" + mTag.getId();
        return id;
    }

    /**
     Set id of this object
     @param id id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     Get the book.
     @return book.
     */
    public Book getBook() {
        return mBook;
    }

    /**
     Get the tag.
     @return tag.
     */
    public CatalitTag getTagId() {
        return mTag;
    }
}
