/*
 * Maps one row of the Books table to a Java object through ORMLite annotations and answers
 * BookInfoDatabase queries from the stored columns. Rows come either from ORMLite, which builds
 * them with the no-arg constructor and fills the private fields by reflection, or from the copy
 * constructor, which takes each value from a Book. Many accessors return a column as stored.
 * Others derive state from integer codes: availability in mAvailable, ownership in mIsMyBook and
 * content kind in mBookType. getProgress picks one Progress variant by testing draft, webtoon,
 * webtoon chapter and audio serial in that order.
 */
package ru.calvovel.android.core.models.book.database;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import ru.calvovel.android.core.db.dao.MiniBooksDao;
import ru.calvovel.android.core.models.book.Progress;
import ru.calvovel.android.core.utils.CoreUtilsKt;

/**
 * Each instance is one row of Books; the DAO that ORMLite creates for this class is a
 * MiniBooksDao.
 */
@DatabaseTable(daoClass = MiniBooksDao.class, tableName = "Books")
public class MiniBook implements BookInfoDatabase {
    /**
     * Primary key of the row; because id is true, ORMLite finds, updates and deletes rows by this
     * value, so two objects with the same hub id refer to the same row.
     */
    @DatabaseField(columnName = "_id", id = true)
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
     * Stored under the column finished, not under a name matching the field, so raw SQL must use
     * the column name.
     */
    @DatabaseField(columnName = "finished")
    private int completeStatus;

    /**
     * Number of one-star votes; together with the four counts below it feeds getRating, which
     * weights each count by its star value, and getVotesCount, which sums them.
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

    /**
     * Kept as text; getReadPercentValue parses it and falls back to 0 when it is empty or not
     * numeric.
     */
    @DatabaseField(columnName = "read_percent")
    private String mReadPercent;

    @DatabaseField(columnName = "drm_type")
    private int mDrmType;

    /**
     * With useGetSet, ORMLite reads and writes this column through getIsFree and setIsFree instead
     * of the field directly, so a null value is resolved by getIsFree before it is stored.
     */
    @DatabaseField(columnName = "is_free", useGetSet = true)
    private Boolean isFree;

    /**
     * The copy constructor writes 1 or 0 here, and isInGifts treats any positive value as true and
     * null as false.
     */
    @DatabaseField(columnName = "in_gifts")
    private Integer mInGifts;

    @DatabaseField(columnName = "valid_till")
    private String mValidTill;

    @DatabaseField(columnName = "library_availability")
    private String mAvailability;

    /**
     * Holds 1 or 0 from the copy constructor; canPreorder still requires the availability and
     * ownership checks on top of it.
     */
    @DatabaseField(columnName = "can_preorder")
    private Integer mCanPreorder;

    /**
     * Read as a code: 1 makes getIsAvailable true, 2 or 6 make isSoonInMarket true, only 6 makes
     * needReleaseDateView true, and 0 or -1 make isBannedInShop true; null makes each of them
     * false.
     */
    @DatabaseField(columnName = "book_available")
    private Integer mAvailable;

    @DatabaseField(columnName = "available_date")
    private String mAvailableDate;

    /**
     * Any positive value marks the row as a draft in isDraft even when the isDraft flag is false,
     * and becomes the argument of DraftProgress.
     */
    @Nullable
    @DatabaseField(columnName = "exp_chars")
    private Long mDraftExpChars;

    /**
     * Ownership code: 1 makes isPurchased true and 2 makes isPreordered true, while only null or 0
     * leaves canPreorder possible.
     */
    @DatabaseField(columnName = "is_mine")
    private Integer mIsMyBook;

    /**
     * A non-null, non-zero value makes canSubscribeOnRelease return false.
     */
    @DatabaseField(columnName = "preorder_subscription")
    private Integer mPreorderSubscr;

    /**
     * Content kind code read by the type checks: 1 audio, 22 podcast, 23 podcast episode, 25
     * webtoon, 26 webtoon chapter and 28 audio serial.
     */
    @DatabaseField(columnName = "type")
    private Integer mBookType;

    /**
     * Nullable in the row; getCoverWidth and getCoverHeight report a null dimension as 0.
     */
    @DatabaseField(columnName = "cover_width")
    private Integer coverWidth;

