/*
 * Chooses the ViewModelProvider.Factory for a view-model lookup each time it is invoked, based on
 * a store owner that is resolved only on that call.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FilterableBooksListFragmentInitViewModelInlinedViewModelsDefaultClosure4(
    thisViewModels: Fragment,
    ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    private val thisViewModels = thisViewModels
    private val ownerDelegate = ownerDelegate

    // Prefers the owner's default factory, falling back to the fragment's own one.
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here, not in the constructor, means the owner is created on first
        // invocation.
        val owner = ownerDelegate.value
        // An owner without HasDefaultViewModelProviderFactory makes the safe cast yield null,
        // which selects the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
