/*
 * Bundles the click handlers handed to the belverex management composables, one lambda per action;
 * only the URL handler takes an argument, the clicked link.
 */
package ru.calvovel.android.belverex.management.presentation.compose

data class BelverexManagementCallbacks(
    val onCancelAutoRenewalButtonClick: () -> Unit,
    val onEnableAutoRenewalButtonClick: () -> Unit,
    val onProlongSubscriptionButtonClick: () -> Unit,
    val onHowToUsePaperDiscountButtonClick: () -> Unit,
    val onChitaiGorodUrlClick: (String) -> Unit,
    val onSelectBookFromPriceSelection: () -> Unit,
    val onSelectBookFromPersonalSelection: () -> Unit,
)
