/*
 * Holds the entered book id, null when there is none, and whether the input is flagged invalid.
 */
package ru.calvovel.android.customdebug.bigreport

data class CreateBigReportUiState(
    val bookId: Long?,
    val isError: Boolean
)
