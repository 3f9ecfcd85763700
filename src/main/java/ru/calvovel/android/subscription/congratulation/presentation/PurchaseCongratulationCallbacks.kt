/*
 * Groups the screen's three click handlers into one value for the layout.
 */
package ru.calvovel.android.subscription.congratulation.presentation

data class PurchaseCongratulationCallbacks(
    val onSuccessClick: () -> Unit,
    val onHowToUseClick: () -> Unit,
    val onCloseClick: () -> Unit
)
