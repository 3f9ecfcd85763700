/*
 * Adapts BookInfoRepository's cache to MiniBookManagerCacheProvider, passing each add or removal
 * straight to the repository. Adding is a suspend call, while removal by book id is not.
 */
package ru.calvovel.android.bookinfo

import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.core.di.data.MiniBookManagerCacheProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class MiniBookManagerCacheProviderImpl (
    private val bookInfoRepository: BookInfoRepository
) : MiniBookManagerCacheProvider {
    override suspend fun addToMiniBookCache(bookInfoDomain: BookInfoDomain) {
        bookInfoRepository.addToCache(bookInfoDomain)
    }

    override fun deleteFromMiniBookCache(bookId: Long) {
        bookInfoRepository.removeFromCache(bookId)
    }
}
