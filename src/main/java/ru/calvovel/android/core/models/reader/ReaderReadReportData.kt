/*
 * Serializable reading-progress record for one book, kept only for migration, as its deprecation
 * message says.
 */
package ru.calvovel.android.core.models.reader

import kotlinx.serialization.Serializable

@Deprecated(message = "Нужен только для миграции, не использовать")
@Serializable
data class ReaderReadReportData(
    val bookId: Long,
    val percentille: Int,
    val pagesCount: Int,
    val isSubsr: Boolean,
    val isFragment: Boolean
)
