package ru.calvovel.catalit.models;

/**
 * contains basic information of authors
 */
public interface CatalitAuthorMainInfo {

    /**
     * Id of the author this entry describes.
     */
    String getAuthorId();

    String getCoverUrl();

    String getAuthor();

    /**
     * Number of books credited to the author.
     */
    int getBooksCount();

}
