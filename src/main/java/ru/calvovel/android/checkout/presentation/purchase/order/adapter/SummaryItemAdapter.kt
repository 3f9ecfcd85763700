/*
 * Renders one order summary card in a RecyclerView: item count, base price, discount, account
 * balance deduction, agreement text, final price, pay button and a loyalty bonus block. The
 * adapter builds a holder around the inflated binding and the three callbacks. On each bind the
 * holder calls two companion functions in turn, bindSummary and then bindLoyaltyProgramBlock. Both
 * take individual views and callbacks rather than the binding, so they carry no state of their
 * own. Each one decides visibility and text for the views it is given from the SummaryItem alone.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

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
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.databinding.ItemOrderSummaryCheckoutBinding
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.presentation.purchase.order.GooglePlayPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.presentation.purchase.order.PayPalPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PhonePaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.RebillPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SberSpasiboPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency
import ru.calvovel.android.purchases.requestorder.domain.model.PurchasePositionDomain

/**
 * Holds the pay, bonus toggle and retry callbacks and hands the same instances to every holder it
 * creates.
 */
class SummaryItemAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val onPayClick: () -> Unit,
    private val onSpendBonusesToggle: (Boolean) -> Unit,
    private val onRetryGetPurchaseSetBonusesClick: () -> Unit,
) : DelegateAdapter<SummaryItem, SummaryItemAdapter.SummaryItemHolder>(SummaryItem::class.java) {

    @Suppress("MaxLineLength")
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SummaryItemHolder(
            ItemOrderSummaryCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onPayClick,
            onSpendBonusesToggle,
            onRetryGetPurchaseSetBonusesClick,
            purchaseUtilsDependency
        )
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole card just like a full one.
     */
    override fun bindViewHolder(model: SummaryItem, viewHolder: SummaryItemHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    /**
     * Keeps the binding and callbacks for the lifetime of the holder, so bind only pushes new data
     * into existing views.
     */
    class SummaryItemHolder(
        private val binding: ItemOrderSummaryCheckoutBinding,
        private val onPayClick: () -> Unit,
        private val onSpendBonusesToggle: (Boolean) -> Unit,
        private val onRetryGetPurchaseSetBonusesClick: () -> Unit,
        private val purchaseUtilsDependency: PurchaseUtilsDependency,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The summary views and the loyalty views are separate, so each call only touches its own
         * part of the card.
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
            // A sum that is not a one-time product becomes null here. In the Shown state the
            // loyalty block then keeps its apply and deduction rows hidden.
            bindLoyaltyProgramBlock(
                item.checkoutSum as? CheckoutSum.Product.OneTime,
                item,
                binding.loyaltyProgramShimmerLayout,
                binding.loyaltyProgramBonusApplyLayout,
                binding.loyaltyProgramSomethingWrongLayout,
                binding.loyaltyProgramBonusAwardTextView,
                binding.loyaltyProgramAmountBonusesForCurrentSetLayout,
                binding.loyaltyProgramRetryTextView,
                onRetryGetPurchaseSetBonusesClick,
                binding.loyaltyProgramAmountBonusesForCurrentSetTextView,
                purchaseUtilsDependency,
                binding.loyaltyProgramSpendBonusesTextView,
                binding.loyaltyProgramSpendBonusesSwitch,
                onSpendBonusesToggle
            )
        }
    }

    companion object {

        /**
         * Shows one of four loyalty layouts: shimmer while loading, nothing when hidden, an error
         * with retry on failure, or the bonus rows when shown. Every branch sets the same five
         * containers, so a recycled view never keeps a layout from an earlier state.
         */
        @Suppress("LongParameterList", "LongMethod")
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
            onSpendBonusesToggle: (Boolean) -> Unit
        ) {
            when (orderItem.loyaltyProgramState) {
                is LoyaltyProgramState.Loading -> {
                    // Only the shimmer is visible while bonuses are being loaded.
                    loyaltyProgramShimmerLayout.isVisible = true
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                is LoyaltyProgramState.Hidden -> {
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                is LoyaltyProgramState.Failure -> {
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = true
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    // The click listener is replaced on every Failure bind, so a retry click
                    // always reaches the callback that was passed in last.
                    loyaltyProgramRetryTextView.setOnClickListener {
                        onRetryGetPurchaseSetBonusesClick()
                    }
                }

                is LoyaltyProgramState.Shown -> {
                    // A null sum or a null bonus amount counts as 0f here, which hides the apply
                    // row below.
                    val availableAmountBonusesForCurrentSet = checkoutSum?.availableAmountBonusesForCurrentSet ?: 0f
                    // A null spend flag is treated as not spending, which leaves both the switch
                    // and the deduction row off.
                    val isOrderItemSpendLoyaltyProgramBonuses = orderItem.isSpendLoyaltyProgramBonuses ?: false
                    val isAvailableAmountBonusesForCurrentSetGreaterThanZero = availableAmountBonusesForCurrentSet > 0f
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    // For example, an amount of 150f shows the apply row and 0f hides it.
                    loyaltyProgramBonusApplyLayout.isVisible = isAvailableAmountBonusesForCurrentSetGreaterThanZero
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    // The deduction row and award text start hidden and are turned on below only
                    // when their data is present.
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    if (checkoutSum != null) {
                        // When the bonus amount is null, the deduction line stays hidden from
                        // the reset above.
                        if (checkoutSum.availableAmountBonusesForCurrentSet != null) {
                            // The deduction row appears only while the user has chosen to spend
                            // bonuses. Its text is still refreshed when hidden, so turning the
                            // switch on shows a current value.
                            loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = isOrderItemSpendLoyaltyProgramBonuses
                            loyaltyProgramAmountBonusesForCurrentSetTextView.isVisible = isOrderItemSpendLoyaltyProgramBonuses
                            loyaltyProgramAmountBonusesForCurrentSetTextView.text = String.format(
                                Locale.getDefault(),
                                "–%s",
                                purchaseUtilsDependency.getFormattedPriceWithDot(checkoutSum.availableAmountBonusesForCurrentSet)
                            )
                        }
                        // The plural form is chosen from the rounded amount: 2.6f becomes 3, and a
                        // null amount gives 0. The unrounded Float is passed as the format
                        // argument.
                        loyaltyProgramSpendBonusesTextView.text =
                            loyaltyProgramBonusApplyLayout.context.resources.getQuantityString(
                                R.plurals.loyalty_program_spend_bonuses,
                                checkoutSum.availableAmountBonusesForCurrentSet?.roundToInt() ?: 0,
                                checkoutSum.availableAmountBonusesForCurrentSet
                            )
                        // The old listener is cleared before isChecked is set, so this programmatic
                        // change reaches no listener; the one set below handles user toggles.
                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener(null)
                        // Applies the stored choice, so the switch reflects the item rather than
                        // the last user tap on a recycled view.
                        loyaltyProgramSpendBonusesSwitch.isChecked = isOrderItemSpendLoyaltyProgramBonuses
                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener { _, isChecked ->
                            onSpendBonusesToggle(isChecked)
                        }
                        val earnedBonusesAmount = checkoutSum.earnedBonusesAmount
                        // The award text shows only for a positive earned amount. Null or zero
                        // keeps it hidden.
                        val isEarnedBonusesAmountAvailable = earnedBonusesAmount != null && earnedBonusesAmount > 0
                        loyaltyProgramBonusAwardTextView.isVisible = isEarnedBonusesAmountAvailable
                        if (isEarnedBonusesAmountAvailable) {
                            loyaltyProgramBonusAwardTextView.text = loyaltyProgramBonusAwardTextView.context.getString(
                                R.string.loyalty_bonus_award,
                                checkoutSum.earnedBonusesAmount
                            )
                        }
                    }
                }
            }
        }

        /**
         * Fills the price summary and sets up the pay button. Later steps can override earlier
         * ones, so the order matters. For example, the Google Play branch near the end hides the
         * account row and replaces the final price text set above.
         */
        @Suppress("LongParameterList", "LongMethod")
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
            // This checks the item's product, while the subscription checks below use the checkout
            // sum's item.
            val isRenewableProduct = orderItem.product is CheckoutItem.Product.Renewable
            val finalPrice = checkoutSum.price

            // Both rows are made visible first; the discount and balance checks below then decide
            // whether they stay visible.
            saleLayout.isVisible = true
            litresAccountLayout.isVisible = true
            bookCountLayout.isVisible = !isRenewableProduct
            separatorView.isVisible = !isRenewableProduct

            // The title is looked up inside the sale layout and may be null, so it is set with a
            // safe call further down.
            val tvSaleTitle = saleLayout.findViewById<TextView>(R.id.tv_sale_title_order_summary)
            val context = tvBookCount.context

            btnAction.setOnClickListener { onPayClick() }
            // A count of exactly 1 uses the singular string. Any other count, including 0, goes
            // through the plural resource.
            when (orderItem.bookCount) {
                1 -> tvBookCount.setText(R.string.search_text_item_book)
                else -> tvBookCount.text = context.resources.getQuantityString(R.plurals.book_sequence, orderItem.bookCount, orderItem.bookCount)
            }
            tvPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(checkoutItem.basePrice)
            // For example, a base price of 500 and a final price of 400 give a discount of 100.
            val discount = checkoutItem.basePrice - checkoutItem.finalPrice

            val isLitresSubscription = checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription
            // LitresSubscription never shows a discount line. Other items show it only when the
            // discount is positive.
            if (isLitresSubscription || discount <= 0.0f) {
                saleLayout.isVisible = false
            } else {
                saleLayout.isVisible = true
                tvSale.text = "–" + purchaseUtilsDependency.getFormattedPriceWithDot(discount)
                // The percentage is based on the price ratio: for 400/500 it is 100 * (1 - 0.8) =
                // 20.
                tvSaleTitle?.text = context.getString(
                    R.string.sale_percent,
                    (100 * (1 - checkoutItem.finalPrice / checkoutItem.basePrice)).roundToInt()
                )
            }
            val isAnySubscription = checkoutItem is CheckoutItem.Product.Renewable
            val isWebtoon = checkoutItem is CheckoutItem.Product.OneTime.Art.Webtoon
            val isBriviTo = checkoutItem is CheckoutItem.Product.OneTime.BriviTo
            // The balance is deducted only for one-time items that are not Webtoon or BriviTo, and
            // only when the balance is above zero.
            val isAppliedLitresAccount =
                !isAnySubscription && !isWebtoon && !isBriviTo && userPaymentInfo.balance > 0f

            if (isAppliedLitresAccount) {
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
            // Set on every bind so that links in the HTML agreement text can be tapped.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            // The first matching case wins. The subscription check comes before the paper-book and
            // payment-type checks, so a subscription paid through Google Play or PayPal keeps the
            // text already in the view.
            when {
                isLitresSubscription -> {
                    tvAgreement.isVisible = true
                }

                checkoutItem is CheckoutItem.Product.OneTime.PaperBook -> {
                    tvAgreement.text = Html.fromHtml(
                        tvAgreement.context.getString(R.string.paperbook_agreement),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    tvAgreement.isVisible = true
                }

                paymentItem is GooglePlayPaymentItem -> {
                    tvAgreement.text = Html.fromHtml(
                        tvAgreement.context.getString(R.string.foreign_agreement_order),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    tvAgreement.isVisible = true
                }

                paymentItem is PayPalPaymentItem -> {
                    tvAgreement.text = Html.fromHtml(
                        tvAgreement.context.getString(R.string.agreement_paypal),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    tvAgreement.isVisible = true
                }

                else -> {
                    tvAgreement.isVisible = false
                }
            }

            val purchaseOrder = orderItem.purchaseOrder
            // Only the first renewable position in the calculation is used. A missing order or
            // calculation counts as no trial.
            val renewablePosition = purchaseOrder?.calculation?.positions
                ?.filterIsInstance<PurchasePositionDomain.Renewable>()
                ?.firstOrNull()
            val isTrialFirstMonthFree = renewablePosition?.isTrialPeriodAvailable ?: false

            // A subscription is shown as free when either the item's own flag or the trial on its
            // renewable position is set. Its final price is then shown as 0.
            if (isLitresSubscription &&
                ((checkoutItem as CheckoutItem.Product.Renewable.LitresSubscription).isFirstMonthFree || isTrialFirstMonthFree)
            ) {
                tvLitresSubscriptionFirstMonthFree.isVisible = true
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(0f)
            } else {
                tvLitresSubscriptionFirstMonthFree.isVisible = false
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(finalPrice)
            }

            // The tint is reset on every bind so the button colour does not depend on a previous
            // bind.
            val backgroundTintList = ContextCompat.getColorStateList(context, R.color.india_green)
            btnAction.backgroundTintList = backgroundTintList
            // Hidden by default. Only the Google Play branch below shows it.
            tvGooglePlayInfo.isVisible = false

            // Picks the button label from the payment type; the first matching case wins.
            when {
                paymentItem is RebillPaymentItem -> {
                    btnAction.setText(R.string.pay)
                }

                paymentItem is PhonePaymentItem -> {
                    // A phone payment without a stored number gets the label that leads to the
                    // payment step. When a number is present, the button reads pay.
                    if (paymentItem.phone.isNullOrEmpty()) {
                        btnAction.setText(R.string.to_payment)
                    } else {
                        btnAction.setText(R.string.pay)
                    }
                }

                paymentItem is SberSpasiboPaymentItem -> {
                    btnAction.setText(R.string.pay_by_sber_online)
                }

                // Google Play payments show the store's own price string instead of the locally
                // formatted final price.
                paymentItem is GooglePlayPaymentItem -> {
                    // the in-app price value is stored in micros
                    if ((orderItem.inappInfo.inappPriceValue / 1E6).toFloat() == checkoutItem.basePrice) {
                        tvGooglePlayInfo.text = Html.fromHtml(context.getString(R.string.google_play_payment_info_same))
                    } else {
                        tvGooglePlayInfo.text =
                            Html.fromHtml(context.getString(R.string.google_play_payment_info, paymentItem.inAppPrice))
                    }
                    // This overrides any balance row shown earlier, since no account deduction is
                    // shown next to a Google Play payment.
                    litresAccountLayout.isVisible = false
                    tvGooglePlayInfo.isVisible = true
                    // Replaces the final price text set above, including the zero price for a free
                    // first month.
                    tvFinalPrice.text = orderItem.inappInfo.inAppPrice
                    btnAction.setText(R.string.pay)
                }

                else -> {
                    // A LitresSubscription whose final price is exactly 1.0f gets the subscription
                    // label. Every other remaining case gets the label that leads to the payment
                    // step.
                    btnAction.setText(
                        if (isLitresSubscription &&
                            (checkoutItem as CheckoutItem.Product.Renewable.LitresSubscription).finalPrice == 1.0f
                        ) {
                            R.string.subscription_purchase
                        } else {
                            R.string.to_payment
                        }
                    )
                }
            }
        }
    }
}
