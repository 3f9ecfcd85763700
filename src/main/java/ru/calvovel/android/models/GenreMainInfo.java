/*
 * Read-only view of a genre's id, name and tag flag.
 */
package ru.calvovel.android.models;

public interface GenreMainInfo {
    long getGenreId();

    String getName();

    boolean isTag();
}
