/*
 * Declares the read-only view of a book: cover size, rating and vote counts, several prices,
 * availability and ownership flags, content-type checks and library loan state. Only getters and
 * boolean checks are declared, so each implementer decides how every value is stored and computed.
 * The getters marked @Nullable return boxed types, so callers must check them for null before
 * unboxing.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.models.book.Progress;

public interface BaseBookInfo{

    int getCoverWidth();
    int getCoverHeight();

    String getValidTill();
    int isBelverexExclusive();
    int getReadPercentValue();

    float getRating();
    int getVotesCount();
    int getVoted5Count();
    int getVoted4Count();
    int getVoted3Count();
    int getVoted2Count();
    int getVoted1Count();

    /**
     * The four price getters return primitive floats, while the discount getters below return
     * nullable boxed values, so a missing discount can be told apart from a zero one.
     */
    float getPrice();
    float getBasePrice();
    float getInAppPrice();
    float getInAppBasePrice();
    String getInAppName();

    /**
     * Percent of discount; can be null
     */
    @Nullable
    Integer getDiscountPercent();

    /**
     * Discount price; can be null
     */
    @Nullable
    Float getDiscountPrice();

    boolean getIsAvailable();
    boolean isFree();
    String getGenres();
    String getTitle();
    String getAddedString();
    Integer getAvailable();
    boolean getIsLitresExclusive();
    Progress getProgress();
    int getAvailBySubscr();
    /**
     * Get book type
     */
    int getBookType();
    int getLoadingState();
    int getAlien();
    boolean isAvailableInLibrary();
    boolean isBannedInShop();

    Bookmark getListenPosition();

    @Nullable
    Integer getPreorderSubscr();

    boolean canSubscribeOnRelease();

    boolean canPreorder();

    boolean isPreordered();

    boolean needReleaseDateView();

    boolean getIsAvailableWithSubscription();

    boolean getIsSalesHit();

    boolean getIsNew();

    String getAuthors();

    boolean isAnyAudio();

    boolean isPodcast();
    boolean isPodcastEpisode();
    boolean isAudio();
    boolean isWebtoon();
    boolean isWebtoonChapter();
    boolean isCustomBook();
    String getCoverUrl();
    long getHubId();

    long getDuration();

    boolean canGetByBelverex();

    boolean isDraft();
    Integer getMyBookState();
    boolean isAnyPodcast();

    boolean isSoonInMarket();
    boolean isInGifts();

    boolean getIsAdultContent();
    @Nullable
    String getLibraryVerdict();
    @Nullable
    String getLibraryApproved();
    @Nullable
    String getLibraryRejectedReason();
    String getAvailiableDate();
    @Nullable
    String getLastUpdate();
    int getDrmType();

    String getLibraryAvailability();

    /*
    * Returns true if the book is requested from library
    * */
    boolean isRequestedFromLibrary();

    /**
     * Returns true if the book is issued from library
     * */
    boolean isIssuedFromLibrary();
    boolean isBookAvailableForFourBookCollection();
}
