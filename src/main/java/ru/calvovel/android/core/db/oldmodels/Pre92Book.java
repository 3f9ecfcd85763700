/*
 * Maps one row of the legacy "Books" table through ORMLite annotations, and is marked deprecated
 * for use only in migration. Each column is held in a private field and exposed through plain
 * getters and setters. A set of boolean predicates reads coded integer and string columns
 * (availability, ownership, subscription, type) and turns them into yes/no answers, checking
 * nullable wrappers for null before comparing. Some getters have side effects: getIsFree,
 * getLibraryQueueSize and getLocalBookSources write a default into their field when it is null.
 * Because several columns use useGetSet, ORMLite goes through those getters when it reads field
 * values.
 */
package ru.calvovel.android.core.db.oldmodels;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;

import ru.calvovel.android.core.db.persisters.BookSourcesSerializableType;
import ru.calvovel.android.core.models.downloader.ServerBookSources;
import ru.calvovel.android.core.models.player.LocalBookSources;
import ru.calvovel.android.core.utils.CoreUtilsKt;

/**
 * No constructor is declared, so the implicit public no-argument constructor is the one ORMLite
 * and createPodcastBook use to build instances.
 */
@DatabaseTable(tableName = "Books")
@kotlin.Deprecated(message = "Use only for old migration")
public class Pre92Book {
    /**
     * Shared by the two book-source field annotations below, so the column name literal appears
     * only once.
     */
    public static final String COLUMN_SERVER_BOOK_SOURCES = "server_book_sources";
    public static final String COLUMN_LOCAL_BOOK_SOURCES = "local_book_sources";
    /**
     * Nullable on purpose; getAvailBySubscr turns a missing value into -1 instead of unboxing
     * null.
     */
    @DatabaseField(columnName = "avail_by_subscr")
    private Integer mAvailBySubscr;
    @DatabaseField(columnName = "valid_till")
    private String mValidTill;
    @DatabaseField(columnName = "title")
    private String mTitle;
    /**
     * Primary key of the table, and the only field createPodcastBook fills in.
     */
    @DatabaseField(columnName = "_id", id = true)
    private long mHubId;
    @DatabaseField(columnName = "cover_url")
    private String mCoverUrl;
    @DatabaseField(columnName = "big_cover_url")
    private String mBigCoverUrl;
    /**
     * Nullable availability code. getIsAvailable accepts only 1, canPreorder,
     * canSubscribeOnRelease and isSoonInMarket accept 2 or 6, and needReleaseDateView accepts only
     * 6; when it is null, all of them return false.
     */
    @DatabaseField(columnName = "book_available")
    private Integer mAvailable;
    @DatabaseField(columnName = "available_date")
    private String mAvailableDate;
    @DatabaseField(columnName = "synced_with_server")
    private boolean mSyncedWithServer = false;

    @DatabaseField(columnName = "alien")
    private int alien;
    @DatabaseField(columnName = "annotation")
    private String mAnnotation;
    @DatabaseField(columnName = "rating")
    private float mRating;
    /**
     * Loaded eagerly, so the related media-group rows are queried together with the book rather
     * than on first access.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Pre92BookMediaGroup> mBookMediaGroups;
    @DatabaseField(columnName = "price")
    private float mPrice;
    /**
     * Held as text. setReadPercent writes an integer string, and getReadPercentValue parses it
     * back with a fallback of 0.
     */
    @DatabaseField(columnName = "read_percent")
    private String mReadPercent;
    @DatabaseField(columnName = "custom_path_file")
    private String mCustomPathFile;

