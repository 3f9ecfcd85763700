/*
 * Renders one navigation destination, chosen by the kind fixed at construction. Kind 0 reads the
 * book id and theme from a ComposeScreen.DownloadNewFileScreen and shows DownloadNewFileScreen.
 * Every other kind loads selveNixDataModules into Koin and then shows SelveNixScreen with the same
 * navigator.
 */
package ru.calvovel.android.fb3reader.ui

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.selvenix.redesign.ui.SelveNixScreen

class NavGraphDestination(
    private val navigator: ComposeFeatureNavigator,
    private val kind: Int,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(screen: Any) {
        when (kind) {
            0 -> {
                // A screen of any other type throws ClassCastException here.
                val downloadScreen = screen as ComposeScreen.DownloadNewFileScreen
                val bookId: Long = downloadScreen.bookId
                val theme: String = downloadScreen.theme
                DownloadNewFileScreen(composeNavigator = navigator, bookId = bookId, theme = theme)
            }

            else -> {
                // The read goal Koin modules are loaded before SelveNixScreen so its dependencies
                // resolve when it is composed.
                org.koin.compose.module.rememberKoinModules {
                    // Copies the module list into a new list on each build.
                    buildList {
                        addAll(selveNixDataModules)
                    }
                }
                SelveNixScreen(navigator)
            }
        }
    }
}
