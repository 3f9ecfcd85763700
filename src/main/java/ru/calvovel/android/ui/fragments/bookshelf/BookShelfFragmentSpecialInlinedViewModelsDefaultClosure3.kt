/*
 * Reads the view model store from the lazily held owner. The owner is resolved only when the store
 * is first requested.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BookShelfFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
