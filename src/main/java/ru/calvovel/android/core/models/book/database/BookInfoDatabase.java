/*
 * Declares a read-only view of a stored book record: title, authors and genres as strings, shop
 * and in-app prices with optional discounts, cover size and URL, vote tallies, reading progress
 * and library request state. Implementations supply every value; the interface holds no state and
 * needs no call order.
 */
package ru.calvovel.android.core.models.book.database;

import androidx.annotation.Nullable;

import ru.calvovel.android.core.models.book.Progress;

public interface BookInfoDatabase {

    /**
     * Belverex, subscription and preorder flags; each reports whether that way of getting the
     * book applies.
     */
    boolean canGetByBelverex();

    boolean canPreorder();

    boolean canSubscribeOnRelease();

    String getAddedString();

    int getAlien();

    String getAuthors();

    int getAvailBySubscr();

    /**
     * Boxed, so it may be null, unlike getIsAvailable, which always yields a primitive boolean.
     */
    Integer getAvailable();

    String getAvailiableDate();

    float getBasePrice();

    int getBookType();

    int getCoverHeight();

    String getCoverUrl();

    int getCoverWidth();

    String getDateWritten();

    /**
     * Both discount getters are nullable, so callers must check for null before unboxing into int
     * or float arithmetic.
     */
    @Nullable
    Integer getDiscountPercent();

    @Nullable
    Float getDiscountPrice();

    int getDrmType();

    long getDuration();

    String getGenres();

    long getHubId();

    /**
     * The in-app price, in-app base price and in-app name are declared apart from getPrice and
     * getBasePrice, so the two price pairs can hold different values.
     */
    float getInAppBasePrice();

    String getInAppName();

    float getInAppPrice();

    boolean getIsAdultContent();

    boolean getIsAvailable();

    boolean getIsAvailableWithSubscription();

    boolean getIsLitresExclusive();

    boolean getIsNew();

    boolean getIsSalesHit();

    @Nullable
    String getLastUpdate();

    @Nullable
    String getLibraryApproved();

    String getLibraryAvailability();

    @Nullable
    String getLibraryRejectedReason();

    @Nullable
    String getLibraryVerdict();

    int getLoadingState();

    Integer getMyBookState();

    @Nullable
    Integer getPreorderSubscr();

    float getPrice();

    Progress getProgress();

    float getRating();

    int getReadPercentValue();

    String getTitle();

    @Nullable
    String getUrl();

    String getValidTill();

    /**
     * Five separate tallies, one per voted level, kept alongside getVotesCount.
     */
    int getVoted1Count();

    int getVoted2Count();

    int getVoted3Count();

    int getVoted4Count();

    int getVoted5Count();

    int getVotesCount();

    /**
     * Returns int, not boolean, unlike the other is-prefixed methods here.
     */
    int isBelverexExclusive();

    boolean isAnyAudio();

    boolean isAnyPodcast();

    boolean isAudio();

    boolean isAvailableInLibrary();

    boolean isBannedInShop();

    boolean isBookAvailableForFourBookCollection();

    boolean isDraft();

    boolean isFree();

    boolean isInGifts();

    boolean isIssuedFromLibrary();

    boolean isPodcast();

    boolean isPodcastEpisode();

    boolean isPreordered();

    boolean isRequestedFromLibrary();

    boolean isSoonInMarket();

    boolean isWebtoon();

    boolean isWebtoonChapter();

    boolean needReleaseDateView();
}
