/*
 * Gives the ViewModelStore of a lazily produced owner, so the owner is only created when the store
 * is first requested.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x2(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
