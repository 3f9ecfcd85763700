/*
 * Holds composable lambdas in private vals, which are built once when the object is initialized,
 * and hands them out through internal getters so every caller gets the same instance. One lambda
 * renders a PlayerToolbar with a single menu item, a download shown at 0.5 progress, and no-op
 * callbacks. Another is an empty slot, and two draw icons tinted with the theme's contentPrimary
 * color. The remembered download progress starts at 0 and lives separately in each composition
 * that runs the sample.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import kotlinx.collections.immutable.persistentListOf

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuItem

/**
 * A class that holds singleton composable lambdas for the PlayerToolbar component.
 */
object ComposableSingletonsPlayerToolbar {
    // Toolbar filled with sample data and no-op callbacks
    private val sampleToolbar: @Composable () -> Unit = {
        val downloadProgress = remember { mutableFloatStateOf(0F) }
        val menuItems = persistentListOf(
            PlayerMenuItem(
                {},
                R.string.book_fragment_about_book_title,
                R.drawable.ic_bookmark_selected,
            ),
        )
        PlayerToolbar(
            {},
            {},
            {},
            {},
            {},
            menuItems,
            false,
            true,
            false,
            DownloadState.Downloading(progress = 0.5f),
            downloadProgress,
            true,
        )
    }

    // Empty slot content
    private val emptyContent: @Composable () -> Unit = {}

    /**
     * Draws a chevron-down icon whose description comes from the player_hide string; UI tests find
     * it by the collapse test tag.
     */
    private val collapseIcon: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            modifier = Modifier.testTag("PLAYER_LAYOUT_COLLAPSE_BTN_ICON_TAG"),
            imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_down),
            contentDescription = stringResource(id = R.string.player_hide),
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
    }

    /**
     * Draws the triple-dot icon, with the menu test tag and the open_menu_descriptions string as
     * its description.
     */
    private val menuIcon: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.testTag("PLAYER_LAYOUT_MENU_BTN_ICON_TAG"),
            imageVector = ImageVector.vectorResource(R.drawable.ic_triple_dot_player),
            contentDescription = stringResource(id = R.string.open_menu_descriptions),
            tint = MaterialTheme.colorScheme.contentPrimary,
        )
    }

    /**
     * Returns the stored lambda rather than a new one, so repeated calls yield an identical
     * reference.
     */
    internal fun getSampleToolbar(): @Composable () -> Unit {
        return sampleToolbar
    }

    /**
     * Suits slots that must render nothing.
     */
    internal fun getEmptyContent(): @Composable () -> Unit {
        return emptyContent
    }

    /**
     * Gives the collapse icon lambda built above.
     */
    internal fun getCollapseIcon(): @Composable () -> Unit {
        return collapseIcon
    }

    /**
     * Gives the menu icon lambda built above.
     */
    internal fun getMenuIcon(): @Composable () -> Unit {
        return menuIcon
    }
}
