/*
 * Models the screen as one of three states: a Progress form holding credentials and a step
 * (waiting, possibly with a failure, or loading), a merge dialog that keeps the Progress it came
 * from, or Terminal.
 */
package ru.calvovel.android.ui.attachlibrary.core

sealed class AttachLibraryState {

    sealed class Failure {
        data class AttachLibraryFailure(val failureType: AttachLibraryFailureType) : Failure()
    }

    data class Progress(
        val step: Step = Step.WaitingActions(),
        val biblioPassword: String = "",
        val biblioLogin: String = ""
    ) : AttachLibraryState() {
        sealed class Step {
            data class WaitingActions(val failure: Failure? = null) : Step()
            data object Loading : Step()
        }
    }

    data class AttachLibraryDialog(
        val biblioLogin: String,
        val preState: Progress
    ) : AttachLibraryState()

    data object Terminal : AttachLibraryState()
}
