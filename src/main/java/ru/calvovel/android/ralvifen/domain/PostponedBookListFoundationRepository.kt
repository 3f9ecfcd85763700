/*
 * Contract for the postponed-books list. It adds, checks and removes books by hub id, reports the
 * count and the ids, and exposes the list's URL.
 */
package ru.calvovel.android.ralvifen.domain

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface PostponedBookListFoundationRepository : ArtListPaginationFoundationRepository {
    fun postponeBook(miniBookDomain: BookInfoDomain, from: SourceInternal)

    fun size(): Int

    val postponedUrl: String

    fun containsBook(hubId: Long): Boolean

    fun unpostponeBook(hubId: Long)

    fun getPostponedIds(): List<Long>
}
