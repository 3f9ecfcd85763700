/*
 * Converts data between the catalit library's model classes and the app's own models, in both
 * directions. Most methods serialize the source with the one shared static Gson instance and read
 * the JSON back as the target type, so values carry over only where the JSON field names match.
 * Anonymous TypeToken subclasses supply the generic list types that erasure would otherwise lose.
 * Book collections and bookmarks are instead built field by field through constructors or factory
 * methods. Every bookmark conversion that returns a list object also copies the source list's lock
 * id onto it.
 */
package ru.calvovel.android.models.converters;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.models.Author;
import ru.calvovel.android.models.Banner;
import ru.calvovel.android.models.BaseGenre;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookCollection;
import ru.calvovel.android.models.BookMediaGroup;
import ru.calvovel.android.models.BookShelf;
import ru.calvovel.android.models.CouponInfo;
import ru.calvovel.android.models.Genre;
import ru.calvovel.android.models.Offer;
import ru.calvovel.android.models.PushlistMessage;
import ru.calvovel.android.models.Review;
import ru.calvovel.android.models.Subscription;
import ru.calvovel.android.models.Tag;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.network.catalit.CardProcessingResponse;
import ru.calvovel.android.player.additional.Bookmark;
import ru.calvovel.android.player.additional.BookmarkList;
import ru.calvovel.catalit.CatalitCardProcessingResponse;
import ru.calvovel.catalit.LTSearchResponse;
import ru.calvovel.catalit.models.BookmarkFirstCat;
import ru.calvovel.catalit.models.BookmarkListFirstCat;
import ru.calvovel.catalit.models.CatalitAudioBookmark;
import ru.calvovel.catalit.models.CatalitAudioBookmarkList;
import ru.calvovel.catalit.models.CatalitAuthor;
import ru.calvovel.catalit.models.CatalitBanner;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBookCollection;
import ru.calvovel.catalit.models.CatalitBookMediaGroup;
import ru.calvovel.catalit.models.CatalitBookShelf;
import ru.calvovel.catalit.models.CatalitBookmark;
import ru.calvovel.catalit.models.CatalitBookmarkList;
import ru.calvovel.catalit.models.CatalitBooksResponse;
import ru.calvovel.catalit.models.CatalitCouponInfo;
import ru.calvovel.catalit.models.CatalitGenre;
import ru.calvovel.catalit.models.CatalitOffer;
import ru.calvovel.catalit.models.CatalitPushlistMessage;
import ru.calvovel.catalit.models.CatalitReview;
import ru.calvovel.catalit.models.CatalitSubscription;
import ru.calvovel.catalit.models.CatalitTag;

/**
 * Provides convertation methods depending on outer app library
 */
public class RefConverter {

    // Most conversions serialize the source object to JSON and read it back as the target type
    private static final Gson gson = new Gson();

    /**
     * Gson writes a null list as the JSON literal null and reads that back as null, so a null
     * input reaches the ternary below and becomes an empty list.
     */
    public static List<BookShelf> convertBookshelves(List<CatalitBookShelf> catalitBookShelves) {
        String str = gson.toJson(catalitBookShelves);
        // Without the captured List<BookShelf> type, Gson would fill the list with generic maps
        // instead of BookShelf objects.
        Type listType = new TypeToken<List<BookShelf>>() {
        }.getType();
        List<BookShelf> bookShelves = gson.fromJson(str, listType);
        return bookShelves == null ? new ArrayList<BookShelf>() : bookShelves;
    }

    /**
     * Follows the same round trip as convertBookshelves, with a null input likewise ending up as
     * an empty list.
     */
    public static List<Genre> getGenres(List<CatalitGenre> catalitGenres) {
        String str = gson.toJson(catalitGenres);
        Type listType = new TypeToken<List<Genre>>() {
        }.getType();
        List<Genre> genres = gson.fromJson(str, listType);
        return genres == null ? new ArrayList<Genre>() : genres;
    }

    /**
     * Builds each collection from only its id, name and items-left count, so no other source field
     * is copied. A null list gives an empty list, but each element is dereferenced and must not be
     * null.
     */
    public static List<BookCollection> getBookCollections(List<CatalitBookCollection> catalitBookCollections) {
        List<BookCollection> bookCollections = new ArrayList<>();
        if (catalitBookCollections == null) {
            return bookCollections;
        }
        for (CatalitBookCollection catalitBookCollection : catalitBookCollections) {
            bookCollections.add(new BookCollection(catalitBookCollection.getId(), catalitBookCollection.getName(), catalitBookCollection.getItemsLeft()));
        }
        return bookCollections;
    }