    @DatabaseField(columnName = "year")
    private String mYear;
    @DatabaseField(columnName = "publisher")
    private String mPublisher;
    @DatabaseField(columnName = "last_change")
    private String mLastChange;
    @DatabaseField(columnName = "added")
    private String mAdded;
    @DatabaseField(columnName = "added_updated")
    private String mAddedUpdated;
    @DatabaseField(columnName = "payed")
    private String mPayed;
    @DatabaseField(columnName = "type")
    private int mType;
    @DatabaseField(columnName = "minage")
    private Integer mMinAge;
    @DatabaseField(columnName = "images_count")
    private int mImagesCount;
    /**
     * Backs two getter/setter pairs, getDuration/setDuration and getTextSize/setTextSize, so a
     * write through either pair is seen by both getters.
     */
    @DatabaseField(columnName = "text_size")
    private long mTextSize;
    @DatabaseField(columnName = "isbn")
    private String mIsbn;
    /**
     * Ownership code read by several methods: null or 0 counts as not owned in canPreorder, 1
     * makes isPurchased true, 2 makes isPreordered true, and getIsMyBook reports null as 0.
     */
    @DatabaseField(columnName = "is_mine")
    private Integer mIsMyBook;
    @DatabaseField(columnName = "my_vote")
    private Integer mMyVote;
    /**
     * The five voteN counts are the only inputs to getRating and getVotesCount; the stored rating
     * column is not used by either.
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
    @DatabaseField(columnName = "library_queue_size")
    private Integer mLibraryQueueSize;
    @DatabaseField(columnName = "library_requested")
    private Integer mLibraryRequested;
    @DatabaseField(columnName = "in_gifts")
    private Integer mInGifts;
    @DatabaseField(columnName = "in_app_price")
    private float mInAppPrice;
    @DatabaseField(columnName = "base_price")
    private float mBasePrice;
    @DatabaseField(columnName = "in_app_name")
    private String mInAppName;
    @DatabaseField(columnName = "can_preorder")
    private Integer mCanPreorder;
    @DatabaseField(columnName = "first_time_sale")
    private String mFirstTimeSale;
    /**
     * Starts at -1, so getSyncId returns -1 until setSyncId is called or a row value is loaded.
     */
    @DatabaseField(columnName = "custom_sync_id")
    private long syncId = -1;
    @DatabaseField(columnName = "is_custom_book")
    private boolean isCustomBook = false;

    /**
     * Compared with "impossible" and "requested". A null value counts as available in
     * isAvailableInLibrary and as not requested in isRequestedFromLibrary.
     */
    @DatabaseField(columnName = "library_availability")
    private String mAvailability;
    @DatabaseField(columnName = "library_busy")
    private Integer mLibraryBusy;
    @DatabaseField(columnName = "library_fund")
    private Integer mLibraryFund;
    @DatabaseField(columnName = "library_verdict")
    private String libraryVerdict;
    @DatabaseField(columnName = "library_reject_reason")
    private String libraryRejectedReason;
    @DatabaseField(columnName = "library_approved")
    private String libraryApproved;
    @DatabaseField(columnName = "litres_annotation")
    private String litresAnnotation;
    @DatabaseField(columnName = "server_shelf_id")
    private Integer mServerShelfId;

    @DatabaseField(columnName = "file_size")
    private long mFileSize;
    @DatabaseField(columnName = "exp_chars")
    private long mDraftExpChars;
    @DatabaseField(columnName = "trial_id")
    private long mTrialId;
    @DatabaseField(columnName = "has_trial")
    private int mHasTrial;

    /**
     * With useGetSet, ORMLite reads and writes this column through getSubscriptionForbidden and
     * setSubscriptionForbidden instead of touching the field directly.
     */
    @DatabaseField(columnName = "subscription_forbidden", useGetSet = true)
    private int subscriptionForbidden;
    @DatabaseField(columnName = "subscription_book", useGetSet = true)
    private int subscriptionBook;
    @DatabaseField(columnName = "preorder_subscription")
    private Integer mPreorderSubscr;
    /**
     * Nullable on purpose. Because useGetSet routes access through getIsFree, a null here is
     * turned into false and cached when ORMLite reads the value.
     */
    @DatabaseField(columnName = "is_free", useGetSet = true)
    private Boolean isFree;
    @DatabaseField(columnName = "draft_subscription")
    private Integer mDraftSubscr;

