/*
 * Declares how the onboarding feature gives its navigation entries to a host. Given a navigator,
 * it returns builder lambdas that run on an EntryProviderScope.
 */
package ru.calvovel.android.firstsessiononboarding.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

interface FirstSessionOnboardingGraphNavigatorProvider {
    fun getAllEntries(composeFeatureNavigator: ComposeFeatureNavigator): List<EntryProviderScope<NavKey>.() -> Unit>
}
