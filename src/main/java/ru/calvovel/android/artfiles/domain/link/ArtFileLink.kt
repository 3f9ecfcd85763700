/*
 * Holds a fetched file link and how long its request took, in milliseconds.
 */
package ru.calvovel.android.artfiles.domain.link

data class ArtFileLink(
    val link: String,
    val requestDurationMs: Long
)
