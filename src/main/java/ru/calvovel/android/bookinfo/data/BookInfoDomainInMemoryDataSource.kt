package ru.calvovel.android.bookinfo.data

import android.util.LruCache

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

class BookInfoDomainInMemoryDataSource {

    /**
     * With the default sizing each entry counts as one, so the cache holds at most 2048 books.
     * Clearing replaces it with a fresh cache.
     */
    private var cache: LruCache<Long, MiniBookDomain> = LruCache(2048)

    fun clearCache() {
        cache = LruCache(2048)
    }

    fun getFromCache(artId: Long): MiniBookDomain? {
        return cache[artId]
    }

    fun addToCache(book: BookInfoDomain?) {
        if (book == null) return
        // Entries are keyed by hubId, so lookups must pass that id. A null book is ignored.
        cache.put(book.hubId,  book.castToMiniBookDomain())
    }

    fun removeFromCache(artId: Long) {
        cache.remove(artId)
    }
}
