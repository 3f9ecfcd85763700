/*
 * Holds one book's PDF reading position, and @Immutable lets Compose treat instances as stable
 * when it decides whether to skip recomposition.
 */
package ru.calvovel.android.pdfposition.domain

import androidx.compose.runtime.Immutable

@Immutable
data class PdfBookPositionDomain(
    val id: String,
    val artId: Long,
    val pageNumber: Int,
    val lastUpdate: String,
    val percent: Float,
    val synchronizedWithServer: Boolean,
    val version: Long?,
)
