/*
 * Loads the user's books from the dependency provider's observable on a fresh thread, turns each
 * into a playable MediaItem, and publishes both lists on the main thread. getItem and searchItems
 * answer from the cached items once loaded is true and loading is false. Otherwise they queue a
 * wrapper callback through loadBooks, and that wrapper runs the same method again after the load
 * ends. getItemIdForQuery scans the shared books list with a field mask chosen from the search
 * focus. The constructor starts a load at once, so the lists fill without any request from a
 * caller.
 */
package ru.calvovel.android.player;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.utils.PermissionUtils;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BooksProvider {

    /**
     * Error codes passed to ItemCallback.onError and SearchCallback.onLoadError: a failed
     * permission check gives 2, and every other failure in this class gives 1.
     */
    public static final int DOES_NOT_HAVE_PERMISSION_ERROR = 2;
    public static final int UNKNOWN_ERROR = 1;

    public interface ItemCallback {
        void onItemLoaded(MediaBrowserCompat.MediaItem item);

        void onError(int errorType);
    }

    public interface DataChangedListener {
        void onDataChanged();
    }

    /**
     * A CopyOnWriteArrayList, so getItemIdForQuery can iterate while the main thread clears and
     * refills it; each iteration sees a consistent snapshot.
     */
    public final List<BookMainInfo> books = new CopyOnWriteArrayList<>();
    /**
     * Null until the first successful load, then replaced whole by each later one; getItem and
     * searchItems iterate it only when loaded is true.
     */
    public List<MediaBrowserCompat.MediaItem> mediaItems;

    public final DataChangedListener listener;
    public final Context context;
    public final PlayerDependencyProvider dependencyProvider;

    public interface SearchCallback {
        void onBooksLoaded(List<MediaBrowserCompat.MediaItem> books);

        void onLoadError(int errorType);
    }

    /**
     * Set true only by the success handler and reset at the start of every load, so a failed load
     * leaves it false and the next lookup triggers a fresh load.
     */
    public boolean loaded = false;
    public boolean loading = false;

    public Subscription subscription;

    /**
     * Callbacks waiting for the load in progress; each is removed before it is called, so it is
     * answered at most once even if it starts another load.
     */
    private final List<SearchCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    public BooksProvider(PlayerDependencyProvider dependencyProvider, DataChangedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.dependencyProvider = dependencyProvider;
        // Starts a load with no callback; a later lookup that arrives before it finishes
        // supersedes it with its own load.
        loadBooks(null);
    }

    /**
     * Any earlier load is unsubscribed first, so only the most recent request's results can
     * reach the fields; callbacks of superseded requests are answered when the most recent load ends.
     */
    public final void loadBooks(final SearchCallback callback) {
        if(subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (callback != null)
            pendingCallbacks.add(callback);

        // Clearing loaded makes getItem and searchItems queue behind this load instead of reading
        // the previous items.
        loaded = false;
        loading = false;
        subscription = dependencyProvider.provideMyBooksObservable()
                .map(booksResponse -> {
                    // The shared list is left untouched here; it is cleared and refilled
                    // together on the main thread.
                    List<BookMainInfo> bookInfo = new ArrayList<>();
                    for(BookMainInfo book: booksResponse)
                        bookInfo.add(book);

                    List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
                    for (BookMainInfo bookInfoClass : bookInfo) {
                        // Each item's media id is the hub id as a decimal string, which is what
                        // getItem compares against; the media URI is parsed from the book's media
                        // info URL.
                        MediaDescriptionCompat mediaDescription = new MediaDescriptionCompat.Builder()
                                .setTitle(bookInfoClass.getTitle())
                                .setMediaUri(Uri.parse(bookInfoClass.getBook().getMediaInfo().getUrl()))
                                .setMediaId(String.valueOf(bookInfoClass.getBook().getHubId()))
                                .setSubtitle(bookInfoClass.getBook().getAuthors())
                                .build();
                        mediaItems.add(new MediaBrowserCompat.MediaItem(mediaDescription, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
                    }
                    return new Pair<>(bookInfo, mediaItems);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookMainInfo -> {
                    // Runs on the main thread; the fields are set before the pending callbacks
                    // fire, so the wrappers created in getItem and searchItems find loaded true
                    // and answer from the new items without starting another load.
                    loaded = true;
                    loading = false;
                    books.clear();
                    books.addAll(bookMainInfo.first);
                    mediaItems = bookMainInfo.second;
                    for (SearchCallback pending : pendingCallbacks) {
                        pendingCallbacks.remove(pending);
                        pending.onBooksLoaded(bookMainInfo.second);
                    }
                    // The listener is told after every pending callback has been answered.
                    listener.onDataChanged();
                }, e -> {
                    // loaded stays false here, so the next getItem or searchItems call starts a
                    // new load rather than reading stale items.
                    loading = false;
                    for (SearchCallback pending : pendingCallbacks) {
                        pendingCallbacks.remove(pending);
                        pending.onLoadError(UNKNOWN_ERROR);
                    }
                });
    }

    /**
     * Answers through the callback exactly once; when the list is loaded and no item has the id,
     * the callback gets UNKNOWN_ERROR.
     */
    public void getItem(final String mediaId, final ItemCallback callback) {
        // The permission check runs before any lookup or load, so without the permission the
        // caller gets error 2 and no load is started.
        if (!PermissionUtils.check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onError(DOES_NOT_HAVE_PERMISSION_ERROR);
            return;
        }
        if (loaded && !loading) {
            // A linear scan where the first item with an equal media id wins; TextUtils.equals
            // treats two nulls as equal.
            for (MediaBrowserCompat.MediaItem item: mediaItems) {
                if (TextUtils.equals(item.getMediaId(), mediaId)) {
                    callback.onItemLoaded(item);
                    return;
                }
            }
            callback.onError(UNKNOWN_ERROR);
        } else {
            // The wrapper re-runs getItem after the load, so the permission and lookup steps run
            // again against the fresh items.
            loadBooks(new SearchCallback() {
                @Override
                public void onBooksLoaded(List<MediaBrowserCompat.MediaItem> books) {
                    getItem(mediaId, callback);
                }

                @Override
                public void onLoadError(int errorType) {
                    callback.onError(UNKNOWN_ERROR);
                }
            });
        }
    }

    /**
     * Returns the hub id of the first book in list order that matches, or 0 when the query is
     * empty or nothing matches.
     */
    public long getItemIdForQuery(String query, android.os.Bundle extras) {
        // bit mask of the fields to match: 0x30 title, 0x0c genre, 0x03 author
        int mode = 255;
        String focus = extras.getString(MediaStore.EXTRA_MEDIA_FOCUS);

        if(focus != null)
        {
            switch(focus)
            {
                case MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE:
                    mode = 12;
                    break;
                case MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE:
                    mode = 3;
                    break;
            }
        }

        for(int i = 0; i<books.size(); i++)
        {
            boolean titleMatch = false;
            boolean authorMatch = false;
            boolean genreMatch = false;
            BookMainInfo book = books.get(i);

            // Books with a null title or null authors are skipped entirely, even when only the
            // genre would be tested.
            if(!TextUtils.isEmpty(query) && book != null && book.getTitle() != null && book.getAuthors() != null)
            {
                if ((mode & 3) != 0 && book.getAuthors() != null && book.getAuthors().toLowerCase().contains(query.toLowerCase()))
                    authorMatch = true;

                if(book.getTitle().toLowerCase().contains(query.toLowerCase()) && (mode & 0x30) != 0)
                    titleMatch = true;

                // Matching is case-insensitive substring search; for example, query "tolst" with
                // mode 3 matches authors "Tolstoy". The genre test runs only when neither title
                // nor author matched.
                if(!titleMatch && !authorMatch && book.getGenres().toLowerCase().contains(query.toLowerCase())
                        && (mode & 0xc) != 0)
                    genreMatch = true;
            }
            if (titleMatch || authorMatch || genreMatch) {
                return books.get(i).getHubId();
            }

        }
        return 0;
    }

    /**
     * Same load-then-retry pattern as getItem, but it returns every matching item instead of the
     * first.
     */
    public void searchItems(final String query, final SearchCallback callback) {
        if (!PermissionUtils.check(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            callback.onLoadError(DOES_NOT_HAVE_PERMISSION_ERROR);
            return;
        }
        if (loaded && !loading) {
            List<MediaBrowserCompat.MediaItem> books = new ArrayList<>();
            for (MediaBrowserCompat.MediaItem item: mediaItems) {
                // This match is case-sensitive. A null title or subtitle never matches.
                if ((item.getDescription().getTitle() != null && String.valueOf(item.getDescription().getTitle()).contains(query))
                        || (item.getDescription().getSubtitle() != null && String.valueOf(item.getDescription().getSubtitle()).contains(query))) {
                    books.add(item);
                }
            }
            // The callback may receive an empty list; no match is not treated as an error here.
            callback.onBooksLoaded(books);
        } else {
            // After the load the wrapper calls searchItems again, which repeats the permission
            // check and filters the fresh items.
            loadBooks(new SearchCallback() {
                @Override
                public void onBooksLoaded(List<MediaBrowserCompat.MediaItem> books) {
                    searchItems(query, callback);
                }

                @Override
                public void onLoadError(int errorType) {
                    callback.onLoadError(UNKNOWN_ERROR);
                }
            });
        }
    }

}
