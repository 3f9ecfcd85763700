/*
 * Immutable snapshot of a toggle's checked state, its subscription UI settings and two
 * subscription flags.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle

import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig

data class DomainToggleData(
    val isChecked: Boolean,
    val uiConfig: SubscriptionUiConfig,
    val isLitresSub: Boolean,
    val isSubscriptionValid: Boolean
)
