/*
 * Groups the callbacks a search field reports into one value that can be passed as a unit. Only
 * onImeActionClick is optional and defaults to null.
 */
package ru.calvovel.android.commons.compose.components

data class LitresSearchFieldCallbacks(
    val onClearIconClick: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val onImeActionClick: (() -> Unit)? = null,
    val onGetFocus: () -> Unit,
    val onCloseKeyboard: () -> Unit,
) {
    companion object {
        /**
         * Builds one no-op instance for previews on first access and reuses it after that.
         */
        val stubForPreview by lazy {
            LitresSearchFieldCallbacks(
                onClearIconClick = {},
                onTextChanged = {},
                onImeActionClick = {},
                onGetFocus = {},
                onCloseKeyboard = {},
            )
        }
    }
}
