package ru.calvovel.android.subscription.confirmchangeplan.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState

// Content of the phone modal bottom sheet
fun confirmChangeSubscriptionPlanPhoneSheetContent(
    uiState: ConfirmChangeSubscriptionPlanUiState,
    callbacks: ConfirmChangeSubscriptionPlanCallbacks,
    isCompact: Boolean
): @Composable ColumnScope.() -> Unit = {
    ConfirmChangeSubscriptionPlanStateContent(uiState, callbacks, isCompact)
}
