package ru.calvovel.android.core.models.review

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Class representing a Sequence for which Reviews can be submitted.
 *
 * This class implements the [ReviewableObject] interface and holds the sequence's [id] and [reviewableObjectTitle].
 *
 * Being a Parcelable, it allows instances to be passed between Android components.
 *
 * @property id Identifier of the sequence.
 * @property reviewableObjectTitle Title of the sequence that can be reviewed.
 */
@Parcelize
@Serializable
data class SequenceReviews(
    override val id: Long,
    override val reviewableObjectTitle: String?,
): ReviewableObject
