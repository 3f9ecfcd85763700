/*
 * Groups the handlers a social auth UI calls for terms, choosing a SocNet, cancelling auth and
 * marking a notification consumed.
 */
package ru.calvovel.android.auth.presentation.social.ui

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.presentation.root.TermsCallbacks

data class SocialAuthCallbacks(
    val terms: TermsCallbacks,
    val cancelNotifyConsumed: () -> Unit,
    val onClick: (SocNet) -> Unit,
    val onTermsClick: (String) -> Unit,
    val cancelAuth: () -> Unit,
)
