/*
 * Registers the navigation entry that renders the cloud info dialog content with the feature
 * navigator.
 */
package ru.calvovel.android.user.mybooks.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import app.mybooks.dialognav.CloudInfoDialogContent
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

internal fun EntryProviderScope<NavKey>.showCloudInfoDialogNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // This is the only entry in these files that sets the DialogScene metadata flag; the others
    // pass an empty map.
    entry<ComposeScreen.CloudInfoScreen>(
        metadata = mapOf("DialogScene" to true)
    ) {
        CloudInfoDialogContent(composeFeatureNavigator)
    }
}
