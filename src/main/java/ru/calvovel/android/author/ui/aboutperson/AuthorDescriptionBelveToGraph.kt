/*
 * Registers the full-screen author description destination in a Navigation 3 entry provider, with
 * empty metadata. When that key is shown, the content is built from AuthorDescriptionScreenContent
 * with the given navigator and invoked with the screen key.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.authorDescriptionNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    entry<ComposeScreen.AuthorDescriptionFullScreen>(
        metadata = emptyMap()
    ) { screen ->
        AuthorDescriptionScreenContent(composeFeatureNavigator).invoke(screen)
    }
}
