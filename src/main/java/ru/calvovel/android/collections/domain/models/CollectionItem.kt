/*
 * Describes one collection for display, with its id, name, nullable cover and slider cover URLs,
 * art count and optional top art covers; @Parcelize generates the Parcel code.
 */
package ru.calvovel.android.collections.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The default on rubricName can only be skipped by naming the arguments, because sliderCoverUrl
 * after it has no default.
 */
@Parcelize
data class CollectionItem(
    val id: Long,
    val name: String,
    val coverUrl: String?,
    val artsCount: Int,
    val topArts: List<CollectionArtCover>?,
    val rubricName: String? = null,
    val sliderCoverUrl: String?,
) : Parcelable
