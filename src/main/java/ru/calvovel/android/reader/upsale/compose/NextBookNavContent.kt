/*
 * Renders the next-book-in-series upsell screen for its navigation destination, passes the book id
 * and source from the screen, and closes through the navigator's popBackStackOrClose.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellScreen

internal class NextBookNavContent(
    private val navigator: ComposeFeatureNavigator,
) : @Composable (ComposeScreen.NextBookInSeriesUpsellScreen) -> Unit {
    @Composable
    override fun invoke(
        screen: ComposeScreen.NextBookInSeriesUpsellScreen
    ) {
        val artId = screen.bookId
        // The screen's isAudio flag is passed as isEnabled.
        NextBookInSeriesUpsellScreen(
            bookId = artId,
            isEnabled = screen.isAudio,
            onCloseClick = navigator::popBackStackOrClose,
            sourceInternal = screen.sourceInternal
        )
    }
}
