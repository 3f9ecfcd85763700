package ru.calvovel.android.ui.fragments.booklists.homepage

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner that is used to retrieve and manage a ViewModel instance.
 *
 * The [ownerProducer] parameter is a function that returns the ViewModelStoreOwner to be used.
 *
 * The [invoke] method returns the result of calling [ownerProducer].
 */
class XmlToComposeBookListFragmentBookListViewModelDelegateLambdaInlinedViewModelsDefaultClosure0x1(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * The producer is called on each invoke; caching is left to the Lazy that wraps this.
     */
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
