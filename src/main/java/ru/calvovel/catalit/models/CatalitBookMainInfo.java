/*
 * Read-mostly view of a book's store, library and ownership state: price and base price, rating
 * and votes, library queue, fund and busy counts, and preorder and release-subscription flags.
 * Library counts are returned as Integer, so callers must allow null. The two setters, which take
 * Integer state codes, are the only mutators.
 */
package ru.calvovel.catalit.models;

/**
 * Basic properties of book
 */
public interface CatalitBookMainInfo {
    String getLibraryAvailability();

    boolean canSubscribeOnRelease();

    boolean isFree();

    long getHubId();

    Integer getLibraryQueueSize();

    boolean isAvailableInLibrary();

    boolean canPreorder();

    String getCoverUrl();

    float getPrice();

    boolean needReleaseDateView();

    int getVotesCount();

    boolean isMine();

    String getInAppName();

    boolean isSubscribedOnRelease();

    int getReadPercent();

    String getAddedString();

    float getBasePrice();

    String getAvailiableDate();

    CatalitBook getBook();

    String getValidTill();

    boolean isDownloaded();

    Integer getLibraryFund();

    boolean isRequestedFromLibrary();

    boolean isDrm();

    boolean isSoonInMarket();

    Integer getLibraryBusy();

    boolean isIssuedFromLibrary();

    boolean isInGifts();

    String getAuthors();

    float getRating();

    boolean isPreordered();

    String getTitle();

    void setMyBookState(Integer myBookState);

    void setPreorderSubscr(Integer preorderSubscr);
}
