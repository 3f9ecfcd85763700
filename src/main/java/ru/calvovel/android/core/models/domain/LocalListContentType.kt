/*
 * Defines a closed set of list content kinds, each a singleton or a small data class holding the
 * ids or names that identify its list, usable both with kotlinx.serialization and as an Android
 * Parcelable.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every nested subtype repeats both annotations because each needs its own generated serializer
 * and Parcelable creator.
 */
@Serializable
@Parcelize
sealed class LocalListContentType : ListContentType, Parcelable {

    /**
     * Only SimilarArts, EditorsChoiceArts and TagArts also implement
     * ListContentTypeWithExtendedAnalytics.
     */
    @Serializable
    @Parcelize
    data object SimilarArts : LocalListContentType(), ListContentTypeWithExtendedAnalytics

    @Serializable
    @Parcelize
    data object EditorsChoiceArts : LocalListContentType(), ListContentTypeWithExtendedAnalytics

    @Serializable
    @Parcelize
    data class SeriesArts(val seriesId: Long) : LocalListContentType()

    @Serializable
    @Parcelize
    data class TagArts(val tagName: String, val tagId: Long) : LocalListContentType(), ListContentTypeWithExtendedAnalytics

    @Serializable
    @Parcelize
    data class PersonArts(val personId: String) : LocalListContentType()

    @Serializable
    @Parcelize
    data class CollectionArts(val collectionId: Long) : LocalListContentType()

    @Serializable
    @Parcelize
    data class GenreArts(
        val genreName: String,
        val genreId: Long,
    ) : LocalListContentType()

    /**
     * Vitrina is keyed by tab name and title, with no numeric id.
     */
    @Serializable
    @Parcelize
    data class Vitrina(
        val tabName: String,
        val tabTitle: String
    ) : LocalListContentType()
}
