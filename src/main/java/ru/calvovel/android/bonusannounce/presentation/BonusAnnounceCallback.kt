package ru.calvovel.android.bonusannounce.presentation

/**
 * Groups the terms URL provider with the handlers for terms, action, details and close clicks.
 */
data class BonusAnnounceCallback(
    val termsUrlProvider: TermsUrlProvider,
    val onTermsClick: (String) -> Unit,
    val onActionButtonClick: () -> Unit,
    val onMoreDetailsClick: () -> Unit,
    val onCloseClick: () -> Unit,
)