    @DatabaseField(columnName = "drm_type")
    private int mDrmType;
    @DatabaseField(columnName = "finished")
    private int completeStatus;
    @DatabaseField(columnName = "subscr_podcast")
    private int podcastSubscr;
    @DatabaseField(columnName = "exp_update_freq")
    private int mDraftExpUpdateFreq;
    @DatabaseField(columnName = "authors", useGetSet = true)
    private String authors;
    /**
     * Persisted through getGenres and setGenres because of useGetSet.
     */
    @DatabaseField(columnName = "genres", useGetSet = true)
    private transient String genres;
    @DatabaseField(columnName = "custom_loading_state")
    private int loadingState;
    @DatabaseField(columnName = "arts_no_discount", useGetSet = true)
    private int artsNoDiscount;
    @DatabaseField(columnName = "reviews_cnt")
    private int reviewsCount;
    @DatabaseField(columnName = "lang")
    private String lang;
    @DatabaseField(columnName = "podcast_episodes_cnt")
    private int podcastCnt;
    @DatabaseField(columnName = "live_lib_mark_count")
    private int liveLibVotedCount;
    @DatabaseField(columnName = "live_lib_mark_average")
    private float liveLibAverageRate;
    @DatabaseField(columnName = "epub_pending")
    private int epubPending;
    @DatabaseField(columnName = "file_pending")
    private int filePending;
    @DatabaseField(columnName = "date_written")
    private String dateWritten;
    /**
     * Defaults to -1 and keeps that value until setPodcastSerialNumber or a loaded row changes it.
     */
    @DatabaseField(columnName = "serial_number")
    private int podcastSerialNumber = -1;
    /**
     * Defaults to -1, which getPodcastParentId returns when the row leaves it unchanged.
     */
    @DatabaseField(columnName = "parent_podcast_id")
    private long podcastParentId = -1;
    @DatabaseField(columnName = "parent_podcast_name")
    private String podcastParentName;
    @DatabaseField(columnName = "podcast_complete")
    private int podcastComplete = 0;
    @DatabaseField(columnName = "podcast_left_to_buy")
    private int podcastLeftToBuy = 0;
    /**
     * Converted to and from its column by BookSourcesSerializableType. It can be null, which is
     * why getServerBookSources is marked Nullable.
     */
    @DatabaseField(columnName = COLUMN_SERVER_BOOK_SOURCES, persisterClass = BookSourcesSerializableType.class)
    private ServerBookSources serverBookSources;
    /**
     * Uses the same persister as the server sources, but goes through getLocalBookSources, which
     * swaps a null for an empty list before the value is used.
     */
    @DatabaseField(columnName = COLUMN_LOCAL_BOOK_SOURCES, persisterClass = BookSourcesSerializableType.class, useGetSet = true)
    private LocalBookSources localBookSources;
    /**
     * The column name and the field name differ. isBookAvailableForFourBookCollection reads this
     * field and treats only 1 as true.
     */
    @DatabaseField(columnName = "book_marked_as_free")
    private int availableForFourBookCollection;
    @DatabaseField(columnName = "inapp_base_price")
    private float inAppBasePrice;
    @DatabaseField(columnName = "cover_width")
    private int coverWidth;
    @DatabaseField(columnName = "cover_height")
    private int coverHeight;
    @DatabaseField(columnName = "my_subscr")
    private int bookGotBySubscr;
    /**
     * Read through its getter because of useGetSet, and tested against 1 by canGetByBelverex.
     */
    @DatabaseField(columnName = "book_avail_by_subscr", useGetSet = true)
    private int bookAvailableBySubscription;

    /**
     * Creates book stub for podcast's episode
     */
    public static Pre92Book createPodcastBook(long hubId) {
        // Only the hub id is set explicitly. Every other field keeps its declared default, for
        // example syncId, podcastSerialNumber and podcastParentId stay at -1.
        Pre92Book bmb = new Pre92Book();
        // Repeats the field's default of false, so the stub is always marked as not custom,
        // whatever the defaults are.
        bmb.isCustomBook = false;
        bmb.mHubId = hubId;

        return bmb;
    }

