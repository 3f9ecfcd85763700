/*
 * Updates the attach-library state only while it is in Progress, and no message emits a side
 * effect. Any other state stays unchanged and is reported through an UnhandledCase effect.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.tea.Reducer

public class AttachLibraryDomainReducer : Reducer<AttachLibraryState, AttachLibraryDomainMsg,
    AttachLibraryEffect> {
  public override fun invoke(
    state: AttachLibraryState,
    msg: AttachLibraryDomainMsg,
  ): Pair<AttachLibraryState, Set<AttachLibraryEffect>> = when (state) {
    is AttachLibraryState.Progress -> when (msg) {
      is AttachLibraryDomainMsg.ShowAttachLibraryError -> {
        state.copy(step = AttachLibraryState.Progress.Step.WaitingActions(msg.failure)) to setOf()
      }

      is AttachLibraryDomainMsg.AttachLibrary -> {
        // The dialog keeps the Progress state it was opened from.
        val newState = AttachLibraryState.AttachLibraryDialog(msg.login, state)
        newState to setOf()
      }

      is AttachLibraryDomainMsg.ShowLoadingDialog -> {
        state.copy(step = AttachLibraryState.Progress.Step.Loading) to setOf()
      }

      is AttachLibraryDomainMsg.MergeLibraryUserResult.Failure -> {
        // The auth failure is dropped, so the waiting step carries no error.
        state.copy(step = AttachLibraryState.Progress.Step.WaitingActions(null)) to setOf()
      }

      is AttachLibraryDomainMsg.MergeLibraryUserResult.Success -> {
        // A successful merge ends the flow.
        AttachLibraryState.Terminal to setOf()
      }
    }

    else -> state to setOf(AttachLibraryEffect.UnhandledCase(state, msg))
  }
}
