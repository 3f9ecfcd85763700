/*
 * Builds the ordered list of payment options shown at checkout for one purchase item, and picks
 * which option starts selected. The list opens with an optional announcement. Ruble-only options
 * come next: rebills, SBP and one card entry. Google Play follows when billing allows it, then
 * more ruble-only methods. The whole list then passes through the resolve use case. The selection
 * prefers the caller's method, then the last used one, then the first method left, and with no
 * method left the result is Error.
 */
package ru.calvovel.android.checkout.core.domain.scenario

import ru.calvovel.android.checkout.core.domain.usecase.ResolveAvailablePaymentMethodsUseCase
import ru.calvovel.android.checkout.core.domain.usecase.usedpayment.GetLastUsedPaymentMethodUseCase
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase.GetSavedPhoneNumberUseCase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.purchase.PaymentMethodDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemDomain
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.purchases.common.domain.usecase.IsSberCardPaymentEnabledUseCase
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseOrderDomain
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.remoteconfig.domain.repository.RemoteConfigRepository
import ru.calvovel.android.shared.inapp.domain.model.BillingState
import ru.calvovel.android.subscription.common.rebill.RebillService
import ru.calvovel.android.subscription.common.rebill.getRebills
import ru.calvovel.android.purchasecommon.domain.model.isCardPayment

