package ru.calvovel.android.core.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serializable and Parcelable both; defaults give an empty story with id -1 and zero resource ids.
 */
@Serializable
@Parcelize
data class Story(
    val id: Int = -1 /* Here -1 is used to indicate an absent id */,
    val title: String? = null,
    val previewUrl: String? = null,
    val storyElements: List<StoryElement> = emptyList(),
    @DrawableRes val previewImageDrawableResourceId: Int = 0,
    @StringRes val titleResourceId: Int = 0
) : Parcelable {

    /**
    * Returns the index of the first element that has not been reviewed, or 0 if there is none
    */
    fun getFirstNotReviewedStory(): Int = storyElements
        .indexOfFirst { !it.isReviewed }
        .takeIf { it >= 0 } ?: 0

    /**
     * An empty story counts as reviewed, and all() on an empty list would also return true.
     */
    fun isReviewed(): Boolean {
        // So callers treating reviewed stories as done skip stories with no elements.
        if (storyElements.isEmpty()) return true
        return storyElements.all { it.isReviewed }
    }
}
