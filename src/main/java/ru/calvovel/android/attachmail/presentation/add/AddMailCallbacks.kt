/*
 * Groups seven UI event handlers into one value; data class equality compares lambda references,
 * so newly created lambdas give unequal instances.
 */
package ru.calvovel.android.attachmail.presentation.add

data class AddMailCallbacks(
    val onCheckedChange: (Boolean) -> Unit,
    val onLoginChanged: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onLaterClick: () -> Unit,
    val onTermsClick: () -> Unit,
    val onSupportClick: (to: String) -> Unit,
    val onDontShowAgainClick: () -> Unit
)
