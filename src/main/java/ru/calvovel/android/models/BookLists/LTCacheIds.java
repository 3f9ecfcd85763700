/*
 * Builds the string keys that name each cached book list, so the same list always maps to the same
 * key. Parameterised lists join a fixed prefix, the id or genre title, and the sort order's string
 * form with underscores. The rest return fixed keys, so each such list has a single cache entry.
 */
package ru.calvovel.android.models.BookLists;

import android.text.TextUtils;

import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.BaseGenre;

public final class LTCacheIds {

    /**
     * String concatenation turns a null author into the text "null", and the order into its
     * toString form.
     */
    public static String idForAuthorBookList(String author, BooksRequestSortOrder order) {
        return "Author_" + author + "_" + order;
    }

    /**
     * Without an order there is no underscore, so "Collection5" and the ordered key from
     * idForBookCollection(5, order) name separate entries.
     */
    public static String idForBookCollection(long collectionId) {
        return "Collection" + collectionId;
    }

    public static String idForBookSequence(long sequenceId) {
        return "Sequence_"+sequenceId;
    }

    /**
     * Apostrophes are removed only from a non-empty title; a null title stays null and appears as
     * "null" in the key.
     */
    public static String idForGenreAudioBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String title = genre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "audio_genre_" + title + "_" + sortOrder;
    }

    /**
     * Same title handling as the audio variant; only the prefix differs, so one genre and order
     * give separate keys for all, audio and e-book lists.
     */
    public static String idForGenreBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String title = genre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "genre_" + title + "_" + sortOrder;
    }

    public static String idForGenreEBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String title = genre.getTitle();
        if (!TextUtils.isEmpty(title)) {
            title = title.replace("'", "");
        }
        return "ebook_genre_" + title + "_" + sortOrder;
    }

    public static String idForRelatedBooks(long bookId) {
        return "RelatedBooks_" + bookId;
    }

    public static String idForShelfBookList(long shelfId) {
        return "Shelf" + shelfId;
    }

    public static String idForTagBooksList(long tagId, BooksRequestSortOrder order) {
        return "tag_"+tagId+"_"+order;
    }

    /**
     * Overload of the unordered collection key; the order suffix keeps each sort of one collection
     * in its own entry.
     */
    public static String idForBookCollection(long collectionId, BooksRequestSortOrder order) {
        return "Collection"+collectionId+"_"+order;
    }

    public static String idBooksBookOfDayAll() {
        return "BooksBookOfDayAll";
    }

    public static String idBooksBookOfDayTomorrow() {
        return "BooksBookOfDayTomorrow";
    }

    /**
     * The key text differs from the method name, and callers match on the text.
     */
    public static String idForAllMyBookList() {
        return "AllMyBooksExceptArchived";
    }

    public static String idForCompleteStatusBookList() {
        return "CompleteStatusBooks";
    }

    public static String idForInterestingAudioBookList() {
        return "InterestingAudioBooks";
    }

    public static String idForInterestingBookList() {
        return "InterestingBooks";
    }

    public static String idForInterestingEBookList() {
        return "InterestingEBooks";
    }

    /**
     * "LibraryBooks" and the "LibraryBook" key below are distinct entries; LTLibraryBookList uses
     * the latter.
     */
    public static String idForLibraryBookList() {
        return "LibraryBooks";
    }

    public static String idForLibrarysBookList() {
        return "LibraryBook";
    }

    public static String idForMyBookList() {
        return "MyBooks";
    }

    public static String idForPopularAudioBookList() {
        return "PopularAudioBooks";
    }

    public static String idForPopularBookList() {
        return "PopularBooks";
    }

    public static String idForPopularEBookList() {
        return "PopularEBooks";
    }

    public static String idForPostponedBookList() {
        return "PostponedBooks";
    }

    public static String idForRecentAudioBookList() {
        return "RecentAudioBooks";
    }

    public static String idForRecentBookList() {
        return "RecentBooks";
    }

    public static String idForRecentEBookList() {
        return "RecentEBooks";
    }

    public static String idForRecommendAudioBookListFull() {
        return "RecommendAudioBookListFull";
    }

    public static String idForRecommendAudioBookMainTab() {
        return "RecommendAudioBookListMainTab";
    }

    public static String idForRecommendBookListFull() {
        return "RecommendBookListFull";
    }

    public static String idForRecommendBookMainTab() {
        return "RecommendBookListMainTab";
    }

    public static String idForRecommendEBookMainTab() {
        return "RecommendEBookListMainTab";
    }

    public static String idForSubscrsBookList() {
        return "SubscrsBook";
    }
}
