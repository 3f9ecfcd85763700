/*
 * Groups four no-argument click handlers so that they can be passed to the UI as one value.
 */
package ru.calvovel.android.paperorderdone.presentation

data class WelvoViaDoneCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onCloseButtonClicked: () -> Unit,
    val onGoToOrderButtonClicked: () -> Unit,
    val onTrackOrderInfoClicked: () -> Unit,
)
