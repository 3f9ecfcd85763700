/*
 * Filters the checkout payment options by remote config flags. Ordinary method items are allowed
 * by their class, and rebill items by the payment system of their stored rebill, so the two groups
 * of flags act independently. When no type flag is on, or filtering removes every item, the input
 * list is returned unchanged.
 */
package ru.calvovel.android.checkout.domain.usecases

import ru.calvovel.android.checkout.presentation.purchase.order.NewCardPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PayOnlineCardPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PayPalPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.PhonePaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.RebillPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SberCardPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SberSpasiboPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.SbpPaymentItem
import ru.calvovel.android.checkout.presentation.purchase.order.YuMoneyPaymentItem
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.remoteconfig.RemoteConfig

class ResolveAvailablePaymentMethodsUseCase(
    private val remoteConfig: RemoteConfig
) {
    operator fun invoke(paymentItems: List<PaymentItem>): List<PaymentItem> {
        // Allowed types are matched with isInstance, so subclasses of an allowed class also pass.
        val allowedTypes = linkedSetOf<Class<out PaymentItem>>()
        val allowedPaymentSystems = linkedSetOf<PaymentSystemDomain>()

        // Flags are read again on every call, so config changes apply from the next invocation.
        if (remoteConfig.getBoolean("feature_android_pay3700_sber_spasibo")) {
            allowedTypes.add(SberSpasiboPaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_newcard")) {
            // One flag turns on all three card item kinds together.
            allowedTypes.add(NewCardPaymentItem::class.java)
            allowedTypes.add(PayOnlineCardPaymentItem::class.java)
            allowedTypes.add(SberCardPaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_paypal")) {
            allowedTypes.add(PayPalPaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_sbp")) {
            allowedTypes.add(SbpPaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_umoney")) {
            allowedTypes.add(YuMoneyPaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_phone")) {
            allowedTypes.add(PhonePaymentItem::class.java)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_payonline")) {
            allowedPaymentSystems.add(PaymentSystemDomain.PAYONLINE_CARD)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_sber")) {
            allowedPaymentSystems.add(PaymentSystemDomain.SBER_CARD)
        }
        if (remoteConfig.getBoolean("feature_android_pay3700_rebills_paypal")) {
            // One flag covers every PayPal currency variant.
            allowedPaymentSystems.add(PaymentSystemDomain.PAY_PAL)
            allowedPaymentSystems.add(PaymentSystemDomain.PAY_PAL_EURO)
            allowedPaymentSystems.add(PaymentSystemDomain.PAY_PAL_USD)
            allowedPaymentSystems.add(PaymentSystemDomain.PAY_PAL_PLN)
        }

        // Only the type set decides this early exit: with every type flag off, rebill flags are
        // ignored and all items, rebills included, come back.
        if (allowedTypes.isEmpty()) return paymentItems

        val filteredItems = paymentItems.filter { item ->
            if (item is RebillPaymentItem) {
                return@filter allowedPaymentSystems.contains(item.rebill.paymentSystem)
            }
            return@filter allowedTypes.any { it.isInstance(item) }
        }

        // Fall back to the full list when nothing is left after filtering
        return if (filteredItems.isNotEmpty()) filteredItems else paymentItems
    }
}
