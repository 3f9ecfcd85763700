/*
 * Groups the screen's ten event handlers into one value, so the UI takes a single parameter
 * instead of ten separate lambdas.
 */
package ru.calvovel.android.paperorderdetails.presentation

data class WelvoViaDetailsCallbacks(
    val onBackButtonClicked: () -> Unit,
    val onGreatButtonClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onCancelButtonClicked: () -> Unit,
    val onCancelOrderDialogConfirmButtonClicked: () -> Unit,
    val onCancelOrderDialogDismissButtonClicked: () -> Unit,
    val onSupportClicked: () -> Unit,
    val onSupportModalDismissRequested: () -> Unit,
    val onSupportWriteButtonClicked: () -> Unit,
    val onSupportCallButtonClicked: () -> Unit
) {
    /**
     * Each read of stub builds a new instance with new empty lambdas.
     */
    companion object {
        // Callbacks that do nothing, e.g. for previews
        val stub: WelvoViaDetailsCallbacks
            get() = WelvoViaDetailsCallbacks({}, {}, {}, {}, {}, {}, {}, {}, {}, {})
    }
}
