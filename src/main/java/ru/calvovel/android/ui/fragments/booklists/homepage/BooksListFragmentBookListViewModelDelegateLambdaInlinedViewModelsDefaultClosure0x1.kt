/*
 * Wraps a function that supplies a ViewModelStoreOwner and returns that function's result on each
 * call.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.ViewModelStoreOwner

class BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x1(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
