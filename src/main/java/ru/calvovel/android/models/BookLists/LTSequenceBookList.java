/*
 * Keeps the books of one sequence as (book id, number in sequence) pairs, grouped in a SparseArray
 * by key. Key -1 holds every book sorted by number, key 2 holds books whose stored type column is
 * 1, and key 1 holds the rest. _initFromCache rebuilds the groups from database link rows, and
 * _saveBooksToCache merges a downloaded page into them and writes new link rows.
 * _didSaveBooksToCache installs the result, notifies mutation delegates and requests the next page
 * until the size limit is reached. cachedBookPairs mirrors the groups as separate copies, and
 * _saveBooksToCache checks it to skip pairs it already linked. Listeners get the load-more
 * notification only once paging ends.
 */
package ru.calvovel.android.models.BookLists;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.book.database.MiniBook;
import ru.calvovel.android.core.models.BookCacheInfo;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.CacheIdToBookId;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.network.base.models.CatalitBookItemKt;
import ru.calvovel.android.network.response.BooksResponse;

import rx.Subscriber;

import timber.log.Timber;

public class LTSequenceBookList extends LTBaseCachedBookList {

    /**
     * Matched against each book's sequences and used to read that book's number.
     */
    public final long                                 sequenceId;

    /**
     * Read by size, bookIdAtIndex and bookAtIndex; the no-type overloads read key -1.
     */
    public         SparseArray<List<Pair<Long, Long>>> bookPairsByType;
    /**
     * Holds separate list copies, so clearing or removing here does not alter the lists in
     * bookPairsByType.
     */
    public         SparseArray<List<Pair<Long, Long>>> cachedBookPairs;
    /**
     * Nested sequences from the latest saved response; null until a page is saved.
     */
    public         List<Sequence>                    nestedSequences;

    public LTSequenceBookList(String cacheId, long sequenceId, @Nullable LTBooksDownloader downloader) {
        super(cacheId, downloader);
        this.sequenceId = sequenceId;
        initializeCache();
    }

