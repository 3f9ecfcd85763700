package ru.calvovel.android.core.models;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import rx.Single;

/**
 * Base interface for genres
 */
public interface BaseGenre extends Serializable, Parcelable {
    /**
     * Is genre stub
     * @return true - stub, otherwise - false
     */
    boolean stubGenre();
    /**
     * Is genre root
     * @return true - root, otherwise - false
     */
    boolean isRoot();
    /**
     * Does genre have parents genres
     * @return true - has parents, otherwise - false
     */
    boolean hasParents();
    /**
     * Does genre have children genres
     * @return true - has children, otherwise - false
     */
    boolean hasChildren();

    /**
     * get genre id
     * @return genre id
     */
    long getId();

    /**
     * get title of genre
     * @return genre title
     */
    String getTitle();

    /**
     * Parents are delivered asynchronously as an RxJava Single.
     */
    Single<List<? extends BaseGenre>> getParents();

    /**
     * Children are delivered asynchronously as an RxJava Single.
     */
    Single<List<? extends BaseGenre>> getChildren();

    /**
     * Get count of books in genre
     * @param audiobooksCount audiobooks counts
     * @return count of books in genre
     */
    int getBookCount(int audiobooksCount);
}
