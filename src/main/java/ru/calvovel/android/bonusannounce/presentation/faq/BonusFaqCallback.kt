/*
 * Bundles the FAQ screen's click handlers, which are passed down through its layouts.
 */
package ru.calvovel.android.bonusannounce.presentation.faq

data class BonusFaqCallback(
    val onBackClick: () -> Unit,
    val onFullBonusRulesClick: (url: String) -> Unit,
)
