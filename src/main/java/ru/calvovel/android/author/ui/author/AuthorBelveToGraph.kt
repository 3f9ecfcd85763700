/*
 * Registers the author screen in a Navigation 3 entry provider. Each AuthorScreen entry gets its
 * own Koin scope, keyed by a random id. The id is held with rememberSaveable, so recomposition and
 * configuration changes reuse the same id. getOrCreateScope then returns the scope already made
 * for that id instead of building a new one.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.random.Random
import org.koin.core.qualifier.named
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Qualifier of the Koin scope definition from which each author entry's scope is created.
 */
const val AUTHOR_SCOPE_NAME = "author_page"

fun EntryProviderScope<NavKey>.authorNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    koin: Koin,
) {
    entry<ComposeScreen.AuthorScreen> { key ->
        val authorScopeId = rememberSaveable { mutableStateOf(Random.nextInt().toString()) }
        AuthorScreen(
            koin.getOrCreateScope(authorScopeId.value, named(AUTHOR_SCOPE_NAME)),
            authorScopeId.value,
            composeFeatureNavigator,
            key
        )
    }
}
