/*
 * One-off event carrying a message string for a snackbar.
 */
package ru.calvovel.android.bookcard.presentation.model

import ru.calvovel.android.core.mvvm.SingleLiveEvent

data class ShowSnack(val message: String) : SingleLiveEvent
