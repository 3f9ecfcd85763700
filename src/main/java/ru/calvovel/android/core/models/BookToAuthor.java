/*
 * Join row linking one Book to one Author in the BookToAuthor table; both are ORMLite foreign
 * columns and the pair is declared a unique combination. The string primary key is read and
 * written through getId and setId. getId derives it as the book's hub id and the author id joined
 * by "/" on first access and caches it in the field.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;
import ru.calvovel.android.core.models.book.database.Book;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = BookToAuthor.TABLE_NAME)
public class BookToAuthor {

    public static final String TABLE_NAME = "BookToAuthor";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_AUTHOR_ID = "author_id";

    /**
     * useGetSet makes ORMLite read the key through getId, so the derived value is what gets
     * stored.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true, useGetSet = true)
    private String id;

    @DatabaseField(columnName = COLUMN_BOOK_ID,
            canBeNull = true, foreign = true,
            uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = COLUMN_AUTHOR_ID,
            canBeNull = true, foreign = true,
            uniqueCombo = true)
    private Author mAuthor;

    public BookToAuthor() {
    }

    public BookToAuthor(Book book, Author author) {
        mBook = book;
        mAuthor = author;
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book book) {
        mBook = book;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author author) {
        mAuthor = author;
    }

    public String getId() {
        if (id == null) {
            // Book and author must both be set before the first call, or a NullPointerException
            // follows; hub id 42 and author id 7 give "42/7". setBook and setAuthor do not clear
            // the cached value, so the key stays as first derived.
            id = mBook.getHubId() + "/" + mAuthor.getAuthorId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
