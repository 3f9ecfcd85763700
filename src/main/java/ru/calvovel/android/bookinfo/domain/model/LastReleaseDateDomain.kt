/*
 * Pairs an id with its optional last release timestamp, kept as a string.
 */
package ru.calvovel.android.bookinfo.domain.model

data class LastReleaseDateDomain(
    val id: Long,
    val lastReleasedAt: String?
)
