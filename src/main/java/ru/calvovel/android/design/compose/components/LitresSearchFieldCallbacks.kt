/*
 * Groups the five callbacks a search field reports, along with a no-op set for previews.
 */
package ru.calvovel.android.design.compose.components

data class LitresSearchFieldCallbacks(
    val onClearIconClick: () -> Unit,
    val onTextChanged: (String) -> Unit,
    val onImeActionClick: (() -> Unit)? = null,
    val onGetFocus: () -> Unit,
    val onCloseKeyboard: () -> Unit,
) {
    companion object {
        /**
         * Built once on first access and then shared. onImeActionClick is null here, since it is
         * the one nullable callback.
         */
        val stubForPreview: LitresSearchFieldCallbacks by lazy {
            LitresSearchFieldCallbacks(
                onClearIconClick = {},
                onTextChanged = {},
                onImeActionClick = null,
                onGetFocus = {},
                onCloseKeyboard = {}
            )
        }
    }
}
