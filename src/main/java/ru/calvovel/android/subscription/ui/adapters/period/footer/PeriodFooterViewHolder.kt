/*
 * Renders the footer of the period subscription list: a buy button whose label depends on the
 * plan's coupon and trial state, a title line with the next-month price, and a terms text with two
 * tappable links. The constructor wires the click callbacks and builds the terms text once, so
 * bind only updates the button and the title. bind derives a FooterBlockState from the plan, and
 * each branch passes a headline and an optional subtitle to buildButtonText.
 */
package ru.calvovel.android.subscription.ui.adapters.period.footer

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.core.utils.toSpannableString
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.ListItemPeriodFooterBinding
import ru.calvovel.android.subscription.domain.models.FooterBlockState

class PeriodFooterViewHolder(
    private val binding: ListItemPeriodFooterBinding,
    listener: () -> Unit,
    private val onUrlClick: (url: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Runs once per holder, not per bind: the buy listener and the terms text don't depend on the
     * model, so they survive recycling unchanged.
     */
    init {
        binding.buttonBuy.setOnClickListener { listener() }
        with(binding.textViewSubscriptionTerms) {
            val linkColor = ContextCompat.getColor(itemView.context, R.color.accent_blue_content)
            val newValue = listOf(
                TextParts.Link(
                    itemView.resources.getString(R.string.terms_of_use_text),
                    "https://www.books.example/pages/offer/",
                    onUrlClick,
                    false,
                    linkColor,
                ),
                TextParts.Text(text = itemView.resources.getString(R.string.and_with_space)),
                TextParts.Link(
                    itemView.resources.getString(R.string.privacy_policy_text),
                    "https://www.books.example/static/inc/ru/privacy_policy.html",
                    onUrlClick,
                    false,
                    linkColor,
                )
            ).toSpannableString()
            text = newValue
            // Without LinkMovementMethod the link spans would still be drawn, but taps on them
            // would not reach onUrlClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }


    fun bind(model: PeriodFooterItem) = with(binding) {
        // Global plans skip FooterBlockState entirely: the button gets only the bold purchase
        // label, the title is hidden, and the early return leaves textViewTitle's text as it was.
        if (model.item.subscriptionPlan.isGlobalSubscription) {
            buttonBuy.text = buildButtonText(
                text = itemView.resources.getString(R.string.subscription_purchase),
                subtitle = null
            )
            textViewTitle.isVisible = false
            return@with
        }

        // FooterBlockState.of classifies the plan; the branches below set only the button text,
        // and the title is filled in by the shared step after them.
        val footer = FooterBlockState.of(model.item.subscriptionPlan)
        when (footer) {
            is FooterBlockState.CouponOn.Price -> {
                // All Price variants share this headline built from bestPrice; only the subtitle
                // differs by trial state.
                val title =
                    itemView.resources.getString(
                        R.string.period_subscriptions_widget_footer_button_price,
                        footer.bestPrice
                    )
                when (footer) {
                    is FooterBlockState.CouponOn.Price.FreeMonths -> {
                        // freeMonthsCount is both the plural selector and the format argument, so
                        // a count of 3 picks the plural form for 3 and also prints 3.
                        buttonBuy.text = buildButtonText(
                            text = title,
                            subtitle = itemView.resources.getQuantityString(
                                R.plurals.period_subscriptions_footer_price_discount,
                                footer.freeMonthsCount, footer.freeMonthsCount
                            )
                        )
                    }

                    is FooterBlockState.CouponOn.Price.TrialOff -> {
                        buttonBuy.text = buildButtonText(title, null)
                    }

                    is FooterBlockState.CouponOn.Price.TrialOn -> {
                        buttonBuy.text = buildButtonText(
                            text = title,
                            subtitle = itemView.resources.getString(R.string.period_subscriptions_footer_first_month_free)
                        )
                    }
                }
            }

            is FooterBlockState.CouponOn.Discount -> {
                // Discount variants use the coupon percentage as the headline instead of a price,
                // with the same subtitle choices as the Price variants.
                val title = itemView.resources.getString(
                    R.string.period_subscriptions_footer_discount,
                    footer.percentage
                )
                when (footer) {
                    is FooterBlockState.CouponOn.Discount.FreeMonths -> {
                        buttonBuy.text = buildButtonText(
                            text = title,
                            subtitle = itemView.resources.getQuantityString(
                                R.plurals.period_subscriptions_footer_price_discount,
                                footer.freeMonthsCount, footer.freeMonthsCount
                            ),
                        )
                    }

                    is FooterBlockState.CouponOn.Discount.TrialOff -> {
                        buttonBuy.text = buildButtonText(title, null)
                    }

                    is FooterBlockState.CouponOn.Discount.TrialOn -> {
                        buttonBuy.text = buildButtonText(
                            text = title,
                            subtitle = itemView.resources.getString(R.string.period_subscriptions_footer_first_month_free)
                        )
                    }
                }
            }

            is FooterBlockState.CouponOff -> when (footer) {
                is FooterBlockState.CouponOff.TrialOff -> {
                    buttonBuy.text = buildButtonText(
                        itemView.resources.getString(
                            R.string.period_subscriptions_widget_footer_button_price,
                            footer.bestPrice
                        ),
                        null
                    )
                }

                is FooterBlockState.CouponOff.TrialOn -> {
                    // With no coupon but a trial, the headline is a fixed try label rather than a
                    // price, and the subtitle announces the free first month.
                    buttonBuy.text = buildButtonText(
                        itemView.resources.getString(R.string.period_subscriptions_footer_title_try),
                        itemView.resources.getString(R.string.period_subscriptions_footer_first_month_free)
                    )
                }
            }
        }
        // Reached by every FooterBlockState branch: monthsCount selects the plural form, and the
        // format receives nextMonthPrice first and monthsCount second, so 6 months at price P
        // formats with (P, 6).
        textViewTitle.text = itemView.resources.getQuantityString(
            R.plurals.period_subscriptions_footer_title,
            footer.monthsCount,
            footer.nextMonthPrice,
            footer.monthsCount
        )
    }

    // Bold title, optionally followed by a smaller, dimmed subtitle on a new line
    private fun buildButtonText(text: String, subtitle: String?): SpannableStringBuilder {
        return SpannableStringBuilder(text)
            .apply {
                // The bold span covers only the headline, from 0 until text.length, and is set
                // before the subtitle is appended, so the subtitle never falls inside it.
                setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                subtitle?.let {
                    // The subtitle spans run from the old length to the new one, so they also
                    // cover the inserted newline; a 10-character headline with a 5-character
                    // subtitle gives spans over 10 until 16.
                    val subtitleStart = length
                    insert(subtitleStart, "\n$subtitle")
                    setSpan(
                        RelativeSizeSpan(0.8f), subtitleStart, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The dimming colour is resolved from the holder's context on every call
                    // rather than cached.
                    setSpan(
                        ForegroundColorSpan(
                            holderContext().getColor(R.color.transparent_white_70_percent)
                        ),
                        subtitleStart, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
    }

    companion object
}
