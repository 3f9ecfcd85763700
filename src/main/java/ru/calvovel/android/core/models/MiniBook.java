/*
 * Holds one row of the ORMLite-mapped "Books" table as a flat record that is read mostly through
 * the MiniBookInfo interface. A row is filled either by ORMLite through the no-argument
 * constructor, by copying a Book, or by the all-columns constructor. Most status methods read
 * small integer codes in mAvailable, mIsMyBook and mBookType, so several of them share those
 * codes. Two getters fill in missing values on first read: getIsFree stores false in place of
 * null, and getListenPosition creates an empty bookmark that is then saved with the row.
 */
package ru.calvovel.android.core.models;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.MiniBooksDao;
import ru.calvovel.android.core.models.book.PodcastCollectionDb;
import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.utils.CoreUtilsKt;

/**
 * Rows are reached through MiniBooksDao; the table name matches the one a full Book row uses, and
 * both constructors read Book getters with the same names.
 */
@DatabaseTable(daoClass = MiniBooksDao.class,
        tableName = "Books")
public class MiniBook implements MiniBookInfo {

    /**
     * The hub id is the primary key and is not generated, so it must be set before the row is
     * created; getListenPosition also uses it to key a fresh bookmark.
     */
    @DatabaseField(id = true,
            columnName = "_id")
    private long mHubId;

    @DatabaseField(columnName = "title")
    private String mTitle;

    @DatabaseField(columnName = "authors")
    private String mAuthors;

    @DatabaseField(columnName = "in_app_name")
    private String mInAppName;

    @DatabaseField(columnName = "price")
    private float mPrice;

    @DatabaseField(columnName = "base_price")
    private float mBasePrice;

    @DatabaseField(columnName = "cover_url")
    private String mCoverUrl;

    @DatabaseField(columnName = "added")
    private String mAdded;

    /**
     * Stored in the "finished" column and returned unchanged by getCompleteStatus.
     */
    @DatabaseField(columnName = "finished")
    private int completeStatus;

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

    /**
     * Kept as text; getReadPercentValue turns it into an int when a number is needed.
     */
    @DatabaseField(columnName = "read_percent")
    private String mReadPercent;

    @DatabaseField(columnName = "drm_type")
    private int mDrmType;

    /**
     * With useGetSet, ORMLite goes through getIsFree and setIsFree, so a row written while this is
     * null stores false, because getIsFree replaces null first.
     */
    @DatabaseField(columnName = "is_free", useGetSet = true)
    private Boolean isFree;

    /**
     * Integer flag: the Book constructor writes 1 or 0, and isInGifts treats any value above zero
     * as true.
     */
    @DatabaseField(columnName = "in_gifts")
    private Integer mInGifts;

    @DatabaseField(columnName = "valid_till")
    private String mValidTill;

    /**
     * Library status text; "requested" and "impossible" are the two values the methods below check
     * for, and null counts as available in the library.
     */
    @DatabaseField(columnName = "library_availability")
    private String mAvailability;

    @DatabaseField(columnName = "can_preorder")
    private Integer mCanPreorder;

    /**
     * Availability code shared by several checks: 1 is available, 0 and -1 mean banned in the
     * shop, and 2 and 6 mean coming soon, with 6 also asking for a release date.
     */
    @DatabaseField(columnName = "book_available")
    private Integer mAvailable;

    @DatabaseField(columnName = "available_date")
    private String mAvailableDate;

    /**
     * A nonzero value marks the book as a draft and is passed to the draft progress.
     */
    @DatabaseField(columnName = "exp_chars")
    private long mDraftExpChars;

    /**
     * Ownership code: 1 is purchased, 2 is preordered, and null or 0 still allow a preorder.
     */
    @DatabaseField(columnName = "is_mine")
    private Integer mIsMyBook;

    @DatabaseField(columnName = "preorder_subscription")
    private Integer mPreorderSubscr;

    /**
     * Boxed, but isAudio, isPodcast, isWebtoon and getBookType unbox it, so they throw
     * NullPointerException while it is null.
     */
    @DatabaseField(columnName = "type")
    private Integer mBookType;

