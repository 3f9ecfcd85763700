/*
 * Immutable data class for one read report; equality and copy() cover every constructor field.
 */
package ru.calvovel.android.readreport.model

data class ReadReportDomain(
    val id: Long = 0L,
    val bookId: Long,
    val consumptionQuantity: Long,
    val promille: Int,
    val artType: ReadReportArtType,
    val eventsCount: Long,
    val ownershipType: ReadReportOwnerShipType,
    val readAt: Long,
    val isDraft: Boolean,
    val chapterIndex: Int?,
)
