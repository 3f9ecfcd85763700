/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so view models are kept in this
 * fragment's store.
 */
package ru.calvovel.android.homepage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class HomepageFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke() = fragment
}
