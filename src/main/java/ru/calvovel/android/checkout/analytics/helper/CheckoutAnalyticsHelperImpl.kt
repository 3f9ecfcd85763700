/*
 * Records one checkout at a time for analytics. startCheckout stores a renewable item built from
 * the product, along with its source. Later calls read that stored state to send opened, payment
 * started, success, failed or cancelled events. Every event needs both a started checkout and a
 * logged-in user; otherwise the shared sum builder returns null and the event is dropped. The
 * payment method from setPaymentMethod is attached to each later event.
 */
package ru.calvovel.android.checkout.analytics.helper

import java.util.UUID
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.checkout.analytics.CheckoutAnalytics
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.usecases.user.GetUserPaymentInfoUseCase
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.models.PaymentMethod

class CheckoutAnalyticsHelperImpl(
    private val checkoutAnalytics: CheckoutAnalytics,
    private val getUserPaymentInfoUseCase: GetUserPaymentInfoUseCase,
    private val accountManager: AccountManager
) : CheckoutAnalyticsHelper {
    /**
     * Kept until the next setPaymentMethod call; startCheckout does not reset it.
     */
    private var paymentMethod: PaymentMethod? = null
    private var sourceHistory: SourceInternalHistory = SourceInternalHistory.unknown

    private var renewableProduct: CheckoutItem.Product.Renewable? = null

    override fun startCheckout(product: Product): String {
        // A fresh random id is made for each checkout; it becomes the item id and is returned to
        // the caller.
        val itemId = UUID.randomUUID().toString()
        // A product with no source history is reported as unknown.
        sourceHistory = product.sourceInternalHistory ?: SourceInternalHistory.unknown

        renewableProduct = when (product) {
            is Product.LitresBelverex -> {
                // This product has a single price, so the same value fills both the regular and
                // the discounted price fields.
                CheckoutItem.Product.Renewable.LitresBelverex(
                    id = itemId,
                    priceInAmountPoint = product.price,
                    priceWithDiscount = product.price,
                    classId = product.classId,
                )
            }
            is Product.LitresSubscription -> {
                // The base price is the regular price, and price is the discounted one.
                CheckoutItem.Product.Renewable.LitresSubscription(
                    id = itemId,
                    priceInAmountPoint = product.basePrice,
                    priceWithDiscount = product.price,
                    classId = product.classId,
                    monthCount = product.monthCount,
                    contextBookId = product.contextBookId,
                    subscriptionPlanType = product.subscriptionPlanType,
                )
            }
        }
        return itemId
    }

    override fun setPaymentMethod(method: PaymentMethod?) {
        paymentMethod = method
        // Setting the method also sends the checkout-opened event, once per call, even when the
        // method is null.
        createRenewableSum()?.let {
            checkoutAnalytics.checkoutOpened(
                paymentMethod = paymentMethod,
                item = it,
                source = sourceHistory
            )
        }
    }

    override fun finishCheckout(result: CheckoutResult) {
        when (result) {
            is CheckoutResult.Success -> {
                createRenewableSum()?.let {
                    checkoutAnalytics.checkoutSuccess(
                        paymentMethod = paymentMethod,
                        item = it,
                        source = sourceHistory
                    )
                }
            }
            is CheckoutResult.Fail -> {
                // The reason may be null, since Fail defaults it to null.
                val reason = result.reason
                createRenewableSum()?.let {
                    checkoutAnalytics.paymentFailed(
                        paymentMethod = paymentMethod,
                        item = it,
                        source = sourceHistory,
                        reason = reason,
                    )
                }
            }
            is CheckoutResult.Cancel -> {
                createRenewableSum()?.let {
                    checkoutAnalytics.checkoutCancelled(
                        paymentMethod = paymentMethod,
                        item = it,
                        source = sourceHistory
                    )
                }
            }
        }
    }

    override fun startPayment() {
        // Payment start is reported only when a sum can be built and a non-null method has been
        // set.
        createRenewableSum()?.let { sum ->
            paymentMethod?.let { method ->
                checkoutAnalytics.paymentStarted(
                    paymentMethod = method,
                    item = sum,
                    source = sourceHistory
                )
            }
        }
    }

    private fun createRenewableSum(): CheckoutSum.Product.Renewable? {
        // With no logged-in user there is no payment info to attach, so no event is sent.
        val user = accountManager.user ?: return null
        // The sum is null until startCheckout has stored a product. The bonus used is always
        // recorded as 0.
        return renewableProduct?.let { product ->
            CheckoutSum.Product.Renewable(
                totalDefault = product.basePrice,
                totalWithDiscount = product.priceWithDiscount,
                payInfo = getUserPaymentInfoUseCase(user),
                product = product,
                totalUseBonus = 0f,
            )
        }
    }
}
