package ru.calvovel.android.author.ui.author

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

const val AUTHOR_SCOPE_NAME = "author_page"

/**
 * Registers the author screen on the navigation graph; back closes the flow when nothing is left
 * to pop.
 */
fun EntryProviderScope<NavKey>.authorNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    entry<ComposeScreen.AuthorScreen> { key ->
        AuthorScreen(
            screen = key,
            onBackClick = composeFeatureNavigator::popBackStackOrClose,
            onOpenAuthorDescription = key.openAuthorDescription(
                navigator = composeFeatureNavigator,
                koin = koin,
            ),
        )
    }
}
