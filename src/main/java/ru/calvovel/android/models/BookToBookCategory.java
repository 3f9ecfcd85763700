/*
 * Join row linking a Book to a BookCategory through two foreign columns whose uniqueCombo forbids
 * the same pair twice. Unlike the other join rows here, its key is a database-generated long
 * rather than a string built from both ids.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "BookToBookCategory")
public class BookToBookCategory {

    // constants
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_BOOK_CATEGORY_ID = "book_category_id";

    @DatabaseField(columnName = "_id", generatedId = true)
    private long mId;

    @DatabaseField(columnName = "book_id", foreign = true, uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = "book_category_id", foreign = true, uniqueCombo = true)
    private BookCategory mBookCategory;

    /**
     * No-argument constructor that ORMLite uses to create instances when reading rows.
     */
    public BookToBookCategory() {
    }

    public BookToBookCategory(Book mBook, BookCategory mBookCategory) {
        this.mBook = mBook;
        this.mBookCategory = mBookCategory;
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book mBook) {
        this.mBook = mBook;
    }

    public BookCategory getBookCategory() {
        return mBookCategory;
    }

    public void setBookCategory(BookCategory mBookCategory) {
        this.mBookCategory = mBookCategory;
    }
}
