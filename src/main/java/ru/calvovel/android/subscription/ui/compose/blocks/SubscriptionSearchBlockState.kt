/*
 * Pairs the field-state flow with its callbacks, which SubscriptionSearchBlock collects and passes
 * on.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

import kotlinx.coroutines.flow.StateFlow

import ru.calvovel.android.design.compose.components.LitresSearchFieldState

data class SubscriptionSearchBlockState(
    val fieldState: StateFlow<LitresSearchFieldState>,
    val callback: SubscriptionSearchCallback
)
