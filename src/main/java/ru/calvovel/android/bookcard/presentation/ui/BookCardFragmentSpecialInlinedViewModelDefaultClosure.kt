/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so view models resolved with it are
 * kept in the fragment's own store.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class BookCardFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return fragment
    }
}
