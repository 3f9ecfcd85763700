/*
 * Pairs a list of network book files with the single art file type they all share.
 */
package ru.calvovel.android.artfiles.data

import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.network.foundation.models.books.card.BookFileFoundation

data class BookMediaListWithGroupId(
    val bookMediaList: List<BookFileFoundation>,
    val artFileTypeDomainModel: ArtFileTypeDomainModel
)
