/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so a view model resolved with it lives
 * in the fragment's own store.
 */
package ru.calvovel.android.genres.presentation.tags.popular

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class PopularTagsFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment,
): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
