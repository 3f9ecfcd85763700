/*
 * Describes one book as screens and players see it, as a Parcelable interface so any
 * implementation can be passed between Android components. Nearly every member is a read-only
 * getter for catalogue, price, library, subscription and download state. setDuration,
 * setMyBookState and setPreorderSubscr are the only mutators. getServerBookSources and
 * getLocalBookSources give the server-side and on-device sources.
 */
package ru.calvovel.android.models;

import android.os.Parcelable;

import ru.calvovel.android.downloader.old.repository.book.booksource.ServerBookSources;
import ru.calvovel.android.player.additional.booksource.LocalBookSources;

public interface BookMainInfo extends Parcelable {

    String getTitle();

    int getVotesCount();

    int getReadPercent();

    float getRating();

    Book getBook();

    String getAuthors();

    int getAlien();

    String getAvailiableDate();

    boolean isAudio();

    boolean canPreorder();

    boolean canSubscribeOnRelease();

    long getHubId();

    String getCoverUrl();

    float getBasePrice();

    boolean isFree();

    boolean getIsAvailable();

    boolean isCustomBook();

    String getInAppName();

    long getDuration();

    void setDuration(long duration);

    int getBookType();

    float getPrice();

    boolean isDrm();

    /**
     * Boxed Integer rather than int, here and in getLibraryQueueSize and getLibraryBusy, so an
     * implementation may return null and callers must check before unboxing.
     */
    Integer getLibraryFund();

    boolean isInGifts();

    int getAvailBySubscr();

    boolean isDownloaded();

    ServerBookSources getServerBookSources();

    LocalBookSources getLocalBookSources();

    int getCoverWidth();

    int getCoverHeight();

    boolean isSubscribedOnRelease();

    Bookmark getListenPosition();

    boolean getIsDraftStatus();

    boolean needReleaseDateView();

    String getValidTill();

    String getAddedString();

    String getAddedUpdatedString();

    boolean isIssuedFromLibrary();

    boolean isPreordered();

    boolean isAvailableInLibrary();

    boolean isBannedInShop();

    int getCompleteStatus();

     boolean isMine();

    boolean isSoonInMarket();

    String getLibraryAvailability();

    boolean isRequestedFromLibrary();

    Integer getLibraryQueueSize();

    Integer getLibraryBusy();

    void setMyBookState(Integer myBookState);

    void setPreorderSubscr(Integer subscr);
}
