/*
 * Bundles the event handlers of a tab authentication screen into one data class, so a single
 * parameter carries method selection, country, login and phone edits, continue, social sign-in,
 * notification consumption and terms actions.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks

@StabilityInferred(parameters = 1)
data class TabAuthCallbacks(
    val terms: TermsCallbacks,
    val onMethodSelected: (TabAuthMethodUi) -> Unit,
    val onCountryClick: () -> Unit,
    val onLoginChanged: (String) -> Unit,
    val onPhoneChanged: (String) -> Unit,
    val onContinueClick: () -> Unit,
    val onSocialClick: (SocNet) -> Unit,
    val onOtherMethodClick: () -> Unit,
    val cancelNotifyConsumed: () -> Unit,
    val onTermsClick: (String) -> Unit,
)
