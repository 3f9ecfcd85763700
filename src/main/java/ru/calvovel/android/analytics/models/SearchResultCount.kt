/*
 * Holds the number of search results in each category, alongside a separate count for all results.
 */
package ru.calvovel.android.analytics.models

data class SearchResultCount(
    val all: Int,
    val text: Int,
    val audio: Int,
    val authors: Int,
    val sets: Int,
    val series: Int,
    val podcasts: Int,
    val genres: Int,
    val tags: Int
)
