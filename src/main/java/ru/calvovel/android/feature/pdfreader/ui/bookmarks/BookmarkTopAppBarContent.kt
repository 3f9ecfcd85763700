/*
 * Draws the bookmarks top app bar with a 4dp shadow and the theme background colour, passing the
 * single back callback to two of the bar's parameters and taking its title from the shared
 * composable held by ComposableSingletonsBookmarksScreen.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresTopAppBar

class BookmarkTopAppBarContent(
	private val onBackClick: () -> Unit
) {
	@Composable
    operator fun invoke() {
        LitresTopAppBar(
            Modifier.shadow(4.dp),
            onBackClick,
            onBackClick,
            // Title content is the screen's shared composable lambda
            { ComposableSingletonsBookmarksScreen.topAppBarFunction(currentComposer, 0) },
            MaterialTheme.colorScheme.background
        )
    }
}
