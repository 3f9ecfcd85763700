/*
 * Bundles the event handlers an art chapters screen invokes for sorting, comments and back
 * navigation into one value.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class ArtChaptersScreenCallbacks(
    val onSortingMenuVisibilityChanged: (Boolean) -> Unit,
    val onSortingChanged: (ArtsOrderDomain) -> Unit,
    val onCommentsClick: () -> Unit,
    val onBackClick: () -> Unit,
)
