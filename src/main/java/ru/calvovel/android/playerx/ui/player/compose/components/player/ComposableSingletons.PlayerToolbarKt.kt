/*
 * Holds reusable composable lambdas for the player toolbar: an empty placeholder, the collapse and
 * menu button icons, and a toolbar preview. Each icon lambda loads a vector drawable and a
 * localized content description, attaches a test tag and tints the icon with the primary content
 * color of the current MaterialTheme color scheme, so it has to run inside a composition. The
 * preview lambda builds sample state and passes it to PlayerToolbar.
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
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.player.shared.R
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuItem

object `ComposableSingletons$PlayerToolbarKt` {
    /**
     * Composes nothing, for slots that need a composable but should render no content.
     */
    internal val composeEmptyPreviewLambda: @Composable () -> Unit = {}

    /**
     * The test tag lets UI tests find the collapse icon, and the content description gives
     * accessibility services a localized label.
     */
    internal val composeCollapseButtonIconLambda: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_chevron_down),
            stringResource(id = ru.calvovel.android.strings.R.string.player_hide),
            Modifier.testTag("PLAYER_LAYOUT_COLLAPSE_BTN_ICON_TAG"),
            getContentPrimary(MaterialTheme.colorScheme)
        )
    }

    internal val composeMenuButtonIconLambda: @Composable () -> Unit = {
        Icon(
            ImageVector.vectorResource(id = ru.calvovel.android.playerx.R.drawable.ic_triple_dot_player),
            stringResource(id = ru.calvovel.android.strings.R.string.open_menu_descriptions),
            Modifier.testTag(
                "PLAYER_LAYOUT_MENU_BTN_ICON_TAG"
            ),
            getContentPrimary(MaterialTheme.colorScheme)
        )
    }

    /**
     * The float state is remembered, so it starts at 0f and keeps its value across recompositions;
     * PlayerToolbar gets no-op callbacks, a Downloading state at half progress and that state.
     */
    internal val composePlayerToolbarPreviewLambda: @Composable () -> Unit = {
        val fraction = remember { mutableFloatStateOf(0f) }
        // A single menu entry with a no-op action
        val items = persistentListOf(
            PlayerMenuItem(
                {},
                ru.calvovel.android.strings.R.string.book_fragment_about_book_title,
                R.drawable.ic_bookmark_selected,
            )
        )
        PlayerToolbar(
            {},
            {},
            {},
            {},
            {},
            items,
            false,
            true,
            false,
            DownloadState.Downloading(progress = 0.5f),
            fraction,
            true
        )
    }
}
