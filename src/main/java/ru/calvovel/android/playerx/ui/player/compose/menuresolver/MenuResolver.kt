/*
 * Assembles the player's context menu as an ImmutableList of PlayerMenuItem, wiring each entry to
 * a callback from PlayerCallbacks. resolveMenuConfig fixes the order: about book, the book-list
 * entries, settings when enabled, share, then the archive entry. The two private helpers return
 * lists that may be empty, so addAll simply adds nothing when an entry must be hidden.
 */
package ru.calvovel.android.playerx.ui.player.compose.menuresolver

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import ru.calvovel.android.playerx.domain.models.MenuConfig
import ru.calvovel.android.playerx.ui.player.compose.PlayerCallbacks
import ru.calvovel.android.playerx.ui.player.compose.menu.PlayerMenuItem
import ru.calvovel.android.strings.R

/**
 * Returns at most one item. Fragments get none, and so do books with
 * isBookAvailableForFourBookCollection set that are neither mine nor free. Otherwise the archive
 * state picks put-to-archive or restore; both use the same icon.
 */
private fun createArchiveAction(
    menuConfig: MenuConfig,
    onPutToArchiveClicked: () -> Unit,
    onRestoreFromArchiveClicked: () -> Unit
): List<PlayerMenuItem>  = when {
    menuConfig.isFragment -> emptyList()
    menuConfig.book.isBookAvailableForFourBookCollection
            && !menuConfig.book.isMine
            && !menuConfig.book.isFree -> emptyList()

    // Reached only after both exclusions above, so a non-fragment free book outside the archive
    // gets the to-archive item.
    !menuConfig.isInArchive -> listOf(
        PlayerMenuItem(
            onItemClicked = onPutToArchiveClicked,
            title = R.string.action_to_archive,
            icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_archive
        )
    )

    else -> listOf(
        PlayerMenuItem(
            onItemClicked = onRestoreFromArchiveClicked,
            title = R.string.action_get_from_archive,
            icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_archive
        )
    )
}

/**
 * Yields zero, one or two items: nothing for a fragment; otherwise an optional
 * remove-from-all-lists item, then the add-to-list item, which every non-fragment case gets.
 */
private fun createBookListAction(
    menuConfig: MenuConfig,
    onRemoveBookFromAllListClicked: () -> Unit,
    onAddBookToBookListClicked: () -> Unit
) = with(menuConfig) {
    if (isFragment) return@with emptyList<PlayerMenuItem>()
    buildList {
        when {
            // Archived books never get the remove item, even with a non-empty shelvesList, but
            // still reach the add step below.
            isInArchive -> Unit
            // The badge count is the shelf count, so a book on 3 shelves passes
            // totalBooksInBookListCount = 3.
            shelvesList.isNotEmpty() -> add(
                PlayerMenuItem(
                    onItemClicked = onRemoveBookFromAllListClicked,
                    title = R.string.delete_from_all_lists_action,
                    icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_remove_from_book_list,
                    totalBooksInBookListCount = shelvesList.size
                )
            )
            else -> Unit
        }
        add(
            PlayerMenuItem(
                onItemClicked = onAddBookToBookListClicked,
                title = R.string.add_to_list_action,
                icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_add_to_list
            )
        )
    }
}

/**
 * Example: a non-fragment, non-archived book on two shelves, with settings enabled but not
 * visited, gives 6 items: about, remove (count 2), add to list, settings labelled new, share, to
 * archive. A fragment with settings disabled gives just about and share.
 */
fun resolveMenuConfig(
    isSettingsEnabled: Boolean,
    isSettingsVisited: Boolean,
    menuConfig: MenuConfig,
    playerCallbacks: PlayerCallbacks
): ImmutableList<PlayerMenuItem> {
    // buildList makes a read-only List, and toPersistentList turns it into the ImmutableList the
    // return type requires.
    return buildList {
        add(
            PlayerMenuItem(
                onItemClicked = playerCallbacks.onAboutBookClicked,
                title = R.string.player_context_go_to_book,
                icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_about_book,
            )
        )

        addAll(
            createBookListAction(
                menuConfig,
                playerCallbacks.onRemoveBookFromAllListClicked,
                playerCallbacks.onAddBookToBookListClicked
            )
        )

        // The settings label marks the entry as new until isSettingsVisited is true; after that it
        // is null.
        if (isSettingsEnabled) {
            add(
                PlayerMenuItem(
                    onItemClicked = playerCallbacks.onSettingsClicked,
                    title = R.string.player_settings,
                    icon = ru.calvovel.android.playerx.R.drawable.ic_settings,
                    label = if (isSettingsVisited) null else R.string.player_context_new
                )
            )
        }

        add(
            PlayerMenuItem(
                onItemClicked = playerCallbacks.onShareBookClicked,
                title = R.string.player_share,
                icon = ru.calvovel.android.playerx.R.drawable.ic_menu_action_share,
            )
        )

        addAll(createArchiveAction(
            menuConfig, playerCallbacks.onPutToArchiveClicked, playerCallbacks.onRestoreFromArchiveClicked
        ))

    }.toPersistentList()
}
