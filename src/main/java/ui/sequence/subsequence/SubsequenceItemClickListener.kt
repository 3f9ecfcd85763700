/*
 * Handles taps on book tiles in a subsequence row by matching the tapped tile to the row's books
 * and either opening that book or showing an error snackbar.
 */
package ui.sequence.subsequence

import android.view.View
import ru.calvovel.android.audio.R
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.SubsequenceDelegateAdapter
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.SubsequenceViewHolder
import ru.calvovel.android.ui.fragments.booksequencelist.subsequence.SubsequentDelegateAdapterItem
import ru.calvovel.android.utils.Utils

class SubsequenceItemClickListener(
    private val item: SubsequentDelegateAdapterItem,
    private val holder: SubsequenceViewHolder,
    private val adapter: SubsequenceDelegateAdapter,
) : LTSequenceResizableBookListAdapter.RecyclerViewItemClickListener {

    override fun itemClicked(view: View?, artSliderTileItem: ArtSliderTileItem, w: Int) {
        // Only the first book with the tile's hubId counts; no match leads to the error branch, as
        // does a match that is not available.
        val book = item.books.firstOrNull { it.hubId == artSliderTileItem.hubId }

        when {
            book != null && book.isAvailable -> adapter.onSubSequenceItemClick.onSeriesItemClick(book)
            else -> Utils.showSnackbarMessage(holder.itemView.context, R.string.redirect_error_book_id)
        }
    }
}
