/*
 * Base fragment for the order screen: it holds the view binding and sets up the shared bottom
 * action button either to buy products or to top up a balance. Every update method reads the
 * nullable _binding and returns silently when no view exists, while binding throws in that state.
 * The flow collector in this package calls these methods for each new screen state.
 * manageBottomButtonVisibility hands the fragment to a coroutine that fills screenLocation and
 * windowLocation, so those arrays are scratch buffers reused on every check.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.databinding.FragmentSelectPaymentBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.InputTopUpSumItem

abstract class OrderFragment : Fragment() {

    /**
     * Null whenever no view is bound; the update methods check it and return instead of touching
     * views.
     */
    internal var _binding: FragmentSelectPaymentBinding? = null
    /**
     * Throws NullPointerException if read while _binding is null, so read it only while the view
     * exists.
     */
    internal val binding: FragmentSelectPaymentBinding
        get() = _binding!!
    /**
     * x/y buffer filled by getLocationOnScreen for the summary block's own action button.
     */
    internal val screenLocation = IntArray(2)
    /**
     * Despite the name, getLocationOnScreen fills it with screen coordinates of the bottom button.
     */
    internal val windowLocation = IntArray(2)

    abstract val viewModel: OrderViewModel

    internal fun updateBuyBottomActionBtn(
        currentPaymentItem: SummaryUiItem?,
        priceTitle: String,
        bookCount: Int
    ) {
        with(_binding ?: return) {
            // Formats the item's string resource with total price, item title and book count; a
            // null item, resource or title falls back to priceTitle.
            val actionButtonTitle = currentPaymentItem?.actionButtonResource?.let { resource ->
                resource.title?.let {
                    requireContext().getString(
                        it,
                        currentPaymentItem.totalPrice,
                        currentPaymentItem.title,
                        bookCount
                    )
                } ?: priceTitle
            } ?: priceTitle
            // With a resource, end padding is set equal to start padding; without one, start
            // padding becomes 40dp in pixels. An icon set by an earlier call is not cleared here.
            currentPaymentItem?.actionButtonResource?.let { resource ->
                resource.icon?.let { icon ->
                    btnActionBottom.setIcon(icon)
                }
                btnActionBottom.setPaddingRelative(
                    btnActionBottom.paddingStart,
                    btnActionBottom.paddingTop,
                    btnActionBottom.paddingStart,
                    btnActionBottom.paddingBottom
                )
            } ?: btnActionBottom.setPaddingRelative(
                DpConverter.convertDpToPx(40, requireContext()),
                btnActionBottom.paddingTop,
                btnActionBottom.paddingEnd,
                btnActionBottom.paddingBottom
            )

            btnActionBottom.setText(actionButtonTitle)
            // Both update methods share btnActionBottom, so each replaces the other's click
            // listener.
            btnActionBottom.setOnClickListener {
                onPayClick()
            }
            // A null payment item leaves the button enabled.
            btnActionBottom.isEnabled = currentPaymentItem?.enabled ?: true
        }
    }

    internal fun updateTopUpBottomActionBtn(inputTopUpSumItem: InputTopUpSumItem) {
        with(_binding ?: return) {
            btnActionBottom.setText(inputTopUpSumItem.title)
            btnActionBottom.setOnClickListener {
                viewModel.onInputItemClick()
            }
            btnActionBottom.isEnabled = inputTopUpSumItem.state != InputState.DISABLED
        }
    }

    /**
     * Does nothing unless a subclass overrides it; both the bottom button and the summary block's
     * button call it.
     */
    open fun onPayClick() = Unit

    internal fun manageBottomButtonVisibility() {
        // lifecycleScope cancels the check if the fragment's lifecycle is destroyed during its
        // delay.
        lifecycleScope.launch(block = OrderFragmentManageBottomButtonVisibilityClosure(this))
    }

    internal fun updateBottomSummaryContainer(
        view: View,
        checkoutSum: CheckoutSum.Product
    ) {
        with(_binding ?: return) {
            // Shows the fixed summary block with the formatted total sum.
            llBottomSummaryContainer.root.isVisible = true
            llBottomSummaryContainer.tvTotalSum.text =
                purchaseUtilsDependency.getFormattedPrice(checkoutSum.totalSum)
        }
    }
}
