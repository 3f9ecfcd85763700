/*
 * Handles a click by taking focus off the review input field and asking the input method service
 * to hide the soft keyboard for that field's window.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.review.write

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding

class ReviewInputClickListener(
    private val binding: FragmentWriteReviewBinding,
    private val fragment: WriteReviewBottomSheetFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(binding) {
            etUserReview.clearFocus()
            // Once the fragment is detached its context is null, and the safe calls then skip
            // hiding the keyboard.
            val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            (imm as? InputMethodManager)?.hideSoftInputFromWindow(etUserReview.windowToken, 0)
        }
    }
}
