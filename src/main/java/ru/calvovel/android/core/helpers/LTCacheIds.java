/*
 * Cache keys for book lists are built here as plain strings. Fixed lists get a constant, while
 * parameterized lists join a prefix with an id and, where one is given, the sort order's string
 * form. Keys stay apart only because each prefix differs: "LibraryBook" from idForLibrarysBookList
 * and "LibraryBooks" from idForLibraryBookList are separate keys.
 */
package ru.calvovel.android.core.helpers;

import android.text.TextUtils;


import ru.calvovel.android.core.models.genre.BaseGenre;

/**
 * Helper class for generating unique ids of data sets.
 **/
public final class LTCacheIds {
    public static String idForPopularPodcasts() {
        return "PopularPodcasts";
    }

    public static String idForRecentPodcasts() {
        return "RecentPodcasts";
    }

    public static String idBooksBookOfDayTomorrow() {
        return "BooksBookOfDayTomorrow";
    }

    public static String idBooksBookOfDayAll() {
        return "BooksBookOfDayAll";
    }

    public static String idForSubscrsBookList() {
        return "SubscrsBook";
    }

    public static String idForLibrarysBookList() {
        return "LibraryBook";
    }

    public static String idForAllMyBookList() {
        return "AllMyBooksExceptArchived";
    }

    public static String idForLibraryBookList() {
        return "LibraryBooks";
    }

    public static String idForPostponedBookList() {
        return "PostponedBooks";
    }

    public static String idForInterestingBookList() {
        return "InterestingBooks";
    }

    public static String idForPopularBookList() {
        return "PopularBooks";
    }

    public static String idForRecentBookList() {
        return "RecentBooks";
    }
    public static String idForMyBookList() { return "MyBooks"; }

    public static String idForCompleteStatusBookList() { return "CompleteStatusBooks"; }

    public static String idForInterestingAudioBookList() {
        return "InterestingAudioBooks";
    }

    public static String idForPopularAudioBookList() {
        return "PopularAudioBooks";
    }

    public static String idForRecentAudioBookList() {
        return "RecentAudioBooks";
    }

    public static String idForInterestingEBookList() {
        return "InterestingEBooks";
    }

    public static String idForPopularEBookList() {
        return "PopularEBooks";
    }

    public static String idForRecentEBookList() {
        return "RecentEBooks";
    }
    /**
     * Sequence 15 gives "Sequence_15"; this prefix ends in an underscore, unlike the Collection
     * and Shelf keys.
     */
    public static String idForBookSequence(long sequenceId) {
        return "Sequence_" + sequenceId;
    }

    /**
     * Collection 3 gives "Collection3", with the id following the prefix directly.
     */
    public static String idForBookCollection(long collectionId) {
        return "Collection" + collectionId;
    }

    /**
     * Appends "_" and the ordering's string form, so collection 3 becomes "Collection3_" followed
     * by that text, which differs from the unordered key; a null ordering adds the text "null".
     */
    public static String idForBookCollection(long collectionId, BooksRequestSortOrder ordering) {
        return "Collection" + collectionId + "_" + ordering;
    }

    public static String idForShelfBookList(long shelfId) {
        return "Shelf" + shelfId;
    }

    /**
     * The author id is inserted as given, and a null id becomes the text "null" through string
     * concatenation.
     */
    public static String idForAuthorBookList(String authorId, BooksRequestSortOrder ordering) {
        return "Author_" + authorId + "_" + ordering;
    }

    public static String idForTagBooksList(long tagId, BooksRequestSortOrder ordering) {
        return "tag_" + tagId + "_" + ordering;
    }

    /**
     * Apostrophes are stripped from the title, so "Children's" becomes "Childrens", and titles
     * that differ only in apostrophes share a key. A null or empty title skips the replace and
     * yields "genre_null_" or "genre__" before the ordering.
     */
    public static String idForGenreBooksList(BaseGenre baseGenre, BooksRequestSortOrder ordering) {
        String title = baseGenre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "genre_" + title + "_" + ordering;
    }

    /**
     * The title is handled as in the genre key, with an "audio_genre_" prefix so these keys never
     * match the general genre keys.
     */
    public static String idForGenreAudioBooksList(BaseGenre baseGenre, BooksRequestSortOrder ordering) {
        String title = baseGenre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "audio_genre_" + title + "_" + ordering;
    }

    /**
     * The title is handled as in the genre key, under its own "ebook_genre_" prefix.
     */
    public static String idForGenreEBooksList(BaseGenre baseGenre, BooksRequestSortOrder ordering) {
        String title = baseGenre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "ebook_genre_" + title + "_" + ordering;
    }

    public static String idForRecommendBookMainTab() {
        return "RecommendBookListMainTab";
    }

    public static  String idForRecommendAudioBookMainTab() { return "RecommendAudioBookListMainTab"; }

    public static  String idForRecommendEBookMainTab() { return "RecommendEBookListMainTab"; }

    public static String idForRecommendBookListFull() {
        return "RecommendBookListFull";
    }

    public static String idForRecommendAudioBookListFull() {
        return "RecommendAudioBookListFull";
    }

    /**
     * Book 99 gives "RelatedBooks_99".
     */
    public static String idForRelatedBooks(long bookId) {
        return "RelatedBooks_" + bookId;
    }
}
