/*
 * Join row linking one Book to one Author through ORMLite foreign columns, with a uniqueCombo that
 * rejects a repeated book/author pair. getId builds its string primary key from both sides on
 * demand.
 */
package ru.calvovel.android.models;

import ru.calvovel.android.core.models.Book;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookToAuthor.TABLE_NAME)
public class BookToAuthor {

    // constants
    public static final String TABLE_NAME = "BookToAuthor";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_AUTHOR_ID = "author_id";
    public static final String COLUMN_ID = "_id";

    @DatabaseField(columnName = "book_id", foreign = true, uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = "author_id", foreign = true, uniqueCombo = true)
    private Author mAuthor;

    @DatabaseField(columnName = COLUMN_ID, id = true, useGetSet = true)
    private String id;

    public BookToAuthor() {

    }

    public BookToAuthor(Book book, Author author) {
        this.mBook = book;
        this.mAuthor = author;
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book mBook) {
        this.mBook = mBook;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author mAuthor) {
        this.mAuthor = mAuthor;
    }

    /**
     * Because the id column uses getters, ORMLite reads the key through here. When unset, the key
     * is built as hub id, slash, author id, e.g. 42 and "7" give "42/7", so book and author must
     * be set first.
     */
    public String getId() {
        if(id == null) {
            id = mBook.getHubId() + "/" + mAuthor.getAuthorId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
