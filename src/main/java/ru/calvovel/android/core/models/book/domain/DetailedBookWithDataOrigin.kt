/*
 * Pairs a DetailedBookDomain with a BookDataOrigin, mirroring BookWithDataOrigin.
 */
package ru.calvovel.android.core.models.book.domain

data class DetailedBookWithDataOrigin(
    val book: DetailedBookDomain,
    val dataOrigin: BookDataOrigin
)