class CalculateAvailablePaymentItemsScenario(
    private val rebillService: RebillService,
    private val currencyManager: LTCurrencyManager,
    private val remoteConfig: RemoteConfig,
    private val getSavedPhoneNumberUseCase: GetSavedPhoneNumberUseCase,
    private val isSberCardPaymentEnabledUseCase: IsSberCardPaymentEnabledUseCase,
    private val getLastUsedPaymentMethodUseCase: GetLastUsedPaymentMethodUseCase,
    private val resolveAvailablePaymentMethodsUseCase: ResolveAvailablePaymentMethodsUseCase,
    private val appConfiguration: AppConfigurationProvider,
) {
    suspend operator fun invoke(
        currentSelectedPaymentMethod: PaymentMethodDomain?,
        purchaseItem: PurchaseItemDomain,
        purchaseOrder: PurchaseOrderDomain?,
        billingState: BillingState
    ): Result {
        // A method passed in by the caller wins over the stored last-used method. Only when both
        // are null does the selection fall back to the first resolved method further down.
        val selectedMethod = when {
            currentSelectedPaymentMethod != null -> currentSelectedPaymentMethod
            else -> getLastUsedPaymentMethodUseCase.invoke()
        }
        // The `!!` throws if the currency manager holds no currency code, so a currency must be
        // set before this runs.
        val currency = currencyManager.currency.currencyCode!!
        val remoteConfig: RemoteConfigRepository = remoteConfig

        val items = mutableListOf<PaymentItem>()

        val isTopUpItem = purchaseItem is PurchaseItemDomain.TopUp
        val isOneTimeItem = purchaseItem is PurchaseItemDomain.Product.OneTime

        // Only Art and Bulk one-time items give true, while BriviTo and every non-one-time item
        // give false. This flag, together with the top-up check, gates SBP and the trailing block
        // of ruble methods.
        val isCanOneTimeWithPromo = when (purchaseItem as? PurchaseItemDomain.Product.OneTime) {
            is PurchaseItemDomain.Product.OneTime.Art, is PurchaseItemDomain.Product.OneTime.Bulk -> true
            is PurchaseItemDomain.Product.OneTime.BriviTo -> false
            null -> false
        }
        val isRuble = currency == "RUB"

        val isRenewableItem = purchaseItem is PurchaseItemDomain.Product.Renewable

        val isOneTimeWithSubscriptionItem = purchaseItem is PurchaseItemDomain.Product.OneTime.BriviTo

        val isSubscriptionItem = purchaseItem is PurchaseItemDomain.Product.Renewable.Subscription

        if (isSubscriptionItem && purchaseOrder != null) {
            // The announcement goes first, and only for a subscription whose order payment amount
            // is exactly 1. For example, 1.0 adds it, while 0.99 or 199 do not.
            val announcementList = if (purchaseOrder.calculation.fundAllocation.paymentMoney.amount == 1f) {
                listOf(PaymentItem.Announcement)
            } else {
                emptyList()
            }
            items += announcementList
        }

        if (isRuble) {
            // `&&` binds tighter than `||`, so the filter reads (not BriviTo and not renewable) or
            // card. Renewable and BriviTo items keep only card-based rebills, and every other item
            // keeps all rebills.
            val rebillItems = rebillService.getRebills()
                .filter { rebill ->
                    val shouldBeShown =
                        !isOneTimeWithSubscriptionItem && !isRenewableItem || rebill.paymentSystem.isCardPayment()
                    shouldBeShown
                }
                .map { PaymentItem.Method.Rebill(it) }
            items += rebillItems

            if (isCanOneTimeWithPromo || isTopUpItem) {
                items += PaymentItem.Method.Sbp
            }

            // Exactly one card entry is added: SberCard when its use case is enabled, otherwise
            // PayOnlineCard.
            val cardList = listOf(
                PaymentItem.Method.SberCard.takeIf { isSberCardPaymentEnabledUseCase.invoke() }
                    ?: PaymentItem.Method.PayOnlineCard
            )
            items += cardList
        }

        // Outside of the global app, Google Play is additionally gated by remote config
        val isGooglePlayAvailable = (billingState == BillingState.Available) &&
                (appConfiguration.appConfiguration.isLitresGlobal || remoteConfig.getBoolean(
                    "feature_android_pay3272"
                ))
        val googlePlayItem = if (isGooglePlayAvailable) {
            // Belverex renewables and top-ups get no Google Play entry even when billing is
            // available. Every other one-time item and every subscription gets one.
            when (purchaseItem) {
                is PurchaseItemDomain.Product.OneTime,
                is PurchaseItemDomain.Product.Renewable.Subscription -> PaymentItem.Method.GooglePlay
                is PurchaseItemDomain.Product.Renewable.Belverex, is PurchaseItemDomain.TopUp -> null
            }
        } else {
            null
        }
        if (googlePlayItem != null) {
            items += googlePlayItem
        }

        // This block needs a ruble currency and either a top-up or an Art or Bulk item. The phone
        // entry carries the saved number and the remote-config flag read here.
        items += if (isRuble && (isCanOneTimeWithPromo || isTopUpItem)) {
            listOf(
                PaymentItem.Method.SberSpasibo,
                PaymentItem.Method.Phone(
                    getSavedPhoneNumberUseCase.invoke(),
                    remoteConfig.getBoolean("android_phone_payment_only_megafon")
                ),
                PaymentItem.Method.YuMoney,
                PaymentItem.Method.PayPal("RUB")
            )
        } else {
            emptyList()
        }

        // Selection runs on the resolved list, so a method the resolver drops can never end up
        // selected.
        val resolvedItems = resolveAvailablePaymentMethodsUseCase(items)
        // A selected rebill is matched by its rebill value. Every other method is matched by
        // equality of its paymentMethod.
        val selectedPaymentItem = if (selectedMethod is PaymentMethodDomain.Rebill) {
            resolvedItems.filterIsInstance<PaymentItem.Method>()
                .firstOrNull { it is PaymentItem.Method.Rebill && it.rebill == selectedMethod.rebill }
        } else {
            resolvedItems.filterIsInstance<PaymentItem.Method>()
                .firstOrNull { it.paymentMethod == selectedMethod }
        } ?: resolvedItems.filterIsInstance<PaymentItem.Method>().firstOrNull()
            ?: return Result.Error
        // The third argument is true only when more than one method remains and no method came
        // from the caller or the last-used store. For example, three methods with a null selection
        // gives true.
        val availablePaymentItems = AvailablePaymentItems(
            resolvedItems,
            selectedPaymentItem,
            resolvedItems.filterIsInstance<PaymentItem.Method>().size > 1 && selectedMethod == null
        )
        return Result.Success(availablePaymentItems = availablePaymentItems)
    }

    /**
     * Error is returned only when the resolved list contains no Method item at all.
     */
    sealed interface Result {
        data class Success(val availablePaymentItems: AvailablePaymentItems) : Result
        data object Error : Result
    }
}
