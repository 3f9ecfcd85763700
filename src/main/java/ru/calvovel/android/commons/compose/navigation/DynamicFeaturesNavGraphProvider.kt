package ru.calvovel.android.commons.compose.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

/**
 * Interface for providing all nav graphs for dynamic features
 */
interface DynamicFeaturesNavGraphProvider {
    /**
     * Each returned lambda registers entries into one shared entry provider scope.
     */
    fun getAllEntries(composeFeatureNavigator: ComposeFeatureNavigator): List<EntryProviderScope<NavKey>.() -> Unit>
}
