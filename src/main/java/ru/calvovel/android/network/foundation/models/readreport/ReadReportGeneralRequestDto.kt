/*
 * Immutable data class carrying a general read report request's book, reading and subscription
 * values.
 */
package ru.calvovel.android.network.foundation.models.readreport

data class ReadReportGeneralRequestDto(
    val bookId: Long,
    val isTrial: Boolean,
    val readAt: Long,
    val symbols: Long,
    val percent: Int,
    val scrollEvents: Int,
    val isSubscr: Boolean,
)
