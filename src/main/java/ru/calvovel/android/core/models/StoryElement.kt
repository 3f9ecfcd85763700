package ru.calvovel.android.core.models

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One page of a story: its picture, texts and the deeplink its action button opens. Pages shown
 * for 5 seconds unless the server says otherwise; storyId 0 means a page not yet tied to a story.
 */
@Serializable
@Parcelize
data class StoryElement(
    val id: Int,
    val title: String?,
    val text: String?,
    val storyType: String?,
    val imageBackgroundUrl: String?,
    val storyDeepLink: String?,
    val storyItemType: StoryElementItemType?,
    val isReviewed: Boolean,
    val storyId: Int = 0,
    val duration: Int = 5000,
    val buttonText: String? = null,
    @StringRes val buttonTitleResource: Int = 0,
) : Parcelable
