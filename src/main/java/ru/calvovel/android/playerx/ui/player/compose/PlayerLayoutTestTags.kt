/*
 * Holds the semantics test tags for the player layout, shared by the composables that set them and
 * the UI tests that find nodes by them. Each tag is built by string templating from the private
 * SCREEN_TAG prefix and, being const, is a compile-time constant inlined into callers. For
 * example, PLAYER_SLIDER_TAG resolves to PLAYER_LAYOUT_PLAYER_SLIDER_TAG. Changing a value changes
 * which node a test finds, so layout and tests must both use the constant rather than a copied
 * literal.
 */
package ru.calvovel.android.playerx.ui.player.compose

object PlayerLayoutTestTags {

    /**
     * Private, so callers see only the full tags; changing it renames every tag below at once.
     */
    private const val SCREEN_TAG = "PLAYER_LAYOUT"

    const val PLAYER_CONTROLS_PROGRESS_BTN_TAG = "${SCREEN_TAG}_PLAYER_CONTROLS_PROGRESS_BTN_TAG"

    const val PLAYER_CONTROLS_PLAY_BTN_TAG = "${SCREEN_TAG}_PLAYER_CONTROLS_PLAY_BTN_TAG"

    const val PLAYER_CONTROLS_PAUSE_BTN_TAG = "${SCREEN_TAG}_PLAYER_CONTROLS_PAUSE_BTN_TAG"

    const val PLAYER_SLIDER_TAG = "${SCREEN_TAG}_PLAYER_SLIDER_TAG"

    const val PLAYER_CHAPTER_TIME_VIEW_TAG = "${SCREEN_TAG}_PLAYER_CHAPTER_TIME_VIEW_TAG"

    const val PLAYER_CHAPTER_LEFT_TIME_TAG = "${SCREEN_TAG}_PLAYER_CHAPTER_LEFT_TIME_TAG"

    const val PLAYER_CHAPTER_RIGHT_TIME_TAG = "${SCREEN_TAG}_PLAYER_CHAPTER_RIGHT_TIME_TAG"

    const val PLAYER_SPEED_BTN_TAG = "${SCREEN_TAG}_PLAYER_SPEED_BTN_TAG"

    const val PLAYER_SPEED_BTN_MAIN_TXT_TAG = "${SCREEN_TAG}_PLAYER_SPEED_BTN_MAIN_TXT_TAG"

    const val PLAYER_SPEED_BTN_X_TXT_TAG = "${SCREEN_TAG}_PLAYER_SPEED_BTN_X_TXT_TAG"

    const val PLAYER_TIMER_BTN_TAG = "${SCREEN_TAG}_PLAYER_TIMER_BTN_TAG"

    const val CHAPTER_TITLE_TAG = "${SCREEN_TAG}_CHAPTER_TITLE_TAG"

    const val CHAPTER_TITLE_DESCRIPTION_TAG = "${SCREEN_TAG}_CHAPTER_TITLE_DESCRIPTION_TAG"

    const val CHAPTER_CLICKABLE_ICON_TAG = "${SCREEN_TAG}_CHAPTER_CLICKABLE_ICON_TAG"

    const val SEEK_BACK_TAG = "${SCREEN_TAG}_SEEK_BACK_TAG"

    const val SEEK_FORWARD_TAG = "${SCREEN_TAG}_SEEK_FORWARD_TAG"

    /**
     * Has a different value from PLAYER_SLIDER_TAG, so a lookup by one never matches the node
     * tagged with the other.
     */
    const val PLAYER_SLIDER_TRACK_TAG = "${SCREEN_TAG}_PLAYER_SLIDER_TRACK_TAG"

    const val PLAYER_CONTROLS_VIEW_TAG = "${SCREEN_TAG}_PLAYER_CONTROLS_VIEW_TAG"

    const val PLAYER_TIMER_AND_SPEED_CONTROL_VIEW_TAG =
        "${SCREEN_TAG}_PLAYER_TIMER_AND_SPEED_CONTROL_VIEW_TAG"

    const val MENU_BTN_ROOT_TAG = "${SCREEN_TAG}_MENU_BTN_ROOT_TAG"

    const val MENU_BTN_ICON_TAG = "${SCREEN_TAG}_MENU_BTN_ICON_TAG"

    const val COLLAPSE_BTN_ROOT_TAG = "${SCREEN_TAG}_COLLAPSE_BTN_ROOT_TAG"

    const val COLLAPSE_BTN_TEXT_TAG = "${SCREEN_TAG}_COLLAPSE_BTN_TEXT_TAG"

    const val COLLAPSE_BTN_ICON_TAG = "${SCREEN_TAG}_COLLAPSE_BTN_ICON_TAG"

    const val DOWNLOAD_BOOK_BTN_ROOT_TAG = "${SCREEN_TAG}_DOWNLOAD_BOOK_BTN_ROOT_TAG"

    const val ADD_BOOKMARK_TAG = "${SCREEN_TAG}_ADD_BOOKMARK_TAG"

    const val PLAYER_DRIVER_MODE_TAG = "${SCREEN_TAG}_PLAYER_DRIVER_MODE_TAG"

    const val PLAYER_BOOK_COVER_FRAGMENT_TEXT_TAG =
        "${SCREEN_TAG}_PLAYER_BOOK_COVER_FRAGMENT_TEXT_TAG"

    const val PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG =
        "${SCREEN_TAG}_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG"

    const val PLAYER_BOOKMARK_DIALOG_TAG = "${SCREEN_TAG}_PLAYER_BOOKMARK_DIALOG_TAG"

    const val PLAYER_BOOKMARK_DIALOG_ICON_TAG = "${SCREEN_TAG}_PLAYER_BOOKMARK_DIALOG_ICON_TAG"

    const val PLAYER_BOOKMARK_DIALOG_TEXT_TAG = "${SCREEN_TAG}_PLAYER_BOOKMARK_DIALOG_TEXT_TAG"

    /**
     * Unlike its neighbours, the suffix does not repeat the constant name: this resolves to
     * PLAYER_LAYOUT_ROOT_TAG.
     */
    const val PLAYER_LAYOUT_ROOT_TAG = "${SCREEN_TAG}_ROOT_TAG"

    /**
     * Differs from both slider tags above, so a test must use whichever one the layout actually
     * sets.
     */
    const val PLAYER_SEEKBAR_TAG = "${SCREEN_TAG}_PLAYER_SEEKBAR_TAG"
}
