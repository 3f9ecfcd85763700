/*
 * Book is the ORMLite entity for the Books table and also the in-memory model for a catalogue
 * item: text books, audio, podcasts and their episodes, webtoons, drafts and files the user opens
 * from the device. Data comes in either through one of the long constructors, which copy server
 * values field by field, or through ORMLite, which builds rows with the no-argument constructor
 * and routes every useGetSet column through the matching getter and setter. Authors, genres and
 * sequences are not columns here; they are fetched lazily through DatabaseHelper the first time a
 * getter finds its list missing. Most remaining methods are small predicates that turn integer or
 * string state codes into answers such as purchased, pre-orderable or banned. Every Book built
 * with the no-argument constructor is also registered in the static weak-reference list
 * loadedBooks, which forAllDo walks.
 */
package ru.calvovel.android.core.models;

import mappers.SequenceRowMapper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonPrimitive;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.PodcastCollectionDb;
import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.models.genre.BookToGenre;
import ru.calvovel.android.core.models.genre.Genre;
import ru.calvovel.catalit.models.CatalitTag;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.core.utils.DateUtilsKt;
import ru.calvovel.android.utils.UtilsKotlin;
import ru.calvovel.android.logger.Logger;

/**
 * Book class describes a book item.
 * Could be regular book or podcast
 */
@DatabaseTable(daoClass = BooksDao.class, tableName = Book.TABLE_NAME)
public class Book implements BaseBookInfo, TopArt {

    /**
     * Each constant's string value, not its Java name, is the column name in the Books table, so
     * changing a value changes the schema while renaming a constant does not. Some values repeat
     * the constant's own name in capitals, and the deprecated COLUMN_PERCENT_OLD below carries the
     * same value as COLUMN_READ_PERCENT.
     */
    public static final String TABLE_NAME = "Books";
    public static final String COLUMN_HUB_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_AUTHORS = "authors";
    public static final String COLUMN_GENRES = "genres";
    public static final String COLUMN_ADDED = "added";
    public static final String COLUMN_COVER_URL = "cover_url";
    public static final String COLUMN_BIG_COVER_URL = "big_cover_url";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TEXT_SIZE = "text_size";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_BASE_PRICE = "base_price";
    public static final String COLUMN_READ_PERCENT = "read_percent";
    public static final String COLUMN_MY_VOTE = "my_vote";
    public static final String COLUMN_USER_VOTE = "user_vote";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_UPDATED = "updated";
    public static final String COLUMN_VOTED1_COUNT = "voted1_count";
    public static final String COLUMN_VOTED2_COUNT = "voted2_count";
    public static final String COLUMN_VOTED3_COUNT = "voted3_count";
    public static final String COLUMN_VOTED4_COUNT = "voted4_count";
    public static final String COLUMN_VOTED5_COUNT = "voted5_count";
    public static final String COLUMN_IN_APP_PRICE = "in_app_price";
    public static final String COLUMN_IN_APP_NAME = "in_app_name";
    public static final String COLUMN_LANG = "lang";
    public static final String COLUMN_DRM_TYPE = "drm_type";
    public static final String COLUMN_IS_ADULT_CONTENT = "COLUMN_IS_ADULT_CONTENT";
    public static final String COLUMN_TRANSLATION_DATE = "COLUMN_TRANSLATION_DATE";
    public static final String COLUMN_IS_DRAFT_FULL_FREE = "COLUMN_IS_DRAFT_FULL_FREE";
    public static final String COLUMN_IS_AUTO_SPEECH_GIFT = "COLUMN_IS_AUTO_SPEECH_GIFT";
    public static final String COLUMN_DISCOUNT_PRICE = "COLUMN_DISCOUNT_PRICE";
    public static final String COLUMN_DISCOUNT_PERCENT = "COLUMN_DISCOUNT_PERCENT";
    public static final String COLUMN_IN_APP_BASE_PRICE = "inapp_base_price";
    public static final String COLUMN_FILE_SIZE = "file_size";
    public static final String COLUMN_IN_GIFTS = "in_gifts";
    public static final String COLUMN_COMPLETE_STATUS = "finished";
    public static final String COLUMN_VALID_TILL = "valid_till";
    public static final String COLUMN_LIBRARY_REQUESTED = "library_requested";
    public static final String COLUMN_LIBRARY_FUND = "library_fund";
    public static final String COLUMN_LIBRARY_BUSY = "library_busy";
    public static final String COLUMN_LIBRARY_QUEUE_SIZE = "library_queue_size";
    public static final String COLUMN_LIBRARY_AVAILABILITY = "library_availability";
    public static final String COLUMN_CAN_PREORDER = "can_preorder";
    public static final String COLUMN_BOOK_AVAILABLE = "book_available";
    public static final String COLUMN_AVAILABLE_DATE = "available_date";
    public static final String COLUMN_PREORDER_SUBSCRIPTION = "preorder_subscription";
    public static final String COLUMN_MIN_AGE = "minage";
    public static final String COLUMN_AVAIL_BY_SUBSCR = "avail_by_subscr";
    public static final String COLUMN_LAST_CHANGE = "last_change";
    public static final String COLUMN_LAST_LISTEN = "last_listen";                                // bookmark id
    public static final String COLUMN_DATE_WRITTEN = "date_written";
    public static final String COLUMN_BOOK_FILE_TYPE = "file_type";
    public static final String COLUMN_SYNC_ID = "custom_sync_id";
    public static final String COLUMN_PATH_TO_CUSTOM_FILE = "custom_path_file";
    public static final String COLUMN_IS_CUSTOM_BOOK = "is_custom_book";
    public static final String COLUMN_SYNCED_WITH_SERVER = "synced_with_server";
    public static final String COLUMN_BOOK_MARKED_AS_FREE = "book_marked_as_free";
    public static final String COLUMN_PAYED = "payed";
    public static final String DRAFT_EXP_CHARS = "exp_chars";
    public static final String DRAFT_EXP_UPDATE_FREQ = "exp_update_freq";
    public static final String COLUMN_PODCAST_PARENT_ID = "parent_podcast_id";
    public static final String COLUMN_PODCAST_SUBSCRIPTION = "subscr_podcast";
    public static final String COLUMN_SERVER_SHELF_ID = "server_shelf_id";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_cnt";
    public static final String COLUMN_COVER_WIDTH = "cover_width";
    public static final String COLUMN_COVER_HEIGHT = "cover_height";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_ANNOTATION = "annotation";
    public static final String COLUMN_FREE = "free";
    public static final String COLUMN_PUBLISHER = "publisher";
    public static final String COLUMN_IS_FREE = "is_free";
    public static final String COLUMN_IS_EXCLUSIVE = "is_exclusive_belverex";
    public static final String COLUMN_ISBN = "isbn";
    public static final String COLUMN_FIRST_TIME_SALE = "first_time_sale";
    public static final String COLUMN_LITRES_ANNOTATION = "litres_annotation";
    public static final String COLUMN_MATCHED_ART = "matched_arts";
    public static final String COLUMN_ALIEN = "alien";
    public static final String COLUMN_LIBRARY_VERDICT = "library_verdict";
    public static final String COLUMN_LIBRARY_APPROVED = "library_approved";
    public static final String COLUMN_LIBRARY_REJECT_REASON = "library_reject_reason";
    public static final String COLUMN_PODCAST_PARENT_NAME = "parent_podcast_name";
    public static final String COLUMN_LIVE_LIB_MARK_COUNT = "live_lib_mark_count";
    public static final String COLUMN_LIVE_LIB_AVERAGE_MARK = "live_lib_mark_average";
    public static final String COLUMN_LITRES_SUBSCRIPTION_BOOK = "litres_subscription";
    public static final String COLUMN_BOOK_AVAILABLE_BY_SUBSCRIPTION = "book_avail_by_subscr";
    public static final String COLUMN_MY_SUBSCR = "my_subscr";
    public static final String COLUMN_SUBSCRIPTION_FORBIDDEN = "subscription_forbidden";
    public static final String COLUMN_SUBSCRIPTION_BOOK = "subscription_book";
    public static final String COLUMN_ARTS_NO_DISCOUNT = "arts_no_discount";
    public static final String COLUMN_IMAGES_COUNT = "images_count";
    public static final String COLUMN_LOADING_STATE = "custom_loading_state";
    public static final String COLUMN_SERVER_BOOK_SOURCES = "server_book_sources";
    public static final String COLUMN_LOCAL_BOOK_SOURCES = "local_book_sources";
    public static final String COLUMN_IS_LITRES_EXCLUSIVE = "is_litres_exclusive";
    public static final String COLUMN_IS_SALES_HIT = "is_sales_hit";
    public static final String COLUMN_IS_NEW = "is_new";
    public static final String COLUMN_PODCAST_SERIAL_NUMBER = "serial_number";
    public static final String COLUMN_PODCAST_EPISODES_CNT = "podcast_episodes_cnt";
    public static final String COLUMN_PODCAST_LEFT_TO_BUY = "podcast_left_to_buy";
    public static final String COLUMN_PODCAST_COMPLETE = "podcast_complete";
    public static final String COLUMN_BOOK_IS_MINE = "is_mine";
    public static final String COLUMN_BOOK_QUOTES_COUNT = "COLUMN_BOOK_QUOTES_COUNT";
    public static final String COLUMN_BOOK_SERIES_COUNT = "COLUMN_BOOK_SERIES_COUNT";
    public static final String COLUMN_BOOK_PAGE_OR_SECONDS = "COLUMN_BOOK_PAGE_OR_SECONDS";
    public static final String COLUMN_IS_AVAILABLE_WITH_SUBSCRIPTION = "is_available_with_subscription";
    public static final String COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY = "COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY";
    public static final String COLUMN_HAS_TRIAL = "has_trial";
    public static final String COLUMN_TRIAL_ID = "trial_id";
    public static final String COLUMN_COPYRIGHTER_NAME = "copyrighter";
    public static final String COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE = "COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE";
    public static final String COLUMN_EXPECTED_PAGES_OR_SECONDS = "COLUMN_EXPECTED_PAGES_OR_SECONDS";
    public static final String COLUMN_WEBTOON_CHAPTERS_COUNT = "COLUMN_WEBTOON_CHAPTERS_COUNT";
    public static final String COLUMN_IS_WEBTOON_COMPLETE = "COLUMN_IS_WEBTOON_COMPLETE";
    public static final String COLUMN_WEBTOON_LAST_READ_CHAPTER_ID = "COLUMN_WEBTOON_LAST_READ_CHAPTER_ID";
    public static final String COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER = "COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER";


    @Deprecated
    public static final String COLUMN_BOOK_ID = "book_id";

    @Deprecated
    public static final String COLUMN_READED_PERCENT = "readed_percent";

    @Deprecated
    public static final String COLUMN_ADDED_UPDATED = "added_updated";

    @Deprecated
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";

    @Deprecated
    public static final String COLUMN_SEQUENCE = "sequence";

    @Deprecated
    public static final String COLUMN_SEQUENCE_NUMBER = "sequence_number";

    @Deprecated
    public static final String COLUMN_DAILY_BOOK = "daily_book";

    @Deprecated
    public static final String COLUMN_DAILY_BOOK_DATE = "daily_book_date";

