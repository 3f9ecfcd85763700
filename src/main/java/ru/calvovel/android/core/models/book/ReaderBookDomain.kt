/*
 * Bundles one art's reader state: pointer, ownership, percent position, file path and title.
 */
package ru.calvovel.android.core.models.book

data class ReaderBookDomain(
    val artId: Long,
    val pointer: String?,
    val isMine: Boolean,
    val positionPercent: Int,
    val path: String?,
    val title: String?,
)
