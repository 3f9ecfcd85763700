/*
 * Builds two composable samples for the player's title area. One renders PlayerContentTitleView
 * with bookmark and chapter-list callbacks, and the other renders PlayerBookTitle alone. Both use
 * the same book title, a repeated chapter title long enough to overflow one line, and an enabled
 * chapter list.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Each callback is created inside remember, so the same no-op lambda instance is passed on every
 * recomposition, whatever its local name suggests.
 */
internal object PlayerContentTitleViewSingletons {
    // Content title view with a sample book and an overlong chapter title
    internal val contentTitleViewSample: @Composable () -> Unit = {
        val onVisibilityStateChange = remember { {} }

        val onOpenBookPage = remember { {} }
        PlayerContentTitleView(
            isBookmarked = false,
            onBookmarkIconClicked = onVisibilityStateChange,
            onChaptersListClicked = onOpenBookPage,
            bookTitle = "Годы безумия",
            chapterTitle =
                "Глава 6 из 112 Глава 6 из 112 Глава 6 из 112 Глава 6 из 112 Глава 6 из 112 Глава 6 из 1",
            isChaptersListDisabled = false,
        )
    }

    // Book title with a sample book and an overlong chapter title
    internal val bookTitleSample: @Composable () -> Unit = {
        val onClick = remember { {} }
        PlayerBookTitle(
            bookTitle = "Годы безумия",
            chapterTitle =
                "Глава 6 из 112 Глава 6 из 112 Глава 6 из 112 Глава 6 из 112 Глава 6 из 112Глава 6 из 112",
            onChaptersListClicked = onClick,
            isChaptersListDisabled = false,
        )
    }
}
