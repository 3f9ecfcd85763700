/*
 * Wraps PopularTagsViewModel.bookClicked as a two-argument function object that forwards a clicked
 * tile and its tag to the receiver view model.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.core.models.tags.TagModel

internal class PopularTagsFragmentPopularBooksAdapterClosure2x1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(artSliderTileItem: Any?, tagModel: Any?): Any? {
        (receiver as PopularTagsViewModel).bookClicked(artSliderTileItem as ArtSliderTileItem, tagModel as TagModel)
        return Unit
    }
}
