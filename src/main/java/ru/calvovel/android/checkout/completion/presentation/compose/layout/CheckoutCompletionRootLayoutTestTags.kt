/*
 * Holds the fixed tag strings that the layout attaches to its nodes, so UI tests can find the
 * root, the app bar, its title and the close button and icon by constant.
 */
package ru.calvovel.android.checkout.completion.presentation.compose.layout

object CheckoutCompletionRootLayoutTestTags {
    const val CHECKOUT_COMPLETION_ROOT_TAG: String = "CHECKOUT_COMPLETION_ROOT_LAYOUT_ROOT_TAG"
    const val CHECKOUT_COMPLETION_TOP_APP_BAR_TAG = "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_TAG"
    const val CHECKOUT_COMPLETION_TOP_APP_BAR_TITLE_TAG = "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_TITLE_TAG"
    /**
     * The string value differs from the constant's name, so tests should refer to the constant
     * rather than type the literal.
     */
    const val CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_BTN_TAG = "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_ICON_BTN_TAG"
    const val CHECKOUT_COMPLETION_TOP_APP_BAR_CLOSE_ICON_TAG = "CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_CLOSE_ICON_TAG"
}