    /**
     * Push-list messages become the app's news items by matching JSON field names.
     */
    public static List<PushlistMessage> getNews(List<CatalitPushlistMessage> catalitPushlistMessages) {
        String str = gson.toJson(catalitPushlistMessages);
        Type listType = new TypeToken<List<PushlistMessage>>() {
        }.getType();
        List<PushlistMessage> news = gson.fromJson(str, listType);
        return news == null ? new ArrayList<PushlistMessage>() : news;
    }

    /**
     * The early return skips serialization for null, and the ternary still covers a JSON result
     * that decodes to null.
     */
    public static List<Book> getBooks(List<CatalitBook> catalitBooks) {
        if (catalitBooks == null) return new ArrayList<>();
        String str = gson.toJson(catalitBooks);
        Type listType = new TypeToken<List<Book>>() {
        }.getType();
        List<Book> books = gson.fromJson(str, listType);
        return books == null ? new ArrayList<Book>() : books;
    }

    /**
     * Uses the same null guards as getBooks.
     */
    public static List<Banner> getBanners(List<CatalitBanner> catalitBanners) {
        if (catalitBanners == null) return new ArrayList<>();
        String str = gson.toJson(catalitBanners);
        Type listType = new TypeToken<List<Banner>>() {
        }.getType();
        List<Banner> banners = gson.fromJson(str, listType);
        return banners == null ? new ArrayList<Banner>() : banners;
    }

    /**
     * Uses the same null guards as getBooks.
     */
    public static List<Subscription> getSubscribtions(List<CatalitSubscription> catalitSubscriptions) {
        if (catalitSubscriptions == null) return new ArrayList<>();
        String str = gson.toJson(catalitSubscriptions);
        Type listType = new TypeToken<List<Subscription>>() {
        }.getType();
        List<Subscription> subscriptions = gson.fromJson(str, listType);
        return subscriptions == null ? new ArrayList<Subscription>() : subscriptions;
    }

    /**
     * Uses the same null guards as getBooks.
     */
    public static List<Review> getReviews(List<CatalitReview> catalitReviews) {
        if (catalitReviews == null) return new ArrayList<>();
        String str = gson.toJson(catalitReviews);
        Type listType = new TypeToken<List<Review>>() {
        }.getType();
        List<Review> reviews = gson.fromJson(str, listType);
        return reviews == null ? new ArrayList<Review>() : reviews;
    }

    /**
     * Uses the same null guards as getBooks.
     */
    public static List<Offer> copyOffers(List<CatalitOffer> catalitOffers) {
        if (catalitOffers == null) return new ArrayList<>();
        String str = gson.toJson(catalitOffers);
        Type listType = new TypeToken<List<Offer>>() {
        }.getType();
        List<Offer> offers = gson.fromJson(str, listType);
        return offers == null ? new ArrayList<Offer>() : offers;
    }

    /**
     * Uses the same null guards as getBooks.
     */
    public static List<Author> copyAuthors(List<CatalitAuthor> catalitAuthors) {
        if (catalitAuthors == null) return new ArrayList<>();
        String str = gson.toJson(catalitAuthors);
        Type listType = new TypeToken<List<Author>>() {
        }.getType();
        List<Author> authors = gson.fromJson(str, listType);
        return authors == null ? new ArrayList<Author>() : authors;
    }

    /**
     * Has no fallback, so a null input returns null rather than the empty list the other list
     * converters give.
     */
    public static List<BookMediaGroup> getBookMediaGroups(List<CatalitBookMediaGroup> catalitBookMediaGroups) {
        String str = gson.toJson(catalitBookMediaGroups);
        Type listType = new TypeToken<List<BookMediaGroup>>() {
        }.getType();
        return gson.fromJson(str, listType);
    }

    /**
     * A null response returns null directly. Otherwise the result holds whichever fields of
     * BooksResponse match the serialized names.
     */
    public static BooksResponse getConvertedBookResponse(CatalitBooksResponse booksResponse) {
        if (booksResponse == null) return null;
        String str = gson.toJson(booksResponse);
        return gson.fromJson(str, BooksResponse.class);
    }

    /**
     * A null author serializes to JSON null and comes back as null.
     */
    public static Author getConvertedAuthor(CatalitAuthor catalitAuthor) {
        String str = gson.toJson(catalitAuthor);
        return gson.fromJson(str, Author.class);
    }

    /**
     * A null book serializes to JSON null and comes back as null.
     */
    public static Book getBook(CatalitBook catalitBook) {
        String str = gson.toJson(catalitBook);
        return gson.fromJson(str, Book.class);
    }

