/*
 * Pairs a detailed domain book with the origin of its data.
 */
package ru.calvovel.android.performance.domain.models

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

data class DetailedBookWithDataOrigin(
    val book: DetailedBookDomain,
    val dataOrigin: BookDataOrigin
)
