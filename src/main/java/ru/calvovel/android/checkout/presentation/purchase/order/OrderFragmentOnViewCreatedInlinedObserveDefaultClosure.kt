/*
 * Renders each emitted order screen state into the fragment. It picks the list content, binds the
 * fixed summary block when loyalty is active, sets the toolbar title, sets up the bottom button
 * for buying or topping up, and shows a pending failure. With isLoyaltyProgramActive true and a
 * SummaryItem present, that item is bound into the fixed summary layout and left out of the list;
 * otherwise the list gets every item. Each value must be an OrderViewModel.UiData, or emit throws
 * ClassCastException. The fragment's binding must exist during emit, because it is read unguarded.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.core.models.errorMessageRes
import ru.calvovel.android.checkout.databinding.ItemOrderSummaryCheckoutBinding
import ru.calvovel.android.checkout.domain.model.getAllDesiredProducts
import ru.calvovel.android.checkout.presentation.purchase.order.adapter.SummaryItemAdapter
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem
import ru.calvovel.android.checkout.presentation.purchase.order.model.SummaryItem
import ru.calvovel.android.checkout.presentation.titleRes

/**
 * Collects the order screen ui data and renders it into the fragment.
 */
class OrderFragmentOnViewCreatedInlinedObserveDefaultClosure<T>(
    private val isLoyaltyProgramActive: Boolean,
    private val fragment: OrderFragment,
    private val view: View
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val data = value as OrderViewModel.UiData
        with(data) {
            val checkoutSum = data.checkoutSum

            // Only the first SummaryItem is used; with loyalty inactive the summary always stays
            // in the RecyclerView.
            val summaryItem = if (isLoyaltyProgramActive) {
                orderItems.filterIsInstance<SummaryItem>().firstOrNull()
            } else {
                null
            }

            val items = if (summaryItem != null) {
                // The summary is shown in the fixed layout instead of the list
                fragment.updateBottomSummaryContainer(view, summaryItem.checkoutSum)

                // Looks up the summary views by id in the collector's root view; pay clicks from
                // this block go to fragment.onPayClick.
                SummaryItemAdapter.bindSummary(
                    orderItem = summaryItem,
                    handlePayClickFunction = fragment::onPayClick,
                    bookCount = view.findViewById(R.id.tvBookCount),
                    price = view.findViewById(R.id.tvPrice),
                    saleLayout = view.findViewById(R.id.saleLayout),
                    bookCountLayout = view.findViewById(R.id.bookCountLayout),
                    separatorView = view.findViewById(R.id.separatorView),
                    sale = view.findViewById(R.id.tvSale),
                    litresAccountLayout = view.findViewById(R.id.litresAccountLayout),
                    litresAccount = view.findViewById(R.id.tvLitresAccount),
                    finalPrice = view.findViewById(R.id.tvFinalPrice),
                    freeMonthInfoText = view.findViewById(R.id.tvLitresSubscriptionFirstMonthFree),
                    googlePlayInfoText = view.findViewById(R.id.tvGooglePlayInfo),
                    btnAction = view.findViewById(R.id.btnAction),
                    tvAgreement = view.findViewById(R.id.tvAgreement),
                    purchaseUtilsDependency = fragment.purchaseUtilsDependency
                )

                // checkoutSum is passed only for a one-time product sum and is null otherwise, for
                // example for a top-up.
                ItemOrderSummaryCheckoutBinding.bind(view.findViewById(R.id.summaryLayout)).apply {
                    SummaryItemAdapter.bindLoyaltyProgramBlock(
                        checkoutSum = checkoutSum as? CheckoutSum.Product.OneTime,
                        orderItem = summaryItem,
                        loyaltyProgramShimmerLayout = loyaltyProgramShimmerLayout,
                        loyaltyProgramBonusApplyLayout = loyaltyProgramBonusApplyLayout,
                        loyaltyProgramSomethingWrongLayout = loyaltyProgramSomethingWrongLayout,
                        loyaltyProgramBonusAwardTextView = loyaltyProgramBonusAwardTextView,
                        loyaltyProgramAmountBonusesForCurrentSetLayout = loyaltyProgramAmountBonusesForCurrentSetLayout,
                        loyaltyProgramRetryTextView = loyaltyProgramRetryTextView,
                        retryBonusLoadHandle = fragment.viewModel::onRetryPurchaseSetBonusesRequest,
                        loyaltyProgramAmountBonusesForCurrentSetTextView = loyaltyProgramAmountBonusesForCurrentSetTextView,
                        purchaseUtilsDependency = fragment.purchaseUtilsDependency,
                        loyaltyProgramSpendBonusesTextView = loyaltyProgramSpendBonusesTextView,
                        loyaltyProgramSpendBonusesSwitch = loyaltyProgramSpendBonusesSwitch,
                        onSpendBonusesToggle = OrderFragmentOnViewCreatedClosure4x3(
                            1,
                            fragment.viewModel,
                            OrderViewModel::class.java,
                            "onSpendBonusesToggled",
                            "onSpendBonusesToggled(Z)V",
                            0
                        )
                    )
                }

                // Drops every SummaryItem, not only the first, so the list does not repeat the
                // fixed block.
                val filteredItems = orderItems.filter { it !is SummaryItem }
                fragment._binding?.summaryLayout?.root?.isVisible = true
                filteredItems
            } else {
                orderItems
            }

            // The callback runs once the diffed list is committed; posting to rvOrderList queues
            // the visibility check behind pending view work, and the check then waits another 50
            // ms.
            fragment.adapter.submitList(items) {
                fragment.binding.rvOrderList.post {
                    fragment.manageBottomButtonVisibility()
                }
            }

            fragment.binding.tbOrder.setTitle(checkoutSum.checkoutItem.titleRes)

            // Product sums pass the price with a dot and the number of books shown to the user;
            // top-up sums use the first InputTopUpSumItem and leave the button unchanged if there
            // is none.
            when (checkoutSum) {
                is CheckoutSum.Product -> {
                    fragment.updateBuyBottomActionBtn(
                        currentPaymentItem,
                        fragment.purchaseUtilsDependency.getFormattedPriceWithDot(checkoutSum.price),
                        checkoutSum.checkoutItem.getAllDesiredProducts().bookIdsForShowUser().size
                    )
                }
                is CheckoutSum.TopUp -> {
                    orderItems.filterIsInstance<InputTopUpSumItem>().firstOrNull()
                        ?.also(fragment::updateTopUpBottomActionBtn)
                }
            }

            // A null failure skips both steps; otherwise the message is shown and the view model
            // is then told the error was handled.
            failure?.also {
                fragment.showSnack(it.errorMessageRes)
                fragment.viewModel.errorHasBeenHandled()
            }
        }
    }
}