    /**
     * Search-result items become Book objects. Fields that Book lacks are dropped, and Book fields
     * absent from the items keep their defaults.
     */
    public static List<Book> convertBooks(List<LTSearchResponse.BookItem> bookList) {
        if (bookList == null) return new ArrayList<>();
        String str = gson.toJson(bookList);
        Type listType = new TypeToken<List<Book>>() {
        }.getType();
        List<Book> books = gson.fromJson(str, listType);
        return books == null ? new ArrayList<Book>() : books;
    }

    /**
     * Runs in the opposite direction, from the app's genre model to the catalit one.
     */
    public static CatalitGenre getGenre(BaseGenre baseGenre) {
        return gson.fromJson(gson.toJson(baseGenre), CatalitGenre.class);
    }

    /**
     * One of two overloads. The static type of the argument picks the direction, here from the
     * catalit response to the app's.
     */
    public static CardProcessingResponse getProcessingResponse(CatalitCardProcessingResponse response) {
        String str = gson.toJson(response);
        return gson.fromJson(str, CardProcessingResponse.class);
    }

    /**
     * The reverse overload, from the app's response to the catalit one.
     */
    public static CatalitCardProcessingResponse getProcessingResponse(CardProcessingResponse response) {
        String str = gson.toJson(response);
        return gson.fromJson(str, CatalitCardProcessingResponse.class);
    }


    /**
     * Does the same conversion as getConvertedBookResponse but without the explicit check. A null
     * input still gives null because Gson reads JSON null back as null.
     */
    public static BooksResponse getBookResponse(CatalitBooksResponse catalitBooksResponse) {
        String str = gson.toJson(catalitBooksResponse);
        return gson.fromJson(str, BooksResponse.class);
    }

    /**
     * The source list and its bookmarks collection are iterated directly, so neither may be null.
     * Each Bookmark gets the seven catalit fields, and null for the constructor's last argument.
     */
    public static BookmarkList copyBookmarkList(CatalitBookmarkList catalitBookmarkList) {
        List<Bookmark> bookmarks = new ArrayList<>();
        Bookmark bookmark;
        for (CatalitBookmark tempBookmark : catalitBookmarkList.getBookmarks()) {
            bookmark = new Bookmark(tempBookmark.getId(),tempBookmark.getBookId(),tempBookmark.getTitle(),
                    tempBookmark.getGroup(),tempBookmark.getBookmarkClass(),tempBookmark.getLastUpdate(),tempBookmark.getXpathStart(),null);
            bookmarks.add(bookmark);
        }
        // The lock id is set after construction because the constructor takes only the bookmarks.
        BookmarkList toReturn = new BookmarkList(bookmarks);
        toReturn.setLockId(catalitBookmarkList.getLockId());
        return toReturn;
    }

    /**
     * Only the seven fields the CatalitBookmark constructor accepts are carried over, so any other
     * Bookmark data is not sent.
     */
    public static CatalitBookmarkList copyBookmarkList(BookmarkList bookmarkList) {
        List<CatalitBookmark> bookmarks = new ArrayList<>();
        CatalitBookmark bookmark;
        for (Bookmark tempBookmark : bookmarkList.getBookmarks()) {
            bookmark = new CatalitBookmark(tempBookmark.getId(),tempBookmark.getBookId(),tempBookmark.getTitle(),
                    tempBookmark.getGroup(),tempBookmark.getBookmarkClass(),tempBookmark.getLastUpdate(),tempBookmark.getXpathStart());
            bookmarks.add(bookmark);
        }
        CatalitBookmarkList toReturn = new CatalitBookmarkList(bookmarks);
        toReturn.setLockId(bookmarkList.getLockId());
        return toReturn;
    }

    /**
     * Fields are copied by matching JSON names, and a null coupon gives null.
     */
    public static CouponInfo copyCoupon(CatalitCouponInfo couponInfo) {
        String str = gson.toJson(couponInfo);
        return gson.fromJson(str, CouponInfo.class);
    }

    /**
     * Fields are copied by matching JSON names, and a null tag gives null.
     */
    public static Tag copyTag(CatalitTag catalitTag) {
        String str = gson.toJson(catalitTag);
        return gson.fromJson(str, Tag.class);
    }