    @DatabaseField(columnName = "cover_height")
    private Integer coverHeight;

    @DatabaseField(columnName = "alien")
    private int alien;

    @DatabaseField(columnName = "avail_by_subscr")
    private Integer mAvailBySubscr;

    /**
     * Stored under the column text_size even though the getter exposes it as getDuration.
     */
    @DatabaseField(columnName = "text_size")
    private long duration;

    @DatabaseField(columnName = "custom_loading_state")
    private int loadingState;

    @DatabaseField(columnName = "last_change")
    private String lastChange;

    @DatabaseField(columnName = "genres")
    private String genres;

    /**
     * Kept as 1 or 0; isBookGotBySubsc counts only 1 as true.
     */
    @DatabaseField(columnName = "my_subscr")
    private int bookGotBySubscr;

    @DatabaseField(columnName = "in_app_price")
    private float inAppPrice;

    @DatabaseField(columnName = "inapp_base_price")
    private float inAppBasePrice;

    /**
     * canGetByBelverex is true only when this equals 1.
     */
    @DatabaseField(columnName = "book_avail_by_subscr")
    private int bookAvailableBySubscription;

    @DatabaseField(columnName = "book_marked_as_free")
    private int availableForFourBookCollection; //reuse

    @DatabaseField(columnName = "is_exclusive_belverex")
    private int isBelverexExclusive;

    @DatabaseField(columnName = "library_verdict")
    private String libraryVerdict;

    @DatabaseField(columnName = "library_reject_reason")
    private String libraryRejectedReason;

    @DatabaseField(columnName = "library_approved")
    private String libraryApproved;

    @DatabaseField(columnName = "is_new")
    private boolean isNew;

    @DatabaseField(columnName = "is_sales_hit")
    private boolean isSalesHit;

    @DatabaseField(columnName = "is_available_with_subscription")
    private boolean isAvailableWithSubscription;

    @DatabaseField(columnName = "is_litres_exclusive")
    private boolean isLitresExclusive;

    /**
     * Boxed so that an unknown value stays null; getIsDraftFullFree returns it without a default.
     */
    @DatabaseField(columnName = "column_is_draft_full_free")
    private Boolean isDraftFullFree;

    @DatabaseField(columnName = "column_is_auto_speech_gift")
    private boolean isAutoSpeechGift;

    @DatabaseField(columnName = "column_discount_price")
    private Float discountPrice;

    @DatabaseField(columnName = "column_discount_percent")
    private Integer discountPercent;

    @DatabaseField(columnName = "column_is_adult_content")
    private boolean isAdultContent;

    @DatabaseField(columnName = "column_written_date")
    private String dateWritten;

    /**
     * This field and the webtoon fields below are passed unchanged into WebtoonProgress or
     * WebtoonChapterProgress by getProgress.
     */
    @DatabaseField(columnName = "column_next_webtoon_chapter_id")
    private Long nextWebtoonChapterId;

    @DatabaseField(columnName = "column_webtoon_last_read_chapter_id")
    private Long webtoonLastReadChapterId;

    @DatabaseField(columnName = "column_webtoon_chapters_count")
    private int webtoonChaptersCount;

    @DatabaseField(columnName = "column_is_webtoon_complete")
    private boolean isWebtoonComplete;

    @DatabaseField(columnName = "column_webtoon_chapter_order")
    private Integer webtoonChapterOrder;

    @Nullable
    @DatabaseField(columnName = "column_webtoon_last_read_chapter_number")
    private Long webtoonLastReadChapterNumber;

    @DatabaseField(columnName = "column_parent_webtoon_id")
    private Integer parentWebtoonId;

    /**
     * Passed to AudioSerialProgress, with null replaced by 0.
     */
    @Nullable
    @DatabaseField(columnName = "column_server_chapters_count")
    private Integer serverChaptersCount;

    @Nullable
    @DatabaseField(columnName = "column_last_read_chapter_id")
    private Long serialLastReadChapterId;

    @Nullable
    @DatabaseField(columnName = "column_last_read_chapter_number")
    private Long serialLastReadChapterNumber;

    @DatabaseField(columnName = "is_draft")
    private boolean isDraft;

    @DatabaseField(columnName = "url")
    private String url;

    @DatabaseField(columnName = "readers")
    private String readers;

    @DatabaseField(columnName = "lang")
    private String lang;

