/*
 * Join row linking a Book to a Sequence and recording the book's position number within that
 * sequence. uniqueCombo keeps each pair unique, and the string key joins both ids.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookToSequence.TABLE_NAME)
public class BookToSequence {

    // constants
    public static final String TABLE_NAME = "BookToSequence";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";
    public static final String COLUMN_BOOK_NUMBER = "book_number";

    @DatabaseField(columnName = "book_id", foreign = true, uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = "book_number")
    private Long mBookInSequenceNumber;

    @DatabaseField(columnName = "sequence_id", foreign = true, uniqueCombo = true)
    private Sequence mSequence;

    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;

    public BookToSequence() {
    }

    /**
     * Copies the position from the sequence at construction; setSequence does not update it, so
     * the stored number stays that of the sequence passed here.
     */
    public BookToSequence(Book mBook, Sequence mSequence) {
        this.mBook = mBook;
        this.mSequence = mSequence;
        mBookInSequenceNumber = mSequence.getBookNumber();
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book mBook) {
        this.mBook = mBook;
    }

    public Sequence getSequence() {
        return mSequence;
    }

    public void setSequence(Sequence mSequence) {
        this.mSequence = mSequence;
    }

    /**
     * Built lazily as hub id, slash, sequence id, e.g. 42 and 9 give "42/9"; both sides must be
     * set before the first call.
     */
    public String getId() {
        if(id == null) {
            id = mBook.getHubId() + "/" + mSequence.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getNumber() {
        return mBookInSequenceNumber;
    }
}
