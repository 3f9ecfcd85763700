/*
 * Builds the checkout's list of payment options and picks which one starts selected. It first
 * takes a preselected method from the caller's current choice. Failing that, it uses the stored
 * last used payment, matching a finished card payment to a saved rebill when needed. It then
 * appends items in a fixed order: the announcement, the filtered rebills, the RUB card and SBP
 * options, the Google Play item, and the extra options for author and top-up purchases. That list
 * passes through ResolveAvailablePaymentMethodsUseCase, and the selection is matched against the
 * resolved methods with fallbacks.
 */
package ru.calvovel.android.checkout.domain.scenario

import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.usecases.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.GetLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.checkout.presentation.purchase.order.GooglePlayPaymentItem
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
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.purchasecommon.domain.model.isCardPayment
import ru.calvovel.android.purchasecommon.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.getRebills

class CalculateAvailablePaymentItemsScenario(
    private val rebillService: RebillService,
    private val currencyManager: LTCurrencyManager,
    private val remoteConfig: RemoteConfig,
    private val getSavedPhoneNumberUseCase: GetSavedPhoneNumberUseCase,
    private val isSberCardPaymentEnabledUseCase: IsSberCardPaymentEnabledUseCase,
    private val getLastUsedPaymentMethodUseCase: GetLastUsedPaymentMethodUseCase,
    private val resolveAvailablePaymentMethodsUseCase: ResolveAvailablePaymentMethodsUseCase,
    private val appConfiguration: AppConfigurationProvider
) {
    /**
     * currentSelectedPaymentMethod takes precedence over the stored last used payment.
     * isNewPurchaseProcess both chooses which rebills getRebills returns and turns off the Google
     * Play option.
     */
    suspend operator fun invoke(
        currentSelectedPaymentMethod: PaymentMethodDomain?,
        checkoutItem: CheckoutItem,
        billingState: BillingState,
        isNewPurchaseProcess: Boolean,
    ): AvailablePaymentItems {
            // Null when no last used payment is stored. A method picked in the list, or a finished
            // payment without rebills, is reused as it is.
            val selectedMethod = getLastUsedPaymentMethodUseCase()?.let { lastUsedPayment ->
                when (lastUsedPayment) {
                    is LastUsedPayment.SelectedInPaymentList -> {
                        lastUsedPayment.paymentMethod
                    }

                    is LastUsedPayment.PaymentFinished -> {
                        // The nested when is exhaustive over the PaymentFinished subtypes, so
                        // adding a subtype forces a new branch here.
                        when (lastUsedPayment) {
                            is LastUsedPayment.PaymentFinished.WithoutRebills -> {
                                lastUsedPayment.paymentMethod
                            }

                            is LastUsedPayment.PaymentFinished.CardPayment -> {
                                // Without a rebill, look it up by the card's last four digits
                                lastUsedPayment.paymentMethod
                                    .takeIf { it.rebill != null }
                                    ?: PaymentMethodDomain.Card(
                                        rebill = rebillService.getRebills(isNewPurchaseProcess)
                                            .firstOrNull { rebill ->
                                                rebill.name.endsWith(lastUsedPayment.lastFourCardNumbers)
                                            }
                                    )
                            }
                        }

                    }
                }
            }
            // The caller's current choice wins and the stored one is only a fallback. If either
            // exists, the dialog flag below stays false.
            val preselectedMethod = currentSelectedPaymentMethod ?: selectedMethod

            // The !! throws if the currency manager has no code. Every later currency check
            // compares this string.
            val currency = currencyManager.currency.currencyCode!!
            val items = mutableListOf<PaymentItem>()
            val isTopUpBalance = checkoutItem is CheckoutItem.TopUp
            // Only Art and Bulk one-time products count as author items. Listing every subtype
            // keeps the when exhaustive, and null covers anything that is not a one-time product,
            // such as TopUp or renewables.
            val isAuthorCheckoutItem = when (checkoutItem as? CheckoutItem.Product.OneTime) {
                is CheckoutItem.Product.OneTime.Art,
                is CheckoutItem.Product.OneTime.Bulk,
                    -> true

                null, is CheckoutItem.Product.OneTime.PaperBook,
                is CheckoutItem.Product.OneTime.BriviTo,
                    -> false
            }
            val isRubCurrency = currency == "RUB"
            val isSubscribeCheckoutItem =
                checkoutItem is CheckoutItem.Product.Renewable
            val isBriviTo =
                checkoutItem is CheckoutItem.Product.OneTime.BriviTo
            // BriviTo and every renewable product keep only card-type rebills in the filter below.
            val isCardRequired =
                isBriviTo || isSubscribeCheckoutItem
            val isPaperBook = checkoutItem is CheckoutItem.Product.OneTime.PaperBook

            // A subscription whose final price is exactly 1 gets an Announcement entry at the head
            // of the list.
            if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription) {
                items.addAll(if (checkoutItem.finalPrice == 1F) listOf(PaymentItem.Announcement) else listOf())
            }

            // Outside RUB only PayPal rebills remain. In RUB, card-required items keep card
            // rebills, paper books keep only Sber card rebills, and everything else keeps all of
            // them. For example, a RUB paper book with one Sber card rebill and one PayPal rebill
            // lists just the Sber one.
            val rebillList = rebillService.getRebills(isNewPurchaseProcess)
                .filter {
                    if (currency != "RUB") {
                        return@filter it.paymentSystem.isPayPal()
                    }
                    return@filter if (isCardRequired) it.paymentSystem.isCardPayment()
                    else if (isPaperBook) {
                        it.paymentSystem == PaymentSystemDomain.SBER_CARD
                    } else true
                }
            items.addAll(rebillList.map { rebill -> RebillPaymentItem(rebill) })
            // In RUB, SBP is added only for author and top-up items. Exactly one card entry is
            // always added: the Sber card item or the other card item, depending on
            // IsSberCardPaymentEnabledUseCase.
            if (isRubCurrency) {
                if (isAuthorCheckoutItem || isTopUpBalance) {
                    items.add(SbpPaymentItem)
                }
                items.addAll(listOf(if (isSberCardPaymentEnabledUseCase()) SberCardPaymentItem else PayOnlineCardPaymentItem))
            }

            // Google Play needs available billing and the old purchase process. Outside the Global
            // configuration, a remote flag must also be on.
            val isAvailableForOtherPurchases = billingState == BillingState.Available && !isNewPurchaseProcess

            val googlePlay = if (!appConfiguration.appConfiguration.isLitresGlobal) {
                isAvailableForOtherPurchases && remoteConfig.getBoolean("feature_android_pay3272")
            } else {
                isAvailableForOtherPurchases
            }
            // Yields a Google Play item only for one-time products and LitresSubscription that
            // have inapp data with a non-empty formatted price. Otherwise the result is null and
            // nothing is added.
            run {
                if (!googlePlay) return@run null
                when (checkoutItem) {
                    is CheckoutItem.Product.OneTime -> {
                        checkoutItem.inappData?.takeIf { !it.formattedPrice.isNullOrEmpty() }
                            ?.let { GooglePlayPaymentItem(it.formattedPrice, it.priceValue) }
                    }

                    is CheckoutItem.Product.Renewable.LitresSubscription -> {
                        checkoutItem.inappData?.takeIf { !it.formattedPrice.isNullOrEmpty() }
                            ?.let { GooglePlayPaymentItem(it.formattedPrice, it.priceValue) }
                    }

                    is CheckoutItem.Product.Renewable.LitresBelverex,
                    is CheckoutItem.TopUp,
                        -> null
                }
            }?.let(items::add)
            // Author and top-up items get extra options. In RUB these are the Sber Spasibo, phone
            // and YuMoney items, and in any currency a PayPal item for that currency.
            if (isAuthorCheckoutItem || isTopUpBalance) {
                val alwaysShowItems = mutableListOf<PaymentItem>()
                if (isRubCurrency) {
                    alwaysShowItems.add(SberSpasiboPaymentItem)
                    // The phone item carries the saved phone number together with a remote flag.
                    alwaysShowItems.add(
                        PhonePaymentItem(
                            getSavedPhoneNumberUseCase(),
                            remoteConfig.getBoolean("android_phone_payment_only_megafon")
                        )
                    )
                    alwaysShowItems.add(YuMoneyPaymentItem)
                }
                alwaysShowItems.add(PayPalPaymentItem(currency))
                items.addAll(alwaysShowItems)
            }

            // Selection is searched in the resolved list, not the raw one. Entries that are not
            // PaymentItem.Method stay in the shown list but cannot be selected.
            val resolvedItems = resolveAvailablePaymentMethodsUseCase(items)
            val availableMethods: List<PaymentItem.Method> =
                resolvedItems.filterIsInstance<PaymentItem.Method>()


            // A card with a rebill matches the item for the same rebill. A card without one
            // matches the first new-card, Sber card or other card item. Other methods match by
            // paymentMethod equality, and with nothing preselected, USD prefers PayPal. Any miss
            // falls back to the first method, then to a new PayPal item, so the result is never
            // null.
            val selectedPaymentMethodItem = if (preselectedMethod != null) {
                when (preselectedMethod) {
                    is PaymentMethodDomain.Card -> {
                        if (preselectedMethod.rebill != null) {
                            availableMethods.firstOrNull {
                                it is RebillPaymentItem && it.rebill == preselectedMethod.rebill
                            }
                        } else availableMethods.firstOrNull {
                            it == NewCardPaymentItem || it == SberCardPaymentItem || it == PayOnlineCardPaymentItem
                        }
                    }

                    else -> {
                        availableMethods.firstOrNull { it.paymentMethod == preselectedMethod }
                    }
                }
            } else {
                if (currency == "USD")
                    availableMethods.firstOrNull { it is PayPalPaymentItem }
                else null
            } ?: availableMethods.firstOrNull() ?: PayPalPaymentItem(currency)
            // For example, three methods and no preselection show the dialog, while one method or
            // any preselected method does not.
            val shouldShowDialog =
                availableMethods.size > 1 && preselectedMethod == null
            // shouldShowPaperInformer simply mirrors whether the item is a paper book.
            return AvailablePaymentItems(
                items = resolvedItems,
                selectedPaymentItem = selectedPaymentMethodItem,
                shouldShowDialog = shouldShowDialog,
                shouldShowPaperInformer = isPaperBook
            )
    }
}
