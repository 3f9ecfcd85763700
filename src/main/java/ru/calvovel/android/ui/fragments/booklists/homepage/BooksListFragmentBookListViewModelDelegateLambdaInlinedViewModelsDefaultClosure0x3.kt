/*
 * Supplies CreationExtras for building a ViewModel, taking the first available of the given
 * producer, the owner's default extras, or an empty set.
 */
package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class BooksListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // A null producer, or an owner without HasDefaultViewModelProviderFactory, moves on to the
        // next choice.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