    @Nullable
    @DatabaseField(columnName = "is_liked")
    private Boolean isLiked;

    @Nullable
    @DatabaseField(columnName = "serial_number")
    private Integer podcastSerialNumber;

    /**
     * The copy constructor never sets this field, so copied rows always store false here.
     */
    @Deprecated(since = "Do not use this field. It was previously used for the old cloud.")
    @DatabaseField(columnName = "is_custom_book")
    private boolean isCustomBook = false;

    /**
     * ORMLite needs a no-argument constructor to create objects when it maps query results; fields
     * are filled afterwards.
     */
    public MiniBook() {
    }

    @Override
    public boolean canGetByBelverex() {
        return bookAvailableBySubscription == 1;
    }

    @Override
    public boolean canPreorder() {
        // Example: mCanPreorder 1, mAvailable 6 and mIsMyBook null give true; the same row with
        // mIsMyBook 2 gives false, and a null mCanPreorder or mAvailable gives false before any
        // unboxing.
        return mCanPreorder != null && mAvailable != null
                && mCanPreorder == 1
                && (mAvailable == 2 || mAvailable == 6)
                && (mIsMyBook == null || mIsMyBook == 0);
    }

    @Override
    public boolean canSubscribeOnRelease() {
        // True for an availability code of 2 or 6 when no release subscription is stored yet, i.e.
        // mPreorderSubscr is null or 0.
        return mAvailable != null
                && (mAvailable == 2 || mAvailable == 6)
                && (mPreorderSubscr == null || mPreorderSubscr == 0);
    }

    @Override
    public String getAddedString() {
        return mAdded;
    }

    @Override
    public String getAuthors() {
        return mAuthors;
    }

    public Integer getAvaialable() {
        return mAvailable;
    }

    @Override
    public int getAvailBySubscr() {
        // Returns -1 when the column is null, so callers can tell an unknown value apart from any
        // stored value.
        return mAvailBySubscr != null ? mAvailBySubscr : -1;
    }

