/*
 * Holds the string test tags that the root layout attaches to its nodes, so UI tests can find them
 * by the same constants.
 */
package ru.calvovel.android.checkout.parts.completion.presentation.compose.layout

object CheckoutCompletionRootLayoutTestTags {
    /**
     * Tests match on these string values, not on the constant names. All five values differ, so
     * each tag finds only its own node.
     */
    const val CHECKOUT_COMPLETION_ROOT_TAG = "CHECKOUT_COMPLETION_ROOT_LAYOUT_ROOT_TAG"

    const val CHECKOUT_COMPLETION_TOP_APP_BAR_TAG =
        "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_TAG"

    const val CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_TAG =
        "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_CLOSE_ICON_TAG"

    /**
     * The value reads TOP_APP_BAR_ICON_BTN, not TOP_APP_BAR_CLOSE_ICON_BTN.
     */
    const val CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_BTN_TAG =
        "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_ICON_BTN_TAG"

    const val CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG =
        "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_TITLE_TAG"
}
