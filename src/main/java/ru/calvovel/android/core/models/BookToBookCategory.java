/*
 * Links books to categories in an ORMLite many-to-many join table, with one row per book and
 * category pair. The two foreign columns store the ids of the referenced Book and BookCategory
 * rows.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "BookToBookCategory")
public class BookToBookCategory {
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_BOOK_CATEGORY_ID = "book_category_id";

    /**
     * The generated surrogate key lets the pair columns act as a plain unique combination instead
     * of a composite key.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    public long mId;

    /**
     * Because uniqueCombo is set on both foreign columns, the database rejects a second row for
     * the same book and category pair. Either id may still repeat with other partners.
     */
    @DatabaseField(columnName = COLUMN_BOOK_ID, foreign = true, uniqueCombo = true)
    public Book mBook;

    @DatabaseField(columnName = COLUMN_BOOK_CATEGORY_ID, foreign = true, uniqueCombo = true)
    public BookCategory mBookCategory;

    public BookToBookCategory(){ }

    public BookToBookCategory(Book book, BookCategory category){
        mBook = book;
        mBookCategory = category;
    }

    public Book getBook(){
        return mBook;
    }

    public BookCategory getBookCategory(){
        return mBookCategory;
    }

    public void setBook(Book book){
        mBook = book;
    }

    public void setBookCategory(BookCategory category){
        mBookCategory = category;
    }

}
