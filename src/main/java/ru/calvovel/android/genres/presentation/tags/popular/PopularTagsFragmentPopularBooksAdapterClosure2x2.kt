/*
 * Wraps PopularTagsViewModel.tagClicked as a one-argument function object that forwards a clicked
 * tag to the receiver view model.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.core.models.tags.TagModel

internal class PopularTagsFragmentPopularBooksAdapterClosure2x2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(tagModel: Any?): Any? {
        (receiver as PopularTagsViewModel).tagClicked(tagModel as TagModel)
        // Function1 must return a value, so Unit is returned and any result of tagClicked is
        // dropped.
        return Unit
    }
}
