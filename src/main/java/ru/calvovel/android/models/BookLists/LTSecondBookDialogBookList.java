/*
 * Cached book list for the second-book dialog that, before a downloaded response is saved, drops
 * each book the user already owns and hands the trimmed response to the parent cache logic.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.Nullable;

import java.util.List;

import ru.calvovel.android.network.base.models.CatalitBookItem;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.utils.BookHelper;

import rx.Subscriber;

public class LTSecondBookDialogBookList extends LTCachedBookList {



    public LTSecondBookDialogBookList(String cacheId_) {
        this(cacheId_, null);
    }

    public LTSecondBookDialogBookList(String cacheId_, @Nullable LTBooksDownloader downloader_) {
        super(cacheId_, downloader_);
    }

    @Override
    public Object _saveBooksToCache(BooksResponse response, Subscriber<? super LTBaseCachedBookList.CacheSaveResult> subscriber) throws Exception {
        List<CatalitBookItem> allBooks = response.getBooks();
        // Walks backwards so removing an item does not shift the indexes still to visit.
        for (int i = allBooks.size() - 1 ; i >= 0; i--) {
            if( BookHelper.isMine(allBooks.get(i).getHubId())) {
                allBooks.remove(i);
            }
        }
        return super._saveBooksToCache(response, subscriber);
    }
}
