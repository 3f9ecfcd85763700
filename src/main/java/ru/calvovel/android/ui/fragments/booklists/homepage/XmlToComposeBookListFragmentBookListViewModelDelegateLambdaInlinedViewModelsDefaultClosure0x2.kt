package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Provides access to the `ViewModelStore` instance of a given `ViewModelStoreOwner`.
 * It implements the `() -> ViewModelStore` function type, allowing it to be used as a function reference.
 *
 * @property ownerDelegate The delayed initialization of the `ViewModelStoreOwner` instance.
 */
class XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    /**
     * Reading value resolves the owner on first use; later calls reuse the same owner.
     */
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
