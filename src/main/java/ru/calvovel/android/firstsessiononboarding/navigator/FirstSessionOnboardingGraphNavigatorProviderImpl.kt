/*
 * Supplies the onboarding feature's navigation entries, built around the navigator passed in, so
 * the host can register them in its entry provider.
 */
package ru.calvovel.android.firstsessiononboarding.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import entries.OnboardingEntry
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

class FirstSessionOnboardingGraphNavigatorProviderImpl : FirstSessionOnboardingGraphNavigatorProvider {
    override fun getAllEntries(
        composeFeatureNavigator: ComposeFeatureNavigator
    ): List<EntryProviderScope<NavKey>.() -> Unit> {
        // The list holds exactly one entry: an OnboardingEntry bound to the given navigator, with
        // 1 as its second argument.
        return listOf(OnboardingEntry(composeFeatureNavigator, 1))
    }
}