    @Deprecated
    public static final String COLUMN_READER_NAME_OLD = "reader_name";

    @Deprecated
    public static final String COLUMN_READER_ID_OLD = "reader_id";

    @Deprecated
    public static final String COLUMN_PERCENT_OLD = "read_percent";

    @Deprecated
    public static final String COLUMN_DATA_NEED_TO_SYNC = "data_need_to_sync";

    @Deprecated
    public static final String COLUMN_PLAYER_STATE = "player_state";

    public static final long DRAFT_COLLECTION_ID = 223845L;
    public static final int SAMIZDAT_COLLECTION_ID = 5678;
    public static final int SAMIZDAT_FREE_READ_COLLECTION_ID = 5568;
    public static final int FREE_COLLECTION_ID = 4;

    /**
     * Codes stored in mType and compared by isAudio, isPodcast, isPodcastEpisode, isWebtoon,
     * isWebtoonChapter and isBookBanned. A book whose type is in UNSOPPORTED_TYPES counts as
     * banned whatever its availability code says.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_PDF = 4;
    public static final int TYPE_PODCAST_ATYPE = 10;
    public static final int TYPE_PODCAST_EPISODE_ATYPE = 11;
    public static final int TYPE_PODCAST = 22;
    public static final int TYPE_PODCAST_EPISODE = 23;
    public static final int TYPE_EPUB = 24;
    public static final int TYPE_GIFT_CARDS = 10;
    public static final int TYPE_GARDNER_BOOKS = 11;
    public static final int READ_RU_BOOKS = 12;
    public static final int OZON_RU_BOOKS = 16;
    public static final int OZON_RU_AUDIOBOOKS = 17;
    public static final int WEBTOON = 25;
    public static final int WEBTOON_CHAPTER = 26;

    /**
     * State codes for mIsMyBook, mAvailable, mCanPreorder, mPreorderSubscr and mDraftSubscr, read
     * by the purchase and pre-order predicates near the end of the class. Several names share a
     * value, for example PREORDER_BOOK_WITH_OUT_DATE and PREORDER_BOOK_IS_PURCHASED are both 2, so
     * a check written with either name matches the same stored code.
     */
    public static final int BOOK_IS_PURCHASED = 1;
    public static final int NOT_PURCHASED_BOOK = 0;
    public static final int PREORDER_BOOK_WITH_OUT_DATE = 2;
    public static final int PREORDER_BOOK_WITH_DATE = 6;
    public static final int PREORDER_BOOK_IS_PURCHASED = 2;
    public static final int CAN_PREORDER_BOOK = 1;
    public static final int NOT_SUBSCRIBED_ON_RELEASE = 0;
    public static final int NOT_SUBSCRIBED_ON_RELEASE_DRAFT = 0;
    public static final int SUBSCRIBED_ON_RELEASE = 1;
    public static final int SUBSCRIBED_ON_RELEASE_DRAFT = 1;

    /**
     * HIDDEN and BANNED are values of mAvailable that isBookBanned treats as banned; a null
     * mAvailable is not banned by itself.
     */
    public static final int HIDDEN = 0;
    public static final int BANNED = -1;
    public static final int EXCLUSIVE = 1;
    public static final int NOT_EXCLUSIVE = 0;

    public static final int UPLOAD_WAIT = 0;
    public static final int UPLOAD_OK = 1;
    public static final int UPLOAD_DAMAGED = 2;
    public static final int UPLOAD_ERROR = 3;

    public static final String LIBRARY_VERDICT_REQUESTED = "requested";
    public static final String LIBRARY_VERDICT_CANCELED = "canceled";
    public static final String LIBRARY_VERDICT_REJECTED = "rejected";
    public static final String LIBRARY_VERDICT_DIRECT_LOAN = "direct_loan";
    public static final String LIBRARY_VERDICT_RETURNED = "returned";

    /**
     * Values of mAvailability. isAvailableInLibrary compares only against the not-available value,
     * so any other string, and null too, counts as available; isRequestedFromLibrary matches only
     * the requested value.
     */
    public static final String LIBRARY_AVAILABILITY_NOT_AVAILABLE = "impossible";
    public static final String LIBRARY_AVAILABILITY_REQUESTED = "requested";
    public static final String LIBRARY_AVAILABILITY_RECEIVED = "received";
    public static final String LIBRARY_AVAILABILITY_INSTANT = "instant";
    public static final String LIBRARY_AVAILABILITY_DELAYED = "delayed";

    public static final String DRAFT_SUBSCRIPTION = "draft_subscription";

    /**
     * getAvailBySubscr reports -1 when the column is null, a third value apart from these two.
     */
    public static final int AVAIL_BY_SUBSCR_FALSE = 0;
    public static final int AVAIL_BY_SUBSCR_TRUE = 1;

    /**
     * Unsupported book types - books with these types are banned in the shop.
     */
    public static final Set<Integer> UNSOPPORTED_TYPES =
            SetsKt.hashSetOf(TYPE_GIFT_CARDS, TYPE_GARDNER_BOOKS, READ_RU_BOOKS, OZON_RU_BOOKS, OZON_RU_AUDIOBOOKS);
    /**
     * Shared template for getDateFormat; volatile so the double-checked initialisation there
     * publishes a fully built instance to other threads. Go through getDateFormat, which hands out
     * clones, rather than parse with this instance directly, because SimpleDateFormat keeps
     * mutable parsing state.
     */
    public static volatile SimpleDateFormat dateFormat;
    /**
     * Registry of every Book built through the no-argument constructor, held weakly so the list
     * never keeps a book alive. All changes lock on the list itself; the constructor prunes
     * cleared references once the size passes 1000, and forAllDo prunes after each walk. Books
     * made by the constructors that take arguments are not added.
     */
    public static final ArrayList<WeakReference<Book>> loadedBooks = new ArrayList<>(1000);

    /**
     * Primary key. Local files get a non-positive id derived from their path in
     * createUserLocalBook, while createBookForDatabaseId and setHubId set it directly.
     */
    @DatabaseField(columnName = COLUMN_HUB_ID, id = true)
    private long mHubId;
    @DatabaseField(columnName = COLUMN_TITLE)
    private String mTitle;
    @DatabaseField(columnName = COLUMN_COVER_URL)
    private String mCoverUrl;
    @DatabaseField(columnName = COLUMN_BIG_COVER_URL)
    private String mBigCoverUrl;
    @DatabaseField(columnName = COLUMN_TYPE)
    private int mType;
    /**
     * Purchase time as text; getPayedDate parses it with the shared yyyy-MM-dd HH:mm:ss format.
     * Only the widest constructor assigns it.
     */
    @DatabaseField(columnName = COLUMN_PAYED)
    private String mPayed;
    @DatabaseField(columnName = COLUMN_PRICE)
    private float mPrice;
    /**
     * With useGetSet, ORMLite reads and writes this column through getIsFree and setIsFree, so
     * loading a row also updates freeState through that setter.
     */
    @DatabaseField(columnName = COLUMN_IS_FREE, useGetSet = true)
    private Boolean isFree;
    @DatabaseField(columnName = COLUMN_TEXT_SIZE)
    private long mTextSize;
    @DatabaseField(columnName = COLUMN_FILE_SIZE)
    private long mFileSize;
    @DatabaseField(columnName = COLUMN_RATING)
    private float mRating;
    public List<ServerFolder> serverFolders;
    /**
     * Genres and tags together, told apart by Genre.isTag. Filled by constructors or by
     * loadGenres, and read by getGenres, getGenresList, getGenresAndTagsList and getTags.
     */
    public List<Genre> genresList;
    @DatabaseField(columnName = COLUMN_ANNOTATION)
    private String mAnnotation;
    @DatabaseField(columnName = COLUMN_LITRES_ANNOTATION)
    private String litresAnnotation;
    /**
     * Sequences this book belongs to, each carrying the book's number within it; getSequences
     * reloads this list from the database whenever it is null or empty.
     */
    public List<Sequence> sequences;
    @DatabaseField(columnName = COLUMN_BASE_PRICE)
    private float mBasePrice;
    /**
     * Kept as text; getReadPercentValue parses it and returns 0 for anything non-numeric.
     */
    @DatabaseField(columnName = COLUMN_READ_PERCENT)
    private String mReadPercent;
    @DatabaseField(columnName = COLUMN_MY_VOTE)
    private Integer mMyVote;
    @DatabaseField(columnName = COLUMN_VOTED1_COUNT)
    private int mVoted1Count;
    @DatabaseField(columnName = COLUMN_VOTED2_COUNT)
    private int mVoted2Count;
    @DatabaseField(columnName = COLUMN_VOTED3_COUNT)
    private int mVoted3Count;
    @DatabaseField(columnName = COLUMN_VOTED4_COUNT)
    private int mVoted4Count;
    @DatabaseField(columnName = COLUMN_VOTED5_COUNT)
    private int mVoted5Count;
    @DatabaseField(columnName = COLUMN_IMAGES_COUNT)
    private int mImagesCount;
    @DatabaseField(columnName = COLUMN_IN_APP_PRICE)
    private float mInAppPrice;
    @DatabaseField(columnName = COLUMN_IN_APP_BASE_PRICE)
    private float inAppBasePrice;
    @DatabaseField(columnName = COLUMN_IN_APP_NAME)
    private String mInAppName;
    @DatabaseField(columnName = COLUMN_SERVER_SHELF_ID)
    private Integer mServerShelfId;
    @DatabaseField(columnName = COLUMN_DRM_TYPE)
    private int mDrmType;
    @DatabaseField(columnName = COLUMN_PUBLISHER)
    private String mPublisher;
    @DatabaseField(columnName = COLUMN_YEAR)
    private String mYear;
    @DatabaseField(columnName = COLUMN_ISBN)
    private String mIsbn;
    @DatabaseField(columnName = COLUMN_LANG)
    private String lang;
    @DatabaseField(columnName = COLUMN_FIRST_TIME_SALE)
    private String mFirstTimeSale;
    /**
     * Authors of every type; getAuthors and getAuthorList keep only type 0. loadAuthors replaces
     * this list with a CopyOnWriteArrayList.
     */
    public List<Author> persons;
    /**
     * Overwritten on every getTags call with a list rebuilt from genresList.
     */
    public List<CatalitTag> tags;
    public int freeState; // 1 if the book is free, 0 otherwise
    @DatabaseField(columnName = COLUMN_IN_GIFTS)
    private Integer mInGifts;
    @DatabaseField(columnName = COLUMN_COMPLETE_STATUS)
    private int completeStatus;

