/*
 * Registers the BooksList route in navigation, so each ComposeScreen.BooksList key renders the
 * books list container with the shared navigator.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.booksListNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The route key is passed on to the container as its route.
    entry<ComposeScreen.BooksList> { route ->
        ComposeBooksListScreenContainer(
            route = route,
            composeFeatureNavigator = composeFeatureNavigator,
        )
    }
}
