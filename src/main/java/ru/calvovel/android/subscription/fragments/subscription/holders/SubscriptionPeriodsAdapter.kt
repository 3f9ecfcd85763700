/*
 * Feeds a horizontal list of subscription periods. Each cell shows a plural month label, an
 * optional per-month price, the discounted price and a struck base price. Selection is kept as a
 * mutable isSelected flag on each Period in items. The click goes out through Delegate, and the
 * owner then changes the flags through updatePeriod. Only the changed rows are rebound, so the
 * other cells do not flicker.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.Period
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionPeriodBinding

class SubscriptionPeriodsAdapter(
    private val delegate: Delegate
) : RecyclerView.Adapter<SubscriptionPeriodsAdapter.SubscriptionPeriodHolder>() {

    /**
     * Exposed so the owner can read the current selection; setItems fills it with the given Period
     * objects themselves, so updatePeriod changes those objects.
     */
    val items: MutableList<Period> = mutableListOf()

    fun setItems(newItems: List<Period>) {
        items.clear()
        items.addAll(newItems)
        // Rebinds every row, since the new list may differ in length and order.
        notifyDataSetChanged()
    }

    fun updatePeriod(index: Int, isSelected: Boolean) {
        // Throws if index is out of range; the caller checks the range first.
        items[index].isSelected = isSelected
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: SubscriptionPeriodHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = SubscriptionPeriodHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_subscription_period, parent, false), delegate
    )

    interface Delegate {
        fun onPeriodClick(position: Int)
    }

    class SubscriptionPeriodHolder(
        view: View,
        listener: Delegate
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            const val DEFAULT_TEXT_COLOR_ID = 0
        }

        private val resources = itemView.context.resources
        val binding = ListItemSubscriptionPeriodBinding.bind(view)

        init {
            // adapterPosition is read when the click happens, so it can be NO_POSITION (-1) during
            // a layout change; the delegate must check it.
            itemView.setOnClickListener { listener.onPeriodClick(adapterPosition) }
        }

        fun bind(period: Period) {
            if (period.isSelected) {
                binding.subscriptionPeriodLayout.setBackgroundResource(R.drawable.bg_choosen_period)
            } else {
                // Resetting the background in the else branch clears a highlight left by a
                // recycled holder.
                binding.subscriptionPeriodLayout.setBackgroundResource(R.color.transparent)
            }

            // The plural form is chosen by period.month, and the same number is put into the text,
            // for example "12" with the form for 12 months.
            binding.tvLabel.setText(
                resources.getQuantityString(
                    R.plurals.monthes,
                    period.month,
                    period.month
                )
            )
            // Reset first so that only the 12-month period shows the recommend mark, even on
            // recycled holders.
            binding.tvRecommend.visibility = View.INVISIBLE

            if (period.month == 12) {
                binding.tvRecommend.visibility = View.VISIBLE
            }

            // Shows the lower of the two monthly prices, e.g. base 399 and monthPrice 299 give
            // 299.
            val monthPrice = min(period.baseMonthPrice, period.monthPrice)
            // A one-month period hides the per-month line, since it would just repeat the total.
            // INVISIBLE keeps the row height the same across cells.
            if (period.month > 1) {
                binding.tvMonthPrice.visibility = View.VISIBLE
                binding.tvMonthPrice.text =
                    resources.getString(R.string.ruble_per_month, monthPrice)
            } else {
                binding.tvMonthPrice.visibility = View.INVISIBLE
            }
            binding.tvPrice.text = String.format(
                "%d %s",
                period.discountPrice,
                resources.getString(R.string.ruble_symbol)
            )
            // The base price appears only when a real discount exists, e.g. 2990 shown against
            // 3588; equal prices hide the whole layout with GONE.
            if (period.discountPrice < period.basePrice) {
                binding.basePriceLayout.visibility = View.VISIBLE
                binding.tvBasePrice.text = String.format(
                    "%d %s",
                    period.basePrice,
                    resources.getString(R.string.ruble_symbol)
                )
            } else {
                binding.basePriceLayout.visibility = View.GONE
            }
        }
    }
}
