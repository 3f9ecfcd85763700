/*
 * A book record that Gson fills from JSON, Simple XML fills from an "fb2-book" element and ORMLite
 * stores as a row of the "Books" table, with each field annotated for the formats it takes part
 * in. Display values such as the joined author string, the genre string, the cover URL and the
 * rating are derived from raw server fields. The author and genre strings are cached in fields
 * that ORMLite reads and writes through their getters and setters. Availability, purchase,
 * preorder and library state arrive as integer or string codes, and predicate methods turn them
 * into yes/no answers by comparing against the constants at the end of the class. A static list of
 * weak references records every constructed instance so that forAllDo can run an action over all
 * books still alive.
 */
package ru.calvovel.catalit.models;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.converters.XmlNodeToTextConverter;

@DatabaseTable(tableName = "Books")
@Root(name = "fb2-book", strict = false)
public class CatalitBook implements CatalitBookMainInfo {

    /**
     * Shared template for the "yyyy-MM-dd HH:mm:ss" format used by getAdded and getPayedDate; it
     * is created lazily by _getDateFormat and only clones of it are handed out.
     */
    private static volatile DateFormat sDateFormat;

    /**
     * Codes for mAvailable: HIDDEN and BANNED drive isBannedInShop and isBannedInMyBooks, and
     * PREORDER_BOOK_WITH_OUT_DATE, together with PREORDER_BOOK_WITH_DATE, marks a book not yet on
     * sale. CAN_PREORDER_BOOK is the value mCanPreorder must hold for canPreorder.
     */
    public static final int HIDDEN = 0;
    public static final int BANNED = -1;
    public final static int PREORDER_BOOK_WITH_OUT_DATE = 2;
    public final static int CAN_PREORDER_BOOK = 1;

    /**
     * Values of mPreorderSubscr; isSubscribedOnRelease tests for SUBSCRIBED_ON_RELEASE, while
     * canSubscribeOnRelease also accepts null as not subscribed.
     */
    public final static int NOT_SUBSCRIBED_ON_RELEASE = 0;
    public final static int SUBSCRIBED_ON_RELEASE = 1;

    /**
     * Size above which the constructor purges cleared references before adding; it is a trigger
     * for cleanup, not a hard cap, so the list can grow past it when many instances are alive.
     */
    private static final int MAX_REF_COUNT = 1000;
    /**
     * Registry of every constructed book; the ArrayList is guarded by synchronizing on itself.
     */
    private static ArrayList<WeakReference<CatalitBook>> instances = new ArrayList<>(MAX_REF_COUNT);

    /**
     * Walks from the end so that removing index i never shifts an element that has not been
     * checked yet.
     */
    private static void removeOrphanedRefs() {
        synchronized (instances) {
            for (int i = instances.size() - 1; i >= 0; i--) {
                if (instances.get(i).get() == null)
                    instances.remove(i);
            }
        }
    }

    /**
     * The lock is held while the action runs, so the action must not construct a CatalitBook: the
     * constructor would re-enter the reentrant lock, add to the list being iterated, and the
     * for-each iterator would then throw ConcurrentModificationException.
     */
    public static void forAllDo(java.util.function.Consumer<CatalitBook> action) {
        synchronized (instances) {
            for (WeakReference<CatalitBook> ref : instances) {
                CatalitBook book = ref.get();
                if (book != null) {
                    // get() is read once, so the action never receives null.
                    action.accept(book);
                }
            }
        }
        // Cleared references met during the loop are purged afterwards, with the lock taken again
        // inside removeOrphanedRefs.
        removeOrphanedRefs();
    }

    // Every instance is tracked weakly so that forAllDo can reach all live books
    public CatalitBook() {
        // The size check runs outside the lock, and a purge happens only once the size exceeds
        // 1000, for example when the list already holds 1001 references.
        if (instances.size() > MAX_REF_COUNT) {
            removeOrphanedRefs();
        }
        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
    }

    /**
     * Primary key of the row, read from the XML attribute "hub_id" or the JSON key "id".
     */
    @Attribute(name = "hub_id")
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    @SerializedName("id")
    public long mHubId;

	@Element(name = "isbn", required = false)
	@Path("text_description/hidden/publish-info")
    @DatabaseField(columnName = COLUMN_ISBN)
    @SerializedName("isbn")
    private String mIsbn;

	@Element(name = "book-title")
	@Path("text_description/hidden/title-info")
	@DatabaseField(columnName = COLUMN_TITLE)
	@SerializedName("title")
    private String mTitle;

	/**
	 * Cached comma-joined author names. ORMLite reads it through getAuthors, so storing a book
	 * computes the string from mAuthors when it is still null.
	 */
	@Expose
	@DatabaseField(useGetSet = true, columnName = COLUMN_AUTHORS)
	private String authors;

