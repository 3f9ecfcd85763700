/*
 * SingleLiveEvent carrying the integer position to scroll to.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class ScrollToPositionEvent(
    val position: Int,
) : SingleLiveEvent
