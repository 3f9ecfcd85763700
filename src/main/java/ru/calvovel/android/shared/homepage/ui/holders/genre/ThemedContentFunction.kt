package ru.calvovel.android.shared.homepage.ui.holders.genre

import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.theme.LitresTheme

/**
 * Composable content of the holder wrapped in the app theme.
 */
internal class ThemedContentFunction(private val holder: GenreViewHolderForAb) : @Composable () -> Unit {
    /**
     * Each setContent call gets the app theme around the holder's own content, so Compose colours
     * and typography match the rest of the app.
     */
    @Composable
    override fun invoke() {
        LitresTheme {
            HolderContent(holder)
        }
    }
}
