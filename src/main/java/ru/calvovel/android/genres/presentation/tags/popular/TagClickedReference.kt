/*
 * Adapts a one-argument TagModel callback to PopularTagsViewModel.tagClicked on the stored
 * receiver; invoke throws if that receiver is null or another type.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import ru.calvovel.android.core.models.tags.TagModel

internal class TagClickedReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (TagModel) -> Unit {

    override fun invoke(model: TagModel) {
        (receiver as PopularTagsViewModel).tagClicked(model)
    }
}