	/**
	 * Author list from the JSON key "persons"; getAuthors and getAuthorList work from it.
	 */
	@Expose
	@SerializedName("persons")
    public List<CatalitAuthor> mAuthors;

	@Expose
	@DatabaseField(columnName = COLUMN_BOOK_ID)
	@Element(name = "id")
	@Path("text_description/hidden/document-info")
	private String mBookId;

	@Element(name = "publisher", required = false)
	@Path("text_description/hidden/publish-info")
	@DatabaseField(columnName = COLUMN_PUBLISHER)
	@SerializedName("publisher")
    private String mPublisher;

	@Element(name = "year", required = false)
	@Path("text_description/hidden/publish-info")
	@DatabaseField(columnName = COLUMN_YEAR)
	@SerializedName("year_written")
    private String mYear;

	/**
	 * Genres and tags together; CatalitGenre.isTag separates them in getGenres, getGenresList and
	 * getTags.
	 */
	@ElementList(entry = "genre", inline = true, required = false)
	@Path("text_description/hidden/title-info")
	@SerializedName("genres")
    public List<CatalitGenre> mGenreList;

	/**
	 * Cached ";"-joined genre titles; transient keeps Gson from serializing it, while ORMLite
	 * still stores it through getGenres and setGenres.
	 */
	@DatabaseField(useGetSet = true, columnName = COLUMN_GENRES)
	private transient String genres;

	@ElementList(entry = "categorie", inline = true, required = false)
	@Path("categories")
	private List<CatalitBookCategory> mCategories;

	@ElementList(entry = "persons", inline = true, required = false)
	@Path("persons")
	private List<CatalitAuthor> mPersonsList;

	@ElementList(entry = "author", inline = true, required = false)
	@Path("text_description/hidden/title-info")
	private List<CatalitAuthor> mAuthorList;

	/**
	 * Name, id and number of the first XML sequence element; the sequence getters return these
	 * only when mSequences is null or empty.
	 */
	@Expose
    @Path("sequences/sequence")
	@DatabaseField(useGetSet = true, columnName = COLUMN_SEQUENCE)
	@Attribute(name = "name", required = false)
    private String sequence;

	@Expose
    @Path("sequences/sequence")
	@DatabaseField(useGetSet = true, columnName = COLUMN_SEQUENCE_ID)
	@Attribute(name = "id", required = false)
    private Long sequenceId;

	@Expose
    @Path("sequences/sequence")
	@DatabaseField(useGetSet = true, columnName = COLUMN_SEQUENCE_NUMBER)
	@Attribute(name = "number", required = false)
    private Long sequenceNumber;

	/**
	 * Sequences from JSON; when it holds an element, the first one takes precedence over the
	 * single sequence fields in all three sequence getters.
	 */
	@SerializedName("sequences")
    public List<CatalitSequence> mSequences;

    private boolean mIsBookUpdatedFromServer = false;
	@SerializedName("in_folders")
	private List<CatalitServerFolder> mServerFolders;

	@Attribute(name = "type")
    @DatabaseField(columnName = COLUMN_TYPE)
	@SerializedName("type")
    private int mType;

	/**
	 * File groups from the XML "files" element; ORMLite loads them as a foreign collection of rows
	 * pointing back to this book.
	 */
	@ForeignCollectionField
    @ElementList(entry = "group", inline = true, required = false)
    @Path("files")
    private Collection<CatalitBookMediaGroup> mBookMediaGroups;

	@Attribute(name = "rating", required = false)
	@DatabaseField(columnName = COLUMN_RATING)
    private float mRating;

    @Attribute(name = "base_price")
	@DatabaseField(columnName = COLUMN_BASE_PRICE)
	@SerializedName("base_price")
    private float mBasePrice;

	@SerializedName("final_price")
	@Attribute(name = "price")
	@DatabaseField(columnName = COLUMN_PRICE)
    private float mPrice;

	@Attribute(name = "inapp_name", required = false)
	@DatabaseField(columnName = COLUMN_IN_APP_NAME)
	@SerializedName("inapp_name")
    private String mInAppName;

	@Attribute(name = "inapp_price", required = false)
	@DatabaseField(columnName = COLUMN_IN_APP_PRICE)
	@SerializedName("inapp_price")
    private float mInAppPrice;

	@Expose
	@Attribute(name ="has_trial")
	@DatabaseField(columnName = COLUMN_HAS_TRIAL)
    private int mHasTrial;

	@Expose
	@Attribute(name = "trial_id", required = false)
	@DatabaseField(columnName = COLUMN_TRIAL_ID)
    private long mTrialId;

