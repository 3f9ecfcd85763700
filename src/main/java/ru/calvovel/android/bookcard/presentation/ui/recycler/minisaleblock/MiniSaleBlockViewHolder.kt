/*
 * Shows a mini sale block with a title, price, optional discount and a buy button. The init block
 * wires the button's click and adjusts its inner title and subtitle layout once per holder, while
 * bind only updates text and visibility for each item.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.minisaleblock

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.databinding.ListItemMiniSaleBlockBinding
import ru.calvovel.android.bookcard.presentation.ui.buildRebillMaskChip
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.visible

internal class MiniSaleBlockViewHolder(
    private val binding: ListItemMiniSaleBlockBinding,
    private val genericBookItemClickListener: GenericBookItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The click reports only ActionType.MiniSaleBlockBuy, not the bound item, so the listener
        // gets no data about which block was tapped.
        binding.buttonMiniSaleBlockBuy.setOnClickListener {
            genericBookItemClickListener.onClick(ActionType.MiniSaleBlockBuy)
        }

        with(binding.buttonMiniSaleBlockBuy.binding) {
            with(textViewTitle) {
                // The casts require both inner text views to sit directly in a ConstraintLayout;
                // reassigning layoutParams makes the view apply the changed chain style and
                // margin.
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
                this.layoutParams = layoutParams
            }
            with(textViewSubTitle) {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams
                val margin =
                    root.resources.getDimensionPixelSize(R.dimen.mini_sale_block_subtitle_top_margin)
                layoutParams.topMargin = margin
                this.layoutParams = layoutParams
            }
        }
    }

    fun bind(model: MiniSaleBlockItem) {
        with(binding) {
            with(textViewMiniSaleBlockDiscount) {
                // A null discount hides the badge; without this, a recycled holder would keep the
                // previous item's discount.
                model.discountPercentText?.let {
                    visible()
                    text = it
                } ?: gone()
            }

            textViewMiniSaleBlockPrice.text = model.priceText
            textViewMiniSaleBlockTitle.text = model.titleText
            // The subtitle is null when there is no rebillMask, and otherwise a chip built from
            // the mask.
            buttonMiniSaleBlockBuy.setSubTitle(
                model.rebillMask?.let { buildRebillMaskChip(root.context, it, false) }
            )
        }
    }
}
