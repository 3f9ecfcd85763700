/*
 * Join row linking a BookCacheInfo entry to a MiniBook in the CacheIdToBookId table, carrying an
 * initial-page value and a set of promo attributes for that pairing. The cache and book columns
 * are foreign references forming a unique combination. The key is derived lazily in getId from the
 * book's hub id and the cache entry id. The cache column is declared with explicit SQL so that
 * deleting a BooksCacheInfo row deletes its rows here as well. The promo fields are plain values
 * read and written through their own accessors.
 */
package ru.calvovel.android.core.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.ThreadCheckBaseDao;
import ru.calvovel.android.core.models.book.database.MiniBook;

@DatabaseTable(daoClass = ThreadCheckBaseDao.class, tableName = CacheIdToBookId.TABLE_NAME)
public class CacheIdToBookId {
    public static final String TABLE_NAME = "CacheIdToBookId";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_CACHE_ID = "cache_id";
    public static final String COLUMN_BOOK_ID = "book_id";
    public static final String COLUMN_INITIAL_PAGE = "initial_page_foundation";
    public static final String COLUMN_BOOK_PROMO_ADV_ART_ID = "promo_adv_art_id";
    public static final String COLUMN_BOOK_PROMO_ID = "promo_id";
    public static final String COLUMN_BOOK_PROMO_PLATFORM = "promo_platform";
    public static final String COLUMN_BOOK_PROMO_ART_POSITION = "promo_art_position";
    public static final String COLUMN_BOOK_PROMO_MARKING = "promo_marking";
    public static final String COLUMN_IS_PROMO = "is_promo";

    @DatabaseField(columnName = COLUMN_ID, id = true, useGetSet = true)
    private String id;

    /**
     * columnDefinition replaces the column type ORMLite would generate, declaring an INTEGER that
     * references BooksCacheInfo `_id` with ON DELETE CASCADE. In SQLite the cascade only takes
     * effect while foreign-key enforcement is switched on.
     */
    @DatabaseField(columnName = COLUMN_CACHE_ID, canBeNull = true, foreign = true,
            uniqueCombo = true,
            columnDefinition = "INTEGER REFERENCES `BooksCacheInfo` (`_id`) ON DELETE CASCADE")
    private BookCacheInfo mCacheInfo;

    /**
     * Only one row may exist per pair of cache entry and book, because of uniqueCombo together
     * with the cache column above.
     */
    @DatabaseField(columnName = COLUMN_BOOK_ID, canBeNull = true, foreign = true,
            uniqueCombo = true)
    private MiniBook mBook;

    @DatabaseField(columnName = COLUMN_INITIAL_PAGE)
    private String initialPage;

    /**
     * The int promo fields default to 0 when unset, so an unset value cannot be told apart from a
     * stored 0.
     */
    @DatabaseField(columnName = COLUMN_BOOK_PROMO_ADV_ART_ID)
    private int promoAdvArtId;

    @DatabaseField(columnName = COLUMN_BOOK_PROMO_ID)
    private int promoId;

    @DatabaseField(columnName = COLUMN_BOOK_PROMO_PLATFORM)
    private String promoPlatform;

    @DatabaseField(columnName = COLUMN_BOOK_PROMO_ART_POSITION)
    private int promoArtPosition;

    @DatabaseField(columnName = COLUMN_BOOK_PROMO_MARKING)
    private String promoMarking;

    /**
     * A boxed Boolean, so null stays distinct from false, and unique = false lets many rows share
     * a value.
     */
    @DatabaseField(columnName = COLUMN_IS_PROMO, unique = false)
    private Boolean isPromo;


    public CacheIdToBookId() {
    }

    /**
     * The parameter named id is the BookCacheInfo object itself, not a numeric id.
     */
    public CacheIdToBookId(BookCacheInfo id, MiniBook book) {
        mCacheInfo = id;
        mBook = book;
    }

    public final MiniBook getBook() {
        return mBook;
    }

    public final void setBook(MiniBook book) {
        mBook = book;
    }

    public final BookCacheInfo getCacheId() {
        return mCacheInfo;
    }

    public final void setCacheId(BookCacheInfo id) {
        mCacheInfo = id;
    }

    public String getId() {
        if (id == null) {
            // Needs both book and cache entry set first, otherwise a NullPointerException follows;
            // hub id 42 and cache id 3 give "42/3". useGetSet makes ORMLite store this value.
            id = mBook.getHubId() + "/" + mCacheInfo.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInitialPage() {
        return initialPage;
    }

    public void setInitialPage(String initialPage) {
        this.initialPage = initialPage;
    }

    public int getPromoAdvArtId() {
        return promoAdvArtId;
    }

    public void setPromoAdvArtId(int promoAdvArtId) {
        this.promoAdvArtId = promoAdvArtId;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public String getPromoPlatform() {
        return promoPlatform;
    }

    public void setPromoPlatform(String promoPlatform) {
        this.promoPlatform = promoPlatform;
    }

    public int getPromoArtPosition() {
        return promoArtPosition;
    }

    public void setPromoArtPosition(int promoArtPosition) {
        this.promoArtPosition = promoArtPosition;
    }

    public Boolean getPromo() {
        return isPromo;
    }

    public void setPromo(Boolean promo) {
        isPromo = promo;
    }

    public String getPromoMarking() {
        return promoMarking;
    }

    public void setPromoMarking(String promoMarking) {
        this.promoMarking = promoMarking;
    }
}
