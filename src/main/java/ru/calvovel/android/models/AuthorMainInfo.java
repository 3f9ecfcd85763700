/*
 * Read-only contract exposing an author's ids, name, cover URL and book count.
 */
package ru.calvovel.android.models;

public interface AuthorMainInfo {

    String getAuthorId();

    String getCoverUrl();

    String getAuthor();

    int getBooksCount();

    String getCatalitId();
}
