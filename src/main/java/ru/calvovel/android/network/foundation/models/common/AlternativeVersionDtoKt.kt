/*
 * Maps an AlternativeVersionDto to BookAlternativeVersionDomain, with the DTO id becoming bookId.
 */
@file:JvmName("AlternativeVersionDtoKt")

package ru.calvovel.android.network.foundation.models.common

import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

fun AlternativeVersionDto.toDomain(): BookAlternativeVersionDomain {
    // The book type is found by passing the ArtType's numeric code to BookTypeDomain.fromInt.
    return BookAlternativeVersionDomain(
        bookId = id,
        bookType = BookTypeDomain.fromInt(artType.number)
    )
}
