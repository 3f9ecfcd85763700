/*
 * A stateless singleton SingleLiveEvent that requests closing the book card.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data object CloseBookCard : SingleLiveEvent
