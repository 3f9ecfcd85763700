/*
 * Routes a view click to a handler chosen by type, and any type other than 0, 1 or 2 falls through
 * to FiltersFragment.showResults. The target must be the class that its type expects, or the cast
 * throws ClassCastException.
 */
package ui.listeners

import android.view.View
import androidx.core.view.children
import ru.calvovel.android.bookcard.presentation.ui.recycler.lists.BookViewHolder
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.dismiss.DismissFiltersViewHolder
import ru.calvovel.android.filters.presentation.allfilters.FiltersFragment

// type selects which kind of target the click is forwarded to
class ViewClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as BookViewHolder).run { currentItem?.let { onItemClick(it) } }
            }
            1 -> {
                (target as DismissFiltersViewHolder).run {
                    clickListener.onFilterClick(FilterActionType.OnDismissAllClick)
                }
            }
            2 -> {
                (target as OrderFragment).run {
                    // The keyboard is hidden and every list child loses focus before
                    // onPayRequested runs, so no order row still holds input focus at that point.
                    hideKeyBoard(binding.rvOrderList)
                    binding.rvOrderList.children.forEach { OrderFragment.clearViewFocus(it) }
                    onPayRequested()
                }
            }
            else -> with((target as FiltersFragment)) { showResults() }
        }
    }
}
