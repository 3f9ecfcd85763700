/*
 * Adapts a two-argument (ArtSliderTileItem, TagModel) callback to PopularTagsViewModel.bookClicked
 * on the stored receiver; invoke throws if that receiver is null or another type.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.slider.ArtSliderTileItem

internal class BookClickedReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (ArtSliderTileItem, TagModel) -> Unit {

    override fun invoke(item: ArtSliderTileItem, model: TagModel) {
        (receiver as PopularTagsViewModel).bookClicked(item, model)
    }
}
