/*
 * Bundles the event handlers the support mail screen invokes for navigation, field edits and
 * sending.
 */
package ru.calvovel.android.support.presentation

data class SupportMailCallbacks(
    val onNavBackClick: () -> Unit,
    val onSubjectChanged: (String) -> Unit,
    val onEmailChanged: (String) -> Unit,
    val onMessageTextChanged: (String) -> Unit,
    val onButtonClick: () -> Unit
)
