/*
 * Returns every feature's entry-provider builders as functions run against an EntryProviderScope,
 * given the feature navigator and the host activity.
 */
package ru.calvovel.android.commons.compose.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

interface FeatureGraphsProvider {
    fun getAll(composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity) :
            List<EntryProviderScope<NavKey>.() -> Unit>
}
