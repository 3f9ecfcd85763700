/*
 * Supplies the offer and privacy-policy URLs on demand to the auth terms text.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.runtime.Immutable

@Immutable
data class TermsCallbacks(
    val getOfertaUrl: () -> String,
    val getPrivacyPolicyUrl: () -> String
)
