/*
 * Parcelable snapshot of the interview form: the chosen reasons, the free-text other reason and
 * its checkbox, with KEY as its save key.
 */
package ru.calvovel.android.belverex.cancel.presentation.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BelverexCancelInterviewSavedState(
    val selectedCancelReasons: List<String>,
    val anotherReasons: String?,
    val isCheckedAnotherReasons: Boolean
) : Parcelable {
    companion object {
        const val KEY = "belverex_cancel_interview_saved_state_key"
    }
}
