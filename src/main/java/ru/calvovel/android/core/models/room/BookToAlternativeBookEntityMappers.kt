/*
 * Turns a stored alternative-book row into its domain form, keeping only the alternative's id and
 * decoding the Int type through BookTypeDomain.fromInt.
 */
@file:JvmName("BookToAlternativeBookEntityKt")

package ru.calvovel.android.core.models.room

import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

fun BookToAlternativeBookEntity.toDomain() = BookAlternativeVersionDomain(
    bookId = alternativeBookId,
    bookType = BookTypeDomain.fromInt(value = bookType)
)
