package ru.calvovel.android.genres.presentation.genreslist

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to GenresListViewModel.showPopularTags
internal class GenresListFragmentAdapterClosure2x2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Takes no arguments; forwards the popular tags click to the bound GenresListViewModel.
     */
    override fun invoke() {
        (boundReceiver as GenresListViewModel).showPopularTags()
    }
}
