/*
 * Holds the four handlers the customer info screen calls for closing, editing its two fields and
 * saving.
 */
package ru.calvovel.android.checkout.customerinfo.presentation

data class CustomerInfoCallbacks(
    val onClose: () -> Unit,
    val onFullNameChanged: (String) -> Unit,
    val onEmailChanged: (String) -> Unit,
    val onSaveButtonClicked: () -> Unit,
)
