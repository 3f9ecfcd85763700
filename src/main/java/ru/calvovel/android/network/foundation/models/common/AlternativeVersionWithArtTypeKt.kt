/*
 * Maps a network AlternativeVersionWithArtType to a BookAlternativeVersionDomain; JvmName fixes
 * the generated Java class name for callers.
 */
@file:JvmName("AlternativeVersionWithArtTypeKt")

package ru.calvovel.android.network.foundation.models.common

import ru.calvovel.android.core.models.book.domain.BookTypeDomain
import ru.calvovel.android.core.models.domain.BookAlternativeVersionDomain

fun AlternativeVersionWithArtType.toDomain(): BookAlternativeVersionDomain {
    // The id passes through unchanged, while artType goes through its number into
    // BookTypeDomain.fromInt.
    return BookAlternativeVersionDomain(id, BookTypeDomain.fromInt(artType.number))
}
