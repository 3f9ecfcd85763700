package ru.calvovel.catalit.models;

/**
 * Informational interface about the genre that it may be implemented in other classes
 */
public interface CatalitGenreMainInfo {
    /**
     * Identifier of the genre.
     */
    long getGenreId();
    String getName();
    /**
     * Number of works in the genre.
     */
    int getArtsCount();
    boolean isTag();
}
