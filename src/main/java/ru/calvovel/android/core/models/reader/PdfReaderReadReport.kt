/*
 * Serializable value reporting PDF reading progress for one book: its id, page count, percentille
 * and two boolean flags.
 */
package ru.calvovel.android.core.models.reader

import kotlinx.serialization.Serializable

@Serializable
data class PdfReaderReadReport(val bookId: Long,
                               val percentille: Int,
                               val pagesCount: Int,
                               val isSubsr: Boolean,
                               val isFragment: Boolean
)
