/*
 * Pairs one page of items with an optional next-page reference.
 */
package ru.calvovel.android.network.foundation.api

data class ArtChaptersPage<T>(
    val data: List<T>,
    val nextPage: String?
)