    @Override
    public Integer getAvailable() {
        return mAvailable;
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    @Override
    public float getBasePrice() {
        return mBasePrice;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    @Override
    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public String getDateWritten() {
        return dateWritten;
    }

    @Override
    public int getDrmType() {
        return mDrmType;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public String getGenres() {
        return genres;
    }

    @Override
    public long getHubId() {
        return mHubId;
    }

    @Override
    public float getInAppBasePrice() {
        return inAppBasePrice;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
    }

    @Override
    public float getInAppPrice() {
        return inAppPrice;
    }

    @Override
    public boolean getIsAdultContent() {
        return isAdultContent;
    }

    @Override
    public boolean getIsAvailable() {
        return mAvailable != null && mAvailable == 1;
    }

    @Override
    public boolean getIsAvailableWithSubscription() {
        return isAvailableWithSubscription;
    }

    public Boolean getIsDraftFullFree() {
        return isDraftFullFree;
    }

    public Boolean getIsFree() {
        // Resolves a null flag once through isFree(), which yields false, and stores that in the
        // field, so after this call the field is never null and ORMLite persists false instead of
        // null.
        if (isFree == null) {
            isFree = isFree();
        }
        return isFree;
    }

    @Override
    public boolean getIsLitresExclusive() {
        return isLitresExclusive;
    }

    @Override
    public boolean getIsNew() {
        return isNew;
    }

    @Override
    public boolean getIsSalesHit() {
        return isSalesHit;
    }

    public String getLang() {
        return lang;
    }

    @Override
    public String getLastUpdate() {
        return lastChange;
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    @Override
    public Integer getMyBookState() {
        return mIsMyBook;
    }

    @Override
    public Integer getPreorderSubscr() {
        return mPreorderSubscr;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    @Override
    public Progress getProgress() {
        // Draft is tested first, so a row that is a draft returns DraftProgress whatever its book
        // type; a missing exp_chars count becomes 0.
        if (isDraft()) {
            return new Progress.DraftProgress(mDraftExpChars != null ? mDraftExpChars : 0L);
        } else if (isWebtoon()) {
            // Chapter id and number may be null here; they are passed through as stored.
            return new Progress.WebtoonProgress(
                    webtoonChaptersCount,
                    webtoonLastReadChapterId,
                    webtoonLastReadChapterNumber,
                    isWebtoonComplete
            );
        } else if (isWebtoonChapter()) {
            return new Progress.WebtoonChapterProgress(
                    nextWebtoonChapterId,
                    webtoonChapterOrder,
                    parentWebtoonId
            );
        } else if (isAudioSerial()) {
            return new Progress.AudioSerialProgress(
                    serverChaptersCount != null ? serverChaptersCount : 0,
                    serialLastReadChapterId,
                    serialLastReadChapterNumber
            );
        } else {
            // Any row that matches none of the four kinds gets the shared NotApplicable instance.
            return Progress.NotApplicable.INSTANCE;
        }
    }

    public Integer getParentWebtoonId() {
        return parentWebtoonId;
    }

    @Override
    public float getRating() {
        // Weighted mean of the star counts, computed in float. Example: one three-star and two
        // five-star votes give (3 + 10) / 3 = 4.33. With no votes the division is 0f / 0f, which
        // yields NaN rather than throwing.
        return (float) (mVoted1Count + mVoted2Count * 2 + mVoted3Count * 3
                + mVoted4Count * 4 + mVoted5Count * 5) / (float) getVotesCount();
    }

    public String getReadPercent() {
        return mReadPercent;
    }

    @Override
    public int getReadPercentValue() {
        // Empty or non-numeric text returns 0; otherwise the value is parsed as a float and
        // truncated toward zero, so "42.7" becomes 42.
        if (TextUtils.isEmpty(mReadPercent) || !CoreUtilsKt.isNumeric(mReadPercent)) {
            return 0;
        }
        return (int) Float.parseFloat(mReadPercent);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int isBelverexExclusive() {
        return isBelverexExclusive;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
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

    @Override
    public int getVotesCount() {
        return (mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count);
    }

    @Override
    public boolean isAnyAudio() {
        // True for plain audio, podcasts, podcast episodes and audio serials alike.
        return isAudio() || isAnyPodcast() || isAudioSerial();
    }

    @Override
    public boolean isAnyPodcast() {
        return isPodcastEpisode() || isPodcast();
    }

    @Override
    public boolean isAudio() {
        return mBookType == 1;
    }

    public boolean isAudioSerial() {
        // A null type counts as not an audio serial.
        return mBookType != null && mBookType == 28;
    }

    public boolean isAutoSpeechGift() {
        return isAutoSpeechGift;
    }

    @Override
    public boolean isAvailableInLibrary() {
        // Only the exact text "impossible" makes this false, so a null or any other value counts
        // as available.
        return !"impossible".equals(mAvailability);
    }

    @Override
    public boolean isBannedInShop() {
        // A null code is not treated as banned.
        return mAvailable != null && (mAvailable == 0 || mAvailable == -1);
    }

    @Override
    public boolean isBookAvailableForFourBookCollection() {
        return availableForFourBookCollection == 1;
    }

    public boolean isBookGotBySubsc() {
        return bookGotBySubscr == 1;
    }

    @Override
    public boolean isDraft() {
        // Example: the flag false and mDraftExpChars 1200 give true; the flag false and a null or
        // 0 count give false.
        return isDraft || (mDraftExpChars != null && mDraftExpChars > 0L);
    }

    @Override
    public boolean isFree() {
        // A null flag reads as false.
        return isFree != null && isFree;
    }

    @Override
    public boolean isInGifts() {
        return mInGifts != null && mInGifts > 0;
    }

    @Override
    public boolean isIssuedFromLibrary() {
        // Any non-null valid-till text, even an empty one, counts as issued.
        return mValidTill != null;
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
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == 1;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        // Written with the null check first, so a null availability gives false.
        return (mAvailability != null && mAvailability.equals("requested"));
    }

    @Override
    public boolean isSoonInMarket() {
        // Same codes as in canSubscribeOnRelease, but without the subscription check.
        return (
                mAvailable != null
                        && (mAvailable == 6
                        || mAvailable == 2));
    }

    @Override
    public boolean isWebtoon() {
        return mBookType == 25;
    }

    @Override
    public boolean isWebtoonChapter() {
        return mBookType == 26;
    }

    @Override
    public boolean needReleaseDateView() {
        // Narrower than isSoonInMarket: only code 6 asks for a release date.
        return mAvailable != null && mAvailable == 6;
    }

    public void setAutoSpeechGift(boolean autoSpeechGift) {
        isAutoSpeechGift = autoSpeechGift;
    }

    public void setAvailableWithSubscription(boolean availableWithSubscription) {
        isAvailableWithSubscription = availableWithSubscription;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public void setIsAdultContent(Boolean adult) {
        isAdultContent = adult;
    }

    public void setIsDraftFullFree(Boolean draftFullFree) {
        isDraftFullFree = draftFullFree;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    @Nullable
    @Override
    public String getLibraryApproved() {
        return libraryApproved;
    }

    @Nullable
    @Override
    public String getLibraryRejectedReason() {
        return libraryRejectedReason;
    }

    @Nullable
    @Override
    public String getLibraryVerdict() {
        return libraryVerdict;
    }

    public Boolean getLiked() {
        return isLiked;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    public Long getNextWebtoonChapterId() {
        return nextWebtoonChapterId;
    }

    public void setNextWebtoonChapterId(Long webtoonChapterId) {
        nextWebtoonChapterId = webtoonChapterId;
    }

    public Integer getWebtoonChapterOrder() {
        return webtoonChapterOrder;
    }

    public void setWebtoonChapterOrder(Integer webtoonChapterOrder) {
        this.webtoonChapterOrder = webtoonChapterOrder;
    }

    public void setParentWebtoonId(Integer parentWebtoonId) {
        this.parentWebtoonId = parentWebtoonId;
    }

    /**
     * Builds a row snapshot from a Book for saving. Several boolean answers from the Book (in
     * gifts, can preorder, got by subscription, four-book collection) are stored as 1 or 0, so
     * their readers here see only those two values. The stored preorder value is the Book's own
     * verdict, and canPreorder in this class checks it again with the copied availability and
     * ownership codes.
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
        // May copy null; getIsFree turns a null into false when it is read or persisted.
        isFree = book.getIsFree();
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
        coverWidth = book.getCoverWidth();
        coverHeight = book.getCoverHeight();
        alien = book.getAlien();
        mAvailBySubscr = book.getAvailBySubscr();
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
        isDraftFullFree = book.getIsDraftFullFree();
        discountPrice = book.getDiscountPrice();
        discountPercent = book.getDiscountPercent();
        isAdultContent = book.getIsAdultContent();
        dateWritten = book.getDateWritten();
        nextWebtoonChapterId = book.getNextWebtoonChapterId();
        webtoonLastReadChapterId = book.getWebtoonLastReadChapterId();
        webtoonChaptersCount = book.getWebtoonChaptersCount();
        webtoonChapterOrder = book.getWebtoonChapterOrder();
        webtoonLastReadChapterNumber = book.getWebtoonLastReadChapterNumber();
        parentWebtoonId = book.getParentWebtoonId();
        serverChaptersCount = book.getServerChaptersCount();
        serialLastReadChapterId = book.getSerialLastReadChapterId();
        serialLastReadChapterNumber = book.getSerialLastReadChapterNumber();
        // Copies the Book's isDraft verdict into the flag, while the expected-chars count above is
        // copied separately, so isDraft here is true if either is set.
        isDraft = book.isDraft();
        url = book.getUrl();
        readers = book.getReaders();
        lang = book.getLang();
        isLiked = book.getLiked();
        podcastSerialNumber = book.getPodcastSerialNumber();
        isAutoSpeechGift = book.getIsAutoSpeechGift();
    }

    @Override
    public int getAlien() {
        return alien;
    }

    public String getReaders() {
        return readers;
    }

    public void setReaders(String readers) {
        this.readers = readers;
    }

    @Override
    public int getCoverHeight() {
        // A null height, possible in rows saved without cover size, is reported as 0.
        return coverHeight == null ? 0 : coverHeight;
    }

    @Override
    public int getCoverWidth() {
        return coverWidth == null ? 0 : coverWidth;
    }

    @Override
    public int getBookType() {
        return mBookType;
    }

    @Override
    @Nullable
    public Float getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public Integer getDiscountPercent() {
        return discountPercent;
    }

    @Override
    public int getLoadingState() {
        return loadingState;
    }

    @Nullable
    public Integer getPodcastSerialNumber() {
        return podcastSerialNumber;
    }
}
