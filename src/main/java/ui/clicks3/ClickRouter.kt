/*
 * Routes a view click to one of three actions picked by type, with first and second holding the
 * objects each action needs. Type 0 reports an ignored search correction together with the
 * holder's adapter position. Type 1 clears focus from the review field and hides the keyboard. Any
 * other type sends a series user event.
 */
package ui.clicks3

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.compose.content2.CapturedLambda

import ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.presentation.viewholders.SearchCorrectionAdapter
import ru.calvovel.android.tiles.viewholder.SeriesViewHolder
import ru.calvovel.android.tiles.viewholder.model.SeriesContent

class ClickRouter(@JvmField val type: Int, @JvmField val first: Any, @JvmField val second: Any): View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (first as SearchCorrectionItem).clickListener?.onIgnoreCorrectionItemClicked(
                    first.correctionInfo,
                    (second as SearchCorrectionAdapter.CorrectionHolder).bindingAdapterPosition
                )
            }
            1 -> {
                (first as FragmentWriteReviewBinding).etUserReview.clearFocus()
                ((second as WriteReviewBottomSheetFragment).context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
                    hideSoftInputFromWindow(second.binding!!.etUserReview.windowToken, 0)
                }
            }
            else -> {
                (first as SeriesViewHolder).sendUserEvent(CapturedLambda(4, second as SeriesContent, first))
            }
        }
    }

}
