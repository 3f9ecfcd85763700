/*
 * Supplies the default ViewModelProvider.Factory for an owner resolved lazily on first call. It
 * returns the owner's own default factory when the owner declares one, and otherwise the
 * fragment's. Invoking it forces ownerDelegate.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BookListScopeHelperCreateViewModelInlinedViewModelsDefaultClosure4(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
