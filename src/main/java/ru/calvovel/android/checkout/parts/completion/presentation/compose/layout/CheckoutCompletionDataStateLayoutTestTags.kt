/*
 * Holds the test tag strings that the completion data-state layout sets on its root, image,
 * subtitle and button, so UI tests can find those nodes through the same constants.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

object CheckoutCompletionDataStateLayoutTestTags {
    const val CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_ROOT_TAG"

    const val CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_IMAGE_TAG"

    const val CHECKOUT_COMPLETION_DATA_STATE_SUBTITLE_TEXT_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_SUBTITLE_TEXT_TAG"

    const val CHECKOUT_COMPLETION_DATA_STATE_GO_TO_MY_BOOKS_BTN_TAG =
        "CHECKOUT_COMPLETION_DATA_STATE_LAYOUT_GO_TO_MY_BOOKS_BTN_TAG"
}
