package clicklisteners

import android.view.View
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateViewHolder

/**
 * Click on the sort-by-date row: asks the holder's listener to open the sorting choice.
 */
internal class SortingByDateClickListener(
    private val holder: SortingByDateViewHolder,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener.onSortByDateCLick()
    }
}
