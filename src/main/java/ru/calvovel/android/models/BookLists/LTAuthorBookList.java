/*
 * Cached, paged list of one author's books, downloaded through the catalog client in the requested
 * sort order.
 */
package ru.calvovel.android.models.BookLists;

import ru.calvovel.android.core.helpers.BooksRequestSortOrder;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class LTAuthorBookList extends LTCachedBookList {

    public LTAuthorBookList(final String authorId, final BooksRequestSortOrder sortOrder) {
        // The cache id combines the author id and the sort order, so each ordering of an author's
        // books keeps its own cache.
        super(LTCacheIds.idForAuthorBookList(authorId, sortOrder), new CancelableBooksDownloader(
                         (offset, limit, sHandler, eHandler) -> LTCatalitClient.getInstance()
                        .downloadAuthorBooks(authorId, offset, limit, sortOrder, sHandler, eHandler)));

    }

    @Override
    public int _downloadPortion() {
        // Refresh asks for 30 books per first page here instead of the inherited 20.
        return 30;
    }
}