    @DatabaseField(columnName = COLUMN_VALID_TILL)
    private String mValidTill;
    @DatabaseField(columnName = COLUMN_LIBRARY_REQUESTED)
    private Integer mLibraryRequested;
    @DatabaseField(columnName = COLUMN_LIBRARY_FUND)
    private Integer mLibraryFund;
    @DatabaseField(columnName = COLUMN_LIBRARY_BUSY)
    private Integer mLibraryBusy;
    @DatabaseField(columnName = COLUMN_LIBRARY_QUEUE_SIZE)
    private Integer mLibraryQueueSize;
    @DatabaseField(columnName = COLUMN_LIBRARY_AVAILABILITY)
    private String mAvailability;
    @DatabaseField(columnName = COLUMN_CAN_PREORDER)
    private Integer mCanPreorder;
    /**
     * Availability code compared against HIDDEN, BANNED, PREORDER_BOOK_WITH_DATE and
     * PREORDER_BOOK_WITH_OUT_DATE; getIsAvailable treats only 1 as available.
     */
    @DatabaseField(columnName = COLUMN_BOOK_AVAILABLE)
    private Integer mAvailable;
    @DatabaseField(columnName = COLUMN_AVAILABLE_DATE)
    private String mAvailableDate;
    /**
     * Ownership code: isPurchased checks for 1 and isPreordered for 2, and getIsMyBook reads null
     * as 0.
     */
    @DatabaseField(columnName = COLUMN_BOOK_IS_MINE)
    private Integer mIsMyBook;
    @DatabaseField(columnName = COLUMN_PREORDER_SUBSCRIPTION)
    private Integer mPreorderSubscr;
    @DatabaseField(columnName = DRAFT_SUBSCRIPTION)
    private Integer mDraftSubscr;
    @DatabaseField(columnName = COLUMN_MIN_AGE)
    private Integer mMinAge;
    @DatabaseField(columnName = COLUMN_LAST_CHANGE)
    private String mLastChange;
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private int reviewsCount;
    @DatabaseField(columnName = COLUMN_AVAIL_BY_SUBSCR)
    private Integer mAvailBySubscr;
    /**
     * Starts false for every new object and changes only through setSynced.
     */
    @DatabaseField(columnName = COLUMN_SYNCED_WITH_SERVER)
    private boolean mSyncedWithServer = false;
    // fields to fill only for draft
    @DatabaseField(columnName = DRAFT_EXP_CHARS)
    private long mDraftExpChars;
    @DatabaseField(columnName = DRAFT_EXP_UPDATE_FREQ)
    private int mDraftExpUpdateFreq;
    @DatabaseField(columnName = COLUMN_COVER_WIDTH)
    private int coverWidth;
    @DatabaseField(columnName = COLUMN_COVER_HEIGHT)
    private int coverHeight;
    @DatabaseField(columnName = COLUMN_ALIEN)
    private int alien;
    @DatabaseField(columnName = COLUMN_LIBRARY_VERDICT)
    private String libraryVerdict;
    @DatabaseField(columnName = COLUMN_LIBRARY_APPROVED)
    private String libraryApproved;
    @DatabaseField(columnName = COLUMN_LIBRARY_REJECT_REASON)
    private String libraryRejectedReason;

