/*
 * Bundles every click handler of a subscription management screen into one value, so a composable
 * can take all user actions through a single parameter. A companion property supplies an instance
 * whose handlers do nothing.
 */
package ru.calvovel.android.subscription.management.presentation.compose

/**
 * As a data class, equality compares the lambda references held in each field. Only the URL
 * handler takes an argument, the clicked String; all others take none.
 */
data class LitresSubscriptionManagementCallbacks(
    val onGoToBooksButtonClick: () -> Unit,
    val onCancelAutoRenewalButtonClick: () -> Unit,
    val onEnableAutoRenewalButtonClick: () -> Unit,
    val onCancelAutoRenewalDialogNegativeButtonClick: () -> Unit,
    val onProlongSubscriptionClick: () -> Unit,
    val onChangePaymentMethodClick: () -> Unit,
    val onHowToUsePaperDiscountButtonClick: () -> Unit,
    val onChitaiGorodUrlClick: (String) -> Unit,
    val onSelectBooksClick: () -> Unit,
    val onChangeSubscriptionPlanClick: () -> Unit,
    val onCancelSubscriptionPlanChangeClick: () -> Unit,
    val onConfirmCancelSubscriptionPlanChangeClick: () -> Unit,
) {
    companion object {
        /**
         * The custom getter builds a fresh instance on every read rather than caching one. The URL
         * handler's empty lambda silently ignores its String through the implicit parameter.
         */
        val litresSubscriptionManagementCallbacksStub: LitresSubscriptionManagementCallbacks
            get() = LitresSubscriptionManagementCallbacks(
                onGoToBooksButtonClick = {},
                onCancelAutoRenewalButtonClick = {},
                onEnableAutoRenewalButtonClick = {},
                onCancelAutoRenewalDialogNegativeButtonClick = {},
                onProlongSubscriptionClick = {},
                onChangePaymentMethodClick = {},
                onHowToUsePaperDiscountButtonClick = {},
                onChitaiGorodUrlClick = {},
                onSelectBooksClick = {},
                onChangeSubscriptionPlanClick = {},
                onCancelSubscriptionPlanChangeClick = {},
                onConfirmCancelSubscriptionPlanChangeClick = {},
            )
    }
}
