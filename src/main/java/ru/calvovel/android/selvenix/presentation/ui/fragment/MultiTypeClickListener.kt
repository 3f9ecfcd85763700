/*
 * Dispatches clicks by an integer kind: 0 opens a book through the fragment's view model, 1
 * forwards a bonus list item click, and every other value copies a color's hex text to the
 * clipboard.
 */
package ru.calvovel.android.selvenix.presentation.ui.fragment

import android.view.View
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.customdebug.domain.models.ColorData
import ru.calvovel.android.customdebug.ui.design.system.tab.color.ColorViewHolder
import ru.calvovel.android.customdebug.utils.copyTextToClipboard
import ru.calvovel.android.ui.adapters.CollectionRecyclerAdapter
import ru.calvovel.android.ui.adapters.holders.BonusListItemViewHolder

class MultiTypeClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    // kind selects the click action; target and payload are cast to the types it expects
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(target as SelveNixFragment) { viewModel.openBook(payload as BookInfoDomain) }
            // The holder's bound item and its bindingAdapterPosition are read at click time, so
            // the listener gets the position the item has now.
            1 -> (target as CollectionRecyclerAdapter.RecyclerViewItemClickListener).itemClicked(
                view,
                (payload as BonusListItemViewHolder).item,
                payload.bindingAdapterPosition
            )

            else -> (target as ColorViewHolder).binding.root.context.copyTextToClipboard((payload as ColorData).hex)
        }
    }
}
