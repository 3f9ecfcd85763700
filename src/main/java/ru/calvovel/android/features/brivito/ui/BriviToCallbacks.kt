/*
 * Groups four callback lambdas, one taking a Boolean, into one value that Compose treats as
 * stable.
 */
package ru.calvovel.android.features.brivito.ui

import androidx.compose.runtime.Stable

@Stable
data class BriviToCallbacks(
    val onBackClick: () -> Unit,
    val onPurchaseWithSubscriptionClick: () -> Unit,
    val onPurchaseBookClick: () -> Unit,
    val onDontShowAgainChecked: (Boolean) -> Unit,
)
