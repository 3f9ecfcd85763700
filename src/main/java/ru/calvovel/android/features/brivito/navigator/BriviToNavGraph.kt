/*
 * Adds the BriviTo destination to a Navigation 3 entry provider, mapping the ComposeScreen.BriviTo
 * key to BriviToContent.
 */
package ru.calvovel.android.features.brivito.navigator

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import brivito.navigation.BriviToContent
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import app.di.typed

fun EntryProviderScope<NavKey>.briviToNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The content object is built once here with the given navigator and is reused for every
    // BriviTo entry.
    entry<ComposeScreen.BriviTo>(
        content = BriviToContent(composeFeatureNavigator).typed()
    )
}
