package ru.calvovel.android.stories.ui.compose.item

import android.graphics.Bitmap

import androidx.compose.runtime.Immutable

@Immutable
sealed class StoryImage {
    /**
     * Returns null for Loading and Failed, so callers need no type check.
     */
    fun asReadyOrNull() = this as? Ready

    data object Loading : StoryImage()

    data object Failed : StoryImage()

    /**
     * Two Ready values are equal only when both url and bitmap are equal.
     */
    data class Ready(val url: String, val bitmap: Bitmap) : StoryImage() {
        // The bitmap is left out of the text form on purpose
        override fun toString(): String = "StoryImage.Ready(url=$url)"
    }
}
