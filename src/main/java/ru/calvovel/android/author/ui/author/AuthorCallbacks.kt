/*
 * Groups the author screen's action handlers into one value. Data-class equality lets AuthorTopBar
 * use it as a remember key.
 */
package ru.calvovel.android.author.ui.author

data class AuthorCallbacks(
    val onSubscribeButtonClick: () -> Unit,
    val onSupportClicked: () -> Unit,
    val onReadMoreClick: () -> Unit,
    val onSetIsAppBarExpanded: (expand: Boolean) -> Unit,
    val onDismiss: () -> Unit,
)
