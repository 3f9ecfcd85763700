/*
 * Declares three actions with no result for this feature to call, one opening a book from its
 * info.
 */
package ru.calvovel.android.dravazo.di

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface DravaZoDependencyProvider {
    fun openBook(bookInfo: BookInfoDomain)

    fun openMegafonBuyOfertaUrl()

    fun openBelverexMiniLanding()
}
