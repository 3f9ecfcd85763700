/*
 * String constants naming three kinds of list item for UI tests, with the same prefix as
 * DravaZoListLayoutTestTag.
 */
package ru.calvovel.android.dravazo.presentation.compose

object DravaZoListLayoutsTestTag {

    const val BUY_BELVEREX_ITEM_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_BUY_BELVEREX_ITEM_TAG"

    const val BUY_LITRES_SUBSCRIPTION_ITEM_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_BUY_LITRES_SUBSCRIPTION_ITEM_TAG"

    const val PPD_OFFER_ITEM_TAG = "ART_OFFER_LIST_SCREEN_LAYOUT_PPD_OFFER_ITEM_TAG"
}
