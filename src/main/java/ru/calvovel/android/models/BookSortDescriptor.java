/*
 * Flattens a Book into one ORMLite row holding the values a book list is sorted and filtered by:
 * title, dates, joined author and genre strings, first sequence, shelf ids, read percent, language
 * and type. createFromBook is the usual entry point. It copies scalar fields and calls
 * _setSequences and _setAuthors, which reduce lists to single strings and ids. The authorIdToName
 * map is not a database column, so a row loaded from the table has it null until setAuthorIdToName
 * runs; getAuthorIdToName then falls back to a placeholder entry. equals and hashCode compare
 * title, authors, genres and language ignoring case.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.core.utils.LTTimeUtils;

@DatabaseTable(tableName = BookSortDescriptor.TABLE_NAME)
public class BookSortDescriptor {

    // constants
    public static final String TABLE_NAME = "BookSortDescriptors";

    public static final String COLUMN_HUB_ID = "_id";
    public static final String COLUMN_ADDED_DATE = "added_date";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_GENRES = "genres";
    public static final String COLUMN_AUTHORS = "authors";
    public static final String COLUMN_AUTHORS_IDS = "authors_ids";
    @Deprecated
    public static final String COLUMN_GENRES_IDS = "genres_ids";
    public static final String COLUMN_SEQUENCE_TITLE = "sequence";
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";
    public static final String COLUMN_SHELVES_IDS = "shelves_ids";
    public static final String COLUMN_COMPLETE_STATUS = "finished";
    public static final String COLUMN_LANG = "lang";
    public static final String COLUMN_TYPE = "type";


    public static final String COLUMN_READ_PERCENT = "read_percent";
    public static final String COLUMN_IS_PURCHASED = "is_purchased";
    public static final int BOOK_IS_READ = 1;
    public static final int BOOK_READ_100_PERCENT = 100;
    public static final int BOOK_IS_UNREAD = 0;

    /**
     * The primary key is the book's hub id, so the table holds at most one row per book.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    private long mHubId;

    @DatabaseField(columnName = COLUMN_ADDED_DATE)
    private long mAddedDate;

    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;

    @DatabaseField(columnName = COLUMN_DATE)
    private long mDate;

    @DatabaseField(columnName = COLUMN_GENRES)
    private String mGenres;

    @DatabaseField(columnName = COLUMN_AUTHORS)
    private String mAuthors;

    @DatabaseField(columnName = COLUMN_AUTHORS_IDS)
    private String mAuthorsIds;

    @DatabaseField(columnName = COLUMN_SEQUENCE_ID)
    private long mSequenceId;

    @DatabaseField(columnName = COLUMN_SEQUENCE_TITLE)
    private String mSequenceTitle;

    /**
     * Stored as a serialized ArrayList blob, so SQL cannot match individual shelf ids; the default
     * holds only BookShelf.LOCAL_SHELF_ID_UNKNOWN.
     */
    @DatabaseField(columnName = COLUMN_SHELVES_IDS, dataType = DataType.SERIALIZABLE)
    private ArrayList<Long> mShelvesIds = new ArrayList<>(Collections.singletonList(BookShelf.LOCAL_SHELF_ID_UNKNOWN));

    /**
     * Read percent is kept as text; getReadPercent parses it back and treats null or empty as 0.
     */
    @DatabaseField(columnName = COLUMN_READ_PERCENT)
    private String mReadPercent;

    @DatabaseField(columnName = COLUMN_IS_PURCHASED)
    private boolean mIsPurchased;

    @DatabaseField(columnName = COLUMN_COMPLETE_STATUS)
    private int completeStatus;

    @DatabaseField(columnName = COLUMN_LANG)
    private String lang;

    @DatabaseField(columnName = COLUMN_TYPE)
    private int type;



    /**
     * Not annotated as a column, so it is never persisted; rows read from the database start with
     * it null.
     */
    private Map<String, String> authorIdToName;

    /**
     * Builds a descriptor from a Book. The added date falls back to the current time when the book
     * has no payment date, and the change date does the same when there is no last-change text.
     * The purchase flag is always set true, and the shelves are reset to the single unknown-shelf
     * entry.
     */
    public static BookSortDescriptor createFromBook(Book book) {

        BookSortDescriptor descriptor = new BookSortDescriptor();

        descriptor.mAddedDate = book.getPayedDate() != null ? book.getPayedDate().getTime() : LTTimeUtils.getCurrentTime();
        descriptor.mHubId = book.getHubId();
        descriptor.mTitle = book.getTitle();
        descriptor.mGenres = book.getGenres();
        descriptor.mShelvesIds = new ArrayList<>(Collections.singletonList(BookShelf.LOCAL_SHELF_ID_UNKNOWN));
        descriptor.mIsPurchased =  true;
        // Stored as its decimal string, e.g. 37 becomes "37".
        descriptor.mReadPercent = String.valueOf(book.getReadPercent());
        descriptor._setSequences(book.getSequences());
        descriptor._setAuthors(book.getAuthorList(true));

        descriptor.mDate = book.getLastChange() != null ? RequestExecutor._parseDate(book.getLastChange()) : LTTimeUtils.getCurrentTime();
        descriptor.completeStatus = book.getCompleteStatus();
        descriptor.lang = book.getLang();
        descriptor.authorIdToName = getMatchingAuthors(book.getAuthorList(true));
        descriptor.type = book.getBookType();
        return descriptor;
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach this descriptor; a
     * null list makes the ArrayList constructor throw.
     */
    public void setShelvesIds(List<Long> shelvesIds) {
        mShelvesIds = new ArrayList<>(shelvesIds);
    }

    /**
     * Returns the held list itself, not a copy, so a caller's edits change this descriptor; only a
     * null field yields a fresh empty list.
     */
    public ArrayList<Long> getShelvesIds() {
        if (mShelvesIds != null)
            return mShelvesIds;

        return new ArrayList<>();
    }

    public long getHubId() {
        return mHubId;
    }

    public long getDate() {
        return mDate;
    }


    public void setDate(long mDate) {
        this.mDate = mDate;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * True only when the sequence title is non-null and non-empty; _setSequences leaves it null
     * when the book has no sequences.
     */
    public boolean hasSequence() {
        return !TextUtils.isEmpty(mSequenceTitle);
    }

    public long getSequenceId() {
        return mSequenceId;
    }

    public String getSequenceTitle() {
        return mSequenceTitle;
    }

    public String getAuthors() {
        return mAuthors;
    }

    public String getGenres() {
        return mGenres;
    }

    /**
     * Splits the semicolon-joined genre string, e.g. "a;b" gives ["a","b"]; null gives an empty
     * array.
     */
    public String[] getGenresList() {
        if (getGenres() != null)
            return TextUtils.split(getGenres(), ";");

        return new String[]{};
    }

    public long getAddedDate() {
        return mAddedDate;
    }

    /**
     * Keeps only the first sequence of the list; a null or empty list records id -1 and a null
     * title.
     */
    private void _setSequences(List<Sequence> sequences) {
        if (sequences != null && sequences.size() > 0) {
            mSequenceId = sequences.get(0).getId();
            mSequenceTitle = sequences.get(0).getTitle();
        } else {
            mSequenceId = -1;
            mSequenceTitle = null;
        }
    }

    public void setAuthorIdToName(@NonNull Map<String, String> authorIdToName) {
        this.authorIdToName = authorIdToName;
    }

    /**
     * Lazily fills the map with the single "-1" placeholder entry when none was set or built, so
     * callers never receive null.
     */
    @NonNull
    public Map<String, String> getAuthorIdToName(){
        if (authorIdToName==null) {
            authorIdToName = new HashMap<>();
            authorIdToName.put("-1", "Автор Неопределен");
        }
        return authorIdToName;
    }

    /**
     * Maps each author's catalit id to the author's full name. A null author, id or name adds the
     * "-1" placeholder entry instead, and a repeated id keeps the last name seen. Example:
     * [("5","X"), null] gives {"5":"X", "-1":placeholder}; a null or empty list gives only the
     * placeholder.
     */
    private static Map<String, String> getMatchingAuthors(List<Author> authorList) {
        Map<String, String> authorIdToName = new HashMap<>();
        if (authorList == null || authorList.isEmpty()) {
            authorIdToName.put("-1", "Автор Неопределен");
            return authorIdToName;
        }
        for (Author author : authorList) {
            if (author == null || author.getCatalitId() == null || author.getFullName() == null) {
                authorIdToName.put("-1", "Автор Неопределен");
            } else {
                authorIdToName.put(author.getCatalitId(), author.getFullName());
            }
        }
        return authorIdToName;
    }

    /**
     * Flattens authors into two semicolon-joined strings: names from getReverseFullName sorted
     * alphabetically, and ids in input order. A null list stores id "-1" and the placeholder name.
     */
    public void _setAuthors(List<Author> authorList) {
        if (authorList == null) {
            mAuthorsIds = "-1";
            mAuthors = "Автор Неопределен";
            return;
        }

        List<String> authorsFullNames = new ArrayList<>(authorList.size());
        List<String> authorsIds = new ArrayList<>(authorList.size());
        for (Author author : authorList) {
            authorsFullNames.add(author.getReverseFullName());
            authorsIds.add(author.getCatalitId());
        }

        // Sorting makes the joined names usable as a sort key, e.g. ["Beta","Alpha"] becomes
        // "Alpha;Beta".
        Collections.sort(authorsFullNames);
        mAuthors = TextUtils.join(";", authorsFullNames);
        mAuthorsIds = TextUtils.join(";", authorsIds).trim();


        mAuthors = mAuthors.trim();
        // An empty list or blank names leave an empty string here; it is replaced with the
        // one-character string for char code 8192, so mAuthors is never empty.
        if (mAuthors.length() == 0) {
            mAuthors = String.format("%c", (char) 8192);
        }
    }

    public boolean isPurchased() {
        return mIsPurchased;
    }

    public void setPurchased(boolean purchased) {
        mIsPurchased = purchased;
    }

    /**
     * Parses the stored text; null or empty yields 0, and non-numeric text makes Integer.parseInt
     * throw.
     */
    public int getReadPercent() {
        return mReadPercent != null && !mReadPercent.isEmpty() ? Integer.parseInt(mReadPercent) : 0;
    }

    public void setReadPercent(int readPercent) {
        this.mReadPercent = String.valueOf(readPercent);
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public String getLang() {
        return lang;
    }

    /**
     * Equality covers hub id, change and added dates, purchase flag, title, sequence title,
     * authors, genres, language and read percent. Shelves, sequence id, author ids, complete
     * status and type are ignored. Title, authors, genres and language compare case-insensitively,
     * and the sequence title case-sensitively.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookSortDescriptor that = (BookSortDescriptor) o;

        if (getHubId() != that.getHubId()) return false;
        if (getDate() != that.getDate()) return false;

        if (getAddedDate() != that.getAddedDate())
            return false;

        if (isPurchased() != that.isPurchased())
            return false;

        if (!getTitle().equalsIgnoreCase(that.getTitle())) return false;
        if (getSequenceTitle() != null ? !getSequenceTitle().equals(that.getSequenceTitle()) : that.getSequenceTitle() != null)
            return false;

        if (getAuthors() != null ? !getAuthors().equalsIgnoreCase(that.getAuthors()) : that.getAuthors() != null)
            return false;

        if (getGenres() != null ? !getGenres().equalsIgnoreCase(that.getGenres()) : that.getGenres() != null)
            return false;


        if (getLang() != null ? !getLang().equalsIgnoreCase(that.getLang()) : that.getLang() != null)
            return false;

        if (getReadPercent() != that.getReadPercent())
            return false;


        return true;
    }

    /**
     * Mirrors equals: each long is folded to an int by xoring its two halves, and strings are
     * lowercased before hashing so values that are equal ignoring case hash alike.
     */
    @Override
    public int hashCode() {
        int result = (int) (getHubId() ^ (getHubId() >>> 32));
        result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
        result = 31 * result + (int) (getAddedDate() ^ (getAddedDate() >>> 32));
        result = 31 * result + getTitle().toLowerCase().hashCode();
        result = 31 * result + (getSequenceTitle() != null ? getSequenceTitle().toLowerCase().hashCode() : 0);
        result = 31 * result + (getAuthors() != null ? getAuthors().toLowerCase().hashCode() : 0);
        result = 31 * result + (getGenres() != null ? getGenres().toLowerCase().hashCode() : 0);
        result = 31 * result + (getLang() != null ? getLang().toLowerCase().hashCode() : 0);
        result = 31 * result + (isPurchased() ? 1 : 0);
        result = 31 * result + getReadPercent();
        return result;
    }

    public String getAuthorsIds() {
        return mAuthorsIds;
    }

    public int getType() {
        return type;
    }


}
