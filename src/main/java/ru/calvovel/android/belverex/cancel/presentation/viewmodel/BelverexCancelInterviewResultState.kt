/*
 * UI states for the result dialog: empty, filled with title, description and button text, or
 * ForceDismiss.
 */
package ru.calvovel.android.belverex.cancel.presentation.viewmodel

import ru.calvovel.android.core.mvvm.UIState

sealed class BelverexCancelInterviewResultState : UIState {
    object EmptyState : BelverexCancelInterviewResultState()
    data class Data(val title: String, val description: CharSequence, val buttonTitle: String) :
        BelverexCancelInterviewResultState()
    object ForceDismiss : BelverexCancelInterviewResultState()
}