    public boolean canGetByBelverex() {
        // True only for exactly 1; 0, 2 or any other value give false.
        return bookAvailableBySubscription == 1;
    }

    public boolean canPreorder() {
        // The null checks come first so that the later == comparisons never unbox a null Integer.
        // Example: canPreorder 1, available 6, isMyBook null gives true; change isMyBook to 2 and
        // the result is false.
        return mCanPreorder != null && mAvailable != null
                && mCanPreorder == 1 && (mAvailable == 2 || mAvailable == 6)
                && (mIsMyBook == null || mIsMyBook == 0);
    }

    public boolean canSubscribeOnRelease() {
        // Accepts the same availability codes as isSoonInMarket, and requires that no release
        // subscription exists yet (null or 0).
        return mAvailable != null && (mAvailable == 2 || mAvailable == 6)
                && (mPreorderSubscr == null || mPreorderSubscr == 0);
    }

    public boolean canSubscribeOnReleaseDraft() {
        // Any non-null availability passes; the code value itself is not checked, only that there
        // is no draft subscription yet (null or 0).
        return mAvailable != null && (mDraftSubscr == null || mDraftSubscr == 0);
    }

    public String getAddedString() {
        return mAdded;
    }

    public String getAddedUpdatedString() {
        return mAddedUpdated;
    }

    public int getAlien() {
        return alien;
    }

    @Nullable
    public String getAnnotation() {
        return mAnnotation;
    }

    public int getArtsNoDiscount() {
        return artsNoDiscount;
    }

    public String getAuthors() {
        return authors;
    }

    public int getAvailBySubscr() {
        // Returns -1 when the column was null, so callers can tell "unknown" apart from a stored
        // 0.
        return (mAvailBySubscr != null ? mAvailBySubscr : -1);
    }

    public Integer getAvailable() {
        return mAvailable;
    }

    public String getAvailiableDate() {
        return mAvailableDate;
    }

    public float getBasePrice() {
        return mBasePrice;
    }

    public int getBookAvailableBySubscription() {
        return bookAvailableBySubscription;
    }

    public Collection<Pre92BookMediaGroup> getBookMediaGroups() {
        return mBookMediaGroups;
    }

