package ru.calvovel.android.checkout.purchaseprocess.domain

import ru.calvovel.android.checkout.domain.usecases.user.UserPaymentInfo
import ru.calvovel.android.checkout.parts.savestate.asCheckoutLoyalty
import ru.calvovel.android.checkout.parts.savestate.asCheckoutPaymentMethod
import ru.calvovel.android.checkout.parts.savestate.asCheckoutPurchaseItem
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.android.checkout.core.domain.model.PurchaseState as OrderPurchaseState

/**
 * A saved order step (the order process' state) as this process' step: same order, item, method,
 * loyalty and user.
 */
fun OrderPurchaseState.OrderProcessing.Checking.asPurchaseProcessState(): PurchaseState.OrderProcessing.Checking =
    PurchaseState.OrderProcessing.Checking(
        userPaymentInfo = UserPaymentInfo(userPaymentInfo.userId, userPaymentInfo.balance, userPaymentInfo.currencyCode),
        purchaseTraceId = purchaseTraceId,
        purchaseItem = purchaseItem.asCheckoutPurchaseItem(),
        paymentMethod = paymentMethod?.asCheckoutPaymentMethod(),
        checkoutLoyalty = checkoutLoyalty.asCheckoutLoyalty(),
        analyticsSource = analyticsSource,
        purchaseOrder = purchaseOrder,
        putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
        paymentEvent = paymentEvent,
    )

/**
 * A saved purchasing step: the restored payment keeps the method it was started with, so it counts
 * as chosen by the user (as the checkout's restored payment does).
 */
fun OrderPurchaseState.OrderProcessing.Purchasing.asPurchaseProcessState(): PurchaseState.OrderProcessing.Purchasing =
    PurchaseState.OrderProcessing.Purchasing(
        userPaymentInfo = UserPaymentInfo(userPaymentInfo.userId, userPaymentInfo.balance, userPaymentInfo.currencyCode),
        purchaseTraceId = purchaseTraceId,
        purchaseItem = purchaseItem.asCheckoutPurchaseItem(),
        paymentMethod = paymentMethod?.asCheckoutPaymentMethod(),
        checkoutLoyalty = checkoutLoyalty.asCheckoutLoyalty(),
        analyticsSource = analyticsSource,
        purchaseOrder = purchaseOrder,
        putMoneyIntoAccountAmount = putMoneyIntoAccountAmount,
        isMethodSelectedByUser = true,
        paymentEvent = paymentEvent,
        paymentUriOverride = paymentUriOverride,
    )
