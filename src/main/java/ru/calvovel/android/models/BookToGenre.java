/*
 * Join row linking a Book to a Genre, with a uniqueCombo on the two foreign columns and a string
 * key composed from both ids.
 */
package ru.calvovel.android.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BookToGenre.TABLE_NAME)
public class BookToGenre {

    // constants
    public static final String TABLE_NAME = "BookToGenre";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_GENRE_ID = "genre_id";

    @DatabaseField(columnName = "book_id", foreign = true, uniqueCombo = true)
    private Book mBook;

    @DatabaseField(columnName = "genre_id", foreign = true, uniqueCombo = true)
    private Genre mGenre;

    @DatabaseField(columnName = "_id", id = true, useGetSet = true)
    private String id;

    public BookToGenre() {
    }

    public BookToGenre(Book mBook, Genre mGenre) {
        this.mBook = mBook;
        this.mGenre = mGenre;
    }

    public Book getBook() {
        return mBook;
    }

    public void setBook(Book mBook) {
        this.mBook = mBook;
    }

    public Genre getGenre() {
        return mGenre;
    }

    public void setGenre(Genre mGenre) {
        this.mGenre = mGenre;
    }

    /**
     * ORMLite reads the key through this getter because of useGetSet. When null, the key becomes
     * hub id, slash, genre id, e.g. 42 and 3 give "42/3", so book and genre must be set first.
     */
    public String getId() {
        if(id == null) {
            id = mBook.getHubId() + "/" + mGenre.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
