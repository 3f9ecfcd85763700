/*
 * Bundles the five callbacks a subscription search field reports (query edits, clearing, focus,
 * keyboard closing and search clicks) so they travel as one value.
 */
package ru.calvovel.android.subscription.ui.compose.blocks

data class SubscriptionSearchCallback(
    val onQueryChanged: (String) -> Unit,
    val onQueryCleared: () -> Unit,
    val onFieldFocused: () -> Unit,
    val onKeyboardClosed: () -> Unit,
    val onSearchClick: () -> Unit
) {
    companion object {
        /**
         * Returns an instance whose five callbacks all do nothing.
         */
        fun stubForPreview(): SubscriptionSearchCallback = SubscriptionSearchCallback(
            onQueryChanged = {},
            onQueryCleared = {},
            onFieldFocused = {},
            onKeyboardClosed = {},
            onSearchClick = {}
        )
    }
}
