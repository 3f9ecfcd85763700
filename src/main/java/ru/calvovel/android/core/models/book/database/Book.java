/*
 * Maps one row of the Books table to an object and carries the column names, type codes and status
 * codes that other code queries against. Rows arrive in two ways. ORMLite builds them with the
 * no-argument constructor and goes through the getters and setters of useGetSet columns, while the
 * long constructors copy values already parsed from server data. Several values are built on first
 * read and cached in fields: the genre and author strings, the author list, and the sequence list,
 * the last two loaded from link tables through DatabaseHelper. A few int flags are read back from
 * public JsonPrimitive fields rather than from their own column fields, so their setters update
 * both. Every instance made by the no-argument constructor is also tracked in a static
 * weak-reference list, so forAllDo can visit the books still alive.
 */
package ru.calvovel.android.core.models.book.database;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonPrimitive;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;


import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.db.dao.BooksDao;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.BookPurchaseMainButton;
import ru.calvovel.android.core.models.BookToAuthor;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.core.models.ServerFolder;
import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.models.genre.GenreDomain;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.logger.Logger;

/**
 * ORMLite maps the class to the table named by TABLE_NAME and creates its DAO as BooksDao;
 * building objects from rows needs the no-argument constructor below.
 */
@DatabaseTable(daoClass = BooksDao.class, tableName = Book.TABLE_NAME)
public class Book implements BookInfoDatabase {

    public static final String TABLE_NAME = "Books";
    /**
     * Despite the deprecation, loadAuthors still uses this name to select BookToAuthor link rows
     * by this book's id.
     */
    @Deprecated
    public static final String COLUMN_BOOK_ID = "book_id";
    /**
     * Primary-key column, mapped to mHubId with id = true; loadAuthors also passes this name to
     * the author DAO to match an author's id column.
     */
    public static final String COLUMN_HUB_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_FILE_SIZE = "file_size";
    public static final String COLUMN_AUTHORS = "authors";
    public static final String COLUMN_IS_CUSTOM_BOOK = "is_custom_book";
    public static final String URL_FIELD = "url";

    public static final String DRAFT_SUBSCRIPTION = "draft_subscription";
    public static final String DRAFT_EXP_CHARS = "exp_chars";
    public static final String DRAFT_EXP_UPDATE_FREQ = "exp_update_freq";

    public static final String PODCAST_EPISODES_COUNT = "podcast_episodes_count";
    public static final String PODCASTS_LEFT_TO_BUY = "podcasts_left_to_buy";
    public static final String IS_PODCAST_COMPLETE = "is_podcast_complete";

    public static final String IS_LIKED = "is_liked";
    public static final String READERS = "readers";
    @Deprecated
    public static final String COLUMN_DATA_NEED_TO_SYNC = "data_need_to_sync";

    public static final String COLUMN_SYNCED_WITH_SERVER = "synced_with_server";
    public static final String IS_DRAFT = "is_draft";
    public static final String COLUMN_PATH_TO_CUSTOM_FILE = "custom_path_file";
    @Deprecated
    public static final String COLUMN_ADDED_UPDATED = "added_updated";

    public static final String COLUMN_ISBN = "isbn";
    @Deprecated
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";

    @Deprecated
    public static final String COLUMN_SEQUENCE = "sequence";

    @Deprecated
    public static final String COLUMN_SEQUENCE_NUMBER = "sequence_number";

    public static final String COLUMN_LANG = "lang";
    public static final String COLUMN_CAN_PREORDER = "can_preorder";

    public static final String COLUMN_BIG_COVER_URL = "big_cover_url";
    public static final String COLUMN_COPYRIGHTER_NAME = "copyrighter";
    public static final String COLUMN_ANNOTATION = "annotation";
    public static final String COLUMN_PUBLISHER = "publisher";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_FREE = "free";
    public static final String COLUMN_BOOK_AVAILABLE = "book_available";
    public static final String COLUMN_PAYED = "payed";
    public static final String COLUMN_COVER_URL = "cover_url";
    public static final String COLUMN_COVER_WIDTH = "cover_width";
    public static final String COLUMN_COVER_HEIGHT = "cover_height";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_IN_GIFTS = "in_gifts";
    public static final String COLUMN_ALIEN = "alien";
    public static final String COLUMN_TEXT_SIZE = "text_size";
    public static final String COLUMN_READ_PERCENT = "read_percent";
    public static final String COLUMN_MY_VOTE = "my_vote";
    public static final String COLUMN_USER_VOTE = "user_vote";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_cnt";
    public static final String COLUMN_VOTED1_COUNT = "voted1_count";
    public static final String COLUMN_VOTED2_COUNT = "voted2_count";
    public static final String COLUMN_VOTED3_COUNT = "voted3_count";
    public static final String COLUMN_VOTED4_COUNT = "voted4_count";
    public static final String COLUMN_VOTED5_COUNT = "voted5_count";
    @Deprecated
    public static final String COLUMN_READER_NAME_OLD = "reader_name";

    @Deprecated
    public static final String COLUMN_READER_ID_OLD = "reader_id";

    public static final String COLUMN_IS_EXCLUSIVE = "is_exclusive_belverex";
    public static final String COLUMN_DATE_WRITTEN = "date_written";
    public static final String COLUMN_WRITTEN_DATE = "column_written_date";
    public static final String COLUMN_IMAGES_COUNT = "images_count";

    public static final String COLUMN_IS_NEW = "is_new";
    public static final String COLUMN_IS_SALES_HIT = "is_sales_hit";
    public static final String COLUMN_IS_LITRES_EXCLUSIVE = "is_litres_exclusive";

    /**
     * Holds the same string as COLUMN_READ_PERCENT, so both constants name the column that
     * mReadPercent is stored in.
     */
    @Deprecated
    public static final String COLUMN_PERCENT_OLD = "read_percent";
    @Deprecated
    public static final String COLUMN_READED_PERCENT = "readed_percent";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_BASE_PRICE = "base_price";
    public static final String COLUMN_DISCOUNT_PRICE = "column_discount_price";
    public static final String COLUMN_DISCOUNT_PERCENT = "column_discount_percent";
    public static final String COLUMN_IN_APP_PRICE = "in_app_price";
    public static final String COLUMN_IN_APP_BASE_PRICE = "inapp_base_price";
    public static final String COLUMN_IN_APP_NAME = "in_app_name";
    public static final String COLUMN_AVAILABLE_DATE = "available_date";
    public static final String COLUMN_PREORDER_SUBSCRIPTION = "preorder_subscription";
    @Deprecated
    public static final String COLUMN_DAILY_BOOK = "daily_book";
    @Deprecated
    public static final String COLUMN_DAILY_BOOK_DATE = "daily_book_date";
    public static final String COLUMN_MIN_AGE = "minage";
    public static final String COLUMN_AVAIL_BY_SUBSCR = "avail_by_subscr";
    public static final String COLUMN_SUBSCRIPTION_BOOK = "subscription_book";
    public static final String COLUMN_SUBSCRIPTION_FORBIDDEN = "subscription_forbidden";
    public static final String COLUMN_FIRST_TIME_SALE = "first_time_sale";
    public static final String COLUMN_BOOK_FILE_TYPE = "file_type";
    public static final String COLUMN_DRM_TYPE = "drm_type";
    public static final String COLUMN_LIBRARY_REQUESTED = "library_requested";
    public static final String COLUMN_LIBRARY_FUND = "library_fund";
    public static final String COLUMN_LIBRARY_VERDICT = "library_verdict";
    public static final String COLUMN_LIBRARY_APPROVED = "library_approved";
    public static final String COLUMN_LIBRARY_REJECT_REASON = "library_reject_reason";
    public static final String COLUMN_LIBRARY_BUSY = "library_busy";
    public static final String COLUMN_LIBRARY_QUEUE_SIZE = "library_queue_size";
    public static final String COLUMN_LIBRARY_AVAILABILITY = "library_availability";
    @Deprecated
    public static final String COLUMN_PLAYER_STATE = "player_state";
    public static final String COLUMN_VALID_TILL = "valid_till";
    public static final String COLUMN_BOOK_AVAILABLE_BY_SUBSCRIPTION = "book_avail_by_subscr";
    public static final String COLUMN_BOOK_MARKED_AS_FREE = "book_marked_as_free";
    public static final String COLUMN_MY_SUBSCR = "my_subscr";
    public static final String COLUMN_IS_AVAILABLE_WITH_SUBSCRIPTION = "is_available_with_subscription";
    public static final String COLUMN_IS_FREE = "is_free";
    public static final String COLUMN_LAST_CHANGE = "last_change";
    public static final String COLUMN_ADDED = "added";
    public static final String COLUMN_UPDATED = "updated";
    public static final String COLUMN_LITRES_SUBSCRIPTION_BOOK = "litres_subscription";
    public static final String COLUMN_LIVE_LIB_AVERAGE_MARK = "live_lib_mark_average";
    public static final String COLUMN_LIVE_LIB_MARK_COUNT = "live_lib_mark_count";
    public static final String COLUMN_SERVER_SHELF_ID = "server_shelf_id";
    public static final String COLUMN_COMPLETE_STATUS = "finished";
    public static final String COLUMN_IS_ADULT_CONTENT = "column_is_adult_content";
    public static final String COLUMN_IS_AUTO_SPEECH_GIFT = "column_is_auto_speech_gift";
    public static final String COLUMN_TRANSLATION_DATE = "column_translation_date";
    public static final String COLUMN_IS_DRAFT_FULL_FREE = "column_is_draft_full_free";
    public static final String COLUMN_WEBTOON_CHAPTERS_COUNT = "column_webtoon_chapters_count";
    public static final String COLUMN_IS_WEBTOON_COMPLETE = "column_is_webtoon_complete";
    public static final String COLUMN_WEBTOON_LAST_READ_CHAPTER_ID = "column_webtoon_last_read_chapter_id";
    public static final String COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER = "column_webtoon_last_read_chapter_number";
    public static final String COLUMN_NEXT_WEBTOON_CHAPTER_ID = "column_next_webtoon_chapter_id";
    public static final String COLUMN_WEBTOON_CHAPTER_ORDER = "column_webtoon_chapter_order";
    public static final String COLUMN_PARENT_WEBTOON_ID = "column_parent_webtoon_id";
    public static final String COLUMN_SYNC_ID = "custom_sync_id";
    public static final String COLUMN_PODCAST_PARENT_NAME = "parent_podcast_name";
    public static final String COLUMN_PODCAST_LEFT_TO_BUY = "podcast_left_to_buy";
    public static final String COLUMN_PODCAST_COMPLETE = "podcast_complete";
    public static final String COLUMN_PODCAST_SUBSCRIPTION = "subscr_podcast";
    public static final String COLUMN_PODCAST_LAST_EPISODE_PUBLICATION_DATE = "podcast_last_episode_publication_date";
    public static final String COLUMN_PODCAST_EPISODES_CNT = "podcast_episodes_cnt";
    public static final String COLUMN_PODCAST_PARENT_ID = "parent_podcast_id";
    public static final String COLUMN_PODCAST_SERIAL_NUMBER = "serial_number";
    public static final String COLUMN_PROMOTION_TYPES = "promotion_types";
    public static final String COLUMN_SERVER_CHAPTERS_COUNT = "column_server_chapters_count";
    public static final String COLUMN_SERIAL_LAST_READ_CHAPTER_ID = "column_last_read_chapter_id";
    public static final String COLUMN_SERIAL_LAST_READ_CHAPTER_NUMBER = "column_last_read_chapter_number";
    public static final String COLUMN_SERVER_BOOK_SOURCES = "server_book_sources";
    public static final String COLUMN_LOCAL_BOOK_SOURCES = "local_book_sources";
    public static final String COLUMN_HAS_TRIAL = "has_trial";
    public static final String COLUMN_TRIAL_ID = "trial_id";
    /**
     * Type codes compared with mType; getProgress picks its Progress variant from WEBTOON,
     * WEBTOON_CHAPTER and AUDIO_SERIAL.
     */
    public static final int WEBTOON = 25;
    public static final int WEBTOON_CHAPTER = 26;

