/*
 * Holds the testTag strings set on the data-state layout nodes so UI tests can find them. Two
 * values contain "LAYOUT_" where their constant names do not, so tests must refer to the constants
 * rather than retype the names.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

object CheckoutCompletionDataStateLayoutTestTags {

    internal const val CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG"
    internal const val CHECKOUT_COMPLETION_DATA_STATE_GO_TO_MY_BOOKS_BTN_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_GO_TO_MY_BOOKS_BTN_TAG"
    internal const val CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG"
    internal const val CHECKOUT_COMPLETION_DATA_STATE_SUBTITLE_TEXT_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_SUBTITLE_TEXT_TAG"
}
