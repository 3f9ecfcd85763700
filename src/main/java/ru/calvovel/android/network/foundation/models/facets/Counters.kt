/*
 * Holds one integer count per content category, decoded by kotlinx.serialization from a JSON
 * object whose keys are the serial names given on each property.
 */
package ru.calvovel.android.network.foundation.models.facets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Every property defaults to 0, so a key missing from the payload decodes as 0 instead of failing.
 * A value of 0 therefore can't tell an absent category from an empty one.
 */
@Serializable
@OpenApiName("SearchCounters")
data class Counters(
    @SerialName("all")
    val allCount: Int = 0,
    @SerialName("audiobook")
    val audiobookCount: Int = 0,
    @SerialName("collection")
    val collectionCount: Int = 0,
    @SerialName("genre")
    val genreCount: Int = 0,
    @SerialName("person")
    val personCount: Int = 0,
    @SerialName("podcast")
    val podcastCount: Int = 0,
    @SerialName("podcast_episode")
    val podcastEpisodeCount: Int = 0,
    @SerialName("series")
    val seriesCount: Int = 0,
    @SerialName("tag")
    val tagCount: Int = 0,
    @SerialName("text_book")
    val textBookCount: Int = 0,
    @SerialName("publisher")
    val publisher: Int = 0,
    @SerialName("webtoon")
    val webtoons: Int = 0,
    @SerialName("books_filtered_by_libraries")
    val booksFilteredByLibraries: Int = 0
)
