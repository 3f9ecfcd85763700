/*
 * Holds a view's top-left screen coordinates and its width in pixels, stored as floats.
 */
package ru.calvovel.android.core.models.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StoriesViewData(
    val x: Float,
    val y: Float,
    val size: Float,
) : Parcelable
