/*
 * Function object that, on each call, gets an owner from the supplied producer and returns that
 * owner's ViewModelStore.
 */
package ru.calvovel.android.ui.fragments.booklists

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
