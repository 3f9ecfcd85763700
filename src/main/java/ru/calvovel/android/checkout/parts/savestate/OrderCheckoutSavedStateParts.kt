package ru.calvovel.android.checkout.parts.savestate

import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.models.CheckoutLoyalty
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain as OrderPaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain as OrderPurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty as OrderCheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.LoyaltyProgramState as OrderLoyaltyProgramState

/**
 * What the checkout reducers read from a saved order step: both steps carry the order's analytics
 * source, payment event and payment method.
 */
val CheckoutSavedState.analyticsSource: SourceInternalHistory
    get() = when (this) {
        is CheckoutSavedState.Payment -> globalState.analyticsSource
        is CheckoutSavedState.CheckOrder -> state.analyticsSource
    }

val CheckoutSavedState.paymentEvent: PaymentEvent?
    get() = when (this) {
        is CheckoutSavedState.Payment -> globalState.paymentEvent
        is CheckoutSavedState.CheckOrder -> state.paymentEvent
    }

val CheckoutSavedState.paymentMethod: PaymentMethodDomain?
    get() = when (this) {
        is CheckoutSavedState.Payment -> paymentState?.paymentMethod ?: globalState.paymentMethod?.asCheckoutPaymentMethod()
        is CheckoutSavedState.CheckOrder -> state.paymentMethod?.asCheckoutPaymentMethod()
    }

/**
 * The method a saved payment runs: the card keeps its rebill, the web payments their payment system
 * (the site's payment system is matched by name, UNKNOWN when the order list has no such system).
 */
val CheckoutPaymentState.paymentMethod: PaymentMethodDomain
    get() = when (this) {
        is CheckoutPaymentState.Card -> PaymentMethodDomain.Card(rebill = state.rebill)
        is CheckoutPaymentState.InApp -> PaymentMethodDomain.InApp
        is CheckoutPaymentState.Mobile -> PaymentMethodDomain.Mobile
        is CheckoutPaymentState.Web -> PaymentMethodDomain.Web(paymentSystem = state.paymentSystem)
        is CheckoutPaymentState.WebSiteLitres -> PaymentMethodDomain.Web(
            paymentSystem = PaymentSystemDomain.entries.firstOrNull { it.name == state.paymentSystem.name }
                ?: PaymentSystemDomain.UNKNOWN
        )
    }

/**
 * The order process' payment method as the checkout's one: same payment systems, a rebill is a card
 * payment with that rebill.
 */
fun OrderPaymentMethodDomain.asCheckoutPaymentMethod(): PaymentMethodDomain = when (this) {
    is OrderPaymentMethodDomain.Rebill -> PaymentMethodDomain.Card(rebill = rebill)
    is OrderPaymentMethodDomain.InApp -> PaymentMethodDomain.InApp
    is OrderPaymentMethodDomain.Mobile -> PaymentMethodDomain.Mobile
    is OrderPaymentMethodDomain.ThirdParty -> PaymentMethodDomain.ThirdParty(paymentSystem = paymentSystem)
    is OrderPaymentMethodDomain.Web -> PaymentMethodDomain.Web(paymentSystem = paymentSystem)
}

/**
 * The saved order's item as a checkout item, built from its purchase item and order as the order
 * screens build it (CheckoutItem.Factory); a renewable order without a renewable position has none.
 */
val CheckoutSavedState.checkoutItem: CheckoutItem
    get() = when (this) {
        is CheckoutSavedState.Payment -> CheckoutItem.Factory.from(
            globalState.purchaseItem.asCheckoutPurchaseItem(),
            globalState.purchaseOrder
        )
        is CheckoutSavedState.CheckOrder -> CheckoutItem.Factory.from(
            state.purchaseItem.asCheckoutPurchaseItem(),
            state.purchaseOrder
        )
    } ?: error("saved order has no checkout item")

/**
 * The order process' purchase item as the checkout's one (same items; a text series is aType 1, an
 * audio series aType 2, as CreatePurchaseItemScenario sets them).
 */
