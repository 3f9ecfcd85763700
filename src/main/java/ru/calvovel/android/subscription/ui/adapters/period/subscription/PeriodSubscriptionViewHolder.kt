/*
 * Renders one subscription period row and reports taps on it. bind stores the item so that the
 * click listener set in init can pass it to onClick. With no payloads, bind redraws the whole row;
 * with any payload, it updates only the selection background and the radio icon. A full redraw
 * follows one of two paths. Global plans show the formatted in-app price and hide the discount
 * group. Other plans build the price title from whole-number amounts, add a struck-through gray
 * base price when that price is higher, and choose the discount badge and footer line from the
 * period, discount and bonus months.
 */
package ru.calvovel.android.subscription.ui.adapters.period.subscription

import android.content.res.Resources
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.color.MaterialColors

import kotlin.math.roundToInt

import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.ListItemPeriodSubscriptionBinding

class PeriodSubscriptionViewHolder(
    private val binding: ListItemPeriodSubscriptionBinding,
    private val onClick: (PeriodSubscriptionItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    private val resources: Resources
        get() = binding.root.context.resources

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    var currentItem: PeriodSubscriptionItem? = null

    init {
        itemView.setOnClickListener {
            currentItem?.let(onClick)
        }
    }

    fun bind(model: PeriodSubscriptionItem, payloads: List<Any> = listOf()) {
        currentItem = model

        // A non-empty payload list takes the short branch at the end, and the price texts stay as
        // last drawn.
        if (payloads.isEmpty()) {
            with(binding) {
                viewBackground.isSelected = model.isSelected

                imageViewRadioButton.setImageResource(
                    if (model.isSelected) R.drawable.period_radio_button_selected
                    else R.drawable.period_radio_button_normal
                )

                val subPeriod = model.subscriptionPlan.duration
                val discount = model.subscriptionPlan.tariffDiscount

                // Global plans show the store-formatted price string unchanged, without rounding.
                if (model.subscriptionPlan.isGlobalSubscription) {
                    val formattedPrice = model.subscriptionPlan.formattedInAppPrice

                    groupDiscount.isVisible = false

                    val strPeriodTitle = resources.getQuantityString(
                        R.plurals.period_subscriptions_widget_price_without_currency, subPeriod,
                        subPeriod, formattedPrice
                    )

                    textViewPrice.text = HtmlCompat.fromHtml(strPeriodTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Ends the bind here, so the per-month footer logic below is not run for
                    // global plans.
                    return
                } else {
                    val monthPrice = model.subscriptionPlan.monthPrice

                    // The per-month figure falls back to the full price when monthPrice is null;
                    // roundToInt rounds halves up, so 299.5 becomes 300.
                    val intMonthPrice = (monthPrice ?: model.subscriptionPlan.price).roundToInt()
                    val intBasePrice = model.subscriptionPlan.basePrice.roundToInt()
                    // A bestPrice of 0 counts as absent and is replaced by the rounded price, so
                    // bestPrice 0 with price 1499.4 gives 1499.
                    val intMoneyToPay = model.subscriptionPlan.bestPrice.takeIf { it != 0 } ?: model.subscriptionPlan.price.roundToInt()
                    // A null bonus count becomes 0, which keeps the bonus footer branch from being
                    // chosen.
                    val bonusMonthCount = model.subscriptionPlan.bonusMonthCount ?: 0

                    // Formatted objects
                    val strPeriodTitle =
                        resources.getQuantityString(
                            R.plurals.period_subscriptions_widget_price,
                            subPeriod,
                            subPeriod,
                            intMoneyToPay
                        )

                    // The old price is struck through only when the amount to pay is lower: base
                    // 2000 against 1499 shows it, while base 1499 against 1499 gives null.
                    val restoredResources: String? = if (intMoneyToPay >= intBasePrice) {
                        null
                    } else {
                        resources.getString(
                            R.string.period_subcriptions_price,
                            intBasePrice
                        )
                    }

                    textViewPrice.text =
                        SpannableStringBuilder(HtmlCompat.fromHtml(strPeriodTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)).apply {
                            restoredResources?.also {
                                // The non-breaking space stops a line break between the title and
                                // the old price.
                                insert(length, "\u00A0")
                                // After the space, start equals the text length, so the insert
                                // below appends at the end.
                                val start = length
                                // Falls back to black if the theme has no value for
                                // colorContentGray1.
                                val color =
                                    MaterialColors.getColor(
                                        holderContext(),
                                        R.attr.colorContentGray1,
                                        Color.BLACK
                                    )
                                insert(
                                    start,
                                    SpannableString(it).apply {
                                        setSpan(
                                            ForegroundColorSpan(color),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        setSpan(
                                            StrikethroughSpan(),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                        // Passing true makes the size density-independent, so 16
                                        // scales with screen density.
                                        setSpan(
                                            AbsoluteSizeSpan(UNDERLINED_FONT_SIZE_SP, true),
                                            0,
                                            length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                )
                            }
                        }

                    when {
                        // A one-month plan never shows the discount badge, whatever its discount
                        // is.
                        subPeriod == 1 -> {
                            groupDiscount.isVisible = false
                        }
                        // For example, a six-month plan with discount 20 shows the badge filled
                        // with 20 through the percent string.
                        discount > 0 -> {
                            groupDiscount.isVisible = true
                            textViewDiscountPercent.text = resources.getString(R.string.period_subscriptions_widget_discount_percent, discount)
                        }
                        else -> {
                            groupDiscount.isVisible = false
                        }
                    }

                    when {
                        // Bonus months take priority over the monthly price, so a 12-month plan
                        // with 2 bonus months shows the bonus text.
                        bonusMonthCount > 0 -> {
                            textViewMonthPrice.isVisible = true
                            textViewMonthPrice.text = resources.getQuantityString(
                                R.plurals.period_subscriptions_footer_price_discount,
                                bonusMonthCount,
                                bonusMonthCount
                            )
                        }
                        // A multi-month plan without bonuses shows the rounded monthly figure,
                        // wrapped first in the price string and then in the per-month string.
                        subPeriod > 1 -> {
                            textViewMonthPrice.isVisible = true
                            textViewMonthPrice.text = resources.getString(
                                R.string.period_subcriptions_price_per_month,
                                resources.getString(
                                    R.string.period_subcriptions_price, intMonthPrice
                                )
                            )
                        }
                        else -> {
                            // Reached only by one-month plans without bonus months.
                            textViewMonthPrice.isVisible = false
                        }
                    }
                }
            }
        } else {
            with(binding) {
                // Repeats the selection part of the full bind, because a Payload only ever carries
                // the isSelected flag.
                viewBackground.isSelected = model.isSelected

                imageViewRadioButton.setImageResource(
                    if (model.isSelected) R.drawable.period_radio_button_selected
                    else R.drawable.period_radio_button_normal
                )
            }
        }
    }

    companion object {
        private const val UNDERLINED_FONT_SIZE_SP = 16
    }
}
