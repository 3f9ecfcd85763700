/*
 * Stores per-book values used for sorting and filtering in the BookSortDescriptors table, keyed by
 * the book's hub id. createFromBook copies genres, genres with tags and language from a Book,
 * marks the entry purchased and builds an author id-to-name map. createFromId makes a bare
 * instance that carries only the id. The author map is not a database column, so instances read
 * back from the table hold it as null until getAuthorIdToName installs a "-1" placeholder entry or
 * setAuthorIdToName supplies a map. Genre strings are split on ";" into arrays when asked for.
 */
package ru.calvovel.android.core.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;
import ru.calvovel.android.core.models.book.database.Book;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = BookSortDescriptor.TABLE_NAME)
public class BookSortDescriptor {
    public static final String TABLE_NAME = "BookSortDescriptors";
    public static final String COLUMN_HUB_ID = "_id";
    @Deprecated
    public static final String COLUMN_SEQUENCE_TITLE = "sequence";

    /**
     * Экземпляр поля может содержать в себе несколько жанров, разделитель ";". Например, "Сказки;Ужасы".
     */
    public static final String COLUMN_GENRES = "genres";
    public static final String COMUMN_GENRES_AND_TAGS = "genres_and_tags";
    public static final String COLUMN_IS_PURCHASED = "is_purchased";
    public static final String COLUMN_LANG = "lang";


    public static final int BOOK_READ_0_PERCENT = 0;
    public static final int BOOK_READ_100_PERCENT = 100;

    public static final int BOOK_IS_READ = 1;

    public static final int BOOK_IS_UNREAD = 0;

    @Deprecated
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";
    @Deprecated
    public static final String COLUMN_READ_PERCENT = "read_percent";
    @Deprecated
    public static final String COLUMN_COMPLETE_STATUS = "finished";
    @Deprecated
    public static final String COLUMN_TYPE = "type";
    @Deprecated
    public static final String COLUMN_DATE = "date";
    @Deprecated
    public static final String COLUMN_ADDED_DATE = "added_date";
    @Deprecated
    public static final String COLUMN_TITLE = "title";
    @Deprecated
    public static final String COLUMN_GENRES_IDS = "genres_ids";
    @Deprecated
    public static final String COLUMN_AUTHORS = "authors";
    @Deprecated
    public static final String COLUMN_AUTHORS_IDS = "authors_ids";
    @Deprecated
    public static final String COLUMN_SHELVES_IDS = "shelves_ids";

    /**
     * id книги в hub.
     */
    @DatabaseField(id = true, columnName = COLUMN_HUB_ID)
    private long mHubId;
    @DatabaseField(columnName = COLUMN_GENRES)
    private String mGenres;

    /**
     * Has no DatabaseField annotation, so ORMLite neither stores nor loads it. equals and hashCode
     * still include it, so a freshly loaded instance with a null map differs from an otherwise
     * identical one whose getter has already filled the placeholder.
     */
    public Map<String, String> authorIdToName;
    @DatabaseField(columnName = COMUMN_GENRES_AND_TAGS)
    private String genresAndTags;
    @DatabaseField(columnName = COLUMN_IS_PURCHASED)
    private boolean mIsPurchased;
    /**
     * язык книги
     */
    @DatabaseField(columnName = COLUMN_LANG, unique = false)
    private String lang;

    public static BookSortDescriptor createFromBook(Book book) {
        BookSortDescriptor descriptor = new BookSortDescriptor();
        descriptor.genresAndTags = book.getGenres(true);
        descriptor.mGenres = book.getGenres();
        descriptor.mHubId = book.getHubId();
        // Every descriptor built from a Book starts out purchased; setPurchased is the only way to
        // change that afterwards.
        descriptor.mIsPurchased = true;
        descriptor.lang = book.getLang();


        List<Author> authors = book.getAuthorList(true);

        Map<String, String> authorsIdToNames = new HashMap<>();
        // A null or empty author list still produces one entry, "-1" mapped to the placeholder
        // name, so the map is never empty.
        if (authors == null || authors.isEmpty()) {
            authorsIdToNames.put("-1", "Автор Неопределен");
        } else {
            for (Author author : authors) {
                // An author that is null or lacks a catalit id or full name adds the same "-1"
                // placeholder. Map keys are unique, so several such authors collapse into one
                // entry, and two authors with the same id keep the later name. For example,
                // [author with id "7", null] gives {"7": that author's name, "-1": placeholder}.
                if (author != null && author.getCatalitId() != null && author.getFullName() != null) {
                    authorsIdToNames.put(author.getCatalitId(), author.getFullName());
                } else {
                    authorsIdToNames.put("-1", "Автор Неопределен");
                }
            }
        }
        descriptor.authorIdToName = authorsIdToNames;

        return descriptor;
    }

