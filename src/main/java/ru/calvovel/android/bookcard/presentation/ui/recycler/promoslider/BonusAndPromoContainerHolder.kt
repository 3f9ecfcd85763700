/*
 * Hosts a nested list that mixes promo next-book items and mini sale blocks through one composite
 * adapter. The adapter is built and attached once per holder. Each bind submits the item's list,
 * then chooses the layout manager, right padding and top margin from the list size and the display
 * breakpoint. On a TABLET_10 display with more than one item, the entries share a single grid row;
 * otherwise they scroll horizontally.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.promoslider

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListHorizontalPromoContainerBinding
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock.MiniSaleBlockAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.extensions.getDisplayBreakpoint
import ru.calvovel.android.commons.models.DisplayBreakpoint
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

internal class BonusAndPromoContainerHolder(
    private val binding: ListHorizontalPromoContainerBinding,
    private val promoListener: PromoNextBookAdapter.PromoItemListener,
    private val genericBookItemClickListener: GenericBookItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The adapter is created per holder, so each container row keeps its own nested adapter across
     * rebinds.
     */
    private val adapter: CompositeAdapter = CompositeAdapter.Builder()
        .add(PromoNextBookAdapter(promoListener))
        .add(MiniSaleBlockAdapter(genericBookItemClickListener))
        .build()

    init {
        binding.recyclerViewHorizontalBooks.adapter = adapter
    }

    fun bind(model: PromoContainerItem) {
        adapter.submitList(model.data)
        val size = model.data.size

        with(binding) {
            val context = recyclerViewHorizontalBooks.context
            // The grid span equals the item count, so three items on TABLET_10 give one row of
            // three columns; a single item falls through to the linear branch.
            if (root.context.getDisplayBreakpoint() == DisplayBreakpoint.TABLET_10
                && size > 1
            ) {
                // An existing grid is reused and only its span changes, so a new manager is not
                // created on each bind.
                if (recyclerViewHorizontalBooks.layoutManager !is GridLayoutManager) {
                    recyclerViewHorizontalBooks.layoutManager = GridLayoutManager(
                        context,
                        size
                    )
                } else {
                    (recyclerViewHorizontalBooks.layoutManager as GridLayoutManager)
                        .spanCount = size
                }
            } else if (recyclerViewHorizontalBooks.layoutManager == null
                || recyclerViewHorizontalBooks.layoutManager is GridLayoutManager
            ) {
                // A linear manager is installed only when none is set or a grid remains from an
                // earlier tablet bind, so an existing linear one is kept.
                recyclerViewHorizontalBooks.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }

            // Right padding is added only to a horizontally scrolling list of several items; a
            // grid or a single item gets none.
            val rightPadding: Int = if (size > 1) {
                if (root.context.getDisplayBreakpoint() != DisplayBreakpoint.TABLET_10) {
                    root.context.resources.getDimensionPixelSize(R.dimen.bonus_recycler_view_padding)
                } else {
                    0
                }
            } else {
                0
            }

            recyclerViewHorizontalBooks.setPadding(0, 0, rightPadding, 0)

            val params = recyclerViewHorizontalBooks.layoutParams
            // Margins can be set only on MarginLayoutParams; any other params type leaves
            // layoutParams null.
            val layoutParams = if (params is ViewGroup.MarginLayoutParams) {
                params
            } else {
                null
            }

            // An empty list hides the recycler and drops its top margin, so no gap remains.
            if (model.data.isEmpty()) {
                recyclerViewHorizontalBooks.gone()
                layoutParams?.topMargin = 0
            } else {
                recyclerViewHorizontalBooks.visible()
                layoutParams?.topMargin = TOP_MARGIN
            }
            recyclerViewHorizontalBooks.layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * This value is assigned straight to topMargin, which takes pixels, with no dp conversion.
         */
        private const val TOP_MARGIN = 16
    }
}
