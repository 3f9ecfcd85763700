/*
 * Supplies the fragment itself as the ViewModelStoreOwner, so a view model resolved through it
 * lives in this fragment's store.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class WriteReviewBottomSheetFragmentSpecialInlinedViewModelDefaultClosure(
  private val fragment: Fragment,
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = fragment
}