fun OrderPurchaseItemDomain.asCheckoutPurchaseItem(): PurchaseItemDomain = when (this) {
    is OrderPurchaseItemDomain.Product.OneTime.Art.Book -> PurchaseItemDomain.Product.OneTime.Art.Book(artId = artId)
    is OrderPurchaseItemDomain.Product.OneTime.Art.TtsGift -> PurchaseItemDomain.Product.OneTime.Art.TtsGift(artId = artId)
    is OrderPurchaseItemDomain.Product.OneTime.Art.WebtoonChapter ->
        PurchaseItemDomain.Product.OneTime.Art.WebtoonChapter(artId = artId)
    is OrderPurchaseItemDomain.Product.OneTime.Art.Webtoon ->
        PurchaseItemDomain.Product.OneTime.Art.Webtoon(artId = artId, chaptersRange = chaptersRange)
    is OrderPurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection ->
        PurchaseItemDomain.Product.OneTime.Bulk.PodcastCollection(podcastCollectionId = podcastCollectionId)
    is OrderPurchaseItemDomain.Product.OneTime.Bulk.Series.Text ->
        PurchaseItemDomain.Product.OneTime.Bulk.Series.Text(aType = 1, seriesId = seriesId)
    is OrderPurchaseItemDomain.Product.OneTime.Bulk.Series.Audio ->
        PurchaseItemDomain.Product.OneTime.Bulk.Series.Audio(aType = 2, seriesId = seriesId)
    is OrderPurchaseItemDomain.Product.OneTime.BriviTo ->
        PurchaseItemDomain.Product.OneTime.BriviTo(artId = artId, tariffId = tariffId)
    is OrderPurchaseItemDomain.Product.Renewable.Belverex -> PurchaseItemDomain.Product.Renewable.Belverex(
        tariffId = tariffId,
        contextBookId = contextBookId,
        duration = duration,
    )
    is OrderPurchaseItemDomain.Product.Renewable.Subscription -> PurchaseItemDomain.Product.Renewable.Subscription(
        tariffId = tariffId,
        contextBookId = contextBookId,
        subscriptionPlanType = subscriptionPlanType,
        duration = duration,
    )
    OrderPurchaseItemDomain.TopUp -> PurchaseItemDomain.TopUp
}

/**
 * The saved state with the recalculated sum: the card and site payments keep a sum, the other
 * payments and the order check keep none and stay as they are.
 */
fun CheckoutSavedState.updateCheckoutSum(checkoutSum: CheckoutSum): CheckoutSavedState = when (this) {
    is CheckoutSavedState.Payment -> copy(
        paymentState = when (val paymentState = paymentState) {
            is CheckoutPaymentState.Card -> paymentState.copy(state = paymentState.state.copy(checkoutSum = checkoutSum))
            is CheckoutPaymentState.WebSiteLitres ->
                paymentState.copy(state = paymentState.state.copy(checkoutSum = checkoutSum))
            else -> paymentState
        }
    )
    is CheckoutSavedState.CheckOrder -> this
}

private val CheckoutSavedState.orderState: PurchaseState.OrderProcessing
    get() = when (this) {
        is CheckoutSavedState.Payment -> globalState
        is CheckoutSavedState.CheckOrder -> state
    }

/**
 * The saved order's user: id, balance and currency.
 */
val CheckoutSavedState.userPaymentInfo: UserPaymentInfo
    get() = orderState.userPaymentInfo.let {
        UserPaymentInfo(userId = it.userId, balance = it.balance, currencyCode = it.currencyCode)
    }

/**
 * The saved order's sum, computed from its item, order, user and loyalty as CheckoutSum.Factory
 * computes every order-based sum.
 */
val CheckoutSavedState.checkoutSum: CheckoutSum
    get() = with(orderState) {
        CheckoutSum.Factory.from(
            purchaseItem = purchaseItem.asCheckoutPurchaseItem(),
            purchaseOrder = purchaseOrder,
            userPaymentInfo = this@checkoutSum.userPaymentInfo,
            checkoutLoyalty = checkoutLoyalty.asCheckoutLoyalty(),
            customTopUpSum = putMoneyIntoAccountAmount,
        )
    } ?: error("saved order has no checkout sum")

fun OrderCheckoutLoyalty.asCheckoutLoyalty(): CheckoutLoyalty = CheckoutLoyalty(
    isActive = isActive,
    isSpendBonuses = isSpendBonuses,
    loyaltyProgramData = loyaltyProgramData,
    loyaltyProgramState = when (loyaltyProgramState) {
        OrderLoyaltyProgramState.Loading -> LoyaltyProgramState.Loading
        OrderLoyaltyProgramState.Failure -> LoyaltyProgramState.Failure
        OrderLoyaltyProgramState.Shown -> LoyaltyProgramState.Shown
        OrderLoyaltyProgramState.Hidden -> LoyaltyProgramState.Hidden
    },
)

/**
 * The checkout's payment method as the order process' one: a card with a rebill is a rebill, a new
 * card is paid on the card payment system's web page.
 */
fun PaymentMethodDomain.asOrderPaymentMethod(): OrderPaymentMethodDomain = when (this) {
    is PaymentMethodDomain.Card -> rebill?.let { OrderPaymentMethodDomain.Rebill(rebill = it) }
        ?: OrderPaymentMethodDomain.Web(paymentSystem = paymentSystem)
    is PaymentMethodDomain.InApp -> OrderPaymentMethodDomain.InApp
    is PaymentMethodDomain.Mobile -> OrderPaymentMethodDomain.Mobile
    is PaymentMethodDomain.ThirdParty -> OrderPaymentMethodDomain.ThirdParty(paymentSystem = paymentSystem)
    is PaymentMethodDomain.Web -> OrderPaymentMethodDomain.Web(paymentSystem = paymentSystem)
}
