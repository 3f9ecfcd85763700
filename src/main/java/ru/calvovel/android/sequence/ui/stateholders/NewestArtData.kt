/*
 * Bundles one newest art's slider tile with an optional sale date text and a preorder flag.
 */
package ru.calvovel.android.sequence.ui.stateholders

import androidx.compose.runtime.Immutable
import ru.calvovel.android.slider.ArtSliderTileItem

@Immutable
data class NewestArtData(
    val artSliderTileItem: ArtSliderTileItem,
    val saleDateText: String?,
    val isPreorderWithDate: Boolean,
) {
    companion object {
        /**
         * A fixed sample for previews, in which only the tile depends on hubId.
         */
        fun stub(hubId: Long): NewestArtData {
            return NewestArtData(
                ArtSliderTileItem.stub(hubId),
                "14 октября",
                true
            )
        }
    }
}