    @DatabaseField(columnName = "is_custom_book")
    private boolean isCustomBook = false;

    @DatabaseField(columnName = "cover_width")
    private Integer coverWidth;

    @DatabaseField(columnName = "cover_height")
    private Integer coverHeight;

    @DatabaseField(columnName = "alien")
    private int alien;

    @DatabaseField(columnName = "avail_by_subscr")
    private Integer mAvailBySubscr;

    /**
     * ORMLite creates the bookmark row when this row is saved and reloads it when this row is
     * read; the column cannot be null, which getListenPosition supports by filling an empty
     * bookmark.
     */
    @DatabaseField(columnName = "last_listen",
            foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private Bookmark listenPosition;

    /**
     * Duration is stored in the "text_size" column.
     */
    @DatabaseField(columnName = "text_size")
    private long duration;

    @DatabaseField(columnName = "custom_loading_state")
    private int loadingState;

    @DatabaseField(columnName = "last_change")
    private String lastChange;

    @DatabaseField(columnName = "genres")
    private String genres;

    @DatabaseField(columnName = "my_subscr")
    private int bookGotBySubscr;

    @DatabaseField(columnName = "in_app_price")
    private float inAppPrice;

    @DatabaseField(columnName = "inapp_base_price")
    private float inAppBasePrice;

    @DatabaseField(columnName = "book_avail_by_subscr")
    private int bookAvailableBySubscription;

    /**
     * Stored in the "book_marked_as_free" column; 1 means true, as
     * isBookAvailableForFourBookCollection reads it.
     */
    @DatabaseField(columnName = "book_marked_as_free")
    private int availableForFourBookCollection;

    @DatabaseField(columnName = "library_approved")
    private String libraryApproved;

    @DatabaseField(columnName = "library_verdict")
    private String libraryVerdict;

    @DatabaseField(columnName = "library_reject_reason")
    private String libraryRejectedReason;

    @DatabaseField(columnName = "COLUMN_DISCOUNT_PRICE")
    private Float discountPrice;

    @DatabaseField(columnName = "COLUMN_DISCOUNT_PERCENT")
    private Integer discountPercent;

    @DatabaseField(columnName = "is_exclusive_belverex")
    private int isBelverexExclusive;

    @DatabaseField(columnName = "is_new")
    private boolean isNew;

    @DatabaseField(columnName = "is_sales_hit")
    private boolean isSalesHit;

    @DatabaseField(columnName = "is_available_with_subscription")
    private boolean isAvailableWithSubscription;

    @DatabaseField(columnName = "is_litres_exclusive")
    private boolean isLitresExclusive;

    @DatabaseField(columnName = "matched_arts")
    private long matchedArt;

    @DatabaseField(columnName = "COLUMN_IS_DRAFT_FULL_FREE")
    private Boolean isDraftFullFree;

    @DatabaseField(columnName = "COLUMN_IS_ADULT_CONTENT")
    private boolean isAdultContent;

    /**
     * The webtoon fields are set only when ORMLite loads a row; neither constructor assigns them,
     * so new objects report zero chapters and no last read chapter.
     */
    @DatabaseField(columnName = "COLUMN_WEBTOON_CHAPTERS_COUNT")
    private int webtoonChaptersCount;

    @DatabaseField(columnName = "COLUMN_WEBTOON_LAST_READ_CHAPTER_ID")
    private Long webtoonLastReadChapterId;

    @DatabaseField(columnName = "COLUMN_WEBTOON_LAST_READ_CHAPTER_NUMBER")
    private @Nullable Long webtoonLastReadChapterNumber;

    @DatabaseField(columnName = "COLUMN_IS_WEBTOON_COMPLETE")
    private boolean isWebtoonComplete;

    /**
     * ORMLite needs this no-argument constructor to build objects from query results.
     */
    public MiniBook() {
    }

    /**
     * Copies a Book field by field, turning its boolean flags for gifts, preorder, subscription
     * and the collection into the 1 or 0 codes this table stores. The webtoon fields are not
     * copied, so getProgress on a webtoon built here returns zero counts and null chapter ids.
     */
    public MiniBook(Book book) {
        mHubId = book.getHubId();
        mTitle = book.getTitle();
        mAuthors = book.getAuthors();
        mInAppName = book.getInAppName();
        mPrice = book.getPrice();
        mBasePrice = book.getBasePrice();
        mCoverUrl = book.getCoverUrl();
        mAdded = book.getAddedString();
        completeStatus = book.getCompleteStatus();
        mVoted1Count = book.getVoted1Count();
        mVoted2Count = book.getVoted2Count();
        mVoted3Count = book.getVoted3Count();
        mVoted4Count = book.getVoted4Count();
        mVoted5Count = book.getVoted5Count();
        mReadPercent = book.getReadPercent();
        mDrmType = book.getDrmType();
        isFree = book.getIsFree();
        // The code checks use comparisons such as > 0 and == 1, so a copied true must land as 1.
        mInGifts = book.isInGifts() ? 1 : 0;
        mValidTill = book.getValidTill();
        mAvailability = book.getLibraryAvailability();
        mCanPreorder = book.canPreorder() ? 1 : 0;
        mAvailable = book.getAvailable();
        mAvailableDate = book.getAvailiableDate();
        mDraftExpChars = book.getDraftExpChars();
        mIsMyBook = book.getIsMyBook();
        mPreorderSubscr = book.getPreorderSubscr();
        mBookType = book.getBookType();
        isCustomBook = book.isCustomBook();
        coverWidth = book.getCoverWidth();
        coverHeight = book.getCoverHeight();
        alien = book.getAlien();
        mAvailBySubscr = book.getAvailBySubscr();
        listenPosition = book.getListenPosition();
        duration = book.getDuration();
        loadingState = book.getLoadingState();
        lastChange = book.getLastUpdate();
        genres = book.getGenres();
        bookGotBySubscr = book.isBookGotBySubsc() ? 1 : 0;
        inAppPrice = book.getInAppPrice();
        inAppBasePrice = book.getInAppBasePrice();
        bookAvailableBySubscription = book.getBookAvailableBySubscription();
        availableForFourBookCollection = book.isBookAvailableForFourBookCollection() ? 1 : 0;
        isBelverexExclusive = book.isBelverexExclusive();
        libraryVerdict = book.getLibraryVerdict();
        libraryRejectedReason = book.getLibraryRejectedReason();
        libraryApproved = book.getLibraryApproved();
        isNew = book.getIsNew();
        isSalesHit = book.getIsSalesHit();
        isAvailableWithSubscription = book.getIsAvailableWithSubscription();
        libraryVerdict = book.getLibraryVerdict();
        libraryRejectedReason = book.getLibraryRejectedReason();
        libraryApproved = book.getLibraryApproved();
        isLitresExclusive = book.getIsLitresExclusive();
        matchedArt = book.getMatchedArt();
        isDraftFullFree = book.getIsDraftFullFree();
        discountPrice = book.getDiscountPrice();
        discountPercent = book.getDiscountPercent();
        isAdultContent = book.getIsAdultContent();
    }

    /**
     * Builds a row from column values in table order. Fields missing from the parameter list keep
     * their defaults: false, 0 or null. These are the new, sales-hit and exclusivity flags,
     * matched art, draft-free, adult content and the webtoon fields.
     */
    public MiniBook(long mHubId, String mTitle, String mAuthors, String mInAppName, float mPrice,
                    float mBasePrice, String mCoverUrl, String mAdded, int completeStatus,
                    int mVoted1Count, int mVoted2Count, int mVoted3Count, int mVoted4Count,
                    int mVoted5Count, String mReadPercent, int mDrmType, Boolean isFree,
                    Integer mInGifts, String mValidTill, String mAvailability,
                    Integer mCanPreorder, Integer mAvailable, String mAvailableDate,
                    long mDraftExpChars, Integer mIsMyBook, Integer mPreorderSubscr,
                    Integer mBookType, boolean isCustomBook, Integer coverWidth,
                    Integer coverHeight, int alien, Integer mAvailBySubscr, Bookmark listenPosition,
                    long duration, int loadingState, String lastChange, String genres,
                    int bookGotBySubscr, float inAppPrice, float inAppBasePrice,
                    int bookAvailableBySubscription, int availableForFourBookCollection,
                    String libraryApproved, String libraryVerdict, String libraryRejectedReason,
                    Float discountPrice, @Nullable Integer discountPercent) {
        this.mHubId = mHubId;
        this.mTitle = mTitle;
        this.mAuthors = mAuthors;
        this.mInAppName = mInAppName;
        this.mPrice = mPrice;
        this.mBasePrice = mBasePrice;
        this.mCoverUrl = mCoverUrl;
        this.mAdded = mAdded;
        this.completeStatus = completeStatus;
        this.mVoted1Count = mVoted1Count;
        this.mVoted2Count = mVoted2Count;
        this.mVoted3Count = mVoted3Count;
        this.mVoted4Count = mVoted4Count;
        this.mVoted5Count = mVoted5Count;
        this.mReadPercent = mReadPercent;
        this.mDrmType = mDrmType;
        this.isFree = isFree;
        this.mInGifts = mInGifts;
        this.mValidTill = mValidTill;
        this.mAvailability = mAvailability;
        this.mCanPreorder = mCanPreorder;
        this.mAvailable = mAvailable;
        this.mAvailableDate = mAvailableDate;
        this.mDraftExpChars = mDraftExpChars;
        this.mIsMyBook = mIsMyBook;
        this.mPreorderSubscr = mPreorderSubscr;
        this.mBookType = mBookType;
        this.isCustomBook = isCustomBook;
        this.coverWidth = coverWidth;
        this.coverHeight = coverHeight;
        this.alien = alien;
        this.mAvailBySubscr = mAvailBySubscr;
        this.listenPosition = listenPosition;
        this.duration = duration;
        this.loadingState = loadingState;
        this.lastChange = lastChange;
        this.genres = genres;
        this.bookGotBySubscr = bookGotBySubscr;
        this.inAppPrice = inAppPrice;
        this.inAppBasePrice = inAppBasePrice;
        this.bookAvailableBySubscription = bookAvailableBySubscription;
        this.availableForFourBookCollection = availableForFourBookCollection;
        this.libraryApproved = libraryApproved;
        this.libraryVerdict = libraryVerdict;
        this.libraryRejectedReason = libraryRejectedReason;
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
    }

    /**
     * Lazy default: a null value is replaced by isFree(), which gives false, and that false is
     * stored, so later reads and saves see false rather than null.
     */
    public Boolean getIsFree() {
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    @Override
    public Integer getMyBookState() {
        return mIsMyBook;
    }

    @Override
    public Integer getPreorderSubscr() {
        return mPreorderSubscr;
    }

    public void setPreorderSubscr(Integer preorderSubscr) {
        mPreorderSubscr = preorderSubscr;
    }

    /**
     * Unboxes mBookType, so a row without a type throws here instead of returning a default.
     */
    @Override
    public int getBookType() {
        return mBookType;
    }

    /**
     * Returns the same value as getAvailable.
     */
    public Integer getAvaialable() {
        return mAvailable;
    }

    /**
     * Weighted mean of the five vote counts, cast to float before dividing so the fraction is
     * kept. Example: two 5-star votes and one 2-star vote give (10 + 2) / 3 = 4.0. With no votes
     * it computes 0f / 0, which is NaN.
     */
    @Override
    public float getRating() {
        return (float) (mVoted5Count * 5 + mVoted4Count * 4 + mVoted3Count * 3 + mVoted2Count * 2 + mVoted1Count) / getVotesCount();
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    /**
     * Empty or non-numeric text gives 0; otherwise the value is parsed as float and truncated, so
     * "42.9" gives 42.
     */
    @Override
    public int getReadPercentValue() {
        return TextUtils.isEmpty(mReadPercent) || !CoreUtilsKt.isNumeric(mReadPercent)
                ? 0
                : (int) Float.parseFloat(mReadPercent);
    }

    @Override
    public int getDrmType() {
        return mDrmType;
    }

    /**
     * -1 means no subscription value was stored, which keeps null apart from a stored 0.
     */
    @Override
    public int getAvailBySubscr() {
        return (mAvailBySubscr != null) ? mAvailBySubscr : -1;
    }

    /**
     * Code 2 in the ownership field means preordered; isPurchased checks for 1 instead.
     */
    @Override
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    @Override
    public boolean getIsNew() {
        return isNew;
    }

    @Override
    public boolean getIsSalesHit() {
        return isSalesHit;
    }

    @Override
    public boolean getIsAvailable() {
        return mAvailable != null && mAvailable == 1;
    }

    @Override
    public int isBelverexExclusive() {
        return isBelverexExclusive;
    }

    @Override
    public boolean getIsAvailableWithSubscription() {
        return isAvailableWithSubscription;
    }

    @Override
    public boolean getIsAdultContent() {
        return isAdultContent;
    }

    public void setAvailableWithSubscription(final boolean isAvailableWithSubscription) {
        this.isAvailableWithSubscription = isAvailableWithSubscription;
    }

    @Override
    public int getAlien() {
        return alien;
    }

    @Override
    public boolean getIsLitresExclusive() {
        return isLitresExclusive;
    }

    @Override
    public Integer getDiscountPercent() {
        return discountPercent;
    }

    /**
     * Any non-null valid-till text counts as issued, even an empty string.
     */
    @Override
    public boolean isIssuedFromLibrary() {
        return mValidTill != null;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        return mAvailability != null && mAvailability.equals("requested");
    }

    @Override
    public @Nullable String getLibraryVerdict() {
        return libraryVerdict;
    }

    @Override
    public @Nullable String getLibraryRejectedReason() {
        return libraryRejectedReason;
    }

    @Override
    public @Nullable String getLibraryApproved() {
        return libraryApproved;
    }

    public Boolean getIsDraftFullFree() {
        return isDraftFullFree;
    }

    public void setIsDraftFullFree(Boolean draftFullFree) {
        isDraftFullFree = draftFullFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    /**
     * The boxed argument is unboxed into a primitive field, so passing null throws
     * NullPointerException.
     */
    public void setIsAdultContent(final Boolean isAdultContent) {
        this.isAdultContent = isAdultContent;
    }

    public boolean isBookGotBySubsc() {
        return bookGotBySubscr == 1;
    }

    @Override
    public boolean isBookAvailableForFourBookCollection() {
        return availableForFourBookCollection == 1;
    }

    /**
     * Code 1 in the ownership field means purchased; null is not purchased.
     */
    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == 1;
    }

    /**
     * Null counts as not free; unlike getIsFree, this does not store anything.
     */
    @Override
    public boolean isFree() {
        return isFree != null && isFree;
    }

    /**
     * Availability codes 0 and -1 both mean banned in the shop; null means not banned.
     */
    @Override
    public boolean isBannedInShop() {
        return mAvailable != null && (mAvailable == 0 || mAvailable == -1);
    }

    public long getMatchedArt() {
        return matchedArt;
    }

    /**
     * Overwrites base, final and in-app prices from the podcast collection; inAppBasePrice and the
     * discount fields keep their old values.
     */
    public void updatePodcast(PodcastCollectionDb podcastCollectionDb) {
        mBasePrice = podcastCollectionDb.getBasePrice();
        mPrice = podcastCollectionDb.getFinalPrice();
        inAppPrice = podcastCollectionDb.getInappPrice();
    }

    /**
     * True for audiobooks, podcasts and podcast episodes; each check unboxes mBookType.
     */
    @Override
    public boolean isAnyAudio() {
        return isAudio() || isAnyPodcast();
    }

    @Override
    public boolean isAnyPodcast() {
        return isPodcastEpisode() || isPodcast();
    }

    /**
     * Type code 1 is audio; 22 is a podcast and 23 a podcast episode, and isAnyPodcast accepts
     * either of those two.
     */
    @Override
    public boolean isAudio() {
        return mBookType == 1;
    }

    @Override
    public boolean isPodcast() {
        return mBookType == 22;
    }

    @Override
    public boolean isPodcastEpisode() {
        return mBookType == 23;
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
        return mAuthors;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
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
    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public String getAddedString() {
        return mAdded;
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

    /**
     * Plain sum of the five counts; getRating divides by it.
     */
    @Override
    public int getVotesCount() {
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    @Override
    public boolean isCustomBook() {
        return isCustomBook;
    }

    /**
     * A missing width or height is reported as 0, not null.
     */
    @Override
    public int getCoverWidth() {
        return coverWidth == null ? 0 : coverWidth;
    }

    @Override
    public int getCoverHeight() {
        return coverHeight == null ? 0 : coverHeight;
    }

    @Override
    public Integer getAvailable() {
        return mAvailable;
    }

    /**
     * Only the exact text "impossible" makes a book unavailable in the library; a null status
     * counts as available.
     */
    @Override
    public boolean isAvailableInLibrary() {
        return !"impossible".equals(mAvailability);
    }

    @Override
    public boolean isDraft() {
        return mDraftExpChars != 0;
    }

    /**
     * Codes 2 and 6 both mean coming soon; canPreorder and canSubscribeOnRelease use the same
     * pair, and needReleaseDateView accepts only 6.
     */
    @Override
    public boolean isSoonInMarket() {
        return mAvailable != null && (mAvailable == 6 || mAvailable == 2);
    }

    @Override
    public boolean canGetByBelverex() {
        return bookAvailableBySubscription == 1;
    }

    /**
     * A preorder needs three things: the preorder flag set to 1, a coming-soon code of 2 or 6, and
     * no ownership. For example, mCanPreorder=1, mAvailable=6 and mIsMyBook=null give true, while
     * mIsMyBook=2 (already preordered) gives false.
     */
    @Override
    public boolean canPreorder() {
        return mCanPreorder != null && mAvailable != null && mCanPreorder == 1
                && (mAvailable == 2 || mAvailable == 6) && (mIsMyBook == null || mIsMyBook == 0);
    }

    /**
     * Allowed while the book is coming soon and no release subscription is recorded; null and 0
     * both count as not subscribed.
     */
    @Override
    public boolean canSubscribeOnRelease() {
        return mAvailable != null && (mAvailable == 2 || mAvailable == 6) && (mPreorderSubscr == null || mPreorderSubscr == 0);
    }

    @Override
    public boolean needReleaseDateView() {
        return mAvailable != null && mAvailable == 6;
    }

    /**
     * Positive values mean in gifts; null and 0 do not.
     */
    @Override
    public boolean isInGifts() {
        return mInGifts != null && mInGifts > 0;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getLoadingState() {
        return loadingState;
    }

    @Override
    public String getLastUpdate() {
        return lastChange;
    }

    @Override
    public String getGenres() {
        return genres;
    }

    @Override
    public float getInAppPrice() {
        return inAppPrice;
    }

    @Override
    public float getInAppBasePrice() {
        return inAppBasePrice;
    }

    /**
     * Type codes 25 and 26 mark a webtoon and a webtoon chapter; both checks unbox mBookType.
     */
    @Override
    public boolean isWebtoon() {
        return mBookType == 25;
    }

    @Override
    public boolean isWebtoonChapter() {
        return mBookType == 26;
    }

    /**
     * Draft is checked first, so a draft webtoon gets draft progress, counted in characters.
     * Otherwise a webtoon gets chapter progress from the stored webtoon fields, and every other
     * type gets the shared NotApplicable instance.
     */
    @Override
    public Progress getProgress() {
        if (isDraft()) {
            return new Progress.DraftProgress(mDraftExpChars);
        } else if (isWebtoon()) {
            return new Progress.WebtoonProgress(
                    webtoonChaptersCount,
                    webtoonLastReadChapterId,
                    webtoonLastReadChapterNumber,
                    isWebtoonComplete
            );
        } else {
            return Progress.NotApplicable.INSTANCE;
        }
    }

    @Nullable
    @Override
    public Float getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Keeps the non-null promise of this getter and of the column.
     */
    @NonNull
    @Override
    public Bookmark getListenPosition() {
        // The first call with no bookmark creates an empty last-listen bookmark keyed by this hub
        // id and keeps it, so later calls return the same object and the next save persists it.
        if (listenPosition == null) {
            listenPosition = Bookmark.newInstanceEmptyForLastListen(this.getHubId());
        }
        return listenPosition;
    }
}
