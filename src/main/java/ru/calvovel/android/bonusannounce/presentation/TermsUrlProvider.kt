/*
 * Supplies the two legal-document URLs linked from the bonus terms.
 */
package ru.calvovel.android.bonusannounce.presentation

import androidx.compose.runtime.Immutable

@Immutable
interface TermsUrlProvider {

    val ofertaUrl: String

    val privacyPolicyUrl: String
}
