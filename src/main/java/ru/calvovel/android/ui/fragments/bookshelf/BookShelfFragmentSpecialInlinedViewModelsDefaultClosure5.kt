/*
 * Picks the view-model factory: the owner's own default factory if it offers one, otherwise the
 * given fragment's default factory.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class BookShelfFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Reading the value forces the lazy owner. Fragment implements
     * HasDefaultViewModelProviderFactory, so the fallback is reached only for owners that do not
     * implement it.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { delegateOwner ->
            if (delegateOwner is HasDefaultViewModelProviderFactory) delegateOwner.defaultViewModelProviderFactory
            else fragment.defaultViewModelProviderFactory
        }
}
