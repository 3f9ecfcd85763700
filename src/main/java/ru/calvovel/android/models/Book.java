/*
 * Represents a book as an ORMLite row in the Books table, filled by Gson from server JSON through
 * the @SerializedName keys and carried between components as a Parcel. Related authors, genres and
 * sequences live in join tables and are loaded lazily from DatabaseHelper on first access. Derived
 * strings (authors, genres) and the free flag are cached in fields that are also columns, read by
 * ORMLite through their getters. Every Book built with the no-argument constructor registers a
 * weak reference, so forAllDo can update all live instances at once. writeToParcel and the Parcel
 * constructor must read and write fields in the same order.
 */
package ru.calvovel.android.models;

import ru.calvovel.catalit.models.CatalitTag;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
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
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.BooksDao;
import ru.calvovel.android.downloader.old.repository.book.booksource.ServerBookSources;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.catalit.LTDomainHelper;
import ru.calvovel.catalit.RequestExecutor;
import ru.calvovel.android.player.additional.booksource.LocalBookSources;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.UtilsKotlin;

import timber.log.Timber;

/**
 * Book entity.
 */
@DatabaseTable(daoClass = BooksDao.class, tableName = Book.TABLE_NAME)
public class Book implements BookMainInfo {

    /**
     * Once the registry holds more than this many references, the next no-argument construction
     * prunes cleared ones first; it is also the list's initial capacity.
     */
    private static final int MAX_REF_COUNT = 1000;

    /**
     * HIDDEN and BANNED are mAvailable values; isBannedInShop treats either as hidden from the
     * shop.
     */
    public static final int HIDDEN = 0;
    public static final int BANNED = -1;
    /**
     * BOOK_IS_PURCHASED and NOT_PURCHASED_BOOK are values of mIsMyBook, checked by isPurchased and
     * canPreorder.
     */
    public static final int BOOK_IS_PURCHASED = 1;
    public static final int NOT_PURCHASED_BOOK = 0;
    /**
     * PREORDER_BOOK_WITH_OUT_DATE and PREORDER_BOOK_IS_PURCHASED share the value 2 but are
     * compared against different fields, mAvailable and mIsMyBook, so one cannot be changed by
     * editing the other.
     */
    public static final int PREORDER_BOOK_WITH_OUT_DATE = 2;
    public static final int PREORDER_BOOK_IS_PURCHASED = 2;
    public static final int PREORDER_BOOK_WITH_DATE = 6;
    public static final int ALIEN_PDW = 11;
    public static final int ALIEN_GARDNERS = 4;
    public static final int ALIEN_AZIMYT = 10;
    /**
     * CAN_PREORDER_BOOK is matched against mCanPreorder; the subscription constants are matched
     * against mPreorderSubscr and mDraftSubscr.
     */
    public static final int CAN_PREORDER_BOOK = 1;
    public static final int NOT_SUBSCRIBED_ON_RELEASE = 0;
    public static final int SUBSCRIBED_ON_RELEASE = 1;
    public static final int NOT_SUBSCRIBED_ON_RELEASE_DRAFT = 0;
    public static final int SUBSCRIBED_ON_RELEASE_DRAFT = 1;
    /**
     * These are compared with mType through getBookType in toString and isPdf, and mType is also
     * compared with the TYPE_* constants: TYPE_TEXT and BOOK_FILE_TYPE_FB2 are both 0, and
     * TYPE_PDF and BOOK_FILE_TYPE_PDF are both 4.
     */
    public static final int BOOK_FILE_TYPE_UNKNOWN = -1;
    public static final int BOOK_FILE_TYPE_FB2 = 0;
    public static final int BOOK_FILE_TYPE_EPUB = 3;
    public static final int BOOK_FILE_TYPE_FB3 = 5;
    /**
     * AvailBySubscr status: available by subscription
     */
    public static final int AVAIL_BY_SUBSCR_TRUE = 1;

    /**
     * AvailBySubscr status: not available by subscription
     */
    public static final int AVAIL_BY_SUBSCR_FALSE = 0;

    @Deprecated
    public static final int BOOK_FILE_TYPE_PDF_AZIMYT = 21;
    @Deprecated
    public static final int BOOK_FILE_TYPE_TEXT_AZIMYT = 20;

    public static final int BOOK_FILE_TYPE_PDF = 4;

    /**
     * TYPE_AUDIO is what isAudio checks, and it decides whether isDownloaded asks the audio
     * download manager or BookHelper.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_PDF = 4;

    /**
     * isDrm, isSoftDrm, isHardDrm and isLitresDrm compare mDrmType with the literals 0 to 3 rather
     * than these names, so these values and those literals must stay equal.
     */
    public static final int DRM_TYPE_NO = 0;
    public static final int DRM_TYPE_SOFT = 1;
    public static final int DRM_TYPE_HARD = 2;
    public static final int DRM_TYPE_LITRES = 3;

    /**
     * checkIsFree compares category ids with this and with SELF_PUB_FREE_BOOKS.
     */
    public static final int FREE_COLLECTION_ID = 4;
    public static final int SAMIZDAT_COLLECTION_ID = 5678;
    /**
     * Values of mAvailability; only REQUESTED (isRequestedFromLibrary) and NOT_AVAILABLE
     * (isAvailableInLibrary) are tested in this class.
     */
    public static final String LIBRARY_AVAILABILITY_NOT_AVAILABLE = "impossible";
    public static final String LIBRARY_AVAILABILITY_REQUESTED = "requested";
    public static final String LIBRARY_AVAILABILITY_RECEIVED = "received";
    public static final String LIBRARY_AVAILABILITY_DELAYED = "delayed";
    public static final String LIBRARY_AVAILABILITY_INSTANT = "instant";
    /**
     * Values kept in loadingState; both local-file factories start a book at UPLOAD_WAIT.
     */
    public static final int UPLOAD_WAIT = 0;
    public static final int UPLOAD_OK = 1;
    public static final int UPLOAD_DAMAGED = 2;
    public static final int UPLOAD_ERROR = 3;

    /**
     * Prototype format that _getDateFormat clones for each caller; it is never handed out
     * directly.
     */
    @SuppressLint("SimpleDateFormat")
    private static volatile DateFormat sDateFormat = null;

    /**
     * Rebuilds a Book through the Parcel constructor, which relies on writeToParcel having written
     * the same field order.
     */
    public static final Parcelable.Creator<Book> CREATOR = new Parcelable.Creator<Book>() {
        @Override
        public Book createFromParcel(Parcel in) {
            return new Book(in);
        }

        @Override
        public Book[] newArray(int size) {
            return new Book[size];
        }
    };

    /**
     * Registry behind forAllDo. Weak references let a Book be garbage collected while still
     * listed; cleared entries are removed by removeOrphanedRefs. All access except the size check
     * in the constructor holds the list's lock.
     */
    private static ArrayList<WeakReference<Book>> instances = new ArrayList<>(MAX_REF_COUNT);