    @Override
    public void _clearCache() {
        // Only cachedBookPairs is emptied; bookPairsByType keeps its pairs until the next init or
        // save replaces them.
        cachedBookPairs.clear();
        try {
            DatabaseHelper helper = DatabaseHelper.getInstance();
            BookCacheInfo cacheInfo = helper.getBookCacheInfoDao().getCacheInfoById(mCacheId);

            if (cacheInfo != null) {
                // Deletes every link row of this cache id; the cache record and the book rows
                // stay.
                DeleteBuilder<CacheIdToBookId, String> deleteBuilder = helper.getCacheIdToBookIdDao().deleteBuilder();
                deleteBuilder.where().eq("cache_id", cacheInfo.getId());
                deleteBuilder.delete();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void _didSaveBooksToCache(List<Book> books, Object bookPairsInfo) {
        // The argument has the key layout that _saveBooksToCache returns. This local shadows the
        // field, so "this." names the instance map.
        final SparseArray<List<Pair<Long, Long>>> bookPairsByType = (SparseArray<List<Pair<Long, Long>>>) bookPairsInfo;
        this.bookPairsByType.clear();
        for (int i = 0; i < bookPairsByType.size(); i++) {
            int bookType = bookPairsByType.keyAt(i);
            // put replaces each group with a fresh copy, so both maps hold equal but separate
            // lists.
            cachedBookPairs.put(bookType, new ArrayList<>(bookPairsByType.get(bookType)));
            this.bookPairsByType.put(bookType, new ArrayList<>(bookPairsByType.get(bookType)));
        }

        // With delegates attached, every book in the new all-books list is reported as an INSERT
        // at its index. For example, three books yield inserts at 0, 1 and 2.
        if (mMutationDelegates.size() > 0) {
            _notifyWillChangeContent();
            List<Pair<Long, Long>> allBooks = this.bookPairsByType.get(-1);
            for (int i = 0; i < allBooks.size(); i++) {
                long bookId = allBooks.get(i).first;
                _notifyDidChangeBook(i, bookId, LTBookList.ChangeType.INSERT);
            }
            _notifyDidChangeContent();
        }

        // Pages are fetched back to back until _sizeLimitReached, so one load can chain through
        // the whole sequence.
        if (!_sizeLimitReached()) {
            loadMoreBooks(_downloadPortion());
        }
    }

    /**
     * Initialize bookPairsByType and cachedBookPairs with existing cache for that list
     */
    @Override
    public void _initFromCache() {
        final DatabaseHelper helper = DatabaseHelper.getInstance();
        try {
            Dao<CacheIdToBookId, String> idsDao = helper.getCacheIdToBookIdDao();
            BookCacheInfo cacheInfo = helper.getBookCacheInfoDao().getCacheInfoById(mCacheId);

            List<Pair<Long, Long>> purchasableBookPairs = new ArrayList<>();
            List<Pair<Long, Long>> mineBookPairs = new ArrayList<>();
            if (cacheInfo != null) {
                QueryBuilder<CacheIdToBookId, String> builder = idsDao.queryBuilder();
                builder.selectColumns("book_id");
                builder.where().eq("cache_id", cacheInfo.getId());
                String query = builder.prepare().getStatement();
                // The raw query returns only the book_id column, as strings.
                GenericRawResults<String> result = idsDao.queryRaw(query, (String[] columns, String[] results) -> results[0]);
                List<String> ids = result.getResults();

                bookPairsByType = new SparseArray<>();
                List<Pair<Long, Long>> sortedBookPairs = new ArrayList<>();

                // Numbers come from the book-to-sequence table, limited to this sequenceId; a null
                // book_number stays null in the pair.
                query = helper.getBookIdToSequenceIdDao().queryBuilder()
                        .selectColumns("book_id", "book_number")
                        .where().in("book_id", ids).and().eq("sequence_id", sequenceId)
                        .prepare().getStatement();
                GenericRawResults<Pair<Long, Long>> sequenceResult = helper.getBooksDao().queryRaw(query, (String[] columns, String[] results) ->
                        new Pair<>(Long.parseLong(results[0]), results[1] == null ? null : Long.parseLong(results[1])));
                sortedBookPairs = sequenceResult.getResults();

                query = helper.getBooksDao().queryBuilder()
                        .selectColumns("_id", "type")
                        .where().in("_id", ids)
                        .prepare().getStatement();
                GenericRawResults<Pair<Long, Integer>> typeResult = helper.getBooksDao().queryRaw(query, (String[] columns, String[] results) ->
                        new Pair<>(Long.parseLong(results[0]), Integer.parseInt(results[1])));
                List<Pair<Long, Integer>> bookWithTypes = typeResult.getResults();

                // Sorts ascending by number with numberless books last; for example, numbers 3,
                // null, 1 become 1, 3, null.
                Collections.sort(sortedBookPairs, new PairComparator());
                bookPairsByType.put(-1, sortedBookPairs);

                for (Pair<Long, Long> bookPair : sortedBookPairs) {
                    Pair<Long, Integer> bookTypePair = findBookTypePair(bookWithTypes, bookPair.first);
                    // Type 1 goes to group 2; any other type, or a book with no type row, goes to
                    // group 1.
                    if (bookTypePair != null && bookTypePair.second != null &&
                            bookTypePair.second == 1) {
                        mineBookPairs.add(bookPair);
                    } else {
                        purchasableBookPairs.add(bookPair);
                    }
                }
            } else {
                // With no cache record, the all-books group is empty and groups 1 and 2 get the
                // empty lists.
                bookPairsByType = new SparseArray<>();
                bookPairsByType.put(-1, new ArrayList<>());
            }

            bookPairsByType.put(1, purchasableBookPairs);
            bookPairsByType.put(2, mineBookPairs);

            cachedBookPairs = new SparseArray<>();
            // Copies each group so later edits to one map leave the other unchanged.
            for (int i = 0; i < bookPairsByType.size(); i++) {
                int bookType = bookPairsByType.keyAt(i);
                cachedBookPairs.put(bookType, new ArrayList<>(bookPairsByType.get(bookType)));
            }
        } catch (Exception e) {
            // Any failure, SQL errors included, becomes an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void _notifyDidLoadMoreBooks(BooksResponse newBooksData) {
        // Intermediate pages stay silent; only the page that reaches the size limit passes the
        // notification to the base class.
        if (_sizeLimitReached()) {
            super._notifyDidLoadMoreBooks(newBooksData);
        }
    }


    // save sequence books and return downloaded books orderd by number in sequence
    @Override
    public Object _saveBooksToCache(BooksResponse newBooksData, Subscriber<? super CacheSaveResult> subscriber) {
        List<Book>       booksResponse           = CatalitBookItemKt.toBooks(newBooksData.getBooks());
        int              count                   = booksResponse.size();
        List<Pair<Long, Long>> newCachedBookPairs = new ArrayList<>(count);
        // Overwritten by every page, so it reflects the latest response.
        nestedSequences = newBooksData.getNestedSequence();

        try {
            DatabaseHelper helper = DatabaseHelper.getInstance();
            for (Book book : booksResponse) {
                // Every book is upserted, banned or outside the sequence included, before link
                // rows are written.
                helper.getBooksDao().createOrUpdateBook(book);
            }

            Dao<CacheIdToBookId, String> idToBookIds = helper.getCacheIdToBookIdDao();
            BookCacheInfo cacheInfo = helper.getBookCacheInfoDao().getCacheInfoById(mCacheId);
            for (Book book : booksResponse) {
                Long bookId = book.getHubId();
                Long numberInSequence = book.getNumberInSequence(sequenceId);
                // Pairs compare by both id and number, so a book whose number changed counts as a
                // new pair.
                Pair<Long, Long> newBookPair = new Pair<>(bookId, numberInSequence);
                boolean isSequenceExist = false;
                // Only unbanned books that list this sequenceId are linked. Every other book goes
                // to removeBookPair, which drops it from the in-memory groups and notifies a
                // DELETE if it was shown.
                if (!book.isBannedInShop()) {
                    List<Sequence> checkedSequenceList = book.getSequences();
                    for (Sequence sequence : checkedSequenceList) {
                        if (sequence.getId() == sequenceId) {
                            isSequenceExist = true;
                            break;
                        }
                    }
                    if (isSequenceExist) {
                        // A pair already in the cached all-books group, or already taken from this
                        // page, gets no new link row.
                        boolean containsBookPair = cachedBookPairs.indexOfKey(-1) != -1 && cachedBookPairs.get(-1).contains(newBookPair);
                        if (!containsBookPair) {
                            if (!newCachedBookPairs.contains(newBookPair)) {
                                newCachedBookPairs.add(newBookPair);
                                CacheIdToBookId cacheIdToBookId = new CacheIdToBookId();
                                //noinspection ConstantConditions
                                cacheIdToBookId.setBook(new MiniBook(book));
                                cacheIdToBookId.setCacheId(cacheInfo);
                                idToBookIds.createOrUpdate(cacheIdToBookId);
                            }
                        }
                        continue;
                    }
                }
                removeBookPair(newBookPair);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        List<Pair<Long, Long>> storedBookPairs = bookPairsByType.get(-1);
        if(storedBookPairs == null) {
            storedBookPairs = new ArrayList<>();
        }
        Set<Long>           ids           = new HashSet<>();
        List<Pair<Long, Long>> valuesToRemove = new ArrayList<>();
        // Walks stored and new pairs in step and keeps the first occurrence of each book id. A
        // stored pair whose id was already seen is marked for removal, and so is any stored pair
        // sharing an id repeated in the new list. Example: stored (5,1),(7,2) and new (7,3). At
        // i=0, ids 7 and 5 are recorded; at i=1, stored (7,2) repeats 7 and is marked, so the
        // merge yields (5,1),(7,3).
        for (int i = 0; i < Math.max(storedBookPairs.size(), newCachedBookPairs.size()); i++) {
            if (newCachedBookPairs.size() > i) {
                Long id = newCachedBookPairs.get(i).first;
                if (!ids.contains(id)) {
                    ids.add(id);
                } else {
                    for (int j = 0; j <= storedBookPairs.size() - 1; j++) {
                        if (storedBookPairs.get(j).first.equals(id)) {
                            valuesToRemove.add(storedBookPairs.get(j));
                        }
                    }
                }
            }

            if (storedBookPairs.size() > i) {
                Long id = storedBookPairs.get(i).first;
                if (!ids.contains(id)) {
                    ids.add(id);
                } else {
                    valuesToRemove.add(storedBookPairs.get(i));
                }
            }
        }


        // When key -1 exists, these removals edit its list in place. Removing the new pairs too
        // keeps each of them once after concatenation.
        storedBookPairs.removeAll(valuesToRemove);
        storedBookPairs.removeAll(newCachedBookPairs);

        List<Pair<Long, Long>> cachedBooks = new ArrayList<>(storedBookPairs.size() + newCachedBookPairs.size());
        cachedBooks.addAll(storedBookPairs);
        cachedBooks.addAll(newCachedBookPairs);

        // Same ordering as PairComparator. The sort is stable, so numberless books stay at the end
        // in stored-before-new order.
        Collections.sort(cachedBooks, (Pair<Long, Long> bookPair1, Pair<Long, Long> bookPair2) -> {
            if (bookPair1.second == null && bookPair2.second == null) {
                return 0;
            } else if (bookPair1.second == null && bookPair2.second != null) {
                return 1;
            } else if (bookPair1.second != null && bookPair2.second == null) {
                return -1;
            } else {
                return bookPair1.second.compareTo(bookPair2.second);
            }
        });

        List<Pair<Long, Long>>  purchasableBookPairs = new ArrayList<>();
        List<Pair<Long, Long>>  mineBookPairs        = new ArrayList<>();
        List<Long>            hubIds               = new ArrayList<>();
        for (Pair<Long, Long> bookPair : cachedBooks) {
            hubIds.add(bookPair.first);
        }

        try {
            String query = DatabaseHelper.getInstance().getBooksDao().queryBuilder()
                    .selectColumns("_id", "type")
                    .where().in("_id", hubIds)
                    .prepare().getStatement();
            GenericRawResults<Pair<Long, Integer>> result = DatabaseHelper.getInstance().getBooksDao().queryRaw(query, (String[] columns, String[] results) ->
                    new Pair<>(Long.parseLong(results[0]), Integer.parseInt(results[1])));
            List<Pair<Long, Integer>> bookWithTypes = result.getResults();

            for (Pair<Long, Long> bookPair : cachedBooks) {
                Pair<Long, Integer> bookTypePair = findBookTypePair(bookWithTypes, bookPair.first);
                // A book with no row in the books table stays in the all-books group but joins
                // neither type group.
                if (bookTypePair == null) {
                    continue;
                }

                if (bookTypePair.second != null &&
                        bookTypePair.second == 1) {
                    mineBookPairs.add(bookPair);
                } else if (bookTypePair.second != null) {
                    purchasableBookPairs.add(bookPair);
                }
            }
        } catch (SQLException e) {
            // A failure is only logged; the type groups keep whatever was filled before it, while
            // the all-books group is complete.
            Timber.e(e, "Error on getting book type for sequences");
        }

        // The field's groups are replaced only when _didSaveBooksToCache receives this map.
        SparseArray<List<Pair<Long, Long>>> bookPairsByType = new SparseArray<>();
        bookPairsByType.put(-1, cachedBooks);
        bookPairsByType.put(2, mineBookPairs);
        bookPairsByType.put(1, purchasableBookPairs);

        return bookPairsByType;
    }

    @Override
    public boolean postponedCacheInitializing() {
        return true;
    }

    public BookMainInfo bookAtIndex(int index, int type) {
        // Reads the id from the given group, then resolves it through _bookById.
        return _bookById(bookIdAtIndex(index, type));
    }

    public long bookIdAtIndex(int index, int type) {
        // type must be a key present in bookPairsByType (-1, 1 or 2), and index must be below
        // size(type).
        return bookPairsByType.get(type).get(index).first;
    }

    @Override
    public long bookIdAtIndex(int index) {
        return bookPairsByType.get(-1).get(index).first;
    }

    public int size(int type) {
        // An absent group counts as zero.
        return bookPairsByType.get(type) != null ? bookPairsByType.get(type).size() : 0;
    }

    @Override
    public int size() {
        return bookPairsByType.get(-1) != null ? bookPairsByType.get(-1).size() : 0;
    }

    public Pair<Integer, List<Long>> getBookIdsForBookTypeInfo(int forBookType) {
        // Uses _bookById's isMine and isFree flags, not the type column that built the groups, and
        // free books that are not mine land in neither result. For example, one mine book and two
        // paid books give (1, [their two ids]); an absent group gives (0, []).
        int mineBooksCount = 0;
        List<Long> purchasableBooksIds = new ArrayList<>();
        List<Pair<Long, Long>> cachedBookPairs = bookPairsByType.get(forBookType, new ArrayList<Pair<Long, Long>>());
        for (Pair<Long, Long> cachedBookPair : cachedBookPairs) {
            Long bookId = cachedBookPair.first;
            if(bookId != null) {
                BookMainInfo book = _bookById(bookId);
                if (book.isMine()) {
                    mineBooksCount++;
                } else if (!book.isFree()) {
                    purchasableBooksIds.add(bookId);
                }
            }
        }
        return Pair.create(mineBooksCount, purchasableBooksIds);
    }

    public static class PairComparator implements Comparator<Pair<Long, Long>> {

        @Override
        public int compare(Pair<Long, Long> bookPair1, Pair<Long, Long> bookPair2) {
            // Ascending by number in sequence; pairs with a null number come after every numbered
            // one and compare equal among themselves.
            if (bookPair1.second == null && bookPair2.second == null) {
                return 0;
            } else if (bookPair1.second == null && bookPair2.second != null) {
                return 1;
            } else if (bookPair1.second != null && bookPair2.second == null) {
                return -1;
            } else {
                return bookPair1.second.compareTo(bookPair2.second);
            }
        }
    }

    @Nullable
    public List<Sequence> getNestedSequnce() {
        return nestedSequences;
    }

    public boolean hasNestedSequnce() {
        // True only when the last response carried at least one nested sequence.
        return nestedSequences != null && nestedSequences.size() > 0;
    }

    public final void removeBookPair(Pair<Long, Long> bookPair) {
        // Lookups use Pair equality, so the id and the number must both match.
        int bookIndex = bookPairsByType.get(-1) != null ? bookPairsByType.get(-1).indexOf(bookPair) : -1;
        int myIndex = bookPairsByType.get(2) != null ? bookPairsByType.get(2).indexOf(bookPair) : -1;
        int purchaseIndex = bookPairsByType.get(1) != null ? bookPairsByType.get(1).indexOf(bookPair) : -1;

        // Does nothing unless the pair is in the all-books group. The DELETE carries its index
        // there from before the removal.
        if (bookIndex >= 0) {
            bookPairsByType.get(-1).remove(bookPair);
            cachedBookPairs.get(-1).remove(bookPair);
            if (myIndex >= 0) {
                bookPairsByType.get(2).remove(bookPair);
                cachedBookPairs.get(2).remove(bookPair);
            }
            if (purchaseIndex >= 0) {
                bookPairsByType.get(1).remove(bookPair);
                cachedBookPairs.get(1).remove(bookPair);
            }
            _notifyWillChangeContent();
            _notifyDidChangeBook(bookIndex, bookPair.first, LTBookList.ChangeType.DELETE);
            _notifyDidChangeContent();
        }
    }

    @Nullable
    public static Pair<Long, Integer> findBookTypePair(List<Pair<Long, Integer>> pairs, Long bookId) {
        // Linear scan that returns the first pair with a matching id, or null; callers treat null
        // as having no type.
        for(Pair<Long, Integer> bookTypePair : pairs) {
            if(bookTypePair.first.equals(bookId)) {
                return bookTypePair;
            }
        }
        return null;
    }

    public long getSequenceId() {
        return sequenceId;
    }
}