    @DatabaseField(columnName = COLUMN_PODCAST_SUBSCRIPTION)
    private int podcastSubscr;
    @DatabaseField(columnName = COLUMN_PODCAST_PARENT_NAME)
    private String podcastParentName;
    @DatabaseField(columnName = COLUMN_LIVE_LIB_MARK_COUNT)
    private int liveLibVotedCount;
    @DatabaseField(columnName = COLUMN_LIVE_LIB_AVERAGE_MARK)
    private float liveLibAverageRate;
    /**
     * Raw server value of the subscription flag, which may arrive as a JSON number or string.
     * getSubscriptionBook reads this primitive, not the int column below; setSubscriptionBook
     * writes both, and because that column uses useGetSet, ORMLite loading a row goes through the
     * setter and fills the primitive as well.
     */
    public JsonPrimitive subscriptionBookJson;
    @DatabaseField(columnName = COLUMN_LITRES_SUBSCRIPTION_BOOK)
    private int litresSubscriptionBook;
    @DatabaseField(columnName = COLUMN_BOOK_AVAILABLE_BY_SUBSCRIPTION, useGetSet = true)
    private int bookAvailableBySubscription;
    @DatabaseField(columnName = COLUMN_MY_SUBSCR)
    private int bookGotBySubscr;
    /**
     * Same pairing as subscriptionBookJson: getSubscriptionForbidden and getArtsNoDiscount read
     * these primitives, and their setters keep each primitive and its int column in step.
     */
    public JsonPrimitive subscriptionForbiddenJson;
    public JsonPrimitive artsNoDiscountJson;
    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_BOOK, useGetSet = true)
    private int subscriptionBook;
    @DatabaseField(columnName = COLUMN_SUBSCRIPTION_FORBIDDEN, useGetSet = true)
    private int subscriptionForbidden;
    @DatabaseField(columnName = COLUMN_ARTS_NO_DISCOUNT, useGetSet = true)
    private int artsNoDiscount;
    @DatabaseField(columnName = COLUMN_BOOK_MARKED_AS_FREE)
    private int availableForFourBookCollection;
    @DatabaseField(columnName = COLUMN_ADDED)
    private String mAdded; // date in "yyyy-MM-dd HH:mm:ss"
    /**
     * An int code rather than a boolean; the constructors turn their flag into 1 or 0, while
     * setBelverexExclusive stores any value given.
     */
    @DatabaseField(columnName = COLUMN_IS_EXCLUSIVE)
    private int isBelverexExclusive;
    @DatabaseField(columnName = COLUMN_MATCHED_ART)
    private long matchedArt;
    public List<BookPurchaseMainButton> actionButtons;

    @DatabaseField(columnName = COLUMN_DISCOUNT_PRICE)
    private Float discountPrice;
    @DatabaseField(columnName = COLUMN_DISCOUNT_PERCENT)
    private Integer discountPercent;

    @DatabaseField(columnName = COLUMN_GENRES, useGetSet = true)
    private transient String genres;
    @DatabaseField(columnName = COLUMN_PATH_TO_CUSTOM_FILE)
    private String mCustomPathFile;
    @DatabaseField(columnName = COLUMN_IS_CUSTOM_BOOK)
    private boolean isCustomBook = false;
    /**
     * None of the constructors assigns this, so it stays -1 until setSyncId is called.
     */
    @DatabaseField(columnName = COLUMN_SYNC_ID)
    private long syncId = -1;
    /**
     * Stays -1 unless a constructor that takes a parent id assigns it; the short server
     * constructor and the factory methods leave the default.
     */
    @DatabaseField(columnName = COLUMN_PODCAST_PARENT_ID)
    private long podcastParentId = -1;
    @DatabaseField(columnName = COLUMN_HAS_TRIAL)
    private int mHasTrial;
    @DatabaseField(columnName = COLUMN_TRIAL_ID)
    private long mTrialId;

    /**
     * Comma-joined author names. Through useGetSet, saving calls getAuthors, which builds and
     * caches this string from persons when it is still null.
     */
    @DatabaseField(columnName = COLUMN_AUTHORS, useGetSet = true)
    private String authors;
    @DatabaseField(columnName = COLUMN_IS_AVAILABLE_WITH_SUBSCRIPTION)
    private boolean isAvailableWithSubscription;
    /**
     * Foreign key to the Bookmark row holding the last listening position. foreignAutoRefresh
     * makes ORMLite load the whole Bookmark together with the book, and saving reads the value
     * through getListenPosition, which never returns null.
     */
    @DatabaseField(
            columnName = COLUMN_LAST_LISTEN,
            useGetSet = true,
            canBeNull = false,
            foreign = true,
            foreignAutoRefresh = true
    )
    private Bookmark listenPosition;
    @DatabaseField(columnName = COLUMN_IS_NEW)
    private boolean isNew;
    @DatabaseField(columnName = COLUMN_IS_SALES_HIT)
    private boolean isSalesHit;

    @DatabaseField(columnName = COLUMN_IS_LITRES_EXCLUSIVE)
    private boolean isLitresExclusive;

    @DatabaseField(columnName = COLUMN_BOOK_QUOTES_COUNT)
    private int quotesCount;

    @DatabaseField(columnName = COLUMN_BOOK_PAGE_OR_SECONDS)
    private int pagesOrSeconds;

    @DatabaseField(columnName = COLUMN_EXPECTED_PAGES_OR_SECONDS, useGetSet = true)
    private int expectedPagesOrSeconds;

    @DatabaseField(columnName = COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY)
    private boolean isForbiddenInYourCountry;

    @DatabaseField(columnName = COLUMN_BOOK_SERIES_COUNT)
    private int seriesCount;

    @DatabaseField(columnName = COLUMN_COPYRIGHTER_NAME)
    private String copyRighterName;

    @DatabaseField(columnName = COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE)
    private String notificationSubscriptionType;

    @DatabaseField(columnName = COLUMN_TRANSLATION_DATE)
    private String translationDate;

    @DatabaseField(columnName = COLUMN_IS_DRAFT_FULL_FREE, useGetSet = true)
    private boolean isDraftFullFree;

    @DatabaseField(columnName = COLUMN_IS_AUTO_SPEECH_GIFT, useGetSet = true)
    private boolean isAutoSpeechGift;

    @DatabaseField(columnName = COLUMN_IS_ADULT_CONTENT)
    private boolean isAdultContent;

    /**
     * Defaults to 0; the local-file factories set 0 explicitly and only setLoadingState changes
     * it.
     */
    @DatabaseField(columnName = COLUMN_LOADING_STATE)
    private int loadingState;

    @DatabaseField(columnName = COLUMN_WEBTOON_CHAPTERS_COUNT)
    private int webtoonChaptersCount;

    @DatabaseField(columnName = COLUMN_IS_WEBTOON_COMPLETE)
    private boolean isWebtoonComplete;

    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_ID)
    private Long webtoonLastReadChapterId;

    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER)
    private Long webtoonLastReadChapterNumber;

    @DatabaseField(columnName = COLUMN_PODCAST_SERIAL_NUMBER)
    @Nullable
    private Integer podcastSerialNumber;

    /**
     * Not persisted; set through setLinkedTtsBook, and hasTtsLinkedBook only tests it for null.
     */
    public Book linkedTtsBook;
    // Media groups (additional materials) loaded for the card; not stored in the table.
    private Collection<BookMediaGroup> mBookMediaGroups;
    /** Podcast collection counters, taken from the podcast collection entry (not persisted here). */
    private int podcastEpisodesCount;
    private int podcastLeftToBuy;
    private boolean podcastComplete;

    /**
     * Builds a book from a flat list of values. Flags that the table stores as integers are
     * converted here: the DRM, exclusivity and completion booleans become numeric codes, and
     * isFree also sets freeState so that isFree() and getIsFree() agree. Fields not listed, such
     * as publisher, year, ISBN and the author and genre lists, keep their defaults. Like every
     * constructor that takes arguments, it does not register the book in loadedBooks.
     */
    public Book(long hubId, String title, String addedString, String genres, String coverUrl, int type, long textSize, float price,
                float basePrice, @Nullable String readPercent, @Nullable Integer myVote, int voted1Count, int voted2Count, int voted3Count,
                int voted4Count, int voted5Count, float inAppPrice, float inAppBasePrice, @Nullable String inAppName, boolean isDrmEnabled,
                String lang, String booksAuthors, boolean isFree, Integer inGifts, String validTill, Integer libraryRequested,
                Integer libraryFund, Integer libraryBusy, Integer libraryQueueSize, String availability, Integer canPreorder, Integer available,
                String availiableDate, Integer isMyBook, Integer preorderSubscr, Integer draftSubscr, Integer minAge, Integer availBySubscr,
                long draftExpChars, int draftExpUpdateFreq, int coverWidth, int coverHeight, int alien, String libraryVerdict,
                String libraryApproved, String libraryRejectedReason, long parentId, int podcastSubscribeStatus,
                int isAvailableBySubscription, int isGotBySubscription, int availableForFourBookCollection, @Nullable Bookmark listenPosition,
                boolean hubBelverexExclusive, @Nullable String lastChange, boolean isCompleteStatus, boolean isNew, boolean isSalesHit,
                boolean isAvailableWithSubscription, boolean isInLitresExclusive, @Nullable Long matchedArtValue, @Nullable String annotation,
                Boolean isDraftFullFree, Boolean isAutoSpeechGift, @Nullable Float discountPrice, @Nullable Integer discountPercent,
                Boolean isAdultContent, int webtoonChaptersCount, boolean isWebtoonComplete, Long webtoonLastReadChapterId,
                Long webtoonLastReadChapterNumber) {
        mHubId = hubId;
        mTitle = title;
        mAdded = addedString;
        this.genres = genres;
        mCoverUrl = coverUrl;
        mType = type;
        mTextSize = textSize;
        mPrice = price;
        mBasePrice = basePrice;
        mReadPercent = readPercent;
        mMyVote = myVote;
        mVoted1Count = voted1Count;
        mVoted2Count = voted2Count;
        mVoted3Count = voted3Count;
        mVoted4Count = voted4Count;
        mVoted5Count = voted5Count;
        mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        mInAppName = inAppName;
        // true becomes the code 3 and false becomes 0; getDrmType returns that number unchanged.
        mDrmType = isDrmEnabled ? 3 : 0;
        this.lang = lang;
        authors = booksAuthors;
        this.isFree = isFree;
        freeState = isFree ? 1 : 0;
        mInGifts = inGifts;
        mValidTill = validTill;
        mLibraryRequested = libraryRequested;
        mLibraryFund = libraryFund;
        mLibraryBusy = libraryBusy;
        mLibraryQueueSize = libraryQueueSize;
        mAvailability = availability;
        mCanPreorder = canPreorder;
        mAvailable = available;
        mAvailableDate = availiableDate;
        mIsMyBook = isMyBook;
        mPreorderSubscr = preorderSubscr;
        mDraftSubscr = draftSubscr;
        mMinAge = minAge;
        mAvailBySubscr = availBySubscr;
        mDraftExpChars = draftExpChars;
        mDraftExpUpdateFreq = draftExpUpdateFreq;
        isCustomBook = false;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;

        podcastParentId = parentId;
        podcastSubscr = podcastSubscribeStatus;

        bookAvailableBySubscription = isAvailableBySubscription;
        bookGotBySubscr = isGotBySubscription;

        this.availableForFourBookCollection = availableForFourBookCollection;

        this.listenPosition = listenPosition;

        isBelverexExclusive = hubBelverexExclusive ? 1 : 0;
        mLastChange = lastChange;
        completeStatus = isCompleteStatus ? 1 : 0;
        this.isNew = isNew;
        this.isSalesHit = isSalesHit;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        isLitresExclusive = isInLitresExclusive;

        // A null value leaves matchedArt at its default of 0.
        if (matchedArtValue != null) {
            matchedArt = matchedArtValue;
        }

        mAnnotation = annotation;
        // These Boolean arguments, together with isAdultContent below, unbox into boolean fields,
        // so passing null throws NullPointerException.
        this.isDraftFullFree = isDraftFullFree;
        this.isAutoSpeechGift = isAutoSpeechGift;
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.isAdultContent = isAdultContent;

        this.webtoonChaptersCount = webtoonChaptersCount;
        this.isWebtoonComplete = isWebtoonComplete;
        this.webtoonLastReadChapterId = webtoonLastReadChapterId;
        this.webtoonLastReadChapterNumber = webtoonLastReadChapterNumber;
    }

    /**
     * Superset of the previous constructor: it also takes review, quote and series counts, year,
     * both annotations, publisher, ISBN, the author, genre and sequence lists and the expected
     * length. mDraftExpUpdateFreq is taken from the later parameter of that name, not from the int
     * in the draftExpUpdateFreq position of the first constructor.
     */
    public Book(long hubId, String title, String added, String genres, String coverUrl, int type, long textSize, float price,
                      float basePrice, @Nullable String readPercent, @Nullable Integer myVote, int voted1Count, int voted2Count, int voted3Count,
                      int voted4Count, int voted5Count, float inAppPrice, float inAppBasePrice, @Nullable String inAppName, boolean isDrmEnabled,
                      String lang, String booksAuthors, boolean isFree, Integer inGifts, String validTill, Integer libraryRequested,
                      Integer libraryFund, Integer libraryBusy, Integer libraryQueueSize, String availability, Integer canPreorder, Integer available,
                      String availiableDate, Integer isMyBook, Integer preorderSubscr, Integer draftSubscr, Integer minAge, Integer availBySubscr,
                      long draftExpChars, int unused, int coverWidth, int coverHeight, int alien, String libraryVerdict, String libraryApproved,
                      String libraryRejectedReason, long parentId, int podcastSubscribeStatus, int isAvailableBySubscription,
                      int isGotBySubscription, int availableForFourBookCollection, @Nullable Bookmark listenPosition, boolean hubBelverexExclusive,
                      @Nullable String lastChange, boolean isCompleteStatus, boolean isNew, boolean isSalesHit, boolean isAvailableWithSubscription,
                      boolean isInLitresExclusive, long matchedArtValue, int reviewsCount, int quotesCount, int pagesOrSeconds,
                      boolean isForbiddenInYourCountry, String year, int seriesCount, String annotation, String litresAnnotation,
                      @Nullable String copyrightName, int draftExpUpdateFreq, List<Author> authorList, List<Genre> genreList, String notificationType,
                      String publisher, String parentName, List<Sequence> dbSequences, String isbn, String firstTimeSale, String translationDate,
                      Boolean isDraftFullFree, Boolean isAutoSpeechGift, int expectedPagesOrSeconds, @Nullable Float discountPrice,
                      @Nullable Integer discountPercent, Boolean isAdultContent, int webtoonChaptersCount, boolean isWebtoonComplete,
                      @Nullable Long webtoonLastReadChapterId, @Nullable Long webtoonLastReadChapterNumber) {
        mHubId = hubId;
        mTitle = title;
        mAdded = added;
        this.genres = genres;
        mCoverUrl = coverUrl;
        mType = type;
        mTextSize = textSize;
        mPrice = price;
        mBasePrice = basePrice;
        mReadPercent = readPercent;
        mMyVote = myVote;
        mVoted1Count = voted1Count;
        mVoted2Count = voted2Count;
        mVoted3Count = voted3Count;
        mVoted4Count = voted4Count;
        mVoted5Count = voted5Count;
        mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        mInAppName = inAppName;
        mDrmType = isDrmEnabled ? 3 : 0;
        this.lang = lang;
        authors = booksAuthors;
        this.isFree = isFree;
        freeState = isFree ? 1 : 0;
        mInGifts = inGifts;
        mValidTill = validTill;
        mLibraryRequested = libraryRequested;
        mLibraryFund = libraryFund;
        mLibraryBusy = libraryBusy;
        mLibraryQueueSize = libraryQueueSize;
        mAvailability = availability;
        mCanPreorder = canPreorder;
        mAvailable = available;
        mAvailableDate = availiableDate;
        mIsMyBook = isMyBook;
        mPreorderSubscr = preorderSubscr;
        mDraftSubscr = draftSubscr;
        mMinAge = minAge;
        mAvailBySubscr = availBySubscr;
        mDraftExpChars = draftExpChars;
        isCustomBook = false;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;

        podcastParentId = parentId;
        podcastSubscr = podcastSubscribeStatus;

        bookAvailableBySubscription = isAvailableBySubscription;
        bookGotBySubscr = isGotBySubscription;

        this.availableForFourBookCollection = availableForFourBookCollection;

        this.listenPosition = listenPosition;

        isBelverexExclusive = hubBelverexExclusive ? 1 : 0;
        mLastChange = lastChange;
        completeStatus = isCompleteStatus ? 1 : 0;
        this.isNew = isNew;
        this.isSalesHit = isSalesHit;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        isLitresExclusive = isInLitresExclusive;
        // Unlike the first constructor, matchedArtValue is a primitive here and is always copied.
        matchedArt = matchedArtValue;
        this.reviewsCount = reviewsCount;
        this.quotesCount = quotesCount;
        this.pagesOrSeconds = pagesOrSeconds;
        this.isForbiddenInYourCountry = isForbiddenInYourCountry;
        mYear = year;
        this.seriesCount = seriesCount;
        mAnnotation = annotation;
        this.litresAnnotation = litresAnnotation;
        this.copyRighterName = copyrightName;
        mDraftExpUpdateFreq = draftExpUpdateFreq;

        // The given lists are stored as passed, not copied, so later changes made by the caller
        // show through getSequences, getGenresList and the author getters.
        persons = authorList;
        genresList = genreList;
        notificationSubscriptionType = notificationType;
        mPublisher = publisher;
        podcastParentName = parentName;
        this.sequences = dbSequences;
        mIsbn = isbn;
        mFirstTimeSale = firstTimeSale;
        this.translationDate = translationDate;
        this.isDraftFullFree = isDraftFullFree;
        this.isAutoSpeechGift = isAutoSpeechGift;
        // Goes through the setter rather than assigning the field, the same path ORMLite uses for
        // this useGetSet column.
        setExpectedPagesOrSeconds(expectedPagesOrSeconds);
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.isAdultContent = isAdultContent;

        this.webtoonChaptersCount = webtoonChaptersCount;
        this.isWebtoonComplete = isWebtoonComplete;
        this.webtoonLastReadChapterId = webtoonLastReadChapterId;
        this.webtoonLastReadChapterNumber = webtoonLastReadChapterNumber;
    }

    /**
     * Short form carrying prices, library, availability and subscription fields only. Everything
     * else keeps its default: mDraftExpChars is 0 so isDraft is false, syncId and podcastParentId
     * stay -1, every vote counter is 0 and mAdded is null, so getAdded returns the epoch.
     */
    public Book(long hubId, String title, String genres, String coverUrl, int type, float price, float basePrice, float inAppPrice,
                float inAppBasePrice, @Nullable String inAppName, String booksAuthors, boolean isFree, String validTill,
                Integer libraryRequested, Integer libraryFund, Integer libraryBusy, Integer libraryQueueSize, String availability,
                Integer canPreorder, Integer available, Integer isMyBook, Integer draftSubscr, String libraryVerdict,
                String libraryApproved, String libraryRejectedReason, int isAvailableBySubscription, int isGotBySubscription,
                boolean isAvailableWithSubscription, List<Author> authorList, @Nullable Float discountPrice,
                @Nullable Integer discountPercent) {
        mHubId = hubId;
        mTitle = title;
        this.genres = genres;
        mCoverUrl = coverUrl;
        mType = type;
        mPrice = price;
        mBasePrice = basePrice;
        mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        mInAppName = inAppName;
        authors = booksAuthors;
        this.isFree = isFree;
        freeState = isFree ? 1 : 0;
        mValidTill = validTill;
        mLibraryRequested = libraryRequested;
        mLibraryFund = libraryFund;
        mLibraryBusy = libraryBusy;
        mLibraryQueueSize = libraryQueueSize;
        mAvailability = availability;
        mCanPreorder = canPreorder;
        mAvailable = available;
        mIsMyBook = isMyBook;
        mDraftSubscr = draftSubscr;
        isCustomBook = false;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;

        bookAvailableBySubscription = isAvailableBySubscription;
        bookGotBySubscr = isGotBySubscription;

        // The exclusivity code is fixed at 0 in this form.
        isBelverexExclusive = 0;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        persons = authorList;

        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
    }

    /**
     * Creates a podcast book with the given id
     */
    public static Book createPodcastBook(long hubId) {
        // Only the id is set; isCustomBook is already false from its initializer, and every other
        // field, the type included, keeps its default until filled. The no-argument constructor
        // has already registered the book in loadedBooks.
        Book book = new Book();
        book.isCustomBook = false;
        book.mHubId = hubId;
        return book;
    }

    /**
     * Creates a book with the given database id
     */
    public static Book createBookForDatabaseId(long bookId) {
        // Only the id is set, which is enough for the methods that query by mHubId, such as
        // loadAuthors, loadGenres and getSequences.
        Book book = new Book();
        book.mHubId = bookId;
        return book;
    }

    /**
     * ORMLite builds rows through this constructor, and it is the only one that registers the
     * object in loadedBooks.
     */
    public Book() {
        // The size is read without the lock, while pruning takes it. Pruning removes only cleared
        // references, so with more than 1000 live books every new book triggers a full scan.
        if (loadedBooks.size() > 1000) {
            removeEmptyReferences();
        }

        synchronized (loadedBooks) {
            loadedBooks.add(new WeakReference<>(this));
        }
    }

    /**
     * Variant with the widest set of server fields. Here freeState and the exclusivity code are
     * passed in directly rather than derived, so isFree() follows the freeState argument while
     * getIsFree() returns the isFree argument. The three JSON primitives are kept as given, and
     * the matching int columns stay 0 until their setters run.
     */
    public Book(long hubId, String title, String coverUrl, int type, String payed, String annotation, String litresAnnotation,
                List<Sequence> sequences, boolean isFree, List<ServerFolder> serverFolders, long textSize, float price, float basePrice,
                String readPercent, Integer myVote, int voted1Count, int voted2Count, int voted3Count, int voted4Count, int voted5Count,
                int imagesCount, float inAppPrice, float inAppBasePrice, String inAppName, Integer serverShelfId, int drmType, String publisher,
                String year, String isbn, String lang, String firstTimeSale, List<Author> books_authors, List<CatalitTag> tags, int freeState,
                Integer inGifts, int completeStatus, String validTill, Integer libraryRequested, Integer libraryFund, Integer libraryBusy,
                Integer libraryQueueSize, String availability, Integer canPreorder, Integer available, String availiableDate, Integer isMyBook,
                Integer preorderSubscr, Integer draftSubscr, Integer minAge, String lastChange, int reviewsCount, Integer availBySubscr,
                long draftExpChars, int draftExpUpdateFreq, int coverWidth, int coverHeight, int alien, String libraryVerdict,
                String libraryApproved, String libraryRejectedReason, long podcastParentId, int podcastSubscr, int liveLibVotedCount,
                float liveLibAverageRate, JsonPrimitive subscriptionBook, int litresSubscriptionBook, int bookAvailableBySubscription,
                int bookGotBySubscr, JsonPrimitive subscriptionForbidden, String added, JsonPrimitive artsNoDiscount,
                int availableForFourBookCollection, List<Genre> genresList, String podcastParentName, int hubBelverexExclusive,
                @Nullable Long matchedArtValue, List<BookPurchaseMainButton> actionButtons, @Nullable Float discountPrice,
                @Nullable Integer discountPercent) {
        mHubId = hubId;
        mTitle = title;
        mCoverUrl = coverUrl;
        mType = type;
        mPayed = payed;
        mPrice = price;
        this.isFree = isFree;
        mTextSize = textSize;
        this.serverFolders = serverFolders;
        this.genresList = genresList;
        mAnnotation = annotation;
        this.litresAnnotation = litresAnnotation;
        this.sequences = sequences;
        mBasePrice = basePrice;
        mReadPercent = readPercent;
        mMyVote = myVote;
        mVoted1Count = voted1Count;
        mVoted2Count = voted2Count;
        mVoted3Count = voted3Count;
        mVoted4Count = voted4Count;
        mVoted5Count = voted5Count;
        mImagesCount = imagesCount;
        mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        mInAppName = inAppName;
        mServerShelfId = serverShelfId;
        mDrmType = drmType;
        mPublisher = publisher;
        mYear = year;
        mIsbn = isbn;
        this.lang = lang;
        mFirstTimeSale = firstTimeSale;
        persons = books_authors;
        this.tags = tags;
        this.freeState = freeState;
        mInGifts = inGifts;
        this.completeStatus = completeStatus;
        mValidTill = validTill;
        mLibraryRequested = libraryRequested;
        mLibraryFund = libraryFund;
        mLibraryBusy = libraryBusy;
        mLibraryQueueSize = libraryQueueSize;
        mAvailability = availability;
        mCanPreorder = canPreorder;
        mAvailable = available;
        mAvailableDate = availiableDate;
        mIsMyBook = isMyBook;
        mPreorderSubscr = preorderSubscr;
        mDraftSubscr = draftSubscr;
        mMinAge = minAge;
        mLastChange = lastChange;
        this.reviewsCount = reviewsCount;
        mAvailBySubscr = availBySubscr;
        mDraftExpChars = draftExpChars;
        mDraftExpUpdateFreq = draftExpUpdateFreq;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;

        this.podcastParentId = podcastParentId;
        this.podcastSubscr = podcastSubscr;
        this.podcastParentName = podcastParentName;

        this.liveLibVotedCount = liveLibVotedCount;
        this.liveLibAverageRate = liveLibAverageRate;
        // getSubscriptionBook, getSubscriptionForbidden and getArtsNoDiscount parse these
        // primitives later; a null primitive reads as 0.
        subscriptionBookJson = subscriptionBook;
        this.litresSubscriptionBook = litresSubscriptionBook;
        this.bookAvailableBySubscription = bookAvailableBySubscription;
        this.bookGotBySubscr = bookGotBySubscr;
        subscriptionForbiddenJson = subscriptionForbidden;
        artsNoDiscountJson = artsNoDiscount;
        this.availableForFourBookCollection = availableForFourBookCollection;
        mAdded = added;

        isBelverexExclusive = hubBelverexExclusive;

        if (matchedArtValue != null) {
            matchedArt = matchedArtValue;
        }
        this.actionButtons = actionButtons;

        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
    }

    /**
     * Scans from the end, so removing index i never shifts an index still to be visited. The list
     * lock is held for the whole scan.
     */
    public static void removeEmptyReferences() {
        synchronized (loadedBooks) {
            for (int i = loadedBooks.size() - 1; i >= 0; i--) {
                if (loadedBooks.get(i).get() == null) {
                    loadedBooks.remove(i);
                }
            }
        }
    }

    /**
     * Double-checked lazy init: the volatile field is read once without locking, and the format is
     * created under the class lock only if it is still missing. SimpleDateFormat is not
     * thread-safe, so every caller receives its own copy.
     */
    public static DateFormat getDateFormat() {
        SimpleDateFormat dateFormat = Book.dateFormat;
        if (dateFormat != null) {
            return (DateFormat) dateFormat.clone();
        }
        synchronized (Book.class) {
            dateFormat = Book.dateFormat;
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Book.dateFormat = dateFormat;
            }
        }
        return (DateFormat) dateFormat.clone();
    }

    /**
     * Creates book from a user local file
     *
     * @param fileUri - local file uri
     * @return book from local file
     */
    public static Book createUserLocalBook(Uri fileUri, String title, String authors, String coverUrl) {
        Book book = new Book();
        // The path hash gives a non-positive id: hash 12345 becomes -12345, hash 0 stays 0, and
        // Integer.MIN_VALUE stays negative because Math.abs cannot negate it and multiplying by -1
        // overflows back to the same value. The int result is widened to long only after this
        // arithmetic, and two paths with the same hash get the same id.
        book.mHubId = Math.abs(fileUri.getPath().hashCode()) * -1;
        book.mCustomPathFile = fileUri.toString();
        book.mTitle = title;
        book.authors = authors;
        book.mCoverUrl = coverUrl;

        book.isCustomBook = true;
        book.mIsMyBook = 1;

        book.mCustomPathFile = fileUri.toString();
        // Stamps the last-change time with the current clock, formatted by
        // DateUtilsKt.dateToString.
        book.mLastChange = DateUtilsKt.dateToString(System.currentTimeMillis());
        book.loadingState = 0;

        return book;
    }

    /**
     * Same result as the four-argument form, except that the title is looked up from the content
     * resolver and authors and cover are left null.
     */
    public static Book createUserLocalBook(Uri fileUri) {
        Book book = new Book();
        book.mHubId = Math.abs(fileUri.getPath().hashCode()) * -1;
        // The Context comes from the core dependency storage, because a static factory has none of
        // its own.
        Context context = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext();
        try {
            // A null cursor, one without rows, or any exception during the query leaves the title
            // unset; the fallback after this block then takes over.
            Cursor cur = context.getContentResolver().query(fileUri, null, null, null, null);
            if (cur != null && cur.moveToFirst()) {
                try {
                    // If the display-name column is absent, getColumnIndex gives -1 and the read
                    // throws; the outer catch then leaves mTitle null.
                    book.mTitle = cur.getString(cur.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                } finally {
                    cur.close();
                }
            }
        } catch (Exception ignore) {
            // the title falls back to the last path segment below
        }
        if (TextUtils.isEmpty(book.mTitle)) {
            try {
                // Decodes escapes in the last path segment, for example My%20Book.epub becomes My
                // Book.epub. If decoding throws, on a malformed escape or a null segment, the raw
                // segment is used instead, and that may itself be null.
                book.mTitle = URLDecoder.decode(fileUri.getLastPathSegment(), "UTF-8");
            } catch (Exception e) {
                book.mTitle = fileUri.getLastPathSegment();
            }
        }
        book.isCustomBook = true;
        book.mIsMyBook = 1;

        book.mCustomPathFile = fileUri.toString();
        book.mLastChange = DateUtilsKt.dateToString(System.currentTimeMillis());
        book.loadingState = 0;

        return book;
    }

    @Override
    public long getHubId() {
        return mHubId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public String getAuthors() {
        // Returns the cached string when present. Otherwise it builds one from persons: a copy is
        // sorted by type, only type-0 authors are joined with ", ", and the result is cached in
        // authors. For example A (type 0), B (type 1), C (type 0) give "A, C". Later changes to
        // persons are not reflected until the cache is reset through setAuthors(null). With both
        // null the result is null; with no type-0 author an empty string is cached.
        if (authors != null) {
            return authors;
        }
        if (persons != null) {
            List<Author> authorList = new ArrayList<>(persons);
            // Collections.sort is stable, so type-0 authors keep their original relative order,
            // and sorting the copy leaves persons itself untouched.
            Collections.sort(authorList, Comparator.comparingInt(Author::getType));
            StringBuilder authorsStringBuilder = new StringBuilder();
            for (Iterator<Author> iterator = authorList.iterator(); iterator.hasNext(); ) {
                Author a = iterator.next();
                if (a.getType() == 0) {
                    if (authorsStringBuilder.length() > 0) {
                        authorsStringBuilder.append(", ");
                    }
                    authorsStringBuilder.append(a.getFullName());
                }
            }
            authors = authorsStringBuilder.toString();
            return authors;
        }
        return authors;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    /**
     * @param treatTagAsGenre - true, if all tags need to be treated as genres
     * @return - genres as string, semicolon separated
     */
    public String getGenres(boolean treatTagAsGenre) {
        // Builds the semicolon-joined string only while genres is still null, then caches it, so
        // the flag applies only to that first build: if genres [Fantasy, tag Magic] first give
        // "Fantasy" with false, a later call with true still returns "Fantasy". An empty list
        // caches an empty string, and a null genresList returns null without loading from the
        // database.
        if (genres == null && genresList != null) {
            ArrayList<String> genresNames = new ArrayList<>();
            for (Genre genre : genresList) {
                if (treatTagAsGenre || !genre.isTag()) {
                    genresNames.add(genre.getTitle());
                }
            }

            genres = TextUtils.join(";", genresNames);
        }
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    /**
     * @return - list of genres without tags
     */
    public List<Genre> getGenresList() {
        // Loads from the database when the list is null or empty, then returns a fresh list of the
        // non-tag entries, which callers may change without affecting genresList. If loading fails
        // the result is simply empty.
        List<Genre> resultList = new ArrayList<>();
        if (genresList == null || genresList.isEmpty()) {
            loadGenres();
        }
        if (genresList != null) {
            for (Genre genre : genresList) {
                if (!genre.isTag()) {
                    resultList.add(genre);
                }
            }
        }

        return resultList;
    }

    /**
     * @return - list of genres and tags combined
     */
    public List<Genre> getGenresAndTagsList() {
        // Same loading rule as getGenresList, but every entry is copied, tags included.
        List<Genre> resultList = new ArrayList<>();
        if (genresList == null || genresList.isEmpty()) {
            loadGenres();
        }
        if (genresList != null) {
            resultList.addAll(genresList);
        }

        return resultList;
    }

    @Nullable
    public String getAnnotation() {
        return mAnnotation;
    }

    @Override
    public String getAddedString() {
        return mAdded;
    }

    public void setAddedString(String added) {
        mAdded = added;
    }

    /**
     * @return - added date of the book
     */
    public Date getAdded() {
        // An unparsable date is reported to Crashlytics and the epoch (Date(0)) is returned
        // instead; a missing date also gives the epoch.
        Date addedDate = new Date(0);
        try {
            addedDate = mAdded == null ? addedDate : getDateFormat().parse(mAdded);
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Illegal date format for added", e));
        }
        return addedDate;
    }

    @Override
    public long getDuration() {
        // getDuration, setDuration, getTextSize and setTextSize all read and write the single
        // field mTextSize; which meaning a value has depends on the caller.
        return mTextSize;
    }

    public void setDuration(long duration) {
        mTextSize = duration;
    }

    public long getTextSize() {
        return mTextSize;
    }

    public void setTextSize(long textSize) {
        mTextSize = textSize;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    @Override
    @Nullable
    public Float getDiscountPrice() {
        return discountPrice;
    }

    @Nullable
    @Override
    public Integer getDiscountPercent() {
        return discountPercent;
    }

    @Override
    public float getRating() {
        // Weighted mean of the five vote counters, not the stored mRating column. For 2 votes of 1
        // and 1 vote of 5, the sum is 2 + 5 = 7 and the result is 7 / 3 ≈ 2.33. With no votes the
        // division is 0 / 0f, which yields NaN.
        int summ = 0;
        summ += mVoted1Count;
        summ += mVoted2Count * 2;
        summ += mVoted3Count * 3;
        summ += mVoted4Count * 4;
        summ += mVoted5Count * 5;
        return summ / (float) getVotesCount();
    }

    @Override
    public int getVotesCount() {
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    @Override
    public int getReadPercentValue() {
        // Accepts only text that CoreUtilsKt.isNumeric approves, parses it as a float and
        // truncates toward zero, so "42.9" gives 42. Null, empty or non-numeric text gives 0.
        if (!TextUtils.isEmpty(mReadPercent) && CoreUtilsKt.isNumeric(mReadPercent)) {
            return (int) Float.parseFloat(mReadPercent);
        }

        return 0;
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    public void setReadPercent(int readPercent) {
        mReadPercent = String.valueOf(readPercent);
    }

    public Integer getMyVote() {
        return mMyVote;
    }

    public void setMyVote(Integer myVote) {
        mMyVote = myVote;
    }

    @Override
    public int getVoted1Count() {
        return mVoted1Count;
    }

    @Override
    public int getVoted2Count() {
        return mVoted2Count;
    }

    @Override
    public int getVoted3Count() {
        return mVoted3Count;
    }

    @Override
    public int getVoted4Count() {
        return mVoted4Count;
    }

    @Override
    public int getVoted5Count() {
        return mVoted5Count;
    }

    public long getImagesCount() {
        return mImagesCount;
    }

    public String getPayedString() {
        return mPayed;
    }

    /**
     * @return returns the date the book was purchased
     */
    @Nullable
    public Date getPayedDate() {
        // Null when nothing is stored or when the text does not match the shared format; unlike
        // getAdded, a parse failure is only printed, not reported to Crashlytics.
        if (mPayed != null) {
            try {
                return getDateFormat().parse(mPayed);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public String getOriginalCoverUrl() {
        String originalUrl = mCoverUrl;

        if (!TextUtils.isEmpty(originalUrl)) {
            originalUrl = originalUrl.replace("http://", "https://");
            if (!originalUrl.contains("https://")) {
                originalUrl = "https://" + CoreDependencyStorage.INSTANCE.getCoreDependency().getBaseDomain() + originalUrl;
            }
            final int index = originalUrl.indexOf(".cover");
            if (index >= 0) {
                originalUrl = originalUrl.substring(0, index) + ".cover.jpg";
            }
        }

        return originalUrl;
    }

    @Override
    public int getBookType() {
        return mType;
    }

    public void setBookType(int type) {
        mType = type;
    }

    @Override
    public float getInAppPrice() {
        return mInAppPrice;
    }

    public void setInAppPrice(float inAppPrice) {
        mInAppPrice = inAppPrice;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
    }

    public void setInAppName(String inAppName) {
        mInAppName = inAppName;
    }

    @Override
    public float getInAppBasePrice() {
        return inAppBasePrice;
    }

    @Override
    public int getDrmType() {
        return mDrmType;
    }

    public void setDrmType(int drmType) {
        mDrmType = drmType;
    }

    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    @Override
    public float getBasePrice() {
        return mBasePrice;
    }

    public void setBasePrice(float basePrice) {
        mBasePrice = basePrice;
    }

    public List<Author> getPersons() {
        // Loads lazily when persons is null and returns a copy, so callers can change the result
        // without touching the cached list.
        if (persons == null) {
            loadAuthors();
        }
        return persons == null ? null : new ArrayList<>(persons);
    }

    public void setPersons(List<Author> persons) {
        this.persons = persons;
    }

    public List<Author> getAuthorList() {
        return getAuthorList(false);
    }

    public List<Author> getAuthorList(boolean forceReload) {
        // forceReload refetches even when a list is cached. The type-0 predicate is passed to
        // UtilsKotlin.Companion.select, and its result is copied into a new ArrayList.
        if (persons == null || forceReload) {
            loadAuthors();
        }
        return new ArrayList<>(UtilsKotlin.Companion.select(persons, author -> author.getType() == 0));
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getPublishYear() {
        return mYear;
    }

    @Nullable
    public String getLitresAnnotation() {
        return litresAnnotation;
    }

    public void setLitresAnnotation(String litresAnnotation) {
        this.litresAnnotation = litresAnnotation;
    }

    public String getIsbn() {
        return mIsbn;
    }

    public void setIsbn(String isbn) {
        mIsbn = isbn;
    }

    public long getSyncId() {
        return syncId;
    }

    public void setSyncId(long syncId) {
        this.syncId = syncId;
    }

    @Override
    public boolean isCustomBook() {
        return isCustomBook;
    }

    public void setCustomBook(boolean customBook) {
        isCustomBook = customBook;
    }

    public String getCustomPathFile() {
        return mCustomPathFile;
    }

    public void setCustomPathFile(String customPathFile) {
        mCustomPathFile = customPathFile;
    }

    public int getIsMyBook() {
        // Null is reported as 0, the NOT_PURCHASED_BOOK code.
        return mIsMyBook == null ? 0 : mIsMyBook;
    }

    public void setIsMyBook(int isMyBook) {
        mIsMyBook = isMyBook;
    }

    public void setBelverexExclusive(int belverexExclusive) {
        isBelverexExclusive = belverexExclusive;
    }

    @Nullable
    public Date getFirstTimeSaleDate() {

        // Null text gives null. Text that fails to parse is reported to Crashlytics and the epoch,
        // the initial value of firstSaleDate, is returned.
        Date firstSaleDate = new Date(0);
        if (mFirstTimeSale == null) {
            return null;
        }
        try {
            firstSaleDate = getDateFormat().parse(mFirstTimeSale);
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Illegal date format for added", e));
        }
        return firstSaleDate;
    }

    public String getFirstTimeSale() {
        return mFirstTimeSale;
    }

    @Override
    public int isBelverexExclusive() {
        return isBelverexExclusive;
    }

    public Boolean getIsFree() {
        // Fills a missing Boolean from freeState through isFree() and keeps it, so the first call
        // fixes the answer until setIsFree runs.
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    public void setIsFree(Boolean free) {
        isFree = free;
        // Unboxes free, so null throws NullPointerException; freeState is updated alongside so
        // that isFree() agrees.
        freeState = free ? 1 : 0;
    }

    public void setInGifts(Integer inGifts) {
        mInGifts = inGifts;
    }

    @Override
    public boolean isInGifts() {
        // Null and zero both count as not in gifts; any positive count means it is.
        return mInGifts != null && mInGifts > 0;
    }

    public List<CatalitTag> getTags(boolean load) {
        // Rebuilds tags on every call, discarding any list stored earlier, such as the one the
        // widest constructor takes. The database is queried only when load is true and genresList
        // is null; an empty genresList is not reloaded here, unlike in getGenresList. Each tag
        // entry of genresList becomes a CatalitTag with the genre's id and title.
        tags = new ArrayList<>();
        if (load && genresList == null) {
            loadGenres();
        }
        if (genresList != null) {
            for (Genre genre : genresList) {
                if (genre.isTag()) {
                    tags.add(new CatalitTag(genre.getId(), genre.getTitle()));
                }
            }
        }
        return tags;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
    }

    public void setValidTill(String validTill) {
        mValidTill = validTill;
    }

    public void setLibraryRequested(int libraryRequested) {
        mLibraryRequested = libraryRequested;
    }

    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    public Integer getLibraryQueueSize() {
        // A null queue size is replaced by 0 and stored, so later reads see 0 as well.
        if (mLibraryQueueSize == null) {
            mLibraryQueueSize = 0;
            setLibraryQueueSize(mLibraryQueueSize);
        }
        return mLibraryQueueSize;
    }

    public void setLibraryQueueSize(int libraryQueueSize) {
        mLibraryQueueSize = libraryQueueSize;
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    public void setCanPreorder(Integer canPreorder) {
        mCanPreorder = canPreorder;
    }

    @Override
    public Integer getAvailable() {
        return mAvailable;
    }

    public void setAvailable(Integer available) {
        mAvailable = available;
    }

    @Override
    public boolean getIsAvailable() {
        // Only the code 1 counts as available; null does not.
        return mAvailable != null && mAvailable == 1;
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    public void setAvailiableDate(String availiableDate) {
        mAvailableDate = availiableDate;
    }

    @Override
    public Integer getPreorderSubscr() {
        return mPreorderSubscr;
    }

    public void setPreorderSubscr(Integer preorderSubscr) {
        mPreorderSubscr = preorderSubscr;
    }

    @Nullable
    public Integer getMinAge() {
        return mMinAge;
    }

    @Override
    @Nullable
    public String getLastUpdate() {
        return mLastChange;
    }

    public void setLastUpdate(String lastUpdate) {
        mLastChange = lastUpdate;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    @Override
    public int getAvailBySubscr() {
        // Null becomes -1, distinct from AVAIL_BY_SUBSCR_FALSE (0) and AVAIL_BY_SUBSCR_TRUE (1).
        return mAvailBySubscr == null ? -1 : mAvailBySubscr;
    }

    public void setAvailBySubscr(int availBySubscr) {
        mAvailBySubscr = availBySubscr;
    }

    public boolean isSynced() {
        return mSyncedWithServer;
    }

    public void setSynced(boolean syncedWithServer) {
        this.mSyncedWithServer = syncedWithServer;
    }

    @Override
    public boolean isDraft() {
        // Any non-zero expected character count marks a draft; getProgress runs this check first.
        return mDraftExpChars != 0;
    }

    public long getDraftExpChars() {
        return mDraftExpChars;
    }

    public void setDraftExpChars(long draftExpChars) {
        mDraftExpChars = draftExpChars;
    }

    public int getDraftExpUpdateFreq() {
        return mDraftExpUpdateFreq;
    }

    public void setDraftExpUpdateFreq(int draftExpUpdateFreq) {
        mDraftExpUpdateFreq = draftExpUpdateFreq;
    }

    @Override
    public int getCoverWidth() {
        return coverWidth;
    }

    @Override
    public int getCoverHeight() {
        return coverHeight;
    }

    public boolean getIsLitresSubscriptionBook() {
        return litresSubscriptionBook == 1;
    }

    public int getBookAvailableBySubscription() {
        return bookAvailableBySubscription;
    }

    public void setBookAvailableBySubscription(int bookAvailableBySubscription) {
        this.bookAvailableBySubscription = bookAvailableBySubscription;
    }

    public void setSubscriptionBook(int subscriptionBook) {
        // Writes both the int column and the JSON primitive, so getSubscriptionBook, which reads
        // the primitive, matches what ORMLite stores.
        this.subscriptionBook = subscriptionBook;
        subscriptionBookJson = new JsonPrimitive(subscriptionBook);
    }

    public int getSubscriptionBook() {
        // Reads the primitive, not the int field, so on a book whose primitive was never set this
        // gives 0 whatever the int field holds.
        return parseIntValue(subscriptionBookJson);
    }

    public void setSubscriptionForbidden(int subscriptionForbidden) {
        this.subscriptionForbidden = subscriptionForbidden;
        subscriptionForbiddenJson = new JsonPrimitive(subscriptionForbidden);
    }

    public int getSubscriptionForbidden() {
        return parseIntValue(subscriptionForbiddenJson);
    }

    public void setArtsNoDiscount(int noDiscount) {
        artsNoDiscount = noDiscount;
        artsNoDiscountJson = new JsonPrimitive(noDiscount);
    }

    public int getArtsNoDiscount() {
        return parseIntValue(artsNoDiscountJson);
    }

    /**
     * @return false if discounts are forbidden for the book
     */
    public boolean isDiscountEnabled() {
        return getArtsNoDiscount() != 1;
    }

    /**
     * Lenient int reader. A JSON string is parsed, so "1" gives 1 and "yes" gives 0; a JSON number
     * is converted with getAsInt, so 1.7 gives 1; booleans, other primitives and null give 0.
     */
    public static int parseIntValue(@Nullable JsonPrimitive json) {
        if (json != null) {
            if (json.isString()) {
                try {
                    return Integer.parseInt(json.getAsString());
                } catch (Throwable e) {
                    return 0;
                }
            } else if (json.isNumber()) {
                return json.getAsInt();
            }
        }

        return 0;
    }

    @Nullable
    public List<ServerFolder> getServerFolders() {
        return serverFolders;
    }

    @Override
    public int getAlien() {
        return alien;
    }

    public void setAlien(Integer alien) {
        this.alien = alien;
    }

    @Override
    @Nullable
    public String getLibraryVerdict() {
        return libraryVerdict;
    }

    public void setVerdict(String verdict) {
        libraryVerdict = verdict;
    }

    @Override
    @Nullable
    public String getLibraryApproved() {
        return libraryApproved;
    }

    public void setLibraryApproved(String libraryApproved) {
        this.libraryApproved = libraryApproved;
    }

    @Override
    @Nullable
    public String getLibraryRejectedReason() {
        return libraryRejectedReason;
    }

    public void setLibraryRejectedReason(String libraryRejectedReason) {
        this.libraryRejectedReason = libraryRejectedReason;
    }

    public long getPodcastParentId() {
        return podcastParentId;
    }

    public boolean isPodcastSubscribed() {
        return podcastSubscr == 1;
    }

    public String getPodcastParentName() {
        return podcastParentName;
    }

    public float getLiveLibAverageRate() {
        return liveLibAverageRate;
    }

    public int getLiveLibVotedCount() {
        return liveLibVotedCount;
    }

    public boolean isPurchased() {
        // isPurchased checks for code 1 and isPreordered for code 2; null gives false for both.
        // The local-file factories set 1.
        return mIsMyBook != null && mIsMyBook == 1;
    }

    @Override
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    public void setLoadingState(int customLoadingState) {
        loadingState = customLoadingState;
    }

    @Override
    public int getLoadingState() {
        return loadingState;
    }

    public long getMatchedArt() {
        return matchedArt;
    }

    public List<BookPurchaseMainButton> getActionButtons() {
        return actionButtons;
    }

    /**
     * Updates book prices from the podcast collection entry
     *
     * @param podcastBook podcast collection entry
     */
    public void updatePodcastInfo(@Nullable PodcastCollectionDb podcastBook) {
        // A null entry leaves every field unchanged. Otherwise the prices and the in-app name are
        // overwritten, and the episode counters copy the entry's values with null turned into 0.
        // These counters have no column, so they are lost when the book is reloaded from the
        // table.
        if (podcastBook == null) {
            return;
        }
        mBasePrice = podcastBook.getBasePrice();
        mPrice = podcastBook.getFinalPrice();
        mInAppPrice = podcastBook.getInappPrice();
        mInAppName = podcastBook.getInappName();
        podcastEpisodesCount = podcastBook.getPodcastEpisodesCount() != null ? podcastBook.getPodcastEpisodesCount() : 0;
        podcastLeftToBuy = podcastBook.getPodcastLeftToBuy() != null ? podcastBook.getPodcastLeftToBuy() : 0;
        podcastComplete = podcastBook.getPodcastComplete();
    }

    /** The episode number within its podcast; null when the row has none. */
    @Nullable
    public Integer getPodcastSerialNumber() {
        return podcastSerialNumber;
    }

    public int getPodcastCnt() {
        return podcastEpisodesCount;
    }

    public int getPodcastLeftToBuy() {
        return podcastLeftToBuy;
    }

    public boolean isPodcastComplete() {
        return podcastComplete;
    }

    public void setPodcastCnt(int podcastCnt) {
        podcastEpisodesCount = podcastCnt;
    }

    /** The server sends 1 for a complete podcast. */
    public void setPodcastComplete(int podcastComplete) {
        this.podcastComplete = podcastComplete == 1;
    }

    public void setPodcastLeftToBuy(int podcastLeftToBuy) {
        this.podcastLeftToBuy = podcastLeftToBuy;
    }

    @Override
    public boolean isBannedInShop() {
        // Delegates to isBookBanned with the stored availability code and type.
        return isBookBanned(mAvailable, mType);
    }

    @Override
    public boolean isAudio() {
        return mType == TYPE_AUDIO;
    }

    @Override
    public boolean isPodcast() {
        return mType == TYPE_PODCAST;
    }

    @Override
    public boolean isPodcastEpisode() {
        return mType == TYPE_PODCAST_EPISODE;
    }

    @Override
    public boolean isAnyPodcast() {
        return isPodcastEpisode() || isPodcast();
    }

    @Override
    public boolean isAnyAudio() {
        return isAudio() || isAnyPodcast();
    }

    @Override
    public boolean isWebtoonChapter() {
        return mType == WEBTOON_CHAPTER;
    }

    @Override
    public boolean isWebtoon() {
        return mType == WEBTOON;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        // Checks for null first; only the exact requested string matches.
        return mAvailability != null && mAvailability.equals(LIBRARY_AVAILABILITY_REQUESTED);
    }

    @Override
    public boolean isAvailableInLibrary() {
        // The constant comes first, so a null mAvailability returns true instead of throwing.
        return !LIBRARY_AVAILABILITY_NOT_AVAILABLE.equals(mAvailability);
    }

    @Override
    public boolean isIssuedFromLibrary() {
        // Any non-null valid-till text, even an empty one, counts as issued.
        return mValidTill != null;
    }

    @NonNull
    @Override
    public Bookmark getListenPosition() {
        // Creates and keeps an empty last-listen bookmark for this id the first time none is
        // present, so the @NonNull contract holds and ORMLite's getter-based save never reads
        // null.
        if (listenPosition == null) {
            listenPosition = Bookmark.newInstanceEmptyForLastListen(getHubId());
        }
        return listenPosition;
    }

    public void setListenPosition(@Nullable Bookmark listenPosition) {
        this.listenPosition = listenPosition;
    }

    @Override
    public Integer getMyBookState() {
        return mIsMyBook;
    }

    @Override
    public boolean isSoonInMarket() {
        // Availability codes 6 and 2 both count as coming soon; only 6, PREORDER_BOOK_WITH_DATE,
        // asks for a release-date view.
        return mAvailable != null && (mAvailable == Book.PREORDER_BOOK_WITH_DATE || mAvailable == PREORDER_BOOK_WITH_OUT_DATE);
    }

    @Override
    public boolean needReleaseDateView() {
        return mAvailable != null && mAvailable == PREORDER_BOOK_WITH_DATE;
    }

    @Override
    public boolean isBookAvailableForFourBookCollection() {
        return availableForFourBookCollection == 1;
    }

    @Override
    public boolean isFree() {
        // Reads freeState, not the isFree field; the two agree only when set together, as
        // setIsFree and three of the four argument constructors do.
        return freeState == 1;
    }

    @Override
    public boolean getIsLitresExclusive() {
        return isLitresExclusive;
    }

    @Override
    public boolean getIsSalesHit() {
        return isSalesHit;
    }

    @Override
    public boolean getIsNew() {
        return isNew;
    }

    @Override
    public boolean getIsAvailableWithSubscription() {
        return isAvailableWithSubscription;
    }

    public void setAvailableWithSubscription(boolean isAvailable) {
        isAvailableWithSubscription = isAvailable;
    }

    /**
     * @return true if the book is forbidden for subscription
     */
    public boolean isForbiddenBySubscription() {
        return getSubscriptionForbidden() == 1;
    }

    public boolean isForbiddenInYourCountry() {
        return this.isForbiddenInYourCountry;
    }

    public int getQuotesCount() {
        return quotesCount;
    }

    public int getPagesOrSeconds() {
        return pagesOrSeconds;
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public boolean isBookGotBySubsc() {
        return bookGotBySubscr == 1;
    }

    public boolean isAvailableBySubscription() {
        return getSubscriptionBook() == 1;
    }

    @Override
    public boolean canGetByBelverex() {
        // True when either the int column is 1 or the JSON subscription value parses to 1, so a
        // book that has only one of them set still qualifies.
        return bookAvailableBySubscription == 1 || getSubscriptionBook() == 1;
    }

    @Override
    public boolean canPreorder() {
        // All three must hold: mCanPreorder is 1, mAvailable is 2 or 6, and the book is not yet
        // owned, meaning mIsMyBook is null or 0. For example canPreorder 1, available 6 and
        // isMyBook null give true, while the same book with isMyBook 2 gives false. A null
        // mCanPreorder or mAvailable gives false.
        return mCanPreorder != null && mAvailable != null && mCanPreorder == CAN_PREORDER_BOOK
                && (mAvailable == PREORDER_BOOK_IS_PURCHASED || mAvailable == PREORDER_BOOK_WITH_DATE)
                && (mIsMyBook == null || mIsMyBook == NOT_PURCHASED_BOOK);
    }

    @Override
    public boolean canSubscribeOnRelease() {
        // Requires availability 2 or 6 and no release subscription yet, null or 0. mIsMyBook is
        // not checked, so an owned pre-order can still qualify.
        return mAvailable != null && (mAvailable == PREORDER_BOOK_IS_PURCHASED || mAvailable == PREORDER_BOOK_WITH_DATE)
                && (mPreorderSubscr == null || mPreorderSubscr == NOT_SUBSCRIBED_ON_RELEASE);
    }

    public boolean canSubscribeOnReleaseDraft() {
        // Needs only some availability code, whatever its value, plus no draft subscription, null
        // or 0.
        return mAvailable != null && (mDraftSubscr == null || mDraftSubscr == NOT_SUBSCRIBED_ON_RELEASE_DRAFT);
    }

    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr == SUBSCRIBED_ON_RELEASE;
    }

    public boolean isSubscribedOnReleaseDraft() {
        return mDraftSubscr != null && mDraftSubscr == SUBSCRIBED_ON_RELEASE_DRAFT;
    }

    public Long getNumberInSequence(long sequenceId) {
        // Returns the number from the first sequence that matches the id and has one; a match
        // without a number is skipped, and null comes back when no other sequence matches. May
        // query the database through getSequences.
        for (Sequence sequence : getSequences()) {
            if (sequence.getId() == sequenceId && sequence.getBookNumber() != null) {
                return sequence.getBookNumber();
            }
        }
        return null;
    }

    public boolean isInSequence(long sequenceId) {
        // Matches on id alone, so a sequence whose book number is null still counts.
        for (Sequence sequence : getSequences()) {
            if (sequence.getId() == sequenceId) {
                return true;
            }
        }
        return false;
    }

    public List<Sequence> getSequences() {
        // Treats null and empty alike, so a book that belongs to no sequence runs the query again
        // on every call. The query joins Sequences with BookToSequence for rows whose book_id
        // equals mHubId, written into the SQL text as a number, and maps each row with
        // SequenceRowMapper.
        if (sequences == null || sequences.isEmpty()) {
            sequences = new ArrayList<>();
            DatabaseHelper dbHelper = DatabaseHelper.getInstance();
            try {
                sequences = dbHelper.getSequencesDao()
                        .queryRaw("SELECT `Sequences`.`_id`, `Sequences`.`title`, `Sequences`.`reviews_count`, "
                                        + "`Sequences`.`arts_count`, `BookToSequence`.`book_number` FROM `Sequences` "
                                        + "LEFT JOIN `BookToSequence` ON `Sequences`.`_id` = `BookToSequence`.`sequence_id` "
                                        + "WHERE `BookToSequence`.`book_id` = " + mHubId + " ",
                                new SequenceRowMapper()
                        ).getResults();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(e);
                ((Logger) KoinJavaComponent.get(Logger.class)).e(e, "Error loading sequences from DB");
                // On a query failure the field is left empty, so callers can still iterate it.
                sequences = new ArrayList<>();
            }
        }
        return sequences;
    }

    public void setSequences(@Nullable List<Sequence> sequences) {
        this.sequences = sequences;
    }

    public final void loadAuthors() {
        // Collects into a local list first, so a failure partway keeps the authors found so far;
        // persons is then replaced even after an error and is never null once this returns. For
        // each link row of this book the author is looked up by id and every matching row is
        // added, so duplicate links give duplicate authors.
        List<Author> dbAuthors = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {
            Dao<Author, String> authorDao = dbHelper.getAuthorDao();
            List<BookToAuthor> bookToAuthorList = dbHelper.getBookToAuthorDao().queryForEq("book_id", mHubId);
            for (BookToAuthor bookToAuthor : bookToAuthorList) {
                List<Author> resultAuthors = authorDao.queryForEq("_id", bookToAuthor.getAuthor().getAuthorId());
                for (Author resultAuthor : resultAuthors) {
                    dbAuthors.add(resultAuthor);
                }
            }
        } catch (SQLException e) {
            ((Logger) KoinJavaComponent.get(Logger.class)).e(e, "Error loading authors from DB");
        }
        persons = new CopyOnWriteArrayList<>(dbAuthors);
    }

    public final void loadGenres() {
        // Joins the genre table with the BookToGenre rows whose book_id equals mHubId. On
        // SQLException genresList keeps its previous value, which may be null, and the stack trace
        // is printed.
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {
            QueryBuilder<BookToGenre, String> bookToGenreQueryBuilder = dbHelper.getBookToGenreDao().queryBuilder();
            bookToGenreQueryBuilder.where().eq("book_id", mHubId);

            genresList = dbHelper.getBookGenresDao().queryBuilder().join(bookToGenreQueryBuilder).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void setBookGotBySubscr(boolean bookGotBySubscr) {
        this.bookGotBySubscr = bookGotBySubscr ? 1 : 0;
    }

    public void setHubId(long hubId) {
        mHubId = hubId;
    }

    public Book getLinkedTtsBook() {
        return linkedTtsBook;
    }

    public void setLinkedTtsBook(Book linkedTtsBook) {
        this.linkedTtsBook = linkedTtsBook;
    }

    public Collection<BookMediaGroup> getBookMediaGroups() {
        return mBookMediaGroups;
    }

    public void setBookMediaGroup(Collection<BookMediaGroup> bookMediaGroups) {
        mBookMediaGroups = bookMediaGroups;
    }

    public boolean hasTtsLinkedBook() {
        return linkedTtsBook != null;
    }

    public boolean hasTrial() {
        return mHasTrial != 0;
    }

    public long getTrialId() {
        return mTrialId;
    }

    public String getCopyRighterName() {
        return copyRighterName;
    }

    public boolean getIsDraftFullFree() {
        return isDraftFullFree;
    }

    public void setIsDraftFullFree(boolean isDraftFullFree) {
        this.isDraftFullFree = isDraftFullFree;
    }

    public void setCopyRighterName(String copyRighterName) {
        this.copyRighterName = copyRighterName;
    }

    public Long getWebtoonLastReadChapterId() {
        return webtoonLastReadChapterId;
    }

    @Override
    public Progress getProgress() {
        // Order matters: a draft is reported as draft progress even if its type is webtoon.
        // Webtoon progress takes the chapter count, the last-read chapter id and number (either
        // may be null) and the completion flag; every other book gets NotApplicable.
        if (isDraft()) {
            return new Progress.DraftProgress(getDraftExpChars());
        }

        if (isWebtoon()) {
            return new Progress.WebtoonProgress(
                    webtoonChaptersCount,
                    webtoonLastReadChapterId,
                    webtoonLastReadChapterNumber,
                    isWebtoonComplete);
        }

        return Progress.NotApplicable.INSTANCE;
    }

    public int getWebtoonChaptersCount() {
        return webtoonChaptersCount;
    }

    public boolean getIsAutoSpeechGift() {
        return isAutoSpeechGift;
    }

    public void setIsAutoSpeechGift(boolean isAutoSpeechGift) {
        this.isAutoSpeechGift = isAutoSpeechGift;
    }

    public void setTranslationDate(String translationDate) {
        this.translationDate = translationDate;
    }

    public int getExpectedPagesOrSeconds() {
        return expectedPagesOrSeconds;
    }

    public void setExpectedPagesOrSeconds(int expectedPagesOrSeconds) {
        this.expectedPagesOrSeconds = expectedPagesOrSeconds;
    }

    @Override
    public String getGenres() {
        return getGenres(false);
    }

    public String getNotificationSubscriptionType() {
        return notificationSubscriptionType;
    }

    @Override
    public boolean getIsAdultContent() {
        return isAdultContent;
    }

    public void setAdultContent(boolean adultContent) {
        isAdultContent = adultContent;
    }

    public String getTranslationDate() {
        return translationDate;
    }

    /**
     * SOURCE retention means the compiler discards the annotation; its int constants are plain
     * compile-time values grouped under one name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookResource {
        int IMAGE_RESOURCE = 0;
        int TOC_RESOURCE = 1;
        int BOOK_RESOURCE = 2;
        int BOOK_RESOURCE_PDF = 3;
        int BOOK_RESOURCE_EPUB = 4;
    }

    public static void forAllDo(Function1<Book, Unit> action) {
        // The action runs while the list lock is held. Creating a Book with the no-argument
        // constructor inside the action, on the same thread, re-enters the lock and adds to the
        // list during the for-each, which throws ConcurrentModificationException; other threads
        // creating books wait until the walk ends.
        synchronized (loadedBooks) {
            for (WeakReference<Book> ref : loadedBooks) {
                Book book = ref.get();
                if (book != null) {
                    action.invoke(book);
                }
            }
        }
        // Cleared references are pruned after the walk, taking the lock a second time.
        removeEmptyReferences();
    }

    public static boolean isBookBanned(@Nullable Integer availableBook, int bookType) {
        // Banned when availability is HIDDEN (0) or BANNED (-1), or when the type is in
        // UNSOPPORTED_TYPES whatever the availability. For example available 1 with type 12 is
        // banned, while available null with type 0 is not.
        return (availableBook != null && (availableBook == HIDDEN || availableBook == BANNED)) || UNSOPPORTED_TYPES.contains(bookType);
    }
}
