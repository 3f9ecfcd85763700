/*
 * Extension on a Navigation 3 entry provider scope that declares the debug crash navigation graph
 * and receives the feature navigator.
 */
package ru.calvovel.android.debug.crashdialog.navigation

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

fun EntryProviderScope<NavKey>.debugCrashNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {

}
