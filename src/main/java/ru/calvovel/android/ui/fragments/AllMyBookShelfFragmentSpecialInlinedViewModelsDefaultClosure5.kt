/*
 * Supplies the default ViewModelProvider.Factory for a viewModels delegate whose owner is given
 * lazily. On each invoke it picks the factory based on the owner resolved at that moment.
 */
package ru.calvovel.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class AllMyBookShelfFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's one
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner here, when the factory is requested, not when this
        // object is constructed.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
