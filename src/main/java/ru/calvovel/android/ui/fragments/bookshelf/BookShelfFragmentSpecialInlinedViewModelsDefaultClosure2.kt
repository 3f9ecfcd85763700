/*
 * Turns the owner producer's result into a ViewModelStoreOwner by casting it when invoked.
 */
package ru.calvovel.android.ui.fragments.bookshelf

import androidx.lifecycle.ViewModelStoreOwner

class BookShelfFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
    /**
     * A null result or one of another type makes this cast throw.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
