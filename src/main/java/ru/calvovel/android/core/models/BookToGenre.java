/*
 * Links a Book to a Genre as one row of a join table. ORMLite keeps each book and genre pair
 * unique and keys the row with text built from both.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookToGenre.TABLE_NAME)
public class BookToGenre {
    public static final String TABLE_NAME = "BookToGenre";

    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_GENRE_ID = "genre_id";

    @DatabaseField(columnName = COLUMN_BOOK_ID, uniqueCombo = true, foreign = true)
    private Book mBook;

    @DatabaseField(columnName = COLUMN_GENRE_ID, uniqueCombo = true, foreign = true)
    private Genre mGenre;

    @DatabaseField(useGetSet = true, columnName = "_id", id = true)
    private String id;

    public BookToGenre() {
        // need for ormlite
    }

    public BookToGenre(Book book, Genre genre) {
        mBook = book;
        mGenre = genre;
    }

    public Book getBook() {
        return mBook;
    }

    public Genre getGenre() {
        return mGenre;
    }

    /**
     * ORMLite reads the key through this getter. It builds the key once as the book hub id, a
     * slash and the genre id, for example 42/7. Both links must be set before the first call, and
     * later setters do not change a key that is already built.
     */
    public String getId() {
        if (id == null) {
            id = mBook.getHubId() + "/" + mGenre.getId();
        }

        return id;
    }

    public void setBook(Book book) {
        mBook = book;
    }

    public void setGenre(Genre genre) {
        mGenre = genre;
    }

    public void setId(String id) {
        this.id = id;
    }
}
