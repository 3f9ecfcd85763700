/*
 * Binds the checkout order summary card inside a RecyclerView. The card shows the book count, base
 * price, discount, account-balance deduction, final price, agreement text, pay button and a
 * loyalty-bonus block. The delegate adapter inflates one binding per holder and passes it the
 * three callbacks and the price formatter. Each bind runs bindSummary and then
 * bindLoyaltyProgramBlock against the same SummaryItem. Both binders sit in the companion object
 * and take single views rather than the binding, so any caller with matching views can use them.
 * Visibility is decided again from the model on every bind, so a recycled holder does not keep the
 * previous item's layout.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlin.math.roundToInt

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.checkout.databinding.ItemOrderSummaryCheckoutBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain
import ru.calvovel.android.strings.R

/**
 * Delegate for SummaryItem rows. The callbacks and the formatter are kept only to be handed to
 * each new holder.
 */
class SummaryItemAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val onPayClick: () -> Unit,
    private val onSpendBonusesToggle: (isChecked: Boolean) -> Unit,
    private val onRetryGetPurchaseSetBonusesClick: () -> Unit,
) : DelegateAdapter<SummaryItem, SummaryItemAdapter.SummaryItemHolder>(SummaryItem::class.java) {
    /**
     * Inflates with attachToParent false, because RecyclerView attaches the item view itself. Each
     * inflated binding gets its own holder.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ItemOrderSummaryCheckoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            SummaryItemHolder(
                binding = it,
                onPayClick = onPayClick,
                onSpendBonusesToggle = onSpendBonusesToggle,
                onRetryGetPurchaseSetBonusesClick = onRetryGetPurchaseSetBonusesClick,
                purchaseUtilsDependency = purchaseUtilsDependency,
            )
        }

    /**
     * Payloads are ignored, so a partial update redraws the whole card from the model just like a
     * full bind.
     */
    override fun bindViewHolder(
        model: SummaryItem,
        viewHolder: SummaryItemHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    class SummaryItemHolder(
        private val binding: ItemOrderSummaryCheckoutBinding,
        private val onPayClick: () -> Unit,
        private val onSpendBonusesToggle: (isChecked: Boolean) -> Unit,
        private val onRetryGetPurchaseSetBonusesClick: () -> Unit,
        private val purchaseUtilsDependency: PurchaseUtilsDependency,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The two binders write to separate views, so neither overwrites what the other set.
         */
        fun bind(item: SummaryItem) {
            bindSummary(
                item,
                onPayClick,
                binding.tvBookCount,
                binding.tvPrice,
                binding.saleLayout,
                binding.bookCountLayout,
                binding.separatorView,
                binding.tvSale,
                binding.litresAccountLayout,
                binding.tvLitresAccount,
                binding.tvFinalPrice,
                binding.tvLitresSubscriptionFirstMonthFree,
                binding.tvGooglePlayInfo,
                binding.btnAction,
                binding.tvAgreement,
                purchaseUtilsDependency
            )
            // The safe cast yields null for any CheckoutSum that is not a one-time product. In the
            // Shown state that null skips all bonus text and switch setup.
            bindLoyaltyProgramBlock(
                orderItem = item,
                loyaltyProgramShimmerLayout = binding.loyaltyProgramShimmerLayout,
                loyaltyProgramBonusApplyLayout = binding.loyaltyProgramBonusApplyLayout,
                loyaltyProgramSomethingWrongLayout = binding.loyaltyProgramSomethingWrongLayout,
                loyaltyProgramBonusAwardTextView = binding.loyaltyProgramBonusAwardTextView,
                loyaltyProgramAmountBonusesForCurrentSetLayout = binding.loyaltyProgramAmountBonusesForCurrentSetLayout,
                loyaltyProgramRetryTextView = binding.loyaltyProgramRetryTextView,
                onRetryGetPurchaseSetBonusesClick = onRetryGetPurchaseSetBonusesClick,
                loyaltyProgramAmountBonusesForCurrentSetTextView = binding.loyaltyProgramAmountBonusesForCurrentSetTextView,
                purchaseUtilsDependency = purchaseUtilsDependency,
                loyaltyProgramSpendBonusesTextView = binding.loyaltyProgramSpendBonusesTextView,
                loyaltyProgramSpendBonusesSwitch = binding.loyaltyProgramSpendBonusesSwitch,
                onSpendBonusesToggle = onSpendBonusesToggle,
                checkoutSum = item.checkoutSum as? CheckoutSum.Product.OneTime
            )
        }

    }

    companion object {
        /**
         * Shows at most one of the shimmer, the failure layout or the bonus content, chosen by
         * loyaltyProgramState. Every branch sets all five layout visibilities, so a recycled view
         * never keeps a stale block.
         */
        @Suppress("LongParameterList")
        fun bindLoyaltyProgramBlock(
            checkoutSum: CheckoutSum.Product.OneTime?,
            orderItem: SummaryItem,
            loyaltyProgramShimmerLayout: ShimmerFrameLayout,
            loyaltyProgramBonusApplyLayout: LinearLayout,
            loyaltyProgramSomethingWrongLayout: LinearLayout,
            loyaltyProgramBonusAwardTextView: TextView,
            loyaltyProgramAmountBonusesForCurrentSetLayout: FrameLayout,
            loyaltyProgramRetryTextView: TextView,
            onRetryGetPurchaseSetBonusesClick: () -> Unit,
            loyaltyProgramAmountBonusesForCurrentSetTextView: TextView,
            purchaseUtilsDependency: PurchaseUtilsDependency,
            loyaltyProgramSpendBonusesTextView: TextView,
            loyaltyProgramSpendBonusesSwitch: SwitchCompat,
            onSpendBonusesToggle: (isChecked: Boolean) -> Unit,
        ) {
            // Hidden turns all five off. Loading shows only the shimmer. Failure shows only the
            // error layout and wires retry.
            when (orderItem.loyaltyProgramState) {
                LoyaltyProgramState.Hidden -> {
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                LoyaltyProgramState.Loading -> {
                    loyaltyProgramShimmerLayout.isVisible = true
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                LoyaltyProgramState.Failure -> {
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = true
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    // The retry listener is set again on each Failure bind, so it always calls the
                    // callback of the current holder. Other states leave it as it is.
                    loyaltyProgramRetryTextView.setOnClickListener {
                        onRetryGetPurchaseSetBonusesClick.invoke()
                    }
                }

                is LoyaltyProgramState.Shown -> {
                    // A null amount counts as 0 for visibility. For example, 150.5f shows the
                    // apply layout, while null, 0f or a negative value hides it.
                    val availableAmountBonusesForCurrentSet =
                        checkoutSum?.availableAmountBonusesForCurrentSet
                    val availableAmountBonusesForCurrentSetAbsolute =
                        availableAmountBonusesForCurrentSet ?: 0f
                    // The flag is nullable, and null is treated the same as not spending.
                    val isSpendLoyaltyProgramBonuses = orderItem.isSpendLoyaltyProgramBonuses == true
                    val isAppliedBonusesBlockAvailable =
                        availableAmountBonusesForCurrentSetAbsolute > 0f

                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false

                    // The award text and the amount layout are reset to hidden here and are
                    // re-shown below only when the data allows.
                    loyaltyProgramBonusApplyLayout.isVisible = isAppliedBonusesBlockAvailable
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    // Everything below needs a one-time product sum. For a renewable sum in the
                    // Shown state, the award text and the amount layout stay hidden from the
                    // reset above.
                    if (checkoutSum != null) {
                        // With no available amount, the amount layout stays hidden.
                        if (availableAmountBonusesForCurrentSet != null) {
                            // The deduction amount is shown only while the user has chosen to
                            // spend bonuses.
                            loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = isSpendLoyaltyProgramBonuses
                            loyaltyProgramAmountBonusesForCurrentSetTextView.isVisible = isSpendLoyaltyProgramBonuses
                            // The dash is prefixed to whatever getFormattedPriceWithDot returns
                            // for the raw float.
                            loyaltyProgramAmountBonusesForCurrentSetTextView.text = String.format(
                                Locale.getDefault(),
                                "–%s",
                                purchaseUtilsDependency.getFormattedPriceWithDot(
                                    availableAmountBonusesForCurrentSet
                                )
                            )
                        }
                        // The plural form is picked from the rounded amount, while the format
                        // argument is the raw float. For example, 2.6f selects the form for 3 but
                        // formats 2.6. A null amount selects the form for 0 and passes null as the
                        // argument.
                        loyaltyProgramSpendBonusesTextView.text =
                            loyaltyProgramBonusApplyLayout.context.resources.getQuantityString(
                                R.plurals.loyalty_program_spend_bonuses,
                                availableAmountBonusesForCurrentSet?.roundToInt() ?: 0,
                                checkoutSum.availableAmountBonusesForCurrentSet
                            )

                        // Clearing the listener first and setting the new one after isChecked
                        // keeps exactly one listener, bound to this holder's callback.
                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener(null)
                        loyaltyProgramSpendBonusesSwitch.isChecked = isSpendLoyaltyProgramBonuses
                        // The old listener is cleared before isChecked is set, so binding does
                        // not report a change the user never made.
                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener { _, isChecked ->
                            onSpendBonusesToggle.invoke(isChecked)
                        }

                        // The award text is shown only for a non-null positive amount. For
                        // example, 35f shows it and 0f or null hides it.
                        val earnedBonusesAmount = checkoutSum.earnedBonusesAmount
                        val isBonusAwardAvailable = earnedBonusesAmount != null && earnedBonusesAmount > 0f
                        loyaltyProgramBonusAwardTextView.isVisible = isBonusAwardAvailable
                        if (isBonusAwardAvailable) {
                            loyaltyProgramBonusAwardTextView.text =
                                loyaltyProgramBonusAwardTextView.context.getString(
                                    R.string.loyalty_bonus_award,
                                    checkoutSum.earnedBonusesAmount
                                )
                        }
                    }
                }
            }
        }

        /**
         * Fills the price breakdown, agreement, final price and button for one order. Several
         * views get a default first and are narrowed later. The final payment-method when
         * overrides the earlier final-price text and balance row for GooglePlay, so it must stay
         * last.
         */
        fun bindSummary(
            orderItem: SummaryItem,
            onPayClick: () -> Unit,
            tvBookCount: TextView,
            tvPrice: TextView,
            saleLayout: View,
            bookCountLayout: View,
            separatorView: View,
            tvSale: TextView,
            litresAccountLayout: View,
            tvLitresAccount: TextView,
            tvFinalPrice: TextView,
            tvLitresSubscriptionFirstMonthFree: TextView,
            tvGooglePlayInfo: TextView,
            btnAction: MaterialButton,
            tvAgreement: TextView,
            purchaseUtilsDependency: PurchaseUtilsDependency
        ) {
            val checkoutSum = orderItem.checkoutSum
            val checkoutItem = checkoutSum.checkoutItem
            val userPaymentInfo = checkoutSum.userPaymentInfo
            // Taken from orderItem.product, whereas the checks below test
            // checkoutSum.checkoutItem.
            val isRenewable =
                orderItem.product is CheckoutItem.Product.Renewable
            val finalPrice = checkoutSum.price
            // These two defaults are always overwritten by their own conditions further down.
            saleLayout.isVisible = true
            litresAccountLayout.isVisible = true
            bookCountLayout.isVisible = !isRenewable
            separatorView.isVisible = !isRenewable
            // The non-null assertion throws if the sale layout has no child with this id.
            val tvSalePercent = saleLayout
                .findViewById<TextView>(ru.calvovel.android.checkout.R.id.tv_sale_title_order_summary)!!
            // The listener is replaced on each bind, so the click goes to the current callback.
            btnAction.setOnClickListener {
                onPayClick.invoke()
            }
            val context = tvBookCount.context

            // Exactly one book uses a fixed string. Any other count, zero included, uses the
            // plural with the count as both quantity and argument.
            if (orderItem.bookCount == 1) {
                tvBookCount.setText(R.string.search_text_item_book)
            } else {
                tvBookCount.text = context.resources
                    .getQuantityString(
                        R.plurals.book_sequence,
                        orderItem.bookCount,
                        orderItem.bookCount
                    )
            }
            tvPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(checkoutItem.basePrice)
            // Despite its name, this holds the discount amount. For example, a base of 500f and a
            // final of 400f give 100f.
            val priceWithoutSale = checkoutItem.basePrice - checkoutItem.finalPrice
            // The sale row is hidden for LitresSubscription or when there is no discount, that is,
            // when the final price is not below the base.
            if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription ||
                priceWithoutSale <= 0
            ) {
                saleLayout.isVisible = false
            } else {
                saleLayout.isVisible = true
                tvSale.text = "–" + purchaseUtilsDependency.getFormattedPriceWithDot(priceWithoutSale)
                // Continuing that example, 100 * (1 - 400/500) = 20, so 20 is passed to
                // sale_percent.
                tvSalePercent.text = context.getString(
                    R.string.sale_percent,
                    (100 * (1 - checkoutItem.finalPrice / checkoutItem.basePrice)).roundToInt()
                )
            }
            // The balance deduction appears only for one-time items other than Webtoon and
            // BriviTo, and only with a positive balance. A GooglePlay payment hides it again
            // later.
            if (checkoutItem !is CheckoutItem.Product.Renewable &&
                checkoutItem !is CheckoutItem.Product.OneTime.Art.Webtoon &&
                checkoutItem !is CheckoutItem.Product.OneTime.BriviTo &&
                userPaymentInfo.balance > 0
            ) {
                litresAccountLayout.isVisible = true
                tvLitresAccount.text = String.format(
                    Locale.getDefault(),
                    "–%s",
                    purchaseUtilsDependency.getFormattedPriceWithDot(userPaymentInfo.balance)
                )
            } else {
                litresAccountLayout.isVisible = false
            }
            val paymentItem = orderItem.paymentItem
            // Makes links in the HTML agreement text clickable. It is set on every bind, whichever
            // branch follows.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // The first match wins. LitresSubscription shows the agreement with its current text,
            // even when the payment is GooglePlay or PayPal.
            when {
                checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription -> {
                    tvAgreement.isVisible = true
                }

                paymentItem is PaymentItem.Method.GooglePlay -> {
                    // Flag 0 equals Html.FROM_HTML_MODE_LEGACY. This two-argument overload needs
                    // API 24.
                    tvAgreement.setText(
                        Html.fromHtml(
                            tvAgreement.context.getString(R.string.foreign_agreement_order),
                            0
                        )
                    )
                    tvAgreement.isVisible = true
                }

                paymentItem is PaymentItem.Method.PayPal -> {
                    tvAgreement.setText(
                        Html.fromHtml(
                            tvAgreement.context.getString(R.string.agreement_paypal),
                            0
                        )
                    )
                    tvAgreement.isVisible = true
                }

                else -> tvAgreement.isVisible = false
            }

            // Reads the trial flag from the first Renewable position of the calculation. Any null
            // link in the chain, or no such position, gives false.
            val isSubscriptionTrialAvailable =
                orderItem.purchaseOrder?.calculation?.positions?.filterIsInstance<PurchasePositionDomain.Renewable>()
                    ?.firstOrNull()?.isTrialPeriodAvailable == true
            // For a subscription with a free first month or an available trial, the final price
            // shows a formatted zero and the free-month note is shown.
            if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription &&
                (
                    checkoutItem.isFirstMonthFree ||
                    isSubscriptionTrialAvailable
                )
            ) {
                tvLitresSubscriptionFirstMonthFree.isVisible = true
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(0f)
            } else {
                tvLitresSubscriptionFirstMonthFree.isVisible = false
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(finalPrice)
            }

            // The button tint is reset to the same color on every bind.
            btnAction.backgroundTintList = ContextCompat.getColorStateList(
                context,
                ru.calvovel.android.commons.R.color.india_green
            )
            // Hidden by default. Only the GooglePlay branch below shows it.
            tvGooglePlayInfo.isVisible = false

            // Chooses the button label by payment method. The GooglePlay branch also replaces the
            // final price and hides the balance row.
            when (paymentItem) {
                is PaymentItem.Method.Rebill -> btnAction.setText(R.string.pay)
                is PaymentItem.Method.Phone -> {
                    // A null or empty phone shows to_payment instead of pay.
                    if (paymentItem.phone.isNullOrEmpty()) {
                        btnAction.setText(R.string.to_payment)
                    } else {
                        btnAction.setText(R.string.pay)
                    }
                }

                is PaymentItem.Method.SberSpasibo -> btnAction.setText(R.string.pay_by_sber_online)
                is PaymentItem.Method.GooglePlay -> {
                    // in-app price value is given in micro-units
                    val inappPrice: Float =
                        (orderItem.inappInfo.inappPriceValue.toDouble() / 1000_000).toFloat()
                    // For example, an in-app value of 199_000_000 becomes 199.0f. Only an exact
                    // float match with basePrice selects the "same price" text.
                    if (inappPrice == checkoutItem.basePrice) {
                        @Suppress("DEPRECATION")
                        tvGooglePlayInfo.text =
                            Html.fromHtml(context.getString(R.string.google_play_payment_info_same))
                    } else {
                        @Suppress("DEPRECATION")
                        tvGooglePlayInfo.text =
                            Html.fromHtml(context.getString(R.string.google_play_payment_info))
                    }
                    // Overrides the balance row and the final price set above. The final price
                    // becomes the in-app price string exactly as stored.
                    litresAccountLayout.isVisible = false
                    tvGooglePlayInfo.isVisible = true
                    tvFinalPrice.text = orderItem.inappInfo.inAppPrice
                    btnAction.setText(R.string.pay)
                }

                else -> {
                    // Covers every other method, including a null payment item. Only a
                    // LitresSubscription whose finalPrice equals exactly 1f gets
                    // subscription_purchase.
                    if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription &&
                        checkoutItem.finalPrice == 1f
                    ) {
                        btnAction.setText(R.string.subscription_purchase)
                    } else {
                        btnAction.setText(R.string.to_payment)
                    }
                }
            }
        }
    }
}
