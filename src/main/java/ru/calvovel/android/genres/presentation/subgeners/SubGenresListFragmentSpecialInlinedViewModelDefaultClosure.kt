/*
 * Returns the wrapped fragment itself as the owner of the view model store.
 */
package ru.calvovel.android.genres.presentation.subgeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SubGenresListFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = fragment
}
