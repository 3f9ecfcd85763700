/*
 * Sealed set of UI states for the cancellation interview screen: Data carries the reason list
 * items and a restore flag, beside the Loading, StopLoading, EmptyState and ForceDismiss
 * singletons.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem
import ru.calvovel.android.core.mvvm.UIState

sealed class BelverexCancelInterviewState : UIState {
    data class Data(val reasons: List<BaseListItem>,
                    val isRestoreInstanceState: Boolean) : BelverexCancelInterviewState()

    object StopLoading: BelverexCancelInterviewState()
    object Loading: BelverexCancelInterviewState()
    object EmptyState: BelverexCancelInterviewState()
    object ForceDismiss : BelverexCancelInterviewState()
}
