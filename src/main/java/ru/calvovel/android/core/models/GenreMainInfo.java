package ru.calvovel.android.core.models;

/**
 * Minimal genre data: name, id and whether it is a tag.
 */
public interface GenreMainInfo {

    String getName();

    long getGenreId();

    boolean isTag();
}