    public int getBookType() {
        return mType;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public String getCustomPathFile() {
        return mCustomPathFile;
    }

    public String getDateWritten() {
        return dateWritten;
    }

    public long getDraftExpChars() {
        return mDraftExpChars;
    }

    public int getDraftExpUpdateFreq() {
        return mDraftExpUpdateFreq;
    }

    public int getDrmType() {
        return mDrmType;
    }

    public long getDuration() {
        // Returns the same field as getTextSize.
        return mTextSize;
    }

    public String getFirstTimeSale() {
        return mFirstTimeSale;
    }

    public String getGenres() {
        return genres;
    }

    public long getHubId() {
        return mHubId;
    }

    public long getImagesCount() {
        // Widens the stored int to long; the value does not change.
        return mImagesCount;
    }

    public float getInAppBasePrice() {
        return inAppBasePrice;
    }

    public String getInAppName() {
        return mInAppName;
    }

    public float getInAppPrice() {
        return mInAppPrice;
    }

    public boolean getIsAvailable() {
        // Only code 1 counts; null or any other code gives false.
        return mAvailable != null && mAvailable == 1;
    }

    public Boolean getIsFree() {
        // Lazy default: a null value is replaced by isFree(), which yields false for null, so
        // after the first call the field holds FALSE and is no longer null.
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    public int getIsMyBook() {
        // Reports a missing value as 0, unlike isPurchased and isPreordered, which check for null
        // themselves.
        return (mIsMyBook != null ? mIsMyBook : 0);
    }

    public String getLang() {
        return lang;
    }

    @Nullable
    public String getLastUpdate() {
        return mLastChange;
    }

    @Nullable
    public String getLibraryApproved() {
        return libraryApproved;
    }

    public String getLibraryAvailability() {
        return mAvailability;
    }

    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    public Integer getLibraryQueueSize() {
        // Reading has a side effect: a null queue size is stored as 0 through the setter before it
        // is returned.
        if (mLibraryQueueSize == null) {
            setLibraryQueueSize(0);
        }
        return mLibraryQueueSize;
    }

    @Nullable
    public String getLibraryRejectedReason() {
        return libraryRejectedReason;
    }

    @Nullable
    public String getLitresAnnotation() {
        return litresAnnotation;
    }

    public float getLiveLibAverageRate() {
        return liveLibAverageRate;
    }

    public int getLiveLibVotedCount() {
        return liveLibVotedCount;
    }

    public int getLoadingState() {
        return loadingState;
    }

    public LocalBookSources getLocalBookSources() {
        // Creates and stores an empty LocalBookSources when none is set, so callers never get null
        // and later calls return the same instance.
        if (localBookSources == null) {
            localBookSources = new LocalBookSources(new ArrayList<>());
        }
        return localBookSources;
    }

    @Nullable
    public Integer getMinAge() {
        return mMinAge;
    }

    public Integer getMyVote() {
        return mMyVote;
    }

    public String getPayedString() {
        return mPayed;
    }

    public int getPodcastCnt() {
        return podcastCnt;
    }

    public int getPodcastComplete() {
        return podcastComplete;
    }

    public int getPodcastLeftToBuy() {
        return podcastLeftToBuy;
    }

    public long getPodcastParentId() {
        return podcastParentId;
    }

    public String getPodcastParentName() {
        return podcastParentName;
    }

    public int getPodcastSerialNumber() {
        return podcastSerialNumber;
    }

    public float getPrice() {
        return mPrice;
    }

    public String getPublishYear() {
        return mYear;
    }

    public String getPublisher() {
        return mPublisher;
    }

    public float getRating() {
        // Weighted sum of star votes. Example: two 5-star votes and one 3-star vote give 2*5 + 1*3
        // = 13.
        int summ = mVoted1Count + mVoted2Count * 2 + mVoted3Count * 3 + mVoted4Count * 4 + mVoted5Count * 5;
        // Divides as float by the total number of votes. With the example above, 13 / 3 is about
        // 4.33; with zero votes this is 0f / 0, which gives NaN, not an exception.
        return (float) summ / getVotesCount();
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    public int getReadPercentValue() {
        // Null, empty or non-numeric text gives 0. Text that CoreUtilsKt.isNumeric accepts is
        // parsed as float and cast, which truncates toward zero, so "57.9" would give 57.
        if (!TextUtils.isEmpty(mReadPercent) && CoreUtilsKt.isNumeric(mReadPercent))
            return (int) Float.parseFloat(mReadPercent);
        else
            return 0;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    @Nullable
    public ServerBookSources getServerBookSources() {
        return serverBookSources;
    }

    public Integer getServerShelfId() {
        return mServerShelfId;
    }

    public int getSubscriptionBook() {
        return subscriptionBook;
    }

    public int getSubscriptionForbidden() {
        return subscriptionForbidden;
    }

    public long getSyncId() {
        return syncId;
    }

    public long getTextSize() {
        return mTextSize;
    }

    public String getTitle() {
        return mTitle;
    }

    public long getTrialId() {
        return mTrialId;
    }

    public String getValidTill() {
        return mValidTill;
    }

    @Nullable
    public String getVerdict() {
        return libraryVerdict;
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

    public int getVotesCount() {
        // Total number of votes, also used as the divisor in getRating.
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    public boolean hasTrial() {
        return mHasTrial != 0;
    }

    public boolean isAnyAudio() {
        // True for type code 1 or either of the podcast codes, 22 and 23.
        return isAudio() || isAnyPodcast();
    }

    public boolean isAnyPodcast() {
        return isPodcastEpisode() || isPodcast();
    }

    public boolean isAudio() {
        return mType == 1;
    }

    public boolean isAvailableBySubscription() {
        return getSubscriptionBook() == 1;
    }

    public boolean isAvailableInLibrary() {
        // Any value other than "impossible", including null, counts as available.
        return !"impossible".equals(mAvailability);
    }

    public boolean isBookAvailableForFourBookCollection() {
        return availableForFourBookCollection == 1;
    }

    public boolean isBookGotBySubsc() {
        return bookGotBySubscr == 1;
    }

    public boolean isCustomBook() {
        return isCustomBook;
    }

    public boolean isDiscountEnabled() {
        // Discount is on for every value except exactly 1.
        return getArtsNoDiscount() != 1;
    }

    public boolean isDraft() {
        // Any non-zero character count marks a draft, including negative values.
        return mDraftExpChars != 0;
    }

    public boolean isFilePending() {
        // Either pending flag set to 1 is enough.
        return filePending == 1 || epubPending == 1;
    }

    public boolean isForbiddenBySubscription() {
        return getSubscriptionForbidden() == 1;
    }

    public boolean isFree() {
        // Unlike getIsFree, this reads without side effects: null is reported as false and left
        // unchanged.
        return isFree != null && isFree;
    }

    public boolean isInGifts() {
        // Null, 0 and negative counts all give false.
        return mInGifts != null && mInGifts > 0;
    }

    public boolean isIssuedFromLibrary() {
        // Only tests for presence: an empty string still counts as issued.
        return mValidTill != null;
    }

    public boolean isPodcast() {
        return mType == 22;
    }

    public boolean isPodcastComplete() {
        return podcastComplete == 1;
    }

    public boolean isPodcastEpisode() {
        return mType == 23;
    }

    public boolean isPodcastSubscribed() {
        return podcastSubscr == 1;
    }

    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == 1;
    }

    public boolean isRequestedFromLibrary() {
        return mAvailability != null && mAvailability.equals("requested");
    }

    public boolean isSoonInMarket() {
        return mAvailable != null && (mAvailable == 6 || mAvailable == 2);
    }

    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr == 1;
    }

    public boolean isSubscribedOnReleaseDraft() {
        return mDraftSubscr != null && mDraftSubscr == 1;
    }

    public boolean isSynced() {
        return mSyncedWithServer;
    }

    public boolean needReleaseDateView() {
        return mAvailable != null && mAvailable == 6;
    }

    public void setAddedString(String added) {
        mAdded = added;
    }

    public void setAddedUpdatedString(String added) {
        mAddedUpdated = added;
    }

    public void setAlien(Integer alien) {
        // Takes an Integer but stores it in an int, so passing null throws NullPointerException
        // when it is unboxed.
        this.alien = alien;
    }

    public void setArtsNoDiscount(int artsNoDiscount) {
        this.artsNoDiscount = artsNoDiscount;
    }

    public void setAuthors(String authors) {
        this.authors = authors;
    }

    public void setAvailBySubscr(int mAvail) {
        this.mAvailBySubscr = mAvail;
    }

    public void setAvailable(Integer available) {
        mAvailable = available;
    }

    public void setAvailiableDate(String available) {
        mAvailableDate = available;
    }

    public void setBasePrice(float price) {
        mBasePrice = price;
    }

    public void setBookAvailableBySubscription(int bookAvailableBySubscription) {
        this.bookAvailableBySubscription = bookAvailableBySubscription;
    }

    public void setBookGotBySubscr(boolean bookGotBySubscr) {
        // Stores the boolean as 1 or 0 so that isBookGotBySubsc, which tests for 1, reads it back
        // the same way.
        this.bookGotBySubscr = bookGotBySubscr ? 1 : 0;
    }

    public void setBookMediaGroup(Collection<Pre92BookMediaGroup> bookMediaGroups) {
        mBookMediaGroups = bookMediaGroups;
    }

    public void setBookType(int type) {
        mType = type;
    }

    public void setCanPreorder(Integer canPreorder) {
        mCanPreorder = canPreorder;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setCustomBook(boolean customBook) {
        isCustomBook = customBook;
    }

    public void setCustomPathFile(String customPathFile) {
        mCustomPathFile = customPathFile;
    }

    public void setDateWritten(String dateWritten) {
        this.dateWritten = dateWritten;
    }

    public void setDraftExpChars(long draftExpChars) {
        mDraftExpChars = draftExpChars;
    }

    public void setDraftExpUpdateFreq(int draftExpUpdateFreq) {
        this.mDraftExpUpdateFreq = draftExpUpdateFreq;
    }

    public void setDraftSubscr(Integer draftSubscr) {
        mDraftSubscr = draftSubscr;
    }

    public void setDrmType(int drmType) {
        mDrmType = drmType;
    }

    public void setDuration(long duration) {
        // Writes the same field as setTextSize.
        mTextSize = duration;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public void setHubId(long hubId) {
        mHubId = hubId;
    }

    public void setInAppName(String inAppName) {
        mInAppName = inAppName;
    }

    public void setInAppPrice(float price) {
        mInAppPrice = price;
    }

    public void setInGifts(Integer inGifts) {
        mInGifts = inGifts;
    }

    public void setIsFree(Boolean free) {
        // Passing null clears the cached value, so the next getIsFree call fills in the default
        // again.
        isFree = free;
    }

    public void setIsMyBook(int isMyBook) {
        this.mIsMyBook = isMyBook;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLastUpdate(String update) {
        mLastChange = update;
    }

    public void setLibraryApproved(String isApproved) {
        this.libraryApproved = isApproved;
    }

    public void setLibraryQueueSize(int size) {
        this.mLibraryQueueSize = size;
    }

    public void setLibraryRejectedReason(String libraryRejectedReason) {
        this.libraryRejectedReason = libraryRejectedReason;
    }

    public void setLibraryRequested(int size) {
        // Stores the value in the library_requested column.
        this.mLibraryRequested = size;
    }

    public void setLitresAnnotation(String libraryAnnotation) {
        this.litresAnnotation = libraryAnnotation;
    }

    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
    }

    public void setLocalBookSources(LocalBookSources localBookSources) {
        this.localBookSources = localBookSources;
    }

    public void setMyVote(Integer vote) {
        mMyVote = vote;
    }

    public void setPodcastCnt(int podcastCnt) {
        this.podcastCnt = podcastCnt;
    }

    public void setPodcastComplete(int podcastComplete) {
        this.podcastComplete = podcastComplete;
    }

    public void setPodcastLeftToBuy(int podcastLeftToBuy) {
        this.podcastLeftToBuy = podcastLeftToBuy;
    }

    public void setPodcastSerialNumber(int podcastSerialNumber) {
        this.podcastSerialNumber = podcastSerialNumber;
    }

    public void setPodcastSubscribed(boolean subscribed) {
        // Encodes the flag as 1 or 0, matching the test for 1 in isPodcastSubscribed.
        podcastSubscr = subscribed ? 1 : 0;
    }

    public void setPreorderSubscr(Integer preorderSubscr) {
        mPreorderSubscr = preorderSubscr;
    }

    public void setPrice(float price) {
        mPrice = price;
    }

    public void setReadPercent(int readPercent) {
        // Stores the integer as decimal text, which getReadPercentValue can parse back to the same
        // number.
        mReadPercent = String.valueOf(readPercent);
    }

    public void setServerBookSources(ServerBookSources serverBookSources) {
        // A null argument is ignored, so a value set earlier cannot be cleared through this
        // setter.
        if (serverBookSources != null) {
            this.serverBookSources = serverBookSources;
        }
    }

    public void setSubscriptionBook(int subscriptionBook) {
        this.subscriptionBook = subscriptionBook;
    }

    public void setSubscriptionForbidden(int subscriptionForbidden) {
        this.subscriptionForbidden = subscriptionForbidden;
    }

    public void setSyncId(long syncId) {
        this.syncId = syncId;
    }

    public void setSynced(boolean isSynced) {
        mSyncedWithServer = isSynced;
    }

    public void setTextSize(long duration) {
        // Writes the same field as setDuration.
        mTextSize = duration;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setValidTill(String validTill) {
        mValidTill = validTill;
    }

    public void setVerdict(String verdict) {
        this.libraryVerdict = verdict;
    }


}
