/*
 * Pairs one network book file with its art file type, the input CommonArtFileMapper needs.
 */
package ru.calvovel.android.artfiles.data

import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.network.foundation.models.books.card.BookFileFoundation

data class BookMediaWithGroupId(
    val bookMedia: BookFileFoundation,
    val artFileTypeDomainModel: ArtFileTypeDomainModel
)
