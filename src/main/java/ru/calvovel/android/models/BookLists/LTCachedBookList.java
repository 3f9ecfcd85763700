/*
 * Holds an ordered list of book hub ids for one cache id, stored in the database as
 * CacheIdToBookId rows linked to a BookCacheInfo row. bookIds is the list that size and
 * bookIdAtIndex read; mModifiedIds is a working copy that saves and clears change first.
 * _saveBooksToCache writes books and new links, returning the ids it added. _didSaveBooksToCache
 * then appends those ids, makes the working list visible and reports each insert to the mutation
 * delegates.
 */
package ru.calvovel.android.models.BookLists;

import androidx.annotation.Nullable;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

import rx.Subscriber;

import timber.log.Timber;

public class LTCachedBookList extends LTBaseCachedBookList {
    /**
     * Read by size, bookIdAtIndex and _indexOfBook; it stays null until _initFromCache assigns it.
     */
    public List<Long> bookIds;
    public List<Long> mModifiedIds;

    public LTCachedBookList(String cacheId) {
        this(cacheId, null);
    }

    public LTCachedBookList(String cacheId, @Nullable LTBooksDownloader booksDownloader) {
        super(cacheId, booksDownloader);
    }

    public void _addBook(long bookId) {
        _addBook(bookId, bookIds.size());
    }

    /**
     * Both lists get the id at the same index, and the insert is bracketed by will-change and
     * did-change notifications; no database row is written here.
     */
    public void _addBook(long bookId, int idx) {
        bookIds.add(idx, bookId);
        mModifiedIds.add(idx, bookId);
        _notifyWillChangeContent();
        _notifyDidChangeBook(idx, bookId, LTBookList.ChangeType.INSERT);
        _notifyDidChangeContent();
    }

    @Override
    public void _clearCache() {
        mModifiedIds.clear();
        try {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance();

            BookCacheInfo cacheInfo = databaseHelper.getBookCacheInfoDao().getCacheInfoById(mCacheId);
            if (null != cacheInfo) {

                final DeleteBuilder<CacheIdToBookId, String> builder = databaseHelper.getCacheIdToBookIdDao().deleteBuilder();
                // Deletes every link row for this cache's info id; without a cache info row there
                // is nothing to delete. Any failure is rethrown unchecked.
                builder.where().eq("cache_id", cacheInfo.getId());
                builder.delete();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void _didSaveBooksToCache(List<Book> books, Object items) {
        // items is the id list returned by _saveBooksToCache. The visible list takes over the
        // working list, and a fresh copy becomes the new working list, so later working edits stay
        // out of the visible list.
        List<Long> bookIdsToInsert = (List<Long>) items;
        bookIds = mModifiedIds;
        bookIds.addAll(bookIdsToInsert);
        mModifiedIds = new CopyOnWriteArrayList<>(bookIds);
        if (mMutationDelegates.size() > 0 && bookIdsToInsert.size() > 0) {
            _notifyWillChangeContent();
            for (int i = 0; i < bookIdsToInsert.size(); i++) {
                // New ids sit at the end: with 10 ids after appending 3, they are reported at
                // indexes 7, 8 and 9.
                _notifyDidChangeBook(bookIds.size() - bookIdsToInsert.size() + i, bookIdsToInsert.get(i), LTBookList.ChangeType.INSERT);
            }
            _notifyDidChangeContent();
        }
    }

    @Override
    public long bookIdAtIndex(int index) {
        return bookIds.get(index);
    }

    public int _indexOfBook(long bookId) {
        return bookIds.indexOf(bookId);
    }

    @Override
    public void _initFromCache() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        try {
            final Dao<CacheIdToBookId, String> dao = databaseHelper.getCacheIdToBookIdDao();

            BookCacheInfo cacheInfo = databaseHelper.getBookCacheInfoDao().getCacheInfoById(mCacheId);
            if (null != cacheInfo) {
                final QueryBuilder<CacheIdToBookId, String> queryBuilder = dao.queryBuilder();
                queryBuilder.selectColumns("book_id").where().eq("cache_id", cacheInfo.getId());
                bookIds = dao.queryRaw(queryBuilder.prepare().getStatement(), new RawRowMapper<Long>() {
                    @Override
                    public Long mapRow(String[] columnNames, String[] resultColumns) throws SQLException {
                        return Long.parseLong(resultColumns[0]);
                    }
                }).getResults();
            } else {
                bookIds = new CopyOnWriteArrayList<>();
            }
            mModifiedIds = new CopyOnWriteArrayList<>(bookIds);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void _notifyDidClear() {
        // Makes the visible list a copy of the working list, which _clearCache emptied, before the
        // base class announces the clear.
        bookIds = new CopyOnWriteArrayList<>(mModifiedIds);
        super._notifyDidClear();
    }

    public void _removeBook(long bookId) {
        int idx = _indexOfBook(bookId);
        if (idx >= 0) {
            // Long.valueOf selects remove(Object), so the id is removed by value and not taken as
            // a position; idx is taken first so delegates get the old position.
            bookIds.remove(Long.valueOf(bookId));
            mModifiedIds.remove(Long.valueOf(bookId));
            _notifyWillChangeContent();
            _notifyDidChangeBook(idx, bookId, LTBookList.ChangeType.DELETE);
            _notifyDidChangeContent();
        }
    }

    @Override
    public Object _saveBooksToCache(BooksResponse response, Subscriber<? super CacheSaveResult> subscriber) throws Exception {
        List<Book> books = CatalitBookItemKt.toBooks(response.getBooks());
        List<Long> bookIdsToInsert = new ArrayList<>(books.size());
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance();
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return new ArrayList<Long>();
        }
        for (Book b : books) {
            if (subscriber.isUnsubscribed()) {
                return new ArrayList<Long>();
            }
            databaseHelper.getBooksDao().createOrUpdateBook(b);
        }
        if (subscriber.isUnsubscribed()) {
            return new ArrayList<Long>();
        }
        Dao<CacheIdToBookId, String> dao = databaseHelper.getCacheIdToBookIdDao();
        BookCacheInfo cacheInfo = databaseHelper.getBookCacheInfoDao().getCacheInfoById(mCacheId);
        // With no cache info row the list is returned still empty, so books are saved but none are
        // linked.
        if (null == cacheInfo) {
            Timber.e("SQL error catch empty cache info");
            return bookIdsToInsert;
        }

        for (Book b : books) {
            if (subscriber.isUnsubscribed()) {
                return new ArrayList<Long>();
            }
            Long newBookId = b.getHubId();
            // Ids already in the working list or earlier in this response are skipped, so a
            // response holding one book twice adds it once.
            if (mModifiedIds.contains(newBookId) || bookIdsToInsert.contains(newBookId)) {
                continue;
            }
            bookIdsToInsert.add(newBookId);
            dao.createOrUpdate(new CacheIdToBookId(cacheInfo, new MiniBook(b)));
        }

        return bookIdsToInsert;
    }

    @Override
    public int size() {
        return bookIds.size();
    }
}
