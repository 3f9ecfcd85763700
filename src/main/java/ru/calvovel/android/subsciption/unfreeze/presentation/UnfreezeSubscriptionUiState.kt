/*
 * Read-only screen state: three dates kept as ready-made strings, the screen's navigation source,
 * and whether the unfreeze button shows loading.
 */
package ru.calvovel.android.subsciption.unfreeze.presentation

import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource

data class UnfreezeSubscriptionUiState(
    val resumeDate: String,
    val nextPaymentDate: String,
    val nextPossibleFreezeDate: String,
    val navigationSource: UnfreezeSubscriptionNavigationSource,
    val isUnfreezeButtonLoading: Boolean,
)
