/*
 * Adapts authorClicked to an (AuthorAdapterItem) -> Unit callback, casting the stored receiver to
 * GenresListViewModel on every click.
 */
package ru.calvovel.android.genres.presentation.genreslist

import ru.calvovel.android.shared.author.presentation.AuthorAdapterItem

// Bound reference to GenresListViewModel.authorClicked
internal class GenresListFragmentAdapterClosure2x3(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (AuthorAdapterItem) -> Unit {
    override fun invoke(item: AuthorAdapterItem) {
        (receiver as GenresListViewModel).authorClicked(item)
    }
}