    public static final int AUDIO_SERIAL = 28;

    /**
     * Content type codes for the type column; the codes 10, 11, 12, 16 and 17 in this group are
     * the members of UNSOPPORTED_TYPES.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_PDF = 4;
    public static final int TYPE_GIFT_CARDS = 10;
    public static final int TYPE_GARDNER_BOOKS = 11;
    public static final int READ_RU_BOOKS = 12;
    public static final int OZON_RU_BOOKS = 16;
    public static final int OZON_RU_AUDIOBOOKS = 17;
    public static final int TYPE_EPUB = 24;

    /**
     * These two carry the same numbers, 10 and 11, as two codes in UNSOPPORTED_TYPES; isPodcast
     * and isPodcastEpisode compare mType with TYPE_PODCAST (22) and TYPE_PODCAST_EPISODE (23).
     */
    public static final int TYPE_PODCAST_ATYPE = 10;
    public static final int TYPE_PODCAST_EPISODE_ATYPE = 11;
    public static final int TYPE_PODCAST = 22;
    public static final int TYPE_PODCAST_EPISODE = 23;

    public static final String COLUMN_LOADING_STATE = "custom_loading_state";

    public static final String COLUMN_BOOK_QUOTES_COUNT = "column_book_quotes_count";
    public static final String COLUMN_BOOK_PAGE_OR_SECONDS = "column_book_page_or_seconds";
    public static final String COLUMN_EXPECTED_PAGES_OR_SECONDS = "column_expected_pages_or_seconds";
    public static final String COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY = "column_book_forbidden_in_your_country";
    public static final String COLUMN_LITRES_ANNOTATION = "litres_annotation";
    public static final String COLUMN_ORIGINAL_HTML_ANNOTATION = "column_original_html_annotation";
    public static final String COLUMN_ORIGINAL_LITRES_ANNOTATION = "column_original_litres_annotation";
    public static final String COLUMN_CURRENT_CHAPTERS_COUNT = "column_current_chapters_count";
    public static final String COLUMN_EXPECTED_CHAPTERS_COUNT = "column_expected_chapters_count";
    public static final String COLUMN_HAS_DRUG_RELATED_CONTENT = "column_has_drug_related_content";
    public static final String COLUMN_DRUG_RELATED_CONTENT_WARNING = "column_drug_related_content_warning";
    public static final String COLUMN_ARTS_NO_DISCOUNT = "arts_no_discount";
    public static final String COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE = "column_notification_subscription_type";
    public static final String COLUMN_HAS_CHAPTERS = "column_has_chapters";
    public static final String COLUMN_CHAPTERS_TOTAL_REVIEWS_COUNT = "column_chapters_total_reviews_count";
    public static final String COLUMN_BOOK_SERIES_COUNT = "column_book_series_count";

    /**
     * isBookBanned treats BANNED (-1) as banned, along with NOT_PURCHASED_BOOK, which shares the
     * value 0 with HIDDEN.
     */
    public static final int HIDDEN = 0;
    public static final int BANNED = -1;

    public static final int NOT_EXCLUSIVE = 0;
    public static final int EXCLUSIVE = 1;
    public static final String COLUMN_GENRES = "genres";

    /**
     * Codes for the available column. isSoonInMarket, canPreorder and canSubscribeOnRelease accept
     * both preorder codes 2 and 6, while needReleaseDateView accepts only 6.
     */
    public static final int NOT_PURCHASED_BOOK = 0;
    public static final int PREORDER_BOOK_WITH_OUT_DATE = 2;
    public static final int PREORDER_BOOK_WITH_DATE = 6;
    /**
     * LIBRARY_VERDICT_REQUESTED and LIBRARY_AVAILABILITY_REQUESTED hold the same string;
     * isRequestedFromLibrary compares mAvailability with the availability one.
     */
    public static final String LIBRARY_VERDICT_REQUESTED = "requested";
    public static final String LIBRARY_AVAILABILITY_REQUESTED = "requested";
    public static final String LIBRARY_AVAILABILITY_INSTANT = "instant";
    public static final String LIBRARY_AVAILABILITY_DELAYED = "delayed";
    public static final String LIBRARY_AVAILABILITY_RECEIVED = "received";
    public static final String LIBRARY_AVAILABILITY_NOT_AVAILABLE = "impossible";
    public static final String LIBRARY_VERDICT_CANCELED = "canceled";
    public static final String LIBRARY_VERDICT_RETURNED = "returned";
    public static final String LIBRARY_VERDICT_DIRECT_LOAN = "direct_loan";
    public static final String LIBRARY_VERDICT_REJECTED = "rejected";
    /**
     * isBookGotBySubsc compares bookGotBySubscr with this value, and setBookGotBySubscr stores
     * true as 1 so that the two match.
     */
    public static final int BOOK_IS_PURCHASED = 1;
    public static final long DRAFT_COLLECTION_ID = 223845L;
    public static final String COLUMN_BOOK_IS_MINE = "is_mine";
    public static final int SAMIZDAT_FREE_READ_COLLECTION_ID = 5568;
    public static final int FREE_COLLECTION_ID = 4;
    public static final int AUTHORS_COLLECTION_ID = 5678;

    /**
     * A type in this set makes isBookBanned return true whatever the availability code is; the set
     * is built once when the class loads.
     */
    public static final Set<Integer> UNSOPPORTED_TYPES = new HashSet<>(Arrays.asList(TYPE_GIFT_CARDS, TYPE_GARDNER_BOOKS, READ_RU_BOOKS, OZON_RU_BOOKS, OZON_RU_AUDIOBOOKS));
    /**
     * Same value, 2, that isPreordered checks for in mIsMyBook.
     */
    public static final int PREORDER_BOOK_IS_PURCHASED = 2;
    /**
     * Flag values for the release-subscription columns; canSubscribeOnRelease and
     * canSubscribeOnReleaseDraft count a null column as not subscribed.
     */
    public static final int SUBSCRIBED_ON_RELEASE = 1;
    public static final int NOT_SUBSCRIBED_ON_RELEASE = 0;
    public static final int SUBSCRIBED_ON_RELEASE_DRAFT = 1;
    public static final int CAN_PREORDER_BOOK = 1;
    public static final int NOT_SUBSCRIBED_ON_RELEASE_DRAFT = 0;
    /**
     * AVAIL_BY_SUBSCR_TRUE and BOOK_IN_SALE are both 1, and together they decide canGetByBelverex.
     */
    public static final int AVAIL_BY_SUBSCR_FALSE = 0;
    public static final int AVAIL_BY_SUBSCR_TRUE = 1;
    public static final int BOOK_IN_SALE = 1;

    /**
     * With useGetSet, ORMLite writes this column from getArtsNoDiscount, which parses
     * artsNoDiscountPrimitive, and reads it back through setArtsNoDiscount, which fills both the
     * field and the primitive.
     */
    @DatabaseField(columnName = Book.COLUMN_ARTS_NO_DISCOUNT, useGetSet = true)
    private int artsNoDiscount;

    @DatabaseField(columnName = Book.COLUMN_LITRES_SUBSCRIPTION_BOOK)
    private int litresSubscriptionBook;

    /**
     * useGetSet routes this column through getExpectedPagesOrSeconds and
     * setExpectedPagesOrSeconds; the widest constructor calls the same setter.
     */
    @DatabaseField(columnName = Book.COLUMN_EXPECTED_PAGES_OR_SECONDS, useGetSet = true)
    private int expectedPagesOrSeconds;

    /**
     * The stored value comes from getSubscriptionBook, which parses subscriptionBookPrimitive, so
     * a null primitive is written as 0; setSubscriptionBook keeps the field and the primitive in
     * step.
     */
    @DatabaseField(columnName = Book.COLUMN_SUBSCRIPTION_BOOK, useGetSet = true)
    private int subscriptionBook;

    /**
     * Same scheme as subscriptionBook: written from getSubscriptionForbidden, which parses
     * subscriptionForbiddenPrimitive, and restored by setSubscriptionForbidden.
     */
    @DatabaseField(columnName = Book.COLUMN_SUBSCRIPTION_FORBIDDEN, useGetSet = true)
    private int subscriptionForbidden;

    /**
     * Public JSON values that the three flag getters parse; they have no DatabaseField, and after
     * a database load they are filled by the setters that useGetSet calls.
     */
    public JsonPrimitive subscriptionBookPrimitive;
    public JsonPrimitive subscriptionForbiddenPrimitive;

    public JsonPrimitive artsNoDiscountPrimitive;

    @DatabaseField(columnName = Book.COLUMN_LIVE_LIB_AVERAGE_MARK)
    private float liveLibAverageRate;
    @DatabaseField(columnName = Book.COLUMN_LIVE_LIB_MARK_COUNT)
    private int liveLibVotedCount;

    /**
     * Not persisted; hasTtsLinkedBook reports only whether it is set.
     */
    public Book linkedTtsBook;

    @DatabaseField(columnName = Book.COLUMN_LOADING_STATE)
    private int loadingState;

    /**
     * Not persisted; while genres is still null, getGenres builds the stored genre string from
     * this list.
     */
    public List<GenreDomain> genreList;

    /**
     * Source retention, so the annotation is gone after compiling and only its two int constants,
     * 0 and 1, are used as resource kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookResource {
        int IMAGE_RESOURCE = 0;
        int TOC_RESOURCE = 1;
    }

    /**
     * Primary key; createBookForDatabaseId and createPodcastBook set only this field and leave
     * every other column at its default.
     */
    @DatabaseField(id = true, columnName = Book.COLUMN_HUB_ID)
    private long mHubId;
    @DatabaseField(columnName = Book.COLUMN_TITLE)
    private String mTitle;

    /**
     * transient keeps it out of Java serialization and out of Gson's default output, but ORMLite
     * still stores it. The write goes through getGenres, which can build the string from genreList
     * at that moment.
     */
    @DatabaseField(columnName = Book.COLUMN_GENRES, useGetSet = true)
    private transient String genres;

    @DatabaseField(columnName = Book.COLUMN_COVER_URL)
    private String mCoverUrl;
    @DatabaseField(columnName = Book.COLUMN_BIG_COVER_URL)
    private String mBigCoverUrl;
    @DatabaseField(columnName = Book.COLUMN_FILE_SIZE)
    private long mFileSize;

    /**
     * These use literal strings equal to COLUMN_IMAGES_COUNT, COLUMN_TYPE, COLUMN_PRICE and
     * COLUMN_BASE_PRICE, so changing one of those constants does not rename these columns.
     */
    @DatabaseField(columnName = "images_count")
    private int mImagesCount;
    @DatabaseField(columnName = "type")
    private int mType;
    @DatabaseField(columnName = "price")
    private float mPrice;
    @DatabaseField(columnName = "base_price")
    private float mBasePrice;
    @DatabaseField(columnName = Book.COLUMN_IN_APP_PRICE)
    private float mInAppPrice;
    @DatabaseField(columnName = Book.COLUMN_IN_APP_BASE_PRICE)
    private float inAppBasePrice;
    @DatabaseField(columnName = Book.COLUMN_IN_APP_NAME)
    private String mInAppName;
    /**
     * The first two full constructors store 3 when usesDrm is true and 0 otherwise; setDrmType
     * accepts any value.
     */
    @DatabaseField(columnName = Book.COLUMN_DRM_TYPE)
    private int mDrmType;
    /**
     * Cached comma-separated names. With useGetSet, ORMLite writes the result of getAuthors, which
     * builds this string from authorList when it is null.
     */
    @DatabaseField(columnName = Book.COLUMN_AUTHORS, useGetSet = true)
    private String authors;
    /**
     * Not persisted. loadAuthors fills it from the link tables, or constructors and setPersons set
     * it; it can hold persons of every type, and only type 0 counts as an author.
     */
    public List<Author> authorList;

