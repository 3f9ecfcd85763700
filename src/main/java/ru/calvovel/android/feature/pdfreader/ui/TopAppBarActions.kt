/*
 * Lays out the reader's top bar actions as three icon buttons in the row: settings, then menu,
 * then bookmark. The settings icon turns orange while activeState is true, and the bookmark icon
 * does so while the page has a bookmark; otherwise both are gray. All three icons share one
 * size-and-padding modifier. The bookmark click goes through a BookmarkClickAction that is
 * remembered on its inputs.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.di.callComposable
import icons.MenuIcon

import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentGray3
import app.di.typed

/**
 * Action buttons of the top app bar: settings, menu and bookmark.
 */
class TopAppBarActions(
    val activeState: State<Boolean>,
    val onSettingsClick: () -> Unit,
    val onMenuClick: () -> Unit,
    val bookmarked: Boolean,
    val onBookmarkClick: () -> Unit,
    val onBookmarkAction: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // activeState is read inside the composition, so a change to it recomposes this content
        // and recolors the settings icon.
        val settingsTint =
            if (activeState.value) {
                MaterialTheme.colorScheme.accentOrangeContent
            } else {
                MaterialTheme.colorScheme.contentGray3
            }
        // Padding comes after size, so it sits inside the 34 dp square: the 8 dp on the start side
        // leaves 26 dp of width for the drawing.
        val modifier1 =
            Modifier.Companion
                .size(34.dp)
                .padding(8.dp, 0.dp, 0.dp, 0.dp)
        // SettingsIcon gets the tint as the color's packed ULong value converted to Long, not as a
        // Color.
        IconButton(
            onClick = onSettingsClick,
            modifier =
                Modifier.Companion
                    .testTag("PDF_READER_LAYOUT_TOP_APP_SETTINGS_BTN_TAG"),
            content = SettingsIcon(modifier1, settingsTint.value.toLong()).typed(),
        )
        IconButton(
            onClick = onMenuClick,
            modifier =
                Modifier.Companion
                    .testTag("PDF_READER_LAYOUT_TOP_APP_MENU_BTN_TAG"),
            content = MenuIcon(modifier1, 2).typed(),
        )
        val bookmarkTint =
            if (bookmarked) {
                MaterialTheme.colorScheme.accentOrangeContent
            } else {
                MaterialTheme.colorScheme.contentGray3
            }
        IconButton(
            onClick =
                remember(bookmarked, onBookmarkClick, onBookmarkAction) {
                    // Rebuilt when the flag or either callback changes, so the handler always sees
                    // the current bookmarked value; otherwise the same object is kept across
                    // recompositions.
                    BookmarkClickAction(bookmarked, onBookmarkClick, onBookmarkAction)
                },
            modifier =
                Modifier.Companion
                    .testTag("PDF_READER_LAYOUT_TOP_APP_BOOKMARK_BTN_TAG"),
            content = BookmarkIconContent(bookmarked, modifier1, bookmarkTint).typed(),
        )
    }
}
