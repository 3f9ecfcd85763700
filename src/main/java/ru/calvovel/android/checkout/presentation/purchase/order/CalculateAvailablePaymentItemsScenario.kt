/*
 * Builds the ordered list of checkout payment entries for one item and picks the entry to
 * preselect. invoke first resolves the last used payment method, rebuilding a card's rebill from
 * cached rebills by its last four digits when the stored method has none; a method passed in by
 * the caller takes precedence over it. It then appends entries in a fixed order that depends on
 * local currency, item type, A/B test values, remote config flags and billing state. Finally it
 * matches the chosen method against the Method entries, falls back to the first Method or to
 * PayPal, and requests a dialog when several Methods exist and no method is known.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.asStringValue
import ru.calvovel.android.abtesthub.domain.usecase.GetAbTestValueUseCase
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.asOneTimeProductOrNull
import ru.calvovel.android.checkout.domain.model.LastUsedPayment
import ru.calvovel.android.checkout.domain.usecases.IsNewPaymentProcessEnabledUseCase
import ru.calvovel.android.checkout.domain.usecases.IsPhonePaymentEnabledUseCase
import ru.calvovel.android.checkout.domain.usecases.IsSberOnlinePaymentActiveUseCase
import ru.calvovel.android.checkout.domain.usecases.IsSberSpasiboPaymentActiveUseCase
import ru.calvovel.android.checkout.domain.usecases.usedpayment.GetLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.BillingState
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.checkout.parts.rebill.RebillService
import ru.calvovel.android.checkout.parts.rebill.getCachedRebills
import ru.calvovel.android.checkout.parts.rebill.model.RebillType

class CalculateAvailablePaymentItemsScenario(
    private val rebillService: RebillService,
    private val currencyManager: LTCurrencyManager,
    private val remoteConfig: RemoteConfig,
    private val isPhonePaymentEnabledUseCase: IsPhonePaymentEnabledUseCase,
    private val getSavedPhoneNumberUseCase: GetSavedPhoneNumberUseCase,
    private val isSberOnlinePaymentActiveUseCase: IsSberOnlinePaymentActiveUseCase,
    private val isSberSpasiboPaymentActiveUseCase: IsSberSpasiboPaymentActiveUseCase,
    private val isNewPaymentProcessEnabledUseCase: IsNewPaymentProcessEnabledUseCase,
    private val getLastUsedPaymentMethodUseCase: GetLastUsedPaymentMethodUseCase,
    private val getAbTestValueUseCase: GetAbTestValueUseCase,
    private val appConfiguration: AppConfigurationProvider,
) {

    /**
     * A missing or non-integer test value gives null, so it counts as active. Otherwise the
     * integer must equal SBER's payment system id.
     */
    fun isSberPaymentSystemActive(): Boolean {
        val activePaymentSystemIdAbTestValue = getAbTestValueUseCase(ABTest.ActivePaymentSystemId)
        val activePaymentSystemId = activePaymentSystemIdAbTestValue?.asStringValue()?.value?.toIntOrNull()
        return activePaymentSystemId == null || activePaymentSystemId == RebillType.SBER.paymentSystemId
    }

    suspend operator fun invoke(
        currentSelectedPaymentMethod: PaymentMethodDomain?,
        checkoutItem: CheckoutItem,
        billingState: BillingState,
        isNewPurchaseProcess: Boolean,
    ): AvailablePaymentItems {
        // A null result means there is no history, so only the caller's selection can drive
        // preselection.
        val lastUsedPaymentMethod = when (val lastPayment = getLastUsedPaymentMethodUseCase.invoke()) {
            null -> null
            is LastUsedPayment.PaymentFinished.WithoutRebills -> lastPayment.paymentMethod
            is LastUsedPayment.PaymentFinished.CardPayment -> {
                // If the finished card payment has no rebill, a Card is built with the first
                // cached PAYONLINE or SBER rebill whose name ends with the saved last four digits.
                // If no rebill matches, the Card gets a null rebill, which later matches a
                // new-card entry.
                lastPayment.paymentMethod.takeIf { it.rebill != null } ?: PaymentMethodDomain.Card(
                    rebillService.getCachedRebills(setOf(RebillType.PAYONLINE, RebillType.SBER))
                        .firstOrNull { it.name.endsWith(lastPayment.lastFourCardNumbers) }
                )
            }
            is LastUsedPayment.SelectedInPaymentList -> lastPayment.paymentMethod
        }

        // An explicit selection from the caller overrides the stored history.
        val paymentMethod = currentSelectedPaymentMethod ?: lastUsedPaymentMethod

        val localCurrency = currencyManager.currency.currencyCode
        val availablePaymentMethods = mutableListOf<PaymentItem>()

        // The announcement goes first only for a subscription priced exactly 1.0. It is not a
        // Method, so it is never preselected and never counted for the dialog.
        if (checkoutItem is CheckoutItem.Product.Renewable.LitresSubscription && checkoutItem.finalPrice == 1.0f) {
            availablePaymentMethods.add(PaymentItem.Announcement)
        }

        // Without an experiment value (or with 1) rebills of every payment system are shown
        val availableRebillTypes: Set<RebillType> =
            when (getAbTestValueUseCase.invoke(ABTest.ShowAllPaymentSystemRebills)?.asStringValue()?.value?.toIntOrNull()) {
                // Any other integer keeps one system's rebills: SBER when
                // isSberPaymentSystemActive is true, otherwise PAYONLINE.
                1, null -> setOf(RebillType.PAYONLINE, RebillType.SBER)
                else -> setOf(if (isSberPaymentSystemActive()) RebillType.SBER else RebillType.PAYONLINE)
            }

        // Saved cards, SBP and the new-card entry exist only for RUB. For other currencies the
        // list starts with Google Play or the non-renewable entries.
        if (localCurrency == "RUB") {
            rebillService.getCachedRebills(availableRebillTypes)
                .forEach { availablePaymentMethods += CardPaymentItem(rebill = it) }

            // SBP is offered only for non-renewable items.
            if (checkoutItem !is CheckoutItem.Product.Renewable) {
                availablePaymentMethods += SbpPaymentItem
            }

            // The Sber check comes first, so the new payment process flag matters only when Sber
            // is inactive.
            val newPaymentMethodItem = when {
                isSberPaymentSystemActive() -> SberCardPaymentItem
                isNewPaymentProcessEnabledUseCase() -> PayOnlineCardPaymentItem
                else -> NewCardPaymentItem
            }
            availablePaymentMethods += newPaymentMethodItem
        }

        // Google Play needs Available billing and the old purchase flow. It also needs either the
        // global app configuration or the remote flag.
        val isGoogleAvailable = billingState == BillingState.Available
                && !isNewPurchaseProcess
                && (appConfiguration.getAppConfiguration().isLitresGlobal()
                || remoteConfig.getBoolean("feature_android_pay3272"))

        if (isGoogleAvailable) {
            // Only a one-time product with in-app data and a non-empty formatted price adds an
            // entry. Renewable items never do.
            checkoutItem
                .asOneTimeProductOrNull()
                ?.inappData
                ?.takeIf { it.formattedPrice.isNotEmpty() }
                ?.let {
                    availablePaymentMethods += GooglePlayPaymentItem(it.formattedPrice, it.priceValue)
                }
        }

        // The entries below are never offered for renewable items.
        if (checkoutItem !is CheckoutItem.Product.Renewable) {
            if (isSberOnlinePaymentActiveUseCase()) {
                availablePaymentMethods += SberOnlinePaymentItem
            }
            if (isSberSpasiboPaymentActiveUseCase()) {
                availablePaymentMethods += SberSpasiboPaymentItem
            }

            if (localCurrency == "RUB") {
                // Phone payment is also left out of the new purchase process. It receives the
                // saved number and a remote flag.
                if (isPhonePaymentEnabledUseCase() && !isNewPurchaseProcess) {
                    availablePaymentMethods += PhonePaymentItem(
                        getSavedPhoneNumberUseCase(),
                        remoteConfig.getBoolean("android_phone_payment_only_megafon"),
                    )
                }

                availablePaymentMethods += YuMoneyPaymentItem
                availablePaymentMethods += OtherMethods
            }

            // PayPal is added for every non-RUB currency. For RUB it is added only while the flag
            // is false.
            if (!remoteConfig.getBoolean("feature_android_pay3131") || localCurrency != "RUB") {
                availablePaymentMethods += PayPalPaymentItem(localCurrency)
            }
        }

        // Matching, the fallback and the dialog count all use this Method-only view. The
        // announcement is excluded from it.
        val availableMethods = availablePaymentMethods.filterIsInstance<PaymentItem.Method>()

        val preferredPaymentItem: PaymentItem.Method? = when {
            // A method that is not a Card is matched by equality with each entry's paymentMethod.
            paymentMethod != null -> when (paymentMethod) {
                is PaymentMethodDomain.Card -> {
                    // If the saved rebill's card was filtered out, for example by the A/B test or
                    // a non-RUB currency, find returns null and the fallback applies.
                    if (paymentMethod.rebill != null) {
                        availableMethods.find { method -> method is CardPaymentItem && method.rebill == paymentMethod.rebill }
                    } else {
                        // A card with no rebill matches whichever new-card entry was added: Sber,
                        // PayOnline or the plain new-card item.
                        availableMethods.find { method ->
                            method == NewCardPaymentItem || method == SberCardPaymentItem || method == PayOnlineCardPaymentItem
                        }
                    }
                }
                else -> availableMethods.find { item -> item.paymentMethod == paymentMethod }
            }
            // With no known method, USD users are preselected to PayPal when it is in the list.
            localCurrency == "USD" -> availableMethods.find { it is PayPalPaymentItem }
            else -> null
        }

        // If the list holds no Method at all, for example when it contains only the
        // announcement, PayPal in the local currency is used, as for USD.
        val defaultPaymentItem = preferredPaymentItem ?: availableMethods.firstOrNull() ?: PayPalPaymentItem(localCurrency)

        // For example, two or more Methods with no caller selection and no history gives true. A
        // single Method, or any known method, gives false.
        val shouldShowDialog = availableMethods.size > 1 && paymentMethod == null

        // The returned list keeps the announcement, while the selection is always a Method.
        return AvailablePaymentItems(availablePaymentMethods, defaultPaymentItem, shouldShowDialog)
    }
}
