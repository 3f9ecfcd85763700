/*
 * Pairs one tag with the book tiles shown for it in the popular tags list.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.slider.ArtSliderTileItem

internal data class PopularTagsItem(
    val tagModel: TagModel,
    val books : List<ArtSliderTileItem>,
)
