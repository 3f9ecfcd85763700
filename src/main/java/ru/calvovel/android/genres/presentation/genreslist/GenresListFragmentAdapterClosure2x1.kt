/*
 * Adapts tagClicked to a (TagModel) -> Unit callback by casting the stored receiver to
 * GenresListViewModel on each call.
 */
package ru.calvovel.android.genres.presentation.genreslist

import ru.calvovel.android.core.models.tags.TagModel

// Bound reference to GenresListViewModel.tagClicked
internal class GenresListFragmentAdapterClosure2x1(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (TagModel) -> Unit {
    override fun invoke(model: TagModel) {
        (receiver as GenresListViewModel).tagClicked(model)
    }
}
