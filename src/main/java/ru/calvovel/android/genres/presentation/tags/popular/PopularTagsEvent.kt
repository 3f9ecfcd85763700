/*
 * Events for popular tags: opening a book from a slider tile along with its tag, or opening a tag.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.slider.ArtSliderTileItem

sealed class PopularTagsEvent {
    data class OpenBook(val artSliderTileItem: ArtSliderTileItem,
                        val tagModel: TagModel) : PopularTagsEvent()

    data class OpenTag(val tag: TagModel) : PopularTagsEvent()
}
