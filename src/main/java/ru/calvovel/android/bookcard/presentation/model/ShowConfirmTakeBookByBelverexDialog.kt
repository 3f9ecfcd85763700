package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

/**
 * One-off event carrying the title shown in the belverex confirmation dialog.
 */
data class ShowConfirmTakeBookByBelverexDialog(val title: String) : SingleLiveEvent