    @SuppressLint("SimpleDateFormat")
    private static DateFormat _getDateFormat() {
        // Double-checked lazy initialisation, with the field kept volatile so other threads see a
        // fully built format. SimpleDateFormat is not thread-safe, so every caller gets a copy.
        if (sDateFormat != null) {
            return (DateFormat) sDateFormat.clone();
        }

        synchronized (Book.class) {
            if (sDateFormat == null) {
                sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }

            return (DateFormat) sDateFormat.clone();
        }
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

    public int getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public Recommendation getX2Good() {
        return mx2Good;
    }

    public void setX2Good(Recommendation mx2Good) {
        this.mx2Good = mx2Good;
    }

    public Recommendation getX5Pure() {
        return mx5Pure;
    }

    public void setX5Pure(Recommendation mx5Pure) {
        this.mx5Pure = mx5Pure;
    }

    public Recommendation getMx3Best() {
        return mx3Best;
    }

    public void setMx3Best(Recommendation mx3Best) {
        this.mx3Best = mx3Best;
    }

    public Recommendation getMx2avg() {
        return mx2avg;
    }

    public void setMx2avg(Recommendation mx2avg) {
        this.mx2avg = mx2avg;
    }

    public Recommendation getMx3Pure() {
        return mx3Pure;
    }

    public void setMx3Pure(Recommendation mx3Pure) {
        this.mx3Pure = mx3Pure;
    }

    public String getLastChange() {
        return mLastChange;
    }

    /**
     * These strings are the column names ORMLite maps the fields to, so renaming a value renames
     * the column; the deprecated names are not used by any field in this class.
     */
    public static final String TABLE_NAME = "Books";
    public static final String COLUMN_HUB_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ADDED = "added";

    public static final String COLUMN_UPDATED = "updated";
    public static final String COLUMN_PAYED = "payed";
    public static final String COLUMN_ANNOTATION = "annotation";
    public static final String COLUMN_GENRES = "genres";
    public static final String COLUMN_COVER_URL = "cover_url";
    public static final String COLUMN_BIG_COVER_URL = "big_cover_url";
    public static final String COLUMN_COVER_WIDTH = "cover_width";
    public static final String COLUMN_COVER_HEIGHT = "cover_height";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_TEXT_SIZE = "text_size";
    public static final String COLUMN_FILE_SIZE = "file_size";
    public static final String COLUMN_HAS_TRIAL = "has_trial";
    public static final String COLUMN_TRIAL_ID = "trial_id";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_BASE_PRICE = "base_price";
    public static final String COLUMN_RATING = "rating";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_READ_PERCENT = "read_percent";
    public static final String COLUMN_USER_VOTE = "user_vote";
    public static final String COLUMN_MY_VOTE = "my_vote";
    public static final String COLUMN_VOTED1_COUNT = "voted1_count";
    public static final String COLUMN_VOTED2_COUNT = "voted2_count";
    public static final String COLUMN_VOTED3_COUNT = "voted3_count";
    public static final String COLUMN_VOTED4_COUNT = "voted4_count";
    public static final String COLUMN_VOTED5_COUNT = "voted5_count";
    public static final String COLUMN_IMAGES_COUNT = "images_count";
    public static final String COLUMN_IN_APP_PRICE = "in_app_price";
    public static final String COLUMN_IN_APP_NAME = "in_app_name";
    public static final String COLUMN_LANG = "lang";
    public static final String COLUMN_AUTHORS = "authors";
    public static final String COLUMN_LAST_LISTEN = "last_listen";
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
    public static final String COLUMN_BOOK_IS_MINE = "is_mine";
    public static final String COLUMN_PREORDER_SUBSCRIPTION = "preorder_subscription";
    public static final String DRAFT_SUBSCRIPTION = "draft_subscription";

    public static final String COLUMN_MIN_AGE = "minage";
    public static final String COLUMN_LAST_CHANGE = "last_change";
    public static final String COLUMN_ISBN = "isbn";
    public static final String COLUMN_PUBLISHER = "publisher";
    public static final String COLUMN_AVAIL_BY_SUBSCR = "avail_by_subscr";

    public static final String COLUMN_ALIEN = "alien";
    public static final String COLUMN_DRM_TYPE = "drm_type";
    public static final String COLUMN_BOOK_FILE_TYPE = "file_type";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_cnt";
    public static final String COLUMN_LOADING_STATE = "custom_loading_state";
    @Deprecated
    public static final String COLUMN_DAILY_BOOK = "daily_book";
    @Deprecated
    public static final String COLUMN_DAILY_BOOK_DATE = "daily_book_date";
    public static final String COLUMN_ADDED_UPDATED = "added_updated";
    public static final String COLUMN_SYNCED_WITH_SERVER = "synced_with_server";
    public static final String COLUMN_PATH_TO_CUSTOM_FILE = "custom_path_file";
    public static final String COLUMN_IS_FREE = "is_free";
    public static final String COLUMN_IS_CUSTOM_BOOK = "is_custom_book";
    public static final String COLUMN_FIRST_TIME_SALE = "first_time_sale";
    public static final String COLUMN_FREE = "free";
    /**
     * Local and server book sources are stored as serialized Java objects in these two columns.
     */
    public static final String COLUMN_LOCAL_BOOK_SOURCES = "local_book_sources";
    public static final String COLUMN_SERVER_BOOK_SOURCES = "server_book_sources";
    public static final String COLUMN_SERVER_SHELF_ID = "server_shelf_id";
    public static final String COLUMN_SYNC_ID = "custom_sync_id";
    public static final String COLUMN_FILE_PENDING = "file_pending";

    /**
     * Column for bookInfoNeedToSync, read by needToSync.
     */
    public static final String COLUMN_DATA_NEED_TO_SYNC = "data_need_to_sync";

    /**
     * Column names for the draft fields mDraftExpChars and mDraftExpUpdateFreq.
     */
    public static final String DRAFT_EXP_CHARS = "exp_chars";
    public static final String DRAFT_EXP_UPDATE_FREQ = "exp_update_freq";
    /**
     * A long because it is compared with category ids in checkIsFree, together with
     * FREE_COLLECTION_ID.
     */
    private static final long SELF_PUB_FREE_BOOKS = 5568;

    @Deprecated
    public static final String COLUMN_READER_ID_OLD = "reader_id";
    @Deprecated
    public static final String COLUMN_READER_NAME_OLD = "reader_name";
    @Deprecated
    public static final String COLUMN_SEQUENCE = "sequence";
    @Deprecated
    public static final String COLUMN_SEQUENCE_ID = "sequence_id";
    @Deprecated
    public static final String COLUMN_SEQUENCE_NUMBER = "sequence_number";
    @Deprecated
    public static final String COLUMN_READED_PERCENT = "readed_percent";
    @Deprecated
    public static final String COLUMN_PLAYER_STATE = "player_state";
    @Deprecated
    public static final String COLUMN_BOOK_ID = "book_id";
    @Deprecated
    public static final String COLUMN_PERCENT_OLD = "read_percent";

    /**
     * Primary key and server "id"; createUserLocalBook assigns ids that are never positive for
     * books made from local files.
     */
    @DatabaseField(id = true, columnName = COLUMN_HUB_ID)
    @SerializedName("id")
    private long mHubId;

    @DatabaseField(columnName = COLUMN_TITLE)
    @SerializedName("title")
    private String mTitle;

    /**
     * Stored as text in the "yyyy-MM-dd HH:mm:ss" form that getAdded parses; the JSON key is
     * "last_release".
     */
    @DatabaseField(columnName = COLUMN_ADDED)
    @SerializedName("last_release")
    private String mAdded;

    @Expose
    @DatabaseField(columnName = COLUMN_PAYED)
    @SerializedName("payed")
    private String mPayed;

    @DatabaseField(columnName = COLUMN_ANNOTATION)
    @SerializedName("annotation")
    private String mAnnotation;

    /**
     * No column: filled by Gson or by _fetchGenresFromDb, and holds both genres and tags, told
     * apart by Genre.isTag.
     */
    @SerializedName("genres")
    private List<Genre> mGenreList;

    /**
     * No column; getSequences fills it from the Sequences and BookToSequence tables when it is
     * null or empty.
     */
    @SerializedName("sequences")
    private List<Sequence> mSequences;

    @DatabaseField(columnName = COLUMN_COVER_URL)
    @SerializedName("cover")
    private String mCoverUrl;

    @Expose
    @DatabaseField(columnName = COLUMN_BIG_COVER_URL)
    private String mBigCoverUrl;

    /**
     * Book type, compared with both the TYPE_* and the BOOK_FILE_TYPE_* constants.
     */
    @DatabaseField(columnName = COLUMN_TYPE)
    @SerializedName("type")
    private int mType;

    /**
     * Shared with getDuration and setDuration, so for audio books this column holds the duration.
     */
    @DatabaseField(columnName = COLUMN_TEXT_SIZE)
    @SerializedName("chars")
    private long mTextSize;

    @Expose
    @DatabaseField(columnName = COLUMN_FILE_SIZE)
    private long mFileSize;

    @Expose
    @DatabaseField(columnName = COLUMN_HAS_TRIAL)
    private int mHasTrial;

    @Expose
    @DatabaseField(columnName = COLUMN_TRIAL_ID)
    private long mTrialId;

    @DatabaseField(columnName = COLUMN_PRICE)
    @SerializedName("final_price")
    private float mPrice;

    @DatabaseField(columnName = COLUMN_BASE_PRICE)
    @SerializedName("base_price")
    private float mBasePrice;

    /**
     * Stored but not used by getRating, which recomputes the average from the five vote counts.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_RATING)
    private float mRating;

    /**
     * Kept as a string; getReadPercent parses it and truncates to an int.
     */
    @DatabaseField(columnName = COLUMN_READ_PERCENT)
    @SerializedName("readed_percent")
    private String mReadPercent;

    @Expose
    @DatabaseField(columnName = COLUMN_MY_VOTE)
    @SerializedName("user_mark")
    private Integer mMyVote;

    @DatabaseField(columnName = COLUMN_VOTED1_COUNT)
    @SerializedName("mark_1")
    private int mVoted1Count;

    @DatabaseField(columnName = COLUMN_VOTED2_COUNT)
    @SerializedName("mark_2")
    private int mVoted2Count;

    @DatabaseField(columnName = COLUMN_VOTED3_COUNT)
    @SerializedName("mark_3")
    private int mVoted3Count;

    @DatabaseField(columnName = COLUMN_VOTED4_COUNT)
    @SerializedName("mark_4")
    private int mVoted4Count;

    @DatabaseField(columnName = COLUMN_VOTED5_COUNT)
    @SerializedName("mark_5")
    private int mVoted5Count;

    @DatabaseField(columnName = COLUMN_IMAGES_COUNT)
    @SerializedName("images")
    private int mImagesCount;

    @DatabaseField(columnName = COLUMN_IN_APP_PRICE)
    @SerializedName("inapp_price")
    private float mInAppPrice;

    @DatabaseField(columnName = COLUMN_IN_APP_NAME)
    @SerializedName("inapp_name")
    private String mInAppName;

    /**
     * The literal equals COLUMN_SERVER_SHELF_ID.
     */
    @DatabaseField(columnName = "server_shelf_id")
    @SerializedName("in_folder")
    private Integer mServerShelfId;

    @DatabaseField(columnName = COLUMN_DRM_TYPE)
    @SerializedName("drm")
    private int mDrmType;

    @DatabaseField(columnName = COLUMN_PUBLISHER)
    @SerializedName("publisher")
    private String mPublisher;

    @DatabaseField(columnName = COLUMN_YEAR)
    @SerializedName("year")
    private String mYear;

    @DatabaseField(columnName = COLUMN_ISBN)
    @SerializedName("isbn")
    private String mIsbn;

    @DatabaseField(columnName = COLUMN_LANG)
    @SerializedName("lang")
    private String lang;

    @DatabaseField(columnName = COLUMN_FIRST_TIME_SALE)
    @SerializedName("first_time_sale")
    private String mFirstTimeSale;

    /**
     * useGetSet makes ORMLite read through getAuthors, so saving a book whose string is null
     * stores the names built from mPersons.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_AUTHORS, useGetSet = true)
    private String authors;

    /**
     * Every person credited on the book; getAuthors and getAuthorList keep only entries of type 0.
     */
    @Expose
    @SerializedName("persons")
    private List<Author> mPersons;

    /**
     * Set only by setCategories and the Parcel constructor; getCategories does not read it.
     */
    private List<BookCategory> mCategories;

    @Expose
    private List<CatalitTag> mTags;

    /**
     * ORMLite fills this collection from BookMediaGroup rows that reference this book.
     */
    @ForeignCollectionField
    private Collection<BookMediaGroup> mBookMediaGroups;

    /**
     * Cached free flag; with useGetSet, ORMLite loads it through setIsFree, which also updates
     * isFreeParam.
     */
    @DatabaseField(columnName = COLUMN_IS_FREE, useGetSet = true)
    @SerializedName("is_free")
    private Boolean isFree;

    /**
     * No column: comes from the JSON "free" key, the Parcel or setIsFree; isFree treats 1 as free.
     */
    @SerializedName("free")
    private int isFreeParam;

    @DatabaseField(columnName = COLUMN_IN_GIFTS)
    @SerializedName("in_gifts")
    private Integer mInGifts;

    @DatabaseField(columnName = COLUMN_COMPLETE_STATUS)
    @SerializedName("finish")
    private int completeStatus;

    @DatabaseField(columnName = COLUMN_VALID_TILL)
    @SerializedName("valid_till")
    private String mValidTill;

    @DatabaseField(columnName = COLUMN_LIBRARY_REQUESTED)
    @SerializedName("biblio_my_request")
    private Integer mLibraryRequested;

    @DatabaseField(columnName = COLUMN_LIBRARY_FUND)
    @SerializedName("biblio_fund")
    private Integer mLibraryFund;

    @DatabaseField(columnName = COLUMN_LIBRARY_BUSY)
    @SerializedName("biblio_busy")
    private Integer mLibraryBusy;

    @DatabaseField(columnName = COLUMN_LIBRARY_QUEUE_SIZE)
    @SerializedName("biblio_queue_size")
    private Integer mLibraryQueueSize;

    /**
     * Library self-service state, one of the LIBRARY_AVAILABILITY_* strings or null.
     */
    @DatabaseField(columnName = COLUMN_LIBRARY_AVAILABILITY)
    @SerializedName("biblio_selfservice")
    private String mAvailability;

    @DatabaseField(columnName = COLUMN_CAN_PREORDER)
    @SerializedName("can_preorder")
    private Integer mCanPreorder;

    /**
     * Multi-state availability: 1 for available (getIsAvailable), 2 or 6 for preorders, 0 or -1
     * for hidden or banned.
     */
    @DatabaseField(columnName = COLUMN_BOOK_AVAILABLE)
    @SerializedName("available")
    private Integer mAvailable;

    @DatabaseField(columnName = COLUMN_AVAILABLE_DATE)
    @SerializedName("available_date")
    private String mAvailableDate;

    /**
     * Ownership state: 1 for purchased, 2 for preordered, 0 or null for not owned.
     */
    @DatabaseField(columnName = COLUMN_BOOK_IS_MINE)
    @SerializedName("my")
    private Integer mIsMyBook;

    @DatabaseField(columnName = COLUMN_PREORDER_SUBSCRIPTION)
    @SerializedName("preorder_subscr") // 0 or 1
    private Integer mPreorderSubscr;

    @DatabaseField(columnName = DRAFT_SUBSCRIPTION)
    @SerializedName("draft_subscr") // 0 or 1
    private Integer mDraftSubscr;

    @DatabaseField(columnName = COLUMN_MIN_AGE)
    @SerializedName("minage")
    private Integer mMinAge;

    @DatabaseField(columnName = COLUMN_LAST_CHANGE)
    @SerializedName("last_changed")
    private String mLastChange;

    @SerializedName("x2good")
    private Recommendation mx2Good;

    @SerializedName("x5pure")
    private Recommendation mx5Pure;

    @SerializedName("x3best")
    private Recommendation mx3Best;

    @SerializedName("x2avg")
    private Recommendation mx2avg;

    @SerializedName("x3pure")
    private Recommendation mx3Pure;

    @SerializedName("in_folders")
    private List<ServerFolder> mServerFolders;

    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    @SerializedName("reviews_n")
    private int reviewsCount;

    @DatabaseField(columnName = COLUMN_AVAIL_BY_SUBSCR)
    @SerializedName("avail_by_subscr")
    private Integer mAvailBySubscr;

    /**
     * A nonzero value marks the book as a draft in getIsDraftStatus.
     */
    @DatabaseField(columnName = DRAFT_EXP_CHARS)
    @SerializedName("exp_chars")
    private long mDraftExpChars;

    @DatabaseField(columnName = DRAFT_EXP_UPDATE_FREQ)
    @SerializedName("exp_update_freq")
    private int mDraftExpUpdateFreq;

    /**
     * URI string of the user's local file, set by the createUserLocalBook factories and returned
     * by getBookFilePath.
     */
    @DatabaseField(columnName = COLUMN_PATH_TO_CUSTOM_FILE)
    private String mCustomPathFile;

    @DatabaseField(columnName = COLUMN_LOADING_STATE)
    private int loadingState;

    @DatabaseField(columnName = COLUMN_ALIEN)
    @SerializedName("alien")
    private int alien;

    @DatabaseField(columnName = COLUMN_COVER_WIDTH)
    @SerializedName("cover_w")
    private int coverWidth;

    @DatabaseField(columnName = COLUMN_COVER_HEIGHT)
    @SerializedName("cover_h")
    private int coverHeight;

    @DatabaseField(columnName = COLUMN_ADDED_UPDATED)
    private String mAddedUpdated;

    /**
     * useGetSet makes ORMLite read through getLocalBookSources, which creates an empty
     * LocalBookSources instead of saving null.
     */
    @DatabaseField(columnName = COLUMN_LOCAL_BOOK_SOURCES, dataType = DataType.SERIALIZABLE, useGetSet = true)
    private LocalBookSources localBookSources;

    @DatabaseField(columnName = COLUMN_SERVER_BOOK_SOURCES, dataType = DataType.SERIALIZABLE)
    private ServerBookSources serverBookSources;

    @DatabaseField(columnName = COLUMN_SYNC_ID)
    private long syncId;

    /**
     * transient keeps Gson from serializing it; the column is reached through getGenres and
     * setGenres.
     */
    @DatabaseField(columnName = COLUMN_GENRES, useGetSet = true)
    private transient String genres;

    /**
     * The column cannot be null, so ORMLite reads through getListenPosition, which creates an
     * empty bookmark when none is set.
     */
    @DatabaseField(columnName = COLUMN_LAST_LISTEN, foreign = true, useGetSet = true, canBeNull = false, foreignAutoRefresh = true)
    private Bookmark listenPosition;

    @DatabaseField(columnName = COLUMN_SYNCED_WITH_SERVER)
    private boolean mSyncedWithServer;

    @DatabaseField(columnName = COLUMN_IS_CUSTOM_BOOK)
    private boolean isCustomBook;

    @DatabaseField(columnName = COLUMN_DATA_NEED_TO_SYNC)
    private boolean bookInfoNeedToSync;

    /**
     * The value 1 means the file is pending (isFilePending); other values mean it is not.
     */
    @DatabaseField(columnName = COLUMN_FILE_PENDING)
    private int filePending;

    /**
     * Builds a book for a user-supplied file with the given title, author and cover, marked as
     * owned and waiting for upload.
     */
    public static Book createUserLocalBook(final Uri data,
                                           final String fileName,
                                           final String author,
                                           final String coverPath) {

        Book book = new Book();
        // Negation happens in int before widening to long, so the id is never positive: hash 12345
        // gives -12345, and Integer.MIN_VALUE stays negative because Math.abs leaves it unchanged.
        // Equal URI paths give equal ids.
        int hashcode = Math.abs(data.getPath().hashCode());
        book.mHubId = -hashcode;

        book.mCustomPathFile = data.toString();
        book.mTitle = fileName;
        book.authors = author;
        book.mCoverUrl = coverPath;
        book.isCustomBook = true;
        book.mIsMyBook = Book.BOOK_IS_PURCHASED;
        book.mCustomPathFile = data.toString();
        book.mLastChange = RequestExecutor._dateToString(System.currentTimeMillis());
        book.loadingState = UPLOAD_WAIT;
        return book;
    }

    /**
     * Variant that takes the title from the content provider's display name, falling back to the
     * URI's last path segment; author and cover stay null.
     */
    public static Book createUserLocalBook(final Uri data) {
        Book book = new Book();
        int hashcode = Math.abs(data.getPath().hashCode());
        book.mHubId = -hashcode;

        Cursor cursor = LitresApp.getInstance().getContentResolver().query(data, null, null, null, null);
        // The cursor is closed on both branches, including when it exists but has no first row.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                book.mTitle = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            try {
                // Percent escapes are decoded, so a segment "My%20Book.epub" becomes "My
                // Book.epub"; a malformed escape throws and the raw segment is used instead.
                book.mTitle = URLDecoder.decode(data.getLastPathSegment(), "UTF-8");
            } catch (Exception e) {
                book.mTitle = data.getLastPathSegment();
            }
        }

