/*
 * Holds the test tags that LitresTwoActionsDialog sets through semantics on its root, title,
 * message and left and right buttons. Each constant's value equals its own name.
 */
package ru.calvovel.android.design.compose.components

object LitresTwoActionsDialogTestTags {
    const val LITRES_TWO_ACTIONS_DIALOG_ROOT_TAG = "LITRES_TWO_ACTIONS_DIALOG_ROOT_TAG"
    const val LITRES_TWO_ACTIONS_DIALOG_TITLE_TAG = "LITRES_TWO_ACTIONS_DIALOG_TITLE_TAG"
    const val LITRES_TWO_ACTIONS_DIALOG_MESSAGE_TAG = "LITRES_TWO_ACTIONS_DIALOG_MESSAGE_TAG"
    const val LITRES_TWO_ACTIONS_DIALOG_LEFT_BTN_TAG = "LITRES_TWO_ACTIONS_DIALOG_LEFT_BTN_TAG"
    const val LITRES_TWO_ACTIONS_DIALOG_RIGHT_BTN_TAG = "LITRES_TWO_ACTIONS_DIALOG_RIGHT_BTN_TAG"
}
