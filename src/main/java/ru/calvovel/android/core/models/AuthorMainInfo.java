/*
 * Read-only view of an author's name, ids, cover URL and book count.
 */
package ru.calvovel.android.core.models;

public interface AuthorMainInfo {

    String getAuthor();

    String getCoverUrl();

    String getAuthorId();

    String getCatalitId();

    int getBooksCount();
}
