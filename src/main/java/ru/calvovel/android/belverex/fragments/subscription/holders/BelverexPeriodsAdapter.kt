/*
 * Shows subscription periods as rows in a list, each with a month label, prices and a selected
 * highlight. The adapter keeps its own list that holds the same model objects it was given.
 * Selection state lives in each model's isSelected flag: updatePeriod changes the flag and redraws
 * one row. Row taps only report the adapter position to the Delegate, which decides what to
 * select.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionPeriodBinding
import ru.calvovel.android.subscription.belverex.BelverexPeriodModel
import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths

class BelverexPeriodsAdapter(private val listener: Delegate)
    : RecyclerView.Adapter<BelverexPeriodsAdapter.BelverexPeriodHolder>() {

    interface Delegate {
        fun onPeriodClick(position: Int)
    }

    private val items = mutableListOf<BelverexPeriodModel>()

    override fun getItemCount(): Int = items.size

    fun getItems(): List<BelverexPeriodModel> = items

    fun setItems(newItems: List<BelverexPeriodModel>) {
        // List equality compares elements one by one with equals, so an equal list causes no
        // refresh.
        if (newItems == items) return

        items.clear()
        // Copies the references, not the models, so updatePeriod changes the caller's models too.
        items += newItems
        notifyDataSetChanged()
    }

    fun updatePeriod(index: Int, isSelected: Boolean) {
        // The index must be inside items, or this throws.
        items[index].isSelected = isSelected
        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BelverexPeriodHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_subscription_period, parent, false)
        return BelverexPeriodHolder(view, listener)
    }

    override fun onBindViewHolder(holder: BelverexPeriodHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    class BelverexPeriodHolder(view: View, listener: Delegate)
        : RecyclerView.ViewHolder(view) {

        val binding = ListItemSubscriptionPeriodBinding.bind(view)
        private val resources: Resources = itemView.context.resources

        init {
            // bindingAdapterPosition can be NO_POSITION (-1) while a change is pending, so the
            // Delegate has to check the range.
            itemView.setOnClickListener { listener.onPeriodClick(bindingAdapterPosition) }
        }

        fun bind(period: BelverexPeriodModel) {
            // A zero discount price means the period is free, and the free text replaces the
            // price.
            val isFree = period.discountPrice == 0

            // Both branches set the background because recycled holders keep whatever the last
            // bind drew.
            if (period.isSelected) {
                binding.subscriptionPeriodLayout.setBackgroundResource(R.drawable.bg_choosen_period)
            } else {
                binding.subscriptionPeriodLayout.setBackgroundResource(R.color.transparent)
            }
            binding.tvLabel.text = resources.getQuantityString(R.plurals.monthes, period.month.value, period.month.value)

            // Reset to INVISIBLE first so a recycled row does not keep the badge from a 12-month
            // row.
            binding.tvRecommend.visibility = View.INVISIBLE
            if (period.month == BelverexPeriodMonths.MONTH_12) {
                binding.tvRecommend.visibility = View.VISIBLE
            }

            // Отображение стоимости в месяц
            val fullPrice = Math.min(period.baseMonthPrice, period.monthPrice)
            // Shown only for paid periods longer than one month with a positive price. For
            // example, baseMonthPrice 300 and monthPrice 250 give fullPrice 250.
            if (!isFree && period.month.value > BelverexPeriodMonths.MONTH_1.value && fullPrice > 0) {
                binding.tvMonthPrice.visibility = View.VISIBLE
                binding.tvMonthPrice.text = resources.getString(R.string.ruble_per_month, fullPrice)
            } else {
                binding.tvMonthPrice.visibility = View.INVISIBLE
            }

            if (isFree) {
                binding.tvPrice.text =
                    resources.getString(R.string.action_get_free).lowercase(Locale.ROOT)
                binding.basePriceLayout.visibility = View.GONE
            } else {
                val currency = resources.getString(R.string.ruble_symbol)
                binding.tvPrice.text = "${period.discountPrice} $currency"
                // With discountPrice 990 and basePrice 1490, both prices show; if they are equal,
                // the base price is hidden.
                if (period.discountPrice < period.basePrice) {
                    binding.basePriceLayout.visibility = View.VISIBLE
                    binding.tvBasePrice.text = "${period.basePrice} $currency"
                } else
                    binding.basePriceLayout.visibility = View.GONE
            }
        }
    }
}
