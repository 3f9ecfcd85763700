/*
 * Carries the chosen story id and the source view's screen position and width, so they can travel
 * as a Parcelable or a serialized value.
 */
package ru.calvovel.android.core.models.stories

import android.os.Parcelable
import android.view.View
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class StoriesArgs(
    val selectedId: Int,
    val storiesViewData: StoriesViewData
) : Parcelable {

    constructor(
        selectedId: Int,
        view: View,
    ) : this(
        selectedId = selectedId,
        storiesViewData = view.let {
            // Receives the screen coordinates of the view's top-left corner; size comes from the
            // width alone, and the height is not recorded.
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            StoriesViewData(
                x = location[0].toFloat(),
                y = location[1].toFloat(),
                size = it.width.toFloat(),
            )
        }
    )
}
