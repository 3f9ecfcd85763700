/*
 * String constants for finding the screen's root, list, offer button and confirm button in UI
 * tests; all values share one screen prefix.
 */
package ru.calvovel.android.dravazo.presentation.compose

object DravaZoListLayoutTestTag {

    const val BELVEREX_CONFIRM_BUTTON_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_BELVEREX_CONFIRM_BUTTON_TAG"

    const val ART_OFFER_LIST_LAYOUT_ROOT_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_ROOT_TAG"

    const val ART_OFFER_LIST_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_LIST_TAG"

    const val OFFER_BUTTON_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_BUTTON_TAG"
}
