/*
 * Genre contract giving id, book count and title, parcelable and serializable.
 */
package ru.calvovel.catalit.models;

import android.os.Parcelable;

import java.io.Serializable;

public interface CatalitBaseGenre extends Parcelable, Serializable {
    long getId();

    int getBookCount();

    String getTitle();
}
