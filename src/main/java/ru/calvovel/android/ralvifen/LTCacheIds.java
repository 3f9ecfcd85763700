/*
 * Builds the string keys under which book lists are cached. Fixed lists get constant names;
 * parameterised lists join a prefix with ids and a sort order's string form, so the same arguments
 * always give the same key. The names must stay stable and distinct: LTBookListManager matches
 * MyBooks and PostponedBooks literally when pruning the BooksCacheInfo table.
 */
package ru.calvovel.android.ralvifen;

import android.text.TextUtils;

import org.jetbrains.annotations.NotNull;

import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.core.models.genre.BaseGenre;

public final class LTCacheIds {

    // Cache ids for books lists.
    public static String idForBookSequence(long parentSequenceId){
        return "Sequence_" + parentSequenceId;
    }

    /**
     * No separator follows the prefix: collection 12 gives Collection12, while the sorted overload
     * adds an underscore before the sort, as in Collection12_ followed by the sort.
     */
    public static String idForBookCollection(long collectionId) {
        return "Collection" + collectionId;
    }

    public static String idForBookCollection(long collectionId, BooksRequestSortOrder sort) {
        return "Collection" + collectionId + "_" + sort;
    }

    /**
     * Parts run tag, sort, then type: tag 5 with type 2 gives tag_5_, then the sort, then _2.
     */
    public static String idForTagBooksList(long tagId, int type, BooksRequestSortOrder sort) {
        return new StringBuilder("tag_").append(tagId).append("_").append(sort)
                .append("_").append(type).toString();
    }

    @NotNull
    public static String idForMySequenceBookList(long id){
        return "mySequenceId_" + id;
    }

    /**
     * Apostrophes are removed from the title, so a genre titled Children's gives
     * ebook_genre_Childrens_ plus the sort. A null title skips the replace, since
     * TextUtils.isEmpty treats null as empty, and string concatenation then writes null into the
     * key.
     */
    public static String idForGenreEBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String genreTitle = genre.getTitle();
        if (!TextUtils.isEmpty(genreTitle))
            genreTitle = genreTitle.replace("'", "");
        return "ebook_genre_" + genreTitle + "_" + sortOrder;
    }
    public static String idForGenreAudioBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String genreTitle = genre.getTitle();
        if (!TextUtils.isEmpty(genreTitle))
            genreTitle = genreTitle.replace("'","");
        return "audio_genre_" + genreTitle + "_" + sortOrder;
    }
    /**
     * Same rule as the e-book and audio variants but with no format prefix, so the three keys for
     * one genre and sort never coincide.
     */
    public static String idForGenreBooksList(BaseGenre genre, BooksRequestSortOrder sortOrder) {
        String genreTitle = genre.getTitle();
        if (!TextUtils.isEmpty(genreTitle))
            genreTitle = genreTitle.replace("'","");
        return "genre_" + genreTitle + "_" + sortOrder;
    }

    public static String idForRelatedBooks(long id){
        return "RelatedBooks_" + id;
    }

    public static String idForShelfBookList(long shelfId) {
        return "Shelf_" + shelfId;
    }

    /**
     * A null authorId is concatenated as the text null, giving Author_null_ plus the sort.
     */
    public static String idForAuthorBookList(String authorId, BooksRequestSortOrder sort) {
        return "Author_" + authorId + "_" + sort;
    }

    public static String idForMyAuthorBookList(String id){
        return "myAuthorId_" + id;
    }

    /**
     * Same layout as the author key but with a Podcast_ prefix, so an author and a podcast with
     * the same id and sort get different keys.
     */
    public static String idForPodcastrBookList(String authorId, BooksRequestSortOrder sort) {
        return "Podcast_" + authorId + "_" + sort;
    }

    /**
     * LibraryBooks and LibraryBook from idForLibrarysBookList differ only by the final s and name
     * separate caches.
     */
    public static String idForLibraryBookList(){
        return "LibraryBooks";
    }

    /**
     * Kept by discardDomainDependentCaches; renaming it changes which BooksCacheInfo rows survive
     * that delete.
     */
    public static String idForMyBookList(){
        return "MyBooks";
    }

    /**
     * Distinct from MyBooks, so discardDomainDependentCaches does delete rows under this key.
     */
    public static String idForAllMyBookList(){
        return "AllMyBooksExceptArchived";
    }

    /**
     * Also excluded from the delete in discardDomainDependentCaches, alongside MyBooks.
     */
    public static String idForPostponedBookList(){
        return "PostponedBooks";
    }

    public static String idForInterestingBookList(){
        return "InterestingBooks";
    }
    public static String idForInterestingEBookList(){
        return "InterestingEBooks";
    }
    public static String idForInterestingAudioBookList(){
        return "InterestingAudioBooks";
    }

    public static String idForRecentBookList(){
        return "RecentBooks";
    }
    public static String idForRecentEBookList(){return "RecentEBooks";}
    public static String idForRecentAudioBookList(){
        return "RecentAudioBooks";
    }

    public static String idBooksBookOfDayAll() {
        return "BooksBookOfDayAll";
    }
    public static String idBooksBookOfDayTomorrow() {
        return "BooksBookOfDayTomorrow";
    }

    public static String idForRecentPodcasts() {return "RecentPodcasts";}
    public static String idForPopularPodcasts() { return "PopularPodcasts";}

    public static String idForPopularBookList(){
        return "PopularBooks";
    }
    public static String idForPopularEBookList(){
        return "PopularEBooks";
    }
    public static String idForPopularAudioBookList(){
        return "PopularAudioBooks";
    }

    public static String idForCompleteStatusBookList(){
        return "CompleteStatusBooks";
    }

    public static String idForLibrarysBookList() {
        return "LibraryBook";
    }

    public static String idForSubscrsBookList() {
        return "SubscrsBook";
    }

    public static String idForMyEbooks() {
        return "my_ebooks";
    }

    public static String idForMyAudiobooks() {
        return "my_audio";
    }

    public static String idForMyListened() {
        return "my_listened";
    }

    public static String idForMyNotListened() {
        return "my_not_listened";
    }

    public static String idForExclusives() {
        return "belverex_exclusives";
    }

    public static String idForRecommendBookMainTab() {
        return "RecommendBookListMainTab";
    }

    public static String idForRecommendEBookMainTab() {
        return "RecommendEBookListMainTab";
    }

    public static String idForRecommendAudioBookMainTab() {
        return "RecommendAudioBookListMainTab";
    }

    public static String idForRecommendBookListFull() {
        return "RecommendBookListFull";
    }

    public static String idForRecommendAudioBookListFull() {
        return "RecommendAudioBookListFull";
    }
}
