package ru.calvovel.android.stories.ui.compose

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.storiesNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    // Registers the Stories screen so navigating to ComposeScreen.Stories shows StoriesRootView
    // with that key's stories args; back goes through the shared navigator.
    entry<ComposeScreen.Stories> { entityValue ->
        StoriesRootView(entityValue.storiesArgs,
        composeNavigator = composeFeatureNavigator,
    )
}
}
