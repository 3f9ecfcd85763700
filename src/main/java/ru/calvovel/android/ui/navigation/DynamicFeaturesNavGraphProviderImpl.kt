/*
 * Exposes, as the dynamic-feature entries, exactly the entry-builder lambdas that the
 * first-session onboarding provider returns for the given navigator.
 */
package ru.calvovel.android.ui.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProvider

class DynamicFeaturesNavGraphProviderImpl(
    private val firstSessionOnboardingNavGraphProvider: FirstSessionOnboardingGraphNavigatorProvider
): DynamicFeaturesNavGraphProvider {
    /**
     * Nothing is added, filtered or reordered here, so an empty list from the onboarding provider
     * means no extra graphs.
     */
    override fun getAllEntries(composeFeatureNavigator: ComposeFeatureNavigator): List<EntryProviderScope<NavKey>.() -> Unit> = firstSessionOnboardingNavGraphProvider.getAllEntries(
        composeFeatureNavigator
    )
}
