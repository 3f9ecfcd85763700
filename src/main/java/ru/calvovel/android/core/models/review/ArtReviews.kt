/*
 * A Parcelable and kotlinx-serializable ReviewableObject identified by a Long id, with an optional
 * title.
 */
package ru.calvovel.android.core.models.review

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ArtReviews(
    override val id: Long,
    override val reviewableObjectTitle: String?
) : ReviewableObject
