/*
 * Exposes a given ViewModelStore as a ViewModelStoreOwner, returning the same store on every read.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BookListScopeHelperCreateViewModelClosure1x1(private val store: ViewModelStore) :
    ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore
        get() = store
}
