/*
 * Holds one stored composable lambda that draws PlayerMenuContent with fixed title and author text
 * and a one-item menu whose click handlers do nothing.
 */
package ru.calvovel.android.playerx.ui.player.compose.menu

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.playerx.R

/**
 * As an object, its lambda is created once, on first access, and every later read returns that
 * same instance.
 */
object `ComposableSingletons$PlayerPopUpMenuKt` {
    /**
     * Sample menu content with placeholder book data and a single item.
     */
    internal val `lambda$1753631433`: @Composable () -> Unit = {
        PlayerMenuContent(
            {},
            {},
            "Book title",
            "Author name",
            persistentListOf(
                PlayerMenuItem(
                    onItemClicked = {},
                    title = R.string.book_fragment_about_book_title,
                    icon = R.drawable.ic_bookmark_selected,
                    label = R.string.book_fragment_about_book_title
                )
            )
        )
    }
}