	@Attribute(name = "zip_size")
	@DatabaseField(columnName = COLUMN_FILE_SIZE)
    @Expose
    private long mFileSize;

	/**
	 * The annotation element may hold nested XML markup, which XmlNodeToTextConverter turns into
	 * the stored text.
	 */
	@Element(name = "annotation", required = false)
	@Path("text_description/hidden/title-info")
	@DatabaseField(columnName = COLUMN_ANNOTATION)
	@Convert(XmlNodeToTextConverter.class)
	@SerializedName("annotation")
    private String mAnnotation;

	@Attribute(name = "cover_preview", required = false)
	@DatabaseField(columnName = COLUMN_COVER_URL)
	@SerializedName("cover")
    private String mCoverUrl;

	@Attribute(name = "cover", required = false)
	@DatabaseField(columnName = COLUMN_BIG_COVER_URL)
    @Expose
    private String mBigCoverUrl;

	@Attribute(name = "user_vote", required = false)
	@DatabaseField(columnName = COLUMN_MY_VOTE)
	@SerializedName("user_mark")
    private Integer mMyVote;

	@Attribute(name = "voted1", required = false)
	@DatabaseField(columnName = COLUMN_VOTED1_COUNT)
	@SerializedName("mark_1")
    private int mVoted1Count;

	@Attribute(name = "voted2", required = false)
	@DatabaseField(columnName = COLUMN_VOTED2_COUNT)
	@SerializedName("mark_2")
    private int mVoted2Count;

	@Attribute(name = "voted3", required = false)
	@DatabaseField(columnName = COLUMN_VOTED3_COUNT)
	@SerializedName("mark_3")
    private int mVoted3Count;

	@Attribute(name = "voted4", required = false)
	@DatabaseField(columnName = COLUMN_VOTED4_COUNT)
	@SerializedName("mark_4")
    private int mVoted4Count;

	@Attribute(name = "voted5", required = false)
	@DatabaseField(columnName = COLUMN_VOTED5_COUNT)
	@SerializedName("mark_5")
    private int mVoted5Count;

	/**
	 * Defaults to true for books built without the JSON key "is_e_book".
	 */
	@SerializedName("is_e_book")
    private boolean mIsCurrentAppBook = true;

	@SerializedName("last_release")
	@DatabaseField(columnName = COLUMN_ADDED)
	@Attribute(name = "added")
    private String mAdded;

	@Expose
    @DatabaseField(columnName = COLUMN_PAYED)
	@Attribute(name = "payed", required = false)
    private String mPayed;

	@SerializedName("first_time_sale")
    private String mFirstTimeSale;

	@SerializedName("last_changed")
    private String mLastChange;

	@Attribute(name = "readed_percent", required = false)
	@DatabaseField(columnName = COLUMN_READ_PERCENT)
	@SerializedName("readed_percent")
    private String mReadPercent;

    /**
     * Boxed so null can mean "not computed yet"; getIsFree fills it from isFree() on first read.
     */
    @DatabaseField(columnName = COLUMN_IS_FREE, useGetSet = true)
	@Attribute(name = "is_free")
	@SerializedName("is_free")
    private Boolean isFree;

	/**
	 * Server flag from "free"/"free"; only the value 1 makes isFree true by itself.
	 */
	@SerializedName("free")
	@Attribute(name = "free", required = false)
    private int isFreeParam;

	@Attribute(name = "valid_till", required = false)
	@DatabaseField(columnName = COLUMN_VALID_TILL)
	@SerializedName("valid_till")
    private String mValidTill;

	@Attribute(name = "biblio_fund", required = false)
	@DatabaseField(columnName = COLUMN_LIBRARY_FUND)
	@SerializedName("biblio_fund")
    private Integer mLibraryFund;

	@Attribute(name = "biblio_busy", required = false)
    @DatabaseField(columnName = COLUMN_LIBRARY_BUSY)
	@SerializedName("biblio_busy")
    private Integer mLibraryBusy;

	@Attribute(name = "biblio_queue_size", required = false)
	@DatabaseField(columnName = COLUMN_LIBRARY_QUEUE_SIZE)
	@SerializedName("biblio_queue_size")
    private Integer mLibraryQueueSize;

	@Attribute(name = "biblio_selfservice", required = false)
    @DatabaseField(columnName = COLUMN_LIBRARY_AVAILABILITY)
	@SerializedName("biblio_selfservice")
    private String mAvailability;

	@Attribute(name = "biblio_my_request", required = false)
    @DatabaseField(columnName = COLUMN_LIBRARY_REQUESTED)
    private Integer mLibraryRequested;

	/**
	 * Availability code compared against HIDDEN, BANNED, PREORDER_BOOK_WITH_OUT_DATE and
	 * PREORDER_BOOK_WITH_DATE; null makes every such predicate false.
	 */
	@SerializedName("available")
	@DatabaseField(columnName = COLUMN_BOOK_AVAILABLE)
    private Integer mAvailable;

