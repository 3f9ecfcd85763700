/*
 * Genre contract that can be both serialized and parcelled, exposing id, title, per-currency book
 * count and whether subgenres exist.
 */
package ru.calvovel.android.models;

import android.os.Parcelable;

import java.io.Serializable;

public interface BaseGenre extends Serializable, Parcelable {

    long getId();

    String getTitle();

    int getBookCount(int currencyId);

    boolean hasSubgenres();
}
