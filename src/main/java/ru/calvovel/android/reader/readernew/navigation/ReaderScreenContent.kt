/*
 * Renders the reader destination: each invocation hands the screen's args, plus the navigator
 * fixed at construction, to ReaderScreen.
 */
package ru.calvovel.android.reader.readernew.navigation

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reader.readernew.ui.ReaderScreen

internal class ReaderScreenContent(
    private val navigator: ComposeFeatureNavigator,
) : @Composable (ComposeScreen.Reader) -> Unit {
    @Composable
    override fun invoke(screen: ComposeScreen.Reader) {
        ReaderScreen(screen.args, navigator)
    }
}
