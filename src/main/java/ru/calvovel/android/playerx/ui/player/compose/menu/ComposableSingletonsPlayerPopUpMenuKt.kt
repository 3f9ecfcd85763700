/*
 * Holds a Compose preview lambda that renders the player menu with one sample item and fixed title
 * and author text, with every click wired to a no-op.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.strings.R

/**
 * The lambda is built once as an object property, and its single item reuses one string resource
 * for both title and label.
 */
internal object ComposableSingletonsPlayerPopUpMenuKt {
    // Sample menu content with placeholder book data
    val playerMenuContentPreview: @Composable () -> Unit = {
        val items =
            persistentListOf(
                PlayerMenuItem(
                    title = R.string.book_fragment_about_book_title,
                    icon = ru.calvovel.android.player.shared.R.drawable.ic_bookmark_selected,
                    onItemClicked = {},
                    label = R.string.book_fragment_about_book_title,
                ),
            )
        PlayerMenuContent(
            {},
            {},
            "Book title",
            "Author name",
            items,
        )
    }
}
