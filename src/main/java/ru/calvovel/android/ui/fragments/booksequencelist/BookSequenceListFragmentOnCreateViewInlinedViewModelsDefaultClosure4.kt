/*
 * Builds a ViewModelProvider.Factory on demand from a lazy store owner and a fallback fragment.
 */
package ru.calvovel.android.ui.fragments.booksequencelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BookSequenceListFragmentOnCreateViewInlinedViewModelsDefaultClosure4(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the delegate creates the owner on the first call, not at construction.
        val owner = ownerDelegate.value
        // Prefer the owner's default factory, fall back to the fragment's one
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
