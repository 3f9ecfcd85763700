/*
 * Holds the immutable display state of an art chapters screen: its title, sorting label and order,
 * optional comment count, and menu and loader flags.
 */
package ru.calvovel.android.bookcard.presentation.ui.compose

import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class ArtChaptersScreenState(
    val title: String,
    val sortingLabel: String,
    val commentsCount: Int?,
    val sortingOrder: ArtsOrderDomain,
    val isSortingMenuVisible: Boolean,
    val isLoaderVisible: Boolean,
)