	@SerializedName("available_date")
	@DatabaseField(columnName = COLUMN_AVAILABLE_DATE)
    private String mAvailableDate;

	@SerializedName("preorder_subscr")
    @DatabaseField(columnName = COLUMN_PREORDER_SUBSCRIPTION)
    private Integer mPreorderSubscr;

    @DatabaseField(columnName = COLUMN_SERVER_SHELF_ID)
	@Attribute(name = "in_folder", required = false)
	@SerializedName("in_folder")
    private Integer mServerShelfId;

	@SerializedName("reviews_n")
    private int reviewsCount;

	@SerializedName("images")
    @Attribute(name = "images", required = false)
    @DatabaseField(columnName = COLUMN_IMAGES_COUNT)
    private int mImagesCount;

	@SerializedName("chars")
    @Attribute(name = "chars", required = false)
    @DatabaseField(columnName = COLUMN_TEXT_SIZE)
    private long mTextSize;

	@SerializedName("drm")
	@Attribute(name = "drm", required = false)
    @DatabaseField(columnName = COLUMN_DRM_TYPE)
    private int mDrmType;

	@SerializedName("minage")
    private Integer mMinAge;

	@SerializedName("can_preorder")
    @DatabaseField(columnName = COLUMN_CAN_PREORDER)
    private Integer mCanPreorder;

	@SerializedName("in_gifts")
	@Attribute(name = "in_gifts", required = false)
    @DatabaseField(columnName = COLUMN_IN_GIFTS)
    private Integer mInGifts;

	/**
	 * Ownership code: BOOK_IS_PURCHASED for a bought book, PREORDER_BOOK_IS_PURCHASED for a
	 * preordered one, and null or 0 for neither.
	 */
	@SerializedName("my")
    @DatabaseField(columnName = COLUMN_BOOK_IS_MINE)
    private Integer mIsMyBook;

    @SerializedName("x2good")
    private CatalitRecommendation mx2Good;

    @SerializedName("x3best")
    private CatalitRecommendation mx3Best;

    @SerializedName("x2avg")
    private CatalitRecommendation mx2avg;

    @SerializedName("x5pure")
    private CatalitRecommendation mx5Pure;

    @SerializedName("x3pure")
    private CatalitRecommendation mx3Pure;

    public String getAnnotation() {
        return mAnnotation;
    }

    public int getBookType() {
        return mType;
    }

    private boolean isPdf() {
        return getBookType() == TYPE_PDF;
    }

    public void setIsCurrentAppBook(boolean isCurrentAppBook) {
        this.mIsCurrentAppBook = isCurrentAppBook;
    }


    public boolean isBookForOtherApp() {
        return this.mIsCurrentAppBook;
    }

