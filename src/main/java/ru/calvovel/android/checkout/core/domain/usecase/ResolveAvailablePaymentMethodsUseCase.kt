/*
 * Filters the checkout's payment items down to those switched on by remote-config flags. It builds
 * an allow-list of method classes and a set of allowed rebill payment systems. It then keeps each
 * item whose class is allowed or, for a rebill, whose payment system is allowed. Google Play is
 * always allowed, and if filtering leaves nothing, the unfiltered list is returned.
 */
package ru.calvovel.android.checkout.core.domain.usecase

import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

class ResolveAvailablePaymentMethodsUseCase(
    private val remoteConfig: RemoteConfig,
) {
    operator fun invoke(paymentItems: List<PaymentItem>): List<PaymentItem> {
        // Class objects are stored so that isInstance matches any item of that subtype, whatever
        // values it carries.
        val methods = mutableSetOf<Class<out PaymentItem.Method>>()
        val rebills = mutableSetOf<PaymentSystemDomain>()
        methods.add(PaymentItem.Method.GooglePlay::class.java)
        if (remoteConfig.getBoolean("feature_android_pay3700_sber_spasibo")) {
            methods.add(PaymentItem.Method.SberSpasibo::class.java)
        }
        // One flag enables both new-card entry methods together.
        if (remoteConfig.getBoolean("feature_android_pay3700_newcard")) {
            methods.add(PaymentItem.Method.PayOnlineCard::class.java)
            methods.add(PaymentItem.Method.SberCard::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_paypal")) {
            methods.add(PaymentItem.Method.PayPal::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_sbp")) {
            methods.add(PaymentItem.Method.Sbp::class.java)
        }
        if (remoteConfig.getBoolean(
                "feature_android_pay3700_umoney"
            )
        ) {
            methods.add(PaymentItem.Method.YuMoney::class.java)
        }
        if (remoteConfig.getBoolean(
                "feature_android_pay3700_phone"
            )
        ){
            methods.add(PaymentItem.Method.Phone::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_payonline")) {
            rebills.add(
                PaymentSystemDomain.PAYONLINE_CARD
            )
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_sber")) {
            rebills.add(
                PaymentSystemDomain.SBER_CARD
            )
        }
        // One flag covers all four PayPal payment systems for rebills.
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_paypal")) {
            rebills.add(PaymentSystemDomain.PAY_PAL)
            rebills.add(PaymentSystemDomain.PAY_PAL_EURO)
            rebills.add(PaymentSystemDomain.PAY_PAL_USD)
            rebills.add(PaymentSystemDomain.PAY_PAL_PLN)
        }
        // With no enabled methods every item is kept.
        if (methods.isEmpty()) return paymentItems
        val resolved = paymentItems.filter { item ->
            if (item is PaymentItem.Method.Rebill) {
                rebills.contains(item.rebill.paymentSystem)
            } else {
                methods.any { method -> method.isInstance(item) }
            }
        }
        // Example: if only Google Play is allowed and the list has no Google Play item, resolved
        // is empty and all original items are returned.
        return resolved.ifEmpty { paymentItems }
    }
}
