/*
 * Declares the calls the checkout flow makes to report its analytics events. Most calls take the
 * payment method, the checkout sum and the source history, so each event can carry the amount and
 * where the user came from. The payment method may be null on every call except paymentStarted and
 * paymentMethodTabClick, which require one.
 */
package ru.calvovel.android.checkout.analytics

import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

interface CheckoutAnalytics {

    fun checkoutOpened(paymentMethod: PaymentMethodDomain?,
                       checkoutSum: CheckoutSum,
                       history: SourceInternalHistory)

    fun checkoutSuccess(paymentMethod: PaymentMethodDomain?,
                        checkoutSum: CheckoutSum,
                        history: SourceInternalHistory)

    fun checkoutCancelled(paymentMethod: PaymentMethodDomain?,
                          checkoutSum: CheckoutSum,
                          history: SourceInternalHistory)

    /**
     * Takes a non-null payment method, unlike the checkout-level events, so a caller must have a
     * method selected before it reports an attempt.
     */
    fun paymentStarted(paymentMethod: PaymentMethodDomain,
                       checkoutSum: CheckoutSum,
                       history: SourceInternalHistory)

    /**
     * reason may be null, so an implementation must handle a failure that arrives without any
     * text.
     */
    fun paymentFailed(paymentMethod: PaymentMethodDomain?,
                      checkoutSum: CheckoutSum,
                      history: SourceInternalHistory,
                      reason: String?)

    fun paymentMethodTabClick(paymentMethod: PaymentMethodDomain,
                              history: SourceInternalHistory)

    /**
     * Accepts only a Product item, so a TopUp cannot be passed here, and it carries no payment
     * method or sum.
     */
    fun sendBannerBuyEvent(checkoutItem: CheckoutItem.Product,
                           history: SourceInternalHistory)

    /**
     * offerBonusAmount is passed as a separate Float next to the CheckoutSum; it is the only extra
     * number any of these calls takes.
     */
    fun loyaltyProgramBonusesShown(paymentMethod: PaymentMethodDomain?,
                                   checkoutSum: CheckoutSum,
                                   history: SourceInternalHistory,
                                   offerBonusAmount: Float)

    fun loyaltyProgramBonusesEarned(paymentMethod: PaymentMethodDomain?,
                                    checkoutSum: CheckoutSum,
                                    history: SourceInternalHistory)

    fun loyaltyProgramSwitcherToggled(paymentMethod: PaymentMethodDomain?,
                                      checkoutSum: CheckoutSum,
                                      history: SourceInternalHistory)
}
