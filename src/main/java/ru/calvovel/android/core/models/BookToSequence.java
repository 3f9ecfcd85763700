/*
 * Join row linking one Book to one Sequence in the BookToSequence table, with the book's position
 * in that sequence stored alongside. Book and sequence are ORMLite foreign columns that form a
 * unique combination. The two-argument constructor takes the position from the Sequence, while the
 * three-argument one accepts it directly. The string key is built lazily in getId from the book's
 * hub id and the sequence id.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;
import ru.calvovel.android.core.models.book.database.Book;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = BookToSequence.TABLE_NAME)
public class BookToSequence {

    public static final String TABLE_NAME = "BookToSequence";
    public static final String COLUMN_BOOK_NUMBER = "book_number";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";

    /**
     * useGetSet routes ORMLite through getId, so the key is derived from book and sequence when a
     * row is written.
     */
    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;

    @DatabaseField(columnName = COLUMN_BOOK_ID,
                   canBeNull = true, foreign = true,
                   uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = COLUMN_SEQUENCE_ID,
                   canBeNull = true, foreign = true,
                   uniqueCombo = true)
    private Sequence mSequence;

    /**
     * A boxed Long, so a row can hold no position at all (null).
     */
    @DatabaseField(columnName = COLUMN_BOOK_NUMBER)
    private Long mBookInSequenceNumber;

    public BookToSequence() {
    }

    public BookToSequence(Book book, Sequence sequence) {
        mBook = book;
        mSequence = sequence;
        // Reads the position from the Sequence, so sequence must be non-null here.
        mBookInSequenceNumber = sequence.getBookNumber();
    }

    public BookToSequence(Book book, Sequence sequence, Long number) {
        mBook = book;
        mSequence = sequence;
        mBookInSequenceNumber = number;
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book book) {
        mBook = book;
    }

    public Sequence getSequence() {
        return mSequence;
    }

    public Long getNumber() {
        return mBookInSequenceNumber;
    }

    public void setSequence(Sequence sequence) {
        mSequence = sequence;
    }

    public String getId() {
        if (id == null) {
            // Requires both book and sequence; hub id 42 and sequence id 9 give "42/9", cached
            // until setId replaces it.
            id = mBook.getHubId() + "/" + mSequence.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
