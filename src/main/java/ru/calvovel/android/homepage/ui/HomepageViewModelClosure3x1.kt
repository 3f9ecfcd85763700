/*
 * Theme-settings handler that reloads operator subscription info without a status check, but only
 * when no items are loading.
 */
package ru.calvovel.android.homepage.ui

import ru.calvovel.android.darkmode.PhoneThemeSettings

internal class HomepageViewModelClosure3x1(private val model: HomepageViewModel) : suspend (PhoneThemeSettings) -> Unit {

    override suspend operator fun invoke(p1: PhoneThemeSettings) {
        // A null list and an empty list both count as nothing loading.
        if (model.mainPageUiState.value.loadingItems.isNullOrEmpty())
            model.loadOperatorSubscriptionInfo(false)
    }
}
