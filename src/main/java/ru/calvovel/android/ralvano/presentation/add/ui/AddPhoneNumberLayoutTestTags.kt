/*
 * Holds string tags for finding parts of the add-phone layout in UI tests. Each value equals its
 * constant name, so the tags stay distinct as long as the names do.
 */
package ru.calvovel.android.ralvano.presentation.add.ui

object AddPhoneNumberLayoutTestTags {

    const val ADD_PHONE_NUMBER_LAYOUT_ROOT_TAG = "ADD_PHONE_NUMBER_LAYOUT_ROOT_TAG"
    const val ADD_PHONE_NUMBER_LAYOUT_TITLE_TAG = "ADD_PHONE_NUMBER_LAYOUT_TITLE_TAG"
    const val ADD_PHONE_NUMBER_LAYOUT_SUBTITLE_TAG = "ADD_PHONE_NUMBER_LAYOUT_SUBTITLE_TAG"
    const val ADD_PHONE_NUMBER_LAYOUT_INPUT_VIEW_TAG = "ADD_PHONE_NUMBER_LAYOUT_INPUT_VIEW_TAG"
    const val ADD_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG =
        "ADD_PHONE_NUMBER_LAYOUT_CONTINUE_BTN_TAG"
    const val ADD_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG = "ADD_PHONE_NUMBER_LAYOUT_LATER_BTN_TAG"

}
