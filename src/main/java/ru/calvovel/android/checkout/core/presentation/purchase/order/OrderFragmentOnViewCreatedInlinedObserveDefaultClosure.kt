/*
 * Collects each UiData emission from the order view model and renders it into the fragment. When
 * showSummary is set and a SummaryItem exists, that item is bound directly into the fixed summary
 * layout inside view, which is made visible, and the item is dropped from the list. Otherwise the
 * full item list goes to the adapter. After submitting, it sets the toolbar title and refreshes
 * the bottom action button, depending on whether the checkout sum is a product or a top-up.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import android.view.View
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.domain.model.CheckoutSum
import ru.calvovel.android.checkout.core.domain.model.allDesiredProducts
import ru.calvovel.android.checkout.core.presentation.titleRes
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.SummaryItemAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.checkout.databinding.ItemOrderSummaryCheckoutBinding

class OrderFragmentOnViewCreatedInlinedObserveDefaultClosure(
    private val showSummary: Boolean,
    private val fragment: OrderFragment,
    private val view: View
) : FlowCollector<OrderViewModel.UiData> {
    override suspend fun emit(value: OrderViewModel.UiData) {
        val checkoutSum = value.checkoutSum
        val currentPaymentItem = value.currentPaymentItem
        val orderData = value.orderItems
        // In summary mode, if no SummaryItem is present, the unfiltered list is used and the fixed
        // summary layout is left untouched.
        val items = if (showSummary) {
            orderData.filterIsInstance<SummaryItem>().firstOrNull()?.let { summary ->
                val checkoutSumValue = summary.checkoutSum
                // The bottom summary container is updated from the summary item's own checkoutSum,
                // not the UiData one used below.
                fragment.updateBottomSummaryContainer(
                    view,
                    checkoutSumValue
                )
                // Every looked-up view is asserted non-null with !!, so the passed view must
                // contain each of these ids or the emission throws.
                SummaryItemAdapter.bindSummary(
                    orderItem = summary,
                    onPayClick = fragment::onPayClick,
                    tvBookCount = view.findViewById<TextView>(R.id.tvBookCount)!!,
                    tvPrice = view.findViewById<TextView>(R.id.tvPrice)!!,
                    saleLayout = view.findViewById<View>(R.id.saleLayout)!!,
                    bookCountLayout = view.findViewById<View>(R.id.bookCountLayout)!!,
                    separatorView = view.findViewById<View>(R.id.separatorView)!!,
                    tvSale = view.findViewById<TextView>(R.id.tvSale)!!,
                    litresAccountLayout = view.findViewById<View>(R.id.litresAccountLayout)!!,
                    tvLitresAccount = view.findViewById<TextView>(R.id.tvLitresAccount)!!,
                    tvFinalPrice = view.findViewById<TextView>(R.id.tvFinalPrice)!!,
                    tvLitresSubscriptionFirstMonthFree = view.findViewById<TextView>(R.id.tvLitresSubscriptionFirstMonthFree)!!,
                    tvGooglePlayInfo = view.findViewById<TextView>(R.id.tvGooglePlayInfo)!!,
                    btnAction = view.findViewById<MaterialButton>(R.id.btnAction)!!,
                    tvAgreement = view.findViewById<TextView>(R.id.tvAgreement)!!,
                    purchaseUtilsDependency = fragment.purchaseUtilsDependency
                )

                // Binds the generated binding to the summaryLayout view, giving typed access to
                // the loyalty program views.
                val loyaltyProgramBinding = ItemOrderSummaryCheckoutBinding.bind(view.findViewById<View>(R.id.summaryLayout)!!)
                // A checkout sum that is not a one-time product is passed as null through the safe
                // cast.
                SummaryItemAdapter.bindLoyaltyProgramBlock(
                    checkoutSum = checkoutSum as? CheckoutSum.Product.OneTime,
                    orderItem = summary,
                    loyaltyProgramShimmerLayout = loyaltyProgramBinding.loyaltyProgramShimmerLayout,
                    loyaltyProgramBonusApplyLayout = loyaltyProgramBinding.loyaltyProgramBonusApplyLayout,
                    loyaltyProgramSomethingWrongLayout = loyaltyProgramBinding.loyaltyProgramSomethingWrongLayout,
                    loyaltyProgramBonusAwardTextView = loyaltyProgramBinding.loyaltyProgramBonusAwardTextView,
                    loyaltyProgramAmountBonusesForCurrentSetLayout = loyaltyProgramBinding.loyaltyProgramAmountBonusesForCurrentSetLayout,
                    loyaltyProgramRetryTextView = loyaltyProgramBinding.loyaltyProgramRetryTextView,
                    onRetryGetPurchaseSetBonusesClick = fragment.viewModel::onRetryPurchaseSetBonusesRequest,
                    loyaltyProgramAmountBonusesForCurrentSetTextView = loyaltyProgramBinding.loyaltyProgramAmountBonusesForCurrentSetTextView,
                    purchaseUtilsDependency = fragment.purchaseUtilsDependency,
                    loyaltyProgramSpendBonusesTextView = loyaltyProgramBinding.loyaltyProgramSpendBonusesTextView,
                    loyaltyProgramSpendBonusesSwitch = loyaltyProgramBinding.loyaltyProgramSpendBonusesSwitch,
                    onSpendBonusesToggle = fragment.viewModel::onSpendBonusesToggled
                )

                // Example: items [A, Summary, B] become [A, B], since the summary is already drawn
                // outside the list.
                val otherItems = orderData.filterNot { it is SummaryItem }
                fragment._binding?.summaryLayout?.root?.visibility = View.VISIBLE
                otherItems
            } ?: orderData
        } else {
            orderData
        }
        // Once the list is committed, the callback posts another task to the list that
        // re-evaluates the bottom button visibility.
        fragment.adapter.submitList(items, ListLayoutPostRunnable(fragment))
        // The toolbar title resource comes from the checkout item of the UiData's checkout sum.
        fragment.binding.tbOrder.setTitle(checkoutSum.checkoutItem.titleRes)
        when (checkoutSum) {
            is CheckoutSum.Product -> {
                // Product sums update the buy button with the dot-formatted price and the count of
                // book ids shown to the user.
                fragment.updateBuyBottomActionBtn(
                    currentPaymentItem,
                    fragment.purchaseUtilsDependency.getFormattedPriceWithDot(checkoutSum.price),
                    checkoutSum.checkoutItem.allDesiredProducts.bookIdsForShowUser().size
                )
            }
            is CheckoutSum.TopUp -> {
                // Top-up sums only touch the button when an InputTopUpSumItem is present in the
                // unfiltered order data.
                orderData.filterIsInstance<InputTopUpSumItem>().firstOrNull()?.run {
                    fragment.updateTopUpBottomActionBtn(
                        this
                    )
                }
            }
        }
    }
}