    /**
     * Audio bookmarks take their book id from the bookId argument rather than from each server
     * item.
     */
    public static BookmarkList convertBookMarksFromServer(CatalitAudioBookmarkList bookmarkList, long bookId) {
        List<Bookmark> bookmarks = new ArrayList<>();
        for (CatalitAudioBookmark catalitAudioBookmark : bookmarkList.getBookmarks()) {
            // The percent keeps only its integer part through intValue, so 42.9 becomes 42. A null
            // percent stays null instead of being unboxed.
            bookmarks.add(Bookmark.newInstance(catalitAudioBookmark.getId(), bookId, catalitAudioBookmark.getGroup(), catalitAudioBookmark.getSecond(),
                    catalitAudioBookmark.getChapterIndex(), catalitAudioBookmark.getLastUpdate(), catalitAudioBookmark.getTitle(),
                    (catalitAudioBookmark.getPercent() != null ? Integer.valueOf(catalitAudioBookmark.getPercent().intValue()) : null)));
        }
        // The new list keeps the server list's lock id, set after construction.
        BookmarkList bookmarkList_ = new BookmarkList(bookmarks);
        bookmarkList_.setLockId(bookmarkList.getLockId());
        return bookmarkList_;
    }

    /**
     * Each item gets the caller's bookId, not a value stored on the Bookmark.
     */
    public static CatalitAudioBookmarkList convertBookMarksToServer(BookmarkList audioBookmarkList, long bookId) {
        List<CatalitAudioBookmark> bookmarks = new ArrayList<>();
        for (Bookmark bookmark : audioBookmarkList.getBookmarks()) {
            // The chapter index is passed twice, once as its decimal string (for example "3") and
            // once as the number. An Integer percent of 42 becomes 42.0f, and a null percent stays
            // null.
            CatalitAudioBookmark catalitAudioBookmark = new CatalitAudioBookmark(bookmark.getId(), bookId, bookmark.getTitle(),
                    bookmark.getGroup(), bookmark.getLastUpdate(), String.valueOf(bookmark.getChapterIndex()),
                    bookmark.getChapterIndex(), bookmark.getSecond(), (bookmark.getPercent() != null ? Float.valueOf(bookmark.getPercent().intValue()): null));
            bookmarks.add(catalitAudioBookmark);
        }
        // The lock id from the app list is copied onto the server list.
        CatalitAudioBookmarkList serverBookmarkList = new CatalitAudioBookmarkList(bookmarks);
        serverBookmarkList.setLockId(audioBookmarkList.getLockId());
        return serverBookmarkList;
    }

    /**
     * Maps each item the same way as the overload above, but returns a bare list with no lock id.
     * The input list must not be null.
     */
    public static List<CatalitAudioBookmark> convertBookMarksToServer(List<Bookmark> bookmarks, long bookId) {
        List<CatalitAudioBookmark> catalitAudioBookmarks = new ArrayList<>();
        for (Bookmark bookmark : bookmarks) {
            CatalitAudioBookmark catalitAudioBookmark = new CatalitAudioBookmark(bookmark.getId(), bookId, bookmark.getTitle(),
                    bookmark.getGroup(), bookmark.getLastUpdate(), String.valueOf(bookmark.getChapterIndex()),
                    bookmark.getChapterIndex(), bookmark.getSecond(), (bookmark.getPercent() != null ? Float.valueOf(bookmark.getPercent().intValue()): null));
            catalitAudioBookmarks.add(catalitAudioBookmark);
        }
        return catalitAudioBookmarks;
    }

    /**
     * Does the same as convertBookshelves but is an instance method, so it needs a RefConverter
     * object to call. A null input still yields an empty list.
     */
    public List<BookShelf> getShelf(List<CatalitBookShelf> bookShelves) {
        String str = gson.toJson(bookShelves);
        Type listType = new TypeToken<List<BookShelf>>() {
        }.getType();
        List<BookShelf> userFolders = gson.fromJson(str, listType);
        return userFolders == null ? new ArrayList<BookShelf>() : userFolders;
    }

    /**
     * Builds the older BookmarkListFirstCat form, passing the caller's bookId into every item.
     */
    @Deprecated
    public BookmarkListFirstCat convertBookmarksToServer(long bookId, BookmarkList bookmarkList) {
        List<BookmarkFirstCat> bookmarks = new ArrayList<>();
        for (Bookmark bookmark : bookmarkList.getBookmarks()) {
            // Unlike convertBookMarksToServer, this passes the percent through unchanged and has
            // no separate chapter string.
            BookmarkFirstCat bookmarkFirstCat = BookmarkFirstCat.newInstance(bookmark.getId(), bookId, bookmark.getGroup(), bookmark.getSecond(),
                    bookmark.getChapterIndex(), bookmark.getLastUpdate(), bookmark.getTitle(), bookmark.getPercent() );

            bookmarks.add(bookmarkFirstCat);
        }
        // The lock id is copied after construction, as in the other bookmark list conversions.
        BookmarkListFirstCat bookmarkListBean = new BookmarkListFirstCat(bookmarks);
        bookmarkListBean.setLockId(bookmarkList.getLockId());
        return bookmarkListBean;
    }
}
