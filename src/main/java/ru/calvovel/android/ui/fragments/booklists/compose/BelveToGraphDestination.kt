/*
 * Renders one of three screens for a navigation destination. It picks the screen by screenType and
 * casts screen to the matching ComposeScreen type, so a screen of the wrong type throws
 * ClassCastException. For the books list, a random scope id survives recreation, and a Koin scope
 * under that id is fetched or created; it is passed to BooksListScreen together with the injected
 * effect handler and snackbar provider. For the URL decoder, urlDecoderModule is loaded into Koin
 * for this composition before the screen is drawn.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import org.koin.compose.getKoin
import org.koin.compose.koinInject
import org.koin.compose.module.CompositionKoinModuleLoader
import org.koin.core.qualifier.StringQualifier
import java.util.UUID
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderScreen
import ru.calvovel.android.customdebug.urlencoder.urlDecoderModule
import ru.calvovel.android.ui.fragments.booklists.base.BookListUiEffectHandler
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginScreen

// screenType selects the destination: 0 = books list, 1 = info for login, otherwise URL decoder
class BelveToGraphDestination(
    val navigator: ComposeFeatureNavigator,
    val screenType: Int,
) : @Composable (Any) -> Unit {
    @Composable
    override fun invoke(screen: Any) {
        when (screenType) {
            0 -> {
                val booksList = screen as ComposeScreen.BooksList
                // rememberSaveable restores the same id after configuration change or process
                // restore, so the same Koin scope is found again; only the first composition makes
                // a new UUID.
                val scopeIdState: MutableState<String> = rememberSaveable(
                    init = { mutableStateOf(UUID.randomUUID().toString()) }
                )
                val koin = getKoin()
                // Keyed on the id, so the scope lookup runs again only if the id changes;
                // getOrCreateScope returns the existing scope when one with this id already
                // exists.
                val scope = remember(scopeIdState.value) {
                    koin.getOrCreateScope(
                        scopeIdState.value,
                        StringQualifier("homepage_tab_list_scope")
                    )
                }
                // Both dependencies come from the composition's Koin context, not from the scope
                // created above.
                val handler = koinInject<BookListUiEffectHandler>()
                val snackbarProvider = koinInject<SnackbarDependencyProvider>()
                BooksListScreen(
                    booksList,
                    scope,
                    navigator,
                    handler,
                    snackbarProvider
                )
            }

            1 -> {
                // The cast only checks the screen type; InfoForLoginScreen needs nothing from it.
                screen as ComposeScreen.InfoForLogin
                InfoForLoginScreen(navigator)
            }

            else -> {
                screen as ComposeScreen.UrlDecoderScreen
                val modulesProvider = { listOf(urlDecoderModule) }
                val koin = getKoin()
                // remember keeps one loader for as long as this branch stays in the composition,
                // so the module is not loaded again on each recomposition.
                remember {
                    CompositionKoinModuleLoader(modulesProvider.invoke(), koin, true, true)
                }
                UrlDecoderScreen(navigator)
            }
        }
    }
}
