/*
 * Holds the URL suppliers that ClickableAuthTerms reads; @Immutable marks it as stable for
 * Compose.
 */
package ru.calvovel.android.authorization.presentation.root

import androidx.compose.runtime.Immutable

@Immutable
data class TermsCallbacks(
    val getOfertaUrl: () -> String,
    val getPrivacyPolicyUrl: () -> String
)
