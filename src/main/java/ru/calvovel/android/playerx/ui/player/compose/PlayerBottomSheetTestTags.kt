/*
 * Holds the Compose test tags for the player bottom sheet menu, each prefixed with SCREEN_TAG so
 * the tags stay distinct.
 */
package ru.calvovel.android.playerx.ui.player.compose

internal object PlayerBottomSheetTestTags {

    private const val SCREEN_TAG = "PLAYER_BOTTOM_SHEET"

    const val PLAYER_MENU_BOTTOM_SHEET_ROOT_TAG = "${SCREEN_TAG}_ROOT_TAG"

    const val PLAYER_MENU_BOTTOM_SHEET_BOOK_NAME = "${SCREEN_TAG}_MENU_BOOK_NAME"

    const val PLAYER_MENU_BOTTOM_SHEET_ITEMS = "${SCREEN_TAG}_MENU_ITEMS"
}
