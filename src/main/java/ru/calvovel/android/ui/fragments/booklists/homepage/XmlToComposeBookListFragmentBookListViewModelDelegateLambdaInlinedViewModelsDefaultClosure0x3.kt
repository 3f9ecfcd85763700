package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x3


    (private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {

    /**
     * Returns the extras from [extrasProducer], else the owner's default creation extras,
     * else empty extras.
     *
     * @return [CreationExtras] instance
     */
    override operator fun invoke(): CreationExtras {
        // An explicit producer always wins; without one, an owner that offers no defaults falls
        // back to empty extras rather than null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
