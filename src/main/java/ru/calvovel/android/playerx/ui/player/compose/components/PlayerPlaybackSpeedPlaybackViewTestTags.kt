/*
 * Test tags for the playback speed view, where each public tag joins the private screen prefix and
 * a suffix, so the root tag is PLAYER_PLAYBACK_SPEED_VIEW_ROOT_TAG. Changing the prefix renames
 * every tag at once.
 */
package ru.calvovel.android.playerx.ui.player.compose.components

object PlayerPlaybackSpeedPlaybackViewTestTags {

    private const val SCREEN_TAG = "PLAYER_PLAYBACK_SPEED_VIEW"

    const val PLAYER_PLAYBACK_SPEED_VIEW_ROOT_TAG = "${SCREEN_TAG}_ROOT_TAG"
    const val PLAYER_PLAYBACK_SPEED_BTN_TEXT_TAG = "${SCREEN_TAG}_BTN_TEXT_TAG"
    const val PLAYER_PLAYBACK_SPEED_MAIN_TEXT_TAG = "${SCREEN_TAG}_MAIN_TEXT_TAG"
    const val PLAYER_PLAYBACK_SPEED_CLOSE_BTN_TAG = "${SCREEN_TAG}_CLOSE_BTN_TAG"
    const val PLAYER_PLAYBACK_SPEED_BTN_LIST_TAG = "${SCREEN_TAG}_BTN_LIST_TAG"
    const val PLAYER_PLAYBACK_SPEED_BTN_TAG = "${SCREEN_TAG}_BTN_TAG"
    const val PLAYER_PLAYBACK_SPEED_BTN_ITEM_TAG = "${SCREEN_TAG}_BTN_ITEM_TAG"
}
