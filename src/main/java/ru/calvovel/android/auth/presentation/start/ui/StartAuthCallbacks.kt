/*
 * Groups the start-auth screen's callbacks into one value. As a data class, two instances are
 * equal only when each property compares equal.
 */
package ru.calvovel.android.auth.presentation.start.ui

import ru.calvovel.android.authorization.presentation.root.TermsCallbacks

data class StartAuthCallbacks(
    val terms: TermsCallbacks,
    val onLoginChanged: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onPhoneNumberClick: () -> Unit,
    val onOtherClick: () -> Unit,
    val onTermsClick: (String) -> Unit,
)
