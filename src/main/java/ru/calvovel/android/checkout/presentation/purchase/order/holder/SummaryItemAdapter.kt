/*
 * Renders the checkout order summary card inside a RecyclerView delegate adapter. It covers the
 * item price and discount, the deductions from account balance and loyalty bonuses, the final
 * price, the agreement text, the pay button label and the loyalty program block. The adapter
 * inflates the layout and builds a holder that keeps the constructor's callbacks and dependency.
 * Each bind hands the SummaryItem and individual views to two companion functions, bindSummary
 * first and then bindLoyaltyProgramBlock, which set disjoint groups of views. User actions leave
 * this code only through the pay, bonus toggle and retry callbacks passed to the constructor.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.annotation.SuppressLint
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
import ru.calvovel.android.checkout.di.providers.PurchaseUtilsDependency
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.presentation.purchase.order.CardPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.GooglePlayPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.presentation.purchase.order.PayPalPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PhonePaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SberOnlinePaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SberSpasiboPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.views.shimmer.ShimmerFrameLayout

/**
 * Handles only SummaryItem models, passed to the base class as the class token; the three
 * callbacks and the dependency are forwarded unchanged to every holder it creates.
 */
class SummaryItemAdapter(
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
    private val onPayClick: () -> Unit,
    private val onSpendBonusesToggle: (Boolean) -> Unit,
    private val onRetryGetPurchaseSetBonusesClick: () -> Unit
) : DelegateAdapter<SummaryItem, SummaryItemAdapter.SummaryItemHolder>(SummaryItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflates without attaching to the parent, because RecyclerView attaches the holder's
        // root itself; each call yields a fresh binding and holder.
        val binding = ItemOrderSummaryCheckoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SummaryItemHolder(binding, onPayClick, onSpendBonusesToggle, onRetryGetPurchaseSetBonusesClick, purchaseUtilsDependency)
    }

    /**
     * Payloads are ignored, so a partial update still causes a full rebind of both the summary and
     * the loyalty block.
     */
    override fun bindViewHolder(model: SummaryItem, viewHolder: SummaryItemHolder, payloads: List<DelegateAdapterItem.Payloadable>) {
        viewHolder.bind(model)
    }

    /**
     * Holds the callbacks so that bind needs only the model; apart from the binding it keeps no
     * per-item state between binds.
     */
    class SummaryItemHolder(
        private val binding: ItemOrderSummaryCheckoutBinding,
        private val onPayClick: () -> Unit,
        private val onSpendBonusesToggle: (Boolean) -> Unit,
        private val onRetryGetPurchaseSetBonusesClick: () -> Unit,
        private val purchaseUtilsDependency: PurchaseUtilsDependency
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SummaryItem) {
            bindSummary(
                orderItem = item,
                onPayClick = onPayClick,
                tvBookCount = binding.tvBookCount,
                tvPrice = binding.tvPrice,
                saleLayout = binding.saleLayout,
                bookCountLayout = binding.bookCountLayout,
                separatorView = binding.separatorView,
                tvSale = binding.tvSale,
                litresAccountLayout = binding.litresAccountLayout,
                tvLitresAccount = binding.tvLitresAccount,
                litresBonusLayout = binding.litresBonusLayout,
                tvLitresBonus = binding.tvLitresBonus,
                tvLitresBonusInfo = binding.tvLitresBonusInfo,
                tvFinalPrice = binding.tvFinalPrice,
                tvLitresSubscriptionFirstMonthFree = binding.tvLitresSubscriptionFirstMonthFree,
                tvGooglePlayInfo = binding.tvGooglePlayInfo,
                btnAction = binding.btnAction,
                tvAgreement = binding.tvAgreement,
                purchaseUtilsDependency = purchaseUtilsDependency
            )

            // The safe cast yields null for any checkoutSum that is not a one-time product. In
            // that case the Shown state hides the loyalty details and leaves the bonus label and
            // switch as they were.
            bindLoyaltyProgramBlock(
                checkoutSum = item.checkoutSum as? CheckoutSum.Product.OneTime,
                orderItem = item,
                loyaltyProgramShimmerLayout = binding.loyaltyProgramShimmerLayout,
                loyaltyProgramSomethingWrongLayout = binding.loyaltyProgramSomethingWrongLayout,
                loyaltyProgramRetryTextView = binding.loyaltyProgramRetryTextView,
                onRetryGetPurchaseSetBonusesClick = onRetryGetPurchaseSetBonusesClick,
                loyaltyProgramBonusApplyLayout = binding.loyaltyProgramBonusApplyLayout,
                loyaltyProgramSpendBonusesTextView = binding.loyaltyProgramSpendBonusesTextView,
                loyaltyProgramSpendBonusesSwitch = binding.loyaltyProgramSpendBonusesSwitch,
                loyaltyProgramBonusAwardTextView = binding.loyaltyProgramBonusAwardTextView,
                loyaltyProgramAmountBonusesForCurrentSetLayout = binding.loyaltyProgramAmountBonusesForCurrentSetLayout,
                loyaltyProgramAmountBonusesForCurrentSetTextView = binding.loyaltyProgramAmountBonusesForCurrentSetTextView,
                purchaseUtilsDependency = purchaseUtilsDependency,
                onSpendBonusesToggle = onSpendBonusesToggle
            )
        }
    }

    companion object {

        /**
         * Fills the summary in a fixed order: base price and discount, account deduction, bonus
         * deduction, agreement, final price and finally the button. The Google Play branch of the
         * button step runs last and overrides the account, bonus and final price views set
         * earlier.
         */
        @SuppressLint("SetTextI18n")
        fun bindSummary(
            orderItem: SummaryItem,
            onPayClick: () -> Unit,
            tvBookCount: TextView,
            tvPrice: TextView,
            saleLayout : View,
            bookCountLayout : View,
            separatorView : View,
            tvSale: TextView,
            litresAccountLayout : View,
            tvLitresAccount: TextView,
            litresBonusLayout : View,
            tvLitresBonus: TextView,
            tvLitresBonusInfo : TextView,
            tvFinalPrice : TextView,
            tvLitresSubscriptionFirstMonthFree : TextView,
            tvGooglePlayInfo : TextView,
            btnAction : MaterialButton,
            tvAgreement : TextView,
            purchaseUtilsDependency: PurchaseUtilsDependency
        ) {

            val checkoutSum = orderItem.checkoutSum
            val checkoutItem = checkoutSum.checkoutItem
            val userPaymentInfo = checkoutSum.userPaymentInfo

            // Renewable status is read from orderItem.product here but from
            // checkoutSum.checkoutItem below; renewable products hide the book count row and its
            // separator.
            val isRenewable = orderItem.product is CheckoutItem.Product.Renewable
            val price = checkoutSum.price

            // Summary block
            saleLayout.visibility = View.VISIBLE
            // saleLayout and this layout are first set visible, then the discount and account
            // checks below decide their final visibility.
            litresAccountLayout.visibility = View.VISIBLE
            bookCountLayout.isVisible = !isRenewable
            separatorView.isVisible = !isRenewable
            // Looked up inside saleLayout, so the view passed as saleLayout must contain this id;
            // it is written only when a discount is shown.
            val tvSaleTitle = saleLayout.findViewById<TextView>(R.id.tv_sale_title_order_summary)
            // Replaces any listener from a previous bind, so a tap on a recycled row calls
            // onPayClick once.
            btnAction.setOnClickListener { onPayClick() }

            // Book count
            val context = tvBookCount.context
            // Exactly one book uses a separate string; any other count, including zero, goes
            // through the plural resource with the count as both quantity and format argument.
            if (orderItem.bookCount == 1) {
                tvBookCount.setText(R.string.search_text_item_book)
            } else {
                tvBookCount.text = context.resources.getQuantityString(R.plurals.book_sequence, orderItem.bookCount, orderItem.bookCount)
            }

            // Price and sale
            tvPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(checkoutItem.basePrice)
            // Discount in currency units: basePrice 200 and finalPrice 150 give 50, shown as a
            // dash followed by the formatted 50.
            val sale = checkoutItem.basePrice - checkoutItem.finalPrice
            val isLitresSubscription = checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription
            // Subscriptions never show a discount row, and neither does a zero or negative
            // difference.
            if (!isLitresSubscription && sale > 0) {
                saleLayout.visibility = View.VISIBLE
                tvSale.text = "\u2013" + purchaseUtilsDependency.getFormattedPriceWithDot(sale)
                // The percent is the share taken off the base price, rounded: 150 / 200 = 0.75, so
                // (1 - 0.75) * 100 = 25.
                tvSaleTitle.text = context.getString(
                    R.string.sale_percent,
                    ((1 - (checkoutItem.finalPrice / checkoutItem.basePrice)) * 100).roundToInt()
                )
            } else {
                saleLayout.visibility = View.GONE
            }

            // [Litres account]
            val isRenewableForAccount = checkoutItem is CheckoutItem.Product.Renewable
            val isWebTon = checkoutItem is CheckoutItem.Product.OneTime.Art.Webtoon
            val isAccountNotZero = userPaymentInfo.balance > 0

            // The whole account balance is shown as a deduction, only for one-time items other
            // than webtoons and only when the balance is above zero.
            if (!isRenewableForAccount && !isWebTon && isAccountNotZero) {
                litresAccountLayout.visibility = View.VISIBLE
                val formattedString = String.format(Locale.getDefault(), "\u2013%s", purchaseUtilsDependency.getFormattedPriceWithDot(userPaymentInfo.balance))
                tvLitresAccount.text = formattedString
            } else {
                litresAccountLayout.visibility = View.GONE
            }


            // The bonus deduction appears only for one-time sums when spending is on, with a null
            // isSpendLoyaltyProgramBonuses counted as off, and when an available amount is known;
            // the info text shares this visibility.
            if (
                checkoutSum is CheckoutSum.Product.OneTime &&
                orderItem.isSpendLoyaltyProgramBonuses == true &&
                checkoutSum.availableAmountBonusesForCurrentSet != null) {
                litresBonusLayout.visibility = View.VISIBLE
                val formattedString = String.format(Locale.getDefault(), "\u2013%s", purchaseUtilsDependency.getFormattedPriceWithDot(checkoutSum.availableAmountBonusesForCurrentSet))
                tvLitresBonus.text = formattedString
                tvLitresBonusInfo.visibility = View.VISIBLE
            } else {
                litresBonusLayout.visibility = View.GONE
                tvLitresBonusInfo.visibility = View.GONE
            }
            // [Final price]
            val paymentItem = orderItem.paymentItem
            // Branches are tried in order, so a subscription item only gets clickable links and
            // keeps its agreement text and visibility from the layout or a previous bind, even
            // with a payment item that would match the next branch.
            when {
                isLitresSubscription -> tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                paymentItem is GooglePlayPaymentItem || paymentItem is PayPalPaymentItem -> {
                    // The string is parsed as HTML with flag 0, the legacy mode, and
                    // LinkMovementMethod makes its links respond to taps.
                    tvAgreement.text = Html.fromHtml(tvAgreement.context.getString(R.string.foreign_agreement_order), 0)
                    tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                    tvAgreement.visibility = View.VISIBLE
                }

                else -> tvAgreement.visibility = View.GONE
            }
            // The cast cannot fail because && evaluates it only after isLitresSubscription is
            // true; a free first month shows a final price of zero instead of price.
            if (isLitresSubscription && (checkoutItem as CheckoutItem.Product.Renewable.LitresSubscription).isFirstMonthFree) {
                tvLitresSubscriptionFirstMonthFree.visibility = View.VISIBLE
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(0f)
            } else {
                tvLitresSubscriptionFirstMonthFree.visibility = View.GONE
                tvFinalPrice.text = purchaseUtilsDependency.getFormattedPriceWithDot(price)
            }

            // Reset on every bind, since only the Google Play branch below shows tvGooglePlayInfo
            // again.
            btnAction.backgroundTintList = ContextCompat.getColorStateList(context, R.color.india_green)
            tvGooglePlayInfo.visibility = View.GONE

            //button action setup
            when (paymentItem) {
                is CardPaymentItem -> {
                    btnAction.setText(R.string.pay)
                }

                is PhonePaymentItem -> {
                    // A phone payment with a saved number pays directly; a null or empty phone
                    // leads to the payment step instead.
                    if (!paymentItem.phone.isNullOrEmpty()) btnAction.setText(R.string.pay) else btnAction.setText(R.string.to_payment)

                }

                is SberOnlinePaymentItem, is SberSpasiboPaymentItem -> {
                    btnAction.setText(R.string.pay_by_sber_online)
                }

                is GooglePlayPaymentItem -> {
                    when {
                        // Google Play reports the in-app price in micros, so dividing by 1,000,000
                        // gives currency units; for example 149000000 becomes 149.0. Dividing in
                        // double and rounding once to float gives the same float as basePrice.
                        orderItem.inappInfo.inappPriceValue.div(1000000.0).toFloat() == checkoutItem.basePrice -> {
                            // When the prices match, the short message is used; otherwise the
                            // message includes the formatted price carried by the payment item.
                            tvGooglePlayInfo.text = Html.fromHtml(context.getString(R.string.google_play_payment_info_same))
                        }

                        else -> tvGooglePlayInfo.text = Html.fromHtml(context.getString(R.string.google_play_payment_info, paymentItem.inAppPrice))

                    }
                    // Hiding these rows here overrides what the account and bonus checks set
                    // above. The final price becomes the in-app price string from inappInfo
                    // instead of the computed price.
                    litresAccountLayout.visibility = View.GONE
                    litresBonusLayout.visibility = View.GONE
                    tvGooglePlayInfo.visibility = View.VISIBLE
                    tvFinalPrice.text = orderItem.inappInfo.inAppPrice
                    btnAction.setText(R.string.pay)
                }

                else -> {
                    // A subscription whose final price is exactly 1.0f gets the subscription
                    // label; every other item gets the to-payment label. The cast is evaluated
                    // only after isLitresSubscription is true.
                    btnAction.setText(
                        if (isLitresSubscription &&
                            (checkoutItem as CheckoutItem.Product.Renewable.LitresSubscription).finalPrice == 1.0f
                        ) R.string.subscription_purchase else R.string.to_payment
                    )
                }
            }
        }

        /**
         * Shows one of four loyalty states. Each branch sets the visibility of the shimmer, apply,
         * error, award and amount views, so a state change on a recycled row leaves nothing from
         * the previous state.
         */
        @SuppressLint("SetTextI18n")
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
            // [Loyalty program]
            when (orderItem.loyaltyProgramState) {
                LoyaltyProgramState.Hidden -> {
                    // Hide all block
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                LoyaltyProgramState.Loading -> {
                    // Show skeleton loading
                    loyaltyProgramShimmerLayout.isVisible = true
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible =false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                }

                is LoyaltyProgramState.Shown -> {
                    // A missing one-time sum or bonus amount counts as zero, so the apply row is
                    // hidden; for example 0f hides it and 35f shows it.
                    val amountBonusesFloat = checkoutSum?.availableAmountBonusesForCurrentSet ?: 0f
                    val isSpendLoyaltyProgramBonuses = orderItem.isSpendLoyaltyProgramBonuses == true
                    val isBonusesCanBeSpent = amountBonusesFloat > 0f
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = isBonusesCanBeSpent
                    // The amount and award rows start hidden and are shown below only when the
                    // one-time sum carries the data.
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    if (checkoutSum != null) {
                        if (checkoutSum.availableAmountBonusesForCurrentSet != null) {
                            // The deduction row follows the switch state and is visible only while
                            // spending bonuses is on.
                            loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = isSpendLoyaltyProgramBonuses
                            loyaltyProgramAmountBonusesForCurrentSetTextView.isVisible = isSpendLoyaltyProgramBonuses
                            loyaltyProgramAmountBonusesForCurrentSetTextView.text = String.format(
                                Locale.getDefault(),
                                "\u2013%s",
                                purchaseUtilsDependency.getFormattedPriceWithDot(checkoutSum.availableAmountBonusesForCurrentSet)
                            )
                        }


                        // The label is formatted with the raw available amount, unlike the
                        // deduction row above, which goes through the price formatter.
                        loyaltyProgramSpendBonusesTextView.text = loyaltyProgramBonusApplyLayout.context.getString(
                            R.string.loyalty_program_spend_bonuses,
                            checkoutSum.availableAmountBonusesForCurrentSet
                        )
                        // The previous listener is removed and the checked state is set before the
                        // new listener is attached. Otherwise binding would trigger
                        // onSpendBonusesToggle with the listener left from the previous bind.
                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener(null)
                        loyaltyProgramSpendBonusesSwitch.isChecked = isSpendLoyaltyProgramBonuses

                        loyaltyProgramSpendBonusesSwitch.setOnCheckedChangeListener { _, isChecked -> onSpendBonusesToggle(isChecked) }

                        // A null earned amount counts as zero; the award text shows only for a
                        // positive amount, so 10f shows it and 0f hides it.
                        val isBonusAwardShown = (checkoutSum.earnedBonusesAmount ?: 0f) > 0f
                        loyaltyProgramBonusAwardTextView.isVisible = isBonusAwardShown
                        if (isBonusAwardShown) {
                            loyaltyProgramBonusAwardTextView.text = loyaltyProgramBonusAwardTextView.context.getString(
                                R.string.loyalty_bonus_award,
                                checkoutSum.earnedBonusesAmount
                            )
                        }
                    }


                }

                LoyaltyProgramState.Failure -> {
                    loyaltyProgramShimmerLayout.isVisible = false
                    loyaltyProgramBonusApplyLayout.isVisible = false
                    loyaltyProgramSomethingWrongLayout.isVisible = true
                    loyaltyProgramBonusAwardTextView.isVisible = false
                    loyaltyProgramAmountBonusesForCurrentSetLayout.isVisible = false
                    // The retry listener is set on each Failure bind and replaces any earlier one.
                    loyaltyProgramRetryTextView.setOnClickListener { onRetryGetPurchaseSetBonusesClick() }
                }
            }
        }
    }

}
