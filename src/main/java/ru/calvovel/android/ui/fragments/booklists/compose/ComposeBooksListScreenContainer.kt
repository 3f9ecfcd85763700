package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import java.util.UUID
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler

/**
 * Hosts one books list route in its own "homepage_tab_list_scope" Koin scope (the same body as
 * BelveToGraphDestination kind 0). The scope id is saved, so the same scope is found again after
 * a configuration or process restore.
 */
@Composable
fun ComposeBooksListScreenContainer(
    route: ComposeScreen.BooksList,
    composeFeatureNavigator: ComposeFeatureNavigator,
) {
    val scopeIdState = rememberSaveable { mutableStateOf(UUID.randomUUID().toString()) }
    val koin = getKoin()
    val scope = remember(scopeIdState.value) {
        koin.getOrCreateScope(
            scopeIdState.value,
            StringQualifier("homepage_tab_list_scope")
        )
    }
    val handler = koinInject<BookListUiEffectHandler>()
    val snackbarProvider = koinInject<SnackbarDependencyProvider>()
    BooksListScreen(
        route,
        scope,
        composeFeatureNavigator,
        handler,
        snackbarProvider
    )
}
