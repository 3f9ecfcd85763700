/*
 * Sets up a RecyclerView for a subscription landing screen: it installs a GridLayoutManager whose
 * span sizes depend on item type and device, then adds two VerticalGridSpanDecoration instances.
 * One decoration spaces PeriodSubscriptionItem cells and the other spaces
 * LitresLandingSubscriptionInfoItem cells. Both the span lookup and the decoration callbacks read
 * items back through the adapter's currentList, so the adapter must be a ListAdapter of
 * DelegateAdapterItem values. With any other adapter, every item spans the full row and neither
 * decoration sets offsets. Each call to setupRecyclerView adds two more decorations, and
 * RecyclerView sums the offsets of all its decorations.
 */
package ru.calvovel.android.subscription.ui.common

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.isLandscape
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.subscription.ui.adapters.period.info.LitresLandingSubscriptionInfoItem
import ru.calvovel.android.subscription.ui.adapters.period.subscription.PeriodSubscriptionItem
import ru.calvovel.android.subscription.ui.decorator.GridSpanDecorationInfo
import ru.calvovel.android.subscription.ui.decorator.VerticalGridSpanDecoration

class LitresSubscriptionLandingUiHelper {

    fun setupRecyclerView(context: Context, recyclerView: RecyclerView) {
        val tablet = context.isTablet()
        // On tablets, a 6-span grid lets period items take 3 spans each, two per row, while info
        // items take all 6; on phones there is one span, so every item fills the row.
        val spanCount = if(tablet) 6 else 1
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val delegateItem = recyclerView.getDelegateItem(position)
                return when (delegateItem) {
                    is PeriodSubscriptionItem -> {
                        if (tablet) 3 else layoutManager.spanCount
                    }
                    is LitresLandingSubscriptionInfoItem -> {
                        if (tablet) 6 else layoutManager.spanCount
                    }
                    else -> {
                        // Other item types, and positions that resolve to null such as
                        // NO_POSITION, fill the whole row.
                        layoutManager.spanCount
                    }
                }
            }
        }
        recyclerView.layoutManager = layoutManager

        val outSideBorder = 32

        // Landscape tablets get 60 dp outer side margins instead of 16 dp; the top and bottom
        // margins stay at 32 dp.
        val horizontalEdgeInset = if (context.isTablet() && context.isLandscape) 60 else 16
        val outsideRectPixels = Rect(
            horizontalEdgeInset.dpToPx(),
            outSideBorder.dpToPx(),
            horizontalEdgeInset.dpToPx(),
            outSideBorder.dpToPx()
        )
        // The decoration gives each neighbour half of this gap, so 24 dp between two period items
        // becomes 12 dp on each side.
        val insetVertical = 24.dpToPx()
        val insetHorizontal = 24.dpToPx()

        // The callback returns null for items that are not period items, so this decoration leaves
        // their offsets at zero.
        recyclerView.addItemDecoration(
            VerticalGridSpanDecoration(
                layoutManager = layoutManager,
                outsideRectPixels = outsideRectPixels,
                insidePaddingVerticalPixels = insetVertical,
                insidePaddingHorizontalPixels = insetHorizontal,
                callback = { position ->
                    val delegateItem = recyclerView.getDelegateItem(position)
                    if (delegateItem is PeriodSubscriptionItem) {
                        // Position of the item among the items of the same type
                        val sameItems = (recyclerView.adapter as? ListAdapter<*, *>)?.currentList
                            .orEmpty()
                            .filterIsInstance<PeriodSubscriptionItem>()
                        // indexOf compares with equals, so two equal period items report the same
                        // index; three distinct items give indices 0, 1 and 2 with itemCount 3.
                        GridSpanDecorationInfo(sameItems.size, sameItems.indexOf(delegateItem))
                    } else null
                }
            )
        )

        // charInset is subtracted from every offset of the info-item decoration: the outer edges
        // become 8 dp horizontally and 16 dp vertically, and the 2 dp inner gap becomes negative,
        // so neighbouring info items are pulled together instead of pushed apart.
        val charInset = 8.dpToPx()
        val outsideRectPixelsSecond = Rect(
            16.dpToPx() - charInset,
            24.dpToPx() - charInset,
            16.dpToPx() - charInset,
            24.dpToPx() - charInset,
        )

        // Each callback matches only one item type, so each item gets offsets from at most one of
        // the two decorations.
        recyclerView.addItemDecoration(
            VerticalGridSpanDecoration(
                layoutManager = layoutManager,
                outsideRectPixels = outsideRectPixelsSecond,
                insidePaddingVerticalPixels = 2.dpToPx() - charInset,
                insidePaddingHorizontalPixels = 2.dpToPx() - charInset,
                callback = { position ->
                    val delegateItem = recyclerView.getDelegateItem(position)
                    if (delegateItem is LitresLandingSubscriptionInfoItem) {
                        // Position of the item among the items of the same type
                        val sameItems = (recyclerView.adapter as? ListAdapter<*, *>)?.currentList
                            .orEmpty()
                            .filterIsInstance<LitresLandingSubscriptionInfoItem>()
                        GridSpanDecorationInfo(sameItems.size, sameItems.indexOf(delegateItem))
                    } else null
                }
            )
        )
    }

    /**
     * This reads the item at an adapter position from ListAdapter.currentList. NO_POSITION or an
     * adapter that is not a ListAdapter yields null, and the cast throws if the list holds an
     * element that is not a DelegateAdapterItem.
     */
    private fun RecyclerView.getDelegateItem(position: Int): DelegateAdapterItem? =
        if (position == RecyclerView.NO_POSITION) null else {
            val adapter = adapter
            if (adapter is ListAdapter<*, *>) adapter.currentList[position] as DelegateAdapterItem?
            else null
        }

    companion object
}
