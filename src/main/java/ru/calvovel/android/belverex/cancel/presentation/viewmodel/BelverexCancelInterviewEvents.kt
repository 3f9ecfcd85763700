/*
 * Holds one-off UI events for the interview; ErrorEvent carries a string resource for the error
 * title.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import androidx.annotation.StringRes
import ru.calvovel.android.core.mvvm.SingleLiveEvent

object BelverexCancelInterviewEvents {
    data class ErrorEvent(@StringRes val errorTitleResId: Int) : SingleLiveEvent
}