        book.isCustomBook = true;
        book.mIsMyBook = Book.BOOK_IS_PURCHASED;
        book.mCustomPathFile = data.toString();
        book.mLastChange = RequestExecutor._dateToString(System.currentTimeMillis());
        book.loadingState = UPLOAD_WAIT;
        return book;
    }

    /**
     * Besides setting defaults, registers this instance for forAllDo; the list is pruned first
     * once it holds more than MAX_REF_COUNT references.
     */
    public Book() {
        this.mSyncedWithServer = false;
        this.isCustomBook = false;
        this.syncId = -1;
        if (instances.size() > MAX_REF_COUNT) {
            removeOrphanedRefs();
        }

        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
    }

    /**
     * Executes function @param {@code function} for all instances of Book created.
     * Call this method to modify different instances of Book at once.
     */
    public static void forAllDo(final Function1<Book, Unit> function) {
        // The lock is held for the whole pass, so no other thread can add a Book while the
        // function runs. get() is read once, so the function never receives null.
        synchronized (instances) {
            for (WeakReference<Book> ref : instances) {
                Book book = ref.get();
                if (book != null) {
                    function.invoke(book);
                }
            }
        }

        // Cleared references are pruned after the pass, under a second acquisition of the lock.
        removeOrphanedRefs();
    }

    /**
     * Removes entries whose Book has been garbage collected.
     */
    private static void removeOrphanedRefs() {
        synchronized (instances) {
            // Walking from the end keeps indices valid after each remove: removing index 5 shifts
            // only entries after it, which have already been visited.
            for (int i = instances.size() - 1; i >= 0; --i) {
                if (instances.get(i).get() == null) {
                    instances.remove(i);
                }
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any added field needs the same
     * position in both. Unlike the no-argument constructor, this one does not register the
     * instance, so forAllDo does not reach books rebuilt from a Parcel.
     */
    protected Book(Parcel in) {
        mSyncedWithServer = false;
        isCustomBook = false;
        syncId = -1;
        mHubId = in.readLong();
        mTitle = in.readString();
        mAdded = in.readString();
        mPayed = in.readString();
        mAnnotation = in.readString();
        mGenreList = in.createTypedArrayList(Genre.CREATOR);
        mSequences = in.createTypedArrayList(Sequence.CREATOR);
        mCoverUrl = in.readString();
        mBigCoverUrl = in.readString();
        mType = in.readInt();
        mTextSize = in.readLong();
        mFileSize = in.readLong();
        mHasTrial = in.readInt();
        mTrialId = in.readLong();
        mPrice = in.readFloat();
        mBasePrice = in.readFloat();
        mRating = in.readFloat();
        mReadPercent = in.readString();
        mMyVote = (Integer) in.readValue(Integer.class.getClassLoader());
        mVoted1Count = in.readInt();
        mVoted2Count = in.readInt();
        mVoted3Count = in.readInt();
        mVoted4Count = in.readInt();
        mVoted5Count = in.readInt();
        mImagesCount = in.readInt();
        mInAppPrice = in.readFloat();
        mInAppName = in.readString();
        mServerShelfId = (Integer) in.readValue(Integer.class.getClassLoader());
        mDrmType = in.readInt();
        mPublisher = in.readString();
        mYear = in.readString();
        mIsbn = in.readString();
        lang = in.readString();
        mFirstTimeSale = in.readString();
        authors = in.readString();

        // This local list shadows the authors string field, which was set by the line before.
        ArrayList<Author> authors = in.createTypedArrayList(Author.CREATOR);
        // A null list written by writeTypedList comes back null, which is kept; otherwise the
        // persons are wrapped in a CopyOnWriteArrayList like the ones loaded from the database.
        mPersons = null == authors ? null : new CopyOnWriteArrayList<>(authors);
        // readList adds into an existing list, so a fresh one is created; a null list written on
        // the other side reads back as this empty list.
        mCategories = new ArrayList<>();
        in.readList(mCategories, BookCategory.class.getClassLoader());

        mTags = in.createTypedArrayList(CatalitTag.CREATOR);
        // writeToParcel always writes a list here, so after unparcelling this is never null, only
        // possibly empty.
        mBookMediaGroups = in.readArrayList(BookMediaGroup.class.getClassLoader());
        isFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFreeParam = in.readInt();
        mInGifts = (Integer) in.readValue(Integer.class.getClassLoader());
        completeStatus = in.readInt();
        mValidTill = in.readString();
        mLibraryRequested = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryFund = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryBusy = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryQueueSize = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailability = in.readString();
        mCanPreorder = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailableDate = in.readString();
        mIsMyBook = (Integer) in.readValue(Integer.class.getClassLoader());
        mPreorderSubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        mDraftSubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        mMinAge = (Integer) in.readValue(Integer.class.getClassLoader());
        mLastChange = in.readString();
        mx2Good = in.readParcelable(Recommendation.class.getClassLoader());
        mx5Pure = in.readParcelable(Recommendation.class.getClassLoader());
        mx3Best = in.readParcelable(Recommendation.class.getClassLoader());
        mx2avg = in.readParcelable(Recommendation.class.getClassLoader());
        mx3Pure = in.readParcelable(Recommendation.class.getClassLoader());
        // As with mCategories, a null folder list on the writing side becomes an empty list here.
        mServerFolders = new ArrayList<>();
        in.readList(mServerFolders, ServerFolder.class.getClassLoader());

        reviewsCount = in.readInt();
        mAvailBySubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        mDraftExpChars = in.readLong();
        mDraftExpUpdateFreq = in.readInt();
        // Booleans travel as single bytes, where nonzero means true.
        mSyncedWithServer = in.readByte() != 0;
        isCustomBook = in.readByte() != 0;
        mCustomPathFile = in.readString();
        loadingState = in.readInt();
        syncId = in.readLong();

        coverWidth = in.readInt();
        coverHeight = in.readInt();

        filePending = in.readInt();
    }

    public long getHubId() {
        return mHubId;
    }

    @Override
    public int getBookType() {
        return mType;
    }

    @Override
    public boolean getIsAvailable() {
        // Only the value 1 counts as available; preorder states 2 and 6 and a null value do not.
        return mAvailable != null && mAvailable == 1;
    }

    @Override
    public boolean getIsDraftStatus() {
        // A book counts as a draft whenever its expected character count is nonzero.
        return mDraftExpChars != 0;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getAnnotation() {
        return mAnnotation;
    }

    /**
     * Return names of the authors of this book, separated by commas.
     */
    public String getAuthors() {
        // A cached or stored string wins; the list is only consulted when the string is null, and
        // the result is cached for later calls and for saving.
        if (authors != null) {
            return authors;
        }
        if (mPersons != null) {
            // sort the list by descending author type
            ArrayList<Author> sortedList = new ArrayList<>(mPersons);
            // Sorting by descending type puts the type-0 entries last. For persons [A type 0, B
            // type 1, C type 0] the order becomes B, A, C and the result is "A, C": a separator
            // follows a name only when another entry comes after it.
            Collections.sort(sortedList, (a1, a2) -> Integer.valueOf(a2.getType()).compareTo(a1.getType()));
            // prepare string builder
            StringBuilder nameBuilder = new StringBuilder();
            for (Iterator<Author> it = sortedList.iterator(); it.hasNext(); ) {
                Author author = it.next();
                if (author.getType() == 0/*P_AUTHOR*/) {
                    nameBuilder.append(author.getFullName());
                    if (it.hasNext()) {
                        nameBuilder.append(", ");
                    }
                }
            }
            authors = nameBuilder.toString();
        }

        // Null when both the string and the person list are null.
        return authors;
    }

    public void setAuthors(String authorsString) {
        this.authors = authorsString;
    }

    public String getInAppName() {
        return mInAppName;
    }

    public void setInAppName(String mInAppName) {
        this.mInAppName = mInAppName;
    }

    public float getInAppPrice() {
        return mInAppPrice;
    }

    public void setInAppPrice(float mInAppPrice) {
        this.mInAppPrice = mInAppPrice;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float price) {
        this.mPrice = price;
    }

    public float getBasePrice() {
        return mBasePrice;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String url) {
        mCoverUrl = url;
    }

    /**
     * Normalises the cover URL to HTTPS and strips the size suffix after ".cover"; null or empty
     * input is returned unchanged.
     */
    public String getOriginalCoverUrl() {
        String url = mCoverUrl;

        if (!TextUtils.isEmpty(url)) {
            url = url.replace("http://", "https://");
            if (!url.contains("https://")) {
                url = String.format("https://%s%s", LTDomainHelper.getInstance().getBaseDomain(), url);
            }
            int cutPos = url.indexOf(".cover");
            if (cutPos >= 0) {
                // Everything from the first ".cover" onwards is replaced, so ".../1.cover_330.jpg"
                // becomes ".../1.cover.jpg".
                url = url.substring(0, cutPos) + ".cover.jpg";
            }
        }

        return url;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public String getFirstTimeSale() {
        return mFirstTimeSale;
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

    public Integer getMinAge() {
        return mMinAge;
    }

    public int getVotesCount() {
        // Total of the five star buckets, used as the divisor of getRating.
        return (mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count);
    }

    /**
     * Weighted average of the vote buckets: 2 fives and 1 three give (10 + 3) / 3 = 4.33. The cast
     * makes the division floating point, so with no votes 0 / 0 yields NaN rather than an
     * exception.
     */
    public float getRating() {
        return (float)
                (mVoted5Count * 5 +
                        mVoted4Count * 4 +
                        mVoted3Count * 3 +
                        mVoted2Count * 2 +
                        mVoted1Count) / getVotesCount();
    }

    public long getTextSize() {
        return mTextSize;
    }

    public void setTextSize(long textSize) {
        mTextSize = textSize;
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

    /**
     * Reads the same field as getTextSize; audio books keep their duration there.
     */
    public long getDuration() {
        return mTextSize;
    }

    @Override
    public void setDuration(long duration) {
        mTextSize = duration;
    }

    public boolean isDrm() {
        return 0 != mDrmType;
    }

    public boolean isSoftDrm() {
        return 1 == mDrmType;
    }

    public boolean isLitresDrm() {
        return 3 == mDrmType;
    }

    public boolean isHardDrm() {
        return 2 == mDrmType;
    }

    /**
     * True when the server's "free" value is 1, or when a category matches one of the free
     * collection ids.
     */
    public boolean isFree() {
        return isFreeParam == 1 || checkIsFree();
    }

    /**
     * Scans the categories returned by getCategories for FREE_COLLECTION_ID or
     * SELF_PUB_FREE_BOOKS.
     */
    public boolean checkIsFree() {
        List<BookCategory> categories = getCategories(true);
        for (BookCategory category : categories) {
            if (category.getCategoryId() == FREE_COLLECTION_ID
                    || category.getCategoryId() == SELF_PUB_FREE_BOOKS) {
                return true;
            }
        }
        return false;
    }

    public Boolean getIsFree() {
        // Computed lazily on first access; ORMLite reads this field through the getter.
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    /**
     * Keeps isFreeParam consistent with the boxed flag; the argument must not be null because it
     * is unboxed.
     */
    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
        isFreeParam = isFree ? 1 : 0;
    }

    /**
     * Joins non-tag genre titles with ";", for example genres Fantasy and Drama plus one tag give
     * "Fantasy;Drama". The result is cached and also reached by ORMLite through this getter; with
     * no genre list the stored string, possibly null, is returned.
     */
    public String getGenres() {
        if (genres == null && mGenreList != null) {
            List<String> genres = new ArrayList<>();
            for (Genre genre : mGenreList) {
                if (!genre.isTag()) {
                    genres.add(genre.getTitle());
                }
            }
            this.genres = TextUtils.join(";", genres);
        }

        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    /**
     * An empty list is treated as not loaded and triggers a database read; the result is a new
     * list without tags.
     */
    public List<Genre> getGenresList() {
        List<Genre> genreList = new ArrayList<>();
        if (mGenreList == null || mGenreList.isEmpty()) {
            _fetchGenresFromDb();
        }
        if (mGenreList != null) {
            for (Genre genre : mGenreList) {
                if (!genre.isTag()) {
                    genreList.add(genre);
                }
            }
        }
        return genreList;
    }

    /**
     * Same loading rule as getGenresList, but tags are kept.
     */
    public List<Genre> getGenresAndTagsList() {
        List<Genre> genreList = new ArrayList<>();
        if (mGenreList == null || mGenreList.isEmpty()) {
            _fetchGenresFromDb();
        }
        if (mGenreList != null) {
            genreList.addAll(mGenreList);
        }
        return genreList;
    }

    public List<Author> getAuthorList() {
        return getAuthorList(false);
    }

    /**
     * Return list of authors (not persons) of this book.
     * persons can be: author, artist, translator, reader...
     */
    public List<Author> getAuthorList(boolean fromDb) {
        // Passing true forces a reload from the database even when persons are already loaded; the
        // returned list is a copy.
        if (mPersons == null || fromDb) {
            _fetchAuthorsFromDb();
        }
        return new ArrayList<>(UtilsKotlin.Companion.select(mPersons, author -> author.getType() == 0 /* Author.P_AUTHOR*/));
    }

    /**
     * Loads from the database only when no persons are held; returns a copy, so changing it does
     * not change the book.
     */
    public List<Author> getPersons() {
        if (mPersons == null) {
            _fetchAuthorsFromDb();
        }
        return mPersons == null ? null : new ArrayList<>(mPersons);
    }

    /**
     * Categories are not loaded; always returns an empty list.
     */
    public List<BookCategory> getCategories(boolean loadFullHierarchy) {
        return new ArrayList<>();
    }

    public void setCategories(List<BookCategory> categories) {
        this.mCategories = categories;
    }

    /**
     * This method will automatically create Tags list if @param {@code createIfMissing} is true,
     * so you don't want to call it just to check if tag list is empty, pass false instead.
     */
    public List<CatalitTag> getTags(boolean createIfMissing) {
        // The tag list is built once from genre entries flagged as tags; unlike the genre getters,
        // the database is read only when the genre list is null, not when it is empty.
        if (createIfMissing && mTags == null) {
            mTags = new ArrayList<>();
            if (mGenreList == null) {
                _fetchGenresFromDb();
            }
            if (mGenreList != null) {
                for (Genre genre : mGenreList) {
                    if (genre.isTag()) {
                        mTags.add(new CatalitTag(genre.getId(), genre.getTitle()));
                    }
                }
            }
        }
        return mTags;
    }

    public String getAddedString() {
        return mAdded;
    }

    public void setAddedString(String added) {
        mAdded = added;
    }

    /**
     * Returns the epoch (Date(0)) when the string does not match "yyyy-MM-dd HH:mm:ss". A null
     * mAdded also returns the epoch.
     */
    public Date getAdded() {
        Date date = new Date(0);
        try {
            date = mAdded == null ? date : _getDateFormat().parse(mAdded);
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Illegal date format for added", e));
        }
        return date;
    }

    public String getAddedUpdatedString() {
        return mAddedUpdated;
    }

    public String setAddedUpdatedString(String addedUpdated) {
        return mAddedUpdated = addedUpdated;
    }

    /**
     * Same parsing rules as getAdded, applied to mAddedUpdated: a null or unparsable string gives
     * the epoch.
     */
    public Date getAddedUpdated() {
        Date date = new Date(0);
        try {
            date = mAddedUpdated == null ? date : _getDateFormat().parse(mAddedUpdated);
        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException("Illegal date format for updated", e));
        }
        return date;
    }

    public boolean isMine() {
        // True when BookHelper reports the id as mine, or the book is purchased or preordered.
        return BookHelper.isMine(mHubId) || isPurchased() || isPreordered();
    }

    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == BOOK_IS_PURCHASED;
    }

    public boolean isDownloaded() {
        // Audio books ask the download manager; every other type asks BookHelper.
        return this.isAudio()
                ? LTBookDownloadManager.INSTANCE.isAudioBookDownloaded(mHubId)
                : BookHelper.isDownloaded(mHubId);
    }

    public boolean isPostponed() {
        return BookHelper.isPostponed(getHubId());
    }

    /**
     * Parses the stored percent and truncates, so "42.7" gives 42; a null, empty or non-numeric
     * value gives 0.
     */
    public int getReadPercent() {
        if (!TextUtils.isEmpty(mReadPercent) && Utils.isNumeric(mReadPercent)) {
            return (int) Float.parseFloat(mReadPercent);
        }
        return 0;
    }

    public void setReadPercent(int readPercent) {
        mReadPercent = String.valueOf(readPercent);
    }

    @Override
    public boolean isInGifts() {
        return mInGifts != null && mInGifts > 0;
    }

    /**
     * An empty list is treated as not loaded, so a book with no sequences queries the database on
     * every call. After a load failure this returns an empty list.
     */
    public List<Sequence> getSequences() {
        if (mSequences == null || mSequences.isEmpty()) {
            _fetchSequencesFromDb();
        }

        return mSequences;
    }

    /**
     * Membership is tested on getSequences, so it can trigger a database read.
     */
    public boolean isInSequence(long sequenceId) {
        for (Sequence sequence : getSequences()) {
            if (sequence.getId() == sequenceId) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the number from the first matching sequence that has one; a match with a null number
     * is skipped and the scan continues, and null is returned when none has a number.
     */
    public Long getNumberInSequence(long sequenceId) {
        for (Sequence sequence : getSequences()) {

            if (sequence.getId() == sequenceId) {
                if (sequence.getBookNumber() != null) {
                    return sequence.getBookNumber();
                }
            }
        }

        return null;
    }

    public Collection<BookMediaGroup> getBookMediaGroups() {
        return mBookMediaGroups;
    }

    public void setBookMediaGroup(Collection<BookMediaGroup> bookMediaGroups) {
        mBookMediaGroups = bookMediaGroups;
    }

    public String getPayedString() {
        return mPayed;
    }

    public String getValidTill() {
        return mValidTill;
    }

    public boolean isRequestedFromLibrary() {
        return mAvailability != null && mAvailability.equals(LIBRARY_AVAILABILITY_REQUESTED);
    }

    public void setLibraryRequested(int requested) {
        mLibraryRequested = requested;
    }

    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    /**
     * A missing size is stored as 0 on first read, so later reads and saves see 0 rather than
     * null.
     */
    public Integer getLibraryQueueSize() {
        if (mLibraryQueueSize == null) {
            setLibraryQueueSize(0);
            return 0;
        }
        return mLibraryQueueSize;
    }

    public void setLibraryQueueSize(int size) {
        mLibraryQueueSize = size;
    }

    public String getLibraryAvailability() {
        return mAvailability;
    }

    /**
     * Any non-null valid-till date counts as a library loan, whatever its value.
     */
    public boolean isIssuedFromLibrary() {
        return mValidTill != null;
    }

    /**
     * Null availability counts as available; only the string "impossible" makes this false.
     */
    public boolean isAvailableInLibrary() {
        return !LIBRARY_AVAILABILITY_NOT_AVAILABLE.equals(mAvailability);
    }

    public boolean needToSync() {
        return bookInfoNeedToSync;
    }

    public void setBookInfoNeedToSync(boolean needToSync) {
        bookInfoNeedToSync = needToSync;
    }

    /**
     * Null when the paid date is missing or not in the "yyyy-MM-dd HH:mm:ss" form.
     */
    @Nullable
    public Date getPayedDate() {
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
        return String.format("id=%d | Title='%s' | from library='%s' | isFb2OrFb3='%s' | isPdf='%s' | drmType='%s",
                mHubId,
                mTitle,
                isIssuedFromLibrary(),
                getBookType() == BOOK_FILE_TYPE_FB2 || getBookType() == BOOK_FILE_TYPE_FB3,
                isPdf(),
                mDrmType);
    }

    /**
     * Replaces mPersons with a fresh list on every call. One author query runs per relation row;
     * on a database error the authors loaded so far are kept.
     */
    private void _fetchAuthorsFromDb() {
        List<Author> authors = new ArrayList<Author>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {
            Dao<Author, String> authorsDao = dbHelper.getAuthorDao();
            Collection<BookToAuthor> authorRelations = dbHelper.getBookToAuthorDao().queryForEq("book_id", mHubId);
            for (BookToAuthor relation : authorRelations) {
                List<Author> relatedAuthors = authorsDao.queryForEq("_id", relation.getAuthor().getAuthorId());
                for (Author author : relatedAuthors) {
                    authors.add(author);
                }
            }
        } catch (SQLException ex) {
            Timber.e(ex, "Error loading authors from DB");
        }

        mPersons = new CopyOnWriteArrayList<>(authors);
    }

    /**
     * Selects genres joined to BookToGenre rows for this book id; on a database error mGenreList
     * keeps its previous value.
     */
    private void _fetchGenresFromDb() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {
            QueryBuilder<BookToGenre, String> builder = dbHelper.getBookToGenreDao().queryBuilder();
            builder.where().eq("book_id", mHubId);

            mGenreList = dbHelper.getBookGenresDao().queryBuilder().join(builder).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts from an empty list so a failure never leaves stale sequences, then reads them with
     * one raw query.
     */
    private void _fetchSequencesFromDb() {
        mSequences = new ArrayList<>();
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        try {

            // The id is a long, so concatenating it only inserts digits. The WHERE clause on the
            // joined table drops sequences without a link row, so only linked sequences come back.
            String rawQuery = "SELECT " +
                    "`Sequences`.`_id`, `Sequences`.`title`, `Sequences`.`reviews_count`, " +
                    "`Sequences`.`arts_count`, `BookToSequence`.`book_number` " +
                    "FROM `Sequences` " +
                    "LEFT JOIN `BookToSequence` ON `Sequences`.`_id` = `BookToSequence`.`sequence_id` " +
                    "WHERE `BookToSequence`.`book_id` = " + mHubId + " ";

            // Maps columns by position: 0 id (null gives 0), 1 title, 4 book number, 2 reviews
            // count, 3 arts count; the last three stay null when the column is null.
            mSequences = dbHelper.getSequencesDao().queryRaw(rawQuery, (columnNames, resultColumns) -> {
                return new Sequence(
                        resultColumns[0] != null ? Integer.valueOf(resultColumns[0]) : 0,
                        resultColumns[1],
                        resultColumns[4] != null ? Long.valueOf(resultColumns[4]) : null,
                        resultColumns[2] != null ? Integer.valueOf(resultColumns[2]) : null,
                        resultColumns[3] != null ? Integer.valueOf(resultColumns[3]) : null
                );
            }).getResults();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Timber.e(e, "Error loading sequences from DB");
            mSequences = new ArrayList<>();
        }
    }

    private boolean isPdf() {
        return getBookType() == Book.BOOK_FILE_TYPE_PDF;
    }

    public void setIsMyBookState(int state) {
        mIsMyBook = state;
    }

    public void setPreorderSubscr(Integer preorderSubscr) {
        mPreorderSubscr = preorderSubscr;
    }

    public void setDraftSubscr(Integer draftSubscr) {
        mDraftSubscr = draftSubscr;
    }

    /**
     * Returns -1 when the value is unknown, separate from AVAIL_BY_SUBSCR_TRUE and
     * AVAIL_BY_SUBSCR_FALSE.
     */
    public int getAvailBySubscr() {
        if (mAvailBySubscr != null) {
            return mAvailBySubscr;
        }

        return -1;
    }

    public void setAvailBySubscr(int availBySubscr) {
        mAvailBySubscr = availBySubscr;
    }

    public long getDraftExpChars() {
        return mDraftExpChars;
    }

    public void setDraftExpChars(long mDraftExpChars) {
        this.mDraftExpChars = mDraftExpChars;
    }

    public int getDraftExpUpdateFreq() {
        return mDraftExpUpdateFreq;
    }

    public void setDraftExpUpdateFreq(int mDraftExpUpdateFreq) {
        this.mDraftExpUpdateFreq = mDraftExpUpdateFreq;
    }

    public void setMyBookState(Integer mIsMyBook) {
        this.mIsMyBook = mIsMyBook;
    }

    public String getAvailiableDate() {
        return mAvailableDate;
    }

    /**
     * All three must hold: the preorder flag is 1, availability is 2 or 6, and the book is not
     * owned (null or 0). For example, mCanPreorder 1, mAvailable 6 and mIsMyBook null give true;
     * mIsMyBook 1 gives false.
     */
    public boolean canPreorder() {

        return mCanPreorder != null && mAvailable != null && mCanPreorder == CAN_PREORDER_BOOK
                && (mAvailable.intValue() == PREORDER_BOOK_WITH_OUT_DATE
                || mAvailable.intValue() == PREORDER_BOOK_WITH_DATE)
                && (mIsMyBook == null || mIsMyBook.intValue() == Book.NOT_PURCHASED_BOOK);
    }

    /**
     * Requires a preorder availability (2 or 6) and no existing release subscription, where null
     * counts as not subscribed.
     */
    public boolean canSubscribeOnRelease() {
        return mAvailable != null && (mAvailable.intValue() == PREORDER_BOOK_WITH_OUT_DATE || mAvailable.intValue() == PREORDER_BOOK_WITH_DATE) && (mPreorderSubscr == null || mPreorderSubscr.intValue() == NOT_SUBSCRIBED_ON_RELEASE);
    }

    /**
     * Any non-null availability qualifies; only an existing draft subscription blocks it.
     */
    public boolean canSubscribeOnReleaseDraft() {
        return mAvailable != null && (mDraftSubscr == null || mDraftSubscr.intValue() == NOT_SUBSCRIBED_ON_RELEASE_DRAFT);
    }

    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == PREORDER_BOOK_IS_PURCHASED;
    }

    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr.intValue() == SUBSCRIBED_ON_RELEASE;
    }

    public boolean isSubscribedOnReleaseDraft() {
        return mDraftSubscr != null && mDraftSubscr == SUBSCRIBED_ON_RELEASE_DRAFT;
    }

    /**
     * Only preorders with a known date (6) show a release date; undated preorders (2) do not.
     */
    public boolean needReleaseDateView() {
        return mAvailable != null && mAvailable.intValue() == PREORDER_BOOK_WITH_DATE;
    }

    public boolean isSoonInMarket() {
        return mAvailable != null && (mAvailable.intValue() == PREORDER_BOOK_WITH_DATE || mAvailable.intValue() == PREORDER_BOOK_WITH_OUT_DATE);
    }

    public boolean isBannedInShop() {
        return mAvailable != null && (mAvailable.intValue() == Book.HIDDEN || mAvailable.intValue() == Book.BANNED);
    }

    public List<ServerFolder> getShelves() {
        return mServerFolders;
    }

    public boolean isSynced() {
        return mSyncedWithServer;
    }

    public void setSynced(boolean synced) {
        this.mSyncedWithServer = synced;
    }

    public String getBookFilePath() {
        return mCustomPathFile;
    }

    public Integer getAvailable() {
        return mAvailable;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isFilePending() {
        return filePending == 1;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setCompleteStatus(int status) {
        completeStatus = status;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public boolean isAudio() {
        return mType == Book.TYPE_AUDIO;
    }

    @Override
    public int getAlien() {
        return alien;
    }

    @Nullable
    public ServerBookSources getServerBookSources() {
        return serverBookSources;
    }

    /**
     * A null argument is ignored, so this setter cannot clear the sources once they are set.
     */
    public void setServerBookSources(ServerBookSources serverBookSources) {
        if (serverBookSources != null) {
            this.serverBookSources = serverBookSources;
        }
    }

    @Override
    public LocalBookSources getLocalBookSources() {
        // Created on first access so callers and ORMLite always get a non-null object.
        if (localBookSources == null) {
            localBookSources = new LocalBookSources(new ArrayList<>());
        }
        return localBookSources;
    }

    public void setLocalBookSources(LocalBookSources localBookSources) {
        this.localBookSources = localBookSources;
    }

    public void setListenPosition(Bookmark listenPosition) {
        this.listenPosition = listenPosition;
    }

    @Override
    @NonNull
    public Bookmark getListenPosition() {
        // Created on demand for this book's id, which keeps the @NonNull contract and the non-null
        // column.
        if (listenPosition == null) {
            listenPosition = Bookmark.newInstanceEmptyForLastListen(getHubId());
        }
        return listenPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. localBookSources,
     * serverBookSources, listenPosition, genres, mAddedUpdated, alien and bookInfoNeedToSync are
     * not written, so a book rebuilt from a Parcel has them at their defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mHubId);
        dest.writeString(mTitle);
        dest.writeString(mAdded);
        dest.writeString(mPayed);
        dest.writeString(mAnnotation);
        dest.writeTypedList(mGenreList);
        dest.writeTypedList(mSequences);
        dest.writeString(mCoverUrl);
        dest.writeString(mBigCoverUrl);
        dest.writeInt(mType);
        dest.writeLong(mTextSize);
        dest.writeLong(mFileSize);
        dest.writeInt(mHasTrial);
        dest.writeLong(mTrialId);
        dest.writeFloat(mPrice);
        dest.writeFloat(mBasePrice);
        dest.writeFloat(mRating);
        dest.writeString(mReadPercent);
        // writeValue is used for boxed fields so that null survives the round trip.
        dest.writeValue(mMyVote);
        dest.writeInt(mVoted1Count);
        dest.writeInt(mVoted2Count);
        dest.writeInt(mVoted3Count);
        dest.writeInt(mVoted4Count);
        dest.writeInt(mVoted5Count);
        dest.writeInt(mImagesCount);
        dest.writeFloat(mInAppPrice);
        dest.writeString(mInAppName);
        dest.writeValue(mServerShelfId);
        dest.writeInt(mDrmType);
        dest.writeString(mPublisher);
        dest.writeString(mYear);
        dest.writeString(mIsbn);
        dest.writeString(lang);
        dest.writeString(mFirstTimeSale);
        dest.writeString(authors);
        dest.writeTypedList(mPersons);

        dest.writeList(mCategories);

        dest.writeTypedList(mTags);
        // The collection is copied into an ArrayList, and null is written as an empty list, so the
        // reader always gets a list.
        if (mBookMediaGroups != null) {
            dest.writeList(new ArrayList<>(mBookMediaGroups));
        } else {
            dest.writeList(new ArrayList<>());
        }

        dest.writeValue(isFree);
        dest.writeInt(isFreeParam);
        dest.writeValue(mInGifts);
        dest.writeInt(completeStatus);
        dest.writeString(mValidTill);
        dest.writeValue(mLibraryRequested);
        dest.writeValue(mLibraryFund);
        dest.writeValue(mLibraryBusy);
        dest.writeValue(mLibraryQueueSize);
        dest.writeString(mAvailability);
        dest.writeValue(mCanPreorder);
        dest.writeValue(mAvailable);
        dest.writeString(mAvailableDate);
        dest.writeValue(mIsMyBook);
        dest.writeValue(mPreorderSubscr);
        dest.writeValue(mDraftSubscr);
        dest.writeValue(mMinAge);
        dest.writeString(mLastChange);
        dest.writeParcelable(mx2Good, flags);
        dest.writeParcelable(mx5Pure, flags);
        dest.writeParcelable(mx3Best, flags);
        dest.writeParcelable(mx2avg, flags);
        dest.writeParcelable(mx3Pure, flags);

        dest.writeList(mServerFolders);
        dest.writeInt(reviewsCount);
        dest.writeValue(mAvailBySubscr);

        dest.writeLong(mDraftExpChars);
        dest.writeInt(mDraftExpUpdateFreq);
        dest.writeByte(this.mSyncedWithServer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCustomBook ? (byte) 1 : (byte) 0);
        dest.writeString(mCustomPathFile);
        dest.writeInt(loadingState);
        dest.writeLong(syncId);

        dest.writeInt(coverWidth);
        dest.writeInt(coverHeight);

        dest.writeInt(filePending);
    }

    /**
     * Source-retention IntDef: only the compiler and lint see it, so at runtime the values are
     * plain ints.
     */
    @IntDef({BookResource.IMAGE_RESOURCE, BookResource.TOC_RESOURCE, BookResource.BOOK_RESOURCE, BookResource.BOOK_RESOURCE_PDF})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BookResource {
        int IMAGE_RESOURCE = 0;
        int TOC_RESOURCE = 1;
        int BOOK_RESOURCE = 2;
        int BOOK_RESOURCE_PDF = 3;
    }

    /**
     * Lets code holding the BookMainInfo interface get back the Book itself.
     */
    @Override
    public Book getBook() {
        return this;
    }
}