    /**
     * Every field except the key stays at its default: genres, language and the author map are
     * null and purchased is false.
     */
    public static BookSortDescriptor createFromId(long id) {
        BookSortDescriptor descriptor = new BookSortDescriptor();
        descriptor.mHubId = id;
        return descriptor;
    }

    public long getHubId() {
        return mHubId;
    }

    /**
     * Сеттер для {@link BookSortDescriptor#authorIdToName}
     *
     * @param authorIdToName соответствие id автора и его имени, не допускается значение null:
     *                       <p>
     *                       Map<String, String> authorIdToName = new HashMap<>(); authorIdToName.put("-1", "Автор
     *                       Неопределен");
     */
    public void setAuthorIdToName(@NonNull Map<String, String> authorIdToName) {
        this.authorIdToName = authorIdToName;
    }

    /**
     * Getter for {@link BookSortDescriptor#authorIdToName}
     *
     * @return authorIdToName - соответствие id автора и его имени, гарантируется как минимум один, даже если автор в
     * БД не указан Map<String, String> authorIdToName = new HashMap<>(); authorIdToName.put("-1", "Автор
     * Неопределен");
     */
    public @NonNull
    Map<String, String> getAuthorIdToName() {
        // Installs the placeholder map once and keeps it, so from then on the field is non-null
        // and this instance's equals and hashCode results reflect the placeholder.
        if (authorIdToName == null) {
            authorIdToName = new HashMap<>();
            authorIdToName.put("-1", "Автор Неопределен");
        }
        return authorIdToName;
    }

    public boolean isPurchased() {
        return mIsPurchased;
    }

    public void setPurchased(boolean purchased) {
        mIsPurchased = purchased;
    }

    public String getGenres() {
        return mGenres;
    }

    public String getGenresAndTags() {
        return genresAndTags;
    }

    public String getLang() {
        return lang;
    }

    public String[] getGenresAndTagsList() {
        if (getGenresAndTags() != null) {
            // TextUtils.split returns an empty array for an empty string, so "" and null both
            // yield no elements, while "a;b" yields ["a", "b"].
            return android.text.TextUtils.split(getGenresAndTags(), ";");
        }
        return new String[0];
    }

    public String[] getGenresList() {
        if (getGenres() != null) {
            return android.text.TextUtils.split(getGenres(), ";");
        }
        return new String[0];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BookSortDescriptor that = (BookSortDescriptor) o;

        // Compares every field, including the in-memory author map, so descriptors with the same
        // hub id can still be unequal.
        if (mHubId != that.mHubId) return false;
        if (mIsPurchased != that.mIsPurchased) return false;
        if (lang != null ? !lang.equals(that.lang) : that.lang != null) return false;
        if (mGenres != null ? !mGenres.equals(that.mGenres) : that.mGenres != null) return false;
        if (genresAndTags != null ? !genresAndTags.equals(that.genresAndTags) : that.genresAndTags != null)
            return false;
        return authorIdToName != null ? authorIdToName.equals(that.authorIdToName) : that.authorIdToName == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (mHubId ^ (mHubId >>> 32));
        result = 31 * result + (mIsPurchased ? 1 : 0);
        result = 31 * result + (lang != null ? lang.hashCode() : 0);
        result = 31 * result + (mGenres != null ? mGenres.hashCode() : 0);
        result = 31 * result + (genresAndTags != null ? genresAndTags.hashCode() : 0);
        result = 31 * result + (authorIdToName != null ? authorIdToName.hashCode() : 0);
        return result;
    }
}
