/*
 * Immutable screen state: three preformatted date strings and the freeze button's loading flag.
 */
package ru.calvovel.android.subsciption.freeze.presentation

data class FreezeSubscriptionUiState(
    val resumeDate: String,
    val nextPaymentDate: String,
    val nextPossibleFreezeDate: String,
    val isFreezeButtonLoading: Boolean,
)
