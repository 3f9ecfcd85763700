/*
 * Describes the side effects a mobile-payment flow can request; each variant is a data class
 * holding what its handler needs, such as the order, phone number, amount, loyalty data or entered
 * code. Equality and copying still use every constructor field, but every variant except
 * UnhandledCase overrides toString so logs show a fixed label instead of the full field list.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.purchases.common.domain.model.CheckoutLoyalty
import ru.calvovel.android.purchases.common.domain.model.UserPaymentInfo
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain

sealed interface MobilePaymentEffect {
    data class AwaitPaymentOtpInfo(
        val purchaseOrder: PurchaseOrderDomain,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.WaitOtpInfo"
        }
    }

    data class WaitCodeExpired(
        val endTimeMs: Long,
    ) : MobilePaymentEffect {
        /**
         * Only the label is printed; endTimeMs stays out of the string.
         */
        override fun toString(): String {
            return "MobilePaymentEffect.WaitCodeExpired"
        }
    }

    data class SavePhoneNumber(
        val phoneNumber: String,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            return "MobilePaymentEffect.SavePhoneNumber"
        }
    }

    data class ConfirmOrder(
        val purchaseOrder: PurchaseOrderDomain,
        val phoneNumber: String,
        val putMoneyIntoAccountAmount: Float?,
        val checkoutLoyalty: CheckoutLoyalty,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            // Of the four fields, only phoneNumber appears in the text; order, amount and loyalty
            // stay hidden.
            return "MobilePaymentEffect.ConfirmOrder(phoneNumber=$phoneNumber)"
        }
    }

    data class RestartPayment(
        val purchaseItem: PurchaseItemDomain,
        val purchaseOrder: PurchaseOrderDomain,
        val checkoutLoyalty: CheckoutLoyalty,
        val userPaymentInfo: UserPaymentInfo,
        val phoneNumber: String,
        val putMoneyIntoAccountAmount: Float?,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            // The item text comes from PurchaseItemDomain's own toString, so what it shows depends
            // on that class.
            return "MobilePaymentEffect.RestartPayment(purchaseItem=$purchaseItem)"
        }
    }

    data class CheckUserCode(
        val purchaseOrder: PurchaseOrderDomain,
        val code: String,
    ) : MobilePaymentEffect {
        override fun toString(): String {
            // The entered code is left out of the string.
            return "MobilePaymentEffect.CheckUserCode"
        }
    }

    /**
     * Keeps the generated toString, so state and msg both print in full.
     */
    data class UnhandledCase(val state: MobilePaymentState, val msg: MobilePaymentMsg) : MobilePaymentEffect
}