    @Override
    public long getHubId() {
        return mHubId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getAuthors() {
        // A cached or stored string wins; later changes to mAuthors are ignored until
        // setAuthors(null) clears it.
        if (authors != null) {
            return authors;
        }
        if (this.mAuthors != null) {
            // Sorts mAuthors in place by type, highest first. With non-negative types the type-0
            // entries end up last, so the hasNext check adds ", " only between them. Example:
            // types [0, 1, 0] for A, X, B sort to [X, A, B]; X is skipped, A gets a comma because
            // B follows, and B is last, giving "A, B".
            Collections.sort(this.mAuthors, (author, another)
                    -> Integer.valueOf(another.getType()).compareTo(author.getType()));
            StringBuilder authStringBuilder = new StringBuilder();
            for (Iterator<CatalitAuthor> iterator = mAuthors.iterator(); iterator.hasNext(); ) {
                CatalitAuthor catalitAuthor = iterator.next();
                if (catalitAuthor.getType() == 0) {
                    authStringBuilder.append(catalitAuthor.getFullName());

                    if (iterator.hasNext()) {
                        authStringBuilder.append(", ");
                    }
                }
            }
            // Reached only when mAuthors is non-null; with no author list the method returns null
            // and caches nothing.
            authors = authStringBuilder.toString();
        }
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
    }

    public void setInAppName(String mInAppName) {
        this.mInAppName = mInAppName;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    @Override
    public float getBasePrice() {
        return mBasePrice;
    }


    @Override
    public String getCoverUrl() {
        String url = mCoverUrl;
        if (url == null) {
            return null;
        }
        if (!url.contains("http://") && !url.contains("https://")) {
            LTCatalitClient cl = LTCatalitClient.getInstance();
            url = String.format("http://%s%s", cl.getBaseDomain(), mCoverUrl);
        }
        // Whatever size suffix or extension followed ".cover" is dropped, so every cover URL
        // requests the 330 variant as a JPEG.
        int coverExtraStart = url.indexOf(".cover");
        if (coverExtraStart >= 0) {
            url = url.substring(0, coverExtraStart) + ".cover_330.jpg";
        }
        return url;
    }

    @Override
    public int getVotesCount() {
        // Total votes are the sum of the five per-mark counters, not the stored mRating.
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    @Override
    public float getRating() {
        // Weighted mean of the marks computed from the counters; for example two 5s and one 3 give
        // (10 + 3) / 3 ≈ 4.33.
        return (float) (mVoted5Count * 5 + mVoted4Count * 4 + mVoted3Count * 3 + mVoted2Count * 2 + mVoted1Count) / getVotesCount();
    }

    @Override
    public int getReadPercent() {
        // Null or empty means 0; any other text must be an integer, or Integer.parseInt throws
        // NumberFormatException.
        return mReadPercent == null || mReadPercent.isEmpty() ? 0 : Integer.parseInt(mReadPercent);
    }

    public void setReadPercent(int readPercent) {
        this.mReadPercent = String.valueOf(readPercent);
    }

    public boolean isPurchased() {
        // True only for code 1; a preordered book (code 2) is reported by isPreordered, and isMine
        // combines the two.
        return mIsMyBook != null && mIsMyBook == BOOK_IS_PURCHASED;
    }

    @Override
    public boolean isDrm() {
        return mDrmType != DRM_TYPE_NO;
    }

    @Override
    public boolean isFree() {
        // Free when the server flag is 1 or when checkIsFree finds a zero price or the free
        // collection among the categories.
        return isFreeParam == 1 || checkIsFree();
    }

    @Override
    public boolean isMine() {
        return isPurchased() || isPreordered();
    }

    @Override
    public String getAddedString() {
        return mAdded;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        return mAvailability != null && mAvailability.equals(LIBRARY_AVAILABILITY_REQUESTED);
    }

    @Override
    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    @Override
    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    @Override
    public Integer getLibraryQueueSize() {
        // Reading a null queue size stores 0 as a side effect, so the object is changed by this
        // getter.
        if (mLibraryQueueSize == null) {
            setLibraryQueueSize(0);
            return 0;
        }
        return mLibraryQueueSize;
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    @Override
    public boolean isIssuedFromLibrary() {
        return mValidTill != null;
    }

    @Override
    public boolean isAvailableInLibrary() {
        // Any value other than "impossible", null included, counts as available.
        return !LIBRARY_AVAILABILITY_NOT_AVAILABLE.equals(mAvailability);
    }

    @Override
    public boolean isInGifts() {
        return mInGifts != null && mInGifts > 0;
    }

    @Override
    public boolean canPreorder() {
        // All must hold: mCanPreorder is 1, mAvailable is 2 or 6, and the book is not owned
        // (mIsMyBook null or 0). For example mCanPreorder 1, mAvailable 6, mIsMyBook 2 gives false
        // because the preorder is already owned.
        return mCanPreorder != null && mAvailable != null && mCanPreorder == CAN_PREORDER_BOOK && (mAvailable == PREORDER_BOOK_WITH_OUT_DATE || mAvailable == PREORDER_BOOK_WITH_DATE) && (mIsMyBook == null || mIsMyBook == 0);
    }

    @Override
    public boolean canSubscribeOnRelease() {
        // Allowed for a not-yet-released book (mAvailable 2 or 6) whose subscription state is null
        // or 0.
        return mAvailable != null && (mAvailable == PREORDER_BOOK_WITH_OUT_DATE || mAvailable == PREORDER_BOOK_WITH_DATE) && (mPreorderSubscr == null || mPreorderSubscr == 0);
    }

    @Override
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == PREORDER_BOOK_IS_PURCHASED;
    }

    @Override
    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr == SUBSCRIBED_ON_RELEASE;
    }

    @Override
    public boolean needReleaseDateView() {
        return mAvailable != null && mAvailable == PREORDER_BOOK_WITH_DATE;
    }

    @Override
    public boolean isSoonInMarket() {
        return mAvailable != null && (mAvailable == PREORDER_BOOK_WITH_DATE || mAvailable == PREORDER_BOOK_WITH_OUT_DATE);
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    @Override
    public void setMyBookState(Integer state) {
        mIsMyBook = state;
    }

    @Override
    public void setPreorderSubscr(Integer subscrStatus) {
        mPreorderSubscr = subscrStatus;
    }

    public boolean isBannedInShop() {
        // Hidden (0) and banned (-1) books are both kept out of the shop, but only banned ones are
        // kept out of the user's own books.
        return mAvailable != null && (mAvailable == HIDDEN || mAvailable == BANNED);
    }

    public boolean isBannedInMyBooks() {
        return mAvailable != null && mAvailable == BANNED;
    }

    @Override
    public CatalitBook getBook() {
        return this;
    }

    @Override
    public boolean isDownloaded() {
        // A book of this class always reports itself as not downloaded.
        return false;
    }

    public String getArtId() {
        return mBookId;
    }

    public float getInAppPrice() {
        return mInAppPrice;
    }

    public void setInAppPrice(float inAppPrice) {
        mInAppPrice = inAppPrice;
    }

    public boolean hasTrial() {
        return mHasTrial != 0;
    }

    public long getTrialId() {
        return mTrialId;
    }

    public Integer getMyVote() {
        return mMyVote;
    }

    public void setMyVote(Integer vote) {
        mMyVote = vote;
    }

    public int getVoted1Count() {
        return mVoted1Count;
    }

    public int getVoted2Count() {
        return mVoted2Count;
    }

    public int getVoted3Count() {
        return mVoted3Count;
    }

    public int getVoted4Count() {
        return mVoted4Count;
    }

    public int getVoted5Count() {
        return mVoted5Count;
    }

    public long getTextSize() {
        return mTextSize;
    }

    public long getImagesCount() {
        return mImagesCount;
    }

    public String getPublishYear() {
        return mYear;
    }

    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    public int getDrmType() {
        return mDrmType;
    }

    public boolean isSoftDrm() {
        return DRM_TYPE_SOFT == mDrmType;
    }

    public boolean isHardDrm() {
        return DRM_TYPE_HARD == mDrmType;
    }

    public Boolean getIsFree() {
        // On first read, caches the result of isFree(); a non-null value set by setIsFree or
        // loaded from the database is returned as is.
        if (this.isFree == null) {
            this.isFree = isFree();
        }
        return this.isFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
        // Keeps isFreeParam in step so isFree() agrees with the stored flag; the argument must be
        // non-null because the ternary unboxes it.
        isFreeParam = isFree ? 1 : 0;
    }

    public boolean checkIsFree() {
        // Exact float comparison, so only a price of exactly 0 counts here; otherwise the
        // categories are searched for FREE_COLLECTION_ID.
        if (getPrice() == 0)
            return true;
        List<CatalitBookCategory> categories = getCategories(true);
        for (CatalitBookCategory category : categories) {
            if (category.getCategoryId() == FREE_COLLECTION_ID)
                return true;
        }
        return false;
    }

    public List<CatalitBookCategory> getCategories(boolean needFetch) {
		return new ArrayList<>();
    }

    public String getGenres() {
        // Built once from the non-tag genre titles and cached; for example titles "Fantasy", a tag
        // "Dragons" and "Poetry" give "Fantasy;Poetry". With mGenreList null, the cached or stored
        // value, possibly null, is returned.
        if (genres == null && mGenreList != null) {
            List<String> genreList = new ArrayList<>();
            for (CatalitGenre genre : mGenreList) {
                if (!genre.isTag()) {
                    genreList.add(genre.getTitle());
                }
            }
            String genres = TextUtils.join(";", genreList);
            this.genres = genres;
        }
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public List<CatalitGenre> getGenresList() {
        // Returns a fresh list of non-tag genres on each call, so changing it leaves mGenreList
        // untouched; the result is empty, never null.
        List<CatalitGenre> genreList = new ArrayList<>();
        if (mGenreList == null || mGenreList.isEmpty()) {
            _fetchGenresFromDb();
        }
        if (mGenreList != null) {
            for (CatalitGenre genre : mGenreList) {
                if (!genre.isTag()){
                    genreList.add(genre);
                }
            }
        }
        return genreList;
    }

    public List<CatalitGenre> getGenresAndTagsList() {
        // A fresh copy holding both genres and tags, empty when mGenreList is still null.
        List<CatalitGenre> genreList = new ArrayList<>();
        if (mGenreList == null || mGenreList.isEmpty()) {
            _fetchGenresFromDb();
        }
        if (mGenreList != null) {
            genreList.addAll(mGenreList);
        }
        return genreList;
    }

    public List<CatalitAuthor> getAuthorList() {
        return getAuthorList(false);
    }

    public void setAuthorList(List<CatalitAuthor> authorList) {
        this.mAuthors = authorList;
    }

    public List<CatalitAuthor> getAuthorList(boolean fromDb) {
        // Passing true forces a fetch attempt even when an author list is already present.
        if (mAuthors == null || fromDb) {
            _fetchAuthorsFromDb();
        }
        return mAuthors;
    }

    public void setCategories(List<CatalitBookCategory> categories) {
        this.mCategories = categories;
    }

    public List<CatalitTag> getTags(boolean fetchFromDb) {
        // Tags are derived from the genre list only when fetchFromDb is true and mTags is still
        // null, so tags read from the XML "art_tags" element are kept. With false, the cached list
        // or null is returned.
        if (fetchFromDb && mTags == null) {
            mTags = new ArrayList<>();
            if (mGenreList == null) {
                _fetchGenresFromDb();
            }
            if (mGenreList != null) {
                for (CatalitGenre genre : mGenreList) {
                    if (genre.isTag()) {
                        mTags.add(new CatalitTag(genre.getId(), genre.getTitle()));
                    }
                }
            }
        }
        return mTags;
    }


	@Expose
	@ElementList(entry = "tag", inline = true, required = false)
	@Path("art_tags")
	private List<CatalitTag> mTags;

	private void _fetchAuthorsFromDb() {
	}

	private void _fetchGenresFromDb() {
	}

	public Date getAdded() {
		// Falls back to the epoch when the stored text does not match the format.
		Date added = new Date(0);
		try {
			added = _getDateFormat().parse(mAdded);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return added;
	}

	/**
	 * Lazy single instance with double-checked locking over a volatile field. SimpleDateFormat is
	 * not thread-safe, so each caller receives its own copy of the shared instance.
	 */
	private static DateFormat _getDateFormat() {
		// Fast path without the lock once the template exists; the volatile read makes the fully
		// built instance visible.
		if (sDateFormat != null)
			return (DateFormat) sDateFormat.clone();
		synchronized (CatalitBook.class) {
			if (sDateFormat == null) {
				sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			}
			return (DateFormat) sDateFormat.clone();
		}
	}

	public String getLastChange() {
		return mLastChange;
	}

	public String getSequence() {
		// The sequence, id and number getters all read the first element of mSequences. Without
		// one, they return the values stored through the setters.
		if (getSequences() == null || getSequences().isEmpty()) {
			return sequence;
		}
		return getSequences().get(0).getTitle();
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public List<CatalitSequence> getSequences() {
		// Only a null list triggers a fetch; an empty list is kept and makes the getters fall back
		// to the single stored fields.
		if (mSequences == null) {
			_fetchSequencesFromDb();
		}
		return mSequences;
	}

	public Long getSequenceId() {
		if (getSequences() == null || getSequences().isEmpty()) {
			return sequenceId;
		}
		return getSequences().get(0).getId();
	}

	public void setSequenceId(Long sequenceId) {
		this.sequenceId = sequenceId;
	}

	public Long getSequenceNumber() {
		if (getSequences() == null || getSequences().isEmpty()) {
			return sequenceNumber;
		}
		// The first sequence's number is narrowed through intValue() before being widened to Long;
		// a null number stays null.
		return (getSequences().get(0).getNumber() == null)
				? null
				: Long.valueOf(getSequences().get(0).getNumber().intValue());
	}

	public void setSequenceNumber(Long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	private void _fetchSequencesFromDb() {
	}

	public Collection<CatalitBookMediaGroup> getBookMediaGroups() {
		return mBookMediaGroups;
	}

	public void setBookMediaGroup(Collection<CatalitBookMediaGroup> bookMediaGroup) {
		mBookMediaGroups = bookMediaGroup;
	}

	public String getPayedString() {
		return mPayed;
	}

    public void setLibraryQueueSize(int librarySize) {
        mLibraryQueueSize = librarySize;
    }

    public void setLibraryRequested(int libraryRequested) {
        mLibraryRequested = libraryRequested;
    }

    public Date getPayedDate() {
        // Returns null both when no payment time is stored and when the text cannot be parsed.
        if (mPayed != null) {
            try {
                return _getDateFormat().parse(mPayed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Only the key, book id and title are printed, one per line.
        return String.format("mHubId=%d\nmBookId='%s'\nmTitle='%s'", mHubId, mBookId, mTitle);
    }

    public void setIsMyBookState(int state) {
        mIsMyBook = state;
    }
	public boolean isPostponed() {
		return false;
	}

	public static final String TABLE_NAME = "Books";
	/**
	 * The primary key column is named "_id".
	 */
	public static final String COLUMN_HUB_ID = "_id";
	public static final String COLUMN_ADDED = "added";
	public static final String COLUMN_BOOK_ID = "book_id";
	public static final String COLUMN_BOOK_FILE_TYPE = "file_type";
	public static final String COLUMN_BOOK_AVAILABLE = "book_available";
	public static final String COLUMN_AVAILABLE_DATE = "available_date";
	public static final String COLUMN_BIG_COVER_URL = "big_cover_url";
	public static final String COLUMN_BOOK_IS_MINE = "is_mine";
	public static final String COLUMN_FILE_SIZE = "file_size";
	public static final String COLUMN_BASE_PRICE = "base_price";
	public static final String COLUMN_COVER_URL = "cover_url";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_AUTHORS = "authors";
	public static final String COLUMN_ANNOTATION = "annotation";
	public static final String COLUMN_RATING = "rating";
	public static final String COLUMN_MY_VOTE = "my_vote";
	public static final String COLUMN_USER_VOTE = "user_vote";
	public static final String COLUMN_VOTED1_COUNT = "voted1_count";
	public static final String COLUMN_VOTED2_COUNT = "voted2_count";
	public static final String COLUMN_VOTED3_COUNT = "voted3_count";
	public static final String COLUMN_VOTED4_COUNT = "voted4_count";
	public static final String COLUMN_VOTED5_COUNT = "voted5_count";
	public static final String COLUMN_TEXT_SIZE = "text_size";
	public static final String COLUMN_IMAGES_COUNT = "images_count";
	public static final String COLUMN_ISBN = "isbn";
	public static final String COLUMN_PUBLISHER = "publisher";
	public static final String COLUMN_YEAR = "year";
	public static final String COLUMN_SEQUENCE = "sequence";
	public static final String COLUMN_SEQUENCE_ID = "sequence_id";
	public static final String COLUMN_SEQUENCE_NUMBER = "sequence_number";
	public static final String COLUMN_IN_APP_NAME = "in_app_name";
	public static final String COLUMN_IN_APP_PRICE = "in_app_price";
	public static final String COLUMN_HAS_TRIAL = "has_trial";
	public static final String COLUMN_TRIAL_ID = "trial_id";
	public static final String COLUMN_DRM_TYPE = "drm_type";
	public static final String COLUMN_GENRES = "genres";
	public static final String COLUMN_PAYED = "payed";
	public static final String COLUMN_IS_FREE = "is_free";
	public static final String COLUMN_VALID_TILL = "valid_till";
	public static final String COLUMN_LIBRARY_FUND = "library_fund";
	public static final String COLUMN_LIBRARY_BUSY = "library_busy";
	public static final String COLUMN_LIBRARY_QUEUE_SIZE = "library_queue_size";
	public static final String COLUMN_LIBRARY_AVAILABILITY = "library_availability";
	public static final String COLUMN_LIBRARY_REQUESTED = "library_requested";
	public static final String COLUMN_PRICE = "price";
	public static final String COLUMN_READ_PERCENT = "read_percent";
	public static final String COLUMN_CAN_PREORDER = "can_preorder";
	public static final String COLUMN_PREORDER_SUBSCRIPTION = "preorder_subscription";
	public static final String COLUMN_SERVER_SHELF_ID = "server_shelf_id";
	public static final String COLUMN_IN_GIFTS = "in_gifts";
	public static final String COLUMN_FREE = "free";

	/**
	 * Values of mType; isPdf compares against TYPE_PDF.
	 */
	public static final int TYPE_TEXT = 0;
	/**
	 * Category id that checkIsFree treats as the free collection.
	 */
	public static final int FREE_COLLECTION_ID = 4;
	public static final int BOOK_FILE_TYPE_FB2 = 0;
	public static final int BOOK_FILE_TYPE_EPUB = 3;
	public static final int BOOK_FILE_TYPE_PDF = 4;
	public static final int BOOK_FILE_TYPE_UNKNOWN = -1;
	public static final int TYPE_PDF = 4;

	/**
	 * Values of mDrmType: isDrm is true for anything but DRM_TYPE_NO, and isSoftDrm and isHardDrm
	 * test the other two.
	 */
	public static final int DRM_TYPE_NO = 0;
	public static final int DRM_TYPE_SOFT = 1;
	public static final int DRM_TYPE_HARD = 2;

	/**
	 * Values of mIsMyBook tested by isPurchased and isPreordered, while PREORDER_BOOK_WITH_DATE is
	 * a value of mAvailable.
	 */
	public static final int BOOK_IS_PURCHASED = 1;
	public static final int NOT_PURCHASED_BOOK = 0;
	public static final int PREORDER_BOOK_IS_PURCHASED = 2;
	public static final int PREORDER_BOOK_WITH_DATE = 6;

	/**
	 * Values of mAvailability: isAvailableInLibrary tests "impossible" and isRequestedFromLibrary
	 * tests "requested".
	 */
	public static final String LIBRARY_AVAILABILITY_NOT_AVAILABLE = "impossible";
	public static final String LIBRARY_AVAILABILITY_REQUESTED = "requested";
	public static final String LIBRARY_AVAILABILITY_RECEIVED = "received";
	public static final String LIBRARY_AVAILABILITY_INSTANT = "instant";
	public static final String LIBRARY_AVAILABILITY_DELAYED = "delayed";
}
