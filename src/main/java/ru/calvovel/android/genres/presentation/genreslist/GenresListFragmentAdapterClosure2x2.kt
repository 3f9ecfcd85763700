/*
 * Adapts showPopularTags to a no-argument callback by casting the stored receiver to
 * GenresListViewModel on each call.
 */
package ru.calvovel.android.genres.presentation.genreslist


// Bound reference to GenresListViewModel.showPopularTags
internal class GenresListFragmentAdapterClosure2x2(
    arity: Int,
    private val boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : () -> Unit {
    override fun invoke() {
        (boundReceiver as GenresListViewModel).showPopularTags()
    }
}