    /**
     * getRating does not read this column; it computes the rating from the five vote counters.
     */
    @DatabaseField(columnName = Book.COLUMN_RATING)
    private float mRating;
    /**
     * Mirrors freeFlag: constructors and setIsFree set both, and getIsFree fills a null value from
     * freeFlag. Because of useGetSet, loading a row goes through setIsFree and so also sets
     * freeFlag.
     */
    @DatabaseField(columnName = Book.COLUMN_IS_FREE, useGetSet = true)
    private Boolean isFree;
    /**
     * Not persisted; isFree() returns true only when this is exactly 1.
     */
    public int freeFlag;

    /**
     * Any non-null value makes isIssuedFromLibrary true; the text itself is not parsed here.
     */
    @DatabaseField(columnName = Book.COLUMN_VALID_TILL)
    private String mValidTill;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_REQUESTED)
    private Integer mLibraryRequested;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_FUND)
    private Integer mLibraryFund;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_BUSY)
    private Integer mLibraryBusy;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_QUEUE_SIZE)
    private Integer mLibraryQueueSize;
    /**
     * Holds one of the LIBRARY_AVAILABILITY_ strings. A null value counts as available in
     * isAvailableInLibrary and as not requested in isRequestedFromLibrary.
     */
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_AVAILABILITY)
    private String mAvailability;
    @DatabaseField(columnName = Book.COLUMN_CAN_PREORDER)
    private Integer mCanPreorder;
    /**
     * Availability code read by isBookBanned, isSoonInMarket, needReleaseDateView, canPreorder,
     * canSubscribeOnRelease and getIsAvailable. When it is null, all of these return false except
     * isBookBanned, which then depends on the type alone.
     */
    @DatabaseField(columnName = Book.COLUMN_BOOK_AVAILABLE)
    private Integer mAvailable;
    /**
     * 1 means purchased (isPurchased) and 2 means preordered (isPreordered); getIsMyBook maps null
     * to 0, while getMyBookState returns the raw value.
     */
    @DatabaseField(columnName = Book.COLUMN_BOOK_IS_MINE)
    private Integer mIsMyBook;
    @DatabaseField(columnName = Book.DRAFT_SUBSCRIPTION)
    private Integer mDraftSubscr;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_VERDICT)
    private String libraryVerdict;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_APPROVED)
    private String libraryApproved;
    @DatabaseField(columnName = Book.COLUMN_LIBRARY_REJECT_REASON)
    private String libraryRejectedReason;

    /**
     * useGetSet routes this column through getBookAvailableBySubscription and
     * setBookAvailableBySubscription; canGetByBelverex tests it against AVAIL_BY_SUBSCR_TRUE.
     */
    @DatabaseField(columnName = Book.COLUMN_BOOK_AVAILABLE_BY_SUBSCRIPTION, useGetSet = true)
    private int bookAvailableBySubscription;
    /**
     * Stored as 1 or 0 by setBookGotBySubscr; isBookGotBySubsc is true only for 1.
     */
    @DatabaseField(columnName = Book.COLUMN_MY_SUBSCR)
    private int bookGotBySubscr;

    /**
     * The boolean constructor arguments become 1 or 0, and the reduced constructor always stores
     * 0; setBelverexExclusive stores any int.
     */
    @DatabaseField(columnName = Book.COLUMN_IS_EXCLUSIVE)
    private int isBelverexExclusive;

    @DatabaseField(columnName = Book.COLUMN_IS_AVAILABLE_WITH_SUBSCRIPTION)
    private boolean isAvailableWithSubscription;

    @DatabaseField(columnName = "last_change")
    private String mLastChange;
    @DatabaseField(columnName = "added")
    private String mAdded;

    /**
     * Shared by getTextSize and getDuration, and written by setTextSize and setDuration alike, so
     * this one column holds whichever of the two values was last set.
     */
    @DatabaseField(columnName = "text_size")
    private long mTextSize;

    /**
     * Kept as text. getReadPercentValue converts it to an int, and setReadPercent stores an int's
     * decimal string.
     */
    @DatabaseField(columnName = "read_percent")
    private String mReadPercent;

    @DatabaseField(columnName = "my_vote")
    private Integer mMyVote;

    /**
     * getVotesCount sums the five counters, and getRating weights counter n by n.
     */
    @DatabaseField(columnName = "voted1_count")
    private int mVoted1Count;

    @DatabaseField(columnName = "voted2_count")
    private int mVoted2Count;

    @DatabaseField(columnName = "voted3_count")
    private int mVoted3Count;

    @DatabaseField(columnName = "voted4_count")
    private int mVoted4Count;

    @DatabaseField(columnName = "voted5_count")
    private int mVoted5Count;

    @DatabaseField(columnName = Book.COLUMN_REVIEWS_COUNT)
    private int reviewsCount;

    /**
     * getPayedDate parses this text with the getDateFormat pattern.
     */
    @DatabaseField(columnName = Book.COLUMN_PAYED)
    private String mPayed;
    @DatabaseField(columnName = Book.COLUMN_WRITTEN_DATE)
    private String dateWritten;
    @DatabaseField(columnName = Book.COLUMN_LANG)
    private String lang;
    @DatabaseField(columnName = "in_gifts")
    private Integer mInGifts;
    @DatabaseField(columnName = Book.COLUMN_AVAILABLE_DATE)
    private String mAvailableDate;

    @DatabaseField(columnName = Book.COLUMN_PREORDER_SUBSCRIPTION)
    private Integer mPreorderSubscr;
    @DatabaseField(columnName = "minage")
    private Integer mMinAge;
    @DatabaseField(columnName = "avail_by_subscr")
    private Integer mAvailBySubscr;
    /**
     * A positive value makes isDraft true even when the isDraft column is false; getProgress then
     * passes this value to DraftProgress.
     */
    @Nullable
    @DatabaseField(columnName = DRAFT_EXP_CHARS)
    private Long mDraftExpChars;
    @DatabaseField(columnName = DRAFT_EXP_UPDATE_FREQ)
    private int mDraftExpUpdateFreq;

    @DatabaseField(columnName = PODCAST_EPISODES_COUNT)
    private Integer podcastEpisodesCount;

    @DatabaseField(columnName = PODCASTS_LEFT_TO_BUY)
    private Integer podcastsLeftToBuy;

    @DatabaseField(columnName = IS_PODCAST_COMPLETE)
    private boolean isPodcastComplete;

    @DatabaseField(columnName = Book.COLUMN_PODCAST_LAST_EPISODE_PUBLICATION_DATE)
    private String podcastLastEpisodePublicationDate;

    @DatabaseField(columnName = Book.COLUMN_IS_CUSTOM_BOOK)
    @Deprecated(since = "Do not use this field. It was previously used for the old cloud.")
    private boolean isCustomBook = false;

    /**
     * setAlien takes an Integer and unboxes it into this int, so it must not be given null.
     */
    @DatabaseField(columnName = Book.COLUMN_ALIEN)
    private int alien;

    @DatabaseField(columnName = Book.COLUMN_PODCAST_SUBSCRIPTION)
    private int podcastSubscr;

    /**
     * isBookAvailableForFourBookCollection is true only when this is exactly 1.
     */
    @DatabaseField(columnName = Book.COLUMN_BOOK_MARKED_AS_FREE)
    private int availableForFourBookCollection;

    @DatabaseField(columnName = Book.COLUMN_COVER_WIDTH)
    private int coverWidth;

    @DatabaseField(columnName = Book.COLUMN_COVER_HEIGHT)
    private int coverHeight;

    /**
     * Constructors store the completeStatus boolean as 1 or 0, and getCompleteStatus returns the
     * int.
     */
    @DatabaseField(columnName = Book.COLUMN_COMPLETE_STATUS)
    private int completeStatus;

    @DatabaseField(columnName = Book.COLUMN_IS_NEW)
    private boolean isNew;

    @DatabaseField(columnName = Book.COLUMN_IS_SALES_HIT)
    private boolean isSalesHit;

    @DatabaseField(columnName = Book.COLUMN_IS_LITRES_EXCLUSIVE)
    private boolean isLitresExclusive;

    @DatabaseField(columnName = Book.COLUMN_ANNOTATION)
    private String mAnnotation;

    /**
     * useGetSet routes these two columns through getIsDraftFullFree/setIsDraftFullFree and
     * getIsAutoSpeechGift/setIsAutoSpeechGift.
     */
    @DatabaseField(columnName = Book.COLUMN_IS_DRAFT_FULL_FREE, useGetSet = true)
    private boolean isDraftFullFree;

    @DatabaseField(columnName = Book.COLUMN_IS_AUTO_SPEECH_GIFT, useGetSet = true)
    private boolean isAutoSpeechGift;

    /**
     * The webtoon fields below feed getProgress: the count, last-read id and number, and
     * completion go into WebtoonProgress, and the next id, order and parent into
     * WebtoonChapterProgress.
     */
    @DatabaseField(columnName = COLUMN_WEBTOON_CHAPTERS_COUNT)
    private int webtoonChaptersCount;

    @DatabaseField(columnName = COLUMN_IS_WEBTOON_COMPLETE)
    private boolean isWebtoonComplete;

    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_ID)
    private Long webtoonLastReadChapterId;

    @DatabaseField(columnName = COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER)
    private Long webtoonLastReadChapterNumber;

    @DatabaseField(columnName = COLUMN_NEXT_WEBTOON_CHAPTER_ID)
    private Long nextWebtoonChapterId;

    @DatabaseField(columnName = COLUMN_WEBTOON_CHAPTER_ORDER)
    private Integer webtoonChapterOrder;

    @DatabaseField(columnName = COLUMN_IS_ADULT_CONTENT)
    private boolean isAdultContent;

    @DatabaseField(columnName = Book.COLUMN_DISCOUNT_PRICE)
    private Float discountPrice;

    @DatabaseField(columnName = Book.COLUMN_DISCOUNT_PERCENT)
    private Integer discountPercent;

    @DatabaseField(columnName = COLUMN_PARENT_WEBTOON_ID)
    private Integer parentWebtoonId;

    /**
     * True, if current book is draft
     */
    @DatabaseField(columnName = IS_DRAFT)
    private boolean isDraft;

    @DatabaseField(columnName = URL_FIELD)
    private String url;

    @DatabaseField(columnName = Book.COLUMN_PODCAST_SERIAL_NUMBER)
    @Nullable
    private Integer podcastSerialNumber;

    /**
     * Every constructor starts this at -1 through the initializer; only setSyncId changes it.
     */
    @DatabaseField(columnName = COLUMN_SYNC_ID)
    private long syncId = -1;

    /**
     * Starts at -1; only the widest constructor sets it from its podcastParentId argument.
     */
    @DatabaseField(columnName = Book.COLUMN_PODCAST_PARENT_ID)
    private long podcastParentId = -1;

    @DatabaseField(columnName = COLUMN_PROMOTION_TYPES)
    @Nullable
    private String promotionTypes;

    @DatabaseField(columnName = COLUMN_FIRST_TIME_SALE)
    private String mFirstTimeSale;

    @DatabaseField(columnName = Book.COLUMN_BOOK_QUOTES_COUNT)
    private int quotesCount;

    @DatabaseField(columnName = Book.COLUMN_BOOK_FORBIDDEN_IN_YOUR_COUNTRY)
    private boolean isForbiddenInYourCountry;

    @DatabaseField(columnName = Book.COLUMN_EXPECTED_CHAPTERS_COUNT)
    @Nullable
    private Integer expectedChaptersCount;

    @DatabaseField(columnName = Book.COLUMN_CURRENT_CHAPTERS_COUNT)
    @Nullable
    private Integer currentChaptersCount;

    @DatabaseField(columnName = Book.COLUMN_BOOK_PAGE_OR_SECONDS)
    private int pagesOrSeconds;

    /**
     * getProgress hands this to AudioSerialProgress and uses 0 when it is null.
     */
    @DatabaseField(columnName = COLUMN_SERVER_CHAPTERS_COUNT)
    @Nullable
    private Integer serverChaptersCount;

    @DatabaseField(columnName = Book.COLUMN_SERIAL_LAST_READ_CHAPTER_ID)
    @Nullable
    private Long serialLastReadChapterId;

    @DatabaseField(columnName = Book.COLUMN_SERIAL_LAST_READ_CHAPTER_NUMBER)
    @Nullable
    private Long serialLastReadChapterNumber;

    @DatabaseField(columnName = Book.COLUMN_LITRES_ANNOTATION)
    private String litresAnnotation;

    @DatabaseField(columnName = COLUMN_ORIGINAL_HTML_ANNOTATION)
    @Nullable
    private String originalHtmlAnnotation;

    @DatabaseField(columnName = COLUMN_ORIGINAL_LITRES_ANNOTATION)
    @Nullable
    private String originalLitresAnnotation;

    @DatabaseField(columnName = Book.COLUMN_COPYRIGHTER_NAME)
    private String copyRighterName;
    /**
     * Weak references to books made by the no-argument constructor; the list never keeps a book
     * alive by itself. Every access in this class synchronizes on the list, and 1000 is the
     * initial capacity and also the size that triggers pruning in the constructor.
     */
    public final static ArrayList<WeakReference<Book>> bookReferences = new ArrayList<>(1000);

    @DatabaseField(columnName = Book.READERS)
    private String readers;

    @DatabaseField(columnName = Book.IS_LIKED)
    private Boolean isLiked;

    @DatabaseField(columnName = Book.COLUMN_PUBLISHER)
    private String mPublisher;

    @DatabaseField(columnName = COLUMN_PODCAST_PARENT_NAME)
    private String podcastParentName;

    public List<Sequence> sequenceList;

    @DatabaseField(columnName = Book.COLUMN_YEAR)
    private String mYear;

    @DatabaseField(columnName = Book.COLUMN_BOOK_SERIES_COUNT)
    private int seriesCount;

    @DatabaseField(columnName = Book.COLUMN_ISBN)
    private String mIsbn;

    @DatabaseField(columnName = Book.COLUMN_TRANSLATION_DATE)
    private String translationDate;

    @DatabaseField(columnName = Book.COLUMN_DRUG_RELATED_CONTENT_WARNING)
    @Nullable
    private String drugRelatedContentWarning;

    @DatabaseField(columnName = Book.COLUMN_CHAPTERS_TOTAL_REVIEWS_COUNT)
    @Nullable
    private Integer chaptersTotalReviewsCount;

    /**
     * The column defaults to false, and getHasDrugRelatedContent also maps a null field to FALSE.
     */
    @DatabaseField(columnName = Book.COLUMN_HAS_DRUG_RELATED_CONTENT, defaultValue = "false")
    @NonNull
    private Boolean hasDrugRelatedContent = false;

    @DatabaseField(columnName = Book.COLUMN_HAS_CHAPTERS)
    @Nullable
    private Boolean hasChapters;

    @DatabaseField(columnName = COLUMN_SERVER_SHELF_ID)
    private Integer mServerShelfId;

    /**
     * Starts false in every constructor; only setSynced changes it.
     */
    @DatabaseField(columnName = COLUMN_SYNCED_WITH_SERVER)
    private boolean mSyncedWithServer = false;

    @DatabaseField(columnName = COLUMN_PATH_TO_CUSTOM_FILE)
    private String mCustomPathFile;

    @DatabaseField(columnName = Book.COLUMN_NOTIFICATION_SUBSCRIPTION_TYPE)
    private String notificationSubscriptionType;

    /**
     * hasTrial is true for any non-zero value.
     */
    @DatabaseField(columnName = Book.COLUMN_HAS_TRIAL)
    private int mHasTrial;

    @DatabaseField(columnName = Book.COLUMN_TRIAL_ID)
    private long mTrialId;

    /**
     * ORMLite uses this constructor for every row it loads, so each loaded book is registered in
     * bookReferences; the full constructors do not call it.
     */
    public Book() {
        // Collected entries are removed only once the list has grown past 1000; until then they
        // stay until forAllDo or a later prune clears them.
        if (bookReferences.size() > 1000) {
            clearStaleReferences();
        }
        synchronized (bookReferences) {
            bookReferences.add(new WeakReference<>(this));
        }
    }

    /**
     * Gives a book holding only its id, built through the registering constructor, so it can be
     * used as a key for DAO calls that match on the id.
     */
    public static Book createBookForDatabaseId(long id) {
        Book b = new Book();
        b.setHubId(id);
        return b;
    }

    /**
     * Same result as createBookForDatabaseId; setting isCustomBook repeats the field's default of
     * false.
     */
    public static Book createPodcastBook(final long id) {
        Book book = new Book();
        book.isCustomBook = false;
        book.setHubId(id);
        return book;
    }

    /**
     * Reads a JSON value as an int. Null gives 0, and a string is parsed with Integer.parseInt, so
     * "1" gives 1 while "1.5" or "yes" throws inside and gives 0. A number goes through getAsInt,
     * and any other kind, such as a boolean, falls through to 0.
     */
    public static int parsePrimitiveInt(JsonPrimitive defaultValue) {
        if (defaultValue == null) {
            return 0;
        }
        if (defaultValue.isString()) {
            try {
                return Integer.parseInt(defaultValue.getAsString());
            } catch (Throwable ignored) {
                //do nothing
            }
        } else if (defaultValue.isNumber()) {
            return defaultValue.getAsInt();
        }
        return 0;
    }

    /**
     * Replaces authorList with the authors linked to mHubId, in link-row order. A link that
     * matches several author rows adds all of them, and duplicate links add duplicates.
     */
    public final void loadAuthors() {
        final List<Author> authors = new ArrayList<>();
        DatabaseHelper db = DatabaseHelper.getInstance();
        try {
            final Dao<Author, String> authorDao = db.getAuthorDao();
            // The link table is keyed by COLUMN_BOOK_ID even though this class's own key column is
            // COLUMN_HUB_ID.
            final List<BookToAuthor> booksToAuthors = db.getBookToAuthorDao().queryForEq(COLUMN_BOOK_ID, mHubId);
            for (BookToAuthor bookToAuthor : booksToAuthors) {
                // Looks up each linked author by the author's id in the author table's _id column;
                // an author missing from that table adds nothing.
                final List<Author> av = authorDao.queryForEq(COLUMN_HUB_ID, bookToAuthor.getAuthor().getAuthorId());
                for (Author author : av) {
                    authors.add(author);
                }
            }
        } catch (SQLException e) {
            Logger l = KoinJavaComponent.get(Logger.class);
            l.e(e, "Error loading authors from DB");
        }
        // Always assigned, even after an error, so authorList is non-null after this call. A
        // CopyOnWriteArrayList lets readers iterate while another thread replaces the list.
        authorList = new CopyOnWriteArrayList<>(authors);
    }

    /**
     * Lazily creates one shared formatter with double-checked locking; dateFormat is volatile so
     * the published instance is seen fully constructed. SimpleDateFormat keeps mutable state, so
     * every caller receives its own copy of this shared instance.
     */
    public static DateFormat getDateFormat() {
        if (dateFormat != null) {
            return (DateFormat) dateFormat.clone();
        }
        synchronized (Book.class) {
            if (dateFormat == null) {
                // Every date getter here parses with this 24-hour pattern. A SimpleDateFormat
                // built this way uses the default locale and time zone, and parse reads from the
                // start of the text and may ignore anything after a match.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            return (DateFormat) dateFormat.clone();
        }
    }

    /**
     * Runs action on each book still reachable, holding the list lock for the whole pass, then
     * prunes collected entries. action must not create a Book on the same thread: the lock is
     * reentrant, so the constructor's add would change the list during iteration and the loop
     * would throw ConcurrentModificationException.
     */
    public static void forAllDo(Function1<Book, Unit> action) {
        synchronized (bookReferences) {
            for (WeakReference<Book> ref : bookReferences) {
                // ref.get() is read once into a local, so the referent cannot be collected between
                // the null check and the call.
                Book book = ref.get();
                if (book != null) {
                    action.invoke(book);
                }
            }
        }
        clearStaleReferences();
    }

    public static void clearStaleReferences() {
        synchronized (bookReferences) {
            // Walks from the end so that removing an index does not shift the entries still to be
            // checked.
            for (int i = bookReferences.size() - 1; i >= 0; --i) {
                if (bookReferences.get(i).get() == null) {
                    bookReferences.remove(i);
                }
            }
        }
    }

    /**
     * Shared template read by getDateFormat; volatile lets its unsynchronized first check see a
     * fully built instance.
     */
    public static volatile SimpleDateFormat dateFormat;

    // Books that are not on sale or are of an unsupported type are treated as banned
    public static boolean isBookBanned(Integer isAvailable, int type) {
        // For example, isAvailable 0 gives banned, isAvailable null with type 24 gives not banned,
        // and type 12 gives banned whatever isAvailable holds.
        return (isAvailable != null && (isAvailable == NOT_PURCHASED_BOOK || isAvailable == BANNED)) ||
                UNSOPPORTED_TYPES.contains(type);
    }

    /**
     * Builds a book from parsed server data. It does not go through the no-argument constructor,
     * so the book is not added to bookReferences and forAllDo never visits it. Field initializers
     * still set syncId and podcastParentId to -1 and the sync flag to false. Fields missing here,
     * such as first-time sale, podcast counts and the lists, stay at their Java defaults.
     */
    public Book(long hubId, String title, String added, String genres, String coverUrl,
                int type, long textSize, float price, float basePrice, String percent, Integer vote,
                int voted1Count, int voted2Count, int voted3Count,
                int voted4Count, int voted5Count, float inAppPrice, float inAppBasePrice,
                String inAppName, boolean usesDrm, String lang, String authors, boolean free,
                Integer inGift, String validTill, Integer libraryRequested, Integer libraryFund,
                Integer libraryBusy, Integer queueSize, String availability, Integer canPreorder, Integer available,
                String availiableDate, Integer isMyBook, Integer preorderSubscr, Integer draftSubscr, Integer minAge,
                Integer availBySubscr, Long draftExpChars, int draftExpUpdateFreq, int coverWidth,
                int coverHeight, int alien, String libraryVerdict, String libraryApproved,
                String libraryRejectedReason, int podcastSubscr, int bookAvailableBySubscription, int bookGotBySubscr,
                int availableForFourBookCollection, boolean isBelverexExlusive, String lastChange, boolean completeStatus,
                boolean isNew, boolean isSalesHit, boolean isAvailableWithSubscription, boolean isLitresExclusive,
                @Nullable String annotation, Boolean draftFullFree, Boolean autoSpeechGift,
                @Nullable Float discountPrice, @Nullable Integer discountPercent, Boolean isAdultContent, int webtoonChaptersCount,
                boolean isWebtoonComplete, Long webtoonLastReadChapterId, Long webtoonLastReadChapterNumber, String dateWritten,
                @Nullable Long nextWebtoonChapterId, @Nullable Integer webtoonChapterOrder, @Nullable Integer parentWebtoonId,
                boolean isDraft, @Nullable String url, String readers, Boolean isLiked, @Nullable Integer podcastSerialNumber,
                @Nullable Integer serverChaptersCount, @Nullable Long serialLastReadChapterId, @Nullable Long serialLastReadChapterNumber) {
        this.mHubId = hubId;
        this.mTitle = title;
        this.mAdded = added;
        this.genres = genres;
        this.mCoverUrl = coverUrl;
        this.mType = type;
        this.mTextSize = textSize;
        this.mPrice = price;
        this.mBasePrice = basePrice;
        this.mReadPercent = percent;
        this.mMyVote = vote;
        this.mVoted1Count = voted1Count;
        this.mVoted2Count = voted2Count;
        this.mVoted3Count = voted3Count;
        this.mVoted4Count = voted4Count;
        this.mVoted5Count = voted5Count;
        this.mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        this.mInAppName = inAppName;
        this.mDrmType = usesDrm ? 3 : 0;
        this.lang = lang;
        this.authors = authors;
        this.isFree = free;
        // freeFlag must match isFree, because isFree() reads only freeFlag.
        this.freeFlag = free ? 1 : 0;
        this.mInGifts = inGift;
        this.mValidTill = validTill;
        this.mLibraryRequested = libraryRequested;
        this.mLibraryFund = libraryFund;
        this.mLibraryBusy = libraryBusy;
        this.mLibraryQueueSize = queueSize;
        this.mAvailability = availability;
        this.mCanPreorder = canPreorder;
        this.mAvailable = available;
        this.mAvailableDate = availiableDate;
        this.mIsMyBook = isMyBook;
        this.mPreorderSubscr = preorderSubscr;
        this.mDraftSubscr = draftSubscr;
        this.mMinAge = minAge;
        this.mAvailBySubscr = availBySubscr;
        this.mDraftExpChars = draftExpChars;
        this.mDraftExpUpdateFreq = draftExpUpdateFreq;
        this.isCustomBook = false;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;
        this.podcastSubscr = podcastSubscr;
        this.bookAvailableBySubscription = bookAvailableBySubscription;
        this.bookGotBySubscr = bookGotBySubscr;
        this.availableForFourBookCollection = availableForFourBookCollection;
        // Exclusivity and completion are stored as ints, so true becomes 1 and false becomes 0.
        this.isBelverexExclusive = isBelverexExlusive ? 1 : 0;
        this.mLastChange = lastChange;
        this.completeStatus = completeStatus ? 1 : 0;
        this.isNew = isNew;
        this.isSalesHit = isSalesHit;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        this.isLitresExclusive = isLitresExclusive;
        this.mAnnotation = annotation;
        // These three Boolean arguments are unboxed into primitive fields, so a null
        // draftFullFree, autoSpeechGift or isAdultContent throws NullPointerException here.
        this.isDraftFullFree = draftFullFree;
        this.isAutoSpeechGift = autoSpeechGift;
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.isAdultContent = isAdultContent;
        this.webtoonChaptersCount = webtoonChaptersCount;
        this.isWebtoonComplete = isWebtoonComplete;
        this.webtoonLastReadChapterId = webtoonLastReadChapterId;
        this.webtoonLastReadChapterNumber = webtoonLastReadChapterNumber;
        this.dateWritten = dateWritten;
        this.nextWebtoonChapterId = nextWebtoonChapterId;
        this.webtoonChapterOrder = webtoonChapterOrder;
        this.parentWebtoonId = parentWebtoonId;
        this.isDraft = isDraft;
        this.url = url;
        this.readers = readers;
        this.isLiked = isLiked;
        this.podcastSerialNumber = podcastSerialNumber;
        this.serverChaptersCount = serverChaptersCount;
        this.serialLastReadChapterId = serialLastReadChapterId;
        this.serialLastReadChapterNumber = serialLastReadChapterNumber;
    }

    /**
     * Widest constructor, and the only one that sets first-time sale, podcast details, chapter
     * counters, trial-free text fields and the author, genre and sequence lists. Like the other
     * full constructors it skips bookReferences. If genres is null but genreList is given,
     * getGenres builds the string later.
     */
    public Book(long hubId, String title, String added, String genres, String coverUrl,
                int type, long textSize, float price, float basePrice, @Nullable String percent, @Nullable Integer vote,
                int voted1Count, int voted2Count, int voted3Count,
                int voted4Count, int voted5Count, float inAppPrice, float inAppBasePrice,
                @Nullable String inAppName, boolean usesDrm, String lang, String authors, boolean free,
                Integer inGift, String validTill, Integer libraryRequested, Integer libraryFund,
                Integer libraryBusy, Integer queueSize, String availability, Integer canPreorder, Integer available,
                String availiableDate, String firstTimeSale, Integer isMyBook, Integer preorderSubscr,
                Integer draftSubscr, Integer minAge, Integer availBySubscr, Long draftExpChars, int unused,
                int coverWidth, int coverHeight, int alien, String libraryVerdict, String libraryApproved,
                String libraryRejectedReason, long podcastParentId, int podcastSubscr,
                int bookAvailableBySubscription, int bookGotBySubscr, int availableForFourBookCollection,
                boolean isBelverexExlusive, @Nullable String lastChange, boolean completeStatus, boolean isNew,
                boolean isSalesHit, boolean isAvailableWithSubscription, boolean isLitresExclusive,
                int reviewsCount, int quotesCount, int pagesOrSeconds, boolean isForbiddenInYourCountry,
                String year, int seriesCount, String annotation, String litresAnnotation,
                @Nullable String copyRighterName, int draftExpUpdateFreq, List<Author> authorList,
                List<GenreDomain> genreList, String notificationSubscriptionType, String publisher,
                String podcastParentName, List<Sequence> sequenceList, String isbn, String translationDate,
                Boolean draftFullFree, Boolean autoSpeechGift, int expectedPagesOrSeconds,
                @Nullable Float discountPrice, @Nullable Integer discountPercent, Boolean isAdultContent,
                int webtoonChaptersCount, boolean isWebtoonComplete, @Nullable Long webtoonLastReadChapterId,
                @Nullable Long webtoonLastReadChapterNumber, @Nullable String dateWritten,
                @Nullable Long nextWebtoonChapterId, @Nullable Integer webtoonChapterOrder,
                @Nullable Integer parentWebtoonId, @Nullable Integer podcastEpisodesCount,
                @Nullable String podcastLastEpisodePublicationDate, @Nullable Integer podcastsLeftToBuy,
                boolean isPodcastComplete, boolean isDraft, @Nullable String url, String readers, Boolean isLiked,
                @Nullable Integer podcastSerialNumber, @Nullable Integer expectedChaptersCount,
                @Nullable Integer currentChaptersCount, @Nullable String promotionTypes,
                @Nullable String originalHtmlAnnotation, @Nullable String originalLitresAnnotation,
                @NonNull Boolean hasDrugRelatedContent, @Nullable String drugRelatedContentWarning,
                @Nullable Integer chaptersTotalReviewsCount, @Nullable Integer serverChaptersCount,
                @Nullable Long serialLastReadChapterId, @Nullable Long serialLastReadChapterNumber,
                @Nullable Boolean hasChapters) {
        this.mHubId = hubId;
        this.mTitle = title;
        this.mAdded = added;
        this.genres = genres;
        this.mCoverUrl = coverUrl;
        this.mType = type;
        this.mTextSize = textSize;
        this.mPrice = price;
        this.mBasePrice = basePrice;
        this.mReadPercent = percent;
        this.mMyVote = vote;
        this.mVoted1Count = voted1Count;
        this.mVoted2Count = voted2Count;
        this.mVoted3Count = voted3Count;
        this.mVoted4Count = voted4Count;
        this.mVoted5Count = voted5Count;
        this.mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        this.mInAppName = inAppName;
        this.mDrmType = usesDrm ? 3 : 0;
        this.lang = lang;
        this.authors = authors;
        this.isFree = free;
        this.freeFlag = free ? 1 : 0;
        this.mInGifts = inGift;
        this.mValidTill = validTill;
        this.mLibraryRequested = libraryRequested;
        this.mLibraryFund = libraryFund;
        this.mLibraryBusy = libraryBusy;
        this.mLibraryQueueSize = queueSize;
        this.mAvailability = availability;
        this.mCanPreorder = canPreorder;
        this.mAvailable = available;
        this.mAvailableDate = availiableDate;
        this.mFirstTimeSale = firstTimeSale;
        this.mIsMyBook = isMyBook;
        this.mPreorderSubscr = preorderSubscr;
        this.mDraftSubscr = draftSubscr;
        this.mMinAge = minAge;
        this.mAvailBySubscr = availBySubscr;
        this.mDraftExpChars = draftExpChars;
        this.isCustomBook = false;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;
        this.podcastParentId = podcastParentId;
        this.podcastSubscr = podcastSubscr;
        this.bookAvailableBySubscription = bookAvailableBySubscription;
        this.bookGotBySubscr = bookGotBySubscr;
        this.availableForFourBookCollection = availableForFourBookCollection;
        this.isBelverexExclusive = isBelverexExlusive ? 1 : 0;
        this.mLastChange = lastChange;
        this.completeStatus = completeStatus ? 1 : 0;
        this.isNew = isNew;
        this.isSalesHit = isSalesHit;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        this.isLitresExclusive = isLitresExclusive;
        this.reviewsCount = reviewsCount;
        this.quotesCount = quotesCount;
        this.pagesOrSeconds = pagesOrSeconds;
        this.isForbiddenInYourCountry = isForbiddenInYourCountry;
        this.mYear = year;
        this.seriesCount = seriesCount;
        this.mAnnotation = annotation;
        this.litresAnnotation = litresAnnotation;
        this.copyRighterName = copyRighterName;
        this.mDraftExpUpdateFreq = draftExpUpdateFreq;
        // Assigned as given, so the caller's list objects are shared; getAuthors and getAuthorList
        // later read from them.
        this.authorList = authorList;
        this.genreList = genreList;
        this.notificationSubscriptionType = notificationSubscriptionType;
        this.mPublisher = publisher;
        this.podcastParentName = podcastParentName;
        this.sequenceList = sequenceList;
        this.mIsbn = isbn;
        this.translationDate = translationDate;
        // Unboxed like in the first constructor, so null draftFullFree, autoSpeechGift or
        // isAdultContent throws NullPointerException.
        this.isDraftFullFree = draftFullFree;
        this.isAutoSpeechGift = autoSpeechGift;
        // Goes through the setter, which is also the path ORMLite takes for this column.
        setExpectedPagesOrSeconds(expectedPagesOrSeconds);
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.isAdultContent = isAdultContent;
        this.webtoonChaptersCount = webtoonChaptersCount;
        this.isWebtoonComplete = isWebtoonComplete;
        this.webtoonLastReadChapterId = webtoonLastReadChapterId;
        this.webtoonLastReadChapterNumber = webtoonLastReadChapterNumber;
        this.dateWritten = dateWritten;
        this.nextWebtoonChapterId = nextWebtoonChapterId;
        this.webtoonChapterOrder = webtoonChapterOrder;
        this.parentWebtoonId = parentWebtoonId;
        this.podcastEpisodesCount = podcastEpisodesCount;
        this.podcastLastEpisodePublicationDate = podcastLastEpisodePublicationDate;
        this.isDraft = isDraft;
        this.url = url;
        this.readers = readers;
        this.isLiked = isLiked;
        this.podcastSerialNumber = podcastSerialNumber;
        this.isPodcastComplete = isPodcastComplete;
        this.podcastsLeftToBuy = podcastsLeftToBuy;
        this.expectedChaptersCount = expectedChaptersCount;
        this.currentChaptersCount = currentChaptersCount;
        this.promotionTypes = promotionTypes;
        this.originalHtmlAnnotation = originalHtmlAnnotation;
        this.originalLitresAnnotation = originalLitresAnnotation;
        // The parameter is @NonNull, but a null still reaches the field; getHasDrugRelatedContent
        // maps it to FALSE.
        this.hasDrugRelatedContent = hasDrugRelatedContent;
        this.drugRelatedContentWarning = drugRelatedContentWarning;
        this.chaptersTotalReviewsCount = chaptersTotalReviewsCount;
        this.serverChaptersCount = serverChaptersCount;
        this.serialLastReadChapterId = serialLastReadChapterId;
        this.serialLastReadChapterNumber = serialLastReadChapterNumber;
        this.hasChapters = hasChapters;
    }

    /**
     * Reduced constructor. usesCash is stored as the free flag, so passing true makes isFree()
     * return true. Belverex exclusivity is always reset to 0.
     */
    public Book(long hubId, String bookTitle, String jsonGenres, String coverUrl, int type, float price,
                float basePrice, float inAppPrice, float inAppHubPrice, @Nullable String inAppBookAndroidId, String authors, boolean usesCash, String validTill,
                Integer libraryRequested, Integer libraryFund, Integer libraryBusy, Integer queueSize,
                String availability, Integer canPreorder, Integer available, Integer isMyBook, Integer draftSubscr, String libraryVerdict, String libraryApproved,
                String libraryRejectedReason, int bookAvailableBySubscription, int bookGotBySubscr, boolean isAvailableWithSubscription,
                List<Author> authorList, @Nullable Float discountPrice, @Nullable Integer discountPercent, String readers, boolean isLiked, int coverWidth,
                int coverHeight, Boolean isAdultContent) {

        // Added date, text size, vote counters and most flags stay at 0, null or false, so
        // getAdded gives the epoch and getRating gives NaN for such a book.
        this.mHubId = hubId;
        this.mTitle = bookTitle;
        this.genres = jsonGenres;
        this.mCoverUrl = coverUrl;
        this.mType = type;
        this.mPrice = price;
        this.mBasePrice = basePrice;
        this.mInAppPrice = inAppPrice;
        this.inAppBasePrice = inAppHubPrice;
        this.mInAppName = inAppBookAndroidId;
        this.authors = authors;
        this.isFree = usesCash;
        this.freeFlag = usesCash ? 1 : 0;
        this.mValidTill = validTill;
        this.mLibraryRequested = libraryRequested;
        this.mLibraryFund = libraryFund;
        this.mLibraryBusy = libraryBusy;
        this.mLibraryQueueSize = queueSize;
        this.mAvailability = availability;
        this.mCanPreorder = canPreorder;
        this.mAvailable = available;
        this.mIsMyBook = isMyBook;
        this.mDraftSubscr = draftSubscr;
        this.isCustomBook = false;
        this.libraryVerdict = libraryVerdict;
        this.libraryApproved = libraryApproved;
        this.libraryRejectedReason = libraryRejectedReason;
        this.bookAvailableBySubscription = bookAvailableBySubscription;
        this.bookGotBySubscr = bookGotBySubscr;
        this.isBelverexExclusive = 0;
        this.isAvailableWithSubscription = isAvailableWithSubscription;
        this.authorList = authorList;
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.readers = readers;
        // The primitive isLiked argument is boxed into the Boolean field, so this constructor
        // never leaves it null.
        this.isLiked = isLiked;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.isAdultContent = isAdultContent;
    }

    @Nullable
    @Override
    public String getLastUpdate() {
        return mLastChange;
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
    public String getGenres() {
        // ORMLite calls this no-argument form for the genres column, so a string built at write
        // time leaves out tags.
        return getGenres(false);
    }

    /**
     * Builds the genre string only when genres is null and genreList is set, then caches it. For
     * example, genres A (not a tag) and B (a tag) give "A" when showTags is false and "A;B" when
     * it is true. Once cached, later calls return the same string whatever showTags is.
     */
    public String getGenres(boolean showTags) {
        if (genres == null && genreList != null) {
            List<String> genresStr = new ArrayList<>();
            for (GenreDomain genre : genreList) {
                if (!showTags && genre.isTag()) {
                    continue;
                }
                genresStr.add(genre.getTitle());
            }
            // An empty genreList, or one with only tags while showTags is false, caches "", which
            // stops any later rebuild.
            genres = TextUtils.join(";", genresStr);
        }
        return genres;
    }

    @Override
    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public int getCoverWidth() {
        return coverWidth;
    }

    @Override
    public int getCoverHeight() {
        return coverHeight;
    }

    @Override
    public int getBookType() {
        return mType;
    }

    /**
     * Returns the cached string if present; otherwise it builds one from authorList and caches it,
     * even when the result is "". It returns null only when both are null.
     */
    @Override
    public String getAuthors() {
        if (authors != null) return authors;
        if (authorList != null) {
            List<Author> authorListCopy = new ArrayList<>(authorList);
            // Sorts a copy so authorList keeps its order. Collections.sort is stable, so persons
            // of equal type keep their original order; for types 1, 0 and 0 named X, A and B the
            // result is "A, B".
            Collections.sort(authorListCopy, Comparator.comparingInt(Author::getType));
            StringBuilder builder = new StringBuilder();
            Iterator<Author> it = authorListCopy.iterator();
            while (it.hasNext()) {
                Author author = it.next();
                // Only authors of type 0 are named. The separator is added only between named
                // authors.
                if (author.getType() == 0) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(author.getFullName());
                }
            }
            authors = builder.toString();
        }
        return authors;
    }

    public List<Author> getAuthorList() {
        return getAuthorList(false);
    }

    /**
     * Loads from the database when nothing is cached or forceReload is true, then returns a new
     * list of only the type-0 persons by passing that predicate to UtilsKotlinKt.select.
     */
    public List<Author> getAuthorList(boolean forceReload) {
        if (authorList == null || forceReload) {
            loadAuthors();
        }
        return new ArrayList<>(UtilsKotlinKt.select(authorList, author -> author.getType() == 0));
    }

    /**
     * Returns a copy of every cached person of every type, loading from the database first if
     * nothing is cached.
     */
    public List<Author> getPersons() {
        if (authorList == null) {
            loadAuthors();
        }
        if (authorList == null) {
            return null;
        }
        return new ArrayList<>(authorList);
    }

    /**
     * Fills a null isFree from freeFlag once, so later calls return the cached Boolean.
     */
    public Boolean getIsFree() {
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    /**
     * Returns the epoch, new Date(0), both when no added text is stored and when it does not
     * parse.
     */
    public Date getAdded() {
        Date defaultDate = new Date(0);
        try {
            return getAddedString() != null ? getDateFormat().parse(getAddedString()) : defaultDate;
        } catch (ParseException e) {
            return defaultDate;
        }
    }

    @Override
    public String getAddedString() {
        return mAdded;
    }

    public void setLastUpdate(String lastChange) {
        this.mLastChange = lastChange;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    @Override
    public float getBasePrice() {
        return mBasePrice;
    }

    @Override
    public int getDrmType() {
        return mDrmType;
    }

    public void setDrmType(int drmType) {
        this.mDrmType = drmType;
    }

    public Book getLinkedTtsBook() {
        return linkedTtsBook;
    }

    public void setLinkedTtsBook(Book linkedTtsBook) {
        this.linkedTtsBook = linkedTtsBook;
    }

    /**
     * Runs a raw join query the first time and caches the result. Any exception, including a
     * number that fails to parse, leaves an empty list.
     */
    public List<Sequence> getSequences() {
        // Reloads whenever the cached list is null or empty, so a book that belongs to no sequence
        // queries the database on every call.
        if (sequenceList == null || sequenceList.isEmpty()) {
            sequenceList = new ArrayList<>();
            DatabaseHelper db = DatabaseHelper.getInstance();
            try {
                // mHubId is a long, so appending it adds only digits. BookToSequence supplies this
                // book's number in each sequence.
                final String query = new StringBuilder()
                        .append("SELECT `Sequences`.`_id`, `Sequences`.`title`, `Sequences`.`reviews_count`, `Sequences`.`unique_arts_count`, `Sequences`.`top_arts`, `BookToSequence`.`book_number` ")
                        .append("FROM `Sequences` LEFT JOIN `BookToSequence` ON `Sequences`.`_id` = `BookToSequence`.`sequence_id` WHERE `BookToSequence`.`book_id` = ")
                        .append(mHubId).append(" ").toString();
                // Maps each row by position: row[0] and row[1] are the id and title, row[5] the
                // book number, row[2] and row[3] the two counts, and row[4] the top_arts text. The
                // null checks keep missing values as null instead of making Long.valueOf or
                // Integer.valueOf throw.
                GenericRawResults<Sequence> rawSequencesList = db.getSequencesDao().queryRaw(query, (columns, row) -> new Sequence(Long.parseLong(row[0]), row[1],
                        row[5] == null ? null : Long.valueOf(row[5]), row[2] == null ? null : Integer.valueOf(row[2]),
                        row[3] == null ? null : Integer.valueOf(row[3]), row[4]));
                sequenceList = rawSequencesList.getResults();
            } catch (Exception e) {
                Logger l = KoinJavaComponent.get(Logger.class);
                l.e(e, "Error loading sequences from DB");
                // On failure this returns an empty list, so getNumberInSequence and isInSequence
                // can still iterate it.
                sequenceList = new ArrayList<>();
            }
        }
        return sequenceList;
    }

    public void setSequences(@Nullable List<Sequence> sequenceList) {
        this.sequenceList = sequenceList;
    }

    /**
     * Returns the book number from the first matching sequence that has one, or null when none
     * matches or none carries a number.
     */
    public Long getNumberInSequence(long sequenceId) {
        for (Sequence s : getSequences()) {
            if (s.getId() == sequenceId && s.getBookNumber() != null) return s.getBookNumber();
        }
        return null;
    }

    public boolean isInSequence(long sequenceId) {
        for (Sequence s : getSequences()) {
            if (s.getId() == sequenceId) return true;
        }
        return false;
    }

    public boolean hasTtsLinkedBook() {
        return linkedTtsBook != null;
    }

    @Override
    public boolean isFree() {
        return freeFlag == 1;
    }

    @Override
    public boolean isInGifts() {
        // A null value, 0 or a negative value all count as not in gifts.
        return mInGifts != null && mInGifts > 0;
    }

    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == 1;
    }

    @Override
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    @Override
    public boolean isPodcastEpisode() {
        return mType == TYPE_PODCAST_EPISODE;
    }

    @Override
    public boolean isPodcast() {
        return mType == TYPE_PODCAST;
    }

    @Override
    public boolean isAudio() {
        return mType == TYPE_AUDIO;
    }

    public boolean isAudioSerial() {
        return mType == AUDIO_SERIAL;
    }

    @Override
    public boolean isWebtoon() {
        return mType == WEBTOON;
    }

    @Override
    public boolean isWebtoonChapter() {
        return mType == WEBTOON_CHAPTER;
    }

    /**
     * True for types 1, 22, 23 and 28; webtoon and text types are not audio.
     */
    @Override
    public boolean isAnyAudio() {
        return isAudio() || isAnyPodcast() || isAudioSerial();
    }

    @Override
    public boolean isAnyPodcast() {
        return isPodcastEpisode() || isPodcast();
    }

    @Override
    public int getAlien() {
        return alien;
    }

    /**
     * Reads the JSON primitive rather than the int field; a null or unparsable primitive gives 0.
     */
    public int getSubscriptionBook() {
        return Book.parsePrimitiveInt(subscriptionBookPrimitive);
    }

    public int getSubscriptionForbidden() {
        return Book.parsePrimitiveInt(subscriptionForbiddenPrimitive);
    }

    public boolean isForbiddenBySubscription() {
        return getSubscriptionForbidden() == 1;
    }

    @Override
    public boolean getIsAvailableWithSubscription() {
        return isAvailableWithSubscription;
    }

    @Override
    public int getAvailBySubscr() {
        // Returns -1 when the column is null, so callers can tell it apart from a stored 0.
        return mAvailBySubscr != null ? mAvailBySubscr : -1;
    }

    public int getArtsNoDiscount() {
        return Book.parsePrimitiveInt(artsNoDiscountPrimitive);
    }

    @Override
    public int isBelverexExclusive() {
        return isBelverexExclusive;
    }

    public int getBookAvailableBySubscription() {
        return bookAvailableBySubscription;
    }

    public boolean isBookGotBySubsc() {
        return bookGotBySubscr == BOOK_IS_PURCHASED;
    }

    /**
     * True for any non-null valid-till text, including an empty string.
     */
    @Override
    public boolean isIssuedFromLibrary() {
        return mValidTill != null;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        // Compares against "requested"; a null value gives false.
        return mAvailability != null && mAvailability.equals(LIBRARY_AVAILABILITY_REQUESTED);
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    /**
     * Replaces a null queue size with 0 in the field before returning, so this never returns null.
     */
    public Integer getLibraryQueueSize() {
        if (mLibraryQueueSize == null) {
            setLibraryQueueSize(0);
        }
        return mLibraryQueueSize;
    }

    public void setLibraryQueueSize(int size) {
        mLibraryQueueSize = size;
    }

    public void setLibraryRequested(int requested) {
        mLibraryRequested = requested;
    }

    @Nullable
    @Override
    public String getLibraryApproved() {
        return libraryApproved;
    }

    public void setLibraryApproved(String libraryApproved) {
        this.libraryApproved = libraryApproved;
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    @Override
    public Integer getMyBookState() {
        return mIsMyBook;
    }

    public int getIsMyBook() {
        return mIsMyBook != null ? mIsMyBook : 0;
    }

    public Integer getMyVote() {
        return mMyVote;
    }

    public String getIsbn() {
        return mIsbn;
    }

    @Nullable
    @Override
    public String getLibraryVerdict() {
        return libraryVerdict;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
    }

    @Override
    public Integer getAvailable() {
        return mAvailable;
    }

    /**
     * Total number of votes across the five counters, and the same sum that getRating divides by.
     */
    @Override
    public int getVotesCount() {
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    public long getTextSize() {
        return mTextSize;
    }

    @Override
    @Nullable
    public String getLibraryRejectedReason() {
        return libraryRejectedReason;
    }

    public void setLibraryRejectedReason(String libraryRejectedReason) {
        this.libraryRejectedReason = libraryRejectedReason;
    }

    public String getPayedString() {
        return mPayed;
    }

    /**
     * Returns null both when no payment text is stored and when it does not parse;
     * getFirstTimeSaleDate instead returns the epoch on a parse failure.
     */
    @Nullable
    public Date getPayedDate() {
        if (mPayed != null) {
            try {
                return getDateFormat().parse(mPayed);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    @Nullable
    public String getAnnotation() {
        return mAnnotation;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getPublishYear() {
        return mYear;
    }

    public long getImagesCount() {
        return mImagesCount;
    }

    /**
     * Returns the same field as getTextSize; for audio the column holds the duration.
     */
    @Override
    public long getDuration() {
        return mTextSize;
    }

    @Override
    public boolean getIsNew() {
        return isNew;
    }

    @Override
    public boolean getIsLitresExclusive() {
        return isLitresExclusive;
    }

    @Override
    public boolean getIsSalesHit() {
        return isSalesHit;
    }

    public boolean getIsLitresSubscriptionBook() {
        return litresSubscriptionBook == 1;
    }

    public void setCustomPathFile(String filepath) {
        this.mCustomPathFile = filepath;
    }

    public String getCustomPathFile() {
        return mCustomPathFile;
    }

    public void setHubId(long id) {
        this.mHubId = id;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public void setBelverexExclusive(int exclusive) {
        this.isBelverexExclusive = exclusive;
    }

    public void setIsMyBook(int isMyBook) {
        this.mIsMyBook = isMyBook;
    }

    public void setPrice(float newPrice) {
        this.mPrice = newPrice;
    }

    public void setInAppPrice(float inAppPrice) {
        this.mInAppPrice = inAppPrice;
    }

    public void setInAppName(String inAppName) {
        this.mInAppName = inAppName;
    }

    public void setBasePrice(float basePrice) {
        this.mBasePrice = basePrice;
    }

    public void setInGifts(Integer inGifts) {
        this.mInGifts = inGifts;
    }

    public void setValidTill(String validTillAt) {
        this.mValidTill = validTillAt;
    }

    public void setAlien(Integer alien) {
        this.alien = alien;
    }

    public void setCoverUrl(String coverUrl) {
        this.mCoverUrl = coverUrl;
    }

    @Override
    public float getInAppPrice() {
        return mInAppPrice;
    }

    @Override
    public float getInAppBasePrice() {
        return inAppBasePrice;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setAvailable(Integer available) {
        this.mAvailable = available;
    }

    public void setMyVote(Integer vote) {
        this.mMyVote = vote;
    }

    public void setAddedString(String addedString) {
        this.mAdded = addedString;
    }

    /**
     * isFree is unboxed for freeFlag, so passing null throws NullPointerException after isFree has
     * already been set.
     */
    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
        this.freeFlag = isFree ? 1 : 0;
    }

    public void setDuration(long duration) {
        this.mTextSize = duration;
    }

    public void setIsbn(String isbn) {
        this.mIsbn = isbn;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setPersons(List<Author> authorList) {
        this.authorList = authorList;
    }

    /**
     * Weighted mean of the votes, with counter n weighted by n. For counts 1, 0, 0, 0 and 3 the
     * result is (1 + 15) / 4 = 4.0. With no votes it computes 0 / 0.0f, which is NaN, not an
     * exception.
     */
    @Override
    public float getRating() {
        return (mVoted1Count * 1 + mVoted2Count * 2 + mVoted3Count * 3 + mVoted4Count * 4 + mVoted5Count * 5) /
                (float) (mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count);
    }

    public float getLiveLibAverageRate() {
        return liveLibAverageRate;
    }

    public int getLiveLibVotedCount() {
        return liveLibVotedCount;
    }

    public String getCopyRighterName() {
        return copyRighterName;
    }

    public void setCopyRighterName(String copyRighterName) {
        this.copyRighterName = copyRighterName;
    }

    @Override
    public String getDateWritten() {
        return dateWritten;
    }

    public void setDateWritten(String dateWritten) {
        this.dateWritten = dateWritten;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    public void setReadPercent(int percent) {
        this.mReadPercent = String.valueOf(percent);
    }

    /**
     * Returns 0 for null, empty or non-numeric text, and otherwise truncates toward zero, so
     * "42.9" gives 42.
     */
    @Override
    public int getReadPercentValue() {
        if (!TextUtils.isEmpty(mReadPercent) && CoreUtilsKt.isNumeric(mReadPercent)) {
            return (int) Float.parseFloat(mReadPercent);
        }

        return 0;
    }

    public int getReviewsCount() {
        return reviewsCount;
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

    public void setBookType(int type) {
        this.mType = type;
    }

    public void setTextSize(long textSize) {
        this.mTextSize = textSize;
    }

    public void setAvailableWithSubscription(boolean isAvailableWithSubscription) {
        this.isAvailableWithSubscription = isAvailableWithSubscription;
    }

    public void setAvailiableDate(String date) {
        this.mAvailableDate = date;
    }

    public void setCanPreorder(Integer can) {
        this.mCanPreorder = can;
    }

    @Override
    public Integer getPreorderSubscr() {
        return mPreorderSubscr;
    }

    @Override
    public boolean needReleaseDateView() {
        // Only code 6 (PREORDER_BOOK_WITH_DATE) needs a release date; code 2 does not.
        return mAvailable != null && mAvailable == PREORDER_BOOK_WITH_DATE;
    }

    @Override
    public boolean isSoonInMarket() {
        // True for either preorder code, 2 or 6.
        return mAvailable != null && (mAvailable == PREORDER_BOOK_WITH_DATE || mAvailable == PREORDER_BOOK_WITH_OUT_DATE);
    }

    @Override
    public boolean isBannedInShop() {
        return isBookBanned(mAvailable, mType);
    }

    @Override
    public boolean getIsAdultContent() {
        return isAdultContent;
    }

    public void setAdultContent(boolean isAdultContent) {
        this.isAdultContent = isAdultContent;
    }

    public boolean isForbiddenInYourCountry() {
        return isForbiddenInYourCountry;
    }

    /**
     * Needs canPreorder 1, available 2 or 6, and no ownership state, with is_mine null or 0. For
     * example, canPreorder 1, available 6 and is_mine 2 gives false because the book is already
     * preordered.
     */
    @Override
    public boolean canPreorder() {
        return mCanPreorder != null && mAvailable != null && mCanPreorder == 1
                && (mAvailable == 2 || mAvailable == 6)
                && (mIsMyBook == null || mIsMyBook == 0);
    }

    /**
     * True for a preorder code, 2 or 6, when the release subscription is null or 0; an already
     * subscribed book gives false.
     */
    @Override
    public boolean canSubscribeOnRelease() {
        return mAvailable != null && (mAvailable == PREORDER_BOOK_WITH_OUT_DATE || mAvailable == PREORDER_BOOK_WITH_DATE)
                && (mPreorderSubscr == null || mPreorderSubscr.intValue() == NOT_SUBSCRIBED_ON_RELEASE);
    }

    /**
     * Unlike canSubscribeOnRelease, this accepts any non-null availability code; only a null
     * available column or an active draft subscription gives false.
     */
    public boolean canSubscribeOnReleaseDraft() {
        return mAvailable != null && (mDraftSubscr == null || mDraftSubscr.intValue() == NOT_SUBSCRIBED_ON_RELEASE_DRAFT);
    }

    /**
     * Either flag is enough: bookAvailableBySubscription equal to 1, or the subscription-book
     * primitive parsing to 1.
     */
    @Override
    public boolean canGetByBelverex() {
        return bookAvailableBySubscription == AVAIL_BY_SUBSCR_TRUE || getSubscriptionBook() == BOOK_IN_SALE;
    }

    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr == SUBSCRIBED_ON_RELEASE;
    }

    public boolean isSubscribedOnReleaseDraft() {
        return mDraftSubscr != null && mDraftSubscr == SUBSCRIBED_ON_RELEASE_DRAFT;
    }

    /**
     * Discounts stay enabled unless the parsed flag is exactly 1, so a null or unparsable
     * primitive counts as enabled.
     */
    public boolean isDiscountEnabled() {
        return getArtsNoDiscount() != 1;
    }

    /**
     * True only for code 1; null gives false.
     */
    @Override
    public boolean getIsAvailable() {
        return mAvailable != null ? mAvailable == 1 : false;
    }

    /**
     * Only the exact string "impossible" makes this false; null and every other string count as
     * available.
     */
    @Override
    public boolean isAvailableInLibrary() {
        return !"impossible".equals(mAvailability);
    }

    @Override
    public boolean isBookAvailableForFourBookCollection() {
        return availableForFourBookCollection == 1;
    }

    public String getNotificationSubscriptionType() {
        return notificationSubscriptionType;
    }

    @Nullable
    public Integer getMinAge() {
        return mMinAge;
    }

    @Override
    public int getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public boolean isSynced() {
        return mSyncedWithServer;
    }

    /**
     * Any non-zero value counts as having a trial.
     */
    public boolean hasTrial() {
        return mHasTrial != 0;
    }

    public long getTrialId() {
        return mTrialId;
    }

    public void setSynced(boolean synced) {
        this.mSyncedWithServer = synced;
    }

    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
    }

    /**
     * A book counts as a draft when the flag is set or when a positive expected character count
     * exists.
     */
    @Override
    public boolean isDraft() {
        return isDraft || (mDraftExpChars != null && mDraftExpChars > 0);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * isDraft() can still return true after setDraft(false) while mDraftExpChars is positive.
     */
    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public Long getDraftExpChars() { return mDraftExpChars; }

    public int getDraftExpUpdateFreq() {
        return mDraftExpUpdateFreq;
    }

    public void setDraftExpChars(Long text) {
        mDraftExpChars = text;
    }

    public void setDraftExpUpdateFreq(int freq) {
        mDraftExpUpdateFreq = freq;
    }

    @Nullable
    public Integer getPodcastSerialNumber() {
        return podcastSerialNumber;
    }

    /**
     * The checks run in this order, so a book that is a draft and also a webtoon gets
     * DraftProgress; types that match none of the four cases get NotApplicable.
     */
    @Override
    public Progress getProgress() {
        if (isDraft()) {
            return new Progress.DraftProgress(getDraftExpChars());
        } else if (isWebtoon()) {
            return new Progress.WebtoonProgress(webtoonChaptersCount, webtoonLastReadChapterId, webtoonLastReadChapterNumber, isWebtoonComplete);
        } else if (isWebtoonChapter()) {
            return new Progress.WebtoonChapterProgress(nextWebtoonChapterId, webtoonChapterOrder, parentWebtoonId);
        } else if (isAudioSerial()) {
            // A null server count becomes 0, because AudioSerialProgress is given a primitive int
            // here.
            int serverChaptersCount = this.serverChaptersCount != null ? this.serverChaptersCount : 0;

            return new Progress.AudioSerialProgress(serverChaptersCount, serialLastReadChapterId, serialLastReadChapterNumber);
        } else {
            return Progress.NotApplicable.INSTANCE;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFirstTimeSale() {
        return mFirstTimeSale;
    }

    /**
     * Returns null for every book, so callers must handle null.
     */
    public List<BookPurchaseMainButton> getActionButtons() {
        return null;
    }

    @Nullable
    public Integer getChaptersTotalReviewsCount() {
        return chaptersTotalReviewsCount;
    }

    @Nullable
    public String getOriginalHtmlAnnotation() {
        return originalHtmlAnnotation;
    }

    @Nullable
    public String getDrugRelatedContentWarning() {
        return drugRelatedContentWarning;
    }

    @NonNull
    public Boolean getHasDrugRelatedContent() {
        return hasDrugRelatedContent == null ? Boolean.FALSE : hasDrugRelatedContent;
    }

    @Nullable
    public String getOriginalLitresAnnotation() {
        return originalLitresAnnotation;
    }

    @Nullable
    public String getLitresAnnotation() {
        return litresAnnotation;
    }

    public void setLitresAnnotation(String litresAnnotation) {
        this.litresAnnotation = litresAnnotation;
    }

    @Nullable
    public String getPromotionTypes() {
        return promotionTypes;
    }

    public void setPromotionTypes(@Nullable String promotionTypes) {
        this.promotionTypes = promotionTypes;
    }

    public long getSyncId() {
        return syncId;
    }

    public void setSyncId(long syncId) {
        this.syncId = syncId;
    }

    public boolean isCustomBook() {
        return isCustomBook;
    }

    public String getReaders() {
        return readers;
    }

    public void setReaders(String readers) {
        this.readers = readers;
    }

    public Boolean getLiked() {
        return isLiked;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    /**
     * Returns null for every book, so callers must handle null.
     */
    @Nullable
    public List<ServerFolder> getServerFolders() {
        return null;
    }

    @Nullable
    public Long getSerialLastReadChapterId() {
        return serialLastReadChapterId;
    }

    @Nullable
    public Long getSerialLastReadChapterNumber() {
        return serialLastReadChapterNumber;
    }

    public int getSeriesCount() {
        return seriesCount;
    }

    public int getQuotesCount() {
        return quotesCount;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    @Override
    @Nullable
    public Integer getDiscountPercent() {
        return discountPercent;
    }

    @Override
    @Nullable
    public Float getDiscountPrice() {
        return discountPrice;
    }

    public int getPagesOrSeconds() {
        return pagesOrSeconds;
    }

    public int getExpectedPagesOrSeconds() {
        return expectedPagesOrSeconds;
    }

    public Long getNextWebtoonChapterId() {
        return nextWebtoonChapterId;
    }

    public boolean getIsDraftFullFree() {
        return isDraftFullFree;
    }

    public void setIsDraftFullFree(boolean isDraftFullFree) {
        this.isDraftFullFree = isDraftFullFree;
    }

    public boolean getIsAutoSpeechGift() {
        return isAutoSpeechGift;
    }

    public void setIsAutoSpeechGift(boolean isAutoSpeechGift) {
        this.isAutoSpeechGift = isAutoSpeechGift;
    }

    public int getWebtoonChaptersCount() {
        return webtoonChaptersCount;
    }

    public boolean getIsPodcastComplete() {
        return isPodcastComplete;
    }

    public void setIsPodcastComplete(boolean isPodcastComplete) {
        this.isPodcastComplete = isPodcastComplete;
    }

    /**
     * Returns null when no first-time-sale text is stored, but the epoch, new Date(0), when the
     * text does not parse.
     */
    @Nullable
    public Date getFirstTimeSaleDate() {
        Date defaultDate = new Date(0);

        if (mFirstTimeSale == null) {
            return null;
        }

        try {
            return getDateFormat().parse(mFirstTimeSale);
        } catch (ParseException e) {
            return defaultDate;
        }
    }

    @Nullable
    public Integer getParentWebtoonId() {
        return parentWebtoonId;
    }

    public Integer getWebtoonChapterOrder() {
        return webtoonChapterOrder;
    }

    public Long getWebtoonLastReadChapterId() {
        return webtoonLastReadChapterId;
    }

    public Long getWebtoonLastReadChapterNumber() {
        return webtoonLastReadChapterNumber;
    }

    public long getPodcastParentId() {
        return podcastParentId;
    }

    public Integer getPodcastEpisodesCount() {
        return podcastEpisodesCount;
    }

    @Nullable
    public String getPodcastLastEpisodePublicationDate() {
        return podcastLastEpisodePublicationDate;
    }

    /**
     * True only when the podcast subscription flag is exactly 1.
     */
    public boolean isPodcastSubscribed() {
        return podcastSubscr == 1;
    }

    @Nullable
    public Integer getExpectedChaptersCount() {
        return expectedChaptersCount;
    }

    @Nullable
    public Integer getCurrentChaptersCount() {
        return currentChaptersCount;
    }

    @Nullable
    public Integer getServerChaptersCount() {
        return serverChaptersCount;
    }

    @Nullable
    public Boolean getHasChapters() {
        return hasChapters;
    }

    public void setHasDrugRelatedContent(@NonNull Boolean hasDrugRelatedContent) {
        this.hasDrugRelatedContent = hasDrugRelatedContent;
    }

    public void setDrugRelatedContentWarning(@Nullable String drugRelatedContentWarning) {
        this.drugRelatedContentWarning = drugRelatedContentWarning;
    }

    public void setOriginalHtmlAnnotation(@Nullable String originalHtmlAnnotation) {
        this.originalHtmlAnnotation = originalHtmlAnnotation;
    }

    public void setOriginalLitresAnnotation(@Nullable String originalLitresAnnotation) {
        this.originalLitresAnnotation = originalLitresAnnotation;
    }

    public void setExpectedChaptersCount(@Nullable Integer expectedChaptersCount) {
        this.expectedChaptersCount = expectedChaptersCount;
    }

    public void setCurrentChaptersCount(@Nullable Integer currentChaptersCount) {
        this.currentChaptersCount = currentChaptersCount;
    }

    public void setExpectedPagesOrSeconds(int expectedPagesOrSeconds) {
        this.expectedPagesOrSeconds = expectedPagesOrSeconds;
    }

    public String getPodcastParentName() {
        return podcastParentName;
    }

    public Integer getPodcastsLeftToBuy() {
        return podcastsLeftToBuy;
    }

    public void setPodcastsLeftToBuy(Integer podcastsLeftToBuy) {
        this.podcastsLeftToBuy = podcastsLeftToBuy;
    }

    public void setPodcastEpisodesCount(Integer podcastEpisodesCount) {
        this.podcastEpisodesCount = podcastEpisodesCount;
    }

    public void setParentWebtoonId(Integer parentWebtoonId) {
        this.parentWebtoonId = parentWebtoonId;
    }

    public void setWebtoonChapterOrder(Integer webtoonChapterOrder) {
        this.webtoonChapterOrder = webtoonChapterOrder;
    }

    public void setNextWebtoonChapterId(Long nextWebtoonChapterId) {
        this.nextWebtoonChapterId = nextWebtoonChapterId;
    }

    public void setWebtoonLastReadChapterId(Long webtoonLastReadChapterId) {
        this.webtoonLastReadChapterId = webtoonLastReadChapterId;
    }

    public void setWebtoonLastReadChapterNumber(Long webtoonLastReadChapterNumber) {
        this.webtoonLastReadChapterNumber = webtoonLastReadChapterNumber;
    }

    public void setServerChaptersCount(@Nullable Integer serverChaptersCount) {
        this.serverChaptersCount = serverChaptersCount;
    }

    public void setSerialLastReadChapterId(@Nullable Long serialLastReadChapterId) {
        this.serialLastReadChapterId = serialLastReadChapterId;
    }

    public void setSerialLastReadChapterNumber(@Nullable Long serialLastReadChapterNumber) {
        this.serialLastReadChapterNumber = serialLastReadChapterNumber;
    }

    public void setAvailBySubscr(int availBySubscr) {
        this.mAvailBySubscr = availBySubscr;
    }

    /**
     * Sets the int field and its JSON primitive together, because getSubscriptionBook reads only
     * the primitive; ORMLite also calls this when it loads the column.
     */
    public void setSubscriptionBook(int subscriptionBook) {
        this.subscriptionBook = subscriptionBook;
        this.subscriptionBookPrimitive = new JsonPrimitive(subscriptionBook);
    }

    /**
     * Updates both copies for the same reason: getSubscriptionForbidden and
     * isForbiddenBySubscription read only the primitive.
     */
    public void setSubscriptionForbidden(int subscriptionForbidden) {
        this.subscriptionForbidden = subscriptionForbidden;
        this.subscriptionForbiddenPrimitive = new JsonPrimitive(subscriptionForbidden);
    }

    public void setBookAvailableBySubscription(int bookAvailableBySubscription) {
        this.bookAvailableBySubscription = bookAvailableBySubscription;
    }

    /**
     * Stores true as 1 so that isBookGotBySubsc, which compares with BOOK_IS_PURCHASED, sees it as
     * purchased.
     */
    public void setBookGotBySubscr(boolean bookGotBySubscr) {
        this.bookGotBySubscr = bookGotBySubscr ? 1 : 0;
    }

    /**
     * Updates both copies, because getArtsNoDiscount and isDiscountEnabled read only the
     * primitive.
     */
    public void setArtsNoDiscount(int arts_no_discount) {
        this.artsNoDiscount = arts_no_discount;
        this.artsNoDiscountPrimitive = new JsonPrimitive(arts_no_discount);
    }

    public void setVerdict(String verdict) {
        this.libraryVerdict = verdict;
    }

    public void setTranslationDate(String translationDate) {
        this.translationDate = translationDate;
    }

    public String getTranslationDate() {
        return translationDate;
    }

    public void setPayed(String payed) {
        this.mPayed = payed;
    }

    public void setImagesCount(int imagesCount) {
        this.mImagesCount = imagesCount;
    }

    public void setServerShelfId(Integer serverShelfId) {
        this.mServerShelfId = serverShelfId;
    }

    public void setLiveLibVotedCount(int liveLibVotedCount) {
        this.liveLibVotedCount = liveLibVotedCount;
    }

    public void setLiveLibAverageRate(float liveLibAverageRate) {
        this.liveLibAverageRate = liveLibAverageRate;
    }

    /**
     * This column has no useGetSet, so ORMLite fills the field directly and this setter is for
     * code paths outside database loading.
     */
    public void setLitresSubscriptionBook(int litresSubscriptionBook) {
        this.litresSubscriptionBook = litresSubscriptionBook;
    }
}
