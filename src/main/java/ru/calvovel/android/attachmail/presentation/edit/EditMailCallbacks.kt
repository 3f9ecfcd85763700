/*
 * Bundles four handler lambdas, taking a String, nothing, nothing and a Boolean, into one value.
 */
package ru.calvovel.android.attachmail.presentation.edit

data class EditMailCallbacks(
    val onLoginChanged: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onTermsClick: () -> Unit,
    val onCheckedChange: (Boolean) -> Unit,
)
