/*
 * Contract for a mini book cache: one method removes an entry by book id, and a suspending method
 * adds a BookInfoDomain.
 */
package ru.calvovel.android.core.di.data

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface MiniBookManagerCacheProvider {
    /**
     * удаление из кэша
     */
    fun deleteFromMiniBookCache(bookId: Long)

    /**
     * добавление в кэш
     */
    suspend fun addToMiniBookCache(bookInfoDomain: BookInfoDomain)
}
