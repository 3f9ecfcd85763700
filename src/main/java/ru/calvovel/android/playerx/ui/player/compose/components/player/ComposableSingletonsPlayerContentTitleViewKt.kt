/*
 * Shows PlayerContentTitleView and PlayerBookTitle with a fixed book title and a very long chapter
 * title. Each render function is kept in its own composable lambda field. Every click handler is
 * passed as a reference to a function that does nothing, so taps in these views have no effect.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPlayerContentTitleViewKt {

    @Composable
    internal fun renderTitleView() {
        PlayerContentTitleView(
            bookTitle = "Годы безумия",
            chapterTitle = "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 1",
            isBookmarked = false,
            onBookmarkIconClicked = ::onPrimaryClick,
            onChaptersListClicked = ::onSecondaryClick,
            isChaptersListDisabled = false
        )
    }

    @Composable
    internal fun renderBookTitle() {
        PlayerBookTitle(
            bookTitle = "Годы безумия",
            chapterTitle = "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112 " +
                    "Глава 6 из 112" +
                    "Глава 6 из 112",
            onChaptersListClicked = ::onBookTitleTap,
            isChaptersListDisabled = false
        )
    }

    /**
     * These handlers have no parameters and return Unit, matching the callbacks they are passed
     * to.
     */
    fun onSecondaryClick() = Unit
    fun onPrimaryClick() = Unit
    fun onBookTitleTap() = Unit

    internal val lambda1114856756: @Composable () -> Unit = {
        renderTitleView()
    }

    internal val lambda_1922213620: @Composable () -> Unit = {
        renderBookTitle()
    }

}
